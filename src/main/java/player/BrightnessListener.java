/*
 * Single-method callback passing an int position on each brightness change.
 */
package player;

public interface BrightnessListener {
    void onBrightnessChanged(int position);
}
