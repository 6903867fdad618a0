/*
 * Declares the playback contract that CastManager serves through CastPlayer. setPlayListener comes
 * before play, and the other methods act on the playback that play started.
 */
package castapi;

import cast.ConnectInfo;

/**
 * Plays a video on a cast receiver and controls the running playback.
 */
public interface CastController {
    /**
     * Registers the playback listener that keeps AppState current; called before play.
     */
    void setPlayListener();

    /**
     * Plays the play-list entry with the given id on the device, from startPosition seconds.
     */
    void play(String playId, ConnectInfo connectInfo, int startPosition);

    void pause();

    void resume();

    void seekTo(int position);

    void stopPlay();

    void addVolume();

    void subVolume();
}
