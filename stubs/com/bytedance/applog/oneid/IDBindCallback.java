/*
 * Stand-in for ByteDance AppLog's IDBindCallback (com.bytedance.applog.oneid). The app only names the type.
 */
package com.bytedance.applog.oneid;

public interface IDBindCallback {
}
