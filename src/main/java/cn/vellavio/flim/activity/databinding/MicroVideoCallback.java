/*
 * Singleton playback listener that passes each callback on. The error, message and cancel
 * callbacks become CallbackDispatch notifications with this instance as the source, and onEvent
 * hands its arguments to MicroVideoShowActivity.forwardLog.
 */
package cn.vellavio.flim.activity.databinding;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

public final class MicroVideoCallback implements PlaybackListener {

    public static final MicroVideoCallback instance = new MicroVideoCallback();

    @Override
    public void onError() {
        CallbackDispatch.notifyStart(this);
    }

    @Override
    public final void onEvent(Object... ns) {
        MicroVideoShowActivity.forwardLog(ns);
    }

    @Override
    public void onMessage(String event) {
        CallbackDispatch.notifyFailure(this, event);
    }

    @Override
    public void onCancel() {
        CallbackDispatch.notifyStop(this);
    }
}
