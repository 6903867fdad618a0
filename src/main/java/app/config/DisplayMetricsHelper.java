/*
 * saveMetrics copies density, densityDpi and scaledDensity into static fields. applyToResources
 * and applyToContext later write those three values back onto the display metrics of other
 * resources.
 */
package app.config;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Keeps one set of display metrics and puts them back on resources whose density was changed
 * since (AutoSize converts the density of the resources it is given).
 */
public class DisplayMetricsHelper {

    public static float savedDensity;
    public static int savedDensityDpi;
    public static float savedScaledDensity;

    /**
     * Records whatever the context's metrics hold at the moment of the call, so a later call
     * overwrites the saved values.
     */
    public static void saveMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        savedDensity = metrics.density;
        savedDensityDpi = metrics.densityDpi;
        savedScaledDensity = metrics.scaledDensity;
    }

    /** Does nothing until metrics have been saved. */
    public static void applyToResources(Resources resources) {
        // A density of 0 means saveMetrics has not run yet, so no resources get zeroed metrics.
        if (savedDensity == 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = savedDensity;
        metrics.densityDpi = savedDensityDpi;
        metrics.scaledDensity = savedScaledDensity;
    }

    public static void applyToContext(Context context) {
        applyToResources(context.getResources());
    }
}
