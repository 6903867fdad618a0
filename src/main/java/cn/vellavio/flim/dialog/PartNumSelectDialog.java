/*
 * Presents all episodes of a video in groups of 50, one ViewPager2 page per group, with a tab
 * strip labelled by part-number range. groupAdapter stays null until onPreShow creates it and
 * attaches it to the pager, and onPostShow uses it, so onPreShow must run first. onPostShow splits
 * the list, feeds the groups to the adapter, builds the tabs and moves to the page that holds the
 * selected episode. The current choice lives in the observable selectedEpisode: EpisodeAdapter
 * cells watch it to repaint, and EpisodeClickListener sets it after calling the optional
 * selectListener.
 */
package cn.vellavio.flim.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseBindingAdapter;
import app.base.BaseBindingDialog;
import app.databinding.VideoPartNumSelectDialogBinding;
import app.databinding.ViewRecyclerviewBinding;
import app.display.DensityUtils;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.VideoDetailBean;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 选集弹窗 - 显示视频的所有集数供用户选择
 * 
 * 功能说明:
 * 1. 将集数分组显示(每组50集)
 * 2. 使用ViewPager2和标签栏实现分页
 * 3. 高亮显示当前选中的集数
 * 4. 标识VIP集数和付费集数
 */
public class PartNumSelectDialog extends BaseBindingDialog<VideoPartNumSelectDialogBinding> {

    /** Activity上下文 */
    public Activity activity;
    
    /** 集数列表 */
    public List<VideoDetailBean.VideoDTO.EpisodesDTO> episodes;

    /** 集数选择监听器 */
    public final EpisodeSelectListener selectListener;
    
    /** 当前选中的集数 */
    public ObservableField<VideoDetailBean.VideoDTO.EpisodesDTO> selectedEpisode;
    
    /** 分组适配器(用于ViewPager的每一页) */
    public BaseBindingAdapter<ViewRecyclerviewBinding, List<VideoDetailBean.VideoDTO.EpisodesDTO>> groupAdapter;

    /** 标签 */
    public static String TAG = "VideoPartNumSelectDialog";

    /**
     * 構造函數
     * 
     * @param activity Activity上下文
     * @param selectedEpisode 當前選中的集數
     * @param episodes 所有集數列表
     * @param listener 集數選擇監聽器
     */
    public PartNumSelectDialog(Activity activity,
                               VideoDetailBean.VideoDTO.EpisodesDTO selectedEpisode,
                               List<VideoDetailBean.VideoDTO.EpisodesDTO> episodes,
                               EpisodeSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.episodes = episodes;
        this.selectListener = listener;
        // Wrapped in an ObservableField so that later sets notify every bound episode cell.
        this.selectedEpisode = new ObservableField<>(selectedEpisode);
    }

    /**
     * Static accessor used by EpisodeClickListener; the listener may be null, and that caller
     * checks for it.
     */
    public static EpisodeSelectListener getSelectListener(PartNumSelectDialog dialog) {
        return dialog.selectListener;
    }

    @Override
    public void onPostShow() {
        // 將集數按每50集分組
        List<List<VideoDetailBean.VideoDTO.EpisodesDTO>> groups = new ArrayList<>();
        List<VideoDetailBean.VideoDTO.EpisodesDTO> tmpGroup = new ArrayList<>();
        // Fills groups in list order; for example, 120 episodes give groups of 50, 50 and 20, and
        // an empty list gives no groups and no tabs.
        for (int i = 0; i < episodes.size(); i++) {
            tmpGroup.add(episodes.get(i));
            if (tmpGroup.size() == 50) {
                groups.add(tmpGroup);
                tmpGroup = new ArrayList<>();
            }
        }

        // 處理剩餘不足50集的分組
        if (tmpGroup.size() > 0) {
            // Keeps the last partial group; when the count is an exact multiple of 50, tmpGroup is
            // empty here and is skipped, so no empty page is added.
            groups.add(tmpGroup);
        }

        // 設置分組數據
        groupAdapter.setNewInstance(groups);

        // 生成每組的標題(如: 1-50, 51-100)
        String[] tabs = new String[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            List<VideoDetailBean.VideoDTO.EpisodesDTO> g = groups.get(i);
            // Every group has at least one episode, so get(0) and the last index are valid here.
            VideoDetailBean.VideoDTO.EpisodesDTO s = g.get(0);
            VideoDetailBean.VideoDTO.EpisodesDTO e = g.get(g.size() - 1);
            // Labels use the part_num of the first and last episode, for example 51-100, so they
            // follow the data's numbering rather than list positions.
            tabs[i] = s.part_num + "-" + e.part_num;
        }

        // 綁定標籤欄與ViewPager
        binding.tabScrollView.addTabs(tabs);
        // Tabs are added before the pager is bound, so the strip has its entries when it links to
        // the pages.
        binding.tabScrollView.bindViewPager(binding.viewPager);

        // 切換到當前選中集數所在的分組
        binding.viewPager.setCurrentItem(episodes.indexOf(selectedEpisode.get()) / 50, false);
        // indexOf uses equals and returns -1 when the selected episode is missing; -1 / 50 is 0 in
        // Java, so the first page is shown. Selecting the tab is posted so that it runs after the
        // pager has laid out.
        binding.viewPager.post(() -> scrollToSelected(50));
    }

    /**
     * 滾動到當前選中的集數所在的分組
     * 
     * @param num 每組的集數
     */
    private void scrollToSelected(int num) {
        // Uses the same page formula as the pager; for example, an episode at index 73 with num 50
        // gives tab 1.
        binding.tabScrollView.scheduleSelectTab(episodes.indexOf(selectedEpisode.get()) / num);
    }

    @Override
    public void onPreShow() {
        // 設置狀態欄
        ImmersionBar
                .with(activity, this)
                .fitsSystemWindows(false).statusBarColor(android.R.color.transparent)
                .statusBarDarkFont(false, 1).init();

        // 設置綁定
        binding.setDialogViewModel(this);

        // 設置ViewPager為水平方向
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // 創建ViewPager適配器
        groupAdapter = new GroupAdapter(this, R.layout.view_recyclerview);
        // Each page is then bound by GroupAdapter.onBindItem with one group's list.
        binding.viewPager.setAdapter(groupAdapter);
    }

    /**
     * RecyclerView項目間距裝飾類
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * spanCount is the grid's column count, and spacing is the per-column leftover in pixels
         * that GroupAdapter computed.
         */
        public final int spanCount;
        public final int spacing;

        public ItemSpacingDecoration(int nativeSpacing, int spanCount) {
            this.spacing = nativeSpacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Offsets depend only on the column: right = (10 dp - spacing) * column and bottom =
            // 10 dp. For example, at density 1 with spacing 8, column 3 gets right = (10 - 8) * 3
            // = 6 px, and column 0 gets none.
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;
            outRect.right = (DensityUtils.dpToPx(10) * column) - spacing * column;
            outRect.bottom = DensityUtils.dpToPx(10);
        }
    }

    @Override
    public VideoPartNumSelectDialogBinding createBinding() {
        return VideoPartNumSelectDialogBinding.inflate(getLayoutInflater());
    }

    /**
     * 集數選擇監聽器接口
     */
    public interface EpisodeSelectListener {
        /**
         * 監聽集數被選中事件
         * 
         * @param episode 被選中的集數
         */
        void onEpisodeSelected(VideoDetailBean.VideoDTO.EpisodesDTO episode);
    }

}
