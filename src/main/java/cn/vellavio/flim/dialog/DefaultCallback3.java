package cn.vellavio.flim.dialog;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

/**
 * A stateless shared instance. onEvent forwards its arguments to VipDialog3.debugLog, and the
 * other callbacks report this instance to CallbackDispatch.
 */
public final class DefaultCallback3 implements PlaybackListener {

    public static final DefaultCallback3 instance = new DefaultCallback3();

    @Override
    public final void onEvent(Object[] objects) {
        VipDialog3.debugLog(objects);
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
    public void onMessage(String msg) {
        CallbackDispatch.notifyFailure(this, msg);
    }
}
