/*
 * Receives Meizu push SDK callbacks. Most handlers only write a log line. The one with side
 * effects is onRegisterStatus: it takes the push ID from the registration result and reports it
 * twice. It goes to PushRegistrationReporter together with MeizuPushHelper's appId and appKey and
 * the source "broadcast", and to PushManager.sendPushStatus with status code 4. onReceive adds a
 * log line and then hands the broadcast to the base receiver.
 */
package cn.vellavio.push.vendor.meizu;

import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import java.util.List;

import vellavio.push.PushManager;

import app.util.Logger2;

import meizu.MeizuPushHelper;
import meizu.PushRegistrationReporter;

public class MzPushMsgReceiver extends MzPushMessageReceiver {
    /**
     * Shared by every instance as the prefix of its log lines; it is a public, non-final static
     * field, so other code can change it.
     */
    public static String logPrefix = "examplepush MzPushMsg-> ";

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        Logger2.log(logPrefix + " onPushStatus");
    }

    @Override
    public void onRegister(Context context, String s) {
        Logger2.log(logPrefix + " onRegister-----");
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        Logger2.log(logPrefix + " onUnRegisterStatus");
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        //subTagsStatus自带反馈的标签数组
        List<SubTagsStatus.Tag> subTagsStatusTagList = subTagsStatus.getTagList();
        Logger2.log(logPrefix + " onSubTagsStatus  subTagsStatus--------------------------");
        Logger2.log(logPrefix + " onSubTagsStatus  subTagsStatus:" + subTagsStatus);
        Logger2.log(logPrefix + " onSubTagsStatus" + subTagsStatusTagList);
        // Each tag the SDK returned is logged on its own line between the two separator lines.
        for (SubTagsStatus.Tag tag : subTagsStatusTagList)  {
            Logger2.log("onSubTagsStatus   tag:" + tag);
        }
        Logger2.log(logPrefix + " onSubTagsStatus  subTagsStatus--------------------------");
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        Logger2.log(logPrefix + " onSubAliasStatus");
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        Logger2.log(logPrefix + " onRegisterStatus1000100016001000");
        String pushId = registerStatus.getPushId();
        // The reporter call comes before the local log and the PushManager update, so it uses the
        // raw push ID as returned.
        PushRegistrationReporter.report(context, MeizuPushHelper.appId,MeizuPushHelper.appKey, pushId,"broadcast");
        Logger2.log(logPrefix + " pushId:" + pushId);
        // Code 4 is the Meizu value; the Xiaomi receiver sends 2 or 6 through the same method.
        PushManager.sendPushStatus(4,pushId);
    }

    //通知栏消息点击事件回调。
    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        Logger2.log(logPrefix + " onNotificationClicked" + mzPushMessage);
    }

    //通知栏消息到达事件回调。
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        Logger2.log(logPrefix + " onNotificationArrived");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.log(logPrefix + " onReceive");
        // The override only adds logging; calling the base class keeps the SDK's own handling of
        // the broadcast.
        super.onReceive(context, intent);
    }
}
