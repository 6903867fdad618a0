/*
 * Gesture dialog showing an int percentage. adjustPosition maps a screen y coordinate to that
 * percentage, and setPosition stores and displays it.
 */
package popups;

import android.app.Activity;
import android.view.View;

import cn.vallatec.player.gesturedialog.BaseGestureDialog;

/**
 * A box showing where on the screen a touch is, in percent from the top (0 to 100).
 */
public class TipPopup extends BaseGestureDialog {

    public int position;

    public TipPopup(Activity activity, int position) {
        super(activity);
        this.position = position;
    }

    public void setAnchor(View anchor) {
        show(anchor);
    }

    public void setPosition(int position) {
        this.position = position;
        mTextView.setText(position + "%");
    }

    public int getPosition() {
        return position;
    }

    public int adjustPosition(long screenTop, long screenHeight, long y) {
        // A zero or negative height returns the current value instead of dividing by zero.
        // Example: top 100, height 2000 and y 1100 give 1000*100/2000 = 50, worked in long
        // arithmetic.
        if (screenHeight <= 0) {
            return position;
        }
        return (int) Math.max(0, Math.min(100, (y - screenTop) * 100 / screenHeight));
    }
}
