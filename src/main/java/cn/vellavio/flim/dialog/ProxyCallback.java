/*
 * Adapts a CallbackTarget to PlaybackListener. onEvent passes its arguments, with the owner and
 * the target, to CallbackDispatcher.notifyPayResult. onCancel, onError and onMessage report this
 * instance to CallbackDispatch through notifyStop, notifyStart and notifyFailure, in that order.
 */
package cn.vellavio.flim.dialog;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

public final class ProxyCallback implements PlaybackListener {

    public final CallbackTarget listener;
    public final CallbackDispatcher owner;

    public ProxyCallback(CallbackDispatcher outer, CallbackTarget listener) {
        this.owner = outer;
        this.listener = listener;
    }

    @Override
    public final void onEvent(Object[] objects) {
        CallbackDispatcher.notifyPayResult(owner, listener, objects);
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
