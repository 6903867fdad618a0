/*
 * Registers the device with Meizu push, using the app id and key held in the two public static
 * fields; callers may replace those fields before calling initPush.
 */
package meizu;

import android.content.Context;

import com.meizu.cloud.pushsdk.PushManager;

/**
 * Meizu push registration. The push id comes back to MzPushMsgReceiver.onRegisterStatus.
 */
public class MeizuPushHelper {
    public static String appId = "YOUR_MEIZU_APP_ID";
    public static String appKey = "YOUR_MEIZU_APP_KEY";

    public static void initPush(Context context) {
        PushManager.register(context, appId, appKey);
    }
}
