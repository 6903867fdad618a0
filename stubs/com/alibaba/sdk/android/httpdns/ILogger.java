/*
 * Stand-in for Aliyun HTTPDNS's logger callback (com.alibaba.sdk.android.httpdns).
 */
package com.alibaba.sdk.android.httpdns;

public interface ILogger {
    void log(String message);
}
