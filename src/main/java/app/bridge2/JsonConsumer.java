/*
 * Deprecated callback that receives a single non-null JSON object.
 */
package app.bridge2;

import androidx.annotation.NonNull;

import org.json.JSONObject;

@Deprecated
public interface JsonConsumer {
    void accept(@NonNull JSONObject sessionId);
}
