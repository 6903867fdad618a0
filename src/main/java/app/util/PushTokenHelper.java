/*
 * Fetches a push token through HmsInstanceId on a new background thread and passes a non-empty
 * token to onTokenReceived, which forwards it to sendTokenToServer. The fetch runs off the
 * caller's thread, so fetchToken returns immediately and the token arrives later on that worker
 * thread. An ApiException ends the attempt, with no retry.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

public class PushTokenHelper {
    /**
     * When called from fetchToken, this runs on the fetch thread, not the main thread.
     */
    public static void onTokenReceived(Context context, String token) {

        // 发送token到server的方法应由开发者实现。
        sendTokenToServer(context, token);
    }


    public static void fetchToken(final Context context) {

        // 创建一个新线程
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = "YOUR_HMS_APP_ID";
                    String tokenScope = "HCM";
                    // appId为创建应用阶段生成的应用ID
                    String token = HmsInstanceId.getInstance(context).getToken(appId, tokenScope);
                    // 判断token是否为空
                    if (!TextUtils.isEmpty(token)) {
                        // Reached only with a non-empty token; a null or empty result ends the
                        // thread without calling onTokenReceived.
                        onTokenReceived(context, token);
                    }
                } catch (ApiException e) {
                    new StringBuilder().append("get token failed, ").append(e);
                }
            }
        }.start();
    }


    public static void sendTokenToServer(Context context, String token) {
        new StringBuilder().append("sending token to server. token:").append(token);
    }
}
