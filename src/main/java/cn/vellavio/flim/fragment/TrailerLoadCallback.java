package cn.vellavio.flim.fragment;

import cn.vellavio.flim.bean.TrailerVideoBean;

import player.ListenerUtils;
import player.PlayCallback;

/**
 * Playback callback tied to one trailer fragment and one video. onPlay passes the video to the fragment's
 * likeVideo, and onError hands this callback to ListenerUtils.bindPlayCallback.
 */
public final class TrailerLoadCallback implements PlayCallback {
    public final TrailerFragment fragment;
    public final TrailerVideoBean videoBean;


    public TrailerLoadCallback(TrailerFragment trailerFragment, TrailerVideoBean trailerVideoBean) {
        super();

        this.fragment = trailerFragment;
        this.videoBean = trailerVideoBean;
    }


    @Override
    public final void onPlay() {
        this.fragment.likeVideo(this.videoBean);
    }

    @Override
    public void onError() {
        ListenerUtils.bindPlayCallback(this);
    }
}
