/*
 * Binds trailer list rows with a cover, title, formatted like count and duration.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.util.ImageLoader;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.TrailerVideoBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import player2.DurationFormatter;

public class TrailerListAdapter extends SelectableVideoAdapter {


    public TrailerListAdapter(@Nullable List data) {
        super(R.layout.trailer_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        TrailerVideoBean item = (TrailerVideoBean) o;
        ImageView coverLayoutIv = helper.getView(R.id.cover);
        // horizontal_cover must be non-null; only when it is empty does the plain cover replace
        // it.
        String cover = item.horizontal_cover.isEmpty() ? item.cover : item.horizontal_cover;
        ImageLoader.loadUrlWithTransform(coverLayoutIv, cover, 12);
        helper.setText(R.id.titleTv, item.trailer_title);
        helper.setText(R.id.likeCountTv, formatCount(item.like_count));
        // duration is multiplied by 1000 before formatting, so a duration of 90 is passed as
        // 90000.
        helper.setText(R.id.timeTv, DurationFormatter.formatDuration(item.duration * 1000));
    }


    public String formatCount(int count) {
        // Same rule as the full-screen trailer adapter: 9999 stays 9999, and 25000 shows 2.5w.
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            float f = count / 10000.0f;
            return String.format("%.1f", f) + "w";
        }
    }

}
