/*
 * Handles the reply to a rating submission by showing the reply's "message" field as a toast; the
 * stored activity is not read here.
 */
package cn.vellavio.flim.activity;

import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.MessageToast;

public class RatingCallback implements StringCallback {
    public final VideoShowActivity activity;


    public RatingCallback(VideoShowActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess(String json) {
        String message = JsonUtil.getJsonValue(json, "message").toString();
        MessageToast.showMessage(message);
    }
}
