package app.callback;

import android.view.View;

import cn.vellavio.flim.activity.TrailerNewActivity;

import player.ListenerUtils;
import player.PlayCallback;

/**
 * Holds one TrailerNewActivity and view pair; onPlay passes the view to the activity's
 * hideThumbAndLoading.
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
        activity.hideThumbAndLoading(view);
    }

    @Override
    public void onError() {
        ListenerUtils.bindPlayCallback(this);
    }
}
