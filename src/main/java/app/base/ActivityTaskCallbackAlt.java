/*
 * Connects a BaseActivity to PlaybackListener on the retry path. Events go to
 * BaseActivity.dispatchNetworkRetry for the held activity. The message, cancel and error callbacks
 * each forward this instance to CallbackDispatch.
 */
package app.base;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

import cn.vellavio.flim.base.BaseActivity;

public final class ActivityTaskCallbackAlt implements PlaybackListener {
    public final BaseActivity activity;

    public ActivityTaskCallbackAlt(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onMessage(String msg) {
        CallbackDispatch.notifyFailure(this, msg);
    }

    @Override
    public final void onEvent(Object[] objArr) {
        // The argument array is forwarded as received, together with the activity captured at
        // construction.
        BaseActivity.dispatchNetworkRetry(this.activity, objArr);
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
