/*
 * Bottom-anchored prompt dialog whose layout binding uses the dialog itself as its view model, so
 * the layout's confirm action calls confirm(), which runs the caller's optional ActionListener and
 * then closes the dialog.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import app.base.BaseBindingDialog;
import app.databinding.RemotePromptDialogBinding;

import cn.vellavio.flim.R;

public class ActionDialog extends BaseBindingDialog<RemotePromptDialogBinding> {

    public ActionListener listener;

    public ActionDialog(@NonNull Context context,ActionListener listener) {
        super(context);
        this.listener = listener;
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);
    }


    @Override
    public void onPreShow() {
        binding.setViewModel(this);
    }

    @Override
    public RemotePromptDialogBinding createBinding() {
        return RemotePromptDialogBinding.inflate(getLayoutInflater());
    }

    /**
     * A null listener is allowed and the dialog still closes; the action runs before dismiss.
     */
    public void confirm(){
        ActionListener rc =  listener;
        if (rc != null) {
            rc.onAction();
        }
        dismiss();
    }

    public interface ActionListener {
        void onAction();
    }

}
