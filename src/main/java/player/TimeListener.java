/*
 * Callback passing the current playback position as a long.
 */
package player;

public interface TimeListener {
    void onTimeChanged(long currentPosition);
}
