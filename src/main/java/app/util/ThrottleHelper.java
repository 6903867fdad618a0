/*
 * Throttles calls per owner. isThrottled keeps the last accepted time for each owner and drops any
 * call within the given interval of it.
 */
package app.util;

import android.os.SystemClock;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Per-owner throttle: a call is dropped when the same owner (an activity or fragment) had a call
 * let through less than the interval ago. Owners are held weakly.
 */
public class ThrottleHelper {

    /**
     * WeakHashMap lets an owner be collected together with its entry, and keys compare by equals.
     * Access is synchronized because the map is not thread-safe.
     */
    private static final Map<Object, Long> lastAccepted = new WeakHashMap<>();

    public static synchronized boolean isThrottled(Object owner, long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastAccepted.get(owner);
        if (last != null && now - last < intervalMs) {
            return true;
        }
        lastAccepted.put(owner, now);
        return false;
    }
}
