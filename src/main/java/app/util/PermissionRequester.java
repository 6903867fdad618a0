/*
 * After a permission is refused, shows a long toast and opens the system settings page for this
 * app, where the user can grant it. showDeniedTip does the same.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

/**
 * Tips shown after a runtime permission was refused: the user is told the feature needs it and
 * is taken to the app's settings page, where it can be granted.
 */
public class PermissionRequester {
    public static void showPermissionDeniedTip(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, "权限被拒绝，请在设置中开启相关权限", Toast.LENGTH_LONG).show();
        // The package URI names this app, so settings opens its own details page rather than the
        // app list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void showDeniedTip(Activity activity) {
        showPermissionDeniedTip(activity);
    }
}
