/*
 * Handles the reply to the contract-cancel request sent from HelpContentActivity. Success hides
 * the loading dialog and closes the activity, an error reply with a body shows its server message,
 * and a thrown failure only hides the dialog.
 */
package cn.vellavio.flim.activity;

import androidx.annotation.NonNull;

import app.util.JsonUtil;
import app.util.MessageToast;

import app.network2.StringCallback;

public class CancelContractCallback implements StringCallback {
    private final HelpContentActivity activity;

    public CancelContractCallback(HelpContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull String result) {
        activity.hideLoadingDialog();
        activity.finish();
    }

    @Override
    public void onError(int code, String body) {
        activity.hideLoadingDialog();
        MessageToast.showMessage((String) JsonUtil.getJsonValue(body, "message"));
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoadingDialog();
    }
}
