/*
 * Blends two ARGB colours channel by channel and applies the result to a view's background or to
 * an image view's colour filter. It also builds random opaque colours. Both apply methods catch
 * any exception and print it.
 */
package app.util;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

public class ColorUtils {

    public static void applyBlendedBackground(float progress, Integer startColor, Integer endColor, View view) {
        Integer blendedColor = blendColors(progress, startColor,endColor);
        // Up to progress 0.2 the start colour is shown unchanged; above that the real blend is
        // used, so a progress of 0.25 jumps straight to a quarter of the way.
        try {
            // The blended ARGB int is applied directly, so every alpha value, including zero,
            // is kept as it is.
            view.setBackgroundColor(progress <= 0.2 ? startColor : blendedColor);
        }catch (Exception e){
            System.out.println("backgroundColor: "+progress+"  "+Integer.toHexString(blendedColor));
            e.printStackTrace();
        }
    }

    /**
     * Each 8-bit channel is start + (int)((end - start) * ratio), truncated toward zero. Example:
     * red going from 0x00 to 0xFF at ratio 0.5 gives 0 + (int)127.5 = 127.
     */
    public static Integer blendColors(float ratio, Integer startColor,Integer endColor) {
        // The mask after the shift drops the sign bits, because an alpha above 0x7F makes the int
        // negative.
        int a1 = (startColor >> 24) & 0xff;
        int r1 = (startColor >> 16) & 0xff;
        int g1 = (startColor >> 8) & 0xff;
        int b1 = startColor & 0xff;

        int a2 = (endColor >> 24) & 0xff;
        int r2 = (endColor >> 16) & 0xff;
        int g2 = (endColor >> 8) & 0xff;
        int b2 = endColor & 0xff;

        // 计算混合颜色
        int a = a1 + (int) ((a2 - a1) * ratio);
        int r = r1 + (int) ((r2 - r1) * ratio);
        int g = g1 + (int) ((g2 - g1) * ratio);
        int b = b1 + (int) ((b2 - b1) * ratio);

        return (a << 24 | r << 16 | g << 8 | b);
    }

    /**
     * 随机生成颜色
     */
    public static int randomColor() {
        try {
            // Each channel falls in 0..254 because the cast truncates. Values below 16 are
            // zero-padded, so parseColor always gets # plus six hex digits.
            int r = (int)(Math.random() * 255);
            int g = (int)(Math.random() * 255);
            int b = (int)(Math.random() * 255);
            String hexR = r < 16 ? "0" +  Integer.toHexString(r) : Integer.toHexString(r);
            String hexG = g < 16 ? "0" +  Integer.toHexString(g) : Integer.toHexString(g);
            String hexB = b < 16 ? "0" +  Integer.toHexString(b) : Integer.toHexString(b);
            String hexColor = "#"+hexR+hexG+hexB;
            return Color.parseColor(hexColor);
        }catch (Exception e){
            // Returns 0, which is transparent black, if parsing throws.
            return 0;
        }
    }

    public static void applyBlendedColorFilter(float progress, Integer startColor, Integer endColor, ImageView view) {
        try {
            Integer blendedColor = blendColors(progress, startColor,endColor);
            view.setColorFilter(blendedColor);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
