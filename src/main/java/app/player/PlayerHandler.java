/*
 * Pauses a weakly held AliyunVodPlayer from the Handler's thread in response to messages. The
 * pending flag is the only state shared between the two message kinds, so a pause needs an earlier
 * arming message.
 */
package app.player;

import android.os.Handler;
import android.os.Message;

import cn.vallatec.player.widget.AliyunVodPlayer;

import java.lang.ref.WeakReference;

public class PlayerHandler extends Handler {
    public WeakReference<AliyunVodPlayer> playerRef;
    public boolean playPending;

    public PlayerHandler(AliyunVodPlayer player) {
        WeakReference<AliyunVodPlayer> playerWeakReference = new WeakReference(player);
        this.playerRef = playerWeakReference;
    }

    // Message 0 arms the pause, message 1 pauses the player if it was armed
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            this.playPending = true;
        }
        if (msg.what == 1) {
            AliyunVodPlayer player = this.playerRef.get();
            // If the player has been collected, the flag stays set and each later message 1 again
            // finds nothing to pause.
            if (player != null && this.playPending) {
                player.onActivityPause();
                this.playPending = false;
            }
        }
    }
}
