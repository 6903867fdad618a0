/*
 * Play callback for a VideoShowActivity whose onPlay calls the activity's static callStartPlayback
 * and whose onError passes this callback to ListenerUtils.bindPlayCallback.
 */
package app.callback;

import cn.vellavio.flim.activity.VideoShowActivity;

import player.ListenerUtils;
import player.PlayCallback;

public final class VideoShowTask implements PlayCallback {
    public final VideoShowActivity activity;

    public VideoShowTask(VideoShowActivity videoShowActivity) {
        this.activity = videoShowActivity;
    }

    @Override
    public final void onPlay() {
        VideoShowActivity.callStartPlayback(activity);
    }

    @Override
    public void onError() {
        ListenerUtils.bindPlayCallback(this);
    }
}
