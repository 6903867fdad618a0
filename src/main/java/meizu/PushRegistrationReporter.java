/*
 * Saves the latest Meizu registration in private shared preferences and logs it. Each call
 * overwrites the previous values, and apply writes them without blocking the caller.
 */
package meizu;

import android.content.Context;

import app.util.Logger2;

/**
 * Keeps the last Meizu registration: the push id, the app it was issued for, the path it arrived
 * by and when.
 */
public class PushRegistrationReporter {
    private static final String PREFS = "meizu_push_state";

    public static void report(Context context, String appId, String appKey, String pushId, String source) {
        // One timestamp feeds both the stored value and the log line, so the two always agree.
        long now = System.currentTimeMillis();
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("app_id", appId)
                .putString("push_id", pushId)
                .putString("source", source)
                .putLong("registered_at", now)
                .apply();
        Logger2.log("Meizu push registered via " + source + " at " + now);
    }
}
