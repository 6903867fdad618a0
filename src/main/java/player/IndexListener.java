/*
 * Single-method callback passing the new index as an int.
 */
package player;

public interface IndexListener {
    void onIndexChanged(int index);
}
