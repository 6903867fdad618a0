/*
 * Text view that applies the app-wide typeface held by App.getInstance() when inflated from XML
 * with attributes.
 */
package cn.vellavio.flim.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.vellavio.flim.application.App;

public class UITxt extends AppCompatTextView {
    public UITxt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(App.getInstance().typeface);
    }
}
