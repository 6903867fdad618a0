/*
 * Binds VideoBean items into list cells, with layout and badges chosen by public flags set after
 * construction. convert sizes horizontal rows, loads the cover, and then shows either watch
 * progress, episode counts and album labels, or an expiry countdown from formatExpiry when
 * showProgress is false. With showHistory set, a background task computes remaining time from
 * network time and posts it back to the main thread. Before writing, it checks the row's tag so
 * that a recycled row is left alone. Selection state lives in the base class, and both the
 * checkbox and the overlay route to toggleSelect, which caps selections at 50 and notifies the
 * listener.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.SelectableVideoAdapter;

import app.config.DisplayMetricsHelper;

import app.locale.LocaleUtil;

import app.util.AppExecutors;
import app.util.AppInfoUtil;
import app.util.ImageLoader;
import app.util.Logger2;
import app.util.MessageToast;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.CategoriesBean;
import cn.vellavio.flim.bean.VideoBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import player2.ScreenUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class VideoAdapter extends SelectableVideoAdapter {

    /**
     * Layout variant read only in convert. Values 2, 52 and 58 get the three-per-screen horizontal
     * sizing, and 57 prefers the horizontal cover. Any other value, including the default 0, gets
     * neither.
     */
    public int listType = 0;
    /**
     * When true, cells show progress, episode counts and album badges. When false, they show an
     * expiry countdown instead.
     */
    public boolean showProgress = true;
    /**
     * When true, selecting an item first clears every other selection through selectAll(false).
     */
    public boolean singleSelect = false;
    /**
     * When true, each bind shows the history row and starts a background remaining-time lookup for
     * it.
     */
    public boolean showHistory = false;

    public VideoAdapter(@Nullable List data) {
        super(R.layout.home_item, data);
    }

    public VideoAdapter(int layoutResId, @Nullable List data, int listType) {
        super(layoutResId, data);
        this.listType = listType;
    }

    public VideoAdapter(@Nullable List data, int listType) {
        super(R.layout.home_item, data);
        this.listType = listType;
    }


    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DisplayMetricsHelper.applyToContext(getContext());
        VideoBean video = (VideoBean) item;

        int position = helper.getAdapterPosition();

        if (listType == 2 || listType == 52 || listType == 58) {
            boolean isReverse = LocaleUtil.isChinese();
            // Horizontal lists show three items per screen width
            FrameLayout topLinear = helper.getView(R.id.topLinear);
            int screen = ScreenUtils.getScreenWidth(topLinear.getContext());
            screen = screen - DensityUtil.dip2px(50);
            // Item width is (screen width minus 50dp) divided by 3. For example, a 1080 px screen
            // where 50dp converts to 150 px gives 930 / 3 = 310 px per item.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screen / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
            // GridLayoutManager extends LinearLayoutManager, so grid-managed lists also get a zero
            // bottom margin here.
            if (getRecyclerView().getLayoutManager() instanceof LinearLayoutManager)
                params.bottomMargin = DensityUtil.dip2px(0);
            // The first item gets 16dp on one edge and 4.5dp on the other, with the sides swapped
            // when LocaleUtil.isChinese() is true. Grid layouts skip both edge cases and fall
            // through to 4.5dp on each side.
            if (position == 0 && !(getRecyclerView().getLayoutManager() instanceof GridLayoutManager)) {
                if (isReverse) {
                    params.leftMargin = DensityUtil.dip2px(16);
                    params.rightMargin = DensityUtil.dip2px(4.5f);
                } else {
                    params.rightMargin = DensityUtil.dip2px(16);
                    params.leftMargin = DensityUtil.dip2px(4.5f);
                }
            } else if (position == getData().size() - 1 && !(getRecyclerView().getLayoutManager() instanceof GridLayoutManager)) {
                // The last item mirrors the first, putting the 16dp margin on the opposite side.
                if (isReverse) {
                    params.rightMargin = DensityUtil.dip2px(16);
                    params.leftMargin = DensityUtil.dip2px(4.5f);
                } else {
                    params.leftMargin = DensityUtil.dip2px(16);
                    params.rightMargin = DensityUtil.dip2px(4.5f);
                }
            } else {
                params.rightMargin = DensityUtil.dip2px(4.5f);
                params.leftMargin = DensityUtil.dip2px(4.5f);
            }
            topLinear.setLayoutParams(params);


        }

        QMUIRadiusImageView2 image = helper.getView(R.id.videoIv);
        CheckBox checkBox = helper.getView(cn.vallatec.player.R.id.checkbox);
        View alphaView = helper.getView(R.id.alphaView);
        String url = video.cover;
        // The horizontal cover replaces the regular cover only for listType 57, and only when it
        // is non-empty.
        if (listType == 57 && !video.horizontal_cover.isEmpty()) {
            url = video.horizontal_cover;
        }

        ImageLoader.loadUrlWithDefaultBackground(image, url);

        helper.setText(R.id.titleTv, video.title);
        // Tagging the row with its bound VideoBean lets the background result compare by identity
        // and confirm the row still shows the same item before writing to it.
        helper.itemView.setTag(R.id.history_percen, video);
        if (showHistory) {
            ImageView iv = helper.getView(R.id.icon_image);
            iv.setImageResource(R.mipmap.ic_history_icon);

            // Cleared first so that a recycled row does not show the previous item's remaining
            // time while the lookup runs.
            helper.setText(R.id.history_percen, "");
            AppExecutors.background().execute(() -> {
                loadRemainingTime(video, helper);

            });

            helper.getView(R.id.history_linear).setVisibility(View.VISIBLE);
            helper.getView(R.id.contentTv).setVisibility(View.GONE);
        }

        String genres = "";
        if (showProgress) {
            try {
                int duration = video.duration;
                // A duration of 10 or less counts as no progress, which also avoids dividing by
                // zero. For example, play_position 300 of duration 1200 gives 25%, and the int
                // cast truncates, so 1199 of 1200 shows 99%.
                if (duration > 10) {
                    helper.setText(R.id.history_percen, (int) (((double) video.play_position / duration) * 100) + "%");
                    helper.getView(R.id.history_linear).setVisibility(View.VISIBLE);
                    helper.getView(R.id.contentTv).setVisibility(View.GONE);
                } else {
                    // With showHistory on, the history text belongs to the background lookup, so
                    // it is not cleared here.
                    if (!showHistory) helper.setText(R.id.history_percen, "");
                    List<CategoriesBean> categoriesBeanList = video.categories;
                    if (categoriesBeanList != null) {
                        for (int i = 0; i < categoriesBeanList.size(); i++) {
                            if (i == 0) {
                                genres = categoriesBeanList.get(i).name;
                            } else {
                                genres = categoriesBeanList.get(i).name;
                            }
                        }
                        helper.getView(R.id.contentTv).setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextView leftTitle = helper.getView(R.id.episodeTv);
            TextView rightTitle = helper.getView(R.id.totalEpisode);
            float scoreText = video.rating;
            TextView score = helper.getView(R.id.scoreTv);
            // EpisodeTextHelper fills the two episode labels and the score view from
            // total_episode, episodes_count and rating.
            EpisodeTextHelper.bindEpisodeCounts(video.total_episode, video.episodes_count, scoreText, leftTitle, rightTitle, score);


            try {
                int totalVideo = video.total_video;
                Logger2.log("total_video" + " " + totalVideo);
                // A non-zero total_video shows the card row two levels above the score view and
                // sets the playing icon. The label is the movie album string when type is "1", and
                // the TV album string otherwise.
                if (totalVideo != 0) {
                    ImageView leftImg = helper.getView(R.id.leftCardImg);
                    ((View) score.getParent().getParent()).setVisibility(View.VISIBLE);
                    leftImg.setImageResource(R.mipmap.ic_playing_yellow);
                    String type = video.type;
                    if ("1".equals(type))
                        helper.setText(R.id.contentTv, R.string.movieAlbum);
                    else
                        helper.setText(R.id.contentTv, R.string.tvAlbum);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            ImageView iv = helper.getView(R.id.expiredIv);
            iv.setVisibility(View.VISIBLE);
            long expired_at = video.expired_at;
            // With progress hidden, the row shows the time left until expired_at. An empty result
            // means that time has passed, so the expired icon and fixed text replace it.
            String timeStr = formatExpiry(expired_at);
            helper.setText(R.id.contentTv, timeStr);
            if (timeStr.isEmpty()) {
                iv.setImageResource(R.mipmap.ic_expired);
                helper.setText(R.id.contentTv, "ۋاقتى ئۆتتى");
            } else iv.setImageResource(R.mipmap.ic_expired_time);
        }

        // The checkbox state and the overlay alpha follow the base-class selection for this
        // position: 0.8 alpha when selected, fully transparent otherwise.
        boolean isVisible = isSelected(position);
        setSelected(position, isVisible);
        isVisible = isSelected(position);
        checkBox.setChecked(isVisible);
        if (isVisible) alphaView.setAlpha(0.8f);
        else alphaView.setAlpha(0);
        // When filterIndex is 0 the selection controls are hidden. Otherwise a tap on the overlay
        // is forwarded to the checkbox, so both paths end in toggleSelect.
        if (filterIndex == 0) {
            checkBox.setVisibility(View.GONE);
            alphaView.setVisibility(View.GONE);
        } else {
            alphaView.setOnClickListener(v -> clickCheckBox(checkBox, v));
            checkBox.setVisibility(View.VISIBLE);
            alphaView.setVisibility(View.VISIBLE);
        }

        checkBox.setOnClickListener(v -> toggleSelect(position, checkBox, alphaView, v));

        try {
            // The newIv badge shows only when is_free is 0. The 4K badge shows only when
            // definition is exactly "4K".
            helper.setGone(R.id.newIv, video.is_free != 0);
            helper.setGone(R.id.img4K, !"4K".equals(video.definition));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns a countdown from the device clock in the largest whole unit that fits. Each unit is
     * computed from the full difference, not a remainder, so 90000 s gives 1 day, 7200 s gives 2
     * hours and 30 s gives 30 seconds. It returns an empty string when expiredAt is now or already
     * past, and convert reads that as expired.
     */
    public final String formatExpiry(long expiredAt) {
        Calendar calendar = Calendar.getInstance();
        long difference = expiredAt - (calendar.getTimeInMillis() / 1000);
        String finalTime = "";

        if (difference > 0) {
            // Calculate days, hours and minutes
            long days = difference / 86400L;
            long hours = difference / 3600L;
            long minutes = difference / 60L;

            if (days >= 1) {
                finalTime = (int) days + " كۈن قالدى";
            } else if (hours >= 1) {
                finalTime = (int) hours + " سائەت قالدى";
            } else if (minutes >= 1) {
                finalTime = (int) minutes + " مىنۇت قالدى";
            } else {
                finalTime = (int) difference + " سىكۇنىت قالدى";
            }
        }
        return finalTime;
    }

    /**
     * Runs on a background executor because it fetches network time. If that fetch returns null,
     * nothing is posted and the history text stays blank.
     */
    private void loadRemainingTime(VideoBean video, BaseViewHolder helper) {
        Date networkDate = AppInfoUtil.getNetworkDate();
        if (networkDate != null) {
            // Calculate remaining time duration in seconds
            long remainingDuration = video.expired_at - (networkDate.getTime() / 1000);
            String finalTime = "";
            long minutes = remainingDuration / 60;
            // Less than one full minute left, including a negative difference, leaves finalTime
            // empty, and the expire string is shown instead.
            if (minutes >= 1) {
                long days = remainingDuration / 86400;
                if (days >= 1) {
                    // Days are rounded up by adding one, so 90000 s (1 day 1 hour) shows 2 days.
                    // Hours and minutes are shown truncated.
                    finalTime = days + 1 + " " + getContext().getResources().getString(R.string.vipDayTxt);
                } else {
                    long hours = remainingDuration / 3600;
                    if (hours >= 1) {
                        finalTime = hours + " " + getContext().getResources().getString(R.string.vipHourTxt);
                    } else if (minutes >= 1) {
                        finalTime = minutes + " " + getContext().getResources().getString(R.string.vipMinuteTxt);
                    } else {
                        finalTime = "";
                    }
                }
            }
            // Views are updated on the main thread
            if (!finalTime.isEmpty()) {
                String finalTime1 = finalTime;
                // Posted to the main thread because views may only change there. The tag check
                // drops the result if the row has since been rebound to another video.
                AppExecutors.mainHandler().post(() -> {
                    if (helper.itemView.getTag(R.id.history_percen) == video)
                        setHistoryText(helper, finalTime1);
                });
            } else AppExecutors.mainHandler().post(() -> {
                if (helper.itemView.getTag(R.id.history_percen) == video) showExpireText(helper);
            });
        }
    }

    public static void setHistoryText(BaseViewHolder helper, String finalTime1) {
        helper.setText(R.id.history_percen, finalTime1);
    }

    private void showExpireText(BaseViewHolder helper) {
        helper.setText(R.id.history_percen, getContext().getString(R.string.expire));
    }

    /**
     * Lets the overlay act as a larger tap target by running the checkbox's own click listener.
     */
    public static void clickCheckBox(CheckBox checkBox, View v) {
        checkBox.callOnClick();
    }

    /**
     * Adding a selection once 50 or more are selected is refused with a toast showing the current
     * count, while deselecting is always allowed. After any change, the listener, if set, receives
     * the new selected count.
     */
    private void toggleSelect(int position, CheckBox checkBox, View alphaView, View v) {
        int selectedSize = getSelectedIds().size();
        if (selectedSize >= 50 && !isSelected(position)) {
            MessageToast.showMessage("ئەڭ كوپ بولغاندا " + selectedSize + " تاللىيالايسىز");
            return;
        }
        if (isSelected(position)) {
            setSelected(position, false);
            checkBox.setChecked(false);
            alphaView.setAlpha(0);
        } else {
            if (singleSelect) {
                selectAll(false);
            }
            alphaView.setAlpha(0.8f);
            setSelected(position, true);
            checkBox.setChecked(true);
        }


        if (listener != null)
            listener.onSelect(getSelectedIds().size());
    }
}
