/*
 * Wraps a DeviceIdCallback given at construction. getDeviceIds reads ANDROID_ID and hands it to
 * onDeviceIdReady on the calling thread, before returning. DemoInfo declares nothing; it serves
 * only as the callback's parent type.
 */
package cn.vellavio.flim.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Reads the device's identifiers for MainActivity.initDeviceIds and hands them to the callback:
 * the device id (the Android id), and the advertising id (OAID) where the device offers one.
 */
public class DemoHelper {

    /** A receiver of device identifiers. */
    public interface DemoInfo {
    }

    public interface DeviceIdCallback extends DemoInfo {
        void onOaid(String oaid);

        void onDeviceIdReady(String deviceId);
    }

    public final DeviceIdCallback callback;

    public DemoHelper(DeviceIdCallback callback) {
        this.callback = callback;
    }

    /**
     * Reports the Android id; an empty id is not reported. No OAID provider is built into this
     * app, so onOaid is not called.
     */
    public void getDeviceIds(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty id produces no call at all, so callers never receive an empty id.
        if (!TextUtils.isEmpty(deviceId)) {
            callback.onDeviceIdReady(deviceId);
        }
    }
}
