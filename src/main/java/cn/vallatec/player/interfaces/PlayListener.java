package cn.vallatec.player.interfaces;

import android.view.View;

/**
 * 播放按钮监听
 */
public interface PlayListener {
    /**
     * Receives the clicked view when the play button is pressed.
     */
    void onclick(View view);
}
