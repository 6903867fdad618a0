/*
 * Binds video cards for a list that can switch into a multi-select mode. isPageType picks the
 * subtitle: categories plus episode or score info in the normal listing, or a remaining-time
 * countdown with an expiry icon otherwise. Selection state lives in the base adapter, keyed by
 * adapter position, and the base adapter's type field controls whether the checkbox and its
 * overlay show. Taps toggle selection, capped at 50 items, and report the new count to the
 * adapter's listener.
 */
package cn.vellavio.flim.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bace.BaseQuickItemAdapter;
import cn.vellavio.flim.bean.CategoriesBean;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.interfaces.SelectListener;
import cn.vellavio.flim.utils.GlideUtils;
import app.util.MessageToast;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class HomeAdapter  extends BaseQuickItemAdapter {
    /**
     * True for the normal listing; false switches every card to the expiry display, which takes
     * effect on the next bind.
     */
    public boolean isPageType = true;
    public HomeAdapter(@Nullable List data){
        super(R.layout.home_item, data);
    }
    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // The click handlers below close over this value, so they act on the index the row had
        // when it was last bound.
        int position = helper.getAdapterPosition();
        VideoBean item = (VideoBean) o;

        ImageView videoIv = (ImageView) helper.getView(R.id.videoIv);
        GlideUtils.load(videoIv,item.cover, 8);
        helper.setText(R.id.titleTv,item.title);
        if(!isPageType){
            ImageView expiredIv= (ImageView) helper.getView(R.id.expiredIv);
            expiredIv.setVisibility(View.VISIBLE);

            String timeStr = expiredTime(item.expired_at);
            helper.setText(R.id.contentTv,timeStr);
            // An empty string means no time is left, so the fixed expired text and icon replace
            // the countdown.
            if(timeStr.isEmpty()){
                expiredIv.setImageResource(R.mipmap.ic_expired);
                helper.setText(R.id.contentTv,"ۋاقتى ئۆتتى");
            }else {
                expiredIv.setImageResource(R.mipmap.ic_expired_time);
            }

        }else {
            List<CategoriesBean> categoriesList = item.categories;
            StringBuilder contentTv = new StringBuilder();
            // Names are joined with " / ", e.g. Action and Comedy give "Action / Comedy"; an empty
            // list leaves the subtitle blank.
            for (int i = 0; i < categoriesList.size(); i++) {
                if (i == 0) {
                    contentTv.append(categoriesList.get(i).name);
                } else {
                    contentTv.append(" / ").append(categoriesList.get(i).name);
                }
            }
            helper.setText(R.id.contentTv, contentTv);

            TextView episodeView = (TextView) helper.getView(R.id.episodeTv);
            TextView scoreView = (TextView) helper.getView(R.id.scoreTv);
            EpisodeTvInfo.episodeInfo(item.total_episode, item.episodes_count,item.rating, episodeView, scoreView);
        }

        CheckBox checkbox = (CheckBox) helper.getView(R.id.checkbox);
        View alphaView = helper.getView(R.id.alphaView);
        setItemChecked(position,isItemChecked(position)); // 改变对应的 item 选中状态
        boolean isChecked = isItemChecked(position);
        checkbox.setChecked(isChecked);
        checkColor(checkbox,isChecked);
        // 0.8 dims a selected card; 0 makes the overlay invisible, but it can still receive taps
        // when visible.
        if(isChecked){
            alphaView.setAlpha((float) 0.8);
        }else {
            alphaView.setAlpha((float) 0.0);
        }
        // A type of 0 is the plain mode and hides both selection views; any other value shows
        // them.
        if(type == 0){
            checkbox.setVisibility(View.GONE);
            alphaView.setVisibility(View.GONE);
        }else {
            // Overlay taps are forwarded to the checkbox, so tapping anywhere on the card toggles
            // selection through the same handler.
            alphaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkbox.callOnClick();
                }
            });
            checkbox.setVisibility(View.VISIBLE);
            alphaView.setVisibility(View.VISIBLE);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = getSelectedItem().size();
                // The cap blocks only new selections: with 50 already chosen, a selected card can
                // still be cleared, and the toast reports the current count.
                if(count >= 50 && !isItemChecked(position)){
                    MessageToast.showMessage("ئەڭ كوپ بولغاندا "+ count +" تاللىيالايسىز");
                }else {
                    if(isItemChecked(position)){
                        setItemChecked(position,false);
                        checkbox.setChecked(false);
                        alphaView.setAlpha((float) 0.0);
                        checkColor(checkbox,false);
                    }else {
                        alphaView.setAlpha((float) 0.8);
                        setItemChecked(position,true);
                        checkbox.setChecked(true);
                        checkColor(checkbox,true);
                    }
                    // Copied to a local before the null check; it receives the total selected
                    // after this toggle.
                    SelectListener selectListener = listener;
                    if(selectListener != null){
                        selectListener.onSelect(getSelectedItem().size());
                    }
                }
            }
        });
    }

    /**
     * Tints the checkbox button with the theme colour when checked and grey otherwise; below API
     * 23, where getButtonDrawable is unavailable, nothing is tinted, and requireNonNull throws if
     * the box has no button drawable.
     */
    private void checkColor(CheckBox checkbox, boolean chick) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int themeColor = ContextCompat.getColor(checkbox.getContext(), R.color.color_ffe);
            Objects.requireNonNull(checkbox.getButtonDrawable())
                    .setColorFilter(chick ? themeColor:
                            Color.parseColor("#c7c7c7"), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * expired_at is in epoch seconds and is compared with the current time in seconds, keeping the
     * largest whole unit: 90000 s left gives 1 day, 7200 s gives 2 hours, 150 s gives 2 minutes
     * and 30 s gives 30 seconds. Zero or negative time returns the empty string.
     */
    private String expiredTime(long expired_at) {
        Calendar third = Calendar.getInstance();
        long thirdAt = third.getTimeInMillis();
        long remaining = expired_at - (thirdAt/1000);
        String timeStr = "";
        if(remaining > 0){
            long day = 24 * 60 * 60;
            long hour = 60 * 60;
            long minute = 60;
            long remainingDay = remaining / day;
            if(remainingDay >= 1){
                timeStr = (int) remainingDay + " كۈن قالدى";
            }else {
                int remainingHour = (int)(remaining / hour);
                if(remainingHour >= 1){
                    timeStr = remainingHour + " سائەت قالدى";
                }else{
                    int remainingMinute = (int)(remaining / minute);
                    if(remainingMinute >= 1){
                        timeStr = remainingMinute + " مىنۇت قالدى";
                    }else {
                        timeStr = (int)remaining + " سىكۇنىت قالدى";
                    }
                }
            }
        }

        return timeStr;
    }

}
