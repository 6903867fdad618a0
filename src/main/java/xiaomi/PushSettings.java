/*
 * Computed once, when the class loads, by comparing DeviceTypeUtil's vendor with mi; later changes
 * are not seen.
 */
package xiaomi;

import app.push.DeviceTypeUtil;

/**
 * Mi push settings: isXiaomi is true on a Xiaomi or Redmi device, where Mi push is the device's
 * own channel; elsewhere Mi push serves as the channel for other makes.
 */
public class PushSettings {
    public static boolean isXiaomi = "mi".equals(DeviceTypeUtil.getVendor(null));
}
