package cn.vellavio.flim.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A linear layout that paints its own rounded background in mBackGroundColor with a soft shadow
 * in mShadowColor around it. Callers recolour it with setmBackGroundColor / setmShadowColor, for
 * example to mark the selected item of a list.
 */
public class ShadowLinerLayout extends LinearLayout {

    public int mBackGroundColor = Color.WHITE;
    public int mShadowColor = Color.parseColor("#1a000000");
    public float mRadius;
    public float mShadowRadius;
    public Paint paint;
    public RectF bounds = new RectF();

    public ShadowLinerLayout(Context context) {
        super(context);
        init();
    }

    public ShadowLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Layouts skip onDraw by default; the background is painted there.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 8 * density;
        mShadowRadius = 4 * density;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Shadow layers on shapes are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setmBackGroundColor(int color) {
        mBackGroundColor = color;
        invalidate();
    }

    public void setmShadowColor(int color) {
        mShadowColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shadow needs room inside the view's bounds, so the card is inset by its radius.
        bounds.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        paint.setColor(mBackGroundColor);
        paint.setShadowLayer(mShadowRadius, 0, mShadowRadius / 2, mShadowColor);
        canvas.drawRoundRect(bounds, mRadius, mRadius, paint);
        super.onDraw(canvas);
    }
}
