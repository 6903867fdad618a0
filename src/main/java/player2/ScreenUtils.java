/*
 * Static helpers for screen and view geometry. Screen width and height come from the default
 * display's metrics. The navigation bar height is read from the system's Android dimension
 * resource. The left and right tests check an x position against the midpoint of the screen or of
 * a view's measured width.
 */
package player2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtils {
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no resource with that name, type and package exists.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);

        return height;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * The width is halved with integer division and the comparison is strict, so the midpoint
     * belongs to neither half. With width 1080 the midpoint is 540, and posX 540 is neither left
     * nor right.
     */
    public static boolean isInLeftHalf(Context context, int posX){
        return posX < getScreenWidth(context)/2;
    }

    /**
     * getMeasuredWidth is 0 until the view has been measured, so before that no non-negative
     * position counts as left.
     */
    public static boolean isInLeftHalf(View view, int posX){
        return posX < view.getMeasuredWidth() /2;
    }

    /**
     * The right-half test mirrors the left one: for width 1080, positions 541 and above count as
     * right.
     */
    public static boolean isInRightHalf(Context context, int posX){
        return posX > getScreenWidth(context) / 2;
    }

    public static boolean isInRightHalf(View view, int posX){
        return posX > view.getMeasuredWidth() / 2;
    }
}
