/*
 * Customizes the library's classic footer with localized status texts, the app typeface, grey
 * drawables and a no-more-data mode. The texts are static fields whose initializers pick a Chinese
 * or alternative variant once, when the class loads, so all footers share them and assigning one
 * changes every instance. The constructor restyles the inherited title, arrow and progress views
 * from XML attributes. onStateChanged then sets the title text and the arrow's visibility and
 * rotation for each refresh state. While mNoMoreData is true, state changes, start animations and
 * finish handling are all skipped, so the no-more-data text stays on screen.
 */
package cn.vellavio.flim.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.classics.ArrowDrawable;

import app.locale.LocaleUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class MyClassicsFooter extends ClassicsFooter implements RefreshFooter {

    /**
     * Computed once at class load, and every locale-dependent text below branches on it, so these
     * strings are not recomputed if the locale changes later.
     */
    public static Boolean textLocaleFlag = LocaleUtil.isChinese();
    public static String pullUpPrompt = textLocaleFlag ? "上拉加载更多" : "\u0633\u0649\u064a\u0631\u0649\u067e \u064a\u06d0\u06ad\u0649\u0644\u0627\u06ad";
    public static String refreshingText = textLocaleFlag ? "正在刷新..." : "\u064a\u06d0\u06ad\u0649\u0644\u0646\u0649\u06cb\u0627\u062a\u0649\u062f\u06c7...";
    public static String loadingText = textLocaleFlag ? "正在加载..." : "\u064a\u06d0\u06ad\u0649\u0644\u0646\u0649\u06cb\u0627\u062a\u0649\u062f\u06c7...";
    public static String releaseToLoadText = textLocaleFlag ? "释放立即加载" : "\u0642\u06c7\u064a\u06c7\u067e \u0628\u06d5\u0631\u0633\u0649\u06ad\u0649\u0632 \u064a\u06d0\u06ad\u0649\u0644\u0646\u0649\u062f\u06c7";
    public static String loadCompleteText = textLocaleFlag ? "加载完成" : "\u064a\u0649\u06ad\u0649\u0644\u0646\u0649\u067e \u0628\u0648\u0644\u062f\u0649";
    public static String headerHint = "";
    public static String footerHint = "";
    /**
     * In the Chinese branch this is pullUpPrompt; the other branch repeats pullUpPrompt's
     * alternative literal, so both branches start equal to pullUpPrompt.
     */
    public static String idlePrompt = textLocaleFlag ? pullUpPrompt : "\u0633\u0649\u064a\u0631\u0649\u067e \u064a\u06d0\u06ad\u0649\u0644\u0627\u06ad";
    /**
     * Starts empty, so the title is blank in no-more-data mode until a caller assigns this.
     */
    public static String noMoreDataText = "";
    /**
     * Read by onStateChanged, onStartAnimator and onFinish. Change it through setNoMoreData, which
     * also updates the views; writing the public field directly leaves the views as they are.
     */
    public boolean mNoMoreData = false;
    /**
     * Instantiates a new Classics footer.
     *
     * @param context the context
     */
    public MyClassicsFooter(Context context) {
        this(context, null);
    }

    /**
     * Acts only when the flag really changes, so repeated calls with the same value leave the
     * views alone. Entering the mode hides the arrow and progress and shows noMoreDataText;
     * leaving it restores idlePrompt and both images. Always returns true.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            View arrowView = mArrowView;
            if (noMoreData) {
                mProgressView.setVisibility(GONE);
                mTitleText.setText(noMoreDataText);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(idlePrompt);
                arrowView.setVisibility(VISIBLE);
                mProgressView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    /**
     * Replaces the parent's handling without calling super, so only the states listed here change
     * the views. Example: dragging past the trigger moves from PullUpToLoad to ReleaseToLoad,
     * turning the arrow from 180 to 0 degrees and switching to releaseToLoadText.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = mArrowView;
        if (!mNoMoreData) {
            switch (newState) {
                // Restores the arrow that Loading or Refreshing hid, then falls through to the
                // idle text and the 180-degree arrow.
                case None:
                    arrowView.setVisibility(VISIBLE);
                    // fall through
                case PullUpToLoad:
                    mTitleText.setText(idlePrompt);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    // Overwrites the value read from srlFinishDuration in the constructor, so that
                    // setting no longer holds once a load has started.
                    mFinishDuration = 0;
                    arrowView.setVisibility(GONE);
                    mTitleText.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(releaseToLoadText);
                    arrowView.animate().rotation(0);
                    break;
                // The footer also reacts to a header refresh by showing refreshingText.
                case Refreshing:
                    mTitleText.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Skipping the parent in no-more-data mode keeps the progress indicator from starting.
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!mNoMoreData) {
            super.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    /**
     * In no-more-data mode the parent's finish handling is bypassed and 0 is returned instead of
     * its value.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!mNoMoreData) {
            return super.onFinish(refreshLayout, success);
        }
        return 0;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colors are forwarded only when mSpinnerStyle is FixedBehind; every other style ignores them.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    /**
     * Delegates with defStyle 0.
     */
    public MyClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Classics footer.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public MyClassicsFooter(Context context, AttributeSet attrs, int defStyle) {
        // The parent creates the title, arrow and progress views; everything below restyles them,
        // so this call must come first.
        super(context, attrs);

        View arrowView = mArrowView;
        View progressView = mProgressView;
        // Requires App.getInstance() to return the application with its typeface when the footer
        // is built.
        mTitleText.setTypeface(App.getInstance().typeface);
        mTitleText.setTextColor(0xff666666);
        // In the layout preview (edit mode) loadingText is shown instead of the idle prompt.
        mTitleText.setText(isInEditMode() ? loadingText : idlePrompt);

        // Attributes come from the library's ClassicsFooter styleable; the array is recycled on
        // the last line once reading is done.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // The progress view copies the arrow's right margin, 14dp when srlDrawableMarginRight is
        // absent.
        lpArrow.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, SmartUtil.dp2px(14));
        lpProgress.rightMargin = lpArrow.rightMargin;

        // Order matters: the per-image sizes are read first, then srlDrawableSize overrides both
        // images when present. Example: srlDrawableArrowSize 20dp with srlDrawableSize 16dp leaves
        // the arrow at 16dp.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);

        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);

        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        // The attribute must be a valid ordinal of SpinnerStyle, otherwise values[...] throws.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        // An arrow drawable from XML is used as is; otherwise a grey ArrowDrawable is created and
        // kept in mArrowDrawable.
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

        // An explicit title size is applied in pixels; without it setTextSize(12) uses the
        // TextView default unit, scaled pixels.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, SmartUtil.dp2px(12)));
        } else {
            mTitleText.setTextSize(12);
        }
        // Colors are applied only when these attributes are present; otherwise the grey defaults
        // set above remain.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }
        ta.recycle();
    }

}
