/*
 * Forwards playback-listener events for a ShareVipActivity: result arrays from onEvent go to the
 * activity's static callReloadData, while onMessage, onCancel and onError pass this listener on to
 * the matching CallbackDispatch notify methods.
 */
package app.callback;

import cn.vellavio.flim.activity.ShareVipActivity;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

public final class ShareVipCallback implements PlaybackListener {
    public final ShareVipActivity activity;

    public ShareVipCallback(ShareVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        CallbackDispatch.notifyFailure(this, message);
    }

    @Override
    public final void onEvent(Object[] result) {
        // The result array goes through unchanged, together with the activity captured at
        // construction.
        ShareVipActivity.callReloadData(activity, result);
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
