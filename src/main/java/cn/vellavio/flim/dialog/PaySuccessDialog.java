/*
 * Shows a one-button notice on the shared warning layout. onInit fills the injected views with the
 * title, a success message and the confirm label, then hides the cancel button. The @ViewInject
 * fields must already be bound when onInit runs, because it writes to them.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.vellavio.flim.R;

import app.base.BaseDialog;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import app.locale.LocaleUtil;

/**
 * Tells the user that the payment went through. Shown only after the backend has confirmed the
 * order; it changes no state itself. Uses the warning dialog's layout with the confirm button
 * only.
 */
public class PaySuccessDialog extends BaseDialog {

    @ViewInject(R.id.tipsTxt)
    public TextView tipsText;
    @ViewInject(R.id.contentTv)
    public TextView contentText;
    @ViewInject(R.id.cancelBuffer)
    public TextView cancelButton;
    @ViewInject(R.id.submitBuffer)
    public TextView submitButton;

    public PaySuccessDialog(Context context) {
        super(context);
    }

    @Event(R.id.submitBuffer)
    private void onClick(View v) {
        // Only the confirm button is wired; tapping it simply closes the dialog.
        dismiss();
    }

    @Override
    public void onInit() {
        super.onInit();
        tipsText.setText(getContext().getString(R.string.tipsTxt));
        // LocaleUtil picks the Chinese text; any other locale gets the second, hard-coded string.
        contentText.setText(LocaleUtil.isChinese() ? "支付成功" : "پۇل تۆلەش مۇۋەپپەقىيەتلىك بولدى");
        submitButton.setText(getContext().getString(R.string.yesTxt));
        // GONE takes the cancel button out of the layout entirely, leaving confirm as the only
        // button.
        cancelButton.setVisibility(View.GONE);
        // A tap outside the dialog also closes it.
        setCanceledOnTouchOutside(true);
        setWindowParams(R.style.loadingDialog, Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.warnig_dialog;
    }
}
