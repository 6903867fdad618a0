/*
 * Inflates a toolbar holding a title, a left title, a left image and a back image, styles them
 * from the TabTxt attributes given in XML, and then places them by language through
 * applyLayoutDirection. applyLayoutDirection is public, so it can be run again later to re-place
 * the same views.
 */
package cn.vellavio.flim.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vellavio.flim.R;

import org.xutils.common.util.DensityUtil;

import app.locale.LocaleUtil;

public class UiToolBarLyt extends RelativeLayout {
    public TextView titleTv;
    public TextView leftTitleTv;
    public ImageView leftImg;
    public ImageView backImg;

    public UiToolBarLyt(Context context) {
        this(context, null);
    }

    public UiToolBarLyt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiToolBarLyt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }


    public final void initViews(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout directly, so the lookups below search
        // the toolbar's own children.
        View mView = LayoutInflater.from(context).inflate(R.layout.tool_bar_layout, this);
        titleTv = mView.findViewById(R.id.tollBar_Tv);
        leftImg = mView.findViewById(R.id.left_img);
        leftTitleTv = mView.findViewById(R.id.leftTollBar_Tv);
        backImg = mView.findViewById(R.id.back_img);
        // Attributes are read by their position in the TabTxt styleable, and the array must stay
        // open until recycle at the end of this method.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabTxt);
        titleTv.setText(typedArray.getString(6));
        leftTitleTv.setText(typedArray.getString(5));
        titleTv.setTextColor(typedArray.getColor(7, Color.parseColor("#393939")));
        leftTitleTv.setTextColor(typedArray.getColor(3, Color.parseColor("#393939")));
        // getDimensionPixelSize already yields pixels, so the size is set in PX; the fallback
        // converts 15 sp to pixels and rounds, e.g. 30 px when the scaled density is 2.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(8,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()))));
        // Any value present hides the back image, even false; INVISIBLE keeps its space in the
        // layout.
        if (typedArray.hasValue(1))
            backImg.setVisibility(INVISIBLE);
        if (typedArray.hasValue(4)) {
            leftImg.setVisibility(VISIBLE);
            leftImg.setImageDrawable(typedArray.getDrawable(4));
        }
        applyLayoutDirection();
        typedArray.recycle();
    }

    /**
     * Places the back button, left image and left title according to the current language.
     */
    public void applyLayoutDirection() {
        // Each view's layout params are cast to FrameLayout.LayoutParams, so the inflated layout
        // must keep these views inside FrameLayouts or a ClassCastException is thrown. Chinese
        // puts the left image and left title on the right with a 16 dp right margin and the back
        // image on the left; every other language mirrors this.
        if (LocaleUtil.isChinese()) {
            FrameLayout.LayoutParams leftImgLp = (FrameLayout.LayoutParams) leftImg.getLayoutParams();
            leftImgLp.gravity = Gravity.RIGHT;
            // Setting the changed params back makes the view request a new layout with the new
            // gravity.
            leftImg.setLayoutParams(leftImgLp);
            FrameLayout.LayoutParams leftTitleLp = (FrameLayout.LayoutParams) leftTitleTv.getLayoutParams();
            leftTitleLp.gravity = Gravity.RIGHT;
            leftTitleLp.setMargins(0, 0, DensityUtil.dip2px(16), 0);
            leftTitleTv.setLayoutParams(leftTitleLp);
            FrameLayout.LayoutParams backLp = (FrameLayout.LayoutParams) backImg.getLayoutParams();
            backLp.gravity = Gravity.LEFT;
            backImg.setImageResource(R.mipmap.ic_back_left);
            backImg.setLayoutParams(backLp);
        } else {
            FrameLayout.LayoutParams leftImgLp = (FrameLayout.LayoutParams) leftImg.getLayoutParams();
            leftImgLp.gravity = Gravity.LEFT;
            leftImg.setLayoutParams(leftImgLp);
            FrameLayout.LayoutParams leftTitleLp = (FrameLayout.LayoutParams) leftTitleTv.getLayoutParams();
            leftTitleLp.gravity = Gravity.LEFT;
            leftTitleLp.setMargins(DensityUtil.dip2px(16), 0, 0, 0);
            leftTitleTv.setLayoutParams(leftTitleLp);
            FrameLayout.LayoutParams backLp = (FrameLayout.LayoutParams) backImg.getLayoutParams();
            backLp.gravity = Gravity.RIGHT;
            backImg.setImageResource(R.mipmap.ic_back);
            backImg.setLayoutParams(backLp);
        }
    }

}
