/*
 * Logs the map locally, then sends it unchanged as the parameters of one analytics event, so every
 * key it holds becomes an event parameter.
 */
package util;

import java.util.Map;

import app.analytics.AnalyticsReporter;
import app.util.Logger2;

/**
 * Reports the key-value pairs a vendor push message carried when the user opened it.
 */
public class CustomMessageReporter {
    public static final String EVENT_KEY = "push_custom_message";

    public static void report(Map<String, Object> map) {
        Logger2.log("push custom message: " + map);
        AnalyticsReporter.trackEventWithParams(EVENT_KEY, map);
    }
}
