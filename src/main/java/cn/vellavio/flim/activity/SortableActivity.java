/*
 * Shows a three-column grid of videos narrowed by six filter groups (sort, free, video type,
 * category, country, release date), loading results in pages of 24. Filter options come from a
 * separate request that sends the current selection, and they are built into horizontal option
 * rows inside the grid's header. Ids passed in the intent seed the selection and keep overriding
 * it until a row matches them or the user picks an option in that row. Each option click stores
 * the chosen id, restarts at page 1 and reloads both the videos and the options. A pinned filter
 * bar fades in as the header scrolls away, and tapping it moves the header into a drop-down panel.
 */
package cn.vellavio.flim.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.adapter.VideoAdapter;
import app.analytics.AnalyticsReporter;
import app.config.DisplayMetricsHelper;
import app.network2.StringCallback;
import app.util.AnalyticsManager;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.SearchHistory;
import app.util.VideoActivityResolver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.FilterBean;
import cn.vellavio.flim.bean.VideoBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ViewInject;

import app.view.GridSpacingItemDecoration;
import app.display.DensityUtils;

import com.github.florent37.viewanimator.ViewAnimator;

import app.locale.LocaleUtil;

public class SortableActivity extends BaseActivity {

    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;


    /**
     * Created in code rather than injected, and added as the video adapter's header; it receives
     * one horizontal RecyclerView per non-empty filter group.
     */
    public LinearLayout filterContainer;

    /**
     * Pinned bar whose alpha and clickability the scroll listener drives; tapping it opens the
     * drop-down panel.
     */
    @ViewInject(R.id.filterLyt)
    public View filterLayout;

    @ViewInject(R.id.filterTv)
    public TextView filterText;


    /**
     * Drop-down panel that onFilterToggle fills with the adapter's header layout; touching the
     * grid or choosing an option hides it again with INVISIBLE.
     */
    @ViewInject(R.id.filterContentLyt)
    public LinearLayout filterContent;

    @ViewInject(R.id.searchEdt)
    public EditText searchEdit;

    /**
     * Replaced on every options response, in the order sort, free, video_type, category, country,
     * release_date, for as far as parsing gets; each group is found by the type of its first item.
     */
    public List<List<FilterBean>> filterGroups = new ArrayList<>();
    public VideoAdapter videoAdapter;

