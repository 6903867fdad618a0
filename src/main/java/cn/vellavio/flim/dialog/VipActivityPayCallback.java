/*
 * Binds one VipActivityDialog and its LoadingDialog at construction, so that the static
 * VipActivityDialog.onPayResult can be reached with both of them when the request reports a
 * result.
 */
package cn.vellavio.flim.dialog;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

/**
 * The contract request's listener for VipActivityDialog: onEvent hands the result and the loading
 * dialog to VipActivityDialog.onPayResult; the other three events go to CallbackDispatch.
 */
public final class VipActivityPayCallback implements PlaybackListener {
    public final VipActivityDialog dialog;
    public final LoadingDialog loadingDialog;

    public VipActivityPayCallback(VipActivityDialog dialog, LoadingDialog loadingDialog) {
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onEvent(Object[] result) {
        // The result array is passed on unchanged, together with both dialogs held by this
        // callback.
        VipActivityDialog.onPayResult(dialog, loadingDialog, result);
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
        // The message is forwarded unchanged, with this callback given as the source.
        CallbackDispatch.notifyFailure(this, message);
    }
}
