/*
 * One-method logging sink. track only forwards to onEvent, so implementers write a single method.
 */
package player;

/**
 * Receives the name of a tapped button or chosen quality for event logging.
 */
public interface AppAnalysis {
    void onEvent(String name);

    /**
     * Logs a tracked action under the same event channel.
     */
    default void track(String name) {
        onEvent(name);
    }
}
