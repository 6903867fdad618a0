package cn.vellavio.flim.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import b9.f_2;
import b9.j_2;

import c9.c_2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import e9.a_2;

import util.LocaleUtil;

/**
 * Footer whose texts come from the static strings below. Once mNoMoreData is set, state changes,
 * drag updates and finish calls leave the views as they are.
 */
public class MyClassicsFooter extends InternalClassics<ClassicsFooter> implements f_2 {

    /**
     * Evaluated once, when the class loads. A later locale change does not update these strings,
     * and since they are static they are shared by every instance.
     */
    public static Boolean textLocaleFlag = LocaleUtil.isChinese();
    /**
     * Both branches of refreshingText and loadingText hold the same non-Chinese text.
     */
    public static String pullUpPrompt = textLocaleFlag ? "上拉加载更多" : "\u0633\u0649\u064a\u0631\u0649\u067e \u064a\u06d0\u06ad\u0649\u0644\u0627\u06ad";
    public static String refreshingText = textLocaleFlag ? "正在刷新..." : "\u064a\u06d0\u06ad\u0649\u0644\u0646\u0649\u06cb\u0627\u062a\u0649\u062f\u06c7...";
    public static String loadingText = textLocaleFlag ? "正在加载..." : "\u064a\u06d0\u06ad\u0649\u0644\u0646\u0649\u06cb\u0627\u062a\u0649\u062f\u06c7...";
    public static String releaseToLoadText = textLocaleFlag ? "释放立即加载" : "\u0642\u06c7\u064a\u06c7\u067e \u0628\u06d5\u0631\u0633\u0649\u06ad\u0649\u0632 \u064a\u06d0\u06ad\u0649\u0644\u0646\u0649\u062f\u06c7";
    public static String loadCompleteText = textLocaleFlag ? "加载完成" : "\u064a\u0649\u06ad\u0649\u0644\u0646\u0649\u067e \u0628\u0648\u0644\u062f\u0649";
    public static String headerHint = "";
    public static String footerHint = "";
    /**
     * Both branches equal pullUpPrompt's initial value. Reassigning pullUpPrompt later does not
     * change idlePrompt.
     */
    public static String idlePrompt = textLocaleFlag ? pullUpPrompt : "\u0633\u0649\u064a\u0631\u0649\u067e \u064a\u06d0\u06ad\u0649\u0644\u0627\u06ad";
    /**
     * Shown only when a(true) switches the flag on, so assign it before that call.
     */
    public static String noMoreDataText = "";
    public boolean mNoMoreData = false;
    /**
     * Instantiates a new Classics footer.
     *
     * @param context the context
     */
    public MyClassicsFooter(Context context) {
        this(context, null);
    }

    @Override
    public boolean a(boolean noMoreData) {
        // Views change only on a real transition, so repeated calls with the same value are
        // no-ops. The method always returns true.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            View arrowView = e;
            if (noMoreData) {
                f.setVisibility(GONE);
                d.setText(noMoreDataText);
                arrowView.setVisibility(GONE);
            } else {
                d.setText(idlePrompt);
                arrowView.setVisibility(VISIBLE);
                f.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void h(@NonNull j_2 refreshLayout, @NonNull c9.b_2 oldState, @NonNull c9.b_2 newState) {
        View arrowView = e;
        // With no more data, state changes are ignored so noMoreDataText stays on screen.
        if (!mNoMoreData) {
            switch (newState) {
                // None falls through to PullUpToLoad: make the arrow visible, then set the idle
                // text and rotation.
                case None:
                    arrowView.setVisibility(VISIBLE);
                    // fall through
                case PullUpToLoad:
                    d.setText(idlePrompt);
                    // Rotation animates between 180 (pulling) and 0 (release to load).
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    // Zeroed whenever loading starts, overwriting any value read from
                    // srlFinishDuration in the constructor.
                    n = 0;
                    arrowView.setVisibility(GONE);
                    d.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    d.setText(releaseToLoadText);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    d.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void j(@NonNull j_2 refreshLayout, int height, int maxDragHeight) {
        // Skips the superclass drag handling while there is no more data.
        if (!mNoMoreData) {
            super.j(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int o(@NonNull j_2 refreshLayout, boolean success) {
        if (!mNoMoreData) {
            return super.o(refreshLayout, success);
        }
        // With no more data, finishing returns 0 without calling the superclass.
        return 0;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colors are forwarded only when b_4 is FixedBehind; every other style ignores them.
        if (b_4 == c_2.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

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
        // The views dereferenced below are expected to exist once the superclass constructor
        // returns.
        super(context, attrs, defStyle);

        View arrowView = e;
        View progressView = f;
        g9.b_2 densityUtils = new g9.b_2();
        d.setTypeface(App.getInstance().typeface);
        d.setTextColor(0xff666666);
        // The layout editor preview shows loadingText; at runtime the footer starts with
        // idlePrompt.
        d.setText(isInEditMode() ? loadingText : idlePrompt);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        // Throws ClassCastException unless the superclass placed these views in RelativeLayout
        // params.
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        lpArrow.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, densityUtils.a(14));
        // The progress view always shares the arrow's right margin.
        lpProgress.rightMargin = lpArrow.rightMargin;

        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);

        // srlDrawableSize is read after the specific sizes, so it wins when both are set.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);

        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        n = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, n);
        // The attribute must be a valid ordinal of c_2, otherwise values()[...] throws.
        b_4 = c_2.values()[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, b_4.ordinal())];

        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            e.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else {
            // The fallback drawable uses the same grey as the text.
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

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            d.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, g9.b_2.b(12)));
        } else {
            // Without the attribute, setTextSize(float) interprets 12 as sp.
            d.setTextSize(12);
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

}
