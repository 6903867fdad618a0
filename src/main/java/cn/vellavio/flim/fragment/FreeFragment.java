/*
 * Builds a home-style screen of free videos: a header with a slider banner and page indicator sits
 * above a three-column grid of sections. A refresh clears the cached HomeBean and requests the
 * first page of free videos. Through loadCollections it also requests four more feeds: the free
 * TV, movie and variety lists, and the free home sliders and collections. loadCount tallies the
 * successful responses, and the fifth hands the assembled HomeBean to showHome, which replaces all
 * sections. Load-more requests later pages and appends each video as its own section. When the
 * list settles or the fragment becomes visible, collection pagers in the middle of the screen are
 * started, and leaving the screen resets them and releases the shared player.
 */
package cn.vellavio.flim.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.HomeListAdapter;
import app.adapter.VideoAdapter;
import app.analytics.AnalyticsReporter;
import app.base.BaseFragment;
import app.network2.RequestLogger;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.AnalyticsManager;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.OneClickLogin;
import app.util.TokenStore;
import app.util.VideoActivityResolver;

import cn.vallatec.player.aliListPlayer.AliCollectionPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MyHistoryActivity;
import cn.vellavio.flim.activity.SortableActivity;
import cn.vellavio.flim.activity.SpecialActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.HomeBean;
import cn.vellavio.flim.bean.HomeItemSection;
import cn.vellavio.flim.bean.SliderBean;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.refresh.MyWaterDropHeader;
import cn.vellavio.flim.widget.BannerView;
import cn.vellavio.flim.widget.ScrollGridLayoutManager;
import cn.vellavio.flim.widget.VipBannerTabView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.view.GridSpacingItemDecoration;
import app.display.DensityUtils;

import me.yokeyword.fragmentation.helper.internal.VisibleDelegate;

import org.json.JSONArray;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import app.locale.LocaleUtil;

