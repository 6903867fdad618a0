/*
 * Checks a single runtime permission and requests it through ActivityCompat.
 */
package cn.vellavio.flim.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    // 权限检测方法
    public static Boolean getCheck(Context context, String permissions) {
        return ContextCompat.checkSelfPermission(context, permissions) == PackageManager.PERMISSION_GRANTED;
    }

    // 请求权限
    public static void getRequest(Context context, String permissions, int code) {
        // Both branches make the same request, so the rationale result does not change behavior.
        // context must be an Activity, or the cast throws ClassCastException.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permissions)) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permissions}, code);
        } else {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permissions}, code);
        }
    }
}
