/*
 * Static start, stop and failure notifiers for a PlaybackListener; their bodies do nothing.
 */
package app.gesture;

public final class CallbackDispatch {

    public static void notifyStart(PlaybackListener callback) {
    }

    public static void notifyStop(PlaybackListener callback) {
    }

    public static void notifyFailure(PlaybackListener callback, String message) {
    }
}
