/*
 * Interface that groups the player's orientation callbacks. SensorHelper implements it and calls
 * PlayerListener, passing the system auto-rotate setting as the boolean.
 */
package player2;

/**
 * Watches the device orientation and tells the player when to enter or leave full screen.
 */
public interface FullScreenWatcher {

    interface PlayerListener {
        /**
         * Device turned to landscape.
         */
        void onEnterFullScreen(boolean isLocked);

        /**
         * Device turned back to portrait.
         */
        void onExitFullScreen(boolean isLocked);

        /**
         * Device turned to the reverse landscape.
         */
        void onEnterFullScreenReverse(boolean isLocked);
    }
}
