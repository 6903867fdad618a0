package cn.vellavio.flim.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The floating card at the side of the main screen (the last watched short video): showFloat
 * slides it in from the screen edge, slideOut slides it away and hides it.
 */
public class FloatLayout extends FrameLayout {

    private static final long DURATION = 300L;

    public FloatLayout(Context context) {
        super(context);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The distance to the nearer side edge of the parent, so the card moves fully off screen.
     */
    public final float outOffset() {
        View parent = (View) getParent();
        int parentWidth = parent != null ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
        boolean nearRight = getLeft() + getWidth() / 2 > parentWidth / 2;
        return nearRight ? parentWidth - getLeft() : -getRight();
    }

    public void showFloat() {
        animate().cancel();
        setVisibility(VISIBLE);
        setTranslationX(outOffset());
        animate().translationX(0).setDuration(DURATION).start();
    }

    public void slideOut() {
        animate().cancel();
        animate().translationX(outOffset()).setDuration(DURATION)
                .withEndAction(() -> setVisibility(GONE)).start();
    }
}
