/*
 * Cancelable dialog that routes taps on its layout regions to a two-method ConfirmListener. The
 * root area reports cancel and the bottom area reports confirm, while the content area absorbs
 * taps so they don't fall through to the root.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.View;

import app.base.BaseBindingDialog;
import app.databinding.DownloadAppLytBinding;

public class ConfirmDialog extends BaseBindingDialog<DownloadAppLytBinding> {

    public ConfirmListener listener;

    public ConfirmDialog(Context context,ConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCancelClicked(View view) {
        listener.onCancel();
    }

    private void onConfirmClicked(View view) {
        listener.onConfirm();
    }

    /**
     * Neither handler dismisses the dialog, so the listener decides whether to close it. The
     * listener must be non-null because both handlers call it without a check.
     */
    @Override
    public void onPreShow() {
        super.onPreShow();
        binding.setAppData(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding.contentLayout.setOnClickListener(ConfirmDialog::onNeutralClicked);
        binding.rootLayout.setOnClickListener(this::onCancelClicked);
        binding.bottomLayout.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public DownloadAppLytBinding createBinding() {
        return DownloadAppLytBinding.inflate(getLayoutInflater());
    }

    // Consumes clicks on the content area without any action.
    public static void onNeutralClicked(View view) {
    }

    public interface ConfirmListener{
        void onConfirm();
        void onCancel();
    }
}
