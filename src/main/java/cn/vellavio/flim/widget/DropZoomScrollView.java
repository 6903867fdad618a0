package cn.vellavio.flim.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view whose header view (setDropZoomView) grows when the user pulls down at the top of
 * the content, and springs back when the finger is lifted.
 */
public class DropZoomScrollView extends NestedScrollView {

    /** How much the pull is damped: the header grows by half the pulled distance. */
    private static final float DAMPING = 0.5f;

    public View dropZoomView;
    public float startY;
    public boolean zooming;

    public DropZoomScrollView(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public DropZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public DropZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setDropZoomView(View view) {
        this.dropZoomView = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dropZoomView == null || dropZoomView.getHeight() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!zooming) {
                    // The zoom starts only at the top of the content; the pull is measured from
                    // where the finger was when the content reached it.
                    if (getScrollY() != 0) {
                        startY = ev.getY();
                        break;
                    }
                }
                float distance = (ev.getY() - startY) * DAMPING;
                if (distance <= 0) {
                    zooming = false;
                    setZoom(1f);
                    break;
                }
                zooming = true;
                setZoom(1f + distance / dropZoomView.getHeight());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    springBack();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public final void setZoom(float scale) {
        // Grows from the top edge so the header stays attached to the top of the screen.
        dropZoomView.setPivotX(dropZoomView.getWidth() / 2f);
        dropZoomView.setPivotY(0);
        dropZoomView.setScaleX(scale);
        dropZoomView.setScaleY(scale);
    }

    public final void springBack() {
        ValueAnimator animator = ValueAnimator.ofFloat(dropZoomView.getScaleY(), 1f).setDuration(200);
        animator.addUpdateListener(a -> setZoom((float) a.getAnimatedValue()));
        animator.start();
    }
}
