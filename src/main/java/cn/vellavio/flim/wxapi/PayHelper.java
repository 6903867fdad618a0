/*
 * Starts WeChat app payments. Each pay method posts a form to a server endpoint, takes the
 * "signParams" object from the JSON reply, maps it onto WxPayBean and hands it to the WeChat SDK
 * through sendPayRequest. Static fields hold state shared with WXPayEntryActivity. startPay
 * records the kind of purchase in payState, and payMonthlyVip also stores the server's orderId.
 * The result screen reads both and resets them once the payment result arrives. showLoading and
 * dismissLoading keep at most one loading dialog in loadingDialog.
 */
package cn.vellavio.flim.wxapi;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.WxPayBean;
import cn.vellavio.flim.dialog.LoadingDialog;

import com.tencent.mm.opensdk.modelpay.PayReq;

import app.util.Logger2;
import app.util.MessageToast;
import app.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import app.network2.NetClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;

/**
 * 微信支付助手
 */
public class PayHelper {

    /**
     * Kind of payment in flight, where idle means none. WXPayEntryActivity compares it against
     * vip_pay and buy_tvbox_pay and then sets it back to idle after every pay result.
     */
    public enum PayType {
        idle,  /*空闲*/
        vip_pay,  /*VIP支付*/
        video_pay, /*单卖视频支付*/
        buy_tvbox_pay, /*购买TV/BOX*/

    }

    /*支付订单号*/
    public static String orderId;

    /*支付类型*/
    public static PayType payState = PayHelper.PayType.idle;

    /**
     * Null whenever no dialog is showing, because dismissLoading clears it after dismissing.
     */
    public static LoadingDialog loadingDialog;


    /**
     * Clearing the field makes a second call do nothing, so every callback path can call this
     * without checking first.
     */
    public static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 启动微信SDK支付
     * @param payParams 微信支付参数
     */
    public static void sendPayRequest(WxPayBean payParams) {

        // Copies the server-signed fields into the SDK request unchanged. Only the timestamp is
        // converted, because PayReq holds it as a string.
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = payParams.partnerid;
        request.prepayId = payParams.prepayid;
        request.packageValue = payParams.packageX;
        request.nonceStr = payParams.noncestr;
        request.timeStamp = String.valueOf(payParams.timestamp);
        request.sign = payParams.sign;
        // App.wxApi must already be created. The outcome is not returned here; the SDK delivers it
        // later to WXPayEntryActivity.onResp.
        App.wxApi.sendReq(request);
    }
    /**
     * The purchase type is recorded right after the hand-off so the result handler can tell which
     * purchase finished.
     */
    public static void startPay(WxPayBean payParams, PayType payType) {
        sendPayRequest(payParams);
        PayHelper.payState = payType;
    }

    /**
     * Closes any earlier dialog first so only one is kept. A new dialog is created only when the
     * chosen context is an AppCompatActivity; otherwise nothing shows and loadingDialog stays
     * null.
     */
    public static void showLoading() {
        dismissLoading();
        // Prefers ApiClient.appContext and falls back to NetClient.context when it is null.
        Context context = ApiClient.appContext != null?ApiClient.appContext:NetClient.context;
        if (context instanceof AppCompatActivity) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
        }
    }

    public static void renewVip(Map<String, Object> map){
        showLoading();
        // A null form is replaced by an empty map, so the request still goes out with no fields.
        if (null==map)map=new HashMap<>();
        ApiClient.getInstance().postForm("/api/v5/pay/wechat/android/renew-vip?lang=zh", map, new StringCallback() {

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
                Logger2.log("singlePurchase get  : " + jsnData);
                // The reply must carry a signParams object whose keys match WxPayBean fields such
                // as partnerid, prepayid, packageX and noncestr.
                JSONObject signParams = (JSONObject) JsonUtil.getJsonValue(jsnData, "signParams");
                WxPayBean payBean = JsonUtil.parseObject(signParams.toString(), WxPayBean.class);
                startPay(payBean, PayType.vip_pay);
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
            }

            @Override
            public void onNotFound(String s) {
                dismissLoading();
            }
        });
    }

    /**
     * Follows the same flow as renewVip with the monthly endpoint, and also remembers the server's
     * orderId for the later status query.
     */
    public static void payMonthlyVip(Map<String, Object> map) {
        showLoading();
        ApiClient.getInstance().postForm("/api/v5/pay/wechat/app/monthly-vip", map, new StringCallback() {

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
                Logger2.log("singlePurchase get  : " + jsnData);
                JSONObject signParams = (JSONObject) JsonUtil.getJsonValue(jsnData, "signParams");
                WxPayBean payBean = JsonUtil.parseObject(signParams.toString(), WxPayBean.class);
                startPay(payBean, PayType.vip_pay);
                try {
                    // orderId is overwritten only when the reply has a non-null orderId. An absent
                    // key leaves the previous value in place, and a malformed reply is rethrown
                    // unchecked.
                    if (!JsonUtil.toJsonObject(jsnData).isNull("orderId")) {
                        orderId = JsonUtil.toJsonObject(jsnData).getString("orderId");
                    }
                } catch (JSONException e) {
                    throw new  RuntimeException(e);
                }
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
            }

            @Override
            public void onNotFound(String s) {
                dismissLoading();
            }
        });
    }

    /**
     * 购买单集
     *
     * @param episodeId 单集id
     */
    public static void payVideo(int episodeId) {


        // No loading dialog is used for single-episode purchases, and the form carries only
        // episode_id.
        Map<String, Object> map = new HashMap<>();
        map.put("episode_id", episodeId);
        ApiClient.getInstance().postForm("/api/v4/pay/wechat/app/video", map, new StringCallback() {

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Only a 400 reply reaches the user, as the message field read from the error
                // body; other codes stay silent.
                if (code == 400){
                    MessageToast.showMessage((String) JsonUtil.getJsonValue(errorMsg,"message"));
                }
            }


            @Override
            public void onSuccess(String jsnData) {
                Logger2.log("singlePurchase get  : " + jsnData);
                JSONObject signParams = (JSONObject) JsonUtil.getJsonValue(jsnData, "signParams");
                WxPayBean payBean = JsonUtil.parseObject(signParams.toString(), WxPayBean.class);
                // Tagged video_pay. No orderId is set on this path.
                startPay(payBean, PayType.video_pay);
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
}
