/*
 * Binds a mobile number to the account in two server steps: ask for a verification code, then post
 * the number and the code together. initViews creates the 120-second countdown timer and attaches
 * the two text watchers. The number watcher enables submitTv once the entry is long enough. A tap
 * on submitTv validates the number and calls requestVerificationCode, whose success starts the
 * timer and shows the code field. Typing a sixth code character calls bindPhone, which saves the
 * returned mobile under "phone" in TokenStore and closes the screen. The counting flag is shared
 * by the timer and the number watcher, so the watcher leaves the button alone during the
 * countdown.
 */
package cn.vellavio.flim.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;

import app.util.DisplayUtils;
import app.util.JsonUtil;
import app.util.MessageToast;
import app.util.TokenStore;

import app.config.AppConfig;

import app.network2.StringCallback;

import app.locale.LocaleUtil;

import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class BindPhoneActivity extends BaseActivity {
    @ViewInject(R.id.numberEdt)
    public EditText phoneEdt;
    @ViewInject(R.id.codeEdt)
    public EditText codeEdt;
    @ViewInject(R.id.submitTv)
    public TextView submitTv;
    @ViewInject(R.id.navigationView)
    public View navigationView;

    /**
     * Set true on every timer tick and false in onFinish; while it is true, the number watcher
     * makes no changes to submitTv.
     */
    public boolean counting = false;
    /**
     * Taken from the "isChangeTelNumber" intent extra in loadData, false when the extra is absent.
     */
    public boolean changeTelNumber;
    /**
     * Built in initViews; requestVerificationCode's success callback starts it, so it must exist
     * before a code is requested.
     */
    public CountDownTimer countDownTimer;

    @Event({R.id.aliPhoneTv, R.id.clearTxtIv, R.id.submitTv})
    private void ocClick(View view) {
        switch (view.getId()) {
            case R.id.aliPhoneTv:
                finish();
                break;
            case R.id.clearTxtIv:
                phoneEdt.setText("");
                break;
            case R.id.submitTv:
                String number = phoneEdt.getText().toString();
                // The checks run in order: blank number, then format via
                // DisplayUtils.isPhoneNumber, then the stored number. Each failure shows its own
                // toast and returns before any request is sent.
                if (number.trim().isEmpty()) {
                    MessageToast.showMessage(getString(R.string.PhoneNumberInputHintTxt));
                    return;
                }
                if (!DisplayUtils.isPhoneNumber(number)) {
                    MessageToast.showMessage(getString(R.string.enterCorrectPhoneNumber));
                    return;
                }
                // Compares the raw, untrimmed entry with the number saved by an earlier bindPhone,
                // which blocks asking for a code for the number already bound.
                if (TokenStore.getPrefString("phone").equals(number)) {
                    MessageToast.showMessage(getString(R.string.phoneNumberHasBeenRegistered));
                    return;
                }
                requestVerificationCode();
            break;
        }
    }

    public final void bindTextWatchers() {
        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without this early return, editing the number mid-countdown would re-enable the
                // button and replace the remaining-seconds text.
                if (counting){
                    return;
                }
                // The button needs at least 11 characters. A 10-character entry goes to the else
                // branch, which greys the button, resets its label and makes it unclickable.
                if (s.toString().length() > 10) {
                    submitTv.getBackground().setTint(getResources().getColor(R.color.color_ffe));
                    submitTv.setTextColor(getResources().getColor(R.color.color_393));
                    submitTv.setClickable(true);
                } else {
                    submitTv.getBackground().setTint(getResources().getColor(R.color.color_bdb));
                    submitTv.setTextColor(getResources().getColor(R.color.white));
                    submitTv.setText(getString(R.string.codeNumberBtnHintTxt));
                    submitTv.setClickable(false);
                }
            }
        });

        codeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any length above 5 triggers the bind request, so every keystroke past the sixth
                // character sends another request.
                if (s.toString().length() > 5) {
                    bindPhone();
                }
            }
        });
    }

    /**
     * The loading dialog stays up until one of the three callbacks hides it.
     */
    public final void bindPhone() {
        showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneEdt.getText().toString());
        params.put("code", codeEdt.getText().toString());
        apiClient.post("user/app-mobile", params, new StringCallback() {
            @Override
            public void onSuccess(String returnData) {
                JSONObject json = (JSONObject) JsonUtil.getJsonValue(returnData, "data");
                // The "mobile" of a non-null "user" object is stored as "phone", which is the
                // value ocClick later compares against. A parse failure is only logged, and the
                // screen still closes.
                if (json != null && !json.isNull("user")) {
                    try {
                        TokenStore.setPrefString("phone", json.getJSONObject("user").getString("mobile"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Set on every success, including responses that carry no user object.
                AppConfig.isPlaying = true;
                hideLoadingDialog();
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    // The error message is parsed as a JSON body, and the first entry of its
                    // data.code array is shown. If the message is not that shape, the exception is
                    // logged, no toast appears, and the dialog is still hidden.
                    JSONObject json = (JSONObject) JsonUtil.getJsonValue(throwable.getMessage(),"data");
                    if (json != null){
                        MessageToast.showMessage(json.getJSONArray("code").getString(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideLoadingDialog();
            }

            @Override
            public void onNotFound(String returnData) {
                hideLoadingDialog();
            }
        });
    }

    public final CountDownTimer createCountDownTimer(){
        // 120000 ms in 1000 ms steps. With 95400 ms left, the label reads "95 " followed by the
        // againCode string, and each tick forces the greyed, unclickable look.
        return new CountDownTimer(120000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                counting = true;
                submitTv.setClickable(false);
                submitTv.setText(millisUntilFinished / 1000 + " " +getString(R.string.againCode));
                submitTv.getBackground().setTint(getResources().getColor(R.color.color_bdb));
                submitTv.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onFinish() {
                // Restores the enabled colours and the code-request label and clears counting, so
                // the number watcher takes over again.
                counting = false;
                submitTv.setText(getString(R.string.codeNumberBtnHintTxt));
                submitTv.setClickable(true);
                submitTv.getBackground().setTint(getResources().getColor(R.color.color_ffe));
                submitTv.setTextColor(getResources().getColor(R.color.color_393));
            }
        };
    }

    /**
     * 请求验证码
     */
    public final void requestVerificationCode() {
        // Posts only the mobile to "verification-code". On success it starts the countdown,
        // reveals codeEdt and toasts the server's "message". The error and not-found callbacks
        // only hide the dialog.
        showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneEdt.getText().toString());
        apiClient.post("verification-code", params, new StringCallback() {
            @Override
            public void onSuccess(String returnData) {
                countDownTimer.start();
                codeEdt.setVisibility(View.VISIBLE);
                MessageToast.showMessage((String) JsonUtil.getJsonValue(returnData, "message"));
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoadingDialog();
            }

            @Override
            public void onNotFound(String returnData) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Paired with the same call in getLayoutId, so the screen both opens and closes without a
        // transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void loadData() {
        changeTelNumber = getIntent().getBooleanExtra("isChangeTelNumber", false);
    }

    @Override
    public int getLayoutId() {
        overridePendingTransition(0, 0);
        return R.layout.activity_bind_phone;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the timer's onFinish directly, which clears counting and resets the button state.
        countDownTimer.onFinish();
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();
        countDownTimer = createCountDownTimer();
        // The text direction is set opposite to the locale: left-to-right text when the locale is
        // right-to-left, and the reverse.
        submitTv.setTextDirection(LocaleUtil.isRtl() ? View.TEXT_DIRECTION_LTR : View.TEXT_DIRECTION_RTL);
        hideStateLayout();
        bindTextWatchers();
        // Starts unclickable; the number watcher enables it once the entry reaches 11 characters.
        submitTv.setClickable(false);
        // Hidden only when the caller passes false explicitly; an absent extra defaults to true
        // and keeps the view visible.
        if (!getIntent().getBooleanExtra("navigationViewVisible", true))
            navigationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initLayoutDirection() {
        super.initLayoutDirection();
        // topLinear always gets the direction opposite to layoutRtl.
        if (layoutRtl) {
            findViewById(R.id.topLinear).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            findViewById(R.id.topLinear).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
