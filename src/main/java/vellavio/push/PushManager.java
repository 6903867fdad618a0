/*
 * initialize stores the application context and starts the one vendor channel that DeviceTypeUtil
 * names. sendPushStatus broadcasts each registration id to PushStatusReceiver. The stored context
 * is the state the two methods share, so an id reported before initialize is dropped.
 */
package vellavio.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.push.DeviceTypeUtil;
import app.util.Logger2;
import app.util.PushTokenHelper;
import app.vivo.VivoPushHelper;
import meizu.MeizuPushHelper;
import cn.vellavio.flim.service.PushStatusReceiver;

/**
 * Starts the push channel of the device's vendor, and hands each registration id the vendor
 * receivers get on to PushStatusReceiver, which binds it on the server.
 */
public class PushManager {
    public static Context context;

    /**
     * Called from App.initPushService (never in child mode).
     */
    public static void initialize(Application application) {
        context = application;
        // A vendor other than vivo, huawei or meizu starts nothing here.
        String vendor = DeviceTypeUtil.getVendor(application);
        Logger2.log("PushManager vendor: " + vendor);
        switch (vendor) {
            case "vivo":
                VivoPushHelper.initPush(application);
                break;
            case "huawei":
                PushTokenHelper.fetchToken(application);
                break;
            case "meizu":
                MeizuPushHelper.initPush(application);
                break;
            default:
                // Mi and Oppo push register through their own SDK clients, which this
                // build does not carry; their receivers still report here when they run.
                break;
        }
    }

    /**
     * @param deviceType the DeviceTypeUtil code of the channel that issued the id
     * @param token      the registration id
     */
    public static void sendPushStatus(int deviceType, String token) {
        Logger2.log("PushManager " + DeviceTypeUtil.getName(deviceType) + " token: " + token);
        // The id is logged even when it is then dropped, which happens with no context yet or with
        // a null or empty token.
        if (context == null || token == null || token.isEmpty()) {
            return;
        }
        // The intent is explicit, addressed only to PushStatusReceiver, and carries the device and
        // token extras.
        Intent intent = new Intent(context, PushStatusReceiver.class);
        intent.putExtra("device", deviceType);
        intent.putExtra("token", token);
        context.sendBroadcast(intent);
    }
}
