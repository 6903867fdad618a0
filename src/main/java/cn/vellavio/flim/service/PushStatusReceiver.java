/*
 * Registers a push token with the server and, for device type 0, subscribes tags. onReceive reads
 * device, token and tags from the broadcast and calls bindPushDevice at once. It then schedules a
 * tag subscription five seconds later if the last successful one is more than a day old.
 * bindPushDevice compares the token with the one saved in AppPrefs to decide which of two bind
 * requests to send. Flags and times that the callbacks write to AppPrefs carry that decision
 * across broadcasts.
 */
package cn.vellavio.flim.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.util.AppPrefs;
import app.util.Logger2;
import app.util.TokenStore;

import java.util.HashMap;
import java.util.Map;

import app.push.DeviceTypeUtil;

import app.network2.ApiClient;
import app.network2.StringCallback;

public class PushStatusReceiver extends BroadcastReceiver {

    /**
     * Only delegates; the delayed runnable in onReceive reaches subscribeOppoTags through this.
     */
    private void subscribeTags(String token, String tags) {
        subscribeOppoTags(token, tags);
    }

    public static void bindPushDevice(int deviceType, String token) {
        Logger2.log("=====------------- 开始 1");

        Logger2.log("=====------------- 开始 2");
        // True when the new token equals the stored one, so an unchanged token is bound again only
        // while the matching saved-to-server flag is false.
        boolean isChange = AppPrefs.getPushToken().equals(token);
        // The logged-in bind needs a non-empty user token; e.g. the same token with the flag true
        // skips it, while a new token sends it again.
        if (!TokenStore.getToken().isEmpty() && (!AppPrefs.isPushTokenSaveServer() || !isChange)) {
            Map<String, Object> params = new HashMap<>();
            params.put("device_type", deviceType);
            params.put("reg_id", token);
            ApiClient.getInstance().postForm("/api/v3/push/device/bind", params, new StringCallback() {
                @Override
                public void onNotFound(String data) {
                    Logger2.log("=====------------- data:" + data);
                }

                @Override
                public void onSuccess(String data) {
                    AppPrefs.setPushTokenServerTime();
                    AppPrefs.setPushTokenSaveServer(true);
                    Logger2.log("=====------------- 开始 3");
                    Logger2.log("=====------------- jsnData:" + data);
                }

                @Override
                public void onError(Throwable ex) {
                    ex.printStackTrace();
                    AppPrefs.setPushTokenSaveServer(false);
                }
            });
        }

        // Runs for device type 0 only, whatever the user token; for an unchanged token it repeats
        // until a success sets the not-login flag.
        if (!AppPrefs.isPushTokenSaveServerNotLogin() || !isChange) {
            if (deviceType == 0) {
                Logger2.log("oppoServerAddToken device: " + deviceType + "   regid: " + token);
                Map<String, Object> params = new HashMap<>();
                params.put("reg_id", token);
                params.put("device_type", deviceType);
                ApiClient.getInstance().postForm("/api/v3/push/unauthorized/device/bind", params, new StringCallback() {
                    @Override
                    public void onSuccess(String data) {
                        Logger2.log("oppoServerAddToken: =====------------- 开始 4");
                        Logger2.log("oppoServerAddToken: " + data);
                        AppPrefs.setPushTokenSaveServerNotLogin(true);
                    }

                    @Override
                    public void onNotFound(String data) {
                    }

                    @Override
                    public void onError(Throwable ex) {
                        AppPrefs.setPushTokenSaveServerNotLogin(false);
                    }
                });
            }
        }

        // Saved unconditionally, whatever the outcome of the requests, so the next broadcast
        // compares against this token.
        AppPrefs.savePushToken(deviceType, token);
    }

    public final void subscribeOppoTags(String token, String tags) {
        Logger2.log("oppoAddTag 2");

        Map<String, Object> params = new HashMap<>();
        params.put("registration_id", token);
        params.put("tags", tags);
        ApiClient.getInstance().postForm("/api/v3/oppo/push/tag/subscribe", params, new StringCallback() {
            @Override
            public void onSuccess(String data) {
                Logger2.log("=====------------- 开始 4");
                Logger2.log("oppoAddTag:" + data);
                // Only a success stamps the time, so after a failure onReceive tries again on the
                // next broadcast instead of waiting a day.
                AppPrefs.setOppoTagTime();
            }

            @Override
            public void onNotFound(String data) {
            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.log("PushStatusReceiver----------");
        int device = intent.getIntExtra("device", -1);
        String token = intent.getStringExtra("token");
        String tags = intent.getStringExtra("tags");
        Logger2.log("izdaxpush --> 设备: " + DeviceTypeUtil.getName(device) + "      token:  " + token + "    标签:" + tags);
        bindPushDevice(device, token);
        // 24 * 3600 * 1000 = 86,400,000 ms, one day, which fits in an int.
        boolean isRegistTag = System.currentTimeMillis() - AppPrefs.getOppoTagTime() > 24 * 3600 * 1000;
        if (device == 0 && isRegistTag) {
            Logger2.log("oppoAddTag 1");
            // The handler uses this thread's looper and runs the subscription after 5,000 ms, by
            // which time bindPushDevice has already sent its requests.
            new Handler(Looper.myLooper()).postDelayed(() -> subscribeTags(token, tags), 5 * 1000);
        }
    }
}
