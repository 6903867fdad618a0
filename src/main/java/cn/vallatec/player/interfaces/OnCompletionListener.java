package cn.vallatec.player.interfaces;

/**
 * Callback run once playback reaches its end.
 */
public interface OnCompletionListener {
    /**
     * 播放完成
     */
    void onCompletion();
}
