/*
 * A stateless shared PlaybackListener. Its error, cancel and message callbacks each pass this
 * instance to a CallbackDispatch method, and onMessage also passes along the text.
 */
package cn.vellavio.flim.dialog;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

public final  class DefaultCallback implements PlaybackListener {
    /**
     * Single shared instance; the class has no fields, so sharing it carries no state.
     */
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    @Override
    public final void onEvent(Object[] objects) {
        // The event array goes unchanged to VipDialog2.ignoreArgs, which does not use it.
        VipDialog2.ignoreArgs(objects);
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
