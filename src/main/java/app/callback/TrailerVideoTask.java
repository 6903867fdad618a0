/*
 * Play callback that binds one TrailerActivity to one TrailerVideoBean; onPlay hands both to the
 * activity's static subscribeFor, and onError passes this callback to
 * ListenerUtils.bindPlayCallback.
 */
package app.callback;

import cn.vellavio.flim.activity.TrailerActivity;
import cn.vellavio.flim.bean.TrailerVideoBean;

import player.ListenerUtils;
import player.PlayCallback;

public final class TrailerVideoTask implements PlayCallback {
    public final TrailerActivity activity;
    public final TrailerVideoBean video;

    public TrailerVideoTask(TrailerActivity activity, TrailerVideoBean video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public final void onPlay() {
        // Both arguments come from the final fields set in the constructor.
        TrailerActivity.subscribeFor(activity, video);
    }

    @Override
    public void onError() {
        ListenerUtils.bindPlayCallback(this);
    }
}
