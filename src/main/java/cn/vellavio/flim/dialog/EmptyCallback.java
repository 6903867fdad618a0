/*
 * Stateless PlaybackListener shared through INSTANCE. Error, cancel and message callbacks go to
 * CallbackDispatch's start, stop and failure notifications. onEvent reaches
 * VipSelectDialog.doNothing, so event arguments are discarded.
 */
package cn.vellavio.flim.dialog;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

/**
 * Shared PlaybackListener instance whose callbacks fall through to the default dispatch.
 */
public final class EmptyCallback implements PlaybackListener {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public void onError() {
        CallbackDispatch.notifyStart(this);
    }

    @Override
    public void onCancel() {
        CallbackDispatch.notifyStop(this);
    }

    @Override
    public void onMessage(String reason) {
        CallbackDispatch.notifyFailure(this, reason);
    }

    @Override
    public final void onEvent(Object[] args) {
        VipSelectDialog.forwardToNoOp(args);
    }
}
