/*
 * Bottom-anchored dialog that inflates DialogBoxProtectionAgreementBinding and gives itself to the
 * layout as its view model, so the layout's bindings refer to this instance.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;

import cn.vellavio.flim.R;

import app.base.BaseBindingDialog;
import app.databinding.DialogBoxProtectionAgreementBinding;

/**
 * desc  : 简单提示弹窗
 * 
 * 功能说明:
 * 1. 从底部显示的简单弹窗
 * 2. 用于显示提示信息或协议内容
 */
public class SimpleDialog extends BaseBindingDialog<DialogBoxProtectionAgreementBinding> {

    public SimpleDialog(Context context) {
        super(context);
        // 设置弹窗样式，从底部显示
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);
    }

    @Override
    public void onPreShow() {
        // Set before showing, so the layout's expressions can reach this dialog once it is
        // visible.
        binding.setViewModel(this);
    }

    @Override
    public DialogBoxProtectionAgreementBinding createBinding() {
        return DialogBoxProtectionAgreementBinding.inflate(getLayoutInflater());
    }
}
