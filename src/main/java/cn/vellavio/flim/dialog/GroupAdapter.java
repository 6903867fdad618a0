/*
 * Serves one ViewPager2 page per group of episodes. Each page's RecyclerView gets a six-column
 * grid and a single spacing decoration. It also gets a fresh EpisodeAdapter for that group, whose
 * taps go to EpisodeClickListener.
 */
package cn.vellavio.flim.dialog;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseBindingAdapter;
import app.display.DensityUtils;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.VideoDetailBean;

import java.util.List;

import app.databinding.ViewRecyclerviewBinding;

public class GroupAdapter extends BaseBindingAdapter<ViewRecyclerviewBinding, List<VideoDetailBean.VideoDTO.EpisodesDTO>> {

    public final PartNumSelectDialog dialog;

    public GroupAdapter(PartNumSelectDialog dialog, int itemLayoutId) {
        super(itemLayoutId);
        this.dialog = dialog;
    }

    @Override
    public void onBindItem(ViewRecyclerviewBinding binding, List<VideoDetailBean.VideoDTO.EpisodesDTO> data) {
        new StringBuilder().append(": ").append(data.size());

        // 創建RecyclerView的布局管理器,每行6列
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
        binding.recyclerView.setLayoutManager(layoutManager);

        // 計算單元格間距(總寬度360dp, 每格47dp)
        int spanCount = 6;
        int totalWidth = 360;
        // Leftover width per column: 360 dp minus 30 dp of margin minus six 47 dp cells, divided
        // by 6; at density 1 that is (360 - 30 - 282) / 6 = 8 px.
        int spacing = (DensityUtils.dpToPx(totalWidth) - DensityUtils.dpToPx(30) - DensityUtils.dpToPx(47) * spanCount) / spanCount;
        // Pages are rebound on reuse, so earlier decorations are cleared; otherwise offsets would
        // add up on every bind.
        while (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        // The decoration is an inner class of the dialog, hence the dialog.new form.
        binding.recyclerView.addItemDecoration(dialog.new ItemSpacingDecoration(spacing, spanCount));

        // 創建集數列表適配器
        EpisodeAdapter adapter = new EpisodeAdapter(this, R.layout.item_partnum, data);
        adapter.setOnItemClickListener(new EpisodeClickListener(this, adapter));
        binding.recyclerView.setAdapter(adapter);
    }
}
