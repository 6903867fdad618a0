/*
 * Binds each watched-video row: cover, title, category line and episode/score text, plus a
 * selection checkbox with a tinted icon and an overlay whose alpha marks selection. Selection is
 * read and written through the base adapter's per-position checked state. Every toggle reports the
 * number of selected items to the listener when one is set. The base class's type field decides
 * whether the checkbox and overlay appear, so the same row serves plain browsing and a
 * multi-select mode.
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
import cn.vellavio.flim.bean.VideoShowBean;
import cn.vellavio.flim.utils.GlideUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Objects;

public class MySeeAdapter extends BaseQuickItemAdapter {

    public MySeeAdapter(@Nullable List data) {
        super(R.layout.home_item, data);
    }

    /**
     * Tints the checkbox icon with color_ffe when checked and light gray when not. Below API 23
     * getButtonDrawable is unavailable, so the icon keeps its default look there.
     */
    private void checkColor(CheckBox checkbox, boolean b) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置不同状态时按钮图标的颜色
            int[] colors = new int[]{
                    ContextCompat.getColor(checkbox.getContext(), R.color.color_ffe)
            };
            Objects.requireNonNull(checkbox.getButtonDrawable()).setColorFilter(b ? colors[0] : Color.parseColor("#c7c7c7"), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        VideoShowBean data = (VideoShowBean) item;
        GlideUtils.load((ImageView) helper.getView(R.id.videoIv), data.cover, 8);

        helper.setText(R.id.titleTv, data.title);
        StringBuilder sb = new StringBuilder();
        List<CategoriesBean> categories = data.categories;
        // Joins category names with " / ": ["Drama", "War"] becomes "Drama / War", and an empty
        // list leaves the text empty.
        for (int i = 0; i < categories.size(); i++) {
            if (i == 0) {
                sb.append(categories.get(i).name);
            } else {
                sb.append(" / ").append(categories.get(i).name);
            }
        }
        helper.setText(R.id.contentTv, sb);

        TextView episodeTv = helper.getView(R.id.episodeTv);
        TextView scoreTv = helper.getView(R.id.scoreTv);
        EpisodeTvInfo.episodeInfo(data.total_episode, data.episodes_count, data.rating, episodeTv, scoreTv);

        CheckBox checkbox = helper.getView(R.id.checkbox);
        View alphaView = helper.getView(R.id.alphaView);
        int position = helper.getAdapterPosition();

        //默认没有选中，如果原来有点亮，则重新可点亮
        setItemChecked(position, isItemChecked(position));

        // The view state comes from the stored flag rather than the recycled checkbox, so a reused
        // row never shows the previous item's selection. Checked means the overlay is at 0.8
        // alpha; unchecked means it is fully transparent.
        boolean b = isItemChecked(position);
        checkbox.setChecked(b);
        checkColor(checkbox, b);
        if (b) {
            alphaView.setAlpha(0.8f);
        } else {
            alphaView.setAlpha(0f);
        }


        //type 为 0 时不显示选择框
        if (type == 0) {
            checkbox.setVisibility(View.GONE);
            alphaView.setVisibility(View.GONE);
        } else {
            alphaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // callOnClick only runs the checkbox listener and does not toggle the box,
                    // which is why that listener sets the checked state explicitly.
                    checkbox.callOnClick();
                }
            });
            checkbox.setVisibility(View.VISIBLE);
            alphaView.setVisibility(View.VISIBLE);
        }

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag, not the checkbox's own toggled state, decides the new value, so
                // a tap on the box and a forwarded tap from the overlay flip the selection the
                // same way.
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                    checkbox.setChecked(false);
                    alphaView.setAlpha(0f);
                    checkColor(checkbox, false);
                } else {
                    alphaView.setAlpha(0.8f);
                    setItemChecked(position, true);
                    checkbox.setChecked(true);
                    checkColor(checkbox, true);
                }

                //回调已选项目的个数
                if (listener != null) {
                    listener.onSelect(getSelectedItem().size());
                }
            }
        });
    }
}
