/*
 * Feeds every touch to a GestureDetector. onDown clears the swipe type, the first onScroll picks
 * it from the direction and the start side, and later scrolls of the same gesture keep it.
 * onTouchEvent closes the gesture on up or cancel: it hides the seek box and reports onGestureEnd
 * only if a swipe ran. setScreenMode stores hideType, which then decides whether show makes the
 * layer visible; reset clears it.
 */
package cn.vallatec.player.gesture;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import player.ViewAction.ScreenMode;

/**
 * The touch layer over the picture. A vertical swipe on the left half changes the brightness, on
 * the right half the volume; a horizontal swipe seeks and shows the target time over the total.
 * Taps and double taps are passed on. While the screen is locked only taps are passed on.
 */
public class GestureView extends FrameLayout {

    public interface GestureListener {
        void onBrightnessSwipe(float oldY, float newY);

        void onVolumeSwipe(float oldY, float newY);

        void onSeekSwipe(float oldX, float newX);

        void onGestureEnd();

        void onSingleTap();

        void onDoubleTap();
    }

    /** What the current swipe does; fixed by its first move. */
    public enum SwipeType {
        None, Brightness, Volume, Seek
    }

    public GestureListener gestureListener;
    public GestureDetector gestureDetector;
    /**
     * None between gestures. Set by the first scroll; cleared on down, up, cancel and reset.
     */
    public SwipeType swipeType = SwipeType.None;
    /**
     * While set, scrolls and double taps are ignored, but single taps still reach the listener.
     */
    public boolean screenLocked = false;
    public boolean multiWindow = false;
    /**
     * End is sticky like the control bar's: set, it keeps the view hidden until reset.
     */
    public ScreenMode hideType = null;

    /**
     * A centred box showing the seek target over the total. This class only shows and hides it and
     * never sets its two texts.
     */
    public LinearLayout seekBox;
    public TextView seekPositionText;
    public TextView totalDurationText;

    public GestureView(Context context) {
        super(context);
        init();
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        seekBox = new LinearLayout(getContext());
        seekBox.setOrientation(LinearLayout.HORIZONTAL);
        seekBox.setGravity(Gravity.CENTER);
        seekPositionText = new TextView(getContext());
        seekPositionText.setTextColor(Color.WHITE);
        TextView divider = new TextView(getContext());
        divider.setTextColor(Color.WHITE);
        divider.setText(" / ");
        totalDurationText = new TextView(getContext());
        totalDurationText.setTextColor(Color.WHITE);
        seekBox.addView(seekPositionText);
        seekBox.addView(divider);
        seekBox.addView(totalDurationText);
        seekBox.setVisibility(GONE);
        addView(seekBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes onTouchEvent claim the down event, so the view keeps
                // receiving this gesture's later events.
                swipeType = SwipeType.None;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!screenLocked && gestureListener != null) {
                    gestureListener.onDoubleTap();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 can be null when the detector missed the down event. Returning false leaves
                // the move to super.onTouchEvent, and swipeType stays None.
                if (screenLocked || e1 == null || gestureListener == null) {
                    return false;
                }
                if (swipeType == SwipeType.None) {
                    // Ties go to seeking. For example, a first move with distanceX 10 and
                    // distanceY -4 seeks. A first move of 3 and 12 that starts at x=300 on a view
                    // 1080 wide changes brightness.
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        swipeType = SwipeType.Seek;
                    } else if (e1.getX() < getWidth() / 2f) {
                        swipeType = SwipeType.Brightness;
                    } else {
                        swipeType = SwipeType.Volume;
                    }
                }
                // The listeners take where the swipe started and where it is now.
                if (swipeType == SwipeType.Seek) {
                    seekBox.setVisibility(VISIBLE);
                    // Start and current positions are sent, not per-event deltas, so the listener
                    // measures the change from the swipe's start each time.
                    gestureListener.onSeekSwipe(e1.getX(), e2.getX());
                } else if (swipeType == SwipeType.Brightness) {
                    gestureListener.onBrightnessSwipe(e1.getY(), e2.getY());
                } else {
                    gestureListener.onVolumeSwipe(e1.getY(), e2.getY());
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, up and cancel included, before the end of the gesture is
        // handled below.
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            seekBox.setVisibility(GONE);
            // onGestureEnd follows only a swipe. A tap, or a scroll refused while locked, leaves
            // swipeType at None.
            if (swipeType != SwipeType.None && gestureListener != null) {
                gestureListener.onGestureEnd();
            }
            swipeType = SwipeType.None;
        }
        // Falls back to FrameLayout's handling when the detector did not take the event.
        return handled || super.onTouchEvent(event);
    }

    public void setOnGestureListener(GestureListener listener) {
        gestureListener = listener;
    }

    public void setScreenLockStatus(boolean locked) {
        screenLocked = locked;
    }

    public void setMultiWindow(boolean multiWindow) {
        this.multiWindow = multiWindow;
    }

    public void setHideType(ScreenMode hideType) {
        this.hideType = hideType;
    }

    /**
     * Hides the layer; End stays until reset.
     */
    public void setScreenMode(ScreenMode type) {
        if (hideType != ScreenMode.End) {
            hideType = type;
        }
        setVisibility(GONE);
    }

    public void show() {
        if (hideType == ScreenMode.End) {
            // hideType End keeps the layer hidden even on show; any other hideType lets it show.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void reset() {
        // This is the only way to leave End.
        hideType = null;
        swipeType = SwipeType.None;
        seekBox.setVisibility(GONE);
    }
}
