/*
 * Keeps one boolean, opened, and redraws whenever it changes; a click listener set in init flips
 * it through setOpened. onMeasure asks for 44 by 24 dp unless the parent's spec decides otherwise.
 * onDraw paints a pill-shaped track whose radius is half the height, with a white knob inside one
 * end.
 */
package cn.vellavio.flim.view.costum_switch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round knob, on the right and coloured when opened.
 * A tap toggles it.
 */
public class SwitchView extends View {

    public boolean opened;
    public int onColor = Color.parseColor("#FFC20E");
    public int offColor = Color.parseColor("#CCCCCC");
    /**
     * The paint and rect are reused on every draw instead of being allocated in onDraw.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF track = new RectF();

    public SwitchView(Context context) {
        super(context);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(v -> setOpened(!opened));
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Notifies no one; only the look changes.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 3 this asks for 132 by 72 px; an EXACTLY spec replaces that with the parent's
        // size, and AT_MOST caps it.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float width = getWidth();
        float radius = height / 2;
        track.set(0, 0, width, height);
        paint.setColor(opened ? onColor : offColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // With width 132 and height 72 the radius is 36, so the knob centre sits at x 96 when
        // opened and 36 when closed, with a knob radius of 28.8.
        float knobX = opened ? width - radius : radius;
        canvas.drawCircle(knobX, radius, radius * 0.8f, paint);
    }
}
