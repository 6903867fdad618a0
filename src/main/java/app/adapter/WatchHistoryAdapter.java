/*
 * Binds watch-history entries with cover, title, categories, episode counts and watched
 * percentage. When the inherited filterIndex is nonzero, it adds a checkbox overlay for picking
 * entries. Selection is kept by position through the inherited isSelected and setSelected, and
 * each toggle reports the number of selected entries to the inherited listener. getSelectedIds
 * returns the history record ids of the selected rows, while getSelectedIdList returns their video
 * ids.
 */
package app.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.util.ImageLoader;
import app.util.Logger2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.WatchHistoryBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.locale.LocaleUtil;

public class WatchHistoryAdapter extends SelectableVideoAdapter {

    public WatchHistoryAdapter(@Nullable List data) {
        super(R.layout.home_item, data);
    }

    @Override
    public List<String> getSelectedIds() {
        List<String> selectedIds = new ArrayList<>();
        // Walks the data indexes and skips any selected position whose item is not a
        // WatchHistoryBean.
        for (int i = 0; i < getData().size(); i++) {
            if (isSelected(i) && getData().get(i) instanceof WatchHistoryBean) {
                selectedIds.add(String.valueOf(((WatchHistoryBean) getData().get(i)).id));
            }
        }
        return selectedIds;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        WatchHistoryBean entity = (WatchHistoryBean) item;
        ImageView videoIv = helper.getView(R.id.videoIv);
        // The new badge is always hidden in history rows.
        helper.getView(R.id.newIv).setVisibility(View.GONE);
        ImageLoader.loadUrlWithTransform(videoIv, entity.cover, 12);
        helper.setText(R.id.titleTv, entity.title);
        helper.setText(R.id.contentTv, entity.categories);

        TextView episodeTv = helper.getView(R.id.episodeTv);
        TextView totalEpisode = helper.getView(R.id.totalEpisode);
        TextView scoreTv = helper.getView(R.id.scoreTv);
        // Episode text, total episodes and score are all set by EpisodeTextHelper from the entry's
        // counts and rating.
        EpisodeTextHelper.bindEpisodeCounts(
                entity.total_episode,
                entity.episodes_count,
                entity.rating,
                episodeTv,
                totalEpisode,
                scoreTv
        );
        LinearLayout historyLinear = helper.getView(R.id.history_linear);
        historyLinear.setVisibility(View.VISIBLE);
        TextView historyPercent = helper.getView(R.id.history_percen);
        // A zero watch length shows "0%" directly. Otherwise the watched share is truncated to a
        // whole percent, e.g. 45 of 120 gives 37.5 and "37%".
        if (entity.watch_length == 0) {
            historyPercent.setText("0%");
        } else {
            historyPercent.setText((int) ((double) entity.watch_length / entity.video_length * 100.0) + "%");
        }

        //选择状态的视图
        CheckBox checkBox = helper.getView(cn.vallatec.player.R.id.checkbox);
        View alphaView = helper.getView(R.id.alphaView);

        int adapterPosition = helper.getAdapterPosition();
        // The stored state for this position is written back before the checkbox and overlay are
        // set from it.
        setSelected(adapterPosition, isSelected(adapterPosition));
        checkBox.setChecked(isSelected(adapterPosition));
        // Selected rows get the overlay at 0.8 alpha and others a fully transparent one. Both are
        // set on each bind, so a recycled row matches its own position.
        if (isSelected(adapterPosition)) {
            alphaView.setAlpha(0.8f);
        } else {
            alphaView.setAlpha(0.0f);
        }

        // With filterIndex 0, the checkbox and overlay are hidden. Otherwise a tap on the overlay
        // is passed to the checkbox's click listener, so both toggle the same way.
        if (filterIndex == 0) {
            checkBox.setVisibility(View.GONE);
            alphaView.setVisibility(View.GONE);
        } else {
            alphaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkBox.callOnClick();
                }
            });
            checkBox.setVisibility(View.VISIBLE);
            alphaView.setVisibility(View.VISIBLE);
        }

        // In the Chinese locale the progress row aligns left. Other locales keep the layout's own
        // gravity.
        if (LocaleUtil.isChinese()) {
            historyLinear.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }

        // The listener uses the position captured at bind time. It flips the selection, checkbox
        // and overlay together, then reports how many history ids are now selected.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击选中与取消选中
                if (isSelected(adapterPosition)) {
                    setSelected(adapterPosition, false);
                    checkBox.setChecked(false);
                    alphaView.setAlpha(0.0f);
                } else {
                    alphaView.setAlpha(0.8f);
                    setSelected(adapterPosition, true);
                    checkBox.setChecked(true);
                }
                if(listener!=null){
                    listener.onSelect(WatchHistoryAdapter.this.getSelectedIds().size());

                }
            }
        });

    }



    @Override
    public List<String> getSelectedIdList() {
        List<String> selectedIds = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (isSelected(i)) {
                Logger2.log("++++++++:::: " + i);
                    if (getData().get(i) instanceof WatchHistoryBean) {
                        Logger2.log("++++++++:::: -----" + i);
                        selectedIds.add(String.valueOf(((WatchHistoryBean) getData().get(i)).video_id));
                    }
            }
        }
        return selectedIds;
    }
}
