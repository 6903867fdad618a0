/*
 * Single-method callback with no arguments; the call itself is the signal.
 */
package player;

public interface AutoPlayListener {
    void onAutoPlay();
}
