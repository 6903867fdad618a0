/*
 * Radio button that applies the app-wide typeface from App.getInstance() in both constructors and
 * can resize its top compound drawable.
 */
package cn.vellavio.flim.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import cn.vellavio.flim.application.App;

public class UiRadioBtn extends AppCompatRadioButton {
    public UiRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(App.getInstance().typeface);
    }

    public UiRadioBtn(Context context) {
        super(context);
        setTypeface(App.getInstance().typeface);
    }

    /**
     * Expects a top drawable to be set. It gets the given bounds and is set again on its own,
     * which removes the left, right and bottom drawables.
     */
    public void setTopDrawableBounds(int left, int top, int right, int bottom) {
        Rect rect = new Rect(left, top, right, bottom);
        Drawable[] drawers = getCompoundDrawables();
        drawers[1].setBounds(rect);
        setCompoundDrawables(null, drawers[1], null, null);
    }
}