    /**
     * Ids from intent extras, null when the extra is absent; a non-null value overwrites the
     * matching selected id on every loadFilterOptions call.
     */
    public String openSortId;
    public String openFreeId;
    public String openVideoTypeId;
    public String openCategoryId;
    public String openCountryId;
    public String openReleaseDateId;
    /**
     * An empty string means "no filter", and that parameter is left out of both queries; the "all"
     * option carries this empty id.
     */
    public String sortId = "";
    public String videoTypeId = "";
    public String categoryId = "";
    public String releaseDateId = "";
    public String countryId = "";
    public String freeId = "";
    /**
     * One-based page number; a refresh and an option click reset it to 1, and a failed request
     * rolls it back.
     */
    public int page = 1;
    /**
     * Rows are built only once; later responses only replace row data, so a group that is empty on
     * the first response never gets a row.
     */
    public boolean filtersNeedBuild = true;
    public boolean firstLoad = true;
    public StringBuilder filterSummary = new StringBuilder();
    /**
     * One adapter per built row, in build order; the summary text follows this order.
     */
    public List<CategoryAdapter> filterAdapters = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sortable;
    }

    /**
     * Only the release of Enter starts a search; returning false leaves the event to the
     * EditText's own handling.
     */
    private boolean onSearchKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_UP)
            return false;
        startSearch(this.searchEdit.getText().toString());
        return false;
    }

    /**
     * Returns false so that the touch still reaches the grid, letting scrolling and item clicks
     * work while the panel closes.
     */
    private boolean onTouchHideFilter(View view, MotionEvent event) {
        if (this.filterContent.getVisibility() == View.VISIBLE) {
            this.filterContent.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    /**
     * Options are requested first because loadFilterOptions copies intent ids into the selected
     * ids synchronously, so the video request that follows already uses them.
     */
    @Override
    public void loadData() {
        super.loadData();
        loadFilterOptions();
        loadVideos();
    }

    @Override
    public void onNetworkUnavailable() {
        super.onNetworkUnavailable();
        showEmptyState();
    }

    private void onRefresh(RefreshLayout layout) {
        // Starting again at page 1 makes the success callback replace the list rather than append
        // to it.
        page = 1;
        videoAdapter.showNoMoreData(false);
        loadVideos();
        videoAdapter.showNoMoreData(false);
    }

    private void onLoadMore(RefreshLayout layout) {
        // The page is advanced before the request; the failure callbacks step it back, so a retry
        // asks for the same page.
        page++;
        loadVideos();
    }

    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen class is chosen from the video's video_type; the id goes as a string
        // extra, and the tapped position is reported to analytics.
        VideoBean video = (VideoBean) adapter.getData().get(position);
        startPage(
                new Intent(this,
                        VideoActivityResolver.getActivityClass(video.video_type))
                        .putExtra("id", String.valueOf(video.id)));
        AnalyticsReporter.trackEventWithParams("category_film_list_index",
                AnalyticsManager.getInstance().indexParams(position));
    }

    private void onSearchIconClick(View view) {
        startPage(new Intent(this, SearchActivity.class));
        AnalyticsReporter.trackEvent("category_search_index");
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void startSearch(String keyword) {
        // The event is tracked and the keyboard is hidden even when the keyword is empty; only a
        // non-empty keyword is saved to history and opens the result screen.
        AnalyticsReporter.trackEvent("search_use_count");
        super.hideKeyboard();
        if (keyword.length() == 0) return;
        SearchHistory.addHistory(this, keyword);
        startPage(new Intent(this, SearchResultActivity.class)
                .putExtra("content", keyword)
                .putExtra("title", getResources().getString(R.string.collectionTxt))
                .putExtra("tag", "search"));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();
        DisplayMetricsHelper.applyToContext(this);
        // The filter panel and the grid both follow the locale's text direction, so option rows
        // and grid columns mirror in right-to-left languages.
        filterContent.setLayoutDirection(LocaleUtil.isLtr() ?
                View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        // The column count must match the three passed to GridSpacingItemDecoration.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setLayoutDirection(LocaleUtil.isLtr() ?
                View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(12), false));
        videoAdapter = new VideoAdapter(R.layout.sortable_item, new ArrayList<>(), -1);
        recyclerView.setAdapter(videoAdapter);

        // The filter rows live in a header of the video grid
        filterContainer = new LinearLayout(this);
        filterContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        filterContainer.setOrientation(LinearLayout.VERTICAL);
        // As a header, the filter container sits before the videos, so the first video is the view
        // at position 1 that the scroll listener watches.
        videoAdapter.addHeaderView(filterContainer);

        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        videoAdapter.setOnItemClickListener((adapter, view, position) ->
                onVideoItemClick(adapter, view, position));


        // Stored before any filter request, because loadData triggers loadFilterOptions, which
        // reads these fields.
        openSortId = getIntent().getStringExtra("openSort");
        openFreeId = getIntent().getStringExtra("openFree");
        openVideoTypeId = getIntent().getStringExtra("openVideoType");
        openCategoryId = getIntent().getStringExtra("openCategory");
        openCountryId = getIntent().getStringExtra("openCountry");
        openReleaseDateId = getIntent().getStringExtra("openReleaseDate");

        toolbar.titleTv.setTag("skin:classify:text");
        ImageLoader.loadResource(toolbar.leftImg, R.mipmap.ic_search_2);
        toolbar.leftImg.setVisibility(View.VISIBLE);
        toolbar.leftImg.setOnClickListener(view -> onSearchIconClick(view));

        LocaleUtil.getInstance().apply(toolbar.titleTv);

        findViewById(R.id.bacIv).setOnClickListener(view -> onBackClick(view));
        searchEdit.setOnKeyListener((view, keyCode, keyEvent) -> onSearchKey(view, keyCode, keyEvent));

        // Fades in the pinned filter bar once the header has scrolled out of view
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // If position 1 is not laid out, nothing changes and the bar keeps its last alpha.
                if (recyclerView.getLayoutManager().findViewByPosition(1) != null) {
                    View firstTab = recyclerView.getLayoutManager().findViewByPosition(1);
                    // While the first video's top is at or above the grid's top, the bar is
                    // clickable and its alpha grows with the distance scrolled past.
                    if (firstTab.getTop() <= 0) {
                        // The sign is stripped so that only the absolute offset is used, e.g. a
                        // top of -20 becomes 20.
                        String alphaString = String.valueOf(firstTab.getTop());
                        if (alphaString.contains("-")) {
                            alphaString = alphaString.substring(1);
                        }
                        // Alpha is the offset divided by 15 dp in pixels: at 3x density 15 dp is
                        // 45 px, so a top of -20 gives about 0.44, and from -45 onward the ratio
                        // is 1 or more.
                        float alphaF = Float.parseFloat(String.valueOf(Integer.parseInt(alphaString))) / Float.parseFloat(String.valueOf(
                                DensityUtil.dip2px(15.0F)));
                        filterLayout.setAlpha(alphaF);
                        filterLayout.setClickable(true);
                    } else {
                        // While the first video is still below the top, the bar is hidden and
                        // ignores taps.
                        filterLayout.setClickable(false);
                        filterLayout.setAlpha(0);
                    }
                }
            }
        });

        recyclerView.setOnTouchListener((view, event) -> onTouchHideFilter(view, event));
        filterLayout.setOnClickListener(view -> onFilterToggle(view));
        findViewById(R.id.search_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearch(searchEdit.getText().toString());
            }
        });

        findViewById(R.id.searchView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearch(searchEdit.getText().toString());
            }
        });
    }

    private void onFilterToggle(View view) {
        // Moves the header layout out of the grid into the panel and slides it down from one panel
        // height above over 250 ms; any exception is printed and the remaining steps are skipped.
        try {
            filterContent.removeAllViews();
            filterContent.addView(videoAdapter.getHeaderLayout());
            filterContent.setVisibility(View.VISIBLE);
            ViewAnimator.animate(filterContent)
                    .duration(250L)
                    .translationY(-filterContent.getHeight(), 0.0F)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the query from the non-empty ids in a fixed order: with sortId "2" and categoryId "5"
     * on page 1 it requests /api/v4/search/filter?limit=24&page=1&sort=2&category=5.
     */
    public final void loadVideos() {
        String param = "";
        if (!sortId.isEmpty()) {
            param += "&sort=" + sortId;
        }
        if (!categoryId.isEmpty()) {
            param += "&category=" + categoryId;
        }
        if (!videoTypeId.isEmpty()) {
            param += "&video_type=" + videoTypeId;
        }
        if (!releaseDateId.isEmpty()) {
            param += "&release_date=" + releaseDateId;
        }
        if (!countryId.isEmpty()) {
            param += "&country=" + countryId;
        }
        if (!freeId.isEmpty()) {
            param += "&free=" + freeId;
        }
        Logger2.log("cityInfo--- " + param);
        // Captures the page this request asked for, so a failure rolls back relative to it even if
        // the field has changed meanwhile.
        final int requested = page;
        apiClient.getSimple("/api/v4/search/filter?limit=24" + "&page=" + page + param, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                JSONArray jArray = (JSONArray) JsonUtil.getJsonValue(result, "data");
                List<VideoBean> videos = JsonUtil.parseList(jArray.toString(), VideoBean.class);
                // A first page replaces the list and ends the refresh animation; later pages
                // append and end the load-more animation.
                if (page == 1) {
                    videoAdapter.setList(videos);
                    new Handler().postDelayed(() -> notifyAdapter(), 100);
                    refreshLayout.finishRefresh();
                } else {
                    videoAdapter.addData(videos);
                    refreshLayout.finishLoadMore();
                }
                // An empty page marks the end in both the refresh layout and the adapter's footer,
                // which stops further load-more requests.
                if (videos.isEmpty()) {
                    refreshLayout.setNoMoreData(true);
                    videoAdapter.showNoMoreData(true);
                }
                hideStateLayout();
                // When nothing matches at all, the content state is shown with the state layout's
                // root made transparent and non-clickable.
                if (videos.isEmpty() && videoAdapter.getData().isEmpty()) {
                    showContent();
                    stateLayout.rootView.setBackgroundColor(0x00000000);
                    stateLayout.rootView.setClickable(false);
                }
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex) {
                // Steps back to the last page that loaded, e.g. a failed request for page 4 leaves
                // page at 3 so the next load-more asks for 4 again; page 1 stays 1.
                if (requested > 1) page = requested - 1;
                // Both animations are finished because the callback does not track which one
                // started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onNotFound(String url) {
                // Handled the same way as onError: page rollback, both animations ended and the
                // dialog hidden.
                if (requested > 1) page = requested - 1;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideLoadingDialog();
            }

            private void notifyAdapter() {
                videoAdapter.notifyDataSetChanged();
            }
        });
    }


    public final void loadFilterOptions() {
        String param = "";
        // Intent-supplied ids override the current selection on every call until addFilterViews
        // matches them or the user picks an option in that row, which clears them.
        if (openSortId != null) {
            sortId = openSortId;
        }
        if (openFreeId != null) {
            freeId = openFreeId;
        }
        if (this.openVideoTypeId != null) {
            this.videoTypeId = this.openVideoTypeId;
        }
        if (this.openReleaseDateId != null) {
            this.releaseDateId = openReleaseDateId;
        }
        if (openCategoryId != null) {
            categoryId = openCategoryId;
        }
        if (openCountryId != null) {
            countryId = openCountryId;
        }

        // The first parameter present gets '?' and later ones '&': videoTypeId "1" and countryId
        // "7" give ?video_type=1&country=7. The sort id is never sent here.
        if (!categoryId.isEmpty()) {
            param += "?category=" + categoryId;
        }
        if (!videoTypeId.isEmpty()) {
            if (param.indexOf("?") > -1) {
                param += "&";
            } else {
                param += "?";
            }
            param += "video_type=" + videoTypeId;
        }
        if (!releaseDateId.isEmpty()) {
            if (param.indexOf("?") > -1) {
                param += "&";
            } else {
                param += "?";
            }
            param += "release_date=" + releaseDateId;
        }
        if (!countryId.isEmpty()) {
            if (param.indexOf("?") > -1) {
                param += "&";
            } else {
                param += "?";
            }
            param += "country=" + countryId;
        }
        if (!freeId.isEmpty()) {
            if (param.indexOf("?") > -1) {
                param += "&";
            } else {
                param += "?";
            }
            param += "free=" + freeId;
        }
        Logger2.log("cityInfo--- " + param);
        apiClient.getSimple("/api/v4/search/filter-options" + param, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                // Cleared before parsing, so a null or unparsable response leaves no groups and
                // skips the view update.
                filterGroups.clear();
                JSONObject object = JsonUtil.toJsonObject(result);
                if (object != null) {
                    try {
                        // A missing key throws, which skips the remaining groups; the groups
                        // parsed so far are still passed to addFilterViews.
                        filterGroups.add(parseFilterOptions(object.getJSONArray("sort"), "sort"));
                        filterGroups.add(parseFilterOptions(object.getJSONArray("free"), "free"));
                        filterGroups.add(parseFilterOptions(object.getJSONArray("video_type"), "video_type"));
                        filterGroups.add(parseFilterOptions(object.getJSONArray("category"), "category"));
                        filterGroups.add(parseFilterOptions(object.getJSONArray("country"), "country"));
                        filterGroups.add(parseFilterOptions(object.getJSONArray("release_date"), "release_date"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    addFilterViews(filterContainer);
                }
            }

            // Failures are ignored, so the existing rows keep their previous data.
            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onNotFound(String url) {
            }
        });
    }

    /**
     * Turns one JSON array into options of the given type, with every id held as a string. For
     * example, category [{"id":3,"name":"Drama"}] gives ["all" with id "", 3/Drama]. An empty
     * array gives an empty list with no "all" entry, so that group gets no row. An exception
     * partway returns the items parsed so far without the "all" entry. For an unmatched type only
     * the type is set.
     */
    public final List<FilterBean> parseFilterOptions(JSONArray array, String type) {
        List<FilterBean> options = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                FilterBean option = new FilterBean();
                JSONObject object = array.getJSONObject(i);
                if (type.equals("sort") || type.equals("video_type")) {
                    option.name = object.getString("name");
                    option.id = object.getString("id");
                } else if (type.equals("category")) {
                    option.id = String.valueOf(object.getInt("id"));
                    option.name = object.getString("name");
                } else if (type.equals("release_date")) {
                    option.id = String.valueOf(object.getInt("id"));
                    // Release dates carry an integer name, which is turned into its text form.
                    option.name = String.valueOf(object.getInt("name"));
                } else if (type.equals("country")) {
                    option.id = String.valueOf(object.getInt("id"));
                    option.name = object.getString("name");
                } else if (type.equals("free")) {
                    option.id = String.valueOf(object.getInt("id"));
                    option.name = object.getString("name");
                }
                option.type = type;
                options.add(option);
            }
            // Non-empty groups start with an "all" entry that clears the filter
            if (options.size() != 0) {
                FilterBean whole = new FilterBean();
                whole.id = "";
                whole.name = getString(R.string.wholeTxt);
                whole.type = type;
                options.add(0, whole);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }

    // Builds one horizontal option row per filter group on the first call; later calls only refresh their data
    public final void addFilterViews(LinearLayout container) {
        if (filtersNeedBuild) {
            container.removeAllViews();
            filtersNeedBuild = false;
            for (int i = 0; i < filterGroups.size(); i++) {
                List<FilterBean> groups = filterGroups.get(i);
                // Empty groups are skipped, so the rows in the container can be fewer than the
                // groups.
                if (groups != null && groups.size() == 0) {
                    continue;
                }
                RecyclerView recycler = new RecyclerView(SortableActivity.this);
                recycler.setLayoutManager(new LinearLayoutManager(SortableActivity.this, LinearLayoutManager.HORIZONTAL, false));
                CategoryAdapter adapter = new CategoryAdapter(groups);
                recycler.setAdapter(adapter);
                filterAdapters.add(adapter);
                // The row passes itself, so the recentring that follows a selection acts on this
                // row's own RecyclerView.
                adapter.setOnSelectListener(position -> postScrollToFilter(recycler, position));
                // The label ties the row to its group type, which later refreshes and the click
                // handler rely on.
                adapter.label = groups.get(0).type;
                adapter.setOnItemClickListener((adapter1, view, position) -> onFilterItemClick(adapter, adapter1, view, position));

                // Each option's id is compared as a string with the pending intent id of this
                // row's type. A match preselects and centres it and clears the pending id, so
                // later loadFilterOptions calls stop overriding that row. With no match the id
                // stays pending.
                for (int j = 0; j < groups.size(); j++) {
                    if ("sort".equals(adapter.label) && openSortId != null) {
                        if (groups.get(j).id.equals(openSortId)) {
                            selectFilterOption(adapter, recycler, groups, j);
                            openSortId = null;
                        }
                    }
                    if ("free".equals(adapter.label) && openFreeId != null) {
                        if (groups.get(j).id.equals(openFreeId)) {
                            selectFilterOption(adapter, recycler, groups, j);
                            openFreeId = null;
                        }
                    }
                    if ("video_type".equals(adapter.label) && openVideoTypeId != null) {
                        if (groups.get(j).id.equals(openVideoTypeId)) {
                            selectFilterOption(adapter, recycler, groups, j);
                            openVideoTypeId = null;
                        }
                    }
                    if ("category".equals(adapter.label) && openCategoryId != null) {
                        if (groups.get(j).id.equals(openCategoryId)) {
                            selectFilterOption(adapter, recycler, groups, j);
                            openCategoryId = null;
                        }
                    }
                    if ("release_date".equals(adapter.label) && openReleaseDateId != null) {
                        if (groups.get(j).id.equals(openReleaseDateId)) {
                            selectFilterOption(adapter, recycler, groups, j);
                            openReleaseDateId = null;
                        }
                    }
                    if ("country".equals(adapter.label) && openCountryId != null) {
                        if (groups.get(j).id.equals(openCountryId)) {
                            selectFilterOption(adapter, recycler, groups, j);
                            openCountryId = null;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                container.addView(recycler);
            }
        }
        // Each row gets the current group of its own type; a row whose type is missing from the
        // latest response keeps its old data.
        for (CategoryAdapter adapter : filterAdapters) {
            List<FilterBean> groups = findFilterGroup(adapter.label);
            if (groups != null) {
                adapter.setNewInstance(groups);
            }
        }
    }

    /**
     * Joins each row's selectedName with a grey HTML " / " separator, e.g. "Action" and "2020"
     * give Action<font color='#999999'> / </font>2020. An "all" name is reset to empty in the
     * adapter itself and left out, and an empty result shows the plain filter label.
     */
    public final void updateFilterSummary() {
        filterSummary = new StringBuilder();
        for (CategoryAdapter adapter : filterAdapters) {
            if (adapter.selectedName.equals(getString(R.string.wholeTxt))) {
                adapter.selectedName = "";
            }
            if (!adapter.selectedName.isEmpty()) {
                if (filterSummary.length() > 0) {
                    filterSummary.append("<font color='#999999'> / </font>").append(adapter.selectedName);
                } else {
                    filterSummary.append(adapter.selectedName);
                }
            }
        }

        String summary = filterSummary.toString();
        if (summary.isEmpty()) {
            summary = getString(R.string.filterTxt);
        }
        filterText.setText(Html.fromHtml(summary));
    }

    /**
     * Returns the first non-empty group whose first item has this type, or null when none does.
     */
    public final List<FilterBean> findFilterGroup(String type) {
        for (int i = 0; i < filterGroups.size(); i++) {
            List<FilterBean> groups = filterGroups.get(i);
            if (!groups.isEmpty() && type.equals(groups.get(0).type)) {
                return groups;
            }
        }
        return null;
    }

    public final void selectFilterOption(CategoryAdapter adapter, RecyclerView recycler, List<FilterBean> groups, int position) {
        // Marks the option as chosen, jumps the row to it, then tries to centre it.
        adapter.selectedId = groups.get(position).id;
        recycler.scrollToPosition(position);
        scrollToCenter(recycler, position);
    }

    private void onFilterItemClick(CategoryAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        // Clears the "no more" footer and scrolls the grid back to the top so that the new results
        // start in view.
        videoAdapter.showNoMoreData(false);
        recyclerView.scrollToPosition(0);
        if (filterContent.getVisibility() == View.VISIBLE) {
            filterContent.setVisibility(View.INVISIBLE);
        }
        // The position indexes the data of the row that was clicked, so the option's type decides
        // which selected id changes.
        FilterBean filter = (FilterBean) adapter.getData().get(position);


        switch (filter.type) {
            case "sort":
                sortId = filter.id;
                // Clearing the pending intent id stops the next loadFilterOptions call from
                // putting the old intent value back over this choice.
                openSortId = null;

                break;
            case "free":
                freeId = filter.id;
                openFreeId = null;

                break;
            case "video_type":
                videoTypeId = filter.id;
                openVideoTypeId = null;

                break;
            case "category":
                categoryId = filter.id;
                openCategoryId = null;

                break;
            case "country":
                countryId = filter.id;
                openCountryId = null;

                break;
            case "release_date":
                releaseDateId = filter.id;
                openReleaseDateId = null;

                break;
        }


        showLoadingDialog();
        page = 1;
        // Page 1 and a cleared no-more-data flag must be set before loadVideos, which reads the
        // page and replaces the list.
        refreshLayout.setNoMoreData(false);

        // Videos are requested before loadFilterOptions can copy other rows' pending intent ids
        // into the selection, so this request uses the ids as they stand now.
        loadVideos();
        loadFilterOptions();

        // The highlight is set at once rather than waiting for the options response.
        adapter.selectedId = filter.id;
        adapter.notifyDataSetChanged();


        // Choosing the leading "all" entry (position 0) schedules a summary refresh 500 ms later.
        if (position == 0) {
            new Handler().postDelayed(() -> updateFilterSummary(), 500);
        }
    }

    private void postScrollToFilter(RecyclerView recycler, int position) {
        // Posting with zero delay runs the centring and summary update after the work now on this
        // thread's message queue, not inside the current call.
        new Handler().postDelayed(() -> onFilterScrolled(recycler, position), 0);
    }

    private void onFilterScrolled(RecyclerView recycler, int position) {
        scrollToCenter(recycler, position);
        updateFilterSummary();
    }

    // Scrolls the row so that the item at the given position sits near the middle of the screen
    public final void scrollToCenter(RecyclerView recyclerView, int position) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisiblePosition = 0;
            if (layoutManager != null) {
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            }
            // The child index is the position minus the first visible position; an item that is
            // not laid out yields no child, the exception is printed and nothing scrolls.
            View firstView = recyclerView.getChildAt(position - firstVisiblePosition);
            int[] location = new int[2];
            firstView.getLocationOnScreen(location);
            int screenWidth = DensityUtil.getScreenWidth();
            int screenCenterX = screenWidth / 2;

            // Measures from the item's left edge: on a 1080 px screen at 3x density, an item at x
            // = 700 gives 700 − 540 + 96 = 256 px scrolled.
            int scrollX = location[0] - screenCenterX;
            scrollX += DensityUtil.dip2px(32);
            recyclerView.scrollBy(scrollX, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