public class FreeFragment extends BaseFragment {

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.waterDropHeader)
    public MyWaterDropHeader waterDropHeader;
    @ViewInject(R.id.newsRecycler)
    public RecyclerView mainRecycler;
    public RecyclerView headerRecycler;
    public BannerView bannerView;
    public VipBannerTabView vipBannerTab;
    public ImageView bannerDefaultImg;
    public VideoAdapter headerAdapter;
    public HomeListAdapter sectionAdapter;

    /**
     * Page of the free-video feed last requested; it starts at 1, onLoadMore increments it before
     * requesting, and the failure callbacks of loadFreeVideos step it back so the same page is
     * asked for again.
     */
    public int page = 1;
    /**
     * Home data shared by the five page-1 responses; onRefresh clears it, and whichever of
     * loadCollections or loadFreeVideos runs first rebuilds the placeholder sections.
     */
    public HomeBean homeBean;
    /**
     * Number of successful page-1 responses since the last refresh; showHome runs when it reaches
     * 5, which is four collection feeds plus the first free-video page.
     */
    public int loadCount = 0;

    /**
     * Creates the fragment with the given string stored in its arguments under the key "url".
     */
    public static FreeFragment newInstance(String param1) {
        FreeFragment fragment = new FreeFragment();
        Bundle args = new Bundle();
        args.putString("url", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_free;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // autoRefresh fires the refresh listener set in onInitView, so a retry reruns the whole
        // five-request reload.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        showNetErrorState();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        LocaleUtil.getInstance().apply(rootView);
        // Sizes the statusView placeholder to the status bar height so the content below starts
        // under it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, App.statusBarHeight);
        getView().findViewById(R.id.statusView).setLayoutParams(layoutParams);
        // initRecycler installs the three-column layout manager and spacing first; initList then
        // creates the header, which assigns headerRecycler before initList attaches its adapter.
        initRecycler();
        initList();
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Mirrors the current locale's direction onto the homeBoxLyt container: right-to-left when
     * LocaleUtil reports RTL, left-to-right otherwise.
     */
    public final void updateLayoutDirection() {
        if (LocaleUtil.isRtl()){
            View box = rootView.findViewById(R.id.homeBoxLyt);
            box.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else {
            View box = rootView.findViewById(R.id.homeBoxLyt);
            box.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * 设置RecyclerView列表
     */
    public final void initList() {
        sectionAdapter = new HomeListAdapter(new ArrayList<HomeItemSection>());
        sectionAdapter.addHeaderView(createHeaderView());
        // 设置动画
        sectionAdapter.setAdapterAnimation(FreeFragment::createPageAnimators);
        // 设置是否只有执行一次动画
        sectionAdapter.setAnimationFirstOnly(false);
        mainRecycler.setAdapter(sectionAdapter);
        // Autoplay is re-evaluated only when scrolling comes to rest, and skipped while the banner
        // is mid-swipe, so pagers are not started during a fling.
        mainRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null && bannerView != null && !bannerView.isScrolling()) {
                        autoPlayVisiblePager(layoutManager);
                    }
                }
            }
        });
        sectionAdapter.setOnItemClickListener(this::onSectionItemClick);
        sectionAdapter.setOnItemChildClickListener(this::onHeaderActionClick);
        // Child clicks are registered only for these two views, which are exactly the ids
        // onHeaderActionClick handles.
        sectionAdapter.addChildClickViewIds(R.id.arrowIv, R.id.moreTv);

        headerAdapter = new VideoAdapter(new ArrayList<VideoBean>());
        // Taps on the header grid only report the tapped position to analytics; no screen is
        // opened from here.
        headerAdapter.setOnItemClickListener((adapter, view, position) -> onHeaderItemClick(adapter, view, position));
        headerRecycler.setAdapter(headerAdapter);
    }

    /**
     * Entry animation for each row: it fades in from 90% to full opacity while stretching
     * horizontally from 90% to full width.
     */
    public static Animator[] createPageAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "alpha", new float[]{0.9f, 1f}),
                ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.9f, 1f}),
        };
    }

    public final View createHeaderView() {
        // Inflated without a parent because the adapter attaches it as its header view.
        View headerView = getLayoutInflater().inflate(R.layout.home_header_item_new, null);
        bannerView = headerView.findViewById(R.id.bannerView);
        // Starts the banner in step with the fragment's current visibility; onSupportVisible and
        // onSupportInvisible keep it updated afterwards.
        bannerView.setVisible(isVisible());
        vipBannerTab = headerView.findViewById(R.id.vipBannerTab);
        // Binds the page indicator to the banner's ViewPager so the highlighted tab follows
        // swipes; showHome later sets the tab count.
        vipBannerTab.setViewPager(bannerView.getViewPager());
        bannerDefaultImg = headerView.findViewById(R.id.bannerDefaultImg);
        headerRecycler = headerView.findViewById(R.id.headerRecycler);
        headerRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        // These three header sections are hidden on this screen.
        headerView.findViewById(R.id.iconsRec).setVisibility(View.GONE);
        headerView.findViewById(R.id.filterLayout).setVisibility(View.GONE);
        headerView.findViewById(R.id.shareVipLayout).setVisibility(View.GONE);
        return headerView;
    }

    public final void initRecycler() {
        mainRecycler.setLayoutManager(new ScrollGridLayoutManager(_mActivity, 3));
        mainRecycler.setHasFixedSize(true);
        // Added only when the list has no decoration yet, so calling initRecycler again does not
        // stack a second 12dp spacing.
        if (mainRecycler.getItemDecorationCount() <= 0) {
            mainRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(12), false));
        }
        mainRecycler.setLayoutDirection(LocaleUtil.isRtl()?View.LAYOUT_DIRECTION_RTL:View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * Opens the player only for sections of item type -100, which are the single-video entries
     * appended by load-more. The activity class is chosen from the video's video_type, and the id
     * is passed as a string.
     */
    private void onSectionItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeItemSection item = (HomeItemSection) sectionAdapter.getData().get(position);
        Logger2.log("homeItemListAdapterClick---   " + item.getItemType());
        if (item.getItemType() == -100) {
            VideoBean videoBean = (VideoBean) item.getObject();
            Intent intent = new Intent(_mActivity, VideoActivityResolver.getActivityClass(videoBean.video_type));
            intent.putExtra("id", String.valueOf(videoBean.id));
            startActivity(intent);
        }
    }

    /**
     * 设置header里面的视频点击事件
     */
    public static void onHeaderItemClick(BaseQuickAdapter adapter, View view, int position) {
        AnalyticsReporter.trackEventWithParams("home_film_list_index", AnalyticsManager.getInstance().indexParams(position));
    }

    private void onHeaderActionClick(BaseQuickAdapter adapter, View view, int position) {
        HomeItemSection item = (HomeItemSection) sectionAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.moreTv:
            case R.id.arrowIv:
                // Rows that show these child views carry a HomeBean.Body, which is either a
                // placeholder from buildFreeCollections or a server collection.
                HomeBean.Body body = (HomeBean.Body) item.getObject();
                // Id 0 opens nothing.
                if (body.id == 0)
                    return;
                Intent intent;
                // The three placeholder ids open the sortable listing filtered to free content of
                // the matching type; for example, -1002 adds openVideoType "movie". Any other id,
                // such as a server collection's, opens the special page for that id.
                if (body.id == -1001 || body.id == -1002 || body.id == -1003) {
                    intent = new Intent(_mActivity, SortableActivity.class);
                    intent.putExtra("openFree", "1");
                    if (body.id == -1001)
                        intent.putExtra("openVideoType", "tv");
                    else if (body.id == -1002)
                        intent.putExtra("openVideoType", "movie");
                    else if (body.id == -1003)
                        intent.putExtra("openVideoType", "variety");
                }else {
                    intent = new Intent(_mActivity, SpecialActivity.class);
                    intent.putExtra("id", String.valueOf(body.id));
                }
                startActivityFromFragment(intent);
                break;
        }
    }

    /**
     * Starts the collection pager of each visible row that lies in the middle half of the screen
     * and marks the others as stopped. Rows without a collectionViewPager, or whose
     * collectionVideoLayout is GONE, are not counted.
     */
    public final void autoPlayVisiblePager(GridLayoutManager gridLinearLayoutManager) {
        int firstVisiblePositionA = gridLinearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePositionA = gridLinearLayoutManager.findLastVisibleItemPosition();
        int viewPagerCount = 0;
        boolean isOutScreen = false;
        // Walks the attached children by index, one per visible adapter position from first to
        // last; for example, positions 4 to 9 give six children, indices 0 to 5.
        for (int i = 0; i <= lastVisiblePositionA - firstVisiblePositionA; i++) {
            View childView = gridLinearLayoutManager.getChildAt(i);
            ViewPager2 viewPager2 = childView.findViewById(R.id.collectionViewPager);
            View collectionVideoLayout = childView.findViewById(R.id.collectionVideoLayout);
            if (viewPager2 != null && collectionVideoLayout != null && collectionVideoLayout.getVisibility() != View.GONE) {
                viewPagerCount++;
                int[] location = new int[2];
                viewPager2.getLocationOnScreen(location);
                int y = location[1];
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                int screenHeight = windowManager.getDefaultDisplay().getHeight();
                // The middle band is the screen height's second and third quarters, bounds
                // excluded. With a 2400px display the band runs from 600 to 1800, so a pager top
                // at y=700 plays while y=600 or y=1900 does not.
                if (y > (screenHeight / 4) && y < (screenHeight / 4 * 3) && viewPager2.getAdapter() != null) {     // 在中间
                    // The plain tag records whether the pager was already started, so a pager
                    // still in the band is not jumped again on the next idle scroll.
                    Boolean playFlag = (Boolean) viewPager2.getTag();
                    if (playFlag == null || !playFlag) {
                        viewPager2.setTag(true);
                        viewPager2.setTag(R.id.view_pager_play, true);
                        // Jumps straight to the adapter's last page without animation.
                        viewPager2.setCurrentItem(viewPager2.getAdapter().getItemCount() - 1, false);
                    }
                } else {
                    isOutScreen = true;
                    viewPager2.setTag(false);
                }
            }
            Logger2.log("findFirstVisibleItemPosition    " + viewPager2);
        }
        // && binds tighter than ||, so the shared player is released when no collection pager is
        // visible, or when the only one is outside the middle band. With two or more pagers it
        // stays.
        if (viewPagerCount == 1 && isOutScreen || viewPagerCount == 0) {
            PlayerManager.release();
        }
    }

    /**
     * Clears the started flag of each visible pager, skipping null children, so
     * autoPlayVisiblePager starts them again when the fragment becomes visible.
     */
    public final void pauseVisiblePager(GridLayoutManager gridLinearLayoutManager) {
        int firstVisiblePositionA = gridLinearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePositionA = gridLinearLayoutManager.findLastVisibleItemPosition();
        for (int i = 0; i <= lastVisiblePositionA - firstVisiblePositionA; i++) {
            View childView = gridLinearLayoutManager.getChildAt(i);
            if (childView != null) {
                ViewPager2 viewPager2 = childView.findViewById(R.id.collectionViewPager);
                if (viewPager2 != null) {
                    viewPager2.setTag(false);
                }
            }
        }
    }

    /**
     * Clears cached data and re-enables load-more, since an empty page may have disabled it. It
     * then issues the first free-video page and the four collection requests.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        homeBean = null;
        page = 1;
        this.refreshLayout.setEnableLoadMore(true);
        loadFreeVideos();
        // Reset before loadCollections starts the four collection requests that count toward the
        // five.
        loadCount = 0;
        loadCollections(1);
    }

    /**
     * Advances to the next page and requests it; later pages are appended to the list rather than
     * merged into homeBean.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadFreeVideos();
    }

    /**
     * Handles taps on the history icon and the search background view.
     */
    @Event({2131297294, 2131296762})
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.historyIconView) {
            // Without a stored token, the one-click login flow starts instead of the history
            // screen.
            if (TokenStore.getToken().isEmpty()) {
                OneClickLogin.startOneClickLogin(_mActivity, false);
            } else {
                startActivity(new Intent(getContext(), MyHistoryActivity.class));
            }
        } else if (id == R.id.searchBgView) {
            startActivity(new Intent(getContext(), SortableActivity.class));
        }
    }

    /**
     *  加载分页数据
     */
    public final void loadFreeVideos() {
        // Captures the page this request asks for, so the failure callbacks can roll back to the
        // page before it.
        final int requested = page;
        ApiClient.get("/api/v4/search/filter?limit=24&free=1&page=" + page, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int i, String msg) {
                RequestLogger.logHttpError(this, i, msg);
            }

            @Override
            public void onNotFound(String msg) {
                // Rolls back only past page 1. For example, page 3 not found sets page to 2, so
                // the next load-more asks for 3 again.
                if (requested > 1) page = requested - 1;
            }

            @Override
            public void onError(Throwable e) {
                if (requested > 1) page = requested - 1;
                // The error path also ends both spinners and clears any state view; onNotFound
                // does neither.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                hideState();
            }

            @Override
            public void onSuccess(String response) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                hideState();
                // A missing data array leaves the list and the load-more state unchanged.
                JSONArray jsonArrayList = (JSONArray) JsonUtil.getJsonValue(response,"data");
                if (jsonArrayList != null) {
                    try {
                        List list = JsonUtil.parseList(jsonArrayList.toString(), VideoBean.class);
                        // Page 1 is not shown directly: its videos fill the last homeBean section
                        // and count as one of the five responses.
                        if (page == 1) {
                            if (homeBean == null) {
                                homeBean = buildFreeCollections(getContext());
                            }
                            // The last body is the more_data placeholder, because server
                            // collections are inserted at index 0 and never after it.
                            homeBean.body.get(homeBean.body.size() - 1).videos = list;
                            homeBean.title = getString(R.string.moreMovies);
                            loadCount++;
                            // When this is the fifth response, the home is shown and the
                            // empty-list check below is skipped.
                            if (loadCount == 5) {
                                showHome(homeBean);
                                return;
                            }
                            Logger2.log("collectionInfo2     count = " + loadCount +  "           jsnData = " + response);
                        } else {
                            // Later pages turn each video into its own section of item type -100,
                            // which onSectionItemClick opens.
                            List<HomeItemSection> arrayList = new ArrayList<>();
                            for (VideoBean videoBean : (List<VideoBean>) list) {
                                arrayList.add(new HomeItemSection(false, -100, videoBean));
                            }
                            if (list.size() > 0) {
                                sectionAdapter.addData(arrayList);
                            }
                        }
                        // An empty page ends paging: load-more stays disabled until the next
                        // refresh and the adapter shows its empty state.
                        if (list == null || list.size() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                            sectionAdapter.showEmptyState();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds four placeholder sections in a fixed order. The first three are free TV (-1001), free
     * movies (-1002) and free variety (-1003), each a collection with cover_show_type 1001. Last
     * is the more_data section (-1004), which receives the first free-video page. These negative
     * ids are the values onHeaderActionClick and loadCollections match on.
     */
    public static HomeBean buildFreeCollections(Context context) {
        HomeBean tempData = new HomeBean();
        tempData.body = new ArrayList<>();
        HomeBean.Body collectionsTv = new HomeBean.Body();
        collectionsTv.id = -1001;
        collectionsTv.title = context.getString(R.string.freeTv);
        collectionsTv.cover_show_type = 1001;
        collectionsTv.type = "collection";

        HomeBean.Body collectionsMovie = new HomeBean.Body();
        collectionsMovie.id = -1002;
        collectionsMovie.title = context.getString(R.string.freeMovie);
        collectionsMovie.cover_show_type = 1001;
        collectionsMovie.type = "collection";

        HomeBean.Body collectionsVariety = new HomeBean.Body();
        collectionsVariety.id = -1003;
        collectionsVariety.title = context.getString(R.string.freeVariety);
        collectionsVariety.cover_show_type = 1001;
        collectionsVariety.type = "collection";

        HomeBean.Body collectionsMore = new HomeBean.Body();
        collectionsMore.id = -1004;
        collectionsMore.title = context.getString(R.string.moreFreeVideo);
        collectionsMore.type = "more_data";
        tempData.body.add(collectionsTv);
        tempData.body.add(collectionsMovie);
        tempData.body.add(collectionsVariety);
        tempData.body.add(collectionsMore);
        return tempData;
    }

    /**
     * Requests the four page-1 feeds for req 1 to 4 and stores each answer in homeBean; start it
     * with 1. Each call first recurses with req + 1 and only then sends its own request, so the
     * requests go out in the order 4, 3, 2, 1, and req 5 stops the chain.
     */
    public final void loadCollections(int req) {
        Logger2.log("collectionInfo2     req = " + req + "   ");
        if (homeBean == null) {
            // Creating the placeholders here, before any request goes out, gives every callback
            // below a homeBean to fill.
            homeBean = buildFreeCollections(getContext());
        }
        // req 1 to 3 fetch free TV, movie and variety lists of 24 items, and req 4 fetches sliders
        // and collections. Any other req yields an empty path, which the check below never lets
        // through.
        String url = req == 1 ? "search/filter?limit=24&page=1&free=1&video_type=tv" : req == 2 ? "search/filter?limit=24&page=1&free=1&video_type=movie" : req == 3 ? "search/filter?limit=24&page=1&free=1&video_type=variety" : req == 4 ? "mobile/free/home" : "";
        if (req > 4)
            return;
        loadCollections(req + 1);
        ApiClient.get("/api/v4/" + url, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int i, String msg) {
                RequestLogger.logHttpError(this, i, msg);
            }

            @Override
            public void onNotFound(String msg) {
                RequestLogger.logInfo(this, msg);
            }

            @Override
            public void onError(Throwable e) {
                RequestLogger.logException(this, e);
            }

            @Override
            public void onSuccess(String response) {
                // Only successful responses count, so showHome runs once five of them have
                // arrived.
                loadCount++;
                if (req == 1 || req == 2 || req == 3) {
                    JSONArray jsonArrayList = (JSONArray) JsonUtil.getJsonValue(response, "data");
                    List videoList = JsonUtil.parseList(jsonArrayList.toString(), VideoBean.class);
                    // Puts the list into the placeholder whose id matches req; for example, req 2
                    // fills -1002.
                    for (HomeBean.Body body : homeBean.body) {
                        if ((req == 1 && body.id == -1001) ||
                                (req == 2 && body.id == -1002) ||
                                (req == 3 && body.id == -1003)) {
                            body.videos = videoList;
                        }
                    }
                }else if (req == 4) {
                    JSONArray carouselArrayList = (JSONArray) JsonUtil.getJsonValue(response, "sliders");
                    JSONArray collectionArrayList = (JSONArray) JsonUtil.getJsonValue(response, "collections");
                    List<SliderBean> carousels = JsonUtil.parseList(carouselArrayList.toString(),SliderBean.class);
                    List<HomeBean.Body> collections = JsonUtil.parseList(collectionArrayList.toString(),HomeBean.Body.class);
                    homeBean.sliders = carousels;
                    // Server collections go in front of the placeholders, which keeps the
                    // more_data section last.
                    homeBean.body.addAll(0,collections);
                }
                if (loadCount == 5) {
                    showHome(homeBean);
                }
                Logger2.log("collectionInfo2     count = " + loadCount +  "     req = " + req + "      jsnData = " + response);
            }
        });
    }

    /**
     * Shows the assembled home: the banner or its default image, the indicator count, and every
     * section in place of the old list. Any single-video sections appended by load-more are
     * dropped by the replace.
     */
    public void showHome(HomeBean data) {
        List<SliderBean> sliders = data.sliders;
        if (sliders == null || sliders.isEmpty()) {
            bannerDefaultImg.setVisibility(View.VISIBLE);
        } else {
            bannerDefaultImg.setVisibility(View.GONE);
        }
        bannerView.setData(data.sliders);
        // A null slider list counts as zero tabs.
        vipBannerTab.setCount(data.sliders != null ? data.sliders.size() : 0);
        List<HomeItemSection> sliderData = HomeItemSection.formatData(data);
        for (HomeItemSection temp : sliderData){
            // Only logs cover_show_type; a section whose object is not a Body throws a cast
            // exception, which is ignored.
            try {
                Logger2.log("COLL-- "+temp+"   "+((HomeBean.Body)temp.getObject()).cover_show_type);
            }catch (Exception e){

            }
        }
        hideState();
        sectionAdapter.replaceData(sliderData);
        // Ends the refresh through the custom header's finishing animation.
        waterDropHeader.showFinishAndDelay(refreshLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-dispatch the first visibility event through the fragmentation library's private delegate state
        try {
            VisibleDelegate visibleDelegate = getSupportDelegate().getVisibleDelegate();
            Class cls = visibleDelegate.getClass();
            // The field and method names must match the library's private members. If they differ,
            // the exception is printed and resume continues to the player step.
            Field mIsFirstVisibleField = cls.getDeclaredField("mIsFirstVisible");
            mIsFirstVisibleField.setAccessible(true);
            boolean mIsFirstVisible = (boolean) mIsFirstVisibleField.get(visibleDelegate);
            // Dispatched only while the delegate still reports its first visibility as pending.
            if (mIsFirstVisible) {
                Method dispatchSupportVisibleMethod = cls.getDeclaredMethod("dispatchSupportVisible", boolean.class);
                dispatchSupportVisibleMethod.setAccessible(true);
                dispatchSupportVisibleMethod.invoke(visibleDelegate, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Resumes the shared collection player held by MainTabsFragment, if one exists.
            AliCollectionPlayerView view = MainTabsFragment.getPlayerView();
            if (view != null) {
                view.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // If no player view exists, the resulting exception is caught and printed.
            MainTabsFragment.getPlayerView().pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On leaving the screen, stops the banner, clears every visible pager's started flag and
     * releases the shared player, so nothing keeps playing.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (bannerView != null) {
            bannerView.setVisible(false);
        }
        GridLayoutManager gridLinearLayoutManager = (GridLayoutManager) mainRecycler.getLayoutManager();
        if (gridLinearLayoutManager != null) {
            try {
                pauseVisiblePager(gridLinearLayoutManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PlayerManager.release();
    }

    /**
     * On returning, restarts the banner and starts whichever pagers sit in the middle band.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (bannerView != null) {
            bannerView.setVisible(true);
        }
        GridLayoutManager gridLinearLayoutManager = (GridLayoutManager) mainRecycler.getLayoutManager();
        if (gridLinearLayoutManager != null) {
            try {
                autoPlayVisiblePager(gridLinearLayoutManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
