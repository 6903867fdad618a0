/*
 * Image view that draws its drawable clipped to a circle, with a solid ring and a fainter second
 * ring around it, and can pulse both. onMeasure fixes the image size, radius and centre offsets.
 * onDraw turns the drawable into a bitmap shader scaled into that box and draws three circles
 * around one centre. The breathing animator only writes innerScale and outerScale and redraws, so
 * the image shrinks while the faint ring grows. Attach and detach restart and cancel the animator.
 */
package cn.vellavio.flim.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import cn.vellavio.flim.R;

public class LiveRoundImageView extends AppCompatImageView {

    public int ringColor;
    public int ringFadeColor;
    public float ringWidth;
    public Paint imagePaint;
    public Paint ringPaint;
    public Matrix shaderMatrix;
    public int imageSize, innerRadius, offsetX, offsetY;
    public boolean animStar;
    // 内圆缩放比例（动态）
    public float innerScale = 1.0f;
    // 外圈缩放比例（动态）
    public float outerScale = 1.0f;
    private ValueAnimator breathAnimator;

    public LiveRoundImageView(Context context) {
        this(context, null);
    }

    public LiveRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the ring colour, 0 the faded ring colour, 3 the ring width (8 px by default)
        // and 1 the animation flag. Reading the flag does not start the animation; only
        // setAnimStar(true) does.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LiveRoundImage);
        ringColor = array.getColor(2, Color.parseColor("#FFEB2C05"));
        ringFadeColor = array.getColor(0, Color.parseColor("#80EB2C05"));
        ringWidth = array.getDimension(3, 8);
        animStar = array.getBoolean(1, false);

