/*
 * Draws a small animated voice-level indicator: three bars on each side of the horizontal center,
 * mirrored. Attaching to a window starts an endless ValueAnimator whose every frame calls
 * updateBars, which grows the bar of the current phase and shrinks the others, advances the phase,
 * and invalidates so onDraw renders barHeights. Detaching stops the animator; reset also drops all
 * bars to the minimum height. The animated value itself is never read, so the frame rate alone
 * sets the speed.
 */
package cn.vellavio.flim.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.vellavio.flim.R;

/**
 * 自定义音波控件。
 *
 * 三组音柱左右对称绘制，高度交替波动。
 */
public class WaveVoiceView extends View {

    // 动画参数：柱高范围、默认线宽
    public static final int BAR_COUNT = 3;
    /**
     * Bar heights are used directly as canvas pixel coordinates in onDraw, not converted from dp.
     */
    public static final float MIN_BAR_HEIGHT = 2f;
    public static final float MAX_BAR_HEIGHT = 14f;
    public static final float DEFAULT_LINE_WIDTH = 1.5f;

    /**
     * Pixels; when read from XML, getDimension returns the attribute already converted to pixels.
     */
    public float lineWidth = DEFAULT_LINE_WIDTH;
    public int lineColor;

    // 画笔
    public Paint paint;

    // 波形动画
    public ValueAnimator animator;

    // 三根音柱当前的高度
    public float[] barHeights = new float[]{3f, 6f, 3f};

    // 记录当前波形的阶段
    public int phase = 0;

    public WaveVoiceView(Context context) {
        super(context);
        initAttrs(null);
    }

    public WaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public WaveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    public final void initAttrs(AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        // 读取自定义属性，支持线宽和颜色
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.WaveVoiceView);
            // Indexes 0 and 1 are positions within R.styleable.WaveVoiceView, so these reads
            // depend on the attribute order declared there.
            lineColor = ta.getColor(0, Color.parseColor("#529e8c"));
            lineWidth = ta.getDimension(1, DEFAULT_LINE_WIDTH);
            ta.recycle();
        } else {
            lineColor = Color.parseColor("#529e8c");
        }
        // Overwrites the field initializer, so every bar starts at MIN_BAR_HEIGHT whichever
        // constructor runs.
        resetBarHeights();
    }

    /**
     * 重置所有音柱高度。
     */
    public final void resetBarHeights() {
        barHeights[0] = MIN_BAR_HEIGHT;
        barHeights[1] = MIN_BAR_HEIGHT;
        barHeights[2] = MIN_BAR_HEIGHT;
    }

    /**
     * 启动波形动画。
     */
    public void startWave() {
        // Cancelling any running animator first keeps two animators from updating the same bars,
        // for example after a detach and re-attach.
        stopWave();
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(animation -> onAnimationUpdate(animation));
        animator.start();
    }

    /**
     * 停止波形动画并释放资源。
     */
    public void stopWave() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    /**
     * 重置控件，停止动画并恢复初始状态。
     */
    public synchronized void reset() {
        stopWave();
        resetBarHeights();
        invalidate();
    }

    /**
     * 每次动画回调时更新三根音柱高度和阶段。
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        updateBars();
    }

    /**
     * 按阶段循环提升某根柱高度，其余柱略微收缩，实现波动效果。
     */
    public final void updateBars() {
        switch (phase) {
            case 0:
                // Rising bar gains 0.8 per frame while the others lose 0.4, each clamped to the 2
                // to 14 range.
                barHeights[0] = Math.min(MAX_BAR_HEIGHT, barHeights[0] + 0.8f);
                barHeights[1] = Math.max(MIN_BAR_HEIGHT, barHeights[1] - 0.4f);
                barHeights[2] = Math.max(MIN_BAR_HEIGHT, barHeights[2] - 0.4f);
                break;
            case 1:
                barHeights[0] = Math.max(MIN_BAR_HEIGHT, barHeights[0] - 0.4f);
                barHeights[1] = Math.min(MAX_BAR_HEIGHT, barHeights[1] + 0.8f);
                barHeights[2] = Math.max(MIN_BAR_HEIGHT, barHeights[2] - 0.4f);
                break;
            case 2:
                barHeights[0] = Math.max(MIN_BAR_HEIGHT, barHeights[0] - 0.4f);
                barHeights[1] = Math.max(MIN_BAR_HEIGHT, barHeights[1] - 0.4f);
                barHeights[2] = Math.min(MAX_BAR_HEIGHT, barHeights[2] + 0.8f);
                break;
        }
        // 当前阶段的音柱达到最大高度的九成时切换下一阶段
        if (barHeights[phase] >= MAX_BAR_HEIGHT * 0.9f) {
            phase = (phase + 1) % 3;
        }
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startWave();
    }

    @Override
    public void onDetachedFromWindow() {
        stopWave();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Skips drawing before layout assigns a size.
        if (width == 0 || height == 0) return;

        paint.setColor(lineColor);

        // Width is floored at 1 pixel even if the attribute is smaller.
        float lw = Math.max(1, lineWidth);
        float spacing = 1.5f;

        // With the default 1.5 width this is 3 × 1.5 + 2 × 1.5 = 7.5.
        float totalBarWidth = lw * BAR_COUNT + spacing * (BAR_COUNT - 1);

        // 如果宽度不够则适当缩小线宽以适应控件
        float availableWidth = (width - getPaddingLeft() - getPaddingRight()) / 2f;
        if (totalBarWidth > availableWidth) {
            lw = Math.max(0.5f, (availableWidth - spacing * (BAR_COUNT - 1)) / BAR_COUNT);
        }

        int centerX = width / 2;
        int centerY = height / 2;

        // 左右对称绘制三组音柱
        for (int i = 0; i < BAR_COUNT; i++) {
            // A bar is never shorter than its width, so the lw/2 corner radius still gives round
            // ends.
            float barHeight = Math.max(lw, barHeights[i]);
            float top = centerY - barHeight / 2f;
            float bottom = centerY + barHeight / 2f;

            // 右侧音柱
            float offset = (i == 0 ? 0 : (i == 1 ? lw + spacing : 2 * (lw + spacing)));
            // Half a spacing on each side of centerX leaves one spacing gap between the two
            // innermost bars.
            float left = centerX + spacing / 2f + offset;
            float right = left + lw;
            // Bars that would extend past the view edge are skipped rather than clipped.
            if (right <= width) {
                canvas.drawRoundRect(left, top, right, bottom, lw / 2f, lw / 2f, paint);
            }
            // 左侧音柱（镜像）
            right = centerX - spacing / 2f - offset;
            left = right - lw;
            if (left >= 0) {
                canvas.drawRoundRect(left, top, right, bottom, lw / 2f, lw / 2f, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 默认尺寸
        int desiredWidth = (int) (lineWidth * 6f + 7.5f + 2f);
        int desiredHeight = 18;

        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                desiredWidth = Math.min(desiredWidth, widthSize);
            }
            // UNSPECIFIED 直接用计算值
        } else {
            desiredWidth = widthSize;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                desiredHeight = Math.min(desiredHeight, heightSize);
            }
        } else {
            desiredHeight = heightSize;
        }

        // 最小尺寸保护
        desiredWidth = Math.max(desiredWidth, 20);
        // These floors apply even to EXACTLY specs, so the view never measures below 20 × 15.
        desiredHeight = Math.max(desiredHeight, 15);

        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    /**
     * 设置波形颜色。
     */
    public void setLineColor(int color) {
        // Redraws with the new color on the next frame, even while the animation is stopped.
        this.lineColor = color;
        invalidate();
    }

}
