/*
 * Sends one analytics event named login, with the method and the success flag as its parameters,
 * through AnalyticsReporter.
 */
package tracker;

import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsReporter;

/**
 * Reports a login to the analytics service: how the user logged in ("phone", "wechat") and
 * whether it succeeded.
 */
public class LoginTracker {
    public static final String EVENT_LOGIN = "login";

    public static void trackLogin(String method, boolean success) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", method);
        // success goes in as a boxed Boolean, so the map mixes strings and booleans.
        params.put("success", success);
        AnalyticsReporter.trackEventWithParams(EVENT_LOGIN, params);
    }
}
