/*
 * Gesture dialog holding a float percentage. The value at open stays in initDim, adjustDim
 * computes a clamped new value from a swipe, and setDim stores and displays it.
 */
package popups;

import android.app.Activity;
import android.view.View;

import cn.vallatec.player.gesturedialog.BaseGestureDialog;
import player2.DisplaySize;

/**
 * The volume box of a swipe: shows the volume in percent (0 to 100). A swipe moves it from the
 * value the box was opened with.
 */
public class DialogPopup extends BaseGestureDialog {

    public float initDim;
    public float dim;
    public DisplaySize style = DisplaySize.Small;

    public DialogPopup(Activity activity, float dimAmount) {
        super(activity);
        initDim = dimAmount;
        dim = dimAmount;
    }

    public void setStyle(DisplaySize style) {
        this.style = style;
    }

    public void setAnchor(View anchor) {
        show(anchor);
    }

    public void setDim(float dimAmount) {
        dim = dimAmount;
        mTextView.setText((int) dimAmount + "%");
    }

    /**
     * distance is the swipe so far in percent of the view height; down is positive and lowers.
     */
    public float adjustDim(int distance) {
        // Depends only on initDim and does not change dim. Example: initDim 60 with distance 25
        // gives 35; distance -50 gives 110, clamped to 100.
        return Math.max(0f, Math.min(100f, initDim - distance));
    }
}
