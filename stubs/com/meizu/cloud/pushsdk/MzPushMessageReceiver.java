/*
 * Stand-in for the Meizu push SDK's MzPushMessageReceiver (com.meizu.cloud.pushsdk): turns the intents the
 * vendor sends into the handlers the app overrides. The stand-in's intent carries an extra "method":
 * "register" (extra "push_id": onRegister, then onRegisterStatus), "unregister" (boolean "success"),
 * "push_status" (booleans "notification", "through"), "sub_tags" (String array "tags"), "sub_alias"
 * ("alias"), "notification_arrived" / "notification_clicked" ("title", "content", "self_define_content").
 */
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import java.util.ArrayList;
import java.util.List;

public class MzPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String method = intent.getStringExtra("method");
        if (method == null) {
            return;
        }
        switch (method) {
            case "register": {
                String pushId = intent.getStringExtra("push_id");
                onRegister(context, pushId);
                onRegisterStatus(context, new RegisterStatus(pushId));
                break;
            }
            case "unregister":
                onUnRegisterStatus(context, new UnRegisterStatus(intent.getBooleanExtra("success", false)));
                break;
            case "push_status":
                onPushStatus(context, new PushSwitchStatus(intent.getBooleanExtra("notification", false),
                        intent.getBooleanExtra("through", false)));
                break;
            case "sub_tags": {
                List<SubTagsStatus.Tag> tags = new ArrayList<>();
                String[] names = intent.getStringArrayExtra("tags");
                if (names != null) {
                    for (int i = 0; i < names.length; i++) {
                        tags.add(new SubTagsStatus.Tag(i, names[i]));
                    }
                }
                onSubTagsStatus(context, new SubTagsStatus(tags));
                break;
            }
            case "sub_alias":
                onSubAliasStatus(context, new SubAliasStatus(intent.getStringExtra("alias")));
                break;
            case "notification_arrived":
                onNotificationArrived(context, message(intent));
                break;
            case "notification_clicked":
                onNotificationClicked(context, message(intent));
                break;
            default:
                break;
        }
    }

    private static MzPushMessage message(Intent intent) {
        return new MzPushMessage(intent.getStringExtra("title"), intent.getStringExtra("content"),
                intent.getStringExtra("self_define_content"));
    }

    public void onRegister(Context context, String pushId) {
    }

    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }
}
