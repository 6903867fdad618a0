/*
 * Callbacks for an event being tracked, sent or failed, each given the event's id and name.
 */
package app.bridge2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventTrackListener {
    void onEventTracked(long id, @NonNull String event, @Nullable JSONObject params);

    void onEventSent(long id, @NonNull String event);

    void onEventFailed(long id, @NonNull String event, @Nullable JSONObject params);
}
