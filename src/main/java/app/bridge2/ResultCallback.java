/*
 * A success carries optional JSON, and an error carries an optional message string.
 */
package app.bridge2;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 给api调用方回调的接口
 */
public interface ResultCallback {
    void onSuccess(@Nullable JSONObject result);

    void onError(@Nullable String info);
}
