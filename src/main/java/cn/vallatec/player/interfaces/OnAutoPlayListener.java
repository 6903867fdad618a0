package cn.vallatec.player.interfaces;

/**
 * Callback told when playback has started on its own.
 */
public interface OnAutoPlayListener {
    void onAutoPlayStarted();
}
