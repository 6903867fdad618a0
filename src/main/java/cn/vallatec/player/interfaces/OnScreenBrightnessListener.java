package cn.vallatec.player.interfaces;

/**
 * Callback that receives a new screen brightness value.
 */
public interface OnScreenBrightnessListener {

    void onScreenBrightness(int brightnessValue);

}
