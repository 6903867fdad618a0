/*
 * Blurs a bitmap cheaply: fastBlur shrinks it by SCALE, runs boxBlur three times in each direction
 * on the small pixel array, then scales the result back up to the source size. boxBlur keeps a
 * running sum over a sliding window, so each pass costs the same whatever the radius. clamp
 * repeats edge pixels past the borders, and index maps a line and a position to a row-major array
 * slot for either direction.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Software blur for cover backgrounds. The bitmap is shrunk first, blurred with three box-blur
 * passes (close to a Gaussian), and scaled back to the source size.
 */
public class BlurUtils {

    /**
     * Shrink factor. The blur radius is divided by it too, so the blur keeps its apparent size
     * after scaling back up.
     */
    private static final int SCALE = 8;

    /**
     * @param radius blur radius in pixels of the source bitmap; 0 or less returns a copy
     */
    public static Bitmap fastBlur(Context context, Bitmap source, int radius) {
        // At least 1 pixel each way, so a source smaller than SCALE still yields a valid bitmap.
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true)
                .copy(Bitmap.Config.ARGB_8888, true);
        // Example: radius 40 on an 800x600 source gives a 100x75 work bitmap and r = 5, an
        // 11-pixel window. Any radius under 8 gives r = 0.
        int r = Math.max(0, radius / SCALE);
        // With no radius left, only the shrinking and enlarging soften the image.
        if (r == 0) {
            return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        }
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass blurs rows from pixels into buffer, then columns from buffer back into pixels,
        // so after the loop the result is in pixels again.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, r, true);
            boxBlur(buffer, pixels, width, height, r, false);
        }
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, edges clamped.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, green = 0, blue = 0;
            // Primes the channel sums with the window centred on position 0. Clamped positions
            // repeat the edge pixel, so every window holds exactly window samples and dividing by
            // window gives the mean.
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xff; green += (p >> 8) & 0xff; blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] =
                        ((a / window) << 24) | ((red / window) << 16) | ((green / window) << 8) | (blue / window);
                // Slides the window one step after the output for i is written: it adds the pixel
                // entering at i + r + 1 and drops the one leaving at i - r.
                int add = in[index(line, clamp(i + r + 1, length), width, horizontal)];
                int sub = in[index(line, clamp(i - r, length), width, horizontal)];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                blue += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
