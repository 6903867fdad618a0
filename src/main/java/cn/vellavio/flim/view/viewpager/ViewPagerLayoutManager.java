/*
 * Turns a linear layout manager into a one-item-per-page pager. A PagerSnapHelper is attached when
 * the RecyclerView is attached, so scrolling snaps to whole items. A child attach/detach listener
 * and the scroll-state callback report page events to a PageListener. One flag gates scrolling in
 * both orientations, and the last scroll delta is kept so that a detached page can be reported as
 * left going forward or back. The listener is registered in onAttachedToWindow, so page callbacks
 * start only after the layout manager is attached to a RecyclerView.
 */
package cn.vellavio.flim.view.viewpager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import pager.PageListener;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    public static final String TAG = "ViewPagerLayoutManager";
    public PagerSnapHelper pagerSnapHelper;

    //操作监听
    public PageListener mPageListener;
    /**
     * Holds the latest dy or dx passed to a scroll method; zero or positive is later read as
     * forward.
     */
    public int mDrift; //位移，用来判断移动方向
    //是否可以滑动
    public boolean canScrollVertically = true;
    public RecyclerView mRecyclerView;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context,orientation, false);
        init();
    }

    /**
     * Both constructors call this, so the snap helper exists before onAttachedToWindow uses it.
     */
    public final void init() {
        pagerSnapHelper=new PagerSnapHelper();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertically && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        // Uses the same flag as the vertical check, so disabling scroll stops both orientations.
        return canScrollVertically && super.canScrollHorizontally();
    }

    public boolean isScrollEnabled() {
        return canScrollVertically;
    }

    public void setPageListener(PageListener pageListener) {
        this.mPageListener = pageListener;
    }

    /**
     * 设置是否可以滚动
     */
    public void setScrollEnabled(boolean enabled) {
        this.canScrollVertically = enabled;
    }


    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        pagerSnapHelper.attachToRecyclerView(view);
        this.mRecyclerView=view;

        //设置添加和移除的监听
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View snapView = pagerSnapHelper.findSnapView(this);

        if (snapView != null) {
            int pos = getPosition(snapView);

            // Fires only once scrolling has settled and exactly one child is laid out. The flag is
            // true for the final adapter position, e.g. position 9 of 10 items.
            if (mPageListener != null && getChildCount() == 1 && state == RecyclerView.SCROLL_STATE_IDLE) {
                mPageListener.onPageSelected(pos, pos == getItemCount() - 1);
            }
        }
    }

    /**
     * 监听竖直方向的相对偏移量
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!canScrollVertically) {
            // Returning 0 reports no distance consumed, so the list stays put while scrolling is
            // disabled.
            return 0;
        }
        this.mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!canScrollVertically) {
            return 0;
        }
        this.mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener
            =new RecyclerView.OnChildAttachStateChangeListener() {

        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Reports init when the first child attaches to an empty layout.
            if (mPageListener != null && getChildCount() == 1) {
                mPageListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (mPageListener != null) {
                // A delta of 0 counts as forward, as does any positive delta.
                boolean next = mDrift >= 0;

                mPageListener.onPageRelease(next, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        init();
    }
}
