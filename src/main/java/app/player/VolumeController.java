/*
 * Reads and sets volume on the system music stream through AudioManager, and registers a
 * volume-change broadcast receiver that is handed this controller. registerReceiver and
 * unregisterReceiver pair up through the registered flag, and a successful unregister also drops
 * the listener. The volume ratio is only stored here, starting at 0.5.
 */
package app.player;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import cn.vallatec.player.widget.VolumeBroadcastReceiver;

import player.VolumeListener;

public class VolumeController {
    public static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    public AudioManager audioManager;
    public Context context;
    public VolumeListener listener;
    public boolean registered = false;
    public VolumeBroadcastReceiver volumeReceiver;
    public float volumeRatio = 0.5f;

    public VolumeController(Context context) {
        this.context = context;
        // The literal "audio" is the value of Context.AUDIO_SERVICE.
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
    }

    public int getStreamVolume() {
        AudioManager audioManager2 = this.audioManager;
        if (audioManager2 != null) {
            // Stream type 3 is AudioManager.STREAM_MUSIC.
            return audioManager2.getStreamVolume(3);
        }
        // Without an AudioManager the current volume is reported as a fixed 50.
        return 50;
    }

    public int getMaxStreamVolume() {
        AudioManager audioManager2 = this.audioManager;
        if (audioManager2 != null) {
            return audioManager2.getStreamMaxVolume(3);
        }
        // Without an AudioManager the maximum is reported as a fixed 15.
        return 15;
    }

    public float getVolumeRatio() {
        return this.volumeRatio;
    }

    public VolumeListener getListener() {
        return this.listener;
    }

    public void registerReceiver() {
        this.volumeReceiver = new VolumeBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VOLUME_CHANGED_ACTION);
        this.context.registerReceiver(this.volumeReceiver, intentFilter);
        // Set only after registration succeeds, so unregisterReceiver skips the call when register
        // threw.
        this.registered = true;
    }

    public void unregisterReceiver() {
        if (this.registered) {
            try {
                this.context.unregisterReceiver(this.volumeReceiver);
                this.listener = null;
                this.registered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setStreamVolume(int index) {
        // Flag 4 is AudioManager.FLAG_PLAY_SOUND, so the change plays a feedback sound without
        // showing the system volume UI.
        this.audioManager.setStreamVolume(3, index, 4);
    }

    public void setVolumeRatio(float volume) {
        this.volumeRatio = volume;
    }

    public void setListener(VolumeListener listener2) {
        this.listener = listener2;
    }
}
