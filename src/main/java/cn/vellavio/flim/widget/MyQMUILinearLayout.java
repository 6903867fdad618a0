/*
 * A LinearLayout whose background is a QMUIRoundButtonDrawable built from its XML attributes, so a
 * plain layout can get rounded background and stroke styling. Each constructor builds the drawable
 * through initHelper and installs it. setBgColor and setBorderColor change the drawable and then
 * call updateBackground to install it again.
 */
package cn.vellavio.flim.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.vellavio.flim.R;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class MyQMUILinearLayout extends LinearLayout {
    //绘制背景的工具
    public QMUIRoundButtonDrawable backgroundHelper;

    /**
     * Kept from the last initHelper call; nothing in this class reads these fields again.
     */
    public Context context;
    public AttributeSet attrs;

    public MyQMUILinearLayout(Context context) {

        super(context);
        // attrs is null here; updateBackground still applies the helper for layouts created
        // in code, including after setBgColor or setBorderColor.
        initHelper(context,null,0);
    }

    public MyQMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper(context,attrs,R.attr.QMUIButtonStyle);
    }

    public MyQMUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper(context,attrs, defStyleAttr);
    }

    /**
     * 更新背景
     */
    public void updateBackground() {
        // Installs the drawable as background while keeping the layout's current padding; does
        // nothing if no drawable was built.
        if (backgroundHelper!=null)
        QMUIViewHelper.setBackgroundKeepingPadding(this, backgroundHelper);
    }

    /**
     * 实例化背景绘制助手
     */
    public final void initHelper(Context context, AttributeSet attrs, int defStyle) {
        // Runs from the constructors, which is why the method is final.
        this.context=context;
        this.attrs=attrs;

        //创建背景
        backgroundHelper = QMUIRoundButtonDrawable.fromAttributeSet(context, attrs, 0);
        //更新背景
        updateBackground();
    }

    @SuppressLint("ResourceAsColor")
    public void setBgColor(int color){

        // The helper is updated first; the background is then re-applied.
        backgroundHelper.setBgData(ColorStateList.valueOf(color));

        updateBackground();
    }

    @SuppressLint("ResourceAsColor")
    public void setBorderColor(int color){

        // Only the stroke colour changes; the current stroke width is reused.
        backgroundHelper.setStrokeData(backgroundHelper.getStrokeWidth(),ColorStateList.valueOf(color));
        updateBackground();
    }

}
