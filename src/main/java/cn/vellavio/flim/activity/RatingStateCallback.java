/*
 * Handles the reply to the rating-state check: the rating panel slides in only when the reply's
 * "result" is false and the screen is in landscape, so nothing appears in portrait.
 */
package cn.vellavio.flim.activity;

import android.content.res.Configuration;

import cn.vallatec.player.view.MarkView;

import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.Logger2;

public class RatingStateCallback implements StringCallback {
    public final VideoShowActivity activity;
    public final MarkView markView;


    public RatingStateCallback(VideoShowActivity activity, MarkView markView) {
        this.activity = activity;
        this.markView = markView;

    }

    @Override
    public void onSuccess(String json) {
        Logger2.log("mAliyunVodPlayerView--" + json);
        try {
            // If reading, casting or unboxing "result" throws, the exception is caught and printed
            // and the panel stays hidden.
            boolean ok = (Boolean) JsonUtil.getJsonValue(json, "result");
            if (!ok) {
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    markView.showWithAnimation();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
