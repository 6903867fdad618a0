/*
 * Static queries over PackageManager, system services, Build and one HTTP call, most of them
 * reading App.appContext. Each method fails soft: missing packages, services or headers give "",
 * 0, false or null instead of throwing, and the store and clipboard actions do nothing when
 * unavailable.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import app.network2.ApiClient;
import cn.vellavio.flim.application.App;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * Facts about this install and device: version, channel, network state, installed apps, maker.
 * Reads through App.appContext, so App.onCreate must have run.
 */
public class AppInfoUtil {

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        // Returns "" when the package lookup fails or no versionName is set.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        // Returns 0 when the lookup fails; the deprecated int field is read.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        try {
            // Flags 0 ask only for basic package data; a lookup failure returns null, which both
            // version getters handle.
            return App.appContext.getPackageManager().getPackageInfo(App.appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The distribution channel from the manifest meta-data APP_CHANNEL; "" when it is not set.
     */
    public static String getChannelName() {
        try {
            ApplicationInfo appInfo = App.appContext.getPackageManager()
                    .getApplicationInfo(App.appContext.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                Object channel = appInfo.metaData.get("APP_CHANNEL");
                if (channel != null) {
                    // String.valueOf also covers values that are not strings, e.g. a numeric
                    // meta-data value 1001 stored as an Integer returns "1001".
                    return String.valueOf(channel);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Any connected active network counts, Wi-Fi or mobile.
        return info != null && info.isConnected();
    }

    public static boolean isWifiEnabled() {
        // Read through the application context; this reports whether the Wi-Fi radio is on, not
        // whether it is connected.
        WifiManager wifiManager = (WifiManager) App.appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * True when the active network is a connected Wi-Fi network.
     */
    @SuppressWarnings("deprecation")
    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A connected mobile network gives false here but true in isNetworkAvailable.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Network time from the Date header of the API host, or null when it cannot be read. Blocks,
     * so callers run it off the main thread.
     */
    public static Date getNetworkDate() {
        HttpURLConnection connection = null;
        try {
            // The host at ApiClient.API_BASE_URL supplies the time through its Date header.
            connection = (HttpURLConnection) new URL(ApiClient.API_BASE_URL).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // HEAD fetches headers only; connecting and reading each give up after 5 seconds.
            connection.setRequestMethod("HEAD");
            connection.connect();
            // getDate is 0 when the response has no Date header, and that case returns null.
            long date = connection.getDate();
            return date > 0 ? new Date(date) : null;
        } catch (Exception e) {
            // Timeouts, bad URLs and I/O errors all end here with null.
            return null;
        } finally {
            if (connection != null) {
                // Disconnect runs on success and on failure alike.
                connection.disconnect();
            }
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or empty package name is reported as not installed, without a lookup.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the store page of appPackage, in marketPackage's store when that app is installed,
     * otherwise in whichever store handles market links.
     */
    public static void openMarket(Context context, String appPackage, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        // Targets the given store only when it is installed and is not this app itself; otherwise
        // the system picks a handler for the market link.
        if (isAppInstalled(context, marketPackage) && !TextUtils.equals(marketPackage, context.getPackageName())) {
            intent.setPackage(marketPackage);
        }
        // Needed so that a non-Activity context can start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // When no app handles market links, startActivity throws; the exception is printed and
            // nothing opens.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip label is "text"; a missing clipboard service leaves the clipboard
            // unchanged.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static boolean isVivo() {
        // Exact case-insensitive match on the manufacturer, unlike the substring checks in
        // DeviceTypeUtil.getVendor.
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHonor() {
        // Matches when either the manufacturer or the brand is honor.
        return "honor".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
