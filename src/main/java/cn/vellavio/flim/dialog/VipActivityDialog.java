/*
 * Centered promotional VIP dialog that an outside tap does not close. Its open button sends
 * logged-out users to one-click login. Otherwise it starts a purchase in one of three ways: by
 * showing VipDialog3, by calling PayHelper.renewVip, or by requesting a contract behind a loading
 * dialog. The pay result comes back through the static onPayResult, which closes the dialogs on
 * success and sets a shared flag.
 */
package cn.vellavio.flim.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.wxapi.PayHelper;

import app.base.BaseDialog;
import app.config.AppConfig;
import app.util.AppInfoUtil;
import app.contract.ContractManager;
import app.util.OneClickLogin;
import app.util.TokenStore;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class VipActivityDialog extends BaseDialog {

    public static String activityTag = "vipActivity";
    /**
     * Static and shared by all instances; within this class it is only ever set to true.
     */
    public static boolean paymentSuccess = false;
    @ViewInject(R.id.activityIv)
    public ImageView activityImage;

    @ViewInject(R.id.vipPriceText)
    public TextView vipPriceView;

    @ViewInject(R.id.openVipTv)
    public TextView openVipButton;

    public final Context context;

    public VipActivityDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 支付结果
     */
    private void handlePayResult(LoadingDialog loadingDialog, Object[] result) {
        // A null result returns early and leaves the loading dialog open. A first element of
        // "success" closes both dialogs and sets the flag; any other status closes only the
        // loading dialog, so this dialog stays up for another try.
        if (result == null) {
            return;
        }
        String status = (String) result[0];
        if ("success".equals(status)) {
            loadingDialog.dismiss();
            dismiss();
            paymentSuccess = true;
        } else {
            loadingDialog.dismiss();
        }
    }

    @Event({
            R.id.closeIv, R.id.openVipTv
    })
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeIv) {
            dismiss();
        } else if (id == R.id.openVipTv) {
            // Login is only started when the context is an Activity. With no token and a
            // non-Activity context, the code falls through to startPurchase.
            if (TokenStore.getToken().isEmpty() && (context instanceof Activity)) {
                AppConfig.isDownloading = true;
                OneClickLogin.startOneClickLogin((Activity) context, false);
                return;
            }
            startPurchase();
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        setCanceledOnTouchOutside(false);
        setWindowParams(R.style.loadingDialog, Gravity.CENTER);
        openVipButton.setText(getContext().getResources().getString(R.string.openVipTv));
    }

    public void startPurchase() {
        // When the AppInfoUtil device check passes, VipDialog3 takes over and no loading dialog is
        // made.
        if (AppInfoUtil.isVivo()) {
            new VipDialog3(context).show();
            return;
        }
        LoadingDialog loadingDialog = new LoadingDialog(context);
        String vip = TokenStore.getPrefString("vip");
        // An empty or "0" vip preference counts as non-VIP.
        boolean notVip = vip.isEmpty() || vip.equals("0");
        if (AppConfig.isHelpShown && notVip) {
            PayHelper.renewVip(null);
            dismiss();
        } else {
            loadingDialog.show();
            // The callback holds this dialog and the loading dialog so the result can reach
            // handlePayResult through onPayResult.
            ContractManager.requestContract(1, new VipActivityPayCallback(this, loadingDialog));
        }
    }

    /**
     * Static entry that lets outside callers reach the private result handler.
     */
    public static void onPayResult(VipActivityDialog dialog, LoadingDialog loadingDialog, Object[] result) {
        dialog.handlePayResult(loadingDialog, result);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vip_activity_dialog;
    }
}
