// Stand-in for AutoSize's AutoSizeCompat (me.jessyan.autosize), which no registry serves: rewrites
// a Resources object's density so that the design width (or height) in dp fills the screen, as
// AutoSizeConfig sets it. Written from the app's callers.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /** Applies the global adaptation settings of AutoSizeConfig to these resources. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int[] screen = config.getScreenSize(metrics);
        float targetDensity = config.isBaseOnWidth()
                ? screen[0] * 1.0f / config.getDesignWidthInDp()
                : screen[1] * 1.0f / config.getDesignHeightInDp();
        if (targetDensity <= 0) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        float targetScaledDensity = config.isExcludeFontScale() ? targetDensity : targetDensity * fontScale;
        metrics.density = targetDensity;
        metrics.scaledDensity = targetScaledDensity;
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
    }
}
