/*
 * Handles the server reply to the invite-code bind request sent by InvitationActivity, and every
 * outcome first hides its loading dialog. Success saves the submitted code for later prefill and
 * finishes the activity; a not-found reply shows the server's message.
 */
package cn.vellavio.flim.activity;

import androidx.annotation.NonNull;

import app.util.AppPrefs;
import app.util.JsonUtil;
import app.util.MessageToast;
import app.util.TokenStore;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.StringCallback;

public class BindInviteCallback implements StringCallback {
    private final InvitationActivity activity;
    private final String inviteCode;

    public BindInviteCallback(InvitationActivity activity, String inviteCode) {
        this.activity = activity;
        this.inviteCode = inviteCode;
    }

    @Override
    public void onSuccess(@NonNull String result) {
        activity.hideLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            int agentUserId = jsonObject.getInt("agent_user_id");
            // The agent id is stored only when there is no login token.
            if(TokenStore.getToken().isEmpty()){
                AppPrefs.setAgentUserId(agentUserId);
            }
        } catch (JSONException e) {
            // A body that is not JSON or lacks agent_user_id is rethrown unchecked, so the code is
            // not saved and the activity stays open.
            throw new RuntimeException(e);
        }
        AppPrefs.setInvitationCode(inviteCode);
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoadingDialog();
    }

    @Override
    public void onNotFound(@NonNull String body) {
        activity.hideLoadingDialog();
        MessageToast.showMessage((String) JsonUtil.getJsonValue(body, "message"));
    }
}
