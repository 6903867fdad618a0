/*
 * Bottom-anchored dialog that either binds a phone number to the current account or logs the user
 * in with a phone code, and offers WeChat login when no token is stored. onPreShow picks the mode
 * from LoginSession and TokenStore, wires the text watchers, and installs a layout listener that
 * scrolls the root view above the soft keyboard. A click on the submit id checks the number in
 * codeInput and requests a code; on success a 120-second countdown starts and phoneInput appears.
 * Once phoneInput holds more than five characters, bindPhone posts both fields. The countdown owns
 * the isCounting flag, which the codeInput watcher checks before it changes tipText.
 */
package cn.vellavio.flim.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import app.base.BaseBindingDialog;
import app.databinding.BindPhoneDialogBinding;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.config.AppConfig;
import app.util.AppExecutors;
import app.util.AppPrefs;
import app.util.DisplayUtils;
import app.util.JsonUtil;
import app.util.MessageToast;
import app.util.OneClickLogin;
import app.util.TokenStore;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.event.PlayEvent;

import app.locale.LocaleUtil;

import org.greenrobot.eventbus.EventBus;

import tracker.LoginTracker;

import session.LoginSession;

import java.util.HashMap;

import org.json.JSONObject;

public class BindPhoneDialog extends BaseBindingDialog<BindPhoneDialogBinding> implements View.OnClickListener {
    /**
     * Built anew in onPreShow; dismiss cancels it and then calls onFinish directly, so tipText
     * returns to its active state and isCounting clears.
     */
    public CountDownTimer countDownTimer;
    /**
     * True from the first countdown tick until onFinish; while set, the codeInput watcher leaves
     * tipText's look and clickability to the timer.
     */
    public boolean isCounting = false;

    /**
     * Copied into the static WXEntryActivity.listener just before the WeChat auth request goes
     * out, so the login result reaches whoever opened this dialog.
     */
    public WXEntryActivity.LoginListener wxCallback;

