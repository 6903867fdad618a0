// Stand-in for AutoSize's AutoSizeConfig (me.jessyan.autosize), which no registry serves: the
// global settings of the screen density adaptation (design size, base on width or height, device
// size, font scale). The design size comes from the manifest meta-data design_width_in_dp /
// design_height_in_dp when the application has them, else 360 x 640 dp. Written from the callers.
package me.jessyan.autosize;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class AutoSizeConfig {

    private static final String KEY_DESIGN_WIDTH = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT = "design_height_in_dp";

    private static volatile AutoSizeConfig sInstance;

    private boolean excludeFontScale;
    private boolean useDeviceSize = true;
    private boolean baseOnWidth = true;
    private int designWidthInDp = 360;
    private int designHeightInDp = 640;
    private Context context;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    /** With true, text keeps the adapted density and ignores the user's font size setting. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    /** With true, the screen size includes the status and navigation bars. */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

    /** With true, the density follows the screen width, else the screen height. */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    int getDesignWidthInDp() {
        ensureContext();
        return designWidthInDp;
    }

    int getDesignHeightInDp() {
        ensureContext();
        return designHeightInDp;
    }

    /** Screen width and height in pixels, as configured by useDeviceSize. */
    int[] getScreenSize(DisplayMetrics fallback) {
        ensureContext();
        if (useDeviceSize && context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                DisplayMetrics real = new DisplayMetrics();
                windowManager.getDefaultDisplay().getRealMetrics(real);
                if (real.widthPixels > 0 && real.heightPixels > 0) {
                    return new int[]{real.widthPixels, real.heightPixels};
                }
            }
        }
        return new int[]{fallback.widthPixels, fallback.heightPixels};
    }

    /** Finds the application once, and reads the design size from its manifest meta-data. */
    private void ensureContext() {
        // The stub finds the application lazily, on first use; AutoSize itself is set up by its
        // own content provider when the app starts, before any activity runs.
        if (context != null) {
            return;
        }
        Application application = currentApplication();
        if (application == null) {
            return;
        }
        context = application;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Without the meta-data the stub keeps 360 x 640 dp and goes on; AutoSize itself fails
            // its argument check and throws when the design size it needs is not set in the
            // manifest.
            if (metaData != null) {
                designWidthInDp = metaData.getInt(KEY_DESIGN_WIDTH, designWidthInDp);
                designHeightInDp = metaData.getInt(KEY_DESIGN_HEIGHT, designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The defaults stay.
        }
    }

    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
