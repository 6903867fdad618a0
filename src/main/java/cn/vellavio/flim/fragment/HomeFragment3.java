/*
 * Builds a home tab as one 3-column grid: a header with banner, icon menu, filter chips, bar links
 * and a "newest" grid, followed by sections from the home endpoint and paged results from the
 * search filter endpoint. onInitView sets the grid layout, then initAdapters, which inflates the
 * header through createHeaderView before any header recycler gets its adapter, then installs
 * refresh listeners. onRetry reads the url and flag arguments and calls loadHomeData, which fills
 * icons from a bundled asset, binds the home response and then calls loadVideos for page 1.
 * loadVideos splits page 1 between the header grid (sized by newestCount) and a trailing section,
 * and appends later pages as single video items. Visibility callbacks and scroll-idle checks tag
 * which collection ViewPager2 may play and stop the shared collection player when none qualifies.
 */
package cn.vellavio.flim.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseBindingAdapter;
import app.base.BaseFragment;

import cn.vallatec.player.aliListPlayer.AliCollectionPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.RankingActivityNew;
import cn.vellavio.flim.activity.SortableActivity;
import cn.vellavio.flim.activity.SpecialActivity;
import cn.vellavio.flim.activity.TrailerNewActivity;
import cn.vellavio.flim.activity.databinding.CalendarActivity;
import cn.vellavio.flim.activity.databinding.StarSearchActivity;
import cn.vellavio.flim.bean.FiltersBean;
import cn.vellavio.flim.bean.HomeBean;
import cn.vellavio.flim.bean.HomeItemSection;
import cn.vellavio.flim.bean.HomeListBean;
import cn.vellavio.flim.bean.IconsBean;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.refresh.MyWaterDropHeader;
import cn.vellavio.flim.widget.BannerView;
import cn.vellavio.flim.widget.ScrollGridLayoutManager;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.VipBannerTabView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.analytics.AnalyticsReporter;
import app.config.AppConfig;
import app.config.FeatureFlags;
import app.view.GridSpacingItemDecoration;
import app.display.DensityUtils;
import app.locale.LocaleUtil;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.AnalyticsManager;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.OneClickLogin;
import app.util.TokenStore;
import app.util.VideoActivityResolver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemHomeBarBinding;

import me.yokeyword.fragmentation.helper.internal.VisibleDelegate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ViewInject;

import com.github.florent37.viewanimator.ViewAnimator;

import app.adapter.FilterAdapter;
import app.adapter.HomeListAdapter;
import cn.vellavio.flim.adapter.HomeIconsAdapter;
import app.adapter.VideoAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * State is shared across callbacks: page and newestCount are written by network callbacks and read
 * by loadVideos, and the header views are fields filled only once createHeaderView has run.
 */
public class HomeFragment3 extends BaseFragment {

