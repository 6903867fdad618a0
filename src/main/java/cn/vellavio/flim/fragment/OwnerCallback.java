/*
 * Forwards each playback-listener event array to its VideoDetailFragment through
 * callOnReplyDraftChanged.
 */
package cn.vellavio.flim.fragment;

import app.gesture.PlaybackListener;

public final class OwnerCallback implements PlaybackListener {
    private final VideoDetailFragment owner;
    public OwnerCallback(VideoDetailFragment owner2) {
        owner = owner2;
    }

    @Override
    public final void onEvent(Object[] observed) {
        VideoDetailFragment.callOnReplyDraftChanged(owner, observed);
    }
}
