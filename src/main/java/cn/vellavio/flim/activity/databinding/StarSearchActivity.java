/*
 * Star search screen with a three-column result grid whose header holds one horizontal row of
 * filter choices per filter group. Picking a filter stores its id on the view model as gender,
 * sort or nationality, resets to page 1 and calls loadStars. Refresh resets the page and load-more
 * increments it. The title bar lists the chosen filter names. Once the results scroll past the
 * header, a bar fades in; tapping it reopens the header in an overlay above the list.
 */
package cn.vellavio.flim.activity.databinding;

import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.bean.FilterBean;
import cn.vellavio.flim.viewmodel.StarSearchActivityViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.databinding.StarSearchActivityBinding;

import org.xutils.common.util.DensityUtil;

import com.github.florent37.viewanimator.ViewAnimator;

import app.locale.LocaleUtil;

import app.adapter.CategoryAdapter;

import app.view.GridSpacingItemDecoration;
import app.display.DensityUtils;

public class StarSearchActivity extends BaseActivity2<StarSearchActivityViewModel, StarSearchActivityBinding> {

    /**
     * Lets buildFilterRows run only once per activity instance; later calls return at once.
     */
    public boolean firstLoad = true;
    /**
     * One adapter per built row, in row order; updateFilterText joins their selected names in this
     * order.
     */
    public List<CategoryAdapter> filterAdapters = new ArrayList<>();

    /**
     * Created in initViews and added as the result adapter's header, so buildFilterRows needs
     * initViews to have run first.
     */
    public LinearLayout filterContainer;

    public StringBuilder selectedText = new StringBuilder();

    @Override
    public StarSearchActivityBinding inflateBinding() {
        return StarSearchActivityBinding.inflate(getLayoutInflater());
    }

    public void buildFilterRows() {

        if (firstLoad) {
            filterContainer.removeAllViews();
            firstLoad = false;
        } else {
            return;
        }

        for (int i = 0; i < viewModel.filterGroups.size(); i++) {
            List<FilterBean> filters = viewModel.filterGroups.get(i);
            if (filters != null && filters.size() == 0) continue;
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            CategoryAdapter adapter = new CategoryAdapter(filters); // 传入数据列表
            recyclerView.setAdapter(adapter);
            filterAdapters.add(adapter);

            // Selecting an item centres it in its row and refreshes the title, deferred through
            // postSettleScroll.
            adapter.setOnSelectListener(i1 -> postSettleScroll(recyclerView, i1));
            adapter.label = filters.get(0).type;
            adapter.setOnItemClickListener((adapter1, view, position) ->
                    onFilterSelected(adapter, adapter1, view, position));
            adapter.notifyDataSetChanged();

            filterContainer.addView(recyclerView); // 添加到布局
        }
    }

    private void settleScroll(RecyclerView recyclerView, int position) {

        centerItem(recyclerView, position);

        updateFilterText();
    }

    private void postSettleScroll(RecyclerView recyclerView, int position) {
        // A zero delay still moves the centring and title update out of the select callback, into
        // a later message on this thread's looper.
        new Handler().postDelayed(() -> settleScroll(recyclerView, position), 0);
    }

