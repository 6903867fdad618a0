package cn.vellavio.flim.widget.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image only inside a shape: a subclass paints the shape in
 * drawShape, and the image is drawn into it (everything outside the shape stays transparent).
 */
public abstract class PorterImageView extends AppCompatImageView {

    public Paint maskPaint;
    public Paint imagePaint;

    public PorterImageView(Context context) {
        super(context);
        initPaints();
    }

    public PorterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PorterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The image keeps only the pixels where the mask was painted.
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    /**
     * Paints the mask shape (any opaque pixels) in a width x height area.
     */
    public abstract void drawShape(Canvas canvas, Paint paint, int width, int height);

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        int saveCount = canvas.saveLayer(0, 0, width, height, null);
        drawShape(canvas, maskPaint, width, height);
        canvas.saveLayer(0, 0, width, height, imagePaint);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
