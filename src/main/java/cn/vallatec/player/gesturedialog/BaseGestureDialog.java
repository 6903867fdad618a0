/*
 * Builds its content once in the constructor: a vertical, centred layout with mImageView above
 * mTextView. A subclass only fills those two views and calls show.
 */
package cn.vallatec.player.gesturedialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The small box shown in the middle of the player while a gesture runs: an icon over a text.
 * Subclasses set the icon and the text.
 */
public class BaseGestureDialog extends PopupWindow {

    public ImageView mImageView;
    public TextView mTextView;

    public BaseGestureDialog(Activity context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels with the screen density, for example 36 px at density 3.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        mImageView = new ImageView(context);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        layout.addView(mImageView);
        layout.addView(mTextView);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        // Not focusable, so key events stay with the activity while the box shows during the
        // gesture.
        setFocusable(false);
    }

    /**
     * Shows the box centred over the given view.
     */
    public void show(View parent) {
        // CENTER with offsets 0,0 places the box in the middle of the window that parent belongs
        // to; parent only supplies that window.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
