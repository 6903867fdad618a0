/*
 * Shared stateless PlaybackListener that forwards result arrays to VipPlusDialog2.trackEvent. It
 * maps onCancel to notifyStop, onError to notifyStart and messages to notifyFailure on
 * CallbackDispatch.
 */
package cn.vellavio.flim.dialog;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

public final class DefaultCallback4 implements PlaybackListener {
    public static final DefaultCallback4 INSTANCE = new DefaultCallback4();

    @Override
    public final void onEvent(Object[] result) {
        VipPlusDialog2.trackEvent(result);
    }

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
}
