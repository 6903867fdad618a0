/*
 * Shows an episode picker overlay that splits a series' parts into pages of 100, with a horizontal
 * row of range buttons above a ViewPager. setData stores the selected number, part list and
 * description, then calls onRetry, which rebuilds the range labels and page fragments and jumps
 * both the pager and the buttons to the selected part's page. Pages are stored in reverse group
 * order, so button position p maps to pager item pageFragments.size() - 1 - p, and the page-change
 * listener converts back the same way. onInitView must run before setData, because onRetry uses
 * the adapters and views it creates.
 */
package cn.vellavio.flim.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListAdapter;
import app.adapter.PartTopNumAdapter;
import app.base.BaseFragment;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.bean.PartNumBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 选集分页浮层
 */
public class EpisodePagerFragment extends BaseFragment implements PartSelectListener {
    public VideoShowActivity videoActivity;
    @ViewInject(R.id.closeFragment)
    public FrameLayout closeFragmentLayout;
    @ViewInject(R.id.top_btn)
    public RecyclerView topButtonList;
    @ViewInject(R.id.viewPager)
    public ViewPager viewPager;
    @ViewInject(R.id.descriptionTv)
    public TextView descriptionText;

    public int pageIndex = 0;
    /**
     * Episode number. The top button and page index are derived as (selectedNumber - 1) / 100.
     */
    public int selectedNumber = 0;// current series number
    /**
     * Full part list; buildPageFragments slices it by index into groups of 100.
     */
    public List<PartNumBean> partNumbers = new ArrayList<>();
    /**
     * Holds one PartNumFragment per group in reverse order, so index 0 is the last group.
     */
    public List<Fragment> pageFragments = new ArrayList<>();
    /**
     * One label per group, such as "1-100", in ascending order; label p is shown on button
     * position p.
     */
    public List<String> rangeLabels = new ArrayList<>();
    public FragmentListAdapter pagerAdapter;
    public PartTopNumAdapter partAdapter;
    public String description;

    /**
     * Adds a label at every multiple of 100 and one more for a short last group. For 250 parts,
     * i=100 adds "1-100", i=200 adds "101-200" and i=250 adds "201-250". For exactly 200 parts the
     * last label comes only from the multiple-of-100 branch, so it is not added twice. An empty
     * list gives no labels.
     */
    public void buildRangeLabels(List<PartNumBean> parts) {
        rangeLabels.clear();
        int count = parts.size() / 100;
        int currentIndex = 1;
        for (int i = 1; i <= parts.size(); i++) {
            if (i == parts.size() && i % 100 != 0) {
                rangeLabels.add(currentIndex + "-" + parts.size());
            }
            if (i % 100 == 0) {
                rangeLabels.add(currentIndex + "-" + i);
                currentIndex = i + 1;
            }
        }
        partAdapter.setList(rangeLabels);
    }

    public void setData(int selectedNumber, List<PartNumBean> partNumbers, String description) {
        this.selectedNumber = selectedNumber;
        this.partNumbers = partNumbers;
        this.description = description;
        // onRetry reads the fields assigned just above, so they must be set first.
        onRetry();
    }

    private void onCloseClick(View view) {
        videoActivity.hideSeriesPaging();
    }

    private void onTopButtonClick(BaseQuickAdapter adapter, View view, int position) {
        highlightTopButton(position);
        // Buttons and pages run in opposite orders: with 3 pages, button 0 selects pager item 2.
        viewPager.setCurrentItem(pageFragments.size() - 1 - position);
    }

    /**
     * Loops over (partNumbers.size() - 1) / 100 + 1 pages, the same count buildPageFragments creates.
     * For example, 250 parts give pages 0 to 2.
     */
    public void notifyPagesSelection() {
        for (int i = 0; i <= (partNumbers.size() - 1) / 100; i++) {
            PartNumFragment partNumFragment = (PartNumFragment) pageFragments.get(i);
            // Registers this fragment as the page's PartSelectListener, so a pick made inside a
            // page comes back here.
            partNumFragment.setListener(this);
            partNumFragment.setSelectedPart(selectedNumber);
        }
    }

    public void highlightTopButton(int position) {
        // Every button is rebound, so both the old and the new highlight are redrawn.
        partAdapter.selectedPosition = position;
        partAdapter.notifyDataSetChanged();
    }

