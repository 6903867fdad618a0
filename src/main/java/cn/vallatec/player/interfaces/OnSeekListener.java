package cn.vallatec.player.interfaces;

/**
 * Seek callbacks for the start, each progress change and the end.
 */
public interface OnSeekListener {

    void onSeekStart(int progress);
    void onProgressChanged(int progress);
    void onSeekEnd(int progress);

}
