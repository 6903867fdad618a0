/*
 * Stand-in for Aliyun EMAS crash/performance monitoring's Plugin (com.alibaba.ha.adapter).
 */
package com.alibaba.ha.adapter;

public enum Plugin {
    crashreporter
}
