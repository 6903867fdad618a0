/*
 * Device and package queries that read through the application-wide App.appContext, so that
 * context must be set before any call. Package lookups catch a missing package and fall back to
 * null or 0. The network checks ask the system WiFi and connectivity services.
 */
package cn.vellavio.flim.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import cn.vellavio.flim.application.App;

public class MoreUtils {

    /**
     * Despite the method name, this returns the versionName string, or null when the package
     * lookup fails.
     */
    public static String packageName() {
        String versionCode = null;
        PackageManager manager = App.appContext.getPackageManager();
        try {
            versionCode = manager.getPackageInfo(App.appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns the integer versionCode, or 0 if the lookup fails.
     */
    public static int getVersionCode() {
        int versionCode = 0;
        PackageManager manager = App.appContext.getPackageManager();
        try {
            versionCode = manager.getPackageInfo(App.appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    @SuppressLint("StaticFieldLeak")
    public static boolean isWifiEnabled() {
        boolean isEnabled = false;
        WifiManager wifiManager = (WifiManager) App.appContext.getSystemService(Context.WIFI_SERVICE);
        // A missing WiFi service is reported as disabled.
        if (wifiManager != null) {
            isEnabled = wifiManager.isWifiEnabled();
        }
        return isEnabled;
    }

    public static boolean networkConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Any active network counts, whether or not it has finished connecting; cm is assumed
        // non-null.
        return activeNetwork != null;
    }
}
