/*
 * An Android Drawable that paints a filled rounded rectangle with one line of text centred in it.
 * The rect field is the shared geometry: setSize and setBounds both overwrite it, and draw reads
 * it. The setters store the value, update the matching Paint where there is one, and call
 * invalidateSelf so the host redraws.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import cn.vellavio.flim.application.App;

public class RoundTextDrawable extends Drawable {

    /**
     * Writing these public fields directly leaves the Paints unchanged, so colours and sizes take
     * effect only through the setters.
     */
    public int backgroundColor = 0xFF0000FF, textColor = 0xFFFFFFFF;

    public float cornerRadius = 10f, textSize = 40f;

    public Paint backgroundPaint, textPaint;

    public RectF rect;

    public String text = "Hello";
    public int width = 120, height = 50;


    public RoundTextDrawable() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        // The typeface is read from the application instance, so that instance must exist before
        // this constructor runs.
        textPaint.setTypeface(App.getInstance().typeface);
        rect = new RectF(0, 0, width, height);
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        backgroundPaint.setColor(color);
        invalidateSelf();
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidateSelf();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        rect.set(0, 0, width, height);
        invalidateSelf();
    }

    public void setText(String text) {
        this.text = text;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // 绘制背景
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint);

        // 计算文字位置
        float x = rect.centerX();
        // ascent is negative. With ascent -30 and descent 8 in a 50-high rect: 25 - (-22)/2 - 8 =
        // 28. Without the final descent term the baseline would be 36.
        float y = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2 - textPaint.descent();
        canvas.drawText(text, x, y, textPaint);
    }

    public void setTextColor(int color) {
        this.textColor = color;
        textPaint.setColor(color);
        invalidateSelf();
    }

    public void setTextSize(float size) {
        this.textSize = size;
        textPaint.setTextSize(size);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        // Paint.setColor also sets alpha from the colour, so a later setBackgroundColor or
        // setTextColor replaces the alpha set here.
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        backgroundPaint.setColorFilter(cf);
        textPaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // The bounds replace the rect from setSize, so whichever of the two is called last sets
        // the area that is drawn.
        rect.set(left, top, right, bottom);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
