/*
 * Shared stateless PlaybackListener that forwards each callback to CallbackDispatch with itself as
 * the source: cancel goes to notifyStop, error to notifyStart, message to notifyFailure with the
 * text, and events to VipDialog2.ignoreArgs.
 */
package cn.vellavio.flim.dialog;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

public final class DefaultCallback2 implements PlaybackListener {
    public static final DefaultCallback2 INSTANCE = new DefaultCallback2();

    @Override
    public void onCancel() {
        CallbackDispatch.notifyStop(this);
    }

    @Override
    public void onError() {
        CallbackDispatch.notifyStart(this);
    }

    @Override
    public void onMessage(String message) {
        CallbackDispatch.notifyFailure(this, message);
    }

    @Override
    public final void onEvent(Object[] data) {
        VipDialog2.ignoreArgs(data);
    }

}
