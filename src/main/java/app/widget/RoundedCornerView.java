/*
 * Clips a frame and its children to a rounded rectangle. Each constructor installs an outline
 * provider that reads radius whenever the outline is rebuilt, and setRadius stores the new value
 * and asks for a rebuild.
 */
package app.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame whose background and children are clipped to rounded corners of setRadius pixels
 * (a radius of half the height gives a pill or a round dot).
 */
public class RoundedCornerView extends FrameLayout {

    public float radius;

    public RoundedCornerView(Context context) {
        super(context);
        init();
    }

    public RoundedCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedCornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline covers the view's current size, so it follows layout changes. A
                // radius of 0 gives square corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Without this, the outline keeps the old radius until something else rebuilds it.
        invalidateOutline();
        invalidate();
    }
}
