/*
 * Provides a pull-down refresh header that hosts a WaterDropHeaderView and drives its child views
 * from refresh events. Forced moves rotate rotationView by the drag offset, state changes toggle
 * rotationView, progressBox and waterProgress, and a release starts an endless rotation of
 * waterProgress kept in runningAnimator. onFinish cancels that rotation and resets the views.
 * showFinishAndDelay swaps the progress box for the finish view and, 800 ms later through a
 * Handler, hides it and calls finishRefresh, so it must run on a thread with a Looper, normally
 * the main thread.
 */
package cn.vellavio.flim.refresh;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import org.xutils.common.util.DensityUtil;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

/*
    this is Smart Refresh Header of Water Drop
 */
public class MyWaterDropHeader extends SimpleComponent implements RefreshHeader {

    /**
     * Created once in the constructor; every callback reaches its four child views directly.
     */
    public final WaterDropHeaderView dropHeaderView;
    @SuppressLint("ResourceType")
    public AnimationBuilder dropAnimator;
    /**
     * Kept so onFinish can cancel the endless rotation; null when no rotation was started or after
     * a cancel.
     */
    private ViewAnimator runningAnimator;

    public MyWaterDropHeader(Context context) {
        this(context, null);
    }

    /**
     * Latest state given to onStateChanged, public for outside readers.
     */
    public RefreshState refreshState;

    public MyWaterDropHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWaterDropHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Fixed here, regardless of XML attributes.
        this.mSpinnerStyle = SpinnerStyle.Scale;

        // init the dropView
        dropHeaderView = new WaterDropHeaderView(getContext());
        // The header view fills this component; onLayout then positions it at its measured size.
        addView(dropHeaderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // init Animator
        dropAnimator = ViewAnimator.animate(dropHeaderView.waterProgress);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        WaterDropHeaderView header = dropHeaderView;
        View rotationView = header.rotationView;
        refreshState = newState;
        View progressBox = header.progressBox;
        // There is no default branch, so states not listed here leave the views unchanged.
        switch (newState) {
            case None:
                rotationView.setVisibility(VISIBLE);
                break;
            case PullDownToRefresh:
                // showFinishAndDelay makes progressBox INVISIBLE; the next pull brings it back.
                if (progressBox.getVisibility() == INVISIBLE) {
                    progressBox.setVisibility(VISIBLE);
                }

                rotationView.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                rotationView.setVisibility(VISIBLE);
                break;
            // On release the rotating view hides and the progress shows; onReleased also shows it
            // and starts the spin.
            case RefreshReleased:
                dropHeaderView.waterProgress.setVisibility(VISIBLE);
                rotationView.setVisibility(GONE);
                break;
            case Refreshing:
                rotationView.setVisibility(GONE);
                break;
            case RefreshFinish:
                rotationView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Any drawable invalidation redraws the whole header rather than a region.
     */
    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        invalidate();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returns 0 after stopping the rotation, hiding the progress and showing the rotation view again.
        if (runningAnimator != null) {
            // Nulling afterwards lets a repeated finish skip the cancel.
            runningAnimator.cancel();
            runningAnimator = null;
        }
        // Resets the angle so the next spin starts from 0 rather than where the cancel stopped it.
        dropHeaderView.waterProgress.setRotation(0);
        dropHeaderView.waterProgress.setVisibility(INVISIBLE);
        dropHeaderView.rotationView.setVisibility(VISIBLE);
        return 0;
    }

    /**
     * Centers the header horizontally at the top at its measured size; example: width 1080 and
     * header width 400 give left 540 - 200 = 340.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        View headView = dropHeaderView;
        int width = getMeasuredWidth();
        int headWidth = headView.getMeasuredWidth();
        int headHeight = headView.getMeasuredHeight();
        int left = width / 2 - headWidth / 2;
        headView.layout(left, 0, left + headWidth, 0 + headHeight);
    }

    /**
     * Runs from the delayed callback in showFinishAndDelay.
     */
    private void hideDropAndFinish(RefreshLayout refreshLayout) {
        dropHeaderView.finishView.setVisibility(INVISIBLE);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the children first, so the header view's measured size is ready for onLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthMeasureSpec = View.resolveSize(ViewGroup.LayoutParams.MATCH_PARENT, widthMeasureSpec);
        // Height is 60dp under an unspecified spec, the parent's size under EXACTLY, and the
        // smaller of 60dp and the limit under AT_MOST.
        heightMeasureSpec = View.resolveSize(DensityUtil.dip2px(60), heightMeasureSpec);
        super.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onMoving(boolean forced, float percent, int offset, int headHeight, int extendHight) {
        if (forced) {
            dropHeaderView.rotationView.setRotation((int) Math.floor(-offset));
        }
    }

    public void showFinishAndDelay(@NonNull RefreshLayout refreshLayout) {
        // progressBox stays INVISIBLE until the next PullDownToRefresh shows it again.
        dropHeaderView.progressBox.setVisibility(INVISIBLE);
        dropHeaderView.finishView.setVisibility(VISIBLE);

        // The 800 ms keeps the finish view visible before the layout is told to finish.
        new Handler().postDelayed(() -> hideDropAndFinish(refreshLayout), 800);
    }

    /**
     * dropAnimator is rebuilt on each release, replacing the builder made in the constructor.
     */
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        dropHeaderView.waterProgress.setVisibility(VISIBLE);
        // full turn per second, repeated endlessly
        dropAnimator = ViewAnimator.animate(dropHeaderView.waterProgress);
        runningAnimator = dropAnimator.rotation(360).duration(1000).repeatCount(ValueAnimator.INFINITE).start();
    }
}