    public void selectPart(int part) {
        this.selectedNumber = part;
        for (Fragment f : pageFragments) {
            PartNumFragment partNumFragment = (PartNumFragment) f;
            partNumFragment.setSelectedPart(part);
        }
        notifyPagesSelection();
        // Part 150 gives (149) / 100 = 1, the second button; with 3 pages the pager then moves to
        // item 1.
        int currentIndex = (part - 1) / 100;
        highlightTopButton(currentIndex);
        viewPager.setCurrentItem(pageFragments.size() - 1 - currentIndex);
    }

    @Override
    public void onRetry() {
        // Labels are rebuilt first, so the highlighted position refers to the new list.
        buildRangeLabels(partNumbers);
        // With selectedNumber 0, (0 - 1) / 100 truncates to 0 in Java, so the first button is
        // highlighted.
        highlightTopButton((selectedNumber - 1) / 100);
        // The fragments must exist before the adapter receives them and before
        // notifyPagesSelection casts and updates each one.
        buildPageFragments();
        pagerAdapter.setFragments(pageFragments);
        notifyPagesSelection();
        viewPager.setCurrentItem(pageFragments.size() - 1 - (selectedNumber - 1) / 100);
        pagerAdapter.notifyDataSetChanged();
        // Keeps every page alive off screen, so each page keeps its selection state while the user
        // swipes.
        viewPager.setOffscreenPageLimit(pageFragments.size() - 1);

    }

    @Override
    public void onInitView() {
        super.onInitView();
        videoActivity = (VideoShowActivity) getActivity();
        partAdapter = new PartTopNumAdapter(new ArrayList<>());
        // reverseLayout is true, so the first label is drawn at the far end of the row.
        topButtonList.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, true));
        topButtonList.setAdapter(partAdapter);
        closeFragmentLayout.setOnClickListener(this::onCloseClick);
        partAdapter.setOnItemClickListener((adapter, view, position) -> {
            EpisodePagerFragment.this.onTopButtonClick(adapter, view, position);
        });
        pagerAdapter = new FragmentListAdapter(videoActivity.getSupportFragmentManager(), pageFragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Converts the pager item back to a button position, so swiping keeps the button
                // row in step.
                highlightTopButton(pageFragments.size() - 1 - i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The description is read only here, during view setup; a null or empty one hides the text
        // view.
        if (description != null && !description.isEmpty()) {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(description);
        } else {
            descriptionText.setVisibility(View.GONE);
        }
        hideState();

    }


    @Override
    public void updateRtl() {
        super.updateRtl();
        // In RTL the close button moves to the right edge and the range-button row moves to the
        // left.
        if (rtl) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) closeFragmentLayout.getLayoutParams();
            params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            closeFragmentLayout.setLayoutParams(params);
            LinearLayout layout = getView().findViewById(R.id.topBtnLinear);
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) layout.getLayoutParams();
            params2.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            layout.setLayoutParams(params2);

        }
    }

    public void buildPageFragments() {
        pageFragments.clear();
        List<List<PartNumBean>> episodeNumbers = new ArrayList<>();
        // For 250 parts, count is (249) / 100 = 2: groups 0 and 1 take 100 each and group 2 takes
        // 250 - 200 = 50. An empty list still gives count 0 and one empty group.
        int count = (partNumbers.size() - 1) / 100;

        // 将数据分组
        for (int i = 0; i <= count; i++) {
            List<PartNumBean> numbers = new ArrayList<>();
            if (i == count) {
                // 最后一组数据可能不满100个
                for (int j = 0; j < partNumbers.size() - i * 100; j++) {
                    numbers.add(partNumbers.get(i * 100 + j));
                }
            } else {
                // 每组数据都有100个
                for (int j = 0; j < 100; j++) {
                    numbers.add(partNumbers.get(i * 100 + j));
                }
            }
            episodeNumbers.add(numbers);
        }

        // 遍历分组后的数据列表
        for (int i = episodeNumbers.size() - 1; i >= 0; i--) {
            // Adding from the last group down puts the highest range at pager item 0; each page
            // also receives its group index i.
            pageFragments.add(PartNumFragment.newInstance(episodeNumbers.get(i), i));
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_tv_series_paging;
    }

}