    private void onFilterSelected(CategoryAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {

        // A new filter starts a fresh result set: the no-more-data footer is cleared, the grid
        // returns to the top and the overlay is hidden.
        viewModel.getAdapter().showNoMoreData(false);

        binding.resultList.scrollToPosition(0);

        if (binding.searchLayout.getVisibility() == View.VISIBLE) {
            binding.searchLayout.setVisibility(View.INVISIBLE);
        }

        FilterBean filterBean = (FilterBean) adapter.getData().get(position);
        // The filter's type decides which query field gets its id; any other type only changes the
        // row's highlighted selection.
        switch (filterBean.type) {
            case "gender":
                viewModel.gender = filterBean.id;
                break;
            case "sort":
                viewModel.sort = filterBean.id;
                break;
            case "nationality":
                viewModel.nationality = filterBean.id;
                break;
            default:
                break;
        }
        viewModel.page = 1;
        binding.refreshLayout.setNoMoreData(false);
        viewModel.loadStars();
        adapter.selectedId = filterBean.id;
        adapter.notifyDataSetChanged();

        if (position == 0) {
            new Handler().postDelayed(this::updateFilterText, 500);
        }
    }

    public final void updateFilterText() {
        // Rebuilt from scratch each call. Example: the names Female and Popular give Female<font
        // color='#999999'> / </font>Popular, which Html.fromHtml shows with a grey separator. If
        // no names are selected, the filterTxt string is shown.
        selectedText = new StringBuilder();

        for (CategoryAdapter categoryAdapter : filterAdapters) {
            // A selection equal to the wholeTxt string is cleared in the adapter itself, so it
            // adds nothing to the title until the adapter sets another name.
            if (categoryAdapter.selectedName.equals(getString(R.string.wholeTxt))) {
                categoryAdapter.selectedName = "";
            }
            if (!categoryAdapter.selectedName.isEmpty()) {
                if (!(selectedText.length() > 0)) {
                    selectedText.append(categoryAdapter.selectedName);
                } else {
                    selectedText.append("<font color='#999999'> / </font>").append(categoryAdapter.selectedName);
                }
            }
        }

        String name = selectedText.toString();
        Spanned spanned;
        spanned = Html.fromHtml(name.isEmpty() ? getString(R.string.filterTxt) : name);
        binding.titleBar.setText(spanned);
    }

    public boolean isRtl() {
        return !LocaleUtil.isLtr();
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up half of Enter starts a search, so one press runs it once; returning
        // false passes the key on.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP))
        {
            viewModel.page = 1;
            viewModel.loadStars();
            hideKeyboard();
        }
        return false;
    }

    /**
     * Touching the list hides the overlay and keyboard; returning false leaves the touch to the
     * list so it still scrolls.
     */
    private boolean onFilterTouch(View v, MotionEvent event) {
        if (binding.searchLayout.getVisibility() == View.VISIBLE) {
            binding.searchLayout.setVisibility(View.INVISIBLE);
        }
        hideKeyboard();
        return false;
    }

    /**
     * Moves the result adapter's header layout into searchLayout and slides it down over 250 ms,
     * from one layout height above into place. Any exception is printed, and the panel stays as
     * far as it got.
     */
    private void showFilterPanel(View view) {
        try {
            binding.searchLayout.removeAllViews();
            binding.searchLayout.addView(viewModel.getAdapter().getHeaderLayout());
            binding.searchLayout.setVisibility(View.VISIBLE);
            ViewAnimator.animate(binding.searchLayout).duration(250).translationY(-binding.searchLayout.getHeight(), 0f).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滚动使得控件位于中间
     *
     * @param recyclerView 列表
     * @param position     居中的下标
     */
    public final void centerItem(RecyclerView recyclerView, int position) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            int firstVisibleItemPosition = 0;
            if (layoutManager != null) {
                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition(); // 获取第一个可见项位置
            }

            // RecyclerView children cover only the attached items, so the child index is the
            // adapter position minus the first visible position. If that child is not attached,
            // the exception is caught and nothing scrolls.
            View view = recyclerView.getChildAt(position - firstVisibleItemPosition); // 获取正确的子视图
            int[] location = new int[2];
            view.getLocationOnScreen(location); // 获取视图在屏幕上的位置
            // Aims the item's left edge 32 dp left of the screen centre. Example: a width of 1080
            // px at density 3 gives 540 − 96 = 444, so an item at x = 700 scrolls the row by 256
            // px.
            int targetPosition = DensityUtil.getScreenWidth() / 2 - DensityUtil.dip2px(32); // 目标位置，即中心位置
            int scrollDistance = location[0] - targetPosition;
            recyclerView.scrollBy(scrollDistance, 0); // 滚动到目标位置
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRefreshRequested(RefreshLayout refresh_layout) {
        // Refresh returns to page 1 and clears the adapter's no-more-data footer before reloading.
        viewModel.page = 1;
        viewModel.getAdapter().showNoMoreData(false);
        viewModel.loadStars();
    }

    private void onLoadMore(RefreshLayout refresh_layout) {
        viewModel.page++;
        viewModel.loadStars();
    }

    @Override
    public void loadData() {
        viewModel.loadFilters();
        viewModel.loadStars();
    }

    @Override
    public void initViews() {
        binding.setActivity(this);

        // Three columns with 12 dp spacing; the grid direction follows the locale through isRtl.
        binding.resultList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.resultList.setLayoutDirection(isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        binding.resultList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(12), false));
        binding.resultList.setAdapter(viewModel.getAdapter());

        binding.searchInput.setOnKeyListener(this::onSearchKey);
        binding.resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Position 0 is the filter header, so position 1 is the first result. As its top
                // rises past the list edge, the bar fades in. Example at density 3: 15 dp is 45
                // px, so a top of −30 px gives alpha 30/45 ≈ 0.67. The string steps only take the
                // absolute value. When that view is not laid out, alpha and clickability stay as
                // they were.
                View firstVisibleView = recyclerView.getLayoutManager().findViewByPosition(1);
                if (firstVisibleView != null) {
                    if (firstVisibleView.getTop() <= 0) {
                        String topValue = String.valueOf(firstVisibleView.getTop());

                        if (topValue.contains("-")) {
                            topValue = topValue.substring(1);
                        }

                        float uuu = (float) Integer.parseInt(topValue);
                        float uuuu = (float) DensityUtil.dip2px(15);
                        float a = Float.parseFloat(String.valueOf(uuu)) / Float.parseFloat(String.valueOf(uuuu));
                        binding.emptyLayout.setAlpha(a);
                        binding.emptyLayout.setClickable(true);
                    } else {
                        // While the first result is still below the top, the bar is invisible and
                        // ignores taps.
                        binding.emptyLayout.setClickable(false);
                        binding.emptyLayout.setAlpha(0f);
                    }
                }
            }
        });
        binding.resultList.setOnTouchListener(this::onFilterTouch);
        binding.emptyLayout.setOnClickListener(this::showFilterPanel);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // Vertical, full-width container for the filter rows; as the adapter header it scrolls
        // with the results.
        filterContainer = new LinearLayout(this);
        filterContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        filterContainer.setOrientation(LinearLayout.VERTICAL);
        viewModel.getAdapter().addHeaderView(filterContainer);
    }

}
