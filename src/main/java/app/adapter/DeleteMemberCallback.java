/*
 * Receives the outcome of the delete-member request that MemberAdapter sends: success toasts the
 * response's "message" field and calls the adapter's listener onEvent when one is set, while
 * start, thrown errors and not-found replies are only logged through RequestLogger.
 */
package app.adapter;

import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.MessageToast;

public class DeleteMemberCallback implements StringCallback {
    private final MemberAdapter adapter;

    public DeleteMemberCallback(MemberAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int httpCode, String mesage) {
        // Only a 400 reply shows its "message"; other HTTP error codes give no feedback.
        if(httpCode == 400) {
            MessageToast.showMessage((String) JsonUtil.getJsonValue(mesage, "message"));
        }
    }

    @Override
    public void onSuccess(String response) {
        MessageToast.showMessage((String) JsonUtil.getJsonValue(response, "message"));
        if (MemberAdapter.getListener(adapter) != null) {
            MemberAdapter.getListener(adapter).onEvent();
        }
    }

    @Override
    public void onStart() {
        RequestLogger.logStart(this);
    }

    @Override
    public void onError(Throwable ex) {
        RequestLogger.logException(this, ex);
    }

    @Override
    public void onNotFound(String errorMessage) {
        RequestLogger.logInfo(this, errorMessage);
    }
}
