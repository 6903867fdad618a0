/*
 * A HorizontalScrollView that stops its ancestors from intercepting a gesture that starts on it,
 * so an enclosing pager does not take over its drags. It asks the parent chain not to intercept on
 * down and on each move, and releases that request on up or cancel. Every event is still passed on
 * to the normal scroll handling.
 */
package cn.vellavio.flim.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.Logger2;

/**
 * @description: 解决滑动监听 与ViewPager2滑动冲突
 */
public class HorizontalScrollViewViewPager2 extends HorizontalScrollView {
    public HorizontalScrollViewViewPager2(@NonNull Context context) {
        super(context);
    }

    public HorizontalScrollViewViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Touch-down coordinates, used only for the distance log written during moves.
     */
    public int downX, downY;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The distances and scroll checks computed here are only logged; the request to
                // the parent is repeated on each move whatever the direction.
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                Logger2.log( "DispatchTouchEvent disX=" + Math.abs(endX - downX) + "; disY" + Math.abs(endY - downY)
                        + "; canScrollHorizontally(startX - endX) = " + canScrollHorizontally(downX - endX) + "; canScrollVertically(startY - endY)"
                        + canScrollVertically(downY - endY - 10));

                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                // Releasing on cancel and on up lets the parent intercept the next gesture again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);

                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
