/*
 * Builds linear GradientDrawables from hex color strings in a given direction.
 */
package app.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class GradientUtils {
    /**
     * Colors are parsed in array order with Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot read. The first entry becomes the start of
     * the gradient in the given orientation.
     */
    public static GradientDrawable createGradient(GradientDrawable.Orientation orientation,String[] colorResources) {
        // 创建渐变背景
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(orientation);
        int[] colors = new int[colorResources.length];
        for (int i = 0; i < colorResources.length; i++) {
            colors[i] = Color.parseColor(colorResources[i]);
        }
        gradientDrawable.setColors(colors);
        return gradientDrawable;
    }


    /**
     * Same as createGradient with BL_TR, so the first color sits at the bottom-left and the last
     * at the top-right.
     */
    public static GradientDrawable createBottomLeftGradient(String[] colorResources) {
        // 创建从左下到右上的渐变
        return createGradient(GradientDrawable.Orientation.BL_TR, colorResources);
    }
}
