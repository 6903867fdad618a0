/*
 * Stand-in for Huawei HMS push's HmsInstanceId (com.huawei.hms.aaid). The push service is this stand-in:
 * getToken answers a token derived from the device (Settings.Secure.ANDROID_ID, or the build fingerprint
 * where that is unset), the app id and the scope, so the app's token handling runs. An empty app id or
 * scope is refused with an ApiException, as the service would.
 */
package com.huawei.hms.aaid;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HmsInstanceId {
    private static final int ARGUMENTS_INVALID = 907135000;

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /**
     * Returns at once, whereas the real getToken is a blocking call to the HMS push service that
     * must not run on the main thread.
     */
    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(scope)) {
            throw new ApiException(ARGUMENTS_INVALID, "app id and scope are required");
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            id = Build.FINGERPRINT + "/" + Build.SERIAL;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(("hms:" + appId + ":" + scope + ":" + id).getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
