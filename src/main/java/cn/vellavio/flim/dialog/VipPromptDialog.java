/*
 * Centered dialog that closes on an outside tap. Cancel closes it. The VIP entry opens VipActivity
 * and closes the dialog, but only for a logged-in user.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.VipActivity;

import app.base.BaseDialog;
import app.util.TokenStore;

import org.xutils.view.annotation.Event;

public class VipPromptDialog extends BaseDialog {

    public VipPromptDialog(Context context) {
        super(context);
    }

    @Event({
            R.id.cancelTv, R.id.vipLyt

    })
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelTv) {
            dismiss();
        } else if (id == R.id.vipLyt) {
            // With no token the tap is ignored and the dialog stays open.
            if (TokenStore.getToken().isEmpty()) {
                return;
            }
            Intent intent = new Intent(getContext(), VipActivity.class);
            getContext().startActivity(intent);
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
        return R.layout.vip_dialog;
    }
}
