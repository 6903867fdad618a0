package cn.vallatec.player.interfaces;

/**
 * Share callback that receives the title to share.
 */
public interface ShareListener {
    void onClick(String title);
}
