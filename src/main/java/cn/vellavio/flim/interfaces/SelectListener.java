/*
 * Callback that reports the position of a selected item.
 */
package cn.vellavio.flim.interfaces;

public interface SelectListener {
    void onSelect(int position);
}
