/*
 * Bottom dialog that shows agreement titles as tappable text opening WebViewActivity, and reports
 * acceptance. The constructor fixes autoRenew and the listener. onPreShow builds either the
 * auto-renew or membership text (chosen by agreementType, so setAgreementType must be called
 * before showing) or the combined user agreement and privacy policy text. Chinese or the other
 * language is chosen by FeatureFlags.isZhRegion, and every link appends
 * AppConfig.getLanguageCode(). onConfirm notifies the listener, raises a static flag on
 * MicroVideoShowActivity and dismisses.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.WebViewActivity;
import cn.vellavio.flim.activity.databinding.MicroVideoShowActivity;
import cn.vellavio.flim.application.App;

import app.base.BaseBindingDialog;
import app.config.AppConfig;
import app.config.FeatureFlags;
import app.databinding.DialogConfirmationBinding;
import app.util.GradientUtils;

/**
 * 协议对话框
 * 用于展示用户协议和隐私政策，并提供同意选项
 */
public class AgreementDialog3 extends BaseBindingDialog<DialogConfirmationBinding> {
    /**
     * 1 selects the auto-renew service agreement and any other value selects the membership
     * agreement; it is read only when autoRenew is true.
     */
    public int agreementType;
    /**
     * Fixed at construction; decides in onPreShow whether setupAutoRenewText or setupServiceText
     * builds the text.
     */
    public boolean autoRenew;
    public AgreeListener agreeListener;

    public interface AgreeListener {
        void onAgree();
    }

