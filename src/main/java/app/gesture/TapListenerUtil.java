/*
 * Static register hook for a TapListener; its body takes no action.
 */
package app.gesture;

public final class TapListenerUtil {
    public static void register(SpeedGestureHandler.TapListener listener) {
    }
}
