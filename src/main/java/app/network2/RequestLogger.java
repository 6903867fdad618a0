/*
 * Static logging hooks that StringCallback's default methods call with the callback itself: start,
 * HTTP error with code, exception, and free-text info or warning.
 */
package app.network2;

public final class RequestLogger {

    public static void logStart(StringCallback callback) {
    }

    public static void logHttpError(StringCallback callback, int code, String message) {
    }

    public static void logException(StringCallback callback, Throwable e) {
    }

    public static void logInfo(StringCallback callback, String message) {
    }

    public static void logWarning(StringCallback callback, String message) {
    }
}
