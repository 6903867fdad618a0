/*
 * Binds one video per card of a horizontal strip, which HomeListAdapter2 uses for sections whose
 * cover_show_type is 3. Each card takes a third of the screen width less 50dp and gets edge
 * margins that flip with the locale. It shows the cover, title and a month/day publish date, plus
 * the episode and score texts from EpisodeTextHelper for rated videos.
 */
package app.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.locale.LocaleUtil;
import app.util.ImageLoader;
import player2.ScreenUtils;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.CategoriesBean;
import cn.vellavio.flim.bean.VideoBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class HistoryVideoAdapter extends SelectableVideoAdapter {
    public HistoryVideoAdapter(@Nullable List list) {
        super(R.layout.user_more_item, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        final int adapterPosition = helper.getAdapterPosition();
        final FrameLayout box = helper.getView(R.id.lytBox);

        Boolean isRl = LocaleUtil.isChinese();
        // Example: a 1080px screen at density 3 gives 1080 - 150 = 930px, so each card is 310px
        // wide.
        int screenWidth = ScreenUtils.getScreenWidth(box.getContext()) - DensityUtil.dip2px(50);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first card gets a 16dp outer margin and 5dp inner, the last card mirrors that, and
        // all others get 5dp on both sides; which side counts as outer depends on
        // LocaleUtil.isChinese(). With a single item, the first-card branch wins.
        if (adapterPosition == 0) {

            if(isRl){
                layoutParams.leftMargin = DensityUtil.dip2px(16);
                layoutParams.rightMargin = DensityUtil.dip2px(5);
            }else{
                layoutParams.rightMargin = DensityUtil.dip2px(16);
                layoutParams.leftMargin = DensityUtil.dip2px(5);
            }
        } else if (adapterPosition == getData().size() - 1) {
            if(isRl){
                layoutParams.rightMargin = DensityUtil.dip2px(16);
                layoutParams.leftMargin = DensityUtil.dip2px(5);
            }else{
                layoutParams.leftMargin = DensityUtil.dip2px(16);
                layoutParams.rightMargin = DensityUtil.dip2px(5);
            }
        } else {
            layoutParams.rightMargin = DensityUtil.dip2px(5);
            layoutParams.leftMargin = DensityUtil.dip2px(5);
        }
        box.setLayoutParams(layoutParams);

        if (LocaleUtil.isChinese())
            ((LinearLayout)helper.getView(R.id.history_linear)).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        else
            ((LinearLayout)helper.getView(R.id.history_linear)).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        VideoBean video = (VideoBean) item;

        ImageLoader.loadUrlWithTransform((ImageView) helper.getView(R.id.videoIv), video.cover, 12);
        helper.setText(R.id.titleTv, video.title);

        List<CategoriesBean> cate = video.categories;
        for (int i = 0; i < cate.size(); i++) {
            if (i == 0) {
                String s = cate.get(i).name;
            } else {
                String s = cate.get(i).name;
            }
        }
        // The category view is hidden for every card.
        helper.getView(R.id.cateGoreyTv).setVisibility(View.GONE);

            helper.setText(R.id.history_percen, formatDate(video.publish_time + ""));

        // Unrated videos (rating 0 or less) hide the whole dwnLyt block instead of binding the
        // episode texts.
        if(video.rating > 0) {
            TextView episodeH = helper.getView(R.id.episodeTv);
            TextView totalEpisode = helper.getView(R.id.totalEpisode);
            TextView scoreH = helper.getView(R.id.scoreTv);
            EpisodeTextHelper.bindEpisodeCounts(video.total_episode, video.episodes_count, video.rating, episodeH, totalEpisode, scoreH);

        } else {
            helper.getView(R.id.dwnLyt).setVisibility(View.GONE);
        }

        helper.setImageResource(R.id.icon_image, R.mipmap.ic_history_icon);
    }

    /**
     * publish_time is taken as seconds: appending "000" turns it into milliseconds for Date, which
     * is printed as month and day in the default time zone. A non-numeric string makes the Long
     * constructor throw NumberFormatException.
     */
    public final String formatDate(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM / dd");
            return sdf.format(new Date(new Long(s + "000"))).toString();
    }
}
