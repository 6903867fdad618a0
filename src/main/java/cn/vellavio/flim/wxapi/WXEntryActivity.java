/*
 * Handles callbacks that the WeChat SDK routes to this activity: login authorization results and
 * messages opened from WeChat. onCreate passes the launch intent to App.wxApi.handleIntent, which
 * calls onReq or onResp on this object, and shows a loading dialog meanwhile. A successful login
 * response hands the auth code to loginWithCode. That method exchanges the code with the server,
 * stores the returned user data, notifies the static listener and finishes. Messages carrying an
 * ext JSON payload become navigation to MainActivity, the remote-control screen or a video screen.
 */
package cn.vellavio.flim.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.databinding.TvboxRemoteControlActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.WxExtBean;
import cn.vellavio.flim.dialog.LoadingDialog;
import cn.vellavio.flim.service.PushStatusReceiver;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.util.AppPrefs;
import app.util.Logger2;
import app.util.MessageToast;
import app.util.TokenStore;
import app.util.JsonUtil;
import app.util.VideoActivityResolver;

import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;

import app.config.AppConfig;

import app.locale.LocaleUtil;
import tracker.LoginTracker;

import java.util.HashMap;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Compared directly with resp.getType() in onResp to pick the login branch or the bind branch.
     */
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_BIND = 2;
    public SendAuth.Resp authResp;
    /**
     * Static, so it outlives this activity instance. onResp skips any code equal to it, which
     * keeps one auth code from being exchanged twice in the same process.
     */
    public static String lastCode;
    /**
     * Static callback set outside this class. It stays set after finish, so every path null-checks
     * it before calling.
     */
    public static LoginListener listener;
    public LoadingDialog loadingDialog;

    public interface LoginListener {
        void onSuccess2();
        void onFailure();
        void cancel();
    }

    /**
     * Records the code before the request starts, so a repeated delivery of the same code is
     * ignored even while the request is still in flight.
     */
    public final void loginWithCode(String code) {
        lastCode = code;

        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("source_type", AppPrefs.getSourceType());
        // user_identifier depends on source type. A source type of 0 sends the stored new-user
        // time; any other value sends the agent user id.
        if (AppPrefs.getSourceType() == 0) {
            map.put("user_identifier", AppPrefs.getNewUserTime());
        } else {
            map.put("user_identifier", AppPrefs.getAgentUserId());
        }
        ApiClient.getInstance().postForm("login/wechat/app", map, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }


            @Override
            public void onError(int code, String errorMsg) {
                if (listener != null) {
                    listener.onFailure();
                }
                // Reports failure to the listener first, then shows the message field from the
                // error body, closes the dialog and finishes.
                MessageToast.showMessage((String) JsonUtil.getJsonValue(errorMsg, "message"));
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                finish();
            }

            @Override
            public void onSuccess(String jsnData) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(jsnData, "data");
                // The whole data object is saved before the user block is parsed. Any exception
                // inside that block is only printed, so the toast, flags, listener and finish
                // still run.
                TokenStore.saveUserInfo(data);
                if (data != null && !data.isNull("user")) {
                    try {
                        JSONObject userInfo = data.getJSONObject("user");
                        int vendor = AppPrefs.getPushVendor();
                        String device_token = AppPrefs.getPushToken();
                        // Binds the push device only when a vendor was recorded (not -1) and the
                        // stored token is non-empty.
                        if (vendor != -1 && !"".equals(device_token)) {
                            PushStatusReceiver.bindPushDevice(vendor, device_token);
                        }
                        Logger2.log(" nick_name ------ " + userInfo.getString("nick_name")
                                + "   " + userInfo.getInt("id"));
                        // Sends nick_name and the id, as a string, to the MAN analytics service as
                        // the user account.
                        MANServiceProvider.getService().getMANAnalytics().updateUserAccount(userInfo.getString("nick_name"), userInfo.getInt("id") + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Chooses the Chinese welcome text or the fixed alternative according to
                // LocaleUtil.isChinese.
                MessageToast.showMessage(LocaleUtil.isChinese() ? "欢迎回来" : "قايتىپ كەلگىنىڭىزنى قارشى ئالىمىز");
                AppConfig.isPlaying = true;
                AppConfig.isShow = true;


                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (listener != null) {
                    listener.onSuccess2();
                }
                // New-user info is cleared only after a successful login. Failed attempts
                // therefore keep it for the next request's user_identifier.
                AppPrefs.clearNewUserInfo();

                finish();
            }


            @Override
            public void onNotFound(String jsnData) {
                // A not-found reply shows a fixed message, closes the dialog, reports failure and
                // finishes.
                MessageToast.showMessage("كىرىش مەغلۇپ بولدى");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (listener != null) {
                    listener.onFailure();
                }
                finish();
            }

            @Override
            public void onError(Throwable ex) {
                // The exception path closes the dialog and finishes without calling the listener.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                finish();
            }


        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // handleIntent returns false when the SDK does not accept the intent, and the activity
            // then finishes. Exceptions are only printed, so dialog creation below still runs.
            boolean result = App.wxApi.handleIntent(this.getIntent(), this);
            Logger2.log("解决微信问题...这里是true还是false... result = " + result);
            if (!result) {
                Logger2.log("解决微信问题...参数不合法,未被SDK处理,要退出");
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            loadingDialog = new LoadingDialog(this);
            // The isFinishing check stops a dialog from showing when the intent was already
            // rejected above.
            if (!isFinishing() && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the latest one. The reused instance then
        // handles it through the same callbacks.
        setIntent(intent);
        App.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        int type = req.getType();
        // Only message-from-WeChat requests are acted on. Any other request leaves the activity as
        // it is.
        if (type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req instanceof ShowMessageFromWX.Req) {
            //微信发送内容给应用，应用根据内容做出响应
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
            WXMediaMessage wxMsg = showReq.message;
            String ext = wxMsg.messageExt;
            try {
                if (ext != null && !ext.isEmpty()) {
                    WxExtBean wxExt = JsonUtil.parseObject(ext, WxExtBean.class);
                    // MainActivity is brought to the front first, so it sits beneath whatever
                    // target screen is started next.
                    Intent intent1 = new Intent(WXEntryActivity.this, MainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent1);
                    // "index" reopens MainActivity and "remote" opens the remote-control screen.
                    // Any other type is resolved by VideoActivityResolver and receives the wx,
                    // action and id extras, with episode_id added only for "tv".
                    if (wxExt.type != null) {
                        Intent intent;
                        if ("index".equals(wxExt.type)) {
                            intent = new Intent(WXEntryActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        } else if ("remote".equals(wxExt.type)) {
                            intent = new Intent(WXEntryActivity.this, TvboxRemoteControlActivity.class);
                        } else {
                            Class activityClass = VideoActivityResolver.getActivityClass(wxExt.type);
                            intent = new Intent(WXEntryActivity.this, activityClass);
                            intent.putExtra("wx", "wx");
                            intent.putExtra("action", wxExt.type);
                            intent.putExtra("id", wxExt.id);
                            if (wxExt.type.equals("tv")) {
                                intent.putExtra("episode_id", wxExt.episode_id);
                            }

                        }
                        startActivity(intent);
                    }
                }
                // Runs whether or not ext was present, so a message with an empty payload still
                // closes the dialog and finishes.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("#########----------------" + resp.errStr + "---"
                + "resp.errCode=" + resp.errCode);
        // Denied, failed-to-send and cancelled responses clear AppConfig.isShow and finish. ERR_OK
        // goes to the login or bind handling. Every other code sets isShow and closes the dialog
        // before finishing.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //拒绝授权登录
            case BaseResp.ErrCode.ERR_SENT_FAILED://发送失败
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                AppConfig.isShow = false;
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == TYPE_LOGIN) {
                    String code = ((SendAuth.Resp) resp).code;
                    if (code != null) {
                        // The login is tracked only when AppConfig.isServiceRunning is set.
                        if (AppConfig.isServiceRunning) {
                            LoginTracker.trackLogin("wechat", true);
                        }
                        // A code equal to lastCode is dropped. This branch then neither sends a
                        // request nor finishes.
                        if (!code.equals(lastCode)) {
                            loginWithCode(code);
                        }
                    } else {
                        finish();
                    }
                } else if (resp.getType() == TYPE_BIND) {
                    finish();
                } else {
                    finish();
                }
                break;
            default:
                AppConfig.isShow = true;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                finish();
                break;
        }
    }
}
