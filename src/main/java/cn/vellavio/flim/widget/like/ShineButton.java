package cn.vellavio.flim.widget.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The like button: a shape that is grey-white when unchecked and red when checked. A tap toggles
 * it and tells the OnCheckStateChangeListener; setChecked changes it from code without telling
 * the listener, with a small pop when animated.
 */
public class ShineButton extends PorterShapeImageView {

    public interface OnCheckStateChangeListener {
        void onCheckedChanged(View view, boolean checked);
    }

    public int normalColor = Color.parseColor("#EEEEEE");
    public int checkedColor = Color.parseColor("#FF4444");
    public boolean checked;
    public OnCheckStateChangeListener listener;

    public ShineButton(Context context) {
        super(context);
        init();
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With no image the shape shows in the state colour.
        if (getDrawable() == null) {
            setImageDrawable(new ColorDrawable(Color.WHITE));
        }
        applyColor();
        super.setOnClickListener(v -> {
            setChecked(!checked, true);
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        });
    }

    public void setOnCheckStateChangeListener(OnCheckStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean anim) {
        this.checked = checked;
        applyColor();
        if (anim && checked) {
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(250).start();
        }
    }

    public final void applyColor() {
        setColorFilter(checked ? checkedColor : normalColor, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint, int width, int height) {
        // Without a shape drawable the whole view is the shape.
        if (shape == null) {
            canvas.drawRect(0, 0, width, height, paint);
            return;
        }
        super.drawShape(canvas, paint, width, height);
    }
}
