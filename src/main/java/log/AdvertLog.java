package log;

import android.util.Log;

/**
 * Debug log of the advert pages, written under one tag.
 */
public class AdvertLog {
    public static final String TAG = "AdvertLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
