/*
 * Wraps System.currentTimeMillis so that message timestamps come from one place.
 */
package app.protocol;

/**
 * Time source of the protocol messages: milliseconds since the epoch.
 */
public class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
