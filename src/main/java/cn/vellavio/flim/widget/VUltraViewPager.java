/*
 * Stops every ancestor from intercepting touches during the gesture, so drags inside the pager are
 * not taken over by an enclosing scrolling view.
 */
package cn.vellavio.flim.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tmall.ultraviewpager.UltraViewPager;

import app.util.Logger2;

public class VUltraViewPager extends UltraViewPager {
    public VUltraViewPager(Context context) {
        super(context);
    }

    public VUltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VUltraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger2.log("VRecyclerView----  onInterceptTouchEvent  " + ev.getAction() + "    " + getWidth() + "    " + getMeasuredWidth() + "    ");
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Repeating the request on each move keeps it in force even if a parent cleared it
                // between events.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
