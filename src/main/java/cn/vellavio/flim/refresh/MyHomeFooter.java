package cn.vellavio.flim.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import b9.f_2;
import b9.j_2;

import c9.c_2;

import cn.vellavio.flim.R;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import e9.a_2;

import g9.b_2;

/**
 * Footer with its own centered image views and no state text. Loading is suppressed while
 * mNoMoreData is set.
 */
public class MyHomeFooter extends InternalClassics<ClassicsFooter> implements f_2 {

    public boolean mNoMoreData = false;

    /**
     * Instantiates a new home footer.
     *
     * @param context the context
     */
    public MyHomeFooter(Context context) {
        this(context, null);
    }

    @Override
    public boolean a(boolean noMoreData) {
        // Only records the flag; no view changes here. The method always returns true.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
        }
        return true;
    }

    @Override
    public void j(@NonNull j_2 refreshLayout, int height, int maxDragHeight) {
        // The spin starts even when there is no more data, because it runs before the flag check.
        Drawable drawable = f.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable)drawable).start();
        } else {
            // 36000° over 100000 ms is 100 turns at 360°/s. It stays even because of the linear
            // interpolator set in the constructor.
            f.animate().rotation(36000).setDuration(100000);
        }
        if (!mNoMoreData) {
            e.setVisibility(View.VISIBLE);
            super.j(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int o(@NonNull j_2 refreshLayout, boolean success) {
        if (!mNoMoreData) {
            // Hidden again on finish, paired with the VISIBLE set in j.
            e.setVisibility(View.GONE);
            return super.o(refreshLayout, success);
        }
        return 0;
    }

    //<editor-fold desc="RelativeLayout">
    public MyHomeFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHomeFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        b_2 densityUtils = new b_2();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        // These fields hold the new views from here on.
        e = new ImageView(context);
        f = new ImageView(context);

        e.setId(2);
        f.setId(3);

        // Both views use CENTER_IN_PARENT, so they overlap.
        RelativeLayout.LayoutParams lpArrow = new RelativeLayout.LayoutParams(densityUtils.a(33), densityUtils.a(33));
        lpArrow.addRule(CENTER_IN_PARENT);
        addView(e, lpArrow);

        RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams(densityUtils.a(33), densityUtils.a(33));
        lpProgress.addRule(CENTER_IN_PARENT);
        f.animate().setInterpolator(new LinearInterpolator());
        addView(f, lpProgress);

        // lpProgress is already attached through addView. Changing the same object takes effect on
        // the next layout. srlDrawableSize, read second, wins.
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);

        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        n = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, n);
        // The attribute must be a valid ordinal of c_2.
        b_4 = c_2.values()[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, b_4.ordinal())];

        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            e.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else {
            i = new a_2();
            i.a(0xff666666);
            e.setImageDrawable(i);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            f.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else {
            j = new e9.c_2();
            j.a(0xff666666);
            f.setImageDrawable(j);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            B(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            f(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }
        // Recycled after the last read; ta must not be used afterwards.
        ta.recycle();
    }
    //</editor-fold>
}
