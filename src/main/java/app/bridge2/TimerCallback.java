/*
 * Callbacks for a timer's result, for each tick with a long count, and for cancellation.
 */
package app.bridge2;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface TimerCallback {
    void onResult(@Nullable JSONObject result);

    void onTick(long ms);

    void onCancel();
}
