package app.callback;

import android.view.View;

import cn.vellavio.flim.activity.TrailerNewActivity;

import player.ListenerUtils;
import player.PlayCallback;

/**
 * Holds one TrailerNewActivity and view pair; onPlay passes both to the activity's static
 * hideThumbs.
 */
public final class TrailerNewViewTask implements PlayCallback {
    public final TrailerNewActivity activity;
    public final View view;

    public TrailerNewViewTask(TrailerNewActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onPlay() {
        TrailerNewActivity.hideThumbs(activity, view);
    }

    @Override
    public void onError() {
        ListenerUtils.bindPlayCallback(this);
    }
}
