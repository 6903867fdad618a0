/*
 * A single-method interface, so a lambda can take the clicked position.
 */
package cn.vallatec.player.interfaces;

/**
 * Told the adapter position of a clicked list item.
 */
public interface onItemClickerListener {
    void onItemClick(int position);
}
