/*
 * A ViewPager whose swiping can be switched off. When scrollable is false it neither intercepts
 * nor handles touches, so the events stay with children or go back to ancestors. setCurrentItem is
 * not overridden, so code can still change pages.
 */
package cn.vellavio.flim.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public boolean scrollable=true;
    public NoScrollViewPager(@NonNull Context context) {
        this(context,null);
    }

    public NoScrollViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        return scrollable ? super.onInterceptTouchEvent(arg0) : scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        return scrollable ? super.onTouchEvent(arg0) : scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
