/*
 * Forwards playback-listener events for a VipActivity: result arrays from onEvent go to the
 * activity's static dispatchPayResult, while onMessage, onCancel and onError pass this listener on
 * to the matching CallbackDispatch notify methods.
 */
package app.callback;

import cn.vellavio.flim.activity.VipActivity;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

public final class VipActivityCallback implements PlaybackListener {
    public final VipActivity activity;

    public VipActivityCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        CallbackDispatch.notifyFailure(this, message);
    }

    @Override
    public final void onEvent(Object[] result) {
        // The result array is handed over as received, with no checks on its length or contents.
        VipActivity.dispatchPayResult(activity, result);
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
