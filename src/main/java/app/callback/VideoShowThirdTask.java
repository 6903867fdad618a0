/*
 * Play callback for a VideoShowActivity whose onPlay calls the activity's static
 * callUpdatePurchaseUi and whose onError passes this callback to ListenerUtils.bindPlayCallback,
 * keeping it registered.
 */
package app.callback;

import cn.vellavio.flim.activity.VideoShowActivity;

import player.ListenerUtils;
import player.PlayCallback;

public final class VideoShowThirdTask implements PlayCallback {
    public final VideoShowActivity activity;

    public VideoShowThirdTask(VideoShowActivity videoShowActivity) {
        this.activity = videoShowActivity;
    }

    @Override
    public final void onPlay() {
        VideoShowActivity.callUpdatePurchaseUi(activity);
    }

    @Override
    public void onError() {
        ListenerUtils.bindPlayCallback(this);
    }
}
