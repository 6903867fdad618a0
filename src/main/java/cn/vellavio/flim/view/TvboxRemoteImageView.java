/*
 * An image button that shrinks to 90% scale and vibrates when touched, then restores its scale and
 * vibrates again on release or cancel, reporting both moments to an optional PressListener. In
 * normal mode one click fires on release. In long-click mode, touch down posts this view as a
 * Runnable, which clicks at once and re-posts itself every 500 ms until release or cancel removes
 * it. onTouchEvent consumes every touch event.
 */
package cn.vellavio.flim.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.util.VibrationHelper;

public class TvboxRemoteImageView extends AppCompatImageView implements Runnable {
    public PressListener clickListener;
    public boolean longClick = false;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the view, so run()
     * executes on that thread.
     */
    public Handler handler = new Handler();

    public TvboxRemoteImageView(@NonNull Context context) {
        super(context);
    }

    public TvboxRemoteImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TvboxRemoteImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (longClick) {
                    // post rather than a direct call, so the first repeated click runs on the next
                    // message loop turn after the press handling finishes.
                    handler.post(this);
                }
                if (clickListener != null) clickListener.onPress();
                setScaleX(0.9f);
                setScaleY(0.9f);
                VibrationHelper.vibrate();
                return true;
            case MotionEvent.ACTION_UP:
                // In long-click mode run() already produces the clicks, so skipping here avoids
                // one extra click on release.
                if (!longClick) {
                    callOnClick();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (clickListener != null) clickListener.onRelease();
                setScaleX(1f);
                setScaleY(1f);
                VibrationHelper.vibrate();
                // Runs for both up and cancel, ending the repeat loop; in normal mode nothing is
                // queued and the call does nothing.
                handler.removeCallbacks(this);
                break;
        }
        return true;
    }

    // Repeats the click every 500 ms while held in long-click mode
    @Override
    public void run() {
        callOnClick();
        handler.postDelayed(this, 500);
    }

    public interface PressListener {
        void onPress();

        void onRelease();
    }

    public void setClickListener(PressListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
    }
}
