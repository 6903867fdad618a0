/*
 * Wraps a PopupWindow around one content view and shows it as a drop-down under an anchor, at a
 * point in the window, or pinned to the top or bottom of a root view. Most show methods first call
 * createPopupWindow, which builds a new full-width, wrap-height window with a transparent
 * background that closes on outside touches. showDropDown, setDismissable and dismiss work on
 * popupWindow as it stands, so one of the creating calls must run before them.
 */
package app.view;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupHelper {
    public View contentView;
    public PopupWindow popupWindow;
    public static final int MODE_ANCHORED = 0;
    public static final int MODE_SCREEN = 1;

    public PopupHelper(View contentView) {
        this.contentView = contentView;
    }

    public final int getDefaultOffset() {
        // Converts 25dp to pixels using the system display density; at density 3.0 this gives 75
        // px.
        return Math.round(DEFAULT_OFFSET_DP * Resources.getSystem().getDisplayMetrics().density);
    }

    private static final float DEFAULT_OFFSET_DP = 25;

    public void createPopupWindow(int mode) {
        if (mode == MODE_ANCHORED) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (mode == MODE_SCREEN) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Every new window starts out dismissable; call setDismissable(false) after it is created
        // to keep the popup open when the user taps outside it.
        setDismissable(true);
    }

    public void setDismissable(boolean dismiss) {
        if (dismiss) {
            // Focusable lets the popup take key events such as back, and outside-touchable lets
            // taps beyond its bounds close it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        } else {
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(false);
        }
    }

    public void showDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void showDropDownAt(View anchor, int offsetX, int offsetY) {
        // Each create call replaces popupWindow, so dismiss() afterwards acts only on the newest
        // window.
        createPopupWindow(MODE_SCREEN);
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
    }

    public void showOverlay(View root) {
        showOverlayAt(root, 0, 0);
    }

    public final void showOverlayAt(View root, int offsetX, int offsetY) {
        createPopupWindow(MODE_ANCHORED);
        contentView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int popupHeight = contentView.getMeasuredHeight();
        // Gives the content view a faint translucent black background before it is shown.
        contentView.setBackground(new ColorDrawable(Color.parseColor("#0D000000")));
        int[] location = new int[2];
        // With TOP|LEFT gravity, the root's window position plus the offsets becomes the popup's
        // top-left corner. A root at (0, 200) with offsets (10, 5) puts it at (10, 205).
        root.getLocationInWindow(location);
        popupWindow.showAtLocation(root, Gravity.TOP|Gravity.LEFT, location[0] + offsetX, location[1] + offsetY);
    }

    public void showAt(View root, int gravity, int x, int y) {
        createPopupWindow(MODE_ANCHORED);
        popupWindow.showAtLocation(root, gravity, x, y);
    }

    public void dismiss() {
        // Checking isShowing first means repeated calls do nothing once the popup is closed.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showAtBottom(View root) {
        createPopupWindow(MODE_SCREEN);
        popupWindow.showAtLocation(root, Gravity.BOTTOM|Gravity.LEFT, 0, 0);
    }

    public void showAtTopWithOffset(View root) {
        createPopupWindow(MODE_SCREEN);
        // Places the popup the default offset below the top edge, for example 75 px at density
        // 3.0.
        popupWindow.showAtLocation(root, Gravity.TOP|Gravity.LEFT, 0, getDefaultOffset());
    }
}
