/*
 * Stand-in for the Meizu push SDK's PushManager (com.meizu.cloud.pushsdk). The push service is this stand-in:
 * register derives the push id from the app id and the device (Settings.Secure.ANDROID_ID, or the build
 * fingerprint where that is unset) and sends it to the app's MzPushMessageReceiver as the vendor's intent.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class PushManager {
    public static final String ACTION = "com.meizu.flyme.push.intent.MESSAGE";

    public static void register(Context context, String appId, String appKey) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            id = Build.FINGERPRINT;
        }
        String pushId;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(("meizu:" + appId + ":" + context.getPackageName() + ":" + id).getBytes(StandardCharsets.UTF_8));
            pushId = String.format("%064x", new BigInteger(1, digest)).substring(0, 32);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        intent.putExtra("method", "register");
        intent.putExtra("push_id", pushId);
        context.sendBroadcast(intent);
    }
}
