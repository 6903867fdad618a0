package cn.vallatec.player.interfaces;

import cn.vallatec.player.quality.TrackInfos;

/**
 * Callback handed the track the user picked from the list.
 */
public interface OnQualityClickListener {
    void onQualityClick(TrackInfos mediaInfoBean);
}