    @ViewInject(R.id.newsRecycler)
    public RecyclerView newsRecycler;
    /**
     * These header recyclers come from the inflated header in createHeaderView, so they stay null
     * until initAdapters has called it.
     */
    public RecyclerView iconsRecycler, filtersRecycler, headerRecycler, barRecycler;

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.waterDropHeader)
    public MyWaterDropHeader waterDropHeader;

    public ImageView defaultBannerImg;
    public BannerView bannerView;
    public VipBannerTabView vipBannerTab;

    public BaseBindingAdapter<ItemHomeBarBinding, HomeBean.Bar> barAdapter;
    public VideoAdapter headerAdapter;
    public HomeIconsAdapter iconsAdapter;
    public FilterAdapter filtersAdapter;
    public HomeListAdapter sectionAdapter;

    /**
     * url and flag are filled lazily by onRetry from the fragment arguments; a null flag becomes
     * an empty string there.
     */
    public String url;
    public String flag;
    /**
     * Page number sent by loadVideos; onRefresh and onRetry reset it to 1, and onLoadMore
     * increments it before requesting.
     */
    public int page = 1;

    /**
     * Lets the one-click login prompt fire at most once per fragment instance.
     */
    public boolean isFirstScroll = true;
    /**
     * Size of the "newest" body's item list from the last home response; loadVideos uses it as the
     * count of page-1 videos shown in the header grid.
     */
    public int newestCount = 0;

    /**
     * Arguments are only stored here; they are read later in onRetry, not during creation.
     */
    public static HomeFragment3 newInstance(String url, String flag) {
        HomeFragment3 fragment = new HomeFragment3();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after view injection, because newsRecycler is used directly, and it creates the
     * header first so that the icon, header, bar and filter recyclers exist before their adapters
     * are set.
     */
    public final void initAdapters() {
        sectionAdapter = new HomeListAdapter(new ArrayList<>());
        sectionAdapter.addHeaderView(createHeaderView());
        // Each bound item fades in from 0.9 alpha and widens from 0.9 scaleX; with
        // setAnimationFirstOnly(false) the animation replays every time an item is bound, not only
        // the first time.
        sectionAdapter.setAdapterAnimation(view -> new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0.9f, 1.0f), ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0f)});
        sectionAdapter.setAnimationFirstOnly(false);

        iconsAdapter = new HomeIconsAdapter(new ArrayList<>());
        iconsRecycler.setAdapter(iconsAdapter);
        iconsAdapter.setOnItemClickListener(this::onIconClick);

        newsRecycler.setAdapter(sectionAdapter);
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The collection check runs only once scrolling settles, and only when the banner
                // is outside its playback area, so the banner and a collection pager do not both
                // claim playback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        if (bannerView != null) {
                            if (!bannerView.isVisibleInPlaybackArea()) {
                                checkViewPagerVisibility(layoutManager);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the header view added in initAdapters, so position 1 is the first
                // content item; its top at or above zero means the header has scrolled out.
                View view = recyclerView.getLayoutManager().findViewByPosition(1);
                if (view != null) {
                    if (view.getTop() <= 0) {
                        String bannerHeightStr = String.valueOf(view.getTop());
                        // Turns the top offset into its absolute value through the string, e.g. a
                        // top of -230 becomes "230" and then 230f.
                        bannerHeightStr = bannerHeightStr.contains("-") ? bannerHeightStr.substring(1) : bannerHeightStr;
                        float bannerHeight = Float.parseFloat(String.valueOf(Integer.parseInt(bannerHeightStr)));
                        final float titleBarHeight = Float.parseFloat(String.valueOf(DensityUtil.dip2px(15)));
                        // The login prompt fires only for a user with no stored token, only on the
                        // "best" tab, and only once because isFirstScroll is cleared first.
                        if (TokenStore.getToken().isEmpty() && isFirstScroll && "best".equals(flag)) {
                            isFirstScroll = false;
                            OneClickLogin.startOneClickLogin(_mActivity, false);
                        }
                    }
                }
            }
        });
        sectionAdapter.setOnItemClickListener((adapter, view, position) -> onSectionItemClick(adapter, view, position));
        sectionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                HomeItemSection homeBean = (HomeItemSection) sectionAdapter.getData().get(i);

                int id = view.getId();
                // Both the arrow and the "more" text lead to the same place; the ids must match
                // those registered with addChildClickViewIds below.
                if (id == R.id.arrowIv || id == R.id.moreTv) {
                    // uiType 101 opens the sortable list preset to the first item's video_type;
                    // other sections go by body.id.
                    if (homeBean.getUiType() == 101) {
                        HomeBean.Body body = (HomeBean.Body) ((HomeItemSection) homeBean).getObject();
                        Intent intent = new Intent(getContext(), SortableActivity.class);
                        if (body != null && body.items.get(0).video_type != null) {
                            intent.putExtra("openVideoType", body.items.get(0).video_type);
                        }
                        startActivity(intent);
                    } else {
                        HomeBean.Body body = (HomeBean.Body) ((HomeItemSection) homeBean).getObject();
                        Intent intent;
                        // body.id 0 opens nothing; -1000 opens the sortable list with an empty id
                        // and the current icon list serialized as JSON; any other id opens the
                        // special list for that id.
                        if (body.id == 0) {
                            return;
                        } else if (body.id == -1000) {
                            intent = new Intent(_mActivity, SortableActivity.class);
                            intent.putExtra("id", "");
                            intent.putExtra("json", new Gson().toJson(iconsAdapter.getData()));
                        } else {
                            intent = new Intent(_mActivity, SpecialActivity.class);
                            intent.putExtra("id", String.valueOf(body.id));
                        }
                        startActivityFromFragment(intent);
                    }
                }
            }
        });
        // Child clicks reach onItemChildClick only for the view ids registered here.
        sectionAdapter.addChildClickViewIds(R.id.arrowIv, R.id.moreTv);
        headerAdapter = new VideoAdapter(new ArrayList<>());
        headerAdapter.setOnItemClickListener((adapter, view, position) -> {
            onFilmListItemClick(adapter, view, position);
        });
        headerRecycler.setAdapter(headerAdapter);
        //bar
        barAdapter = new BaseBindingAdapter<ItemHomeBarBinding, HomeBean.Bar>(R.layout.item_home_bar) {
            @Override
            public void onBindItem(ItemHomeBarBinding binding, HomeBean.Bar item) {
                binding.setBar(item);
            }
        };
        barAdapter.setOnItemClickListener((adapter, view, position) -> {
            onBarItemClick(adapter, view, position);
        });
        barRecycler.setAdapter(barAdapter);
        //filters
        filtersAdapter = new FilterAdapter(new ArrayList<>());
        filtersRecycler.setAdapter(filtersAdapter);
        filtersAdapter.setOnItemClickListener(this::onFilterItemClick);
    }


    private void onIconClick(BaseQuickAdapter adapter, View view, int position) {
        onIconMenuClick(position, false);
    }

    /**
     * Dispatch goes by the icon bean's id, not by its position, so reordering the asset's icons
     * keeps each action; ids outside 1 to 4 do nothing. isScrollLayout only picks which analytics
     * event name is sent.
     */
    public final void onIconMenuClick(int position, boolean isScrollLayout) {
        Intent i;
        switch (((IconsBean) iconsAdapter.getData().get(position)).id) {
            case 1:
                i = new Intent(_mActivity, RankingActivityNew.class);
                i.putExtra("externalFlag", flag);
                startActivityFromFragment(i);
                AnalyticsReporter.trackEventWithParams(isScrollLayout ? "home_scroll_three_menu" : "home_three_menu", AnalyticsManager.getInstance().buildParams("热门"));
                break;
            case 2:
                startActivityFromFragment(new Intent(_mActivity, CalendarActivity.class));
                break;
            case 3:
                getContext().startActivity(new Intent(getContext(), StarSearchActivity.class));
                break;
            case 4:
                i = new Intent(_mActivity, SortableActivity.class);
                // Only these four flags are passed as a preset video type; "best" or any other
                // flag opens the list unfiltered.
                if ("tv".equals(flag)
                        || "movie".equals(flag)
                        || "variety".equals(flag)
                        || "micro".equals(flag)
                ) {
                    // For example, on the "movie" tab the sortable list receives openVideoType
                    // "movie".
                    i.putExtra("openVideoType", flag);
                }
                startActivityFromFragment(i);
                AnalyticsReporter.trackEventWithParams(isScrollLayout ? "home_scroll_three_menu" : "home_three_menu", AnalyticsManager.getInstance().buildParams("分类"));
                break;
        }
    }

    /**
     * Only items of type -100 (single videos from formatSections or loadVideos) open a player
     * screen, chosen from the video's video_type; section headers do nothing here.
     */
    private void onSectionItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeItemSection homeBean = (HomeItemSection) sectionAdapter.getData().get(position);
        Logger2.log("homeItemListAdapterClick---   " +  homeBean.getItemType());
        if (homeBean.getItemType() == -100) {
            VideoBean videoBean = (VideoBean) homeBean.getObject();
            Intent i = new Intent(_mActivity, VideoActivityResolver.getActivityClass(videoBean.video_type));
            i.putExtra("id", String.valueOf(videoBean.id));
            startActivity(i);
        }
    }

    /**
     * Header grid taps only send an analytics event carrying the tapped index.
     */
    public static void onFilmListItemClick(BaseQuickAdapter adapter, View view, int position) {
        AnalyticsReporter.trackEventWithParams("home_film_list_index", AnalyticsManager.getInstance().indexParams(position));
    }

    /**
     * The type set in bindHomeData decides whether the id goes out as openCategory or openCountry;
     * both id and type are always sent.
     */
    private void onFilterItemClick(BaseQuickAdapter adapter, View view, int position) {
        FiltersBean f = (FiltersBean) filtersAdapter.getData().get(position);
        Gson gson = new Gson();
        String iconsJson = gson.toJson(iconsAdapter.getData());
        Intent i = new Intent(_mActivity, SortableActivity.class);
        i.putExtra("id", String.valueOf(f.id));
        // Unlike icon case 4, "micro" is not passed as a preset video type here.
        if ("tv".equals(flag)
                || "movie".equals(flag)
                || "variety".equals(flag)
        ) {
            i.putExtra("openVideoType", flag);
        }
        if ("category".equals(f.type)) i.putExtra("openCategory", String.valueOf(f.id));
        else if ("country".equals(f.type)) i.putExtra("openCountry", String.valueOf(f.id));
        i.putExtra("type", f.type);
        startActivityFromFragment(i);
        AnalyticsReporter.trackEventWithParams("home_category_index", AnalyticsManager.getInstance().indexParams(position));
    }

    /**
     * A "collection" target opens the special list; any other target type is resolved to a video
     * screen by VideoActivityResolver.
     */
    private void onBarItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger2.log("barAdapter " );
        HomeBean.Bar bar = (HomeBean.Bar) barAdapter.getData().get(position);
        Intent i;
        if ("collection".equals(bar.target_type)) {
            i = new Intent(getContext(), SpecialActivity.class);
        } else {
            i = new Intent(getContext(), VideoActivityResolver.getActivityClass(bar.target_type));
        }
        i.putExtra("id", String.valueOf(bar.target_id));
        startActivity(i);
    }


    /**
     * Starts the icon hint right away and opens the trailer screen 500 ms later on the main
     * thread; when that screen returns, onActivityResult runs animateIconLayout.
     */
    public void showTrailerGuide() {
        showIconsHint(500);
        new Handler(Looper.getMainLooper()).postDelayed(this::startTrailerActivity, 500);
    }

    private void startTrailerActivity() {
        try {
            Intent intent = new Intent(getActivity(), TrailerNewActivity.class);
            // The fragment's own id serves as the request code, which onActivityResult compares to
            // recognise this result; any launch failure is swallowed.
            startActivityForResult(intent, getId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The home box direction follows LocaleUtil.isChinese; it needs rootView, so it can only run
     * after the view has been created.
     */
    public final void updateLayoutDirection() {
        boolean isRtl = LocaleUtil.isChinese();
        if (isRtl) {
            rootView.findViewById(R.id.homeBoxLyt).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else rootView.findViewById(R.id.homeBoxLyt).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * Targets the child at index 1 among the icons row's attached children, hands its window
     * coordinates to PlayerManager with false as the last argument, then pulses the icon once the
     * delay has passed.
     */
    public final void animateIconLayout(int delay) {
        if (iconsRecycler != null) {
            View view1 = iconsRecycler.getLayoutManager().getChildAt(1);
            if (view1 != null) {
                ShadowLinerLayout sll = view1.findViewById(R.id.imgLyt);
                if (sll != null) {
                    // getLocationInWindow fills index 0 with x and index 1 with y.
                    int[] location = new int[2];
                    sll.getLocationInWindow(location);
                    PlayerManager.getInstance().playIconAnimation(location[0], location[1], delay, false);
                    Handler handler = new Handler(Looper.myLooper());
                    handler.postDelayed(() -> startScaleAnimation(sll), delay);
                }
            }
        }
    }

    /**
     * The nine keyframes give eight segments over 5000 ms, so the view swings between 1 and 1.4
     * scale every 625 ms, four pulses in all.
     */
    public static void startScaleAnimation(ShadowLinerLayout sll) {
        ViewAnimator.animate(sll)
                .scale(1f, 1.4f, 1f, 1.4f, 1f, 1.4f, 1f, 1.4f, 1f)
                .duration(5000)
                .start();
    }

    /**
     * Load-more is re-enabled because an empty page turns it off; page goes back to 1 and
     * loadHomeData reloads the sections and then page 1 of videos.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        loadHomeData();

    }

    /**
     * page is incremented before the request; loadVideos steps it back if that page fails.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadVideos();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        if (url == null) {
            url = getArguments().getString("url");
            if (url == null) return;
        }
        if (flag == null) {
            flag = getArguments().getString("flag");
            if (flag == null)
                flag = "";
        }
        // Old sections are cleared first because page 1 of loadVideos appends its results with
        // addData, which would otherwise add to stale content.
        if (sectionAdapter != null) {
            sectionAdapter.getData().clear();
            sectionAdapter.notifyDataSetChanged();
            page = 1;
            refreshLayout.setEnableLoadMore(true);
        }
        loadHomeData();
        updateLayoutDirection();
    }

    @Override
    public void onNoNetwork() {
        // Shows the network error state in place of content.
        super.onNoNetwork();
        showNetErrorState();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        LocaleUtil.getInstance().apply(rootView);
        setupRecyclerLayout();
        initAdapters();
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * A HomeFragment parent gets the full cacheSize height; any other parent gets 40 dp less. For
     * example, with cacheSize at 55 dp on a 3x screen (165 px), the result is 165 - 120 = 45 px.
     */
    private void adjustTopClearance() {
        if (getView() != null) {
            View cacheSpace = getView().findViewById(R.id.topClearance);
            ViewGroup.LayoutParams params = cacheSpace.getLayoutParams();
            if (getParentFragment() instanceof HomeFragment) {
                params.height = FeatureFlags.cacheSize;
            } else {
                params.height = FeatureFlags.cacheSize - DensityUtil.dip2px(40f);
            }
            cacheSpace.setLayoutParams(params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getId() == requestCode) {
            animateIconLayout(1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses the shared collection player; a failure, such as there being no player, is
            // only printed.
            PlayerManager.getCollectionPlayer().pause();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reads the private mIsFirstVisible flag of the fragmentation visibility delegate by
            // reflection, and if it is still set, invokes its private dispatchSupportVisible(true)
            // so onSupportVisible runs. Any reflection failure is printed and ignored.
            VisibleDelegate delegate = getSupportDelegate().getVisibleDelegate();
            Field f = delegate.getClass().getDeclaredField("mIsFirstVisible");
            f.setAccessible(true); //设置些属性是可以访问的
            boolean isFirst = (boolean) f.get(delegate);
            //判断mIsFirstVisible的值，只要是第一次回来，就需要强制恢复
            if (isFirst) {
                //修改处理可显隐标记
                Method method = delegate.getClass().getDeclaredMethod("dispatchSupportVisible", boolean.class);
                method.setAccessible(true);
                method.invoke(delegate, true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //恢复播放器
        try {
            // The collection player resumes only if one exists.
            AliCollectionPlayerView aliCollectionPlayerView = PlayerManager.getCollectionPlayer();
            if (aliCollectionPlayerView != null) {
                aliCollectionPlayerView.resume();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSupportInvisible() {
        // Hides the banner, clears the playing tag on every attached collection pager so the next
        // visibility check restarts them, then stops the shared player.
        super.onSupportInvisible();

        if (bannerView != null) {
            bannerView.setVisible(false);
        }
        GridLayoutManager layoutManager = (GridLayoutManager) newsRecycler.getLayoutManager();
        if (layoutManager != null) {
            try {
                pauseCollections(layoutManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PlayerManager.stopCollectionPlayer();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        if (bannerView != null) {
            bannerView.setVisible(true);
        }
        GridLayoutManager layoutManager = (GridLayoutManager) newsRecycler.getLayoutManager();
        if (layoutManager != null) {
            try {
                checkViewPagerVisibility(layoutManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // cacheSize is set only while it is 0: 55 dp when playback is allowed, otherwise 128 dp.
        if (FeatureFlags.cacheSize == 0) {
            if (AppConfig.isPlaybackAllowed()) {
                FeatureFlags.cacheSize = DensityUtil.dip2px(55f);
            } else {
                FeatureFlags.cacheSize = DensityUtil.dip2px(128f);
            }
        }
        // Posting defers the resize to a later message, by which time getView() can return the
        // inflated view.
        new Handler().post(this::adjustTopClearance);
    }

    /**
     * Same targeting as animateIconLayout, but passes true to PlayerManager and adds no scale
     * pulse.
     */
    public final void showIconsHint(int delay) {
        if (iconsRecycler != null) {
            View view1 = iconsRecycler.getLayoutManager().getChildAt(1);
            if (view1 != null) {
                ShadowLinerLayout sll = view1.findViewById(R.id.imgLyt);
                if (sll != null) {
                    int[] location = new int[2];
                    sll.getLocationInWindow(location);
                    PlayerManager.getInstance().playIconAnimation(location[0], location[1], delay, true);
                }
            }
        }
    }

    public final void setupRecyclerLayout() {
        // Three spans, matching the three-column decoration below.
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(_mActivity, 3);
        newsRecycler.setLayoutManager(layoutManager);
        newsRecycler.setHasFixedSize(true);
        // The decoration is added only when none exists, so repeated setup does not stack 12 dp
        // gaps.
        if (newsRecycler.getItemDecorationCount() <= 0) {
            newsRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(12), false));
        }
        // The grid runs LTR for Chinese and RTL otherwise.
        newsRecycler.setLayoutDirection(LocaleUtil.isChinese() ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * Icons come from the bundled asset json/home.txt under a key chosen by locale; a parse
     * failure leaves the icon list as it was and still runs the network request. page is not reset
     * here, so callers set it first.
     */
    public final void loadHomeData() {
        try {
            String json = JsonUtil.readAsset(_mActivity, "json/home.txt");
            JSONObject object = (JSONObject) JsonUtil.getJsonValue(json, LocaleUtil.isChinese() ? "homeDataZh" : "homeData");
            List<IconsBean> jsonList = JsonUtil.parseList(object.getJSONArray("icons") + "", IconsBean.class);
            iconsAdapter.setList(jsonList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        presenter.get(url, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String json) {
                // newestCount is taken from the first "newest" body that has items; if none has
                // items, the earlier value stays.
                HomeBean bean = JsonUtil.parseObject(json, HomeBean.class);
                //获取最新的数量
                for (HomeBean.Body body : bean.body) {
                    if ("newest".equals(body.type) && body.items != null) {
                        newestCount = body.items.size();
                        break;
                    }
                }
                try {
                    // Header binding errors are caught so the sections below still get set.
                    bindHomeData(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<HomeItemSection> list = HomeItemSection.formatData(bean);
                for (HomeItemSection data : list) {
                    try {
                        HomeBean.Body collData = ((HomeBean.Body) data.getObject());
                        Logger2.log("COLL-- " + data + "   " + collData.cover_show_type);
                    } catch (Exception e) {

                    }
                }
                // setList replaces all sections; loadVideos then appends the page-1 extras after
                // them, so this order must be kept.
                sectionAdapter.setList(list);
                loadVideos();
                // The refresh animation is finished on success, not-found and thrown errors; the
                // HTTP-code error path only logs.
                waterDropHeader.showFinishAndDelay(refreshLayout);
            }

            @Override
            public void onNotFound(String msg) {
                waterDropHeader.showFinishAndDelay(refreshLayout);
            }

            @Override
            public void onError(int code, String text) {
                RequestLogger.logHttpError(this, code, text);
            }

            @Override
            public void onError(Throwable ex) {
                waterDropHeader.showFinishAndDelay(refreshLayout);
            }
        });
    }

    /**
     * Each HomeListBean becomes a header item of type 100, followed by one -100 item per video
     * unless the cover type is 1 to 3. For example, a bean with cover type 4 and 6 videos yields 7
     * entries, and one with cover type 2 yields 1.
     */
    public final List<HomeItemSection> formatSections(List<HomeListBean> itemData) {
        List<HomeItemSection> list = new ArrayList<>();
        for (HomeListBean bean : itemData) {
            list.add(new HomeItemSection(true, 100, bean));
            // cover types 1-3 show no separate video items
            if (bean.cover_show_type.intValue() != 1 && bean.cover_show_type.intValue() != 2
                    && bean.cover_show_type.intValue() != 3) {
                for (VideoBean video : bean.videos) {
                    list.add(new HomeItemSection(false, -100, video));
                }
            }
        }
        return list;
    }

    public final View createHeaderView() {
        // Inflated with no parent; the view becomes the adapter's header, and every header field
        // below is assigned from it.
        View view = getLayoutInflater().inflate(R.layout.home_header_item_new, null);
        bannerView = view.findViewById(R.id.bannerView);
        // The banner starts visible only if the fragment is already visible; onSupportVisible and
        // onSupportInvisible toggle it later.
        bannerView.setVisible(isVisible());
        vipBannerTab = view.findViewById(R.id.vipBannerTab);
        // The tab view shares the banner's pager so its dots follow the current slide.
        vipBannerTab.setViewPager(bannerView.viewPager);
        iconsRecycler = view.findViewById(R.id.iconsRec);
        defaultBannerImg = view.findViewById(R.id.bannerDefaultImg);
        // The icon row is horizontal with reverseLayout set, so it fills from the end.
        iconsRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, true));
        filtersRecycler = view.findViewById(R.id.filtersRec);
        filtersRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        headerRecycler = view.findViewById(R.id.headerRecycler);
        headerRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        barRecycler = view.findViewById(R.id.barRecycler);
        barRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        // When playback is allowed, the content layout, icon row and filter layout are hidden.
        if (AppConfig.isPlaybackAllowed()) {
            view.findViewById(R.id.contentLyt).setVisibility(View.GONE);
            iconsRecycler.setVisibility(View.GONE);
            view.findViewById(R.id.filterLayout).setVisibility(View.GONE);
        }
        view.findViewById(R.id.shareVipLayout).setVisibility(View.GONE);
        view.findViewById(R.id.filterLayout).setVisibility(View.VISIBLE);
        return view;
    }


    /**
     * For example, flag "tv" on page 2 gives
     * "/api/v4/search/filter?limit=24&page=2&video_type=tv"; flag "best" or an empty flag sends no
     * video_type.
     */
    public final void loadVideos() {
        String url1 = "";
        if (flag != null && !flag.isEmpty()) {
            if (!"best".equals(flag))
                url1 = "&video_type=" + flag;
        }
        url1 = "/api/v4/search/filter" + "?limit=24&page=" + page + url1;
        // The page that was requested is captured so that a failure steps back from that value,
        // even if page has changed by the time the callback runs.
        final int requested = page;
        presenter.get(url1, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String result) {
                JSONArray data = (JSONArray) JsonUtil.getJsonValue(result, "data");
                if (data != null) {
                    try {
                        List<VideoBean> beans = JsonUtil.parseList(data.toString(), VideoBean.class);
                        // On page 1 the first newestCount results fill the header grid, and the
                        // rest go into a synthetic "more_data" body titled moreMovies that is
                        // formatted and appended after the home sections. For example, 24 results
                        // with newestCount 6 put 6 in the header and 18 in the extra section.
                        if (page == 1) {
                            List<VideoBean> newestList = beans.subList(0, newestCount);
                            headerAdapter.setList(newestList);
                            List<VideoBean> allList = beans.subList(newestList.size(), beans.size());
                            if (allList.size() > 0) {
                                HomeBean.Body fakeBody = new HomeBean.Body();
                                fakeBody.title = getString(R.string.moreMovies);
                                fakeBody.videos = allList;
                                fakeBody.type = "more_data";
                                HomeBean fakeBean = new HomeBean();
                                fakeBean.body = new ArrayList<>();
                                fakeBean.body.add(fakeBody);
                                List<HomeItemSection> list = HomeItemSection.formatData(fakeBean);
                                sectionAdapter.addData(list);
                            }
                        } else {
                            // Later pages are appended as bare -100 video items after the extra
                            // section.
                            List<HomeItemSection> list = new ArrayList<>();
                            for (VideoBean bean : beans) {
                                list.add(new HomeItemSection(false, -100, bean));
                            }
                            if (beans.size() > 0) sectionAdapter.addData(list);
                        }
                        // A missing or empty page turns off load-more. onRefresh and onRetry call
                        // setEnableLoadMore(true) again when paging starts over from page 1.
                        if (beans == null || beans.size() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                            sectionAdapter.showEmptyState();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Load-more is finished after every successful response, even when data is
                // missing.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNotFound(String msg) {
                // Steps page back so that the next load-more asks for the same page again, e.g. a
                // failed page 3 leaves page at 2 and the next onLoadMore requests 3. Page 1 is
                // never stepped back.
                if (requested > 1) page = requested - 1;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int code, String text) {
                // HTTP status errors are only logged here; page is left as it was.
                RequestLogger.logHttpError(this, code, text);
            }

            @Override
            public void onError(Throwable ex) {
                if (requested > 1) page = requested - 1;
                refreshLayout.finishLoadMore();
            }
        });
    }

    public void bindHomeData(HomeBean bean) {
        // The default banner image shows only when there are no sliders; the dot count follows the
        // slider count, 0 when the list is null.
        if (bean.sliders != null && bean.sliders.size() != 0) {
            defaultBannerImg.setVisibility(View.GONE);
        } else {
            defaultBannerImg.setVisibility(View.VISIBLE);
        }
        //设置轮播图
        bannerView.setData(bean.sliders);
        //设置小点的数量
        vipBannerTab.setCount(bean.sliders != null ? bean.sliders.size() : 0);
        // Bars are replaced only by a non-empty list, so earlier bars stay when a response has
        // none.
        if (bean.bars != null && bean.bars.size() != 0) {
            barAdapter.setNewInstance(bean.bars);
        }

        //设置筛选条件
        List<FiltersBean> countries;
        List<FiltersBean> categories;
        countries = bean.countries;
        categories = bean.categories;
        List<FiltersBean> allFilters = new ArrayList<>();
        // Each filter is tagged with its kind here; onFilterItemClick relies on this tag to choose
        // between openCategory and openCountry.
        for (FiltersBean category : categories) {
            category.type = "category";
            allFilters.add(category);
        }
        for (FiltersBean country : countries) {
            country.type = "country";
            allFilters.add(country);
        }
        List<FiltersBean> filterBeans = new ArrayList<>();
        // With more than 3 countries, the first 4 categories and the first 4 countries fill two
        // rows of the 4-span grid; otherwise all categories are shown and no countries.
        if (countries.size() > 3) {
            filterBeans.addAll(categories.subList(0, 4));
            filterBeans.addAll(countries.subList(0, 4));
        } else {
            filterBeans.addAll(categories);
        }
        filtersAdapter.setList(filterBeans);

        // Clears any loading or error state once the header is bound.
        hideState();
    }

    /**
     * Walks the attached children, as many as the visible range holds, and looks for collection
     * pagers whose video layout is not GONE. A pager inside the middle half of the screen is
     * started once; one outside is untagged. The shared player stops when no pager qualifies, or
     * when the only one is outside.
     */
    public final void checkViewPagerVisibility(GridLayoutManager layoutManager) {
        // 获取RecyclerView中可见的第一个位置和最后一个位置
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        boolean isOutOfScreen = false;
        int viewPagerCount = 0;
        for (int i = 0; i <= last - first; i++) {
            View child = layoutManager.getChildAt(i);
            ViewPager2 viewPager2Layout = child.findViewById(R.id.collectionViewPager);
            View collectionVideoLayout = child.findViewById(R.id.collectionVideoLayout);
            if (viewPager2Layout != null && collectionVideoLayout != null) {
                if (collectionVideoLayout.getVisibility() != View.GONE) {
                    int[] location = new int[2];
                    viewPager2Layout.getLocationOnScreen(location);
                    final int x = location[0];
                    final int y = location[1];
                    // 定义了需要判断的屏幕的范围
                    final int screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                    final int screenHeight = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();

                    // The playback band is between a quarter and three quarters of screen height;
                    // on a 2400 px screen, centerY is 600 and a pager plays when 600 < y < 1800.
                    int centerY = screenHeight / 4;
                    if (y > centerY && y < centerY * 3 && viewPager2Layout.getAdapter() != null) {
                        Boolean aBoolean = (Boolean) viewPager2Layout.getTag();
                        new StringBuilder().append("在里面  viewPager2Scroll :      x:" + x + "    y:" + y + "  screenWidth:" + screenWidth + "    screenHeight: " + screenHeight + "   " + (aBoolean == null || !aBoolean));
                        // The plain tag marks a pager already started, so a later idle check does
                        // not restart it; it jumps to the last page without animation and also
                        // sets the view_pager_play tag.
                        if (aBoolean == null || !aBoolean) {
                            viewPager2Layout.setTag(true);
                            viewPager2Layout.setTag(R.id.view_pager_play, true);
                            viewPager2Layout.setCurrentItem(viewPager2Layout.getAdapter().getItemCount() - 1, false);
                        }
                    } else {
                        new StringBuilder().append("在外面  viewPager2Scroll :      x:" + x + "    y:" + y + "  screenWidth:" + screenWidth + "    screenHeight: " + screenHeight);
                        // Clearing the tag lets the pager start again when it returns to the band.
                        viewPager2Layout.setTag(false);
                        isOutOfScreen = true;
                    }
                    viewPagerCount++;
                }

            }
            Logger2.log("findFirstVisibleItemPosition    " + viewPager2Layout);
        }
        new StringBuilder().append("在外面  viewPager2Scroll :      viewPagerCount:" + viewPagerCount);
        // With two or more candidate pagers the player keeps running even if some are outside.
        if ((viewPagerCount == 1 && isOutOfScreen) || viewPagerCount == 0) {
            PlayerManager.stopCollectionPlayer();
        }
    }

    /**
     * Clears the started tag on every attached collection pager, skipping missing children and
     * rows without a pager, so the next checkViewPagerVisibility starts them afresh.
     */
    public final void pauseCollections(GridLayoutManager layoutManager) {
        // 获取RecyclerView中可见的第一个位置和最后一个位置
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        for (int i = 0; i <= last - first; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) continue;
            ViewGroup viewPager2Layout = child.findViewById(R.id.collectionViewPager);
            if (viewPager2Layout == null) continue;
            viewPager2Layout.setTag(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.viewpager_home;
    }

    /**
     * Builds the same fade and horizontal scale animators that initAdapters sets on the section
     * adapter.
     */
    public static Animator[] createItemAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0.9f, 1.0f), ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0f)};
    }
}
