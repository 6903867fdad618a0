/*
 * Drops taps that come too soon after the last accepted one. A single timestamp is shared by every
 * caller in the process, so a tap on one control can debounce a tap on another.
 */
package app.util;

import android.os.SystemClock;

/**
 * Drops repeated taps. A call counts as debounced when it comes within the interval of the last
 * call that was let through; only calls let through start a new interval.
 */
public class ClickThrottle {

    /** Interval used by isDebounced(). */
    public static final long DEFAULT_INTERVAL_MS = 1000L;

    private static long lastAccepted;
    private static boolean hasAccepted;

    public static boolean isDebounced() {
        return isDebouncedWithin(DEFAULT_INTERVAL_MS);
    }

    /**
     * Example with 1500 ms: taps at 0, 800 and 1600 ms give false, true, false.
     */
    public static synchronized boolean isDebouncedWithin(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        // hasAccepted lets the first call pass even though lastAccepted starts at 0.
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the interval.
        if (hasAccepted && now - lastAccepted < intervalMs) {
            return true;
        }
        lastAccepted = now;
        hasAccepted = true;
        return false;
    }
}
