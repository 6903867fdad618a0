/*
 * Centered loading dialog built from a fixed layout. onInit applies its style after the base setup
 * and blocks dismissal by touches outside the dialog.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;

import app.base.BaseDialog;

import cn.vellavio.flim.R;

public class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        super.onInit();
        setCanceledOnTouchOutside(false);
        setWindowParams(R.style.loadingDialog, Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.loding_dialog;
    }
}
