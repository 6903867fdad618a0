/*
 * Outcome callback with a success method and an error method, neither taking arguments.
 */
package player;

/**
 * Told when the player has rendered its first frame (onPlay) or failed to (onError).
 */
public interface PlayCallback {
    void onPlay();

    void onError();
}
