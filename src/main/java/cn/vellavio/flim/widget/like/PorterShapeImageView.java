/*
 * An image view in the PorterImageView family whose shape comes from a Drawable, given either by
 * the first attribute of the PorterImageView styleable or by setShape. drawShape paints that shape
 * onto the canvas it receives. A BitmapDrawable whose size differs from the view is scaled
 * uniformly to fit inside and is centred through computeFitMatrix; any other drawable is stretched
 * to the full view bounds.
 */
package cn.vellavio.flim.widget.like;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.vellavio.flim.R;

public class PorterShapeImageView extends PorterImageView {
    public Drawable shape;
    public Matrix drawMatrix;
    public Matrix fitMatrix;

    public PorterShapeImageView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public PorterShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public PorterShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Without attrs the shape stays null until setShape is called, and until then drawShape draws
     * nothing. drawMatrix is created in every case because computeFitMatrix reuses it.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PorterImageView, defStyle, 0);

            shape = a.getDrawable(0);

            a.recycle();
        }

        drawMatrix = new Matrix();
    }

    /**
     * Uniform fit-inside scaling. For example, a 100x100 shape in a 200x100 view takes the first
     * branch because 200*100 > 100*100, which gives scale 1 and dx (200-100)*0.5+0.5 = 50, so the
     * shape is centred horizontally. fitMatrix stays null when the intrinsic size is unknown or
     * already equals the target.
     */
    public final void computeFitMatrix(int desWidth, int desHeight) {
        fitMatrix = null;

        int srcWidth = shape.getIntrinsicWidth();
        int srcHeight = shape.getIntrinsicHeight();
        if (srcWidth <= 0 || srcHeight <= 0 || (desWidth == srcWidth && desHeight == srcHeight)) {
            return;
        }

        shape.setBounds(0, 0, srcWidth, srcHeight);

        float scale = 1;
        int dx = 0, dy = 0;
        if (desWidth * srcHeight > desHeight * srcWidth) {
            scale = (float) desHeight / (float) srcHeight;
            dx = (int) ((desWidth - srcWidth * scale) * 0.5f + 0.5f);
        } else {
            scale = (float) desWidth / (float) srcWidth;
            dy = (int) ((desHeight - srcHeight * scale) * 0.5f + 0.5f);
        }
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate(dx, dy);
        // fitMatrix refers to the same object as drawMatrix, and its null check in drawShape is
        // what selects the fitted path.
        fitMatrix = drawMatrix;
    }

    /**
     * 设置形状
     */
    public void setShape(Drawable shape) {
        this.shape = shape;
        invalidate();
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint, int width, int height) {
        if (shape != null) {
            if (shape instanceof BitmapDrawable) {
                computeFitMatrix(getWidth(), getHeight());
                if (fitMatrix != null) {
                    // Restoring to the saved count undoes the concat, so later drawing on this
                    // canvas is not scaled.
                    int saveCount = canvas.getSaveCount();
                    // 保存
                    canvas.save();

                    canvas.concat(drawMatrix);

                    shape.draw(canvas);

                    // 恢复画布
                    canvas.restoreToCount(saveCount);
                    return;
                }
            }

            // Drawable就是将图片包装成一个Drawable对象；其中的
            //setBounds(Rect rect)方法是设置Drawable对象在画布中所占区域；
            shape.setBounds(0, 0, getWidth(), getHeight());
            shape.draw(canvas);
        }
    }
}
