/*
 * Two steps share private preferences: recordSource stores the arrival path, and
 * reportRegistration stamps the time and logs it together with that path.
 */
package xiaomi;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.Logger2;

/**
 * Keeps the state of the Mi push registration: through which path the registration id arrived,
 * and when it was last reported.
 */
public class PushStateManager {
    private static final String PREFS = "mi_push_state";

    public static void recordSource(Context context, String source) {
        prefs(context).edit().putString("source", source).apply();
    }

    public static void reportRegistration(Context context) {
        SharedPreferences prefs = prefs(context);
        long now = System.currentTimeMillis();
        prefs.edit().putLong("registered_at", now).apply();
        // Reads source back from the same preferences, so calling recordSource first is what puts
        // the path into this log line.
        Logger2.log("Mi push registered via " + prefs.getString("source", "") + " at " + now);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
