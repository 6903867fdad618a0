/*
 * Callback for a screen size change, flagged by whether the user caused it.
 */
package player;

import player2.DisplaySize;

public interface ScreenModeListener {
    void onScreenModeChanged(boolean byUser, DisplaySize screenMode);
}
