/*
 * Stateless singleton listener that VipDialog passes to ContractManager.requestContract. It relays
 * onError to CallbackDispatch.notifyStart, onCancel to notifyStop, onMessage to notifyFailure with
 * the message, and onEvent arguments to VipDialog.notifyData.
 */
package cn.vellavio.flim.dialog;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

public final class PayCallback implements PlaybackListener {
    public static final PayCallback INSTANCE = new PayCallback();

    @Override
    public void onError() {
        CallbackDispatch.notifyStart(this);
    }
    @Override
    public void onCancel() {
        CallbackDispatch.notifyStop(this);
    }
    @Override
    public void onMessage(String res) {
        CallbackDispatch.notifyFailure(this, res);
    }

    @Override
    public final void onEvent(Object[] args) {
        VipDialog.notifyData(args);
    }
}
