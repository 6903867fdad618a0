/*
 * Binds one episode cell on a group page. It puts the episode and the dialog on the binding,
 * paints a yellow gradient when the episode is the dialog's selectedEpisode and light grey
 * otherwise, and shows a VIP or coin badge by episode type. Each binding keeps at most one
 * SelectionObserver on selectedEpisode, held in a map. When the selection changes, every bound
 * cell repaints itself through updateSelectionState.
 */
package cn.vellavio.flim.dialog;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseBindingAdapter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.VideoDetailBean;

import app.display.DensityUtils;
import app.util.GradientUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.PartNumItemBinding2;

public class EpisodeAdapter extends BaseBindingAdapter<PartNumItemBinding2, VideoDetailBean.VideoDTO.EpisodesDTO> {

    public final GroupAdapter group;

    /**
     * Keyed by binding so a recycled cell can find and detach the observer it got on its previous
     * bind.
     */
    private final Map<PartNumItemBinding2, SelectionObserver> selectionObservers = new HashMap<>();

    public EpisodeAdapter(GroupAdapter group, int itemLayoutId, List<VideoDetailBean.VideoDTO.EpisodesDTO> data) {
        super(itemLayoutId, data);
        this.group = group;
    }

    @Override
    public void onBindItem(PartNumItemBinding2 binding, VideoDetailBean.VideoDTO.EpisodesDTO episode) {
        // 設置集數數據和對話框
        binding.setItem(episode);
        binding.setAdaper(group.dialog);

        // 初始化選中狀態
        updateSelectionState(binding, episode);

        // 監聽當前選中集數的變化
        SelectionObserver previous = selectionObservers.remove(binding);
        if (previous != null) {
            group.dialog.selectedEpisode.removeOnPropertyChangedCallback(previous);
        }
        SelectionObserver observer = new SelectionObserver(this, binding, episode);
        selectionObservers.put(binding, observer);
        group.dialog.selectedEpisode.addOnPropertyChangedCallback(observer);

        // 根據集數類型設置標記圖標
        ViewGroup.LayoutParams params = binding.thumbnail.getLayoutParams();
        // type 2、3 顯示VIP標記, 4、5 顯示金幣標記
        switch (episode.type) {
            // Types 2 and 3 get a 22x11 dp VIP badge, and types 4 and 5 a 14x14 dp coin badge.
            case 2:
            case 3:
                // VIP標記
                binding.thumbnail.setVisibility(View.VISIBLE);
                binding.thumbnail.setImageResource(R.mipmap.vip_small);
                params.width = DensityUtils.dpToPx(22);
                params.height = DensityUtils.dpToPx(11);
                break;
            case 4:
            case 5:
                // 金幣標記
                binding.thumbnail.setVisibility(View.VISIBLE);
                binding.thumbnail.setImageResource(R.mipmap.ic_part_money);
                params.width = DensityUtils.dpToPx(14);
                params.height = DensityUtils.dpToPx(14);
                break;
            // Any other type hides the badge; params is still written back below with its previous
            // size.
            default:
                // 其他類型不顯示標記
                binding.thumbnail.setVisibility(View.GONE);
                break;
        }
        // The width and height were changed on the existing LayoutParams object, so setting it
        // again is needed for the view to pick up the new size.
        binding.thumbnail.setLayoutParams(params);
    }

    /**
     * 當前選中集數發生變化時更新該項的背景
     */
    public final void updateSelectionState(PartNumItemBinding2 binding, VideoDetailBean.VideoDTO.EpisodesDTO data) {
        // Compared by reference, so the selected episode must be the same object as the list
        // entry, not an equal copy.
        if (group.dialog.selectedEpisode.get() == data) {
            // 選中項: 使用渐變背景
            binding.rootLayout.setBackground(GradientUtils.createGradient(
                    GradientDrawable.Orientation.BR_TL,
                    new String[]{"#FFF8AA", "#FFEB01"}
            ));
        } else {
            // 未選中項: 使用淺灰色背景
            binding.rootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.f5f));
        }
    }

    /**
     * Static bridge that SelectionObserver uses to repaint one cell.
     */
    public static void refreshSelection(EpisodeAdapter adapter, PartNumItemBinding2 binding, VideoDetailBean.VideoDTO.EpisodesDTO data) {
        adapter.updateSelectionState(binding, data);
    }
}
