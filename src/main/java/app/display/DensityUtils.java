/*
 * Turns dp lengths into whole pixels by multiplying by the display density and rounding, e.g. 16
 * dp at density 2.75 gives 44 px, and 1 dp at 1.5 gives 2 px because Math.round rounds halves up.
 */
package app.display;

import android.content.Context;
import android.content.res.Resources;

import cn.vellavio.flim.application.App;

/**
 * dp to pixel conversion, rounded to the nearest pixel. Without a context it uses the app's
 * display metrics (which AutoSize adjusts), falling back to the system ones before App starts.
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        Resources res = App.appContext != null ? App.appContext.getResources() : Resources.getSystem();
        return Math.round(dp * res.getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
