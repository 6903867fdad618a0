/*
 * Two static hooks that accept an AliCollectionPlayerView listener for attaching and detaching,
 * both with empty bodies.
 */
package player.view;

import cn.vallatec.player.aliListPlayer.AliCollectionPlayerView;

/**
 * 接收 AliCollectionPlayerView.Listener 的空实现静态方法
 */
public final class PlayerViewBinder {

    public static void attachPlayer(AliCollectionPlayerView.Listener player) {
    }

    public static void detachPlayer(AliCollectionPlayerView.Listener player) {
    }
}
