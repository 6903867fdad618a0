/*
 * Ties one episode cell to the dialog's selectedEpisode: whenever that field changes, it repaints
 * the cell's background through EpisodeAdapter.refreshSelection. EpisodeAdapter makes one for each
 * bind and removes the previous one for the same binding, so a reused cell follows its current
 * episode.
 */
package cn.vellavio.flim.dialog;

import androidx.databinding.Observable;

import cn.vellavio.flim.bean.ret2.VideoDetailBean;

import app.databinding.PartNumItemBinding2;

public class SelectionObserver extends Observable.OnPropertyChangedCallback {

    public final EpisodeAdapter adapter;
    public final PartNumItemBinding2 binding;
    public final VideoDetailBean.VideoDTO.EpisodesDTO data;

    public SelectionObserver(EpisodeAdapter adapter, PartNumItemBinding2 binding, VideoDetailBean.VideoDTO.EpisodesDTO data) {
        this.adapter = adapter;
        this.binding = binding;
        this.data = data;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // sender and propertyId are ignored; any change triggers a repaint.
        EpisodeAdapter.refreshSelection(adapter, binding, data);
    }
}
