/*
 * Lazily created singleton that wraps one key and value at a time in a fresh HashMap.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameter maps sent with AnalyticsReporter.trackEventWithParams. Each call returns a
 * new map, so maps handed to the reporter are never shared.
 */
public class AnalyticsManager {

    public static final String KEY_NAME = "name";
    public static final String KEY_INDEX = "index";
    public static final String KEY_DURATION = "duration";

    private static AnalyticsManager instance;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /**
     * Returns a new mutable map per call, e.g. addParam("a", 1) gives {a=1}, and callers may add
     * more keys to it.
     */
    public Map<String, Object> addParam(String key, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /** The button, page or option the event is about, e.g. "VIP页面". */
    public Map<String, Object> buildParams(Object name) {
        // For example, buildParams("share") gives {name=share}.
        return addParam(KEY_NAME, name);
    }

    /** Position of the tapped item in its list, counted from 0. */
    public Map<String, Object> indexParams(int index) {
        // The int is boxed to an Integer, e.g. indexParams(2) gives {index=2}.
        return addParam(KEY_INDEX, index);
    }

    /** Time spent on a screen, in whole minutes. */
    public Map<String, Object> buildDurationParams(int minutes) {
        return addParam(KEY_DURATION, minutes);
    }
}
