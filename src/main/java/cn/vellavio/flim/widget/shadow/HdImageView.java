/*
 * Gives an image view a drop shadow and rounded corners. It paints a transparent rounded rectangle
 * carrying a shadow layer behind the content, then clips the image to the same rounded shape
 * before normal drawing. Shadow values come from layout attributes or the setters, and each setter
 * rebuilds the paint's shadow layer and requests a redraw.
 */
package cn.vellavio.flim.widget.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.vellavio.flim.R;

public class HdImageView extends AppCompatImageView {

    public int shadowColor = 0;
    public int shadowRadius = 0;
    public int cornerRadius = 0;
    public int shadowDx = 0;
    public int shadowDy = 0;
    /**
     * Its fill colour is transparent, so only the shadow layer it carries shows up.
     */
    public Paint shadowPaint;
    public RectF bounds;
    /**
     * Cached rounded clip shape; null means the next draw must rebuild it from the current size.
     */
    public Path clipPath;

    public HdImageView(Context context) {
        super(context);
        initShadow();
    }

    /**
     * Attributes are read before initShadow so the paint is built from them; the one-argument
     * constructor leaves all values at 0.
     */
    public HdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initShadow();
    }

    public HdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initShadow();
    }

    public final void initShadow() {
        setWillNotDraw(false);
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.TRANSPARENT);
        // The platform drops the shadow layer when the radius is 0, so with the default radius no
        // shadow is painted.
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        bounds = new RectF();
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BulBul_Layout);
        // attribute indices within BulBul_Layout
        shadowColor = typedArray.getColor(1, Color.parseColor("#1a000000"));
        // getDimension returns pixels, and the int cast drops any fraction.
        shadowRadius = (int) typedArray.getDimension(4, 0);
        shadowDx = (int) typedArray.getDimension(2, 0);
        shadowDy = (int) typedArray.getDimension(3, 0);
        cornerRadius = (int) typedArray.getDimension(0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing the path forces the next draw to rebuild it at the new size.
        clipPath = null;
    }

    @Override
    public void draw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());

        // draw shadow
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);

        // The path is rebuilt at the first draw after each size change, so later cornerRadius
        // changes alone do not reshape it.
        if (clipPath == null) {
            clipPath = new Path();
            clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
        }
        canvas.clipPath(clipPath);
        // The image is drawn after the clip, so it is cut to the rounded shape while the shadow
        // painted before it is not.
        super.draw(canvas);
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        // setShadowLayer replaces the whole layer, so each setter passes all four current values,
        // not just the changed one.
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        invalidate();
    }

    public void setShadowDx(int shadowDx) {
        this.shadowDx = shadowDx;
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        invalidate();
    }

    public void setShadowDy(int shadowDy) {
        this.shadowDy = shadowDy;
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        invalidate();
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        invalidate();
    }
}
