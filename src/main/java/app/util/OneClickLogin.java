/*
 * Runs the carrier one-click login as a chain of callbacks. startOneClickLogin sets
 * isAuthPageShowing, builds authHelper with a listener and asks the SDK to check the environment.
 * A passing check comes back through onTokenSuccess, which requests the token and so shows the
 * carrier page. The token comes back the same way and goes to loginWithToken for the server
 * exchange, and failures other than the user backing out fall back to showLoginDialog. finish
 * closes the page and clears the static flag that every caller and BindPhoneDialog share.
 */
package app.util;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.config.AppConfig;
import app.event.PlayEvent;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.network2.StringCallback;
import cn.vellavio.flim.dialog.BindPhoneDialog;

/**
 * Login for a logged-out user (and phone binding, answers 460/461) over the carrier's one-click
 * login: the SDK checks the carrier environment, shows its page (LoginAuthActivity) with the SIM's
 * number, and hands back a token that v1 login/one-click exchanges for the user's login. Where the
 * carrier path is not available (no SIM number, environment check fails) BindPhoneDialog is shown
 * instead: verification-code or WeChat login. Only one login page is shown at a time.
 */
public class OneClickLogin {

    /** Key of the carrier login service, a placeholder like the app's other SDK keys. */
    public static final String AUTH_SDK_INFO = "YOUR_NUMBER_AUTH_SECRET";

    /** True from the start of a login until it ends; BindPhoneDialog sets and clears it too. */
    public static boolean isAuthPageShowing;

    /** The carrier SDK's LoginAuthActivity while it exists; App keeps this up to date. */
    public static Activity promptActivity;

    /**
     * The helper of the latest start. The listener and finish reach the carrier page through it.
     */
    public static PhoneNumberAuthHelper authHelper;

    /**
     * @param closeVisible whether the fallback login page shows its extra close button
     */
    public static void startOneClickLogin(Activity activity, boolean closeVisible) {
        // Returns while any login page is up, so repeated taps start at most one flow.
        if (isAuthPageShowing || promptActivity != null) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Set before the SDK is asked anything, so taps made during the environment check are
        // ignored too.
        isAuthPageShowing = true;
        authHelper = PhoneNumberAuthHelper.getInstance(activity, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                if (tokenRet == null) {
                    return;
                }
                if (ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS.equals(tokenRet.getCode())) {
                    // The environment check passed. Requesting the token, with a 5000 ms limit,
                    // brings up the carrier page.
                    authHelper.getLoginToken(activity, 5000);
                } else if (ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                    // A token was issued. The flag stays set until the server exchange ends in
                    // finish.
                    loginWithToken(tokenRet.getToken());
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // The page is closed and the flag cleared before the fallback, so BindPhoneDialog
                // can set the flag again.
                authHelper.quitLoginPage();
                isAuthPageShowing = false;
                // Backing out of the carrier page ends the login; any other failure means the
                // carrier path is unavailable, so the app's own login page is offered.
                if (tokenRet == null || !ResultCode.CODE_ERROR_USER_CANCEL.equals(tokenRet.getCode())) {
                    showLoginDialog(activity, closeVisible);
                }
            }
        });
        authHelper.setAuthSDKInfo(AUTH_SDK_INFO);
        // Starts the chain. Every result arrives through the listener above.
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    public static void showLoginDialog(Activity activity, boolean closeVisible) {
        if (activity.isFinishing()) {
            return;
        }
        // Shown on the activity the login started from. closeVisible only controls the dialog's
        // extra close button.
        BindPhoneDialog dialog = new BindPhoneDialog(activity, null);
        dialog.setCloseVisible(closeVisible);
        dialog.show();
    }

    /**
     * Exchanges the carrier token for a login, stores it like the other login paths do and tells
     * the open screens ("bindPhoneSuccess") so they reload for the signed-in user.
     */
    public static void loginWithToken(String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("source_type", AppPrefs.getSourceType());
        // source_type 0 sends the new-user time as user_identifier, and any other type sends the
        // agent user id.
        if (AppPrefs.getSourceType() == 0) {
            map.put("user_identifier", AppPrefs.getNewUserTime());
        } else {
            map.put("user_identifier", AppPrefs.getAgentUserId());
        }
        ApiClient.getInstance().postForm("login/one-click", map, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(json, "data");
                // The login is saved before the event below goes out, so screens that reload on
                // the event see the signed-in user.
                TokenStore.saveUserInfo(data);
                MessageToast.showMessage(LocaleUtil.isChinese() ? "欢迎回来" : "قايتىپ كەلگىنىڭىزنى قارشى ئالىمىز");
                AppConfig.isPlaying = true;
                AppPrefs.clearNewUserInfo();
                // Closes the carrier page and clears the flag before the screens are told.
                finish();
                EventBus.getDefault().post(new PlayEvent("bindPhoneSuccess"));
            }

            @Override
            public void onError(int code, String error) {
                // Only a server error carries a message to show. Network failures and not-found
                // end silently.
                MessageToast.showMessage((String) JsonUtil.getJsonValue(error, "message"));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                finish();
            }

            @Override
            public void onNotFound(String message) {
                finish();
            }
        });
    }

    /**
     * The common end of every server outcome: it closes the carrier page if a helper exists and
     * lets a new login start.
     */
    private static void finish() {
        if (authHelper != null) {
            authHelper.quitLoginPage();
        }
        isAuthPageShowing = false;
    }
}
