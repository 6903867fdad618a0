/*
 * Forwards full-screen events to an AliyunVodPlayer that it holds only through a weak reference,
 * so this listener does not keep the player reachable. Once the player has been collected, each
 * callback does nothing.
 */
package player2;

import cn.vallatec.player.widget.AliyunVodPlayer;

import java.lang.ref.WeakReference;

public class WeakPlayerListener implements FullScreenWatcher.PlayerListener {
    public WeakReference<AliyunVodPlayer> player;

    public WeakPlayerListener(AliyunVodPlayer player) {
        this.player = new WeakReference<>(player);
    }

    @Override
    public void onEnterFullScreen(boolean isLocked) {
        // get() is read once into a local, so the null check and the call use the same reference.
        AliyunVodPlayer player = this.player.get();
        if(player != null){
            player.enterFullScreen(isLocked);
        }
    }

    @Override
    public void onExitFullScreen(boolean isLocked) {
        AliyunVodPlayer player = this.player.get();
        if(player != null){
            player.exitFullScreen(isLocked);
        }
    }

    @Override
    public void onEnterFullScreenReverse(boolean isLocked) {
        AliyunVodPlayer player = this.player.get();
        if(player != null){
            player.enterFullScreenReverse(isLocked);
        }
    }
}
