/*
 * Shows a centered yes/no warning dialog that closes from its cancel button or from a tap outside.
 * setupViews fills the title and the no/yes labels from string resources and colors the yes
 * button. Because it writes to the views bound by ViewInject, it must be called after they are
 * bound.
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

public class WarningDialog extends BaseDialog{

    @ViewInject(R.id.tipsTxt)
    public TextView tipsText;
    @ViewInject(R.id.contentTv)
    public TextView contentText;
    @ViewInject(R.id.cancelBuffer)
    public TextView cancelButton;
    @ViewInject(R.id.submitBuffer)
    public TextView submitButton;

    public WarningDialog(Context context) {
        super(context);
    }

    /**
     * The Event annotation here binds only the cancel button.
     */
    @Event(R.id.cancelBuffer)
    private void onClick(View v) {
        if (v.getId() == R.id.cancelBuffer) {
            dismiss();
        }
    }
    @Override
    public void onInit() {
        super.onInit();
        setCanceledOnTouchOutside(true);
        setWindowParams(R.style.loadingDialog, Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.warnig_dialog;
    }

    public void setupViews() {
        LocaleUtil.isChinese();
        // The labels come from string resources, so they follow the app's current locale.
        cancelButton.setText(getContext().getString(R.string.noTxt));
        submitButton.setText(getContext().getString(R.string.yesTxt));
        tipsText.setText(getContext().getString(R.string.tipsTxt));
        submitButton.setTextColor(getContext().getResources().getColor(R.color.color_ff0));

    }

}
