/*
 * Counts a view as visible only when part of it is on screen and the center of that visible part
 * lies within the default display's size.
 */
package app.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public class ViewUtils {
    public static boolean isViewVisible(View view) {
        if (view == null) {
            return false;
        }
        Rect rect = new Rect();
        // Returns false when no part of the view is visible; otherwise rect holds the visible part
        // in global coordinates.
        if (view.getGlobalVisibleRect(rect)) {
            Point screenSize = new Point();
            ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(screenSize);
            // Center of the visible part: top 100 with height 50 gives 125.
            int centerY = (int) (rect.top + rect.height() * 0.5);
            int centerX = (int) (rect.left + rect.width() * 0.5);

            return ((centerY >= 0 && centerY <= screenSize.y) && (centerX >= 0 && centerX <= screenSize.x));
        }
        return false;
    }
}
