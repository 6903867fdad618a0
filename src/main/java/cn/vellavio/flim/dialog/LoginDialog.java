/*
 * Shows the login prompt: a WeChat button, a cancel button, a consent checkbox and an agreement
 * text with two tappable links. Tapping WeChat first checks that the WeChat app is installed. If
 * the box is ticked it sends an authorization request at once; otherwise it opens
 * AgreementDialog3, whose callback sends the request and closes this dialog. The request goes
 * through App.wxApi, and the constructor's listener is placed in the static
 * WXEntryActivity.listener for the reply. The static isShowing flag is set by show and onStart and
 * cleared by dismiss and onStop.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.WebViewActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.base.BaseDialog;
import app.config.AppConfig;
import app.config.FeatureFlags;
import app.locale.LocaleUtil;
import app.util.MessageToast;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * desc  : 登錄彈窗 - 用戶登錄界面
 * 
 * 功能說明:
 * 1. 顯示微信登錄選項
 * 2. 顯示隱私協議和用戶協議
 * 3. 處理微信授權登錄流程
 * 4. 設置登錄回調
 */
public class LoginDialog extends BaseDialog {

    // ==================== 界面元素 ====================
    
    /** 選擇登錄方式標題 */
    @ViewInject(R.id.selectLoginTitle)
    public TextView titleText;
    
    /** 登錄按鈕 */
    @ViewInject(R.id.loginTv)
    public TextView loginButton;
    
    /** 取消按鈕 */
    @ViewInject(R.id.cancelTv)
    public TextView cancelButton;
    
    /** 協議文本(可點擊) */
    @ViewInject(R.id.agreementText)
    public TextView agreementText;
    
    /** 協議勾選框布局(點擊觸發勾選) */
    @ViewInject(R.id.checkboxLayout)
    public LinearLayout checkboxLayout;
    
    /** 協議勾選框 */
    @ViewInject(R.id.checkbox)
    public CheckBox checkbox;

    /** 登錄回調監聽器 */
    public WXEntryActivity.LoginListener loginCallback = null;
    
    /** 登錄彈窗是否正在顯示 */
    public static boolean isShowing;

    /**
     * 獲取布局資源ID
     * 
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.login_dialog;
    }

    /**
     * 構造函數
     * 
     * @param context 上下文
     */
    public LoginDialog(Context context) {
        super(context);
    }

    /**
     * 構造函數(帶登錄回調)
     * 
     * @param context 上下文
     * @param listener 登錄回調監聽器
     */
    public LoginDialog(Context context, WXEntryActivity.LoginListener listener) {
        super(context);
        // May stay null when the one-argument constructor is used; it is copied into
        // WXEntryActivity.listener only when authorization is launched.
        this.loginCallback = listener;
    }

    /**
     * 事件點擊處理
     * 
     * 處理登錄相關按鈕的點擊事件:
     * - 取消按鈕: 關閉彈窗
     * - 微信登錄按鈕: 檢查是否安裝微信; 未勾選協議時先彈出協議確認, 否則發起授權並關閉彈窗
     * 
     * @param view 被點擊的視圖
     */
    @Event({R.id.cancelTv, R.id.wechatLyt})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                dismiss();
                break;

            // 微信登錄按鈕
            case R.id.wechatLyt:
                // Without WeChat installed, a toast is shown and the dialog closes; no request is
                // sent.
                if (!App.wxApi.isWXAppInstalled()) {
                    MessageToast.showMessage(getContext().getResources().getString(R.string.wechatIsNotInstalled));
                    dismiss();
                } else {
                    if (!checkbox.isChecked()) {
                        // Consent comes first: the agreement dialog gets authAndDismiss as its
                        // callback, so sending and closing happen from there.
                        new AgreementDialog3(getContext(), false, () -> authAndDismiss()).show();
                    } else {
                        // The request is sent before dismiss, which also clears isShowing.
                        launchWechatAuth();
                        dismiss();
                    }
                }
                break;

        }
    }

    @Override
    public void onInit() {
        super.onInit();
        // Touches outside the window do not close the dialog.
        setCanceledOnTouchOutside(false);
        setWindowParams(R.style.loadingDialog, Gravity.CENTER);

        LocaleUtil.getInstance().apply(titleText);
        LocaleUtil.getInstance().apply(loginButton);
        LocaleUtil.getInstance().apply(cancelButton);

        String text;

        // The region chooses both the text and the span offsets below, so the two must change
        // together.
        boolean isChina = FeatureFlags.isZhRegion();
        if (isChina) {
            text = "《用户协议》" + "和" + "《隐私政策》" + "阅读并同意。";
        } else {
            text = " «ئىشلەتكۈچىلەر كېلىشىمى»" + " ۋە " + "«شەخسىيەت سىياسىتى »" + "نى ئوقۇدۇم ۋە قوشۇلىمەن.";
        }

        SpannableString spannableString = new SpannableString(text);
        // Offsets are character indices into text. In the Chinese text, 0 to 6 covers the first
        // bracketed title, and 7 to 13 covers the second, after the joining character at 6. In the
        // other text they are 0 to 25 and 29 to 49, and must be recounted if that string changes.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Each link opens WebViewActivity with a url extra that carries the current
                // language code, and is started from the dialog's context.
                Intent intent = new Intent(App.appContext, WebViewActivity.class);
                intent.putExtra("url", "https://media.example/agreement/android-service-agreement?lang=" + AppConfig.getLanguageCode());
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去掉下划线
                ds.setColor(0xFF708DB4);    // 设置文字颜色（蓝色）
            }
        }, 0, isChina ? 6 : 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second link uses the same styling but points to the other agreement page.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(App.appContext, WebViewActivity.class);
                intent.putExtra("url", "https://media.example/agreement/android-use-agreement?lang=" + AppConfig.getLanguageCode());
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去掉下划线
                ds.setColor(0xFF708DB4);    // 设置文字颜色（蓝色）
            }
        }, isChina ? 7 : 29, isChina ? 13 : 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the ClickableSpans would be drawn but would ignore taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannableString);

        // Tapping anywhere on the row toggles the box, not only the box itself.
        checkboxLayout.setOnClickListener(this::toggleCheckbox);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShowing = false;
    }

    private void toggleCheckbox(View v) {
        checkbox.setChecked(!checkbox.isChecked());
    }

    /**
     * Passed to AgreementDialog3 as the callback used after the agreement step.
     */
    private void authAndDismiss() {
        launchWechatAuth();
        dismiss();
    }

    /**
     * 发起微信授权登录
     */
    public static void startWechatLogin() {
        // Static variant usable without a dialog. It sends the same request but clears
        // WXEntryActivity.listener, so no login callback is registered.
        if (!App.wxApi.isWXAppInstalled()) {
            MessageToast.showMessage(App.getInstance().getResources().getString(R.string.wechatIsNotInstalled));
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            App.wxApi.sendReq(req);
            WXEntryActivity.listener = null;
        }
    }

    /**
     * Builds a SendAuth request with scope snsapi_userinfo and a fixed state string, sends it,
     * then hands loginCallback over to receive the result.
     */
    public final void launchWechatAuth() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        App.wxApi.sendReq(req);

        WXEntryActivity.listener = loginCallback; // 设置回调监听器
    }

    @Override
    public void onStart() {
        super.onStart();
        // Kept in step with show so the flag is true whenever the dialog is started.
        isShowing = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared here too, so a dialog stopped without dismiss does not leave the flag set.
        isShowing = false;
    }

    @Override
    public void show() {
        super.show();
        isShowing = true;
    }
}
