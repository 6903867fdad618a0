/*
 * Receives WeChat payment results. onCreate builds its own IWXAPI and passes the intent to
 * handleIntent, which delivers the result to onResp. For pay responses, onResp updates shared
 * flags in AppConfig, FeatureFlags and ContractManager according to success or failure. On success
 * it may also query monthly VIP status using PayHelper.orderId. It then clears PayHelper's order
 * state, and every response, of any type, ends with finish.
 */
package cn.vellavio.flim.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.vellavio.flim.activity.databinding.MicroVideoShowActivity;
import cn.vellavio.flim.activity.databinding.PlaceAnOrderActivity;
import cn.vellavio.flim.base.BaseActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.MessageToast;
import app.util.TokenStore;

import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;

import app.config.AppConfig;
import app.config.FeatureFlags;
import app.contract.ContractManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;
    /**
     * Static value that starts at 10 and becomes 1000 once a monthly status query has been sent.
     * The value lasts for the rest of the process.
     */
    public static long retryDelay = 10;

    public final void queryMonthlyStatus() {
        // The URL is built at call time. PayHelper.orderId is therefore captured before onResp
        // nulls it a few lines after this call.
        ApiClient.getInstance().get2("/api/v5/pay/wechat/monthly/status?no=" + PayHelper.orderId,
                new StringCallback() {
                    @Override
                    public void onStart() {
                        RequestLogger.logStart(this);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                         RequestLogger.logHttpError(this, code, errorMsg);
                    }

                    @Override
                    public void onSuccess(String jsnData) {
                        try {
                            // The whole reply is stored as user info, and a body that is not JSON
                            // is rethrown unchecked.
                            TokenStore.saveUserInfo(new JSONObject(jsnData));
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                         RequestLogger.logException(this, throwable);
                    }

                    @Override
                    public void onNotFound(String s) {
                         RequestLogger.logInfo(this, s);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // An errCode of 0 means the payment succeeded; any other value takes the failure
            // branch.
            if (resp.errCode == 0) {
                //月卡 查询 更新vip
                if (TokenStore.getToken().isEmpty()&&PayHelper.orderId!=null){
                    queryMonthlyStatus();
                    retryDelay = 1000;
                }

                FeatureFlags.enabled=true;

                MessageToast.showMessage("پۇل تۆلەش مۇۋەپپەقىيەتلىك بولدى");
                AppConfig.isHelpShown =true;
                AppConfig.isShow =true;
                if ((BaseActivity.currentActivity == null || PayHelper.payState != PayHelper.PayType.vip_pay
                        || !MicroVideoShowActivity.sPaidPlay)
                        && BaseActivity.currentActivity instanceof PlaceAnOrderActivity
                        && PayHelper.payState == PayHelper.PayType.buy_tvbox_pay) {
                    // 购买TV/BOX 无需处理
                }

                //清除待购买item
                ContractManager.pendingItem = null;
            }else{
                FeatureFlags.enabled=false;
                // nothing was paid: the screen that started the payment resumes as it was
                ContractManager.contractPending = false;
                MessageToast.showMessage("پۇل تۆلەش مەغلۇپ بولدى");
            }

            // Reset after every pay response, success or failure, so the next payment starts idle
            // with no order id and sPaidPlay cleared.
            PayHelper.orderId = null;
            PayHelper.payState = PayHelper.PayType.idle;
            MicroVideoShowActivity.sPaidPlay = false;
        }
        // Runs for every response type, so non-pay responses also close this screen.
        finish();
    }
}
