/*
 * A centered dialog built from the wechat contract layout that touches outside it cannot close.
 * Its cancel text view is a public field, and no click handling is attached here.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bace.BaseDialog;

import org.xutils.view.annotation.ViewInject;

public class WxPayContractDialog extends BaseDialog {


    @ViewInject(R.id.cancelTv)
    public TextView cancelTv;

    public WxPayContractDialog(Context mContext) {
        super(mContext);
    }

    @Override
    public int setLayout() {
        return R.layout.wx_contract_dialog;
    }

    @Override
    public void initView() {
        super.initView();
        setCanceledOnTouchOutside(false);
        dialogAnim(R.style.loadingDialog, Gravity.CENTER);
    }
}
