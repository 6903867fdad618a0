/*
 * A RelativeLayout that shows a floating heart where the user double-taps, without consuming the
 * touch. dispatchTouchEvent times successive ACTION_DOWN events. When two arrive within
 * doubleTapTimeout and a login token is present, it adds an ImageView at the tap point, runs one
 * AnimatorSet built from the static animator helpers, and removes the view when the set ends.
 * Every event still goes through the normal dispatch, so children receive it too.
 */
package cn.vellavio.flim.widget.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.vellavio.flim.R;

import app.util.TokenStore;

import java.util.Random;

import org.xutils.common.util.DensityUtil;

public class LikeView extends RelativeLayout {
    /**
     * Kept from the constructor and used to create each heart ImageView.
     */
    public Context context;

    public LikeView(Context context) {
        super(context);
        initContext(context);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    public final void initContext(Context context) {
        this.context = context;
    }

    /**
     * Tilt angles in degrees for the heart. The pick uses nextInt(4), so it draws only from the
     * first four entries.
     */
    public float[] rotations = {-35, -25, 0, 25, 35};

    /**
     * 渐变动画
     */
    public static ObjectAnimator alphaAnimator(View target, float start, float end, long duration, long delay) {
        ObjectAnimator instance = ObjectAnimator.ofFloat(target, "alpha", start, end);
        instance.setInterpolator(new LinearInterpolator());
        instance.setStartDelay(delay);
        instance.setDuration(duration);
        return instance;
    }

    /**
     * 旋转动画
     */
    public static ObjectAnimator rotationAnimator(View target, long duration, long startDelay, float... value) {
        ObjectAnimator instance = ObjectAnimator.ofFloat(target, "rotation", value);
        instance.setDuration(duration);
        instance.setStartDelay(startDelay);
        // An identity interpolator, so rotation progresses linearly like the other helpers.
        instance.setInterpolator(input -> input);
        return instance;
    }

    /**
     * Scale 动画
     */
    public static ObjectAnimator propertyAnimator(View target, String property, float start, float end, long duration, long delay) {
        ObjectAnimator instance = ObjectAnimator.ofFloat(target, property, start, end);
        instance.setInterpolator(new LinearInterpolator());
        instance.setStartDelay(delay);
        instance.setDuration(duration);
        return instance;
    }

    public static ObjectAnimator translationXAnimator(View target, float start, float end, long duration, long delay) {
        ObjectAnimator instance = ObjectAnimator.ofFloat(target, "translationX", start, end);
        instance.setInterpolator(new LinearInterpolator());
        instance.setStartDelay(delay);
        instance.setDuration(duration);
        return instance;
    }

    public static ObjectAnimator translationYAnimator(View target, float start, float end, long duration, long delay) {
        ObjectAnimator instance = ObjectAnimator.ofFloat(target, "translationY", start, end);
        instance.setInterpolator(new LinearInterpolator());
        instance.setStartDelay(delay);
        instance.setDuration(duration);
        return instance;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Time of the previous ACTION_DOWN in milliseconds. Starting at 0 makes the first gap far
     * larger than the timeout, so the first tap never counts as a double tap.
     */
    public long lastTapTime = 0;
    public long doubleTapTimeout = 300;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With an empty token no heart is shown and the event is dispatched normally.
        if (TokenStore.getToken().isEmpty()) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            long clickTime = System.currentTimeMillis();
            long duration = clickTime - lastTapTime;
            // The stamp is updated on every press, so three presses each within 300 ms of the last
            // yield two hearts, on the second and the third press.
            lastTapTime = clickTime;
            if (duration < doubleTapTimeout) {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dip2px(110), DensityUtil.dip2px(110));
                // The margins place the 110dp image up and to the left of the touch by fixed pixel
                // amounts; a tap at (400, 900) puts its top-left corner at (300, 700).
                params.leftMargin = (int) ev.getX() - 100;
                params.topMargin = (int) ev.getY() - 200;
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_trailer_zan));
                imageView.setLayoutParams(params);
                addView(imageView);
                AnimatorSet animatorSet = new AnimatorSet();
                // In the first 100 ms the heart fades in while shrinking from 2x to 0.9x, and from
                // 150 to 200 ms it grows back to 1x. From 400 ms it rises 600 px over 800 ms,
                // fades out over 300 ms and swells to 3x over 700 ms, so the set ends at about
                // 1200 ms. The rotation has zero duration, so the tilt is applied at once.
                animatorSet.play(propertyAnimator(imageView, "scaleX", 2, 0.9f, 100, 0))
                        .with(propertyAnimator(imageView, "scaleY", 2, 0.9f, 100, 0))
                        .with(rotationAnimator(imageView, 0, 0, rotations[new Random().nextInt(4)]))
                        .with(alphaAnimator(imageView, 0, 1, 100, 0))
                        .with(propertyAnimator(imageView, "scaleX", 0.9f, 1, 50, 150))
                        .with(propertyAnimator(imageView, "scaleY", 0.9f, 1, 50, 150))
                        .with(translationYAnimator(imageView, 0, -600, 800, 200 * 2))
                        .with(alphaAnimator(imageView, 1f, 0f, 300, 200 * 2))
                        .with(propertyAnimator(imageView, "scaleX", 1f, 3f, 700, 200 * 2))
                        .with(propertyAnimator(imageView, "scaleY", 1f, 3f, 700, 200 * 2));
                animatorSet.start();
                // The listener is added after start but still fires, because the set runs
                // asynchronously; removing the view at the end keeps finished hearts from piling
                // up in the layout.
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        removeViewInLayout(imageView);
                    }
                });
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
