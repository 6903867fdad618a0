/*
 * Lets a horizontal list keep its drag away from scrolling parents while its children overflow the
 * screen, but hands the gesture back once the finger has moved more than 30 dp vertically.
 */
package cn.vellavio.flim.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger2;

import org.xutils.common.util.DensityUtil;

public class VRecyclerView extends RecyclerView {

    public VRecyclerView(@NonNull Context context) {
        super(context);
    }

    public VRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sums the widths of the currently attached children only and compares them with the screen
     * width, not with this view's width.
     */
    public boolean getChildWidthBeyond() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int widthBeyond = dm.widthPixels;//屏幕宽
        //获取子控件的宽度
        int widthChild = 0;
        for (int i = 0; i < getChildCount(); i++) {
            widthChild += getChildAt(i).getWidth();
        }
        return widthChild > widthBeyond;
    }

    public float touchStartY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger2.log("VRecyclerView----  onInterceptTouchEvent  " + ev.getAction() + "    " + getWidth() + "    " + getMeasuredWidth() + "    ");
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break, so the down event also runs the check below, with zero
                // vertical distance.
                touchStartY = ev.getY();
            case MotionEvent.ACTION_MOVE:
                // Allowing the parent to intercept again lets a vertical scroll in an ancestor
                // take over; the 30 dp threshold is measured from the last down event.
                if (Math.abs(touchStartY - ev.getY()) > DensityUtil.dip2px(30)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (this.getLayoutManager() != null && this.getLayoutManager() instanceof LinearLayoutManager && ((LinearLayoutManager) this.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {//确定滑动方向
                    if (this.getChildWidthBeyond()) {//让父控件不再拦截事件
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
        }
        // Only the parent's interception flag is changed; this view's own intercept decision is
        // always left to RecyclerView.
        return super.onInterceptTouchEvent(ev);
    }
}
