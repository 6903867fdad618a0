/*
 * Reports the time played so far as minutes.
 */
package cn.vallatec.player.interfaces;

/**
 * 回传正在播放时间间隔
 */
public interface PlayingListener {
    void minutes(int mn);
}