    public AgreementDialog3(Context context,boolean autoRenew, AgreeListener listener) {
        super(context);
        this.autoRenew = autoRenew;
        this.agreeListener = listener;
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);
    }

    @Override
    public void onPreShow() {
        // Taps outside the window do not close it, so the dialog stays until it is confirmed or
        // dismissed in code.
        setCanceledOnTouchOutside(false);
        // Gives the layout this dialog through setAdaper, so layout expressions can reach its
        // public members such as onConfirm.
        binding.setAdaper(this);
        // 设置协议文本
        if (autoRenew) {
           setupAutoRenewText();
        } else {
           setupServiceText();
        }
    }

    @Override
    public DialogConfirmationBinding createBinding() {
        return DialogConfirmationBinding.inflate(getLayoutInflater());
    }

    // 确定按钮点击事件
    public void onConfirm() {
        // A null listener is skipped, but the flag and dismissal below still happen.
        if (agreeListener != null) {
            agreeListener.onAgree();
        }
        // Process-wide static flag, set on every confirmation whether or not a listener exists.
        MicroVideoShowActivity.sSubscribed = true;
        dismiss();
    }

    // 设置自动续费协议文本
    public final void setupAutoRenewText() {
        // 确定文本内容
        String content;
        // Read once so the text and the span offsets below come from the same language choice.
        boolean isZh = FeatureFlags.isZhRegion();
        if (agreementType == 1) {
            content = isZh
                    ? "《自动续费服务协议》" + "阅读并同意。"
                    : " «ئاپتوماتىك ھەق ئېلىش مۇلازىمەت كېلىشىمى»" + "نى ئوقۇدۇم ۋە قوشۇلىمەن.";
        } else {
            content = isZh
                    ? "《会员服务协议》" + "阅读并同意。"
                    : " «ئەزالار مۇلازىمەت كېلىشىمى»" + "نى ئوقۇدۇم ۋە قوشۇلىمەن.";
        }

        // 创建 SpannableString 对象
        SpannableString spannableString = new SpannableString(content);

        // 为 agreementType 为 1 的情况设置点击事件
        if (agreementType == 1) {
            int start = 0;
            // End is exclusive: 《自动续费服务协议》 is 10 characters, so indices 0–9, brackets included,
            // become the link. 42 is the hard-coded end for the other-language text, which starts
            // with a space; both must change if the text changes.
            int end = isZh ? 10 : 42;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The Intent is built from the application context but started from the
                    // dialog's context.
                    Intent intent = new Intent(App.appContext, WebViewActivity.class);
                    intent.putExtra("url", "https://www.media.example/agreement/android-subscription-agreement?lang=" + AppConfig.getLanguageCode());
                    getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Replaces the default link look: no underline and an opaque fixed colour,
                    // ARGB 0xFF708DB4.
                    ds.setUnderlineText(false);
                    ds.setColor(0xFF708DB4);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // contextText shows the plain agreement title, while titleText below carries the
            // clickable sentence.
            binding.contextText.setText(FeatureFlags.isZhRegion()
                            ? "自动续费服务协议"
                            : "ئاپتوماتىك ھەق ئېلىش مۇلازىمەت كېلىشىمى"
            );

        } else {
            // 为其他情况设置点击事件
            int start = 0;
            // 《会员服务协议》 is 8 characters, so indices 0–7 are the link; 29 is the hard-coded end for
            // the other-language text.
            int end = isZh ? 8 : 29;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(App.appContext, WebViewActivity.class);
                    // The membership agreement opens the same page as the user-agreement link in
                    // setupServiceText.
                    intent.putExtra("url", "https://www.media.example/agreement/android-service-agreement?lang=" + AppConfig.getLanguageCode());
                    getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false); // 去除下划线
                    ds.setColor(0xFF708DB4);   // 设置文字颜色
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.contextText.setText(FeatureFlags.isZhRegion()
                            ? "会员服务协议"
                            : "ئەزالار مۇلازىمەت كېلىشىمى"
            );
        }

        // 设置点击可响应
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        // ClickableSpan taps only reach onClick because LinkMovementMethod was set on the same
        // TextView.
        binding.titleText.setText(spannableString);
        // 设置 rootLayout 的背景
        binding.rootLayout.setBackground(
                GradientUtils.createGradient(
                        GradientDrawable.Orientation.TL_BR,
                        new String[]{"#ffa96f", "#ff5d3e"}
                )
        );
    }

    // 设置服务协议文本
    public final void setupServiceText() {
        // One read drives both the text and both span ranges.
        boolean isZh = FeatureFlags.isZhRegion();
        // 确定文本内容
        String content = isZh
                ? "《用户协议》" + "和" + "《隐私政策》" + "阅读并同意。"
                : " «ئىشلەتكۈچىلەر كېلىشىمى»" + " ۋە " + "«شەخسىيەت سىياسىتى »" + "نى ئوقۇدۇم ۋە قوشۇلىمەن.";

        // 创建 SpannableString 对象
        SpannableString spannableString = new SpannableString(content);

        // 为 “《用户协议》” 设置点击事件
        int userAgreementStart = 0;
        // 《用户协议》 is 6 characters (indices 0–5). Index 6, the 和 between the titles, stays plain
        // text.
        int userAgreementEnd = isZh ? 6 : 25;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 处理点击 “《用户协议》” 的逻辑
                Intent intent = new Intent(App.appContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.media.example/agreement/android-service-agreement?lang=" + AppConfig.getLanguageCode());
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去除下划线
                ds.setColor(0xFF708DB4);   // 设置文字颜色
            }
        }, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 为 “《隐私政策》” 设置点击事件
        int privacyPolicyStart = (isZh ? 7 : 29);
        // 《隐私政策》 spans indices 7–12, so the exclusive end is 13. 29 and 49 are the hard-coded
        // bounds for the other-language text.
        int privacyPolicyEnd = (isZh ? 13 : 49);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 处理点击 “《隐私政策》” 的逻辑
                Intent intent = new Intent(App.appContext, WebViewActivity.class);
                // The privacy-policy link opens a different page from the user-agreement link.
                intent.putExtra("url", "https://www.media.example/agreement/android-use-agreement?lang=" + AppConfig.getLanguageCode());
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去除下划线
                ds.setColor(0xFF708DB4);   // 设置文字颜色
            }
        }, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置点击可响应
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.titleText.setText(spannableString);

        // 设置 rootLayout 的背景
        binding.rootLayout.setBackground(
                GradientUtils.createGradient(
                        GradientDrawable.Orientation.TL_BR,
                        new String[]{"#ffa96f", "#ff5d3e"}
                )
        );
    }

    // 设置协议类型
    public void setAgreementType(int type) {
        // Takes effect only if called before onPreShow, because the text is built once there.
        this.agreementType = type;
    }
}
