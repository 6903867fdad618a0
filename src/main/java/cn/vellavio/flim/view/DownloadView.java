/*
 * Custom view that draws a circular download progress ring with the percentage in its centre.
 * Attributes from XML or defaults set the colours, ring width and maximum, and initPaints builds
 * the three paints from them. Setters update both the fields and the paints, then redraw. Progress
 * stays within 0..maxProgress and changes either at once through setProgress or over 500 ms
 * through a ValueAnimator that writes the progress field on each frame. onDraw turns progress /
 * maxProgress into the arc sweep and the text.
 */
package cn.vellavio.flim.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cn.vellavio.flim.R;

public class DownloadView extends View {
    public static final String TAG = "DownloadView";
    public Paint backgroundPaint;   // 背景圆环画笔
    public Paint progressPaint;     // 进度圆环画笔
    public Paint textPaint;         // 文字画笔

    public float maxProgress = 100;     // 最大进度
    public float progress = 0;          // 当前进度

    public int progressBackgroundColor; // 背景颜色
    public int progressColor;           // 进度颜色
    public float circleWidth;           // 圆环宽度

    public ValueAnimator progressAnimator; // 进度动画
    public Context context;

    public DownloadView(Context context) {
        this(context, null);
        initAttributes(context, null);
        initPaints();
    }

    public DownloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
        initPaints();
    }

    public DownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initPaints();
    }

    /**
     * Reads styleable index 1 for the background colour, 2 for the progress colour, 3 for the
     * maximum and 0 for the ring width. Without attrs, the maximum keeps its field value of 100
     * and only the colours and width get defaults.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        // 从布局文件中获取属性
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DownloadView);
            progressBackgroundColor = attributes.getColor(1, Color.GRAY);
            progressColor = attributes.getColor(2, Color.BLUE);
            maxProgress = attributes.getFloat(3, 100f);
            circleWidth = attributes.getDimension(0, 2f);
            attributes.recycle();
        } else {
            // 设置没有属性的默认值
            progressBackgroundColor = Color.GRAY;
            progressColor = Color.BLUE;
            circleWidth = 2f;
        }
    }

    /**
     * Must run after initAttributes, since it copies the colours and width into the paints; later
     * changes go through the setters.
     */
    public final void initPaints() {
        // 背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(progressBackgroundColor);
        backgroundPaint.setStrokeWidth(circleWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        // 进度画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(circleWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(progressColor);
        // Fixed at 12 px; no setter changes it.
        textPaint.setTextSize(12f);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Cancels a running animation first, otherwise its next update would overwrite the zero.
     */
    public void resetProgress() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        progress = 0;
        invalidate();
    }

    /**
     * Starts from the current progress, so a second call mid-animation continues from where the
     * first stopped; e.g. progress 40 with target 150 and max 100 animates from 40 to 100.
     */
    public void setProgressAnimated(float targetProgress, boolean animated) {
        if (!animated) {
            setProgress(targetProgress);
            return;
        }
        // 确保进度在有效范围内
        if (targetProgress < 0) {
            targetProgress = 0;
        }
        if (targetProgress > maxProgress) {
            targetProgress = maxProgress;
        }
        // 取消之前的动画
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // 创建进度动画
        progressAnimator = ValueAnimator.ofFloat(progress, targetProgress);
        progressAnimator.setDuration(500); // 动画时长 500ms
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate(); // 触发重绘
            }
        });
        progressAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算圆心和半径
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Example: 150×150 with circleWidth 2 gives radius 150 / 2 - 2 = 73. The centre uses
        // half the width and half the height, so the ring stays centred in a non-square view.
        float radius = Math.min(getWidth(), getHeight()) / 2 - circleWidth; // 减去圆环宽度

        // 绘制背景圆环
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // 绘制进度圆环
        if (progress > 0) {
            // Drawn only for positive progress; e.g. 25 of 100 sweeps 90°, starting at -90 (the
            // top) and going clockwise to the right-hand side.
            RectF oval = new RectF(
                    centerX - radius, centerY - radius,
                    centerX + radius, centerY + radius
            );

            // 计算扫过的角度 (从顶部开始，顺时针)
            float sweepAngle = (progress / maxProgress) * 360;
            canvas.drawArc(oval, -90, sweepAngle, false, progressPaint);
        }

        // 绘制中间的百分比文字
        String percentText = String.format("%.0f%%", (progress / maxProgress) * 100);
        // 获取文字的尺寸信息
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // 计算文字的基线位置 (将文字垂直居中)
        float textY = centerY + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        // The baseline offset centres the glyph box: e.g. ascent -11 and descent 3 give centerY +
        // 7 - 3, four pixels below the centre. %.0f rounds, so 33.6 shows as 34%.
        canvas.drawText(percentText, centerX, textY, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // AT_MOST (such as wrap_content) on a side gives that side 150 px; e.g. a wrap width with
        // an exact 400 height measures 150×400. Any other combination keeps the size
        // super.onMeasure chose.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(150, 150);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(150, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, 150);
        }
    }

    // Getter 和 Setter 方法
    public void setCircleWidth(float circleWidth) {
        // Applies the width to both ring paints; the radius in onDraw also shrinks by this amount.
        this.circleWidth = circleWidth;
        backgroundPaint.setStrokeWidth(circleWidth);
        progressPaint.setStrokeWidth(circleWidth);
        invalidate();
    }

    /**
     * Clamps to 0..maxProgress, e.g. 120 with max 100 becomes 100. It does not stop a running
     * animation, whose next frame replaces this value.
     */
    public void setProgress(float progress) {
        // 确保进度在有效范围内
        if (progress < 0) {
            progress = 0;
        } else if (progress > maxProgress) {
            progress = maxProgress;
        }
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Stores the maximum only; the current progress keeps its value, and later setProgress calls
     * clamp against the new maximum.
     */
    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
        backgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * Arc and text share this colour; the background ring keeps its own.
     */
    public void setProgressColor(int color) {
        this.progressColor = color;
        progressPaint.setColor(color);
        textPaint.setColor(color);
        invalidate();
    }
}
