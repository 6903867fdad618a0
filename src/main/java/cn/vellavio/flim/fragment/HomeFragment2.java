/*
 * Builds and drives a home screen made of a header (banner, icon row, filter grid, share-VIP
 * entry) above a sectioned three-column list. onInitView sets up the grid and adapters, and
 * onRetry or pull-to-refresh calls loadHomeData, which fills icons from a bundled asset and
 * everything else from the home API response. Scroll-idle and visibility callbacks decide which
 * collection pager sits in the middle half of the screen and mark it for playback through view
 * tags, while PlayerManager is stopped, paused or resumed alongside the fragment lifecycle. Icon,
 * category, section and header taps launch other activities and report analytics events.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.vallatec.player.aliListPlayer.AliCollectionPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.RankingActivityNew;
import cn.vellavio.flim.activity.ShareVipActivity;
import cn.vellavio.flim.activity.SortableActivity;
import cn.vellavio.flim.activity.SpecialActivity;
import cn.vellavio.flim.activity.TrailerNewActivity;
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

import app.adapter.FilterAdapter;
import app.adapter.HomeListAdapter;
import cn.vellavio.flim.adapter.HomeIconsAdapter;
import app.adapter.VideoAdapter;
import app.analytics.AnalyticsReporter;
import app.base.BaseFragment;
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

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.helper.internal.VisibleDelegate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

import com.github.florent37.viewanimator.ViewAnimator;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link BaseFragment} subclass.
 * Use the {@link HomeFragment2#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment2 extends BaseFragment {


    /**
     * Read from the "url" argument in onRetry; while it stays null, onRetry returns without
     * loading anything.
     */
    public String url;

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.newsRecycler)
    public RecyclerView mainRecycler;


    @ViewInject(R.id.waterDropHeader)
    public MyWaterDropHeader waterDropHeader;


    public RecyclerView iconsRecycler;

    public RecyclerView headerRecycler;

    public VideoAdapter headerAdapter;
    public FilterAdapter filtersAdapter;
    public RecyclerView filtersRecycler;

    public BannerView bannerView;
    public VipBannerTabView vipBannerTab;
    public ImageView bannerDefaultImg;
    public HomeIconsAdapter iconsAdapter;
    public List<VideoBean> data;
    public HomeListAdapter sectionAdapter;
    /**
     * Read from the "flag" argument in onRetry and defaulted to "" when absent; it is forwarded to
     * the ranking screen as "externalFlag".
     */
    public String flag;

    /**
     * Both values are stored only as arguments and are copied into the url and flag fields lazily
     * on the first onRetry.
     */
    public static HomeFragment2 newInstance(String param1, String param2) {
        HomeFragment2 fragment = new HomeFragment2();
        Bundle args = new Bundle();
        args.putString("url", param1);
        args.putString("flag", param2);

        fragment.setArguments(args);
        return fragment;
    }


    public HomeFragment2() {
        // Required empty public constructor

    }

    public int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.viewpager_home;
    }


    @Override
    public void onRetry() {
        super.onRetry();


        // Bailing out here, before the adapters are cleared, leaves any content that is already
        // shown untouched.
        if (url == null) {

            url = getArguments().getString("url");
            if (url == null) {
                return;
            }

        }
        if (flag == null) {

            flag = getArguments().getString("flag");
            if (flag == null) {
                flag = "";
            }

        }

        // Clears the existing sections and videos first, so a retry starts from an empty list
        // rather than merging new data into the old.
        if (sectionAdapter != null) {
            sectionAdapter.getData().clear();
            sectionAdapter.notifyDataSetChanged();
        }

        if (data != null)
            data.clear();

        applyBestTag();

        loadHomeData();

        updateLayoutDirection();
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

        setupCollectionGrid();

        initAdapters();
        //下拉刷新
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setEnableLoadMore(false);


    }


    public final void setupCollectionGrid() {
        mainRecycler.setLayoutManager(new ScrollGridLayoutManager(_mActivity, 3));
        // 启用性能优化
        mainRecycler.setHasFixedSize(true);
        // Adds the spacing decoration only once, so calling this again does not stack the 12dp
        // gaps.
        if (mainRecycler.getItemDecorationCount() <= 0) {
            mainRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(12), false));
        }
        // Chinese locale lays the grid left-to-right and every other locale right-to-left;
        // updateLayoutDirection sets the opposite pair on homeBoxLyt.
        mainRecycler.setLayoutDirection(LocaleUtil.isChinese() ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
    }


    public final void applyBestTag() {
        if (flag == null || flag.isEmpty()) {
            return;
        }
        if ("best".equals(flag)) {
        }
    }


    public final void initAdapters() {
        // createHeaderView must run here, before the icon, header and filter recyclers are used
        // below, because it is the method that assigns those fields.
        sectionAdapter = new HomeListAdapter(new ArrayList<>());
        sectionAdapter.addHeaderView(createHeaderView());
        sectionAdapter.setAdapterAnimation(v -> createAlphaScaleAnimators(v));
        // With first-only turned off, the alpha and scale entry animation is not limited to each
        // item's first appearance.
        sectionAdapter.setAnimationFirstOnly(false);

        iconsAdapter = new HomeIconsAdapter(new ArrayList<>());
        iconsRecycler.setAdapter(iconsAdapter);
        iconsAdapter.setOnItemClickListener((adapter, view, i) -> HomeFragment2.this.onIconClick(adapter, view, i));
        mainRecycler.setAdapter(sectionAdapter);
        mainRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastScrollState = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Playback placement is reconsidered only once scrolling settles, not on every
                // frame; while the banner is still inside the playback area, the collection pagers
                // are left as they are.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (bannerView == null || bannerView.isVisibleInPlaybackArea()) {
                        return;
                    }
                    // 获取布局管理器
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) return;

                    handleScrollIdle(layoutManager);
                }
            }

        });
        sectionAdapter.setOnItemClickListener((adapter, view, i) -> HomeFragment2.this.onSectionClick(adapter, view, i));
        sectionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the arrow and "more" views reach past the id check, because those are the
                // two ids registered with addChildClickViewIds below.
                HomeItemSection data = (HomeItemSection) getSectionAdapter(HomeFragment2.this).getData().get(position);
                int id = view.getId();
                if (id != R.id.arrowIv && id != R.id.moreTv) {
                    return;
                }


                // A uiType of 101 always opens the sortable list with no extras; other sections
                // carry a HomeBean.Body whose id picks the target.
                if (data.getUiType() == 101) {
                    startActivity(new Intent(getContext(), SortableActivity.class));

                } else {
                    HomeBean.Body body = (HomeBean.Body) data.getObject();
                    // An id of 0 does nothing, -1000 opens the sortable list with an empty id and
                    // the current icons serialized as JSON, and any other id opens the special
                    // screen for that id.
                    if (body.id == 0) {
                        return;
                    } else if (body.id == -1000) {
                        Intent intent = new Intent(getHostActivity(HomeFragment2.this), SortableActivity.class);
                        intent.putExtra("id", "");
                        intent.putExtra("json", new Gson().toJson(getIconsAdapter(HomeFragment2.this).getData()));
                        startActivityFromFragment(intent);
                        return;

                    }

                    Intent intent = new Intent(getHostActivityAlt(HomeFragment2.this), SpecialActivity.class);
                    intent.putExtra("id", String.valueOf(body.id));
                    startActivityFromFragment(intent);
                }
            }
        });
        sectionAdapter.addChildClickViewIds(R.id.arrowIv, R.id.moreTv);



        headerAdapter = new VideoAdapter(new ArrayList<>());
        headerAdapter.setOnItemClickListener((adapter, view, position) -> {
            reportHomeFilmIndex(adapter, view, position);
        });
        headerRecycler.setAdapter(headerAdapter);


        filtersAdapter = new FilterAdapter(new ArrayList<>());
        filtersRecycler.setAdapter(filtersAdapter);

        filtersAdapter.setOnItemClickListener((a, v, p) -> HomeFragment2.this.onCategoryClick(a, v, p));
    }


    private void onRefresh(RefreshLayout refresh) {
        // Turns load-more on, even though onInitView turned it off, then reloads the same way as a
        // retry, but without clearing the list first.
        refresh.setEnableLoadMore(true);
        applyBestTag();
        loadHomeData();
    }

    /**
     * Locates the second visible icon (child index 1) and hands its window position to
     * PlayerManager.moveTo, then pulses that icon once the same delay has passed. If the icon row,
     * that child or its imgLyt is missing, nothing happens.
     */
    public final void playVideoAnimation(int delay) {

        if (iconsRecycler != null) {

            View view = iconsRecycler.getLayoutManager().getChildAt(1);
            if (view != null) {

                ShadowLinerLayout imgLyt = (ShadowLinerLayout) view.findViewById(R.id.imgLyt);
                if (imgLyt == null) {
                    return;
                }

                int[] location = new int[2];
                imgLyt.getLocationInWindow(location);
                PlayerManager.getInstance().moveTo(location[0], location[1], delay, false);



                //放大动画
                new Handler(Looper.myLooper()).postDelayed(() -> startPulseAnimation(imgLyt), delay);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // openTrailer launches the trailer screen with this fragment's id as the request code, so
        // this match fires when returning from that screen and triggers the icon animation after
        // 1000 ms.
        if (getId() == requestCode) {
            playVideoAnimation(1000);
        }
    }

    /**
     * @Description 开始放大缩小动画
     **/
    public static void startPulseAnimation(ShadowLinerLayout view) {
        // The nine scale values alternate between 1.0 and 1.4 over 5000 ms, giving four pulses
        // that end at normal size.
        ViewAnimator.animate(view)
                .scale(1.0f, 1.4f, 1.0f, 1.4f, 1.0f, 1.4f, 1.0f, 1.4f, 1.0f)
                .duration(5000L)
                .start();
    }


    public final View createHeaderView() {
        // Inflated with no parent, because the adapter attaches it as its header view.
        View view = getLayoutInflater().inflate(R.layout.home_header_item_new, null);


        bannerView = view.findViewById(R.id.bannerView);
        // The banner starts with the fragment's current visibility; onSupportVisible and
        // onSupportInvisible keep it updated afterwards.
        bannerView.setVisible(isVisible());
        vipBannerTab = view.findViewById(R.id.vipBannerTab);
        // Ties the tab indicator to the banner's own pager so that both stay on the same page.
        vipBannerTab.setViewPager(bannerView.viewPager);
        iconsRecycler = (RecyclerView) view.findViewById(R.id.iconsRec);
        bannerDefaultImg = view.findViewById(R.id.bannerDefaultImg);
        // The icon row is horizontal with reverse layout, so child index 1 used by the animations
        // is counted from the reversed start.
        iconsRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, true));
        filtersRecycler = (RecyclerView) view.findViewById(R.id.filtersRec);
        filtersRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 4));

        headerRecycler = view.findViewById(R.id.headerRecycler);
        headerRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 3));


        // When playback is allowed, the icon row and the filter row are both hidden.
        if (AppConfig.isPlaybackAllowed()) {
            iconsRecycler.setVisibility(View.GONE);
            view.findViewById(R.id.filterLayout).setVisibility(View.GONE);
        }

        // The region decides which one of the two VIP images is shown; the other one is hidden.
        if (FeatureFlags.isZhRegion()) {
            view.findViewById(R.id.ic_vip_image_ug).setVisibility(View.GONE);
            view.findViewById(R.id.ic_vip_image_zh).setVisibility(View.VISIBLE);

        } else {
            view.findViewById(R.id.ic_vip_image_ug).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ic_vip_image_zh).setVisibility(View.GONE);

        }


        // The filter layout is hidden here in every case, whatever the playback check above did,
        // so the filter grid filled in bindHomeData is not shown.
        view.findViewById(R.id.filterLayout).setVisibility(View.GONE);





        view.findViewById(R.id.shareVipLayout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.shareVipLayout).setOnClickListener(this::onShareVipClick);

        return view;
    }


    /**
     * Returns the entry animation used by the section adapter: alpha from 0.9 to 1 and horizontal
     * scale from 0.9 to 1, with no vertical scale.
     */
    public static Animator[] createAlphaScaleAnimators(View view) {
        float fromAlpha = 0.9f;
        float fromScale = 0.9f;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", fromScale, 1f);
        return new Animator[]{alpha, scaleX};
    }


    /**
     * 绑定首页数据
     *
     * @param homeBean homeBean
     */
    public void bindHomeData(HomeBean homeBean) {


        // The placeholder image shows when sliders is null or empty; the tab count falls back to 0
        // for null.
        if (homeBean.sliders != null && homeBean.sliders.size() != 0) {
            bannerDefaultImg.setVisibility(View.GONE);

        } else {
            bannerDefaultImg.setVisibility(View.VISIBLE);
        }
        bannerView.setData(homeBean.sliders);
        vipBannerTab.setCount(homeBean.sliders == null ? 0 : homeBean.sliders.size());


        List<FiltersBean> filters = new ArrayList<>();   //所有标签数据

        List<FiltersBean> categories = homeBean.categories;   //分类标签
        List<FiltersBean> countries = homeBean.countries;    //国家标签


        // Tags every category and country with its type, which onCategoryClick later sends to the
        // sortable screen as "type".
        for (FiltersBean bean : categories) {
            bean.type = "category";
            filters.add(bean);
        }
        for (FiltersBean country : countries) {
            country.type = "country";
            filters.add(country);
        }
        List<FiltersBean> newList = new ArrayList<>();

        // With more than three countries, the grid shows the first four categories followed by the
        // first four countries; for example, 6 categories and 5 countries give 8 cells, which fill
        // two rows of the 4-column grid. Otherwise it shows all categories and no countries.
        if (countries.size() > 3) {
            //截取分类的前四位 和 国家的前四位
            newList.addAll(categories.subList(0, 4));
            newList.addAll(countries.subList(0, 4));
        } else {
            newList.addAll(categories);
        }


        filtersAdapter.setList(newList);
        // hideState is reached only if every step above succeeded; loadHomeData catches and prints
        // any exception thrown before this point.
        hideState();


    }


    /**
     * 加载首页数据
     */
    public final void loadHomeData() {


        try {
            // Icons come from the bundled json/home.txt, using the homeDataZh key for Chinese and
            // homeData otherwise. A failure here is only printed, so the icon list keeps its
            // previous contents and the network request still runs.
            JSONObject allData = (JSONObject) JsonUtil.getJsonValue(JsonUtil.readAsset(_mActivity, "json/home.txt"), LocaleUtil.isChinese() ? "homeDataZh" : "homeData");
            JSONArray iconsJson = allData.getJSONArray("icons");
            List<IconsBean> iconsData = JsonUtil.parseList(iconsJson.toString(), IconsBean.class);
            iconsAdapter.setList(iconsData);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The header, sections and end of the refresh animation all depend on this request; the
        // asset icons above do not wait for it.
        presenter.getSimple("/api/v4/mobile/home/vip", new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String content) {
                HomeBean homeBean = JsonUtil.parseObject(content, HomeBean.class);

                try {

                    // Header binding failures are printed and swallowed, so the section list below
                    // is still filled even if the banner or filters could not be bound.
                    bindHomeData(homeBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<HomeItemSection> data = HomeItemSection.formatData(homeBean);

                for (HomeItemSection section : data) {
                    // Sections whose object is not a HomeBean.Body fail the cast and are silently
                    // skipped; this loop only logs cover_show_type.
                    try {
                        HomeBean.Body body = (HomeBean.Body) section.getObject();
                        Logger2.log("COLL-- " + section + "   " + body.cover_show_type);

                    } catch (Exception e) {

                    }
                }
                sectionAdapter.setList(data);
                // Ends the pull-to-refresh indicator after a success; onNotFound and the Throwable
                // error also end it, while the code/message error only logs.
                waterDropHeader.showFinishAndDelay(refreshLayout);
            }

            @Override
            public void onNotFound(String content) {
                waterDropHeader.showFinishAndDelay(refreshLayout);

            }

            @Override
            public void onError(Throwable ex) {
                waterDropHeader.showFinishAndDelay(refreshLayout);


            }

            @Override
            public void onError(int errorCode, String error) {
                RequestLogger.logHttpError(this, errorCode, error);
            }

        });
    }


    /**
     * Turns each list into a header section (type 100) followed by one video item (type -100) per
     * video, unless cover_show_type is 1, 2 or 3, in which case only the header is added. For
     * example, a type-0 list with 3 videos plus a type-2 list gives 1+3+1 = 5 sections.
     */
    public final List<HomeItemSection> buildSections(List<HomeListBean> data) {
        List<HomeItemSection> result = new ArrayList<>();
        for (HomeListBean homeListBean : data) {
            result.add(new HomeItemSection(true, 100, homeListBean));
            if (!(homeListBean.cover_show_type == 1 || homeListBean.cover_show_type == 3 || homeListBean.cover_show_type == 2)) {
                for (VideoBean videoBean : homeListBean.videos) {
                    result.add(new HomeItemSection(false, -100, videoBean));
                }
            }
        }
        return result;
    }


    /**
     * 点击icon
     */
    private void onIconClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        handleIconAction(position, false);
    }


    /**
     * Acts on the icon's id, not its position: 1 opens ranking, 2 schedules the trailer and 3
     * opens the sortable list with openFree "2"; any other id does nothing. isVipBanner only
     * switches the analytics event name between the scroll menu and the plain menu.
     */
    public final void handleIconAction(int position, boolean isVipBanner) {
        IconsBean iconsBean = (IconsBean) iconsAdapter.getData().get(position);
        switch (iconsBean.id) {
            case 1:
                Intent intent = new Intent(_mActivity, RankingActivityNew.class);
                intent.putExtra("externalFlag", flag);
                startActivityFromFragment(intent);
                AnalyticsReporter.trackEventWithParams(isVipBanner ? "home_scroll_three_menu" : "home_three_menu",
                        AnalyticsManager.getInstance().buildParams("热门"));


                break;
            case 2:
                scheduleTrailerOpen();
                break;
            case 3:
                String json = new Gson().toJson(iconsAdapter.getData());
                Intent intent2 = new Intent(_mActivity, SortableActivity.class);
                intent2.putExtra("openFree", "2");
                startActivityFromFragment(intent2);
                AnalyticsReporter.trackEventWithParams(isVipBanner ? "home_scroll_three_menu" : "home_three_menu",
                        AnalyticsManager.getInstance().buildParams("分类"));


                break;
        }
    }

    /**
     * Moves the player toward the icon and opens the trailer after the same 500 ms, so the launch
     * follows the move.
     */
    public void scheduleTrailerOpen() {
        updatePlayerPosition(500);
        new Handler(Looper.myLooper()).postDelayed(() -> {
            openTrailer();
        }, 500);
    }

    /**
     * Same lookup as playVideoAnimation, but it passes true to moveTo and does not pulse the icon.
     */
    public final void updatePlayerPosition(int delay) {
        if (iconsRecycler != null) {

            View view = iconsRecycler.getLayoutManager().getChildAt(1);
            if (view != null) {

                LinearLayout imgLyt = (ShadowLinerLayout) view.findViewById(R.id.imgLyt);
                if (imgLyt == null) {
                    return;
                }
                int[] location = new int[2];
                imgLyt.getLocationInWindow(location);
                PlayerManager.getInstance().moveTo(location[0], location[1], delay, true);
            }
        }
    }

    private void openTrailer() {
        try {
            // Using getId() as the request code is what lets onActivityResult recognise the return
            // from this screen; launch failures are only printed.
            startActivityForResult(new Intent(getActivity(), TrailerNewActivity.class), getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public final void updateLayoutDirection() {

        if (LocaleUtil.isChinese()) {
            rootView.findViewById(R.id.homeBoxLyt).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            rootView.findViewById(R.id.homeBoxLyt).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            PlayerManager.getCollectionPlayer().pause();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reads the fragmentation library's private mIsFirstVisible through reflection and,
            // while it is true, invokes its private dispatchSupportVisible(true). Any reflection
            // failure is printed and the player resume below still runs.
            VisibleDelegate v = getSupportDelegate().getVisibleDelegate();
            Class<?> vClass = v.getClass();
            Field isFirstVisible = vClass.getDeclaredField("mIsFirstVisible");
            isFirstVisible.setAccessible(true);
            if ((Boolean) isFirstVisible.get(v)) {
                Method dispatchSupportVisible = vClass.getDeclaredMethod("dispatchSupportVisible", boolean.class);
                dispatchSupportVisible.setAccessible(true);
                dispatchSupportVisible.invoke(v, true);
            }


        } catch (Exception e) {
            e.printStackTrace();

        }

        try {


            AliCollectionPlayerView vw = PlayerManager.getCollectionPlayer();
            if (vw != null) {

                vw.resume();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (bannerView != null) {
            bannerView.setVisible(false);
        }
        // Marks the visible pagers as not playing before stopping the player, so the next visible
        // pass treats them as fresh.
        GridLayoutManager layoutManager = (GridLayoutManager) mainRecycler.getLayoutManager();

        if (layoutManager != null) {
            try {
                pauseVisibleCollections(layoutManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stops playback unconditionally, even when there is no layout manager or marking the
        // pagers failed.
        PlayerManager.stopPlay();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (bannerView != null) {
            bannerView.setVisible(true);
        }
        GridLayoutManager layoutManager = (GridLayoutManager) mainRecycler.getLayoutManager();
        if (layoutManager == null) return;
        try {
            // Re-runs the same placement check used on scroll idle, so the pager in the middle
            // band restarts when the fragment becomes visible.
            playVisibleCollections(layoutManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks the attached children from index 0 over as many children as there are visible
     * positions. Only children that have both a collection pager and a video layout that is not
     * GONE are counted.
     */
    public final void playVisibleCollections(GridLayoutManager layoutManager) {
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        boolean isStopAll = false;
        int viewPagerCount = 0;



        for (int i = 0; i <= lastVisible - firstVisible; i++) {
            View child = layoutManager.getChildAt(i);

            ViewPager2 viewPager2Scroll = child.findViewById(R.id.collectionViewPager);
            View hotSubVideoLayout = child.findViewById(R.id.collectionVideoLayout);
            Logger2.log("findFirstVisibleItemPosition    " + viewPager2Scroll);

            if (viewPager2Scroll == null || hotSubVideoLayout == null) continue;

            if (hotSubVideoLayout.getVisibility() == View.GONE) {
                continue;
            }
            viewPagerCount += 1;



            //判断viewPager2Scroll是否位于屏幕 1/4 到 3/4 之间
            int[] location = new int[2];
            viewPager2Scroll.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];

            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = wm.getDefaultDisplay().getWidth();
            int screenHeight = wm.getDefaultDisplay().getHeight();

            // The play band is strictly between one quarter and three quarters of the screen
            // height, measured at the pager's top edge; with a 2000 px screen the top must lie
            // between 500 and 1500.
            int oneQuarter = screenHeight / 4;

            if (y > oneQuarter && y < oneQuarter * 3 && viewPager2Scroll.getAdapter() != null) {

                Boolean isPlaying = (Boolean) viewPager2Scroll.getTag();

                // Only a pager not already tagged as playing is switched: both tags are set to
                // true and it jumps without animation to its last page. A pager already tagged
                // true is left alone.
                if (isPlaying == null || !isPlaying) {
                    viewPager2Scroll.setTag(true);
                    viewPager2Scroll.setTag(R.id.view_pager_play, true);

                    viewPager2Scroll.setCurrentItem(viewPager2Scroll.getAdapter().getItemCount() - 1, false);
                }

            } else {

                // A pager outside the band is untagged, so it restarts the next time it enters the
                // band.
                viewPager2Scroll.setTag(false);
                isStopAll = true;
            }

        }


        // Because && binds tighter than ||, the player stops when no pager is present, or when
        // exactly one is present and it lies outside the band; with two or more pagers it keeps
        // running.
        if (viewPagerCount == 1 && isStopAll || viewPagerCount == 0) {
            PlayerManager.stopPlay();
        }
    }


    /**
     * 获取首页滚动到指定首位，播放视频
     */
    private void handleScrollIdle(GridLayoutManager layoutManager) {
        playVisibleCollections(layoutManager);

    }

    /**
     * Clears only the plain tag, not view_pager_play; that is enough for playVisibleCollections,
     * which checks the plain tag, to restart each pager later.
     */
    public final void pauseVisibleCollections(GridLayoutManager layoutManager) {
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        for (int i = 0; i <= lastVisible - firstVisible; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) continue;


            ViewPager2 viewPager2 = child.findViewById(R.id.collectionViewPager);
            if (viewPager2 == null) continue;
            viewPager2.setTag(false);
        }
    }


    /**
     * 点击分类
     */
    private void onCategoryClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        // Sends the filter's id and its "category" or "country" type to the sortable screen and
        // reports the tapped position to analytics.
        FiltersBean bean = (FiltersBean) filtersAdapter.getData().get(position);
        String json = new Gson().toJson(iconsAdapter.getData());
        Intent intent = new Intent(_mActivity, SortableActivity.class);
        intent.putExtra("id", (String.valueOf(bean.id)));
        intent.putExtra("type", bean.type);
        startActivityFromFragment(intent);


        AnalyticsReporter.trackEventWithParams("home_category_index", AnalyticsManager.getInstance().indexParams(position));

    }

    /**
     * 点击影片
     */
    private void onSectionClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        HomeItemSection item = (HomeItemSection) sectionAdapter.getData().get(position);
        Logger2.log("homeItemListAdapterClick---   " + item.getItemType());
        // Only video items (type -100) open a player; taps on section headers are ignored here and
        // are handled through the child click listener instead.
        if (item.getItemType() != -100) {
            return;
        }

        VideoBean videoBean = (VideoBean) item.getObject();
        // The video_type picks which activity class shows the video.
        Intent intent = new Intent(_mActivity, VideoActivityResolver.getActivityClass(videoBean.video_type));
        intent.putExtra("id", String.valueOf(videoBean.id));
        startActivity(intent);
    }

    /**
     * 点击分享vip
     */
    private void onShareVipClick(View v) {
        // Without a stored token, the tap starts one-click login instead of the share screen.
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(_mActivity, false);
            return;
        }

        startActivity(new Intent(_mActivity, ShareVipActivity.class));

    }


    public static void reportHomeFilmIndex(BaseQuickAdapter adapter, View view, int position) {
        AnalyticsReporter.trackEventWithParams("home_film_list_index", AnalyticsManager.getInstance().indexParams(position));
    }


    /**
     * These static accessors give the anonymous child-click listener in initAdapters access to the
     * adapters and the host activity.
     */
    public static HomeIconsAdapter getIconsAdapter(HomeFragment2 homeFragment2) {
        return homeFragment2.iconsAdapter;
    }

    public static SupportActivity getHostActivity(HomeFragment2 homeFragment2) {
        return homeFragment2._mActivity;
    }

    public static SupportActivity getHostActivityAlt(HomeFragment2 homeFragment2) {
        return homeFragment2._mActivity;
    }

    public static HomeListAdapter getSectionAdapter(HomeFragment2 homeFragment2) {
        return homeFragment2.sectionAdapter;
    }
}
