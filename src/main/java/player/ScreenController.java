/*
 * Overlay contract that adds mode, show, reset and screen size to ViewAction and takes its
 * ScreenMode.
 */
package player;

import player2.DisplaySize;

/**
 * A player overlay that follows the hide state and the screen size.
 */
public interface ScreenController extends ViewAction {
    void setScreenMode(ScreenMode type);

    void show();

    void reset();

    void setScreenModeStatus(DisplaySize screenMode);
}
