/*
 * Callback asking the app to show its VIP offer.
 */
package cn.vallatec.player.interfaces;

/**
 * 开通VIP监听
 */
public interface VipListener {
    void showVip();
}
