/*
 * Estimates the physical diagonal of the default display in inches from its pixel size and dpi,
 * and treats 8 inches or more as a large screen.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.vellavio.flim.application.App;

public class ScreenUtils {

    public static boolean isLargeScreen(){
        Context context = App.appContext;
        // 获取屏幕尺寸
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // Example: 1600 x 2560 px at 320 dpi on both axes gives 5 x 8 inches, a diagonal of about
        // 9.43, so the screen counts as large.
        float x = (float)displayMetrics.widthPixels / displayMetrics.xdpi;
        float y = (float)displayMetrics.heightPixels / displayMetrics.ydpi;

        double screenInches = Math.sqrt(Math.pow(x, 2.0) + Math.pow(y, 2.0));

        Logger2.log("screenInches ------> "+screenInches);

        return screenInches >= 8.0;
    }
}
