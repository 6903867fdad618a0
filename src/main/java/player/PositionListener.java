/*
 * Single-method callback passing the new position as an int.
 */
package player;

public interface PositionListener {
    void onPositionChanged(int position);
}
