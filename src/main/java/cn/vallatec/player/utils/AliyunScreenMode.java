/*
 * Names the player's two screen modes, small and full screen.
 */
package cn.vallatec.player.utils;

public enum AliyunScreenMode {
    /**
     * 小屏
     */
    Small,
    /**
     * 全屏
     */
    Full,
}
