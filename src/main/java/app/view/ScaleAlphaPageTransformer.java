/*
 * ViewPager transformer that shrinks pages and fades them as they move away from center. Pages
 * more than one page away sit at MIN_SCALE and MIN_ALPHA.
 */
package app.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleAlphaPageTransformer implements ViewPager.PageTransformer {
    public static float MIN_SCALE = 0.8f;
    public static float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // 不在可视范围内的页面
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            // 根据偏移计算透明度所用的比例
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Both branches give 1 - 0.2 × |position|, so position ±0.5 scales to 0.9 and ±1
            // scales to 0.8. The fixed 0.2 matches MIN_SCALE only while MIN_SCALE is 0.8.
            if (position < 0) { // 从左到中间的页面
                // 缩小
                float scaleFactor = 1 + (position * 0.2f);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            } else { // 从右到中间的页面
                // 缩小
                float scaleFactor = 1 - (position * 0.2f);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            }
            // 确定透明度，两边的透明度变小
            float alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA);
            // Because scale is clamped at MIN_SCALE, alpha falls from 1 at center to MIN_ALPHA by
            // |position| 0.2. Position 0.1 gives scale 0.9 and alpha 0.5 + 0.5 × 0.5 = 0.75.
            page.setAlpha(alpha);
        }
    }
}
