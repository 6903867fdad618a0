/*
 * Settings screen that sends taps on its rows to other screens, to one-click login or to dialogs,
 * and keeps the phone, logout and switch views in step with the stored token and preferences.
 * initViews reads TokenStore and AppPrefs to set visibility and switch states. It also registers
 * with EventBus so that a bindPhoneSuccess event can refresh the masked phone text, and onDestroy
 * unregisters it. Logging out runs a push unbind, then a delayed server logout, then a later local
 * clear that hides the logout controls. The static finishOnResume flag is reset in loadData and,
 * while true, closes the screen on its next onResume.
 */
package cn.vellavio.flim.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.ChildModeActivity;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.dialog.WarningDialog;

import app.util.AnalyticsManager;
import app.util.AppPrefs;
import app.util.Logger2;
import app.util.OneClickLogin;
import app.util.TokenStore;

import app.analytics.AnalyticsReporter;

import app.config.AppConfig;
import app.config.FeatureFlags;

import app.adapter.TrailerAdapter2;

import app.network2.ApiClient;
import app.network2.StringCallback;

import app.event.PlayEvent;

import app.locale.LocaleUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class SettingsActivity extends BaseActivity {

    @ViewInject(R.id.logoutTv)
    public TextView logoutText;
    @ViewInject(R.id.bindPhoneTv)
    public TextView bindPhoneText;
    @ViewInject(R.id.logoutAccountLyt)
    public LinearLayout logoutAccountLayout;
    @ViewInject(R.id.trailerAutoplaySwitch)
    public Switch trailerAutoplaySwitch;
    @ViewInject(R.id.language_change)
    public Switch languageChangeSwitch;
    @ViewInject(R.id.personalized_recommendations)
    public Switch personalizedRecommendationsSwitch;
    /**
     * Shared across all instances; loadData resets it to false and onResume calls finish() while
     * it is true.
     */
    public static boolean finishOnResume;
    /**
     * Holds whichever warning dialog was built last, by either the account-logout row or the
     * logout text; the button listeners dismiss it through this field.
     */
    public WarningDialog logoutDialog;

    /**
     * xUtils binds this handler to the listed view ids; each case either opens a page with
     * startPage or builds and shows a dialog.
     */
    @Event({R.id.childModeLayout, R.id.appAboutLyt, R.id.bindPhoneLyt,
            R.id.logoutTv, R.id.serviceContractLyt, R.id.logoutAccountLyt, R.id.callWeLyt})
    private void onclick(View v) {
        switch (v.getId()) {
            case R.id.childModeLayout: {
                // Child mode needs a login: an empty token starts one-click login and returns
                // without opening the page.
                String token = TokenStore.getToken();
                if (token.isEmpty()) {
                    OneClickLogin.startOneClickLogin(currentActivity, false);
                    return;
                }
                Intent intent = new Intent(SettingsActivity.this, ChildModeActivity.class);
                startPage(intent);
            }
            break;
            case R.id.appAboutLyt: {
                Intent intent = new Intent(SettingsActivity.this, AppAboutActivity.class);
                startPage(intent);
            }
            break;
            case R.id.bindPhoneLyt: {
                // Both with and without a token this case starts one-click login; the token check
                // only decides whether the method returns early.
                String token = TokenStore.getToken();
                if (token.isEmpty()) {
                    OneClickLogin.startOneClickLogin(currentActivity, false);
                    return;
                }

                OneClickLogin.startOneClickLogin(currentActivity, false);
            }
            break;
            case R.id.serviceContractLyt: {
                Intent intent = new Intent(SettingsActivity.this, WebViewActivity.class);
                String url = "https://www.example/agreement/android-service-agreement";
                // The web page receives the current language code as a lang query parameter.
                url += "?lang=" + AppConfig.getLanguageCode();
                intent.putExtra("url", url);
                startPage(intent);
            }
            break;
            case R.id.callWeLyt:
                Intent intent = new Intent(SettingsActivity.this, CallPhoneWeActivity.class);
                startPage(intent);
                break;
            case R.id.logoutAccountLyt: {
                //退出账号
                logoutDialog = new WarningDialog(this);
                logoutDialog.contentText.setText(getResources().getString(R.string.logoutAccountContent));
                logoutDialog.setupViews();

                logoutDialog.submitButton.setText(getResources().getString(R.string.logout));
                logoutDialog.submitButton.setTextColor(getResources().getColor(R.color.color_ff0));
                logoutDialog.cancelButton.setText(getResources().getString(R.string.forgetItTxt));
                logoutDialog.submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HelpActivity.openMiniProgramHelp();
                        logoutDialog.dismiss();
                    }
                });
                logoutDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logoutDialog.dismiss();
                    }
                });
                logoutDialog.show();
            }
            break;
            case R.id.logoutTv:
                logoutDialog = new WarningDialog(this);
                // The dialog's views are localized through LocaleUtil rather than given texts
                // directly as in the logoutAccountLyt case.
                LocaleUtil.getInstance().apply(logoutDialog.contentText);
                LocaleUtil.getInstance().apply(logoutDialog.submitButton);
                LocaleUtil.getInstance().apply(logoutDialog.cancelButton);
                LocaleUtil.getInstance().apply(logoutDialog.tipsText);

                logoutDialog.submitButton.setOnClickListener(new View.OnClickListener() {
                    private void logoutOnServer() {
                        requestLogout();
                    }

                    private void clearLogin() {
                        clearLocalLogin();
                    }

                    @Override
                    public void onClick(View v) {
                        logoutDialog.dismiss();
                        // Runs synchronously while the token is still stored, which matters
                        // because unbindPushDevice only sends its request when TokenStore holds a
                        // non-empty token.
                        unbindPushDevice();
                        FeatureFlags.logLevel = 0;
                        // Server logout first, then the local login state is cleared
                        new Handler().postDelayed(() -> logoutOnServer(), 500);
                        // Both delays count from this click, so clearLocalLogin runs about half a
                        // second after requestLogout is issued; both Handlers post to the looper
                        // of the clicking thread.
                        new Handler().postDelayed(() -> clearLogin(), 1000);
                    }
                });
                logoutDialog.show();
                break;
        }
    }

    public final void refreshBindPhone() {
        // Shows the stored phone masked by maskPhone, or the localized binding prompt when none is
        // stored; it is called on every resume, after a bind event, after a language change and
        // after a local logout.
        String phone = TokenStore.getPrefString("phone");
        if (!phone.isEmpty()) {
            bindPhoneText.setText(maskPhone(phone));
        } else bindPhoneText.setText(getString(R.string.binding));
    }

    public final void requestLogout() {
        // All three callback branches are empty, so the screen neither waits for nor reacts to the
        // server result.
        apiClient.getSimple("user/logout", new StringCallback() {
            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onNotFound(String result) {
            }
        });
    }

    public final void clearLocalLogin() {
        // Clears the stored token prefs and resets two static flags, then hides both logout
        // controls and rebuilds the phone row from whatever the prefs now hold.
        TokenStore.clearTokenPrefs();
        AppConfig.isHelpShown = false;
        TrailerAdapter2.contractRenewed = false;

        logoutText.setVisibility(View.GONE);
        logoutAccountLayout.setVisibility(View.GONE);
        refreshBindPhone();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhoneEvent(PlayEvent mEventBus) {
        String bindPhone = mEventBus.getName();
        if (bindPhone.equals("bindPhoneSuccess")) {
            refreshBindPhone();
        }
    }

    // 使用正则表达式脱敏
    public final String maskByRegex(String str, String keySign) {
        // Replaces every match of keySign with one asterisk, so a pattern that matches a single
        // digit masks digit by digit.
        return str.replaceAll(keySign, "*");
    }

    /**
     * Picks, by length, how many leading and trailing digits to keep, and masks each digit between
     * them. Example: the 11-digit 13812345678 keeps 3 before and 4 after, giving 138****5678, and
     * 12345 keeps 1 and 1, giving 1***5. A length of 1 or less returns a single asterisk, and
     * non-digit characters are never matched, so they stay as they are.
     */
    public String maskPhone(String str) {
        String keySign;
        int strLen = str.length();
        if (strLen <= 1) {
            return "*";
        } else if (strLen == 2) {
            // The zero-length lookbehind always matches, so only the first of two digits is
            // masked: 12 becomes *2.
            keySign = "(?<=\\d{0})\\d(?=\\d{1})";
        } else if (strLen <= 6) {
            keySign = "(?<=\\d{1})\\d(?=\\d{1})";
        } else if (strLen == 7) {
            keySign = "(?<=\\d{1})\\d(?=\\d{2})";
        } else if (strLen == 8) {
            keySign = "(?<=\\d{2})\\d(?=\\d{2})";
        } else if (strLen == 9) {
            keySign = "(?<=\\d{2})\\d(?=\\d{3})";
        } else if (strLen == 10) {
            keySign = "(?<=\\d{3})\\d(?=\\d{3})";
        } else {
            // Every length above 10 keeps three leading and four trailing digits; a 12-digit value
            // therefore gets five asterisks.
            keySign = "(?<=\\d{3})\\d(?=\\d{4})";
        }
        return maskByRegex(str, keySign);
    }


    @Override
    public void loadData() {
        super.loadData();
        hideStateLayout();
        // Clearing the flag here stops a value set earlier from closing this freshly loaded screen
        // on its first resume.
        finishOnResume = false;
    }

    public final void unbindPushDevice() {
        String regid = AppPrefs.getPushToken();
        // The saved-to-server flag is cleared before the check, so it ends up false even when no
        // request is sent.
        AppPrefs.setPushTokenSaveServer(false);
        Logger2.log("unbindDevice  regid:" + regid);
        // The delete request needs both a login token and a non-empty push registration id;
        // otherwise only the flag change and the log line happen.
        if (!TokenStore.getToken().isEmpty() && regid != null && !"".equals(regid)) {
            Map<String,Object> param = new HashMap<>();
            param.put("reg_id",regid);

            ApiClient.getInstance().delete("/api/v3/push/device/bind", param, new StringCallback() {

                @Override
                public void onError(Throwable ex) {
                    ex.printStackTrace();
                }

                @Override
                public void onSuccess(String result) {
                    Logger2.log("=====------------- jsnData:" + result);
                }

                @Override
                public void onNotFound(String result) {
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call at the end of initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a phone that was bound on another screen.
        refreshBindPhone();

        if (finishOnResume) {
            finish();
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();

        // When AppConfig.isPlaybackAllowed() returns true, the trailer autoplay row is hidden.
        if (AppConfig.isPlaybackAllowed()) {
            findViewById(R.id.trailerAutoplayLayout).setVisibility(View.GONE);
        }

        // The tag is set on the title view before LocaleUtil.apply runs on it.
        toolbar.titleTv.setTag("skin:settingsTxt:text");
        LocaleUtil.getInstance().apply(toolbar.titleTv);

        // Both logout controls show only while a token is stored; clearLocalLogin hides them again
        // after logout.
        logoutText.setVisibility(TokenStore.getToken().isEmpty() ? View.GONE : View.VISIBLE);
        logoutAccountLayout.setVisibility(TokenStore.getToken().isEmpty() ? View.GONE : View.VISIBLE);
        AppConfig.lastUrl = LocaleUtil.getInstance().language;
        trailerAutoplaySwitch.setChecked(AppPrefs.getOpenTailer());
        // Each toggle saves the preference first, then reports an on or off analytics event with a
        // Chinese label as its parameter.
        trailerAutoplaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPrefs.setOpenTailer(isChecked);
                if (isChecked) {
                    AnalyticsReporter.trackEventWithParams("mine_trailer_on_off", AnalyticsManager.getInstance().buildParams("开启"));
                } else {
                    AnalyticsReporter.trackEventWithParams("mine_trailer_on_off",AnalyticsManager.getInstance().buildParams("关闭"));
                }
            }
        });

        // The switch shows as on when the current locale is Chinese; turning it off switches the
        // app to English.
        languageChangeSwitch.setChecked(LocaleUtil.isChinese());
        languageChangeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches reset the same state after the locale change: recent keywords are
                // cleared, the phone row text is rebuilt in the new language and the layout
                // direction is applied again.
                if (isChecked) {
                    LocaleUtil.getInstance().changeLanguage(SettingsActivity.this, Locale.SIMPLIFIED_CHINESE);
                    AppConfig.recentKeywords.clear();
                    refreshBindPhone();
                    initLayoutDirection();

                    AnalyticsReporter.trackEventWithParams("mine_language_change", AnalyticsManager.getInstance().buildParams("中文"));
                } else {
                    LocaleUtil.getInstance().changeLanguage(SettingsActivity.this, Locale.ENGLISH);
                    AppConfig.recentKeywords.clear();
                    refreshBindPhone();
                    initLayoutDirection();
                    AnalyticsReporter.trackEventWithParams("mine_language_change", AnalyticsManager.getInstance().buildParams("维吾尔语"));
                }

            }
        });

        personalizedRecommendationsSwitch.setChecked(AppPrefs.isPersonalizedRecommendations());
        // Only saves the preference; nothing here reports or reloads.
        personalizedRecommendationsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppPrefs.setPersonalizedRecommendations(isChecked);
        });

        // Registered after all views are set up, so a delivered event finds bindPhoneText ready.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initLayoutDirection() {
        super.initLayoutDirection();
        toolbar.applyLayoutDirection();

        // In RTL the arrow icons turn 180 degrees and the call icon is mirrored; the else branch
        // sets them back, so switching language in either direction leaves the icons consistent.
        if (layoutRtl) {
            findViewById(R.id.phone_image).setRotation(180);
            findViewById(R.id.logoutAccount_image).setRotation(180);
            findViewById(R.id.childModeLayout_image).setRotation(180);
            findViewById(R.id.about_image).setRotation(180);
            findViewById(R.id.callMoreIv).setRotation(180);
            findViewById(R.id.callIv).setScaleX(-1);
            findViewById(R.id.topLinear).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            findViewById(R.id.phone_image).setRotation(0);
            findViewById(R.id.logoutAccount_image).setRotation(0);
            findViewById(R.id.childModeLayout_image).setRotation(0);
            findViewById(R.id.about_image).setRotation(0);
            findViewById(R.id.callMoreIv).setRotation(0);
            findViewById(R.id.callIv).setScaleX(1);
            findViewById(R.id.topLinear).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }
}
