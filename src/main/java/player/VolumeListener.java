/*
 * Single-method callback passing the new volume as an int.
 */
package player;

public interface VolumeListener {
    void onVolumeChanged(int volume);
}
