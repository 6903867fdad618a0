/*
 * Confirmation dialog that inflates its layout through data binding, hands itself to the layout as
 * its model, and paints the root with a diagonal orange gradient before each showing; callers
 * register an ActionListener through setListener.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import app.base.BaseBindingDialog;
import app.databinding.ContractCancelDialogBinding;
import app.util.GradientUtils;

/**
 * 操作确认对话框
 */
public class ActionDialog2 extends BaseBindingDialog<ContractCancelDialogBinding> {
    public ActionListener listener;



    public interface ActionListener {
        void onAction();
    }

    public ActionDialog2(Context context) {
        super(context);
    }

    @Override
    public void onPreShow() {
        super.onPreShow();
        binding.setDialogModel(this);
        // The gradient runs top-left to bottom-right between the two colours and is rebuilt on
        // every showing, replacing any background set from the layout.
        binding.root.setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.TL_BR,new String[]{"#ffa96f", "#ff5d3e"}));
    }

    @Override
    public ContractCancelDialogBinding createBinding() {
        return ContractCancelDialogBinding.inflate(getLayoutInflater());
    }


    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

}
