/*
 * Fills the episode and score labels of a video card. A positive totalEpisode marks a series: once
 * every episode is out, the episode label hides and the score label shows the count with a
 * finished suffix, centred. Otherwise the episode label shows " / total" beside the count. A total
 * of zero or less shows the raw rating instead.
 */
package cn.vellavio.flim.adapter;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.vellavio.flim.R;

import app.locale.LocaleUtil;

public class EpisodeTvInfo {

    public static void episodeInfo(int totalEpisode,int episodesCount,float score, TextView episodeView, TextView scoreView){
        Resources resources = scoreView.getResources();

        if (totalEpisode > 0) {
            if(totalEpisode == episodesCount){
                //  已全部更新
                episodeView.setVisibility(View.GONE);
                // The _ch string variant is chosen whenever LocaleUtil.isChinese() is true.
                scoreView.setText( episodesCount + " " +(resources.getString(LocaleUtil.isChinese() ? R.string.collectionOver_ch : R.string.collectionOver)));
                scoreView.setGravity(Gravity.CENTER);
            } else {
                episodeView.setVisibility(View.VISIBLE);
                // For example, 12 of 24 episodes gives "12 <collection>" in the score label and "
                // / 24" in the episode label.
                episodeView.setText(  " / " + totalEpisode);
                scoreView.setText(episodesCount + " " + (resources.getString(LocaleUtil.isChinese() ? R.string.collection_ch : R.string.collection)));
            }
        }else {
            // 非剧集
            episodeView.setVisibility(View.GONE);
            // Float concatenation gives Java's float text, e.g. 8.5f shows "8.5" and 8f shows
            // "8.0".
            scoreView.setText(score + "");
        }
    }
}
