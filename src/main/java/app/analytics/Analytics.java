/*
 * Keeps the first AnalyticsConfig passed to init in a static field and logs its app id, name and
 * channel.
 */
package app.analytics;

import app.util.Logger2;

/**
 * Holds the analytics configuration MainActivity sets up once the device ids are known and the
 * network is up. Only the first init counts; later calls (MainActivity created again) are ignored.
 */
public class Analytics {
    public static AnalyticsConfig config;

    /**
     * synchronized, so two first calls at once cannot both see null and overwrite each other.
     */
    public static synchronized void init(AnalyticsConfig analyticsConfig) {
        if (config != null) {
            return;
        }
        config = analyticsConfig;
        Logger2.log("Analytics init appId:" + config.appId + " appName:" + config.appName + " channel:" + config.channel);
    }
}
