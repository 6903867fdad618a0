/*
 * Debug logging gated by the build type. Every method asks isDebug, which reads the debuggable
 * flag from the application info once and caches it in debug.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import cn.vellavio.flim.application.App;

/**
 * The app's log: android.util.Log under one tag, written only in a debuggable build.
 */
public class Logger2 {

    public static final String TAG = "flim";

    /** Null until isDebug first runs with the application context set. */
    public static Boolean debug;

    public static boolean isDebug() {
        if (debug == null) {
            Context context = App.appContext;
            if (context == null) {
                // Nothing is cached on this path, so calls made before the application context
                // exists log nothing, but a later call still reads the flag.
                return false;
            }
            debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debug;
    }

    public static void log(Object message) {
        if (isDebug()) {
            // String.valueOf turns a null message into "null".
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void info(Object message) {
        if (isDebug()) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void error(Object message) {
        if (isDebug()) {
            Log.e(TAG, String.valueOf(message));
        }
    }
}
