/*
 * Plays a short haptic tick through the system Vibrator, only on Android 8.0 (API 26) and later;
 * on older versions both methods do nothing. On Android 10 and later both methods play the
 * predefined tick.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import cn.vellavio.flim.application.App;

/**
 * 震动帮助类
 */
public class VibrationHelper {

    /**
     * 触发震动（Android 8.0+）
     */
    public static void vibrate() {
        // On versions below API 26 the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Vibrator vibrator = (Vibrator) App.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            // Devices without vibration hardware get no effect and no error.
            if (vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10+ 使用预定义效果
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
                } else {
                    // Android 8.0-9.0 使用 OneShot 效果
                    vibrator.vibrate(VibrationEffect.createOneShot(25L, 50));
                }
            }
        }
    }

    /**
     * 触发震动（自定义参数）
     * @param durationMs 震动持续时间（毫秒）
     * @param amplitude 震动强度（1-255）
     */
    public static void vibrateCustom(int durationMs, int amplitude) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Vibrator vibrator = (Vibrator) App.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                // On API 29 and later durationMs and amplitude are ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10+ 使用预定义效果（点击感反馈）
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
                } else {
                    // createOneShot throws IllegalArgumentException when durationMs is not
                    // positive, or when amplitude is outside 1–255 and not
                    // VibrationEffect.DEFAULT_AMPLITUDE.
                    vibrator.vibrate(VibrationEffect.createOneShot(durationMs, amplitude));
                }
            }
        }
    }
}