    public BindPhoneDialog(Context context, WXEntryActivity.LoginListener wxCallback) {
        super(context);
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);
        this.wxCallback = wxCallback;
    }

    /**
     * Clears the global flags held while the dialog is open (isAuthPageShowing from show, and
     * AppConfig.isPaused) and stops the countdown; countDownTimer is only assigned in onPreShow,
     * so that must have run first.
     */
    @Override
    public void dismiss() {
        OneClickLogin.isAuthPageShowing = false;
        countDownTimer.cancel();
        countDownTimer.onFinish();
        AppConfig.isPaused = false;
        super.dismiss();
    }

    @Override
    public void onPreShow() {
        super.onPreShow();

        // closeVisible is read only here, so setCloseVisible has to be called before the dialog is
        // shown.
        binding.closeImage.setVisibility(closeVisible ?View.VISIBLE : View.GONE);

        // Each preparation creates a fresh 120-second timer; dismiss and sendVerificationCode both
        // depend on this field being set.
        countDownTimer = getCountDownTimer();
        // The Chinese locale runs left to right; every other locale lays out tipText and
        // cardLayout right to left.
        binding.tipText.setTextDirection(LocaleUtil.isChinese() ?
                View.TEXT_DIRECTION_LTR : View.TEXT_DIRECTION_RTL);

        // Stays disabled until the codeInput watcher sees more than ten characters.
        binding.tipText.setClickable(false);
        bindTextWatchers();

        if (LocaleUtil.isChinese()) {
            binding.cardLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            binding.cardLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        View view = binding.getRoot();
        // Keeps scrollContainer above the keyboard on every global layout pass of the root view.
        addKeyboardListener(view, binding.scrollContainer);

        // There are three modes. Logged in shows only the login title. No token shows the form,
        // with WeChat login on buttonLayout. A token without a login session shows the bind-phone
        // warning title with the form hidden.
        if(LoginSession.isLoggedIn()) {
            binding.toolbar.titleTv.setText(getContext().getResources().getText(R.string.is_login));
            binding.formLayout.setVisibility(View.GONE);
            return;
        }

        if(TokenStore.getToken().isEmpty()) {
            binding.formLayout.setVisibility(View.VISIBLE);
            binding.toolbar.titleTv.setText(getContext().getResources().getText(R.string.is_login));
            // The WeChat request is not sent from here; it goes out only from the agreement
            // dialog's confirm callback.
            binding.buttonLayout.setOnClickListener(v -> confirmWechatLogin(v));

        } else {
            binding.toolbar.titleTv.setText(getContext().getResources().getText(R.string.bindPhoneWarnigTxt));
            binding.formLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public BindPhoneDialogBinding createBinding() {
        return BindPhoneDialogBinding.inflate(getLayoutInflater());
    }

    public boolean closeVisible;
    public void setCloseVisible(boolean visible) {
        closeVisible = visible;
    }

    /**
     * Window Y of targetView, captured when the keyboard first appears and captured again on every
     * pass while phoneInput is visible.
     */
    public int anchorY = 0;
    /**
     * Latches true only while phoneInput is hidden, freezing anchorY; it is reset when the
     * keyboard closes.
     */
    public boolean scrollAdjusted = false;

    /**
     * Takes the keyboard height as the root view height minus the bottom of the visible frame,
     * then scrolls the root up by however far targetView's bottom reaches below that visible
     * bottom.
     */
    private void adjustScrollForKeyboard(View rootView, View targetView) {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);

        int screenHeight = rootView.getRootView().getHeight();
        int keypadHeight = screenHeight - rect.bottom;

        // A gap of more than 100 px counts as an open keyboard; any smaller gap is treated as
        // closed.
        boolean keyboardVisible = keypadHeight > 100;

        if (keyboardVisible) {
            int[] location = new int[2];
            targetView.getLocationInWindow(location);

            // With phoneInput hidden, the first pass records anchorY and sets scrollAdjusted, so
            // later passes reuse that Y even though scrolling moves the view. With phoneInput
            // visible, anchorY is refreshed on every pass and scrollAdjusted stays false.
            if (!scrollAdjusted || binding.phoneInput.getVisibility() == View.VISIBLE) {
                anchorY = location[1];
                scrollAdjusted = binding.phoneInput.getVisibility() != View.VISIBLE;
            }

            int targetBottom = anchorY + targetView.getHeight();
            int visibleBottom = rect.bottom;
            // Example: anchorY 1500, target height 200 and visible bottom 1400 give delta 300, so
            // the root scrolls up 300 px; a delta of zero or less leaves the scroll as it is.
            int delta = targetBottom - visibleBottom;

            if (delta > 0) {
                rootView.scrollTo(0, delta);
            }
        } else {
            scrollAdjusted = false;
            // With the keyboard gone, the root returns to its unscrolled position and the next
            // opening captures a fresh anchor.
            rootView.scrollTo(0, 0);
        }
    }

    /**
     * Registers adjustScrollForKeyboard as a global layout listener on rootView's view tree.
     */
    public final void addKeyboardListener(View rootView, View targetView) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> adjustScrollForKeyboard(rootView, targetView));
    }

    /**
     * Sends a WeChat auth request with the user-info scope, registers wxCallback as the receiver
     * for its result, then closes this dialog.
     */
    private void sendWechatAuth() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        App.wxApi.sendReq(req);
        WXEntryActivity.listener = wxCallback;

        dismiss();
        dismiss();
    }

    /**
     * Only shows the agreement dialog; sendWechatAuth runs from its callback.
     */
    private void confirmWechatLogin(View v) {
        AgreementDialog3 dialog = new AgreementDialog3(getContext(), false, () -> sendWechatAuth());
        dialog.show();
    }

    /**
     * The clear id empties codeInput. The submit id checks codeInput in order: blank, not a phone
     * number according to DisplayUtils, or equal to the stored phone preference. Each failure
     * shows its own toast and stops before a code is requested.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clearTxtIv) {
            binding.codeInput.setText("");
        } else if (id == R.id.submitTv) {
            String mobile = binding.codeInput.getText().toString();
            if (mobile.trim().isEmpty()) {
                MessageToast.showMessage(getContext().getString(R.string.PhoneNumberInputHintTxt));
                return;
            }
            if (!DisplayUtils.isPhoneNumber(mobile)) {
                MessageToast.showMessage(getContext().getString(R.string.enterCorrectPhoneNumber));
                return;
            }
            // A number already saved as this account's phone is refused instead of being sent
            // again.
            if (TokenStore.getPrefString("phone").equals(mobile)) {
                MessageToast.showMessage(getContext().getString(R.string.phoneNumberHasBeenRegistered));
                return;
            }
            sendVerificationCode();
        }
    }

    public final void bindTextWatchers() {
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // During a countdown the timer controls tipText, so typing must not re-enable the
                // button early.
                if (isCounting){
                    return;
                }

                // More than ten characters enables the code button: an 11-digit number turns it
                // active, and deleting down to 10 turns it gray and resets its text.
                if(editable.toString().length() > 10) {
                    binding.tipText.getBackground().setTint(getContext().getResources().getColor(R.color.color_ffe));
                    binding.tipText.setTextColor(getContext().getResources().getColor(R.color.color_393));
                    binding.tipText.setClickable(true);
                } else {
                    binding.tipText.getBackground().setTint(getContext().getResources().getColor(R.color.color_bdb));
                    binding.tipText.setTextColor(getContext().getResources().getColor(R.color.white));
                    binding.tipText.setText(getContext().getString(R.string.codeNumberBtnHintTxt));
                    binding.tipText.setClickable(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });

        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // bindPhone fires without any button press once the field reaches a sixth
                // character; the watcher runs on every change, so each later edit that keeps the
                // length above five calls it again.
                if(s.toString().length() > 5) {
                    bindPhone();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // tipText and logoImage both go through onClick, which dispatches on the view id.
        binding.tipText.setOnClickListener(this);
        binding.logoImage.setOnClickListener(this);
        binding.toolbar.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(); //关闭登录页面
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show so the flag stays true for the whole time the dialog is up; dismiss
        // clears it.
        OneClickLogin.isAuthPageShowing = true;
    }

    /**
     * Posts the phone from codeInput and the code from phoneInput. With a token, the request binds
     * the phone to the account. Without one, it logs in by code and adds a user_identifier: the
     * new-user time when the source type is 0, and the agent user id otherwise.
     */
    public final void bindPhone() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();

        map.put("mobile", binding.codeInput.getText().toString());
        map.put("code", binding.phoneInput.getText().toString());

        String path = "";
        if(!TokenStore.getToken().isEmpty()) {
            path = "user/app-mobile";
        } else {
            path = "/api/v3/login/mobile/verify-code";
            if(AppPrefs.getSourceType() == 0) {
                map.put("user_identifier", AppPrefs.getNewUserTime());
            } else {
                map.put("user_identifier", AppPrefs.getAgentUserId());
            }
        }

        ApiClient.getInstance().postForm(path, map, new StringCallback() {

            @Override
            public void onError(Throwable ex) {
                // The exception message is parsed as the error JSON, and the first entry of
                // data.code is shown as a toast; a parse failure is only logged, and loading is
                // hidden either way.
                try {
                    String json = ex.getMessage();
                    JSONObject data = (JSONObject) JsonUtil.getJsonValue(json, "data");

                    if(data != null) {
                        String message = data.getJSONArray("code").getString(0);
                        MessageToast.showMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissLoading();
            }

            @Override
            public void onNotFound(String json) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String json) {
                // The token is read again here. If it is empty, this was a login, so the returned
                // data is saved as the user and the new-user info is cleared. Otherwise it was a
                // bind, and the stored phone is updated from data.user.mobile when that is
                // present.
                dismiss();
                JSONObject object = (JSONObject) JsonUtil.getJsonValue(json, "data");
                if (TokenStore.getToken().isEmpty()) {
                    TokenStore.saveUserInfo(object);
                    MessageToast.showMessage(LocaleUtil.isChinese() ? "欢迎回来" :   "قايتىپ كەلگىنىڭىزنى قارشى ئالىمىز");
                    AppConfig.isPlaying = true;
                    AppPrefs.clearNewUserInfo();
                } else {
                    if (object != null && !object.isNull("user")) {
                        try {
                            TokenStore.setPrefString("phone", object.getJSONObject("user").getString("mobile"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                // The success event is posted 250 ms later on the main handler, after the dialog
                // has already closed.
                AppExecutors.mainHandler().postDelayed(() -> notifyBindSuccess(), 250);

                // Login is tracked only while AppConfig.isServiceRunning is set.
                if(AppConfig.isServiceRunning) {
                    LoginTracker.trackLogin("phone", true);
                }

                dismissLoading();
            }
        });
    }

    /**
     * Posts a PlayEvent tagged bindPhoneSuccess on the default EventBus.
     */
    private static void notifyBindSuccess() {
        EventBus.getDefault().post(new PlayEvent("bindPhoneSuccess"));
    }

    /**
     * Runs 120 seconds with one-second ticks. Each tick shows the whole seconds left (119500 ms
     * shows 119) and keeps tipText gray and unclickable.
     */
    public final CountDownTimer getCountDownTimer() {
        // 2分钟 = 120000 ms，每1000 ms执行一次
        return new CountDownTimer(120000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                isCounting = true;
                binding.tipText.setClickable(false);
                binding.tipText.setText((millisUntilFinished / 1000) + " " + getContext().getString(R.string.againCode));
                binding.tipText.getBackground().setTint(getContext().getResources().getColor(R.color.color_bdb));
                binding.tipText.setTextColor(getContext().getResources().getColor(R.color.white));
            }

            @Override
            public void onFinish() {
                // Restores the active colours and clickability, the same state the codeInput
                // watcher gives above ten characters, so a new code can be requested.
                isCounting = false;
                binding.tipText.setText(getContext().getString(R.string.codeNumberBtnHintTxt));
                binding.tipText.setClickable(true);
                binding.tipText.getBackground().setTint(getContext().getResources().getColor(R.color.color_ffe));
                binding.tipText.setTextColor(getContext().getResources().getColor(R.color.color_393));
            }
        };
    }

    /**
     * Requests a code for the number in codeInput. Only on success does the countdown start,
     * phoneInput appear and the server's message get shown; errors just hide the loading view and
     * leave tipText usable for another try.
     */
    public final void sendVerificationCode() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", binding.codeInput.getText().toString());
        ApiClient.getInstance().postForm("verification-code", map, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                countDownTimer.start();
                binding.phoneInput.setVisibility(View.VISIBLE);
                String message = (String) JsonUtil.getJsonValue(json, "message");
                MessageToast.showMessage(message);
                dismissLoading();
            }

            @Override
            public void onError(Throwable ex) {
                dismissLoading();
            }

            @Override
            public void onNotFound(String json) {
                dismissLoading();
            }
        });
    }
}
