/*
 * Stand-in for the LeBo cast SDK's INewPlayerListener (com.hpplay.sdk.source.api): the remote
 * playback events. Positions and durations are in seconds.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.CastBean;

public interface INewPlayerListener {
    void onLoading(CastBean castBean);

    void onStart(CastBean castBean);

    void onPause(CastBean castBean);

    void onCompletion(CastBean castBean, int protocolType);

    void onStop(CastBean castBean);

    void onSeekComplete(CastBean castBean, int protocolType);

    void onInfo(CastBean castBean, int what, int extra);

    void onInfo(CastBean castBean, int what, String data);

    void onError(CastBean castBean, int what, int extra);

    void onVolumeChanged(CastBean castBean, float percent);

    void onPositionUpdate(CastBean castBean, long duration, long position);
}
