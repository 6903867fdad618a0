package player;

/**
 * Shared handling for PlayCallback implementations.
 */
public class ListenerUtils {

    /**
     * The error handling of a callback that acts only on a successful start: a failed start leaves
     * the screen as it is (the player shows its own error view), so there is nothing more to do.
     */
    public static void bindPlayCallback(PlayCallback callback) {
    }
}
