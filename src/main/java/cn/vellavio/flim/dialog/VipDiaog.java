/*
 * A centered VIP offer dialog. Tapping the cancel view dismisses it. Tapping the VIP area opens a
 * login dialog when no token is stored; otherwise it starts VipActivity and closes itself.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.VipActivity;
import cn.vellavio.flim.bace.BaseDialog;
import cn.vellavio.flim.utils.SpUserInfo;

import org.xutils.view.annotation.Event;

public class VipDiaog extends BaseDialog {

    public VipDiaog(Context mContext) {
        super(mContext);
    }

    @Event({R.id.cancelTv, R.id.vipLyt})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                dismiss();
                break;
            case R.id.vipLyt:
                // An empty stored token counts as logged out. This branch does not dismiss, so the
                // offer stays open beneath the login dialog and can be tapped again after signing
                // in.
                if (SpUserInfo.getToken().isEmpty()) {
                    new LoginDialog(getContext()).show();
                } else {
                    getContext().startActivity(new Intent(getContext(), VipActivity.class));
                    dismiss();
                }
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.vip_dialog;
    }

    @Override
    public void initView() {
        super.initView();
        setCanceledOnTouchOutside(true);
        dialogAnim(R.style.loadingDialog, Gravity.CENTER);
    }
}
