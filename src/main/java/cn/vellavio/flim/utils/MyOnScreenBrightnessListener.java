/*
 * Forwards brightness changes from the player's listener to a VideoShowActivity held only weakly.
 * It applies the value to the activity and, when set, to its player field.
 */
package cn.vellavio.flim.utils;

import cn.vallatec.player.interfaces.OnScreenBrightnessListener;
import cn.vellavio.flim.activity.VideoShowActivity;

import java.lang.ref.WeakReference;

public class MyOnScreenBrightnessListener implements OnScreenBrightnessListener {
    /**
     * The weak reference lets the activity be collected while this listener is still registered;
     * calls after that do nothing.
     */
    public WeakReference<VideoShowActivity> weakReference;

    public MyOnScreenBrightnessListener(VideoShowActivity activity) {
        weakReference = new WeakReference<>(activity);
    }

    @Override
    public void onScreenBrightness(int brightness) {
        VideoShowActivity activity = weakReference.get();
        if (activity != null) {
            activity.setScreenBrightness(brightness);
            if (activity.player != null) {
                activity.player.setScreenBrightness(brightness);
            }
        }
    }
}
