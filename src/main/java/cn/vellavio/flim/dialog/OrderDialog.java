/*
 * Purchase-success dialog whose binding calls back into it. Each action dismisses the dialog and
 * may then finish the hosting activity and drop the reference to it.
 */
package cn.vellavio.flim.dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.base.BaseBindingDialog;
import app.databinding.DialogSuccessfulPurchaseBinding;

import cn.vellavio.flim.activity.databinding.OrderManagementActivity;
import cn.vellavio.flim.activity.databinding.PlaceAnOrderActivity;

public class OrderDialog extends BaseBindingDialog<DialogSuccessfulPurchaseBinding> {

    public Activity activity;

    public OrderDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onPreShow() {
        binding.setPurchaseDialog(this);
    }

    /**
     * Finishes the activity only when it is the order-placing screen; otherwise the reference is
     * kept.
     */
    public void finishPlaceOrder(){
        dismiss();
        if (activity instanceof PlaceAnOrderActivity){
            activity.finish();
            activity = null;
        }
    }

    @Override
    public DialogSuccessfulPurchaseBinding createBinding() {
        return DialogSuccessfulPurchaseBinding.inflate(getLayoutInflater());
    }

    public void openOrderManagement(){
        dismiss();
        // Needs a non-null activity, so this must run before either action has cleared the
        // reference.
        Intent intent = new Intent(activity, OrderManagementActivity.class);
        activity.startActivity(intent);
        activity.finish();
        activity = null;
    }

}
