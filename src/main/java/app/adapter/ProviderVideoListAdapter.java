/*
 * Renders one row per ProviderListBean: cover image, title, total income with a ¥ prefix, and a
 * line combining the episode count with the play count.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.util.ImageLoader;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ProviderListBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProviderVideoListAdapter extends SelectableVideoAdapter {

    public ProviderVideoListAdapter(@Nullable List data) {
        super(R.layout.provider_video_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object o) {
        ProviderListBean bean = (ProviderListBean) o;
        ImageView imageView = viewHolder.getView(cn.vallatec.player.R.id.image);
        ImageLoader.loadUrl(imageView, bean.cover);
        viewHolder.setText(R.id.titleTv, bean.title);
        viewHolder.setText(R.id.totalIncomeTv, "¥"+bean.total_income);
        // The episode part and its separator appear only when episodes_count is positive. For
        // example, 12 episodes and 300 plays give "12", the separator, then the play-count label
        // and 300. With 0 episodes the line starts directly with the play-count label.
        viewHolder.setText(R.id.playTv, ((bean.episodes_count>0) ? bean.episodes_count+" قىسىم | " : "")+" ئۈنۈملۈك كۆرۈلۈش: " +bean.play_count);
    }

}
