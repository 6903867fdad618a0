/*
 * Binds a horizontal row of video cards, each a third of the screen width minus 50dp, with a
 * cover, title, badges, episode info and a status line chosen by stateType. The status line shows
 * a watch percentage, a time left before expiry worked out on a background executor, or nothing.
 * Because the expiry text arrives later, convert tags the status view with its bean, and the
 * posted update applies only if the holder still shows that bean.
 */
package app.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.locale.LocaleUtil;
import app.util.AppExecutors;
import app.util.AppInfoUtil;
import app.util.ImageLoader;
import player2.ScreenUtils;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.CategoriesBean;
import cn.vellavio.flim.bean.VideoBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Date;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class VideoListAdapter extends SelectableVideoAdapter {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_FOOTER = 3;
    public int selectedPosition = -1;

    public VideoListAdapter(@Nullable List<VideoBean> data) {
        super(R.layout.user_more_item, data);
    }

    public static void setPercentText(BaseViewHolder holder, String text) {
        holder.setText(R.id.history_percen, text);
    }

    /**
     * Compares by identity, not equality, against the tag set in convert, so a recycled holder now
     * tagged with another bean fails the check.
     */
    private static boolean isBoundTo(BaseViewHolder holder, VideoBean obj) {
        return holder.getView(R.id.history_percen).getTag(R.id.history_percen) == obj;
    }

    private void showExpired(BaseViewHolder holder) {
        holder.setText(R.id.history_percen, getContext().getString(R.string.expire));
    }

    /**
     * Works in whole seconds: expired_at minus the network time in seconds. A day or more shows
     * days plus one, under a day whole hours, under an hour whole minutes, and under a minute the
     * expire string. Example: 90000 s gives day 1, shown as 2 days; 7200 s gives 2 hours; 59 s
     * gives minute 0, so expired. With no network date nothing is posted and the text stays empty.
     */
    private void updateExpireText(VideoBean obj, BaseViewHolder holder) {
        Date date = AppInfoUtil.getNetworkDate();
        if (date != null) {
            long leftTime = obj.expired_at - (date.getTime() / 1000);
            long min = leftTime / 60;
            if (min >= 1) {
                long day = leftTime / (60 * 60 * 24);
                String str = "";
                if (day >= 1) {
                    str = (day + 1) + " " + getContext().getResources().getString(R.string.vipDayTxt);
                } else {
                    long hour = leftTime / (60 * 60);
                    if (hour >= 1) {
                        str = hour + " " + getContext().getResources().getString(R.string.vipHourTxt);
                    } else if (min >= 1) {
                        str = min + " " + getContext().getResources().getString(R.string.vipMinuteTxt);
                    }
                }
                String finalStr = str;
                // The text is posted to the main handler rather than set here, since convert runs
                // this method on the background executor.
                AppExecutors.mainHandler().post(() -> {
                    if (isBoundTo(holder, obj)) {
                        setPercentText(holder, finalStr);
                    }
                });
            } else {
                AppExecutors.mainHandler().post(() -> {
                    if (isBoundTo(holder, obj)) {
                        showExpired(holder);
                    }
                });
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object obj) {
        int adapterPosition = helper.getAdapterPosition();
        FrameLayout layout = helper.getView(R.id.lytBox);
        LinearLayout.LayoutParams params;
        Boolean rtl = LocaleUtil.isRtl();
        // Three cards share the screen width minus 50dp; for example, a 1080px screen at density 3
        // gives (1080 - 150) / 3 = 310px per card.
        int i = ScreenUtils.getScreenWidth(layout.getContext()) - DensityUtil.dip2px(50);
        params = new LinearLayout.LayoutParams(i / 3, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The first-position check comes first, so a single-item list gets the first-item margins.
        // In LTR the first item has 16dp on the right and the last has 16dp on the left, and RTL
        // swaps them.
        if (adapterPosition == 0) {
            if (rtl) {
                params.leftMargin = DensityUtil.dip2px(16);
                params.rightMargin = DensityUtil.dip2px(5);
            } else {
                params.rightMargin = DensityUtil.dip2px(16);
                params.leftMargin = DensityUtil.dip2px(5);
            }
        } else if (adapterPosition == getData().size() - 1) {
            if (rtl) {
                params.rightMargin = DensityUtil.dip2px(16);
                params.leftMargin = DensityUtil.dip2px(5);
            } else {
                params.leftMargin = DensityUtil.dip2px(16);
                params.rightMargin = DensityUtil.dip2px(5);
            }
        } else {
            params.rightMargin = DensityUtil.dip2px(5);
            params.leftMargin = DensityUtil.dip2px(5);
        }

        layout.setLayoutParams(params);

        // The status row gets the layout direction opposite to the locale.
        if (rtl) {
            helper.<LinearLayout>getView(R.id.history_linear).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            helper.<LinearLayout>getView(R.id.history_linear).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        VideoBean bean = (VideoBean) obj;

        ImageView view = helper.getView(R.id.videoIv);

        ImageLoader.loadUrlWithTransform(view, bean.cover, 12);

        helper.setText(R.id.titleTv, bean.title);

        helper.<TextView>getView(R.id.titleTv).setGravity(LocaleUtil.isRtl() ? Gravity.LEFT : Gravity.RIGHT);

        // The new badge shows only when is_free is 0, and the 4K badge only for the exact string
        // 4K; a null definition hides it.
        helper.setGone(R.id.newIv, bean.is_free != 0);
        helper.setGone(R.id.img4K, !"4K".equals(bean.definition));

        // Tags the status view with this bean so the later expiry update can tell whether the
        // holder was rebound in the meantime.
        helper.getView(R.id.history_percen).setTag(R.id.history_percen, bean);
        int stateType = bean.stateType;
        if (1 == stateType) {
            helper.<ImageView>getView(R.id.icon_image).setImageResource(R.mipmap.ic_play_small);
            // Percentage of the duration played, truncated to an int: 450 of 1800 gives 25%.
            helper.setText(R.id.history_percen, (int) ((double) bean.play_position / bean.duration * 100.0) + "%");
            helper.getView(R.id.history_linear).setVisibility(View.VISIBLE);
            helper.getView(R.id.cateGoreyTv).setVisibility(View.GONE);
        } else if (4 == stateType) {
            helper.<ImageView>getView(R.id.icon_image).setImageResource(R.mipmap.ic_history_icon);
            // Emptied first so a reused holder shows no old text until updateExpireText posts its
            // result.
            helper.setText(R.id.history_percen, "");
            AppExecutors.background().execute(() -> {
                updateExpireText(bean, helper);
            });
            helper.getView(R.id.history_linear).setVisibility(View.VISIBLE);
            helper.getView(R.id.cateGoreyTv).setVisibility(View.GONE);
        } else {
            List<CategoriesBean> categories = bean.categories;

            if (categories != null && categories.size() > 0) {
                // The first category's name is written even though this branch leaves the view
                // hidden.
                helper.setText(R.id.cateGoreyTv, categories.get(0).name);//类别
            }
            helper.getView(R.id.cateGoreyTv).setVisibility(View.GONE);
            helper.getView(R.id.history_linear).setVisibility(View.GONE);
        }

        View moreLayout = helper.getView(R.id.moreLayout);
        helper.getView(R.id.default_image).setVisibility(bean.cover == null ? View.VISIBLE : View.GONE);

        // This runs after the stateType branches, so a lastData item always hides both status
        // views and shows the more layout, whatever its state.
        if (bean.lastData) {
            moreLayout.setVisibility(View.VISIBLE);
            helper.getView(R.id.cateGoreyTv).setVisibility(View.GONE);
            helper.getView(R.id.history_linear).setVisibility(View.GONE);
        } else {
            moreLayout.setVisibility(View.GONE);
        }

        TextView episodeTv = helper.getView(R.id.episodeTv);
        TextView totalEpisodeTv = helper.getView(R.id.totalEpisode);
        TextView scoreTv = helper.getView(R.id.scoreTv);
        View totalEpisodeLayout = helper.getView(R.id.totalEpisodeLayout);

        // Episode counts, rating and their visibility are handed to EpisodeTextHelper.
        EpisodeTextHelper.bindEpisodeCountsAndVisibility(
                bean.total_episode,
                bean.episodes_count,
                bean.rating,
                episodeTv,
                totalEpisodeTv,
                scoreTv,
                totalEpisodeLayout);
    }
}
