/*
 * Single-method callback carrying the control bar's visibility as an int flag.
 */
package player;

/**
 * Told 1 when the control bar is hidden and 0 when it is shown.
 */
public interface HideListener {
    void onHideStateChanged(int state);
}
