package cn.vallatec.player.interfaces;

/**
 * Callback for the back action on a tips view.
 */
public interface OnTipsViewBackClickListener {
    void onBackClick();
}
