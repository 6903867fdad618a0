/*
 * Satisfies the vivo SDK receiver contract with empty callbacks, so registration IDs and
 * notification clicks arriving here cause no action.
 */
package cn.vellavio.push.vendor.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    @Override
    public void onReceiveRegId(Context context, String regId) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {

    }
}
