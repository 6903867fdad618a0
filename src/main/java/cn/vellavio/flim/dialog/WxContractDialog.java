/*
 * Shows a centered dialog, built from its layout resource with a bound cancel text view, that does
 * not close when the user taps outside it.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.vellavio.flim.R;

import app.base.BaseDialog;

import org.xutils.view.annotation.ViewInject;

public class WxContractDialog extends BaseDialog{

    @ViewInject(R.id.cancelTv)
    public TextView cancelText;


    public WxContractDialog(Context context) {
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
        return R.layout.wx_contract_dialog;
    }
}
