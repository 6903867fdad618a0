/*
 * Maps the device maker to a push vendor name, and maps numeric device-type codes back to names
 * for logging. getVendor lowercases Build.MANUFACTURER and tests substrings in a fixed order, and
 * the first match decides.
 */
package app.push;

import android.content.Context;
import android.os.Build;

/**
 * Which vendor push channel this device uses, and the names of the device-type codes that the
 * vendor receivers hand to PushManager.sendPushStatus (0 oppo, 1 vivo, 2 xiaomi, 4 meizu, 6 Mi push
 * on a device of another make).
 */
public class DeviceTypeUtil {
    public static final int OPPO = 0;
    public static final int VIVO = 1;
    public static final int XIAOMI = 2;
    public static final int MEIZU = 4;
    public static final int OTHER = 6;

    /**
     * "huawei", "vivo", "meizu", "oppo" or "mi" by the device maker; any other make gets "other"
     * and is served through Mi push.
     */
    public static String getVendor(Context context) {
        // A null manufacturer becomes "" and so ends as "other".
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        // Checked first, so a maker string containing honor maps to huawei, e.g. "HONOR" gives
        // "huawei".
        if (maker.contains("huawei") || maker.contains("honor")) {
            return "huawei";
        }
        if (maker.contains("vivo")) {
            return "vivo";
        }
        if (maker.contains("meizu")) {
            return "meizu";
        }
        // Realme and OnePlus devices share the oppo channel.
        if (maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")) {
            return "oppo";
        }
        // Redmi devices report as mi.
        if (maker.contains("xiaomi") || maker.contains("redmi")) {
            return "mi";
        }
        return "other";
    }

    public static String getName(int deviceType) {
        switch (deviceType) {
            case OPPO:
                return "oppo";
            case VIVO:
                return "vivo";
            case XIAOMI:
                return "xiaomi";
            case MEIZU:
                return "meizu";
            case OTHER:
                return "other";
            default:
                // Codes without a constant, such as 3 or 5, give "unknown(3)" or "unknown(5)"
                // instead of failing.
                return "unknown(" + deviceType + ")";
        }
    }
}
