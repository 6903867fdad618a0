/*
 * Animates a color given as "#RRGGBB" strings by moving one channel at a time: red, then green,
 * then blue. Each channel takes a share of the fraction in proportion to its distance, and the
 * result comes back as a lowercase hex string. The current channel values persist in fields
 * between evaluate calls.
 */
package ui.color;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator {

    /**
     * The value -1 means not yet set. Each field is filled from the start color on the first
     * evaluate.
     */
    public int red, green, blue;

    public ColorEvaluator() {
        red = green = blue = -1;
    }

    public final String toHex(int i) {
        String hex = Integer.toHexString(i);
        return hex.length() == 1 ? "0" + hex : hex;
    }

    /**
     * Moves from toward to by range*progress minus sub, clamped at to. For from 0, to 10, range
     * 20, sub 10 and progress 0.75, it returns 0 + (15 - 10) = 5.
     */
    public final int interpolate(int from, int to, int range, int sub, float progress) {
        if (from > to) {
            int value = (int)(from - ((range * progress) - sub));
            if (value < to) {
                return to;
            } else {
                return value;
            }
        } else {
            int value = (int)(from + ((range * progress) - sub));
            if (value > to) {
                return to;
            } else {
                return value;
            }
        }
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        String from = (String) startValue;
        String to = (String) endValue;
        int startR = Integer.parseInt(from.substring(1, 3), 16);
        int startG = Integer.parseInt(from.substring(3, 5), 16);
        int startB = Integer.parseInt(from.substring(5, 7), 16);
        int endR = Integer.parseInt(to.substring(1, 3), 16);
        int endG = Integer.parseInt(to.substring(3, 5), 16);
        int endB = Integer.parseInt(to.substring(5, 7), 16);
        if (red == -1) {
            red = startR;
        }
        if (green == -1) {
            green = startG;
        }
        if (blue == -1) {
            blue = startB;
        }
        int rAbs = Math.abs(startR - endR);
        int gAbs = Math.abs(startG - endG);
        int bAbs = Math.abs(startB - endB);
        // For #000000 to #0a0a00, sum is 20. At fraction 0.25, red is 5 and green waits. At 0.75,
        // red clamps at 10 and green gets 15 - 10 = 5, giving #0a0500.
        int sum = rAbs + gAbs + bAbs;
        // Channels change one after another: red first, then green, then blue
        if (red != endR) {
            red = interpolate(startR, endR, sum, 0, fraction);
        }
        if (red == endR && green != endG) {
            green = interpolate(startG, endG, sum, rAbs, fraction);
        }
        if (red == endR && green == endG && blue != endB) {
            blue = interpolate(startB, endB, sum, rAbs + gAbs, fraction);
        }
        return "#" + toHex(red) + toHex(green) + toHex(blue);
    }
}
