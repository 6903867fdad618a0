/*
 * A QMUIRoundButton that sets the typeface held by the App instance when it is built; it has only
 * the constructor used for XML inflation.
 */
package cn.vellavio.flim.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.vellavio.flim.application.App;

public class QMUIRoundButton extends com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton {
    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(App.getInstance().typeface);
    }
}
