/*
 * Stand-in for the Xiaomi push SDK's PushMessageReceiver (com.xiaomi.mipush.sdk): turns the intents the
 * vendor sends into the handlers the app overrides. The stand-in's intents:
 * "com.xiaomi.mipush.MESSAGE_ARRIVED" with a MiPushMessage in "key_message" (notification arrived);
 * "com.xiaomi.mipush.RECEIVE_MESSAGE" with a MiPushMessage in "key_message" (pass-through message, or a
 * tapped notification), or with a MiPushCommandMessage in "key_command" (command result; a "register"
 * result also goes to onReceiveRegisterResult); "com.xiaomi.mipush.ERROR" with a "key_command".
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable message = intent.getSerializableExtra("key_message");
        Serializable command = intent.getSerializableExtra("key_command");
        String action = intent.getAction();
        // The stub calls these handlers straight from onReceive, on the thread that delivers the
        // broadcast; the Xiaomi SDK hands the intent to its own service and runs the handlers on a
        // non-UI thread.
        if (message instanceof MiPushMessage) {
            MiPushMessage pushMessage = (MiPushMessage) message;
            if (ACTION_MESSAGE_ARRIVED.equals(action)) {
                onNotificationMessageArrived(context, pushMessage);
            } else if (ACTION_RECEIVE_MESSAGE.equals(action)) {
                if (pushMessage.isPassThrough()) {
                    onReceivePassThroughMessage(context, pushMessage);
                } else {
                    onNotificationMessageClicked(context, pushMessage);
                }
            }
        } else if (command instanceof MiPushCommandMessage
                && (ACTION_RECEIVE_MESSAGE.equals(action) || ACTION_ERROR.equals(action))) {
            MiPushCommandMessage commandMessage = (MiPushCommandMessage) command;
            onCommandResult(context, commandMessage);
            if ("register".equals(commandMessage.getCommand())) {
                onReceiveRegisterResult(context, commandMessage);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
