package cn.vellavio.flim.dialog;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

/**
 * Stateless shared instance. onEvent forwards to VipPlusDialog.discard; the other callbacks
 * pass this object to CallbackDispatch.
 */
public final class ErrorFreeCallbackTwo implements PlaybackListener {
    public static final ErrorFreeCallbackTwo INSTANCE = new ErrorFreeCallbackTwo();

    @Override
    public void onMessage(String p1) {
        CallbackDispatch.notifyFailure(this, p1);
    }

    @Override
    public final void onEvent(Object[] a) {
        VipPlusDialog.discard(a);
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
