/*
 * Turns an error into one analytics event. sendErrorEvent packs the page, user, type, code and
 * message under fixed keys and hands them to AnalyticsReporter under the caller's event key.
 */
package app.util;

import app.analytics.AnalyticsReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports errors (player failures and the like) as analytics events, so they can be counted by
 * page, user and code.
 */
public class ErrorTracker {

    public static void sendErrorEvent(String eventKey, String page, String userId, int errorType,
                                      String errorCode, String errorMsg) {
        Map<String, Object> params = new HashMap<>();
        // Values go in as given, nulls included.
        params.put("page", page);
        params.put("user_id", userId);
        params.put("error_type", errorType);
        params.put("error_code", errorCode);
        params.put("error_msg", errorMsg);
        AnalyticsReporter.trackEventWithParams(eventKey, params);
    }
}
