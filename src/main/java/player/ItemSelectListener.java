/*
 * Single-method callback handing the selected MediaItem to its implementer.
 */
package player;

import media.MediaItem;

public interface ItemSelectListener {
    void onItemSelected(MediaItem item);
}
