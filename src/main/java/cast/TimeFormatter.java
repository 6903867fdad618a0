/*
 * Splits a second count into hours, minutes and seconds, each padded to two digits.
 */
package cast;

import java.util.Locale;

/**
 * Formats a playback time in seconds as mm:ss, or HH:mm:ss from one hour on.
 */
public class TimeFormatter {
    public static String format(int seconds) {
        // Negative input becomes 0 and gives 00:00. For example, 3725 gives 1 hour, 2 minutes and
        // 5 seconds, so 01:02:05.
        int total = Math.max(0, seconds);
        int hours = total / 3600;
        int minutes = total % 3600 / 60;
        int secs = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
