/*
 * Page transformer that shrinks and fades pages as they leave center, pivoting on the edge that
 * faces the center page.
 */
package app.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    public final float minScale = 0.9f; // 缩小到90%
    public final float offsetRatio = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // 计算缩放和透明度的值
        float scale = 1 + (position < 0 ? 0.100000024f : -0.100000024f) * position;
        // Both values are 1 minus a factor times |position|. Position ±0.5 gives scale about 0.95
        // and alpha 0.75.
        float alpha = 1 + (position < 0 ? 0.5f : -0.5f) * position;

        // 负偏移时，以右侧为轴心缩小
        if (position < 0) {
            // Pivoting on the right edge for left-side pages and the left edge for right-side
            // pages, at a third of the height, keeps the edge nearest the center in place.
            page.setPivotX(page.getWidth());
            page.setPivotY(page.getHeight()/3);
        } else {
            // 正偏移时，以左侧为轴心缩小
            page.setPivotX(0);
            page.setPivotY(page.getHeight()/3);
        }

        // 应用缩放和透明度
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Past |position| 2 the raw alpha is negative, and abs turns it positive again: position 3
        // gives 0.5.
        page.setAlpha(Math.abs(alpha));
    }
}
