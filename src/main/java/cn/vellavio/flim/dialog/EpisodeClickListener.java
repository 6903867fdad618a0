/*
 * Handles a tap on an episode cell. It takes the tapped episode from the adapter given at
 * construction and passes it to the dialog's selection listener when one is set. It then stores
 * the episode as the dialog's selectedEpisode and closes the dialog.
 */
package cn.vellavio.flim.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import app.base.BaseBindingAdapter;

import cn.vellavio.flim.bean.ret2.VideoDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class EpisodeClickListener implements OnItemClickListener {

    public final GroupAdapter group;
    public final BaseBindingAdapter adapter;

    public EpisodeClickListener(GroupAdapter group, BaseBindingAdapter adapter) {
        this.group = group;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reads from the stored adapter, not the callback argument; position indexes that
        // adapter's data list.
        VideoDetailBean.VideoDTO.EpisodesDTO itemData = (VideoDetailBean.VideoDTO.EpisodesDTO) (this.adapter.getData().get(position));
        if (PartNumSelectDialog.getSelectListener(group.dialog) != null) {
            PartNumSelectDialog.getSelectListener(group.dialog).onEpisodeSelected(itemData);
        }
        // Setting the observable fires every attached SelectionObserver, so open cells repaint
        // before the dismiss.
        group.dialog.selectedEpisode.set(itemData);
        group.dialog.dismiss();
    }
}
