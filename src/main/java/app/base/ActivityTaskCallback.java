/*
 * Connects a BaseActivity to PlaybackListener. Events are routed to
 * BaseActivity.dispatchNetworkEvent for the held activity. The message, cancel and error callbacks
 * each hand this instance to CallbackDispatch.
 */
package app.base;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

import cn.vellavio.flim.base.BaseActivity;

public final class ActivityTaskCallback implements PlaybackListener {
    public final BaseActivity activity;

    public ActivityTaskCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onMessage(String msg) {
        CallbackDispatch.notifyFailure(this, msg);
    }

    @Override
    public final void onEvent(Object[] objArr) {
        // The argument array reaches the static dispatcher unchanged, paired with the activity
        // given to the constructor.
        BaseActivity.dispatchNetworkEvent(this.activity, objArr);
    }

    @Override
    public void onCancel() {
        CallbackDispatch.notifyStop(this);
    }

    @Override
    public void onError() {
        CallbackDispatch.notifyStart(this);
    }

}
