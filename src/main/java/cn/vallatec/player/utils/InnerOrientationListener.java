/*
 * Forwards device orientation changes from an OrientationWatchDog listener to an AliyunVodPlayer
 * that is held only through a weak reference, so the listener does not keep the player reachable.
 * Each of the three callbacks fetches the player, drops the event silently if it has been
 * collected, and otherwise calls the player's method of the same name with the lock flag
 * unchanged.
 */
package cn.vallatec.player.utils;

import cn.vallatec.player.widget.AliyunVodPlayer;

import java.lang.ref.WeakReference;

public class InnerOrientationListener implements OrientationWatchDog.OnOrientationListener {

    public WeakReference<AliyunVodPlayer> playerViewWeakReference;

    public InnerOrientationListener(AliyunVodPlayer aliyunVodPlayer) {
        playerViewWeakReference = new WeakReference<>(aliyunVodPlayer);
    }

    @Override
    public void changedToLandForwardScape(boolean isLock) {
        AliyunVodPlayer player = playerViewWeakReference.get();
        if (player != null) {
            player.changedToLandForwardScape(isLock);
        }
    }

    @Override
    public void changedToLandReverseScape(boolean isLock) {
        AliyunVodPlayer player = playerViewWeakReference.get();
        if (player != null) {
            player.changedToLandReverseScape(isLock);
        }
    }

    @Override
    public void changedToPortrait(boolean isLock) {
        AliyunVodPlayer player = playerViewWeakReference.get();
        if (player != null) {
            player.changedToPortrait(isLock);
        }
    }
}
