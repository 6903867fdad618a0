/*
 * Receives vivo push callbacks for notification clicks and for the registration id. Both overrides
 * have empty bodies, so neither event is acted on here.
 */
package cn.vellavio.flim.vendorPush.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        // Vivo通知栏的点击事件
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        // Vivo received token
    }
}
