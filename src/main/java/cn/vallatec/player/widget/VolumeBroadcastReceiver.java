/*
 * Narrows volume-change broadcasts down to the music stream, then reports the controller's current
 * stream volume to whatever listener the controller holds at that moment. Each step returns
 * quietly when the action or stream does not match, or when the controller or its listener is
 * gone.
 */
package cn.vallatec.player.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import app.player.VolumeController;
import player.VolumeListener;

/**
 * Passes each change of the music stream volume to the controller's listener.
 */
public class VolumeBroadcastReceiver extends BroadcastReceiver {
    /**
     * Held weakly so a registered receiver does not keep the controller alive.
     */
    public WeakReference<VolumeController> controllerRef;

    public VolumeBroadcastReceiver(VolumeController controller) {
        controllerRef = new WeakReference<>(controller);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked first, so broadcasts of any other kind are ignored.
        if (!VolumeController.VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        // Stream 3 is AudioManager.STREAM_MUSIC; other streams are ignored.
        if (intent.getIntExtra(VolumeController.EXTRA_VOLUME_STREAM_TYPE, -1) != 3) {
            return;
        }
        // Null once the controller has been collected; the broadcast is then dropped.
        VolumeController controller = controllerRef.get();
        if (controller != null) {
            VolumeListener listener = controller.getListener();
            if (listener != null) {
                // The volume is read back from the controller, not from the intent's extras.
                listener.onVolumeChanged(controller.getStreamVolume());
            }
        }
    }
}
