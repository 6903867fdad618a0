/*
 * Builds a footer on the library's ClassicsAbstract base that shows only two centered images, an
 * arrow and a progress indicator, with no title text. The constructor creates both views and
 * styles them from XML attributes. onStartAnimator spins the progress image and, unless
 * mNoMoreData is set, shows the arrow and delegates to the parent; onFinish hides the arrow again
 * and delegates, or returns 0 in no-more-data mode. setNoMoreData only records the flag and
 * touches no views.
 */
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

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import cn.vellavio.flim.R;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.classics.ClassicsAbstract;

import com.scwang.smart.refresh.classics.ArrowDrawable;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.scwang.smart.drawable.ProgressDrawable;

public class MyHomeFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {

    /**
     * Decides, in onStartAnimator and onFinish, whether the arrow is shown and the parent's
     * handling runs.
     */
    public boolean mNoMoreData = false;

    /**
     * Instantiates a new home footer.
     *
     * @param context the context
     */
    public MyHomeFooter(Context context) {
        this(context, null);
    }

    /**
     * Unlike the classic footer, no view changes here; the flag takes effect at the next start or
     * finish. Always returns true.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
        }
        return true;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // The progress starts spinning even in no-more-data mode, because the flag is checked only
        // after this.
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable)drawable).start();
        } else {
            // Fallback for non-animatable drawables: 36000 degrees over 100000 ms is 100 turns at
            // one turn per second, kept even by the linear interpolator set in the constructor.
            mProgressView.animate().rotation(36000).setDuration(100000);
        }
        if (!mNoMoreData) {
            mArrowView.setVisibility(View.VISIBLE);
            super.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!mNoMoreData) {
            // Hidden again on finish, paired with the VISIBLE set in onStartAnimator.
            mArrowView.setVisibility(View.GONE);
            return super.onFinish(refreshLayout, success);
        }
        return 0;
    }

    //<editor-fold desc="RelativeLayout">
    public MyHomeFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates both image views itself and reads the same ClassicsFooter attributes as the classic
     * footer.
     */
    public MyHomeFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        mArrowView = new ImageView(context);
        mProgressView = new ImageView(context);

        mArrowView.setId(2);
        mProgressView.setId(3);

        // Both images are centered on top of each other at 33dp; the progress view is added
        // second, so it draws above the arrow.
        RelativeLayout.LayoutParams lpArrow = new RelativeLayout.LayoutParams(SmartUtil.dp2px(33), SmartUtil.dp2px(33));
        lpArrow.addRule(CENTER_IN_PARENT);
        addView(mArrowView, lpArrow);

        RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams(SmartUtil.dp2px(33), SmartUtil.dp2px(33));
        lpProgress.addRule(CENTER_IN_PARENT);
        mProgressView.animate().setInterpolator(new LinearInterpolator());
        addView(mProgressView, lpProgress);

        // lpProgress is already attached, so these fields resize the view at the next layout. Only
        // the progress size is configurable; srlDrawableSize is read last and wins when both are
        // set.
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);

        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        // Falls back to the parent's current values when the attributes are absent.
        mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        // The attribute must be a valid ordinal of SpinnerStyle.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        // An arrow drawable from XML is used as is; otherwise a grey ArrowDrawable is created.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }

        // Colors are applied only when the attributes are present.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }
        ta.recycle();
    }
    //</editor-fold>
}
