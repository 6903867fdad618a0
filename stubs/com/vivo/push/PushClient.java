/*
 * Stand-in for the vivo push SDK's PushClient (com.vivo.push). The push service is this stand-in: turning
 * push on answers state 0, and the registration id is derived from the device (Settings.Secure.ANDROID_ID,
 * or the build fingerprint where that is unset) so the app's token binding runs; it is also sent to the
 * app's OpenClientPushMessageReceiver as the vendor's intent. checkManifest looks for that receiver.
 * Topics are kept in memory. Callbacks run on the main Looper.
 */
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.vivo.push.util.VivoPushException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class PushClient {
    private static final int STATE_OK = 0;
    private static final int STATE_NOT_INITIALIZED = 101;
    private static final int STATE_NOT_TURNED_ON = 102;

    private static PushClient instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> topics = new ArrayList<>();
    private PushConfig config;
    private String regId;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        // A new process (application) gets a new client.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushClient(context);
        }
        return instance;
    }

    /**
     * This always answers true in this stub, while the vivo SDK answers false on devices that do
     * not support vivo push.
     */
    public boolean isSupport() {
        return true;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null) {
            throw new VivoPushException("no push config");
        }
        this.config = config;
    }

    public void checkManifest() throws VivoPushException {
        Intent intent = new Intent(OpenClientPushMessageReceiver.ACTION).setPackage(context.getPackageName());
        if (context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty()) {
            throw new VivoPushException("no receiver for " + OpenClientPushMessageReceiver.ACTION + " in the manifest");
        }
    }

    public void turnOnPush(IPushActionListener listener) {
        handler.post(() -> {
            if (config == null || !config.isAgreePrivacyStatement()) {
                listener.onStateChanged(STATE_NOT_INITIALIZED);
                return;
            }
            regId = deviceToken();
            Intent intent = new Intent(OpenClientPushMessageReceiver.ACTION).setPackage(context.getPackageName());
            intent.putExtra("method", "onReceiveRegId");
            intent.putExtra("regid", regId);
            context.sendBroadcast(intent);
            listener.onStateChanged(STATE_OK);
        });
    }

    public void getRegId(IPushQueryActionListener listener) {
        handler.post(() -> {
            if (regId == null) {
                listener.onFail(STATE_NOT_TURNED_ON);
            } else {
                listener.onSuccess(regId);
            }
        });
    }

    public void setTopic(String topic, IPushActionListener listener) {
        handler.post(() -> {
            if (regId == null) {
                listener.onStateChanged(STATE_NOT_TURNED_ON);
                return;
            }
            if (!topics.contains(topic)) {
                topics.add(topic);
            }
            listener.onStateChanged(STATE_OK);
        });
    }

    public void delTopic(String topic, IPushActionListener listener) {
        handler.post(() -> {
            topics.remove(topic);
            listener.onStateChanged(STATE_OK);
        });
    }

    public List<String> getTopics() {
        return new ArrayList<>(topics);
    }

    private String deviceToken() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            id = Build.FINGERPRINT + "/" + Build.SERIAL;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(("vivo:" + context.getPackageName() + ":" + id).getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest)).substring(0, 32);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
