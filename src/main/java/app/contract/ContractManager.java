/*
 * Drives WeChat contract signing and its analytics through shared static state.
 * requestContractWithParams posts the contract request, stores the returned ticket, opens the
 * WeChat business webview and sets contractPending. pollContractStatus then checks that ticket
 * once a second while the status is pending, and clears it once there is a final answer.
 * resumeContractCheck uses contractPending to run a single v4 status check, whose result
 * ContractStatusCallback reports under currentSource. Because every field is static, only one
 * contract flow is tracked at a time.
 */
package app.contract;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.VipPlusData;

import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;

import app.analytics.AnalyticsReporter;
import app.config.AppConfig;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.AnalyticsManager;
import app.util.JsonUtil;
import app.util.MessageToast;
import app.util.TokenStore;
import app.gesture.PlaybackListener;

import app.locale.LocaleUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractManager {
    /**
     * Source codes passed as the source argument. Only 1 to 4 map to analytics labels and listener
     * events below, so SOURCE_EXTRA triggers neither.
     */
    public static final int SOURCE_HOME_POPUP = 1;
    public static final int SOURCE_BANNER = 2;
    public static final int SOURCE_VIP = 3;
    public static final int SOURCE_VIDEO_DETAIL = 4;
    public static final int SOURCE_EXTRA = 5;

    /**
     * Set by requestContractWithParams and read by ContractStatusCallback, so a later request
     * changes the source that status analytics are reported under.
     */
    public static int currentSource;

    /**
     * Ticket returned by the contract request and sent by pollContractStatus. It is cleared on
     * status 1, on status 2 and when the retries run out.
     */
    public static String contractTicket;
    /**
     * Set once WeChat has been sent the signing request; resumeContractCheck consumes it.
     */
    public static boolean contractPending;
    public static VipPlusData.ItemsDTO pendingItem;

    public static void reportContractOpen(Context context, int source) {
        trackContractOpen(context, source);
    }

    public static void retryPollContractStatus(PlaybackListener listener, int i) {
        pollContractStatus(listener, i);
    }

    public static void reportContractSuccess(int source) {
        trackContractSuccess(source);
    }

    public static void reportContractFailed(int source) {
        trackContractFailed(source);
    }

    /**
     * Waits one second, then polls with four attempts. new Handler() uses the calling thread's
     * looper, so the calling thread must have one.
     */
    public static void pollContractStatusDelayed(PlaybackListener listener) {
        new Handler().postDelayed(() -> {
            pollContractStatus(listener, 4);
        }, 1000);
    }

    /**
     * retryCount is the number of requests still allowed. A pending status (0) waits one second
     * and calls again with one less, so starting at 4 sends at most four requests. The call that
     * arrives with 0 clears the state and shows failPayTryAgain. Errors and not-found answers call
     * onCancel and leave the ticket set.
     */
    public static void pollContractStatus(PlaybackListener listener, int retryCount) {
        if (retryCount <= 0) {
            contractTicket = null;
            pendingItem = null;
            listener.onMessage(App.getInstance().getResources().getString(R.string.failPayTryAgain));
            return;
        }
        // No ticket means nothing to poll, so this returns without notifying the listener.
        if (contractTicket == null) {
            pendingItem = null;
            return;
        }
        ApiClient.getInstance().getSimple("/api/v5/pay/wechat/contract/status?ticket=" + contractTicket, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                RequestLogger.logHttpError(this, errorCode, errorMessage);
            }

            @Override
            public void onError(Throwable t) {
                listener.onCancel();
            }

            @Override
            public void onNotFound(String data) {
                listener.onCancel();
            }

            public static void retry(PlaybackListener listener, int retryCount)    {
                retryPollContractStatus(listener, retryCount - 1);
            }

            @Override
            public void onSuccess(String data) {
                int status = (int) JsonUtil.getJsonValue(data, "status");
                // Status 1 means success and 2 shows noMoneyTryAgain. Any other value ends polling
                // with no callback and leaves contractTicket set.
                switch (status) {
                    case 0:

                        new Handler().postDelayed(() -> {
                            retry(listener, retryCount);
                        }, 1000);

                        return;
                    case 1:
                        // With no stored token, the success body is saved as user info and the
                        // playing and VIP flags are set. A malformed body is rethrown as
                        // RuntimeException.
                        if (TokenStore.getToken().isEmpty()) {
                            try {
                                JSONObject dataJsonObject = new JSONObject(data);
                                TokenStore.saveUserInfo(dataJsonObject);
                                AppConfig.isPlaying = true;
                                AppConfig.isVipShown = true;
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                        listener.onEvent("success");
                        pendingItem = null;
                        contractTicket = null;
                        return;
                    case 2:
                        listener.onMessage(App.getInstance().getResources().getString(R.string.noMoneyTryAgain));
                        pendingItem = null;
                        contractTicket = null;
                        return;
                    default:
                        return;
                }
            }
        });
    }

    public static void fetchContractStatus(StringCallback callback) {
        ApiClient.getInstance().getSimple("/api/v4/wechat/contract/status", callback);
    }

    public static void pollContractStatusDefault(PlaybackListener listener) {
        pollContractStatus(listener, 4);
    }

    public static void fetchWechatContractStatus() {
        fetchContractStatus(new ContractStatusCallback());
    }

    public static void requestContract(int source, PlaybackListener listener) {
        requestContractWithParams(new HashMap<>(), source, listener);
    }

    /**
     * Listener events depend on source. Sources 1, 3 and 4 get error on failure, and success after
     * any response whether or not WeChat is installed. Source 2 gets success only when WeChat is
     * installed, just before the request is sent.
     */
    public static void requestContractWithParams(Map params, int source, PlaybackListener listener) {
        currentSource = source;
        ApiClient.getInstance().postForm("/api/v5/pay/wechat/app/contract", params, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                RequestLogger.logHttpError(this, errorCode, errorMessage);
            }

            @Override
            public void onError(Throwable t) {
                if (source == 4 || source == 1 || source == 3) {
                    listener.onEvent("error");
                }
            }

            @Override
            public void onNotFound(String data) {
                if (source == 4 || source == 1 || source == 3) {
                    listener.onEvent("error");
                }
            }

            @Override
            public void onSuccess(String data) {
                // Stored before the install check, so the ticket is set even when WeChat is
                // missing.
                contractTicket = (String) JsonUtil.getJsonValue(data, "ticket");
                String preEntrustwebId = (String) JsonUtil.getJsonValue(data, "pre_entrustweb_id");
                WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
                req.businessType = 12;
                HashMap<String, String> queryInfo = new HashMap<>();
                queryInfo.put("pre_entrustweb_id", preEntrustwebId);
                req.queryInfo = queryInfo;
                // Without WeChat a toast chosen by LocaleUtil.isChinese() is shown, and
                // contractPending stays unchanged.
                if (!App.wxApi.isWXAppInstalled()) {
                    MessageToast.showMessage(LocaleUtil.isChinese() ? "您的设备未安装微信客户端" : "يانفونىڭىزدا ئۈندىدار يوقكەن");
                } else {
                    if (source == 2) {
                        listener.onEvent("success");
                    }
                    App.wxApi.sendReq(req);
                    contractPending = true;
                    reportContractOpen(App.appContext, source);
                }
                if (source == 4 || source == 1 || source == 3) {
                    listener.onEvent("success");
                }
            }
        });
    }

    /**
     * Schedules one v4 status check five seconds later on the calling thread's looper. With no
     * stored token it returns before clearing contractPending, so a later call tries again.
     * Otherwise the flag is cleared right after posting, so repeated calls schedule only one
     * check.
     */
    public static void resumeContractCheck(Context context) {
        if (contractPending) {
            if (TokenStore.getToken().isEmpty()) {
                return;
            }
            new Handler(Looper.myLooper()).postDelayed(() -> {
                fetchWechatContractStatus();
            }, 5000);
            contractPending = false;
        }
    }

    /**
     * Maps sources 1 to 4 to the label passed to buildParams; any other source sends nothing. The
     * failed and success trackers below use the same mapping.
     */
    public static void trackContractOpen(Context context, int source) {
        if (source == 1) {
            AnalyticsReporter.trackEventWithParams("contract_open", AnalyticsManager.getInstance().buildParams("首页活动弹框"));
        } else if (source == 2) {
            AnalyticsReporter.trackEventWithParams("contract_open", AnalyticsManager.getInstance().buildParams("预告片"));
        } else if (source == 3) {
            AnalyticsReporter.trackEventWithParams("contract_open", AnalyticsManager.getInstance().buildParams("VIP页面"));
        } else if (source == 4) {
            AnalyticsReporter.trackEventWithParams("contract_open", AnalyticsManager.getInstance().buildParams("影视详情"));
        }
    }

    public static void trackContractFailed(int source) {
        if (source == 1) {
            AnalyticsReporter.trackEventWithParams("contract_failed", AnalyticsManager.getInstance().buildParams("首页活动弹框"));
        } else if (source == 2) {
            AnalyticsReporter.trackEventWithParams("contract_failed", AnalyticsManager.getInstance().buildParams("预告片"));
        } else if (source == 3) {
            AnalyticsReporter.trackEventWithParams("contract_failed", AnalyticsManager.getInstance().buildParams("VIP页面"));
        } else if (source == 4) {
            AnalyticsReporter.trackEventWithParams("contract_failed", AnalyticsManager.getInstance().buildParams("影视详情"));
        }
    }

    public static void trackContractSuccess(int source) {
        if (source == 1) {
            AnalyticsReporter.trackEventWithParams("contract_success", AnalyticsManager.getInstance().buildParams("首页活动弹框"));
        } else if (source == 2) {
            AnalyticsReporter.trackEventWithParams("contract_success", AnalyticsManager.getInstance().buildParams("预告片"));
        } else if (source == 3) {
            AnalyticsReporter.trackEventWithParams("contract_success", AnalyticsManager.getInstance().buildParams("VIP页面"));
        } else if (source == 4) {
            AnalyticsReporter.trackEventWithParams("contract_success", AnalyticsManager.getInstance().buildParams("影视详情"));
        }
    }
}
