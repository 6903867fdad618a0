/*
 * Stand-in for Aliyun EMAS crash/performance monitoring (com.alibaba.ha.adapter.AliHaAdapter): accepts
 * the calls and records nothing.
 */
package com.alibaba.ha.adapter;

public class AliHaAdapter {
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public void openPublishEmasHa() {
    }

    public void addPlugin(Plugin plugin) {
    }

    public void openDebug(Boolean debug) {
    }

    /**
     * This does nothing here, whereas the real adapter starts crash reporting with this config.
     */
    public void start(AliHaConfig config) {
    }
}
