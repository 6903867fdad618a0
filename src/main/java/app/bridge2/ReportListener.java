/*
 * Callbacks for header, app event, settings, session and page reports. Every String argument
 * except picturePath is non-null. onSessionReport alone declares JSONException, which its callers
 * must handle.
 */
package app.bridge2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public interface ReportListener {
    void onHeader(boolean reason, @Nullable JSONObject id);

    void onAppEvent(@NonNull String reason, @NonNull String name, @NonNull String period);

    void onSettings(boolean reason, @NonNull JSONObject remote);

    void onSessionReport(boolean reason, @Nullable String picturePath, @NonNull String url,
                         @NonNull String cost, @NonNull String imageWidth, @NonNull String targetWidth,
                         @NonNull String targetHeight) throws JSONException;

    void onPageEvent(@NonNull String reason, @NonNull String name);
}
