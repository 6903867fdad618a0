/*
 * Connects a BaseActivity2 to PlaybackListener. Events go to BaseActivity2.dispatchNetworkEvent
 * for the held activity. The message, cancel and error callbacks each pass this instance to
 * CallbackDispatch.
 */
package app.base;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

import cn.vellavio.flim.base.BaseActivity2;

public final class Activity2TaskCallback implements PlaybackListener {
    public final BaseActivity2 activity;

    public Activity2TaskCallback(BaseActivity2 baseActivity2) {
        this.activity = baseActivity2;
    }

    @Override
    public void onMessage(String msg) {
        CallbackDispatch.notifyFailure(this, msg);
    }

    @Override
    public final void onEvent(Object[] objArr) {
        // The event argument array is handed on unchanged, together with the activity stored at
        // construction.
        BaseActivity2.dispatchNetworkEvent(this.activity, objArr);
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
