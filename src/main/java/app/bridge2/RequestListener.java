/*
 * Callbacks for a request starting, ending and failing, each given an optional JSON object.
 */
package app.bridge2;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface RequestListener {
    void onRequestStart(@Nullable JSONObject options);

    void onRequestEnd(@Nullable JSONObject result);

    void onRequestFail(@Nullable JSONObject error);
}
