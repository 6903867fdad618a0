/*
 * Stand-in for ByteDance AppLog's KVStoreConfig (com.bytedance.applog.store.kv): only the default the app
 * reads.
 */
package com.bytedance.applog.store.kv;

public class KVStoreConfig {
    public static final KVStoreConfig DEFAULT_CONFIG = new KVStoreConfig();
}
