/*
 * Stand-in for ByteDance AppLog's DynamicValueCallback (com.bytedance.applog). The app only names the type.
 */
package com.bytedance.applog;

public interface DynamicValueCallback<T> {
}
