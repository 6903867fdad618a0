/*
 * Holds only the ScreenMode enum that ScreenController.setScreenMode takes.
 */
package player;

public interface ViewAction {
    /**
     * Normal lets the view show again; End keeps it hidden until reset.
     */
    enum ScreenMode {
        Normal,
        End,
    }
}
