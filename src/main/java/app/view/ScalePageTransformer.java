/*
 * Page transformer that scales pages linearly from 1.0 at center to MIN_SCALE at one page of
 * offset, and holds them at MIN_SCALE beyond that.
 */
package app.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.9f; // 最小缩放比例
    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1.0f) {
            // 不在可视范围内的页面
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1.0f) {
            // 在可视范围内的页面
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (1.0f - MIN_SCALE);
            // Position 0.5 gives 0.9 + 0.5 × 0.1 = 0.95; position 0 gives exactly 1.
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            // 不在可视范围内的页面
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
