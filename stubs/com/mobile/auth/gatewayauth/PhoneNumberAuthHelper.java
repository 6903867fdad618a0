/*
 * Stand-in for the carrier one-click login SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth).
 * The carrier is this stand-in: the phone number is the SIM's line number (TelephonyManager); without one
 * the environment check and getLoginToken fail with CODE_ERROR_NO_SIM_FAIL. getLoginToken opens the
 * SDK's LoginAuthActivity (answer CODE_START_AUTHPAGE_SUCCESS), and when the user confirms there it
 * answers CODE_SUCCESS with the login token "gw1." + the phone number in URL-safe Base64 without padding
 * (the format the backend stand-in accepts). Backing out answers CODE_ERROR_USER_CANCEL. Answers are JSON
 * strings (see TokenRet) posted on the main Looper.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.nio.charset.StandardCharsets;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private String authSdkInfo;
    private LoginAuthActivity page;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context);
        }
        instance.listener = listener;
        return instance;
    }

    static synchronized PhoneNumberAuthHelper current() {
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * The key is stored but never checked or read in this stub, while the SDK uses it to
     * authenticate the app.
     */
    public void setAuthSDKInfo(String authSdkInfo) {
        this.authSdkInfo = authSdkInfo;
    }

    public void checkEnvAvailable(int serviceType) {
        handler.post(() -> {
            if (TextUtils.isEmpty(phoneNumber())) {
                failed(ResultCode.CODE_ERROR_NO_SIM_FAIL, "no SIM line number");
            } else {
                succeeded(ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS, "environment available", null);
            }
        });
    }

    public void getLoginToken(Context from, int timeoutMs) {
        handler.post(() -> {
            if (TextUtils.isEmpty(phoneNumber())) {
                failed(ResultCode.CODE_ERROR_NO_SIM_FAIL, "no SIM line number");
                return;
            }
            Context starter = from != null ? from : context;
            Intent intent = new Intent(starter, LoginAuthActivity.class);
            if (!(starter instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            starter.startActivity(intent);
        });
    }

    public void quitLoginPage() {
        LoginAuthActivity shown = page;
        page = null;
        if (shown != null && !shown.isFinishing()) {
            shown.finish();
        }
    }

    /**
     * This does nothing in this stub because its page shows no loading indicator, while the SDK's
     * own page uses this call to hide the loading view it shows after login is pressed.
     */
    public void hideLoginLoading() {
    }

    String phoneNumber() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return null;
        }
        try {
            return telephony.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    void onPageShown(LoginAuthActivity activity) {
        page = activity;
        succeeded(ResultCode.CODE_START_AUTHPAGE_SUCCESS, "auth page shown", null);
    }

    void onPageGone(LoginAuthActivity activity) {
        if (page == activity) {
            page = null;
        }
    }

    void onLoginConfirmed() {
        String number = phoneNumber();
        if (TextUtils.isEmpty(number)) {
            failed(ResultCode.CODE_ERROR_NO_SIM_FAIL, "no SIM line number");
            return;
        }
        String token = "gw1." + Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        succeeded(ResultCode.CODE_SUCCESS, "success", token);
    }

    void onCancelled() {
        failed(ResultCode.CODE_ERROR_USER_CANCEL, "user cancelled");
    }

    private void succeeded(String code, String msg, String token) {
        if (listener != null) {
            listener.onTokenSuccess(TokenRet.toJson(code, msg, token));
        }
    }

    private void failed(String code, String msg) {
        if (listener != null) {
            listener.onTokenFailed(TokenRet.toJson(code, msg, null));
        }
    }
}
