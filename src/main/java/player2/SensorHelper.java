/*
 * Turns raw OrientationEventListener angles into three buckets and calls PlayerListener only when
 * the bucket changes: portrait exits full screen, and landscape and reverse landscape enter it.
 * enable builds the sensor listener on first use and turns it on, disable stops it, and release
 * also drops the listener and the callback, so the next enable starts afresh. lastOrientation is
 * the only state kept between readings.
 */
package player2;

import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * Follows the orientation sensor and reports each change between portrait, landscape and reverse
 * landscape once. The flag passed on is whether the system auto-rotate setting is on.
 */
public class SensorHelper implements FullScreenWatcher {

    public enum Orientation {
        Portrait, Land, ReverseLand
    }

    public Context context;
    public OrientationEventListener orientationListener;
    public FullScreenWatcher.PlayerListener listener;
    /**
     * Starts at Portrait, so a first reading in portrait reports nothing.
     */
    public Orientation lastOrientation = Orientation.Portrait;

    public SensorHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOrientationListener(FullScreenWatcher.PlayerListener listener) {
        this.listener = listener;
    }

    public void enable() {
        if (orientationListener == null) {
            orientationListener = new OrientationEventListener(context) {
                @Override
                public void onOrientationChanged(int orientation) {
                    onOrientation(orientation);
                }
            };
        }
        // On a device without a usable sensor the listener is never enabled, and no callback ever
        // fires.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    public void disable() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    public void release() {
        disable();
        orientationListener = null;
        listener = null;
    }

    public final void onOrientation(int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        Orientation current;
        // Example: 10 or 350 is Portrait, 270 is Land and 90 is ReverseLand. Angles in the gaps,
        // such as 45 or 200, are ignored, so the last bucket holds until a reading falls clearly
        // inside another.
        if (orientation <= 30 || orientation >= 330) {
            current = Orientation.Portrait;
        } else if (orientation >= 240 && orientation <= 300) {
            current = Orientation.Land;
        } else if (orientation >= 60 && orientation <= 120) {
            current = Orientation.ReverseLand;
        } else {
            return;
        }
        if (current == lastOrientation) {
            return;
        }
        // Recorded even when no callback is set, so a change seen while none is set is never
        // reported later.
        lastOrientation = current;
        if (listener == null) {
            return;
        }
        // The setting is read at each change, so toggling auto-rotate takes effect on the next
        // turn.
        boolean autoRotate = isAutoRotateOn();
        if (current == Orientation.Portrait) {
            listener.onExitFullScreen(autoRotate);
        } else if (current == Orientation.Land) {
            listener.onEnterFullScreen(autoRotate);
        } else {
            listener.onEnterFullScreenReverse(autoRotate);
        }
    }

    public final boolean isAutoRotateOn() {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }
}
