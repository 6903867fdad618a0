/*
 * Inflates the water_header_item layout into itself and keeps references to its four child views,
 * which MyWaterDropHeader shows, hides and rotates.
 */
package cn.vellavio.flim.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.vellavio.flim.R;

public class WaterDropHeaderView extends RelativeLayout {

    public View rotationView;
    public View waterProgress;
    public View progressBox;
    public View finishView;

    public WaterDropHeaderView(Context context) {
        super(context);
        inflateLayout();
    }

    /**
     * Every constructor calls this after super, so the fields are set before any caller reads
     * them.
     */
    public final void inflateLayout() {
        // attachToRoot true places the layout's contents under this RelativeLayout, which is what
        // lets bindViews find them.
        LayoutInflater.from(getContext()).inflate(R.layout.water_header_item, this, true);
        bindViews();
    }

    /**
     * Must follow the inflate: before it, findViewById finds none of these ids and returns null.
     */
    public final void bindViews() {
        rotationView = findViewById(R.id.rotationIv);
        waterProgress = findViewById(R.id.waterPr);
        progressBox = findViewById(R.id.prBox);
        finishView = findViewById(R.id.finishTv);
    }

    public WaterDropHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public WaterDropHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }
}
