/*
 * Play callback that binds one TrailerActivity to one View; onPlay passes both to the activity's
 * static hideThumbnailFor, and onError passes this callback to ListenerUtils.bindPlayCallback.
 */
package app.callback;

import android.view.View;

import cn.vellavio.flim.activity.TrailerActivity;

import player.ListenerUtils;
import player.PlayCallback;

public final class TrailerViewTask implements PlayCallback {
    public final TrailerActivity activity;
    public final View view;

    public TrailerViewTask(TrailerActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onPlay() {
        TrailerActivity.hideThumbnailFor(activity, view);
    }

    @Override
    public void onError() {
        ListenerUtils.bindPlayCallback(this);
    }
}
