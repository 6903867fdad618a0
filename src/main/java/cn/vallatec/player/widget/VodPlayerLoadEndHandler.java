/*
 * Defers a pause to the player: message 0 records that a pause is wanted, and a later message 1
 * calls onActivityPause if the player is still reachable.
 */
package cn.vallatec.player.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class VodPlayerLoadEndHandler extends Handler{

    public WeakReference<AliyunVodPlayer> weakReference;
    public boolean intentPause;


    public VodPlayerLoadEndHandler(AliyunVodPlayer player) {
        weakReference  = new WeakReference<>(player);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 0){
            intentPause = true;
        }

        if(msg.what == 1){
            AliyunVodPlayer player = weakReference.get();
            // The flag is cleared only after a pause actually runs, so repeated 1 messages pause
            // once, and a 1 with no earlier 0 does nothing.
            if(player != null && intentPause){
                player.onActivityPause();
                intentPause = false;
            }
        }
    }
}
