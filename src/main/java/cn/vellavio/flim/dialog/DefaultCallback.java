package cn.vellavio.flim.dialog;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

/**
 * Stateless. The shared INSTANCE is passed as the callback identity to CallbackDispatch.
 */
public final  class DefaultCallback implements PlaybackListener {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    @Override
    public final void onEvent(Object[] objects) {
        // The event array goes unchanged to EventDialog.
        EventDialog.handleEvent(objects);
    }

    @Override
    public void onError() {
        CallbackDispatch.notifyStart(this);
    }

    @Override
    public void onCancel() {
        CallbackDispatch.notifyStop(this);
    }

    @Override
    public void onMessage(String msg) {
        CallbackDispatch.notifyFailure(this, msg);
    }
}