        array.recycle();
        imagePaint = new Paint();
        ringPaint = new Paint();
        shaderMatrix = new Matrix();
        imagePaint.setAntiAlias(true);
        ringPaint.setAntiAlias(true);
    }

    /**
     * 绘制前进行位图处理
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's bitmap is used as it is. Any other drawable is drawn at its intrinsic
        // size, or at the image size when it has none.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // A drawable without an intrinsic size is drawn at imageSize, or at 1 px while imageSize
        // is still 0 before measurement, because createBitmap needs positive sizes.
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(imageSize, 1);
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(imageSize, 1);
        //初始化位图
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas); //将 drawable 内容画到画布中
        return bitmap;
    }

    /**
     * AT_MOST and UNSPECIFIED both return 56 dp plus top and bottom padding, ignoring the spec
     * size. EXACTLY returns the spec size, never less than 56 dp, and adds no padding.
     * measureWidth applies the same rules across the width.
     */
    public final int measureHeight(int measureSpec) {
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                return defaultHeight + getPaddingTop() + getPaddingBottom();
            case MeasureSpec.EXACTLY:
                return specSize < defaultHeight ? defaultHeight : specSize;
            case MeasureSpec.UNSPECIFIED:
                return defaultHeight + getPaddingTop() + getPaddingBottom();
            default:
                return 0;
        }
    }

    public final int measureWidth(int measureSpec) {
        int defaultWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                return defaultWidth + getPaddingLeft() + getPaddingRight();
            case MeasureSpec.EXACTLY:
                return specSize < defaultWidth ? defaultWidth : specSize;
            case MeasureSpec.UNSPECIFIED:
                return defaultWidth + getPaddingRight() + getPaddingLeft();
            default:
                return 0;
        }
    }

    public final void updateShader() {
        Bitmap bitmap = drawableToBitmap(getDrawable());
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Scales the shorter bitmap side to imageSize. Example: a 200×300 bitmap with imageSize
        // 150 gives a scale of 0.75, anchored inside the top-left padding and ring.
        float scale = imageSize * 1.0f / Math.min(bitmap.getWidth(), bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        // Moves the scaled bitmap's origin past the left and top padding plus the ring width, the
        // same corner the circle centres are measured from.
        shaderMatrix.postTranslate(getPaddingLeft() + ringWidth, getPaddingTop() + ringWidth);
        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        ((BitmapShader) shader).setLocalMatrix(shaderMatrix);
        imagePaint.setShader(shader);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        // Rebuilt on every draw, so a new drawable or size takes effect without further calls; a
        // drawable that is not a BitmapDrawable is drawn into a new bitmap each time.
        updateShader();

        // 1. 先绘制动态缩放的内圆（图片）
        float currentInnerRadius = innerRadius * innerScale;
        // On each axis the centre is ringWidth + padding + offset; e.g. 200×200 px with no padding
        // and ring 8 gives 8 + 92 = 100, the middle.
        canvas.drawCircle(
                ringWidth + getPaddingLeft() + offsetX,
                ringWidth + getPaddingTop() + offsetY,
                currentInnerRadius,
                imagePaint
        );
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        // A half-width stroke at radius innerRadius + ringWidth / 2 covers innerRadius + ringWidth
        // / 4 to innerRadius + 3 × ringWidth / 4, e.g. 63 to 67 for radius 61 and ring 8. This
        // ring never scales.
        ringPaint.setStrokeWidth(ringWidth / 2);


        canvas.drawCircle(ringWidth + getPaddingLeft() + offsetX,
                ringWidth + getPaddingTop() + offsetY,
                innerRadius + ringWidth / 2,
                ringPaint);

        // 3. 绘制第二个圆环（颜色渐淡的浅橙色动态/ 静态圆环 ）
        float currentRingRadius = innerRadius * outerScale; // 第二个圆环的动态半径
        ringPaint.setStrokeWidth(ringWidth / 2);

        ringPaint.setColor(ringFadeColor); // 浅橙色，与第一个圆环形成渐淡效果
        // At rest outerScale is 1 and this ring lies over the first; as outerScale reaches 1.2,
        // radius 61 with ring 8 moves it from 65 to 77.2.
        canvas.drawCircle(
                ringWidth + getPaddingLeft() + offsetX,
                ringWidth + getPaddingTop() + offsetY,
                currentRingRadius + ringWidth / 2,
                ringPaint
        );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Despite the names, imageWidth is the free height and imageHeight the free width, each
        // taken after padding and both rings; e.g. 200×200 px with no padding and ring 8 gives 184
        // for both.
        int imageWidth = (int) (measureHeight(heightMeasureSpec) - getPaddingTop() - getPaddingBottom() - 2 * ringWidth);
        int imageHeight = (int) (measureWidth(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() - 2 * ringWidth);
        // The smaller side wins, but only the height-limited branch uses half of it as the radius.
        // Equal sides or a narrower width fall to the else branch, which uses a third: e.g. 184
        // gives radius 61 and offsets 92.
        if (imageWidth < imageHeight) {
            imageSize = imageWidth;
            innerRadius = imageWidth / 2;
            offsetX = imageWidth / 2;
            offsetY = imageWidth / 2;
        } else {
            imageSize = imageHeight;
            innerRadius = imageHeight / 3;
            offsetX = imageHeight / 2;
            offsetY = imageHeight / 2;
        }
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    // 核心：启动呼吸动画
    public final void startBreathAnimation() {
        if (breathAnimator != null) {
            breathAnimator.cancel();
        }
        // 1. 定义缩放动画（1.0倍 → 0.8倍，循环）
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.8f);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.setDuration(800); // 动画时长（单位：毫秒，可调整）
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环

        // 2. 监听动画更新，驱动缩放（View刷新会触发onDraw，重绘圆形）
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 动画值范围：1.0 → 0.8
                float scale = (float) animation.getAnimatedValue();
                innerScale = scale;
                // Mirrors the inner scale around 1: 0.8 gives 1.2, so the image shrinks as the
                // faint ring grows.
                outerScale = 1.0f - scale + 1.0f;
                // 触发View重绘，更新缩放后的UI
                invalidate();
            }
        });
        // Each call cancels the previous animator and keeps the new one on the view.
        breathAnimator = scaleAnimator;
        scaleAnimator.start(); // 启动动画
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only an animator made by startBreathAnimation; cancel on detach leaves it not
        // started, so a view added to a window again pulses again.
        if (breathAnimator != null && !breathAnimator.isStarted()) {
            breathAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (breathAnimator != null) {
            breathAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 设置开启呼吸灯
     *
     * @param animStar
     */
    public void setAnimStar(boolean animStar) {
        this.animStar = animStar;

        // False only stores the flag; an animator that is already running keeps going.
        if (animStar) {
            startBreathAnimation();
        }
    }
}
