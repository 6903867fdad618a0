package cn.vallatec.player.interfaces;

import android.view.View;

import cn.vallatec.player.quality.TrackInfos;

import java.util.List;

/**
 * Callback for the quality button, receiving the track list and current quality, plus a hide
 * request.
 */
public interface OnQualityBtnClickListener {

    void onQualityBtnClick(View view, List<TrackInfos> mediaInfoList, String currentQuality);
    void onHideQualityView();
}
