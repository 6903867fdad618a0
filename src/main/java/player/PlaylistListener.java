/*
 * Callback pair: asked to show a playlist anchored to a view, then told when it has closed.
 */
package player;

import android.view.View;

import java.util.List;

import media.MediaItem;

public interface PlaylistListener {
    void showPlaylist(View view, List<MediaItem> items, String definition);

    void onPlaylistClosed();
}
