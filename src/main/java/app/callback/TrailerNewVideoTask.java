/*
 * Play callback that binds one TrailerNewActivity to one TrailerVideoBean; onPlay hands both to
 * the activity's static onLikeVideo, and onError passes this callback to
 * ListenerUtils.bindPlayCallback.
 */
package app.callback;

import cn.vellavio.flim.activity.TrailerNewActivity;
import cn.vellavio.flim.bean.TrailerVideoBean;

import player.ListenerUtils;
import player.PlayCallback;

public final class TrailerNewVideoTask implements PlayCallback {
    public final TrailerNewActivity activity;
    public final TrailerVideoBean video;

    public TrailerNewVideoTask(TrailerNewActivity activity, TrailerVideoBean video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public final void onPlay() {
        // Both values were fixed at construction, so each instance always acts on the same video.
        TrailerNewActivity.onLikeVideo(activity, video);
    }

    @Override
    public void onError() {
        ListenerUtils.bindPlayCallback(this);
    }
}
