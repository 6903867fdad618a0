/*
 * Lays out watch-history entries as cards, each a third of the screen width minus 50dp, with wider
 * outer margins on the first and last card that swap sides in right-to-left locales. Each card
 * shows the cover, title, percent watched and categories, and EpisodeTextHelper.bindEpisodeCounts
 * fills the episode and rating labels.
 */
package app.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.util.ImageLoader;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.WatchHistoryBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.xutils.common.util.DensityUtil;

import player2.ScreenUtils;

import app.locale.LocaleUtil;

public class WatchHistoryAdapter2 extends SelectableVideoAdapter {


    public WatchHistoryAdapter2(@Nullable List dataList) {
        super(R.layout.user_more_item, dataList);
    }


    @Override
    public void convert(BaseViewHolder adapterHelper, Object item) {
        // The position read at bind time decides which margins apply; a one-item list matches
        // index 0 first and gets only the first-card margins.
        int index = adapterHelper.getAdapterPosition();
        FrameLayout box = adapterHelper.getView(R.id.lytBox);
        Boolean  isLtr = LocaleUtil.isLtr();
        int screen_width = ScreenUtils.getScreenWidth(box.getContext());

        // Example: a 1080px screen at density 3 leaves 1080 - 150 = 930, so each card is 310px
        // wide.
        int itemWidth = screen_width - DensityUtil.dip2px(50);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth/3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first card gets 16dp on its outer side (left in left-to-right, right otherwise) and
        // 5dp toward its neighbor; the last card mirrors this, and middle cards get 5dp on both
        // sides.
        if(index == 0){  //第0条
            if(isLtr){
                layoutParams.leftMargin = DensityUtil.dip2px(16);
                layoutParams.rightMargin = DensityUtil.dip2px(5);
            }else{
                layoutParams.rightMargin = DensityUtil.dip2px(16);
                layoutParams.leftMargin = DensityUtil.dip2px(5);

            }
        }else if(index == getData().size()-1){
            if(isLtr){
                layoutParams.rightMargin = DensityUtil.dip2px(16);
                layoutParams.leftMargin = DensityUtil.dip2px(5);
            }else{
                layoutParams.leftMargin = DensityUtil.dip2px(16);
                layoutParams.rightMargin = DensityUtil.dip2px(5);
            }
        }else{
            layoutParams.rightMargin = DensityUtil.dip2px(5);
            layoutParams.leftMargin = DensityUtil.dip2px(5);

        }
        box.setLayoutParams(layoutParams);
        if(isLtr){
            ((LinearLayout)adapterHelper.getView(R.id.history_linear)).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }else{
            ((LinearLayout)adapterHelper.getView(R.id.history_linear)).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        WatchHistoryBean bean = (WatchHistoryBean)item;
        ImageLoader.loadUrlWithTransform(adapterHelper.getView(R.id.videoIv),bean.cover, 12);
        adapterHelper.setText(R.id.titleTv,bean.title);
        long watch_length = bean.watch_length;
        // Zero watch time shows 0% directly; otherwise the ratio is computed as a double and
        // truncated, e.g. 119 of 120 gives 99%.
        if(watch_length == 0){
            adapterHelper.setText(R.id.history_percen,"0%");
        }else{
            adapterHelper.setText(R.id.history_percen,(int)(((double) bean.watch_length /bean.video_length )*100) +"%");
        }
        adapterHelper.setText(R.id.cateGoreyTv,bean.categories);
        TextView episodeTv = adapterHelper.getView(R.id.episodeTv);
        TextView totalEpisodeTv = adapterHelper.getView(R.id.totalEpisode);
        TextView scoreTv = adapterHelper.getView(R.id.scoreTv);
        // Passes total and current episode counts plus the rating; with no container view, only
        // the labels themselves are shown or hidden.
        EpisodeTextHelper.bindEpisodeCounts(bean.total_episode ,bean.episodes_count, bean.rating, episodeTv, totalEpisodeTv, scoreTv);
    }


}
