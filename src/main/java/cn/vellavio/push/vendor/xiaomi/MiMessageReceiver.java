/*
 * Receives Xiaomi push SDK callbacks and keeps the latest registration ID, alias, account, topic
 * and accept-time window in public instance fields. A successful "register" command also records a
 * source tag, sends the registration ID to PushManager and reports the registration through
 * PushStateManager. Other commands only build a localized success or failure message, which is
 * logged with a timestamp. Notification arrival, click and pass-through callbacks update the
 * topic, or the alias when there is no topic.
 */
package cn.vellavio.push.vendor.xiaomi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cn.vellavio.push.R;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import vellavio.push.PushManager;

import app.util.Logger2;

import xiaomi.PushSettings;
import xiaomi.PushStateManager;

public class MiMessageReceiver extends PushMessageReceiver {
    /**
     * These fields start as null and change only on successful results or incoming messages;
     * nothing in this class clears them.
     */
    public String regId;
    public String alias;
    public String topic;
    public String account;
    public String acceptStartTime;
    public String acceptEndTime;

    @SuppressLint("SimpleDateFormat")
    public static String formatCurrentTime() {
        // "hh" is the 12-hour field and the pattern has no AM/PM marker, so 14:05:09 on 7 March
        // prints as "03-07 02:05:09".
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd hh:mm:ss");
        return dateFormat.format(new Date());
    }

    @Override
    public void onCommandResult(Context context, final MiPushCommandMessage message) {
        Logger2.log("onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A missing or short argument list leaves these null; a list with one element gives
        // cmdArg1 a value and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String tip = null;
        if ("register".equals(command)) {
            // A result code of 0 is treated as success in every command branch.
            if (message.getResultCode() == 0L) {
                regId = cmdArg1;
                Logger2.log("mRegId: " + regId);
                // The flag picks both the source tag and the status code: "broadcast" with 2 when
                // it is true, "broadcast_other" with 6 when it is false. In both cases the source
                // is recorded before reportRegistration runs.
                if (PushSettings.isXiaomi) {
                    PushStateManager.recordSource(context, "broadcast");
                    PushManager.sendPushStatus(2, regId);
                } else {
                    PushStateManager.recordSource(context, "broadcast_other");
                    PushManager.sendPushStatus(6, regId);
                }
                PushStateManager.reportRegistration(context);
                tip = "注册成功";
            } else {
                tip = context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                alias = cmdArg1;
                tip = context.getString(R.string.set_alias_success, cmdArg1);
            } else {
                tip = context.getString(R.string.set_alias_fail, message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // On success the alias field takes the argument of the unset command, so it keeps
                // the removed alias rather than becoming null; the account and topic branches
                // below behave the same way.
                alias = cmdArg1;
                tip = context.getString(R.string.unset_alias_success, cmdArg1);
            } else {
                tip = context.getString(R.string.unset_alias_fail, message.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                account = cmdArg1;
                tip = context.getString(R.string.set_account_success, cmdArg1);
            } else {
                tip = context.getString(R.string.set_account_fail, message.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                account = cmdArg1;
                tip = context.getString(R.string.unset_account_success, cmdArg1);
            } else {
                tip = context.getString(R.string.unset_account_fail, message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                acceptStartTime = cmdArg1;
                // The accept-time window is read from the first two arguments, start then end.
                acceptEndTime = cmdArg2;
                tip = context.getString(R.string.set_accept_time_success, cmdArg1, cmdArg2);
            } else {
                tip = context.getString(R.string.set_accept_time_fail, message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                topic = cmdArg1;
                tip = context.getString(R.string.subscribe_topic_success, cmdArg1);
            } else {
                tip = context.getString(R.string.subscribe_topic_fail, message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                topic = cmdArg1;
                tip = context.getString(R.string.unsubscribe_topic_success, cmdArg1);
            } else {
                tip = context.getString(R.string.unsubscribe_topic_fail, message.getReason());
            }
        } else {
            // For any other command the SDK's reason text becomes the message, and the log shows
            // "null" if there is none.
            tip = message.getReason();
        }
        // Each result produces one log line: the formatted time, four spaces, then the message.
        final String log =formatCurrentTime()+"    "+ tip;
        Logger2.log(log);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Logger2.log("onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log;
        // This callback only updates regId; unlike onCommandResult, it does not record a source,
        // notify PushManager or report the registration.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                regId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else {
            log = message.getReason();
        }
    }


    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Logger2.log("onNotificationMessageArrived is called. " + message.toString());
        // A non-empty topic takes priority; the alias is updated only when the topic is empty, and
        // neither field is cleared when both are empty.
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Logger2.log("onNotificationMessageClicked is called. " + message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        }
    }
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Logger2.log("onReceivePassThroughMessage is called. " + message.toString());
        // Pass-through messages also log a separate timestamp line before the same topic-or-alias
        // update used for notifications.
        Logger2.log(formatCurrentTime());
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        }
    }
}
