/*
 * Supplies no anchor: getAnchor ignores its listener and returns null.
 */
package app.gesture;

import android.view.View;

public final class AnchorUtil {

    public static View getAnchor(SpeedGestureHandler.SpeedListener listener) {
        return null;
    }
}
