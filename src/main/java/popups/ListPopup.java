/*
 * Gesture dialog holding an int percentage. The opening value stays in initPosition,
 * adjustPosition derives a clamped value from a swipe, and setPosition stores and shows it.
 */
package popups;

import android.app.Activity;
import android.view.View;

import cn.vallatec.player.gesturedialog.BaseGestureDialog;
import player2.DisplaySize;

/**
 * The brightness box of a swipe: shows the brightness in percent (0 to 100). A swipe moves it from
 * the value the box was opened with.
 */
public class ListPopup extends BaseGestureDialog {

    public int initPosition;
    public int position;
    public DisplaySize style = DisplaySize.Small;

    public ListPopup(Activity activity, int position) {
        super(activity);
        initPosition = position;
        this.position = position;
    }

    public void setStyle(DisplaySize style) {
        this.style = style;
    }

    public void setAnchor(View anchor) {
        show(anchor);
    }

    public void setPosition(int position) {
        this.position = position;
        mTextView.setText(position + "%");
    }

    /**
     * scrollY is the swipe so far in percent of the view height; down is positive and darkens.
     */
    public int adjustPosition(int scrollY) {
        // Leaves position unchanged; the caller passes the result on to setPosition. Example:
        // initPosition 40 with scrollY 50 gives -10, clamped to 0.
        return Math.max(0, Math.min(100, initPosition - scrollY));
    }
}
