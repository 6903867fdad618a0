/*
 * Binds a home feed of mixed sections in a RecyclerView. The base section adapter hands each
 * non-header row to convert, which picks a bind method by the row's ui type. It hands header rows
 * to convertHeader, which only handles ui type 100 and then picks a layout by the body's
 * cover_show_type. Some state is shared across all rows: the recommendation list and its page
 * cursor, the cached actor response, and one isUserScrolling flag that the endless image strips
 * write and their auto-scroll timers read. Per-view state sits in view tags: a Timer on each
 * strip's itemView and the page callback on each ViewPager2. These tags are replaced on rebind and
 * the timer is cancelled on recycle.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base.SelectableVideoAdapter;
import app.config.AppConfig;
import app.config.DisplayMetricsHelper;
import app.config.FeatureFlags;
import app.databinding.HomeCollectionsStarBinding;
import app.databinding.HomeItemNewWayBinding;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.TokenStore;
import app.util.VideoActivityResolver;

import cn.vallatec.player.aliListPlayer.AliCollectionPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.StarSearchActivity;
import cn.vellavio.flim.activity.databinding.StarShowActivity;
import cn.vellavio.flim.activity.databinding.TvboxIntroduceActivity;
import cn.vellavio.flim.bean.ActorBean;
import cn.vellavio.flim.bean.HomeBean;
import cn.vellavio.flim.bean.HomeItemSection;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.fragment.MainTabsFragment;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import com.bumptech.glide.request.target.CustomViewTarget;

import com.bumptech.glide.request.transition.Transition;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.xutils.common.util.DensityUtil;

/**
 * 首页多类型布局适配器。
 */
public class HomeListAdapter extends BaseSectionQuickAdapter<HomeItemSection, BaseViewHolder> {
    /**
     * Single flag for the whole adapter, written by every strip's scroll listener through
     * setScrolling and read by every strip's auto-scroll timer, so one strip being dragged pauses
     * the glide on all of them.
     */
    public boolean isUserScrolling;
    /**
     * Cached response of the actor filter request; null until the first success, after which
     * rebinding the star section reuses it instead of requesting again.
     */
    public ActorBean actor;
    /**
     * Full recommendation list from the last successful request; nextPageVideos trims it to a
     * multiple of 6 and slices pages out of it, and it is cleared whenever the section is removed
     * so the next bind requests again.
     */
    public List<VideoBean> recommendVideos = new ArrayList<>();
    /**
     * The page of recommendations currently shown by the grid; kept across rebinds so a rebound
     * grid shows the same page without a new request.
     */
    public List<VideoBean> pagedVideos = new ArrayList<>();
    /**
     * Page cursor used by nextPageVideos; it is incremented before each slice and wraps back to 0
     * after the last full page.
     */
    public int pageIndex = 0;

    /**
     * The first two arguments give the section header layout and the default item layout to the
     * base adapter; the addItemType calls map each custom item type to its layout, with 999 mapped
     * to the no-more-data text view.
     */
    public HomeListAdapter(List<HomeItemSection> data) {
        super(R.layout.home_collections_layout, R.layout.home_item, data);
        addItemType(101, R.layout.home_collections_layout);
        addItemType(102, R.layout.home_collections_layout);
        addItemType(103, R.layout.home_collections_layout);
        addItemType(104, R.layout.home_collections_layout);
        addItemType(105, R.layout.home_collections_layout);
        addItemType(999, R.layout.view_no_more_data_text);
        addItemType(106, R.layout.home_collections_recommend);
        addItemType(107, R.layout.home_collections_star);
        addItemType(108, R.layout.home_collections_buy_tvbox);
        addItemType(109, R.layout.home_item_new_way);
    }

    /**
     * Types accepted by UiTypeChecked are reported as fixed view types, which the base adapter
     * spans across the full width in grid layouts; any other type falls back to the base rule.
     */
    @Override
    public boolean isFixedViewType(int itemViewType) {
        if (HomeItemSection.UI.UiTypeChecked(itemViewType)) {
            return true;
        } else {
            return super.isFixedViewType(itemViewType);
        }
    }

    /**
     * Uses the section's own image when it has one, otherwise a bundled banner chosen by region;
     * tapping the image opens the TV box introduction screen.
     */
    public final void bindBuyTvboxCard(BaseViewHolder helper, HomeItemSection item) {
        DataBindingUtil.bind(helper.getView(R.id.collectionBuyTvboxLayout));
        if (TextUtils.isEmpty(((HomeBean.Body) item.getObject()).image)) {
            ImageLoader.loadResource((ImageView) helper.getView(R.id.imageView), FeatureFlags.isZhRegion() ? R.mipmap.bg_buy_tvbox_zh : R.mipmap.bg_buy_tvbox_ug);
        } else {
            ImageLoader.loadUrl((ImageView) helper.getView(R.id.imageView), ((HomeBean.Body) item.getObject()).image);
        }
        helper.getView(R.id.imageView).setOnClickListener((view) -> {
            openTvboxIntro(view);
        });
    }

    /**
     * Hides the video pager and fills the section's horizontal list with body.items through a
     * HistoryVideoAdapter; the layout manager is reversed, so the first item sits at the right
     * edge in a left-to-right layout.
     */
    public final void bindNewsRecycler(BaseViewHolder helper, HomeItemSection item) {
        helper.findView(R.id.collectionVideoLayout).setVisibility(View.GONE);
        RecyclerView newsRecycler = (RecyclerView) helper.getView(R.id.newsRecycler);
        newsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        HistoryVideoAdapter newsAdapter = new HistoryVideoAdapter(((HomeBean.Body) item.getObject()).items);
        newsRecycler.setAdapter(newsAdapter);
        // Margins are only cleared when the list sits in a LinearLayout; with any other parent the
        // cast throws and the list keeps its margins from the layout.
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) newsRecycler.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            newsRecycler.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * showMoreMode 1 shows the "more" arrow and text and 0 hides them; any other value, such as
     * the 2 passed by convertHeader, leaves them as they are so the caller can decide afterwards.
     */
    public final void bindHeader(BaseViewHolder helper, HomeItemSection item, int showMoreMode) {
        HomeBean.Body body = (HomeBean.Body) item.getObject();

        Logger2.log("loadHeader");
        Logger2.log("loadHeader -----------------------------------------");
        Logger2.log("loadHeader" + body.title);

        helper.setText(R.id.moreTitleTv, body.title);

        if (showMoreMode == 1) {
            setMoreVisible(true, helper);
        }
        if (showMoreMode == 0) {
            setMoreVisible(false, helper);
        }

        Logger2.log("loadHeader *****************************************");
        Logger2.log("loadHeader");

        View moreLyt = helper.getView(R.id.moreLyt);
        // The more row, its arrow image and the child list all follow the locale's reading
        // direction, so in right-to-left locales the arrow asset and item order flip together.
        moreLyt.setLayoutDirection(LocaleUtil.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        ImageView arrowIv = (ImageView) helper.getView(R.id.arrowIv);
        arrowIv.setImageResource(LocaleUtil.isRtl() ? R.mipmap.ic_arrow_black_zh : R.mipmap.ic_arrow_black);

        // Only a null title hides the whole more row; an empty title still leaves it visible with
        // blank text.
        moreLyt.setVisibility(body.title == null ? View.GONE : View.VISIBLE);

        RecyclerView childRecyclerView = ((RecyclerView) helper.getView(R.id.newsRecycler));

        childRecyclerView.setHasFixedSize(true);
        childRecyclerView.setLayoutDirection(LocaleUtil.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * Hides both the video pager and the child list, so only the header set by bindHeader remains
     * visible.
     */
    public final void bindPlainSection(BaseViewHolder helper, HomeItemSection item) {
        helper.findView(R.id.collectionVideoLayout).setVisibility(View.GONE);
        helper.getView(R.id.newsRecycler).setVisibility(View.GONE);
    }

    /**
     * Binds the title text of the header row for this section from the body's title.
     */
    public final void bindNewWayTop(BaseViewHolder helper, HomeItemSection item) {
        HomeItemNewWayBinding binding = DataBindingUtil.bind(helper.getView(R.id.newWayTop));
        HomeBean.Body item1 = (HomeBean.Body) item.getObject();

        binding.title.setText(item1.title);
    }

    /**
     * Called after bindHeader with mode 1 has shown the more controls; when playback is allowed
     * they are hidden again, so the order of the two calls in convert decides the result.
     */
    public final void bindCollectionRow(BaseViewHolder helper, HomeItemSection item) {
        helper.findView(R.id.collectionVideoLayout).setVisibility(View.GONE);
        helper.getView(R.id.newsRecycler).setVisibility(View.GONE);
        if (AppConfig.isPlaybackAllowed()) {
            helper.getView(R.id.arrowIv).setVisibility(View.GONE);
            helper.getView(R.id.moreTv).setVisibility(View.GONE);
        }
    }

    public final void bindVideoCard(BaseViewHolder helper, HomeItemSection item) {
        DisplayMetricsHelper.applyToContext(getContext());
        VideoBean videoBean = (VideoBean) item.getObject();
        ImageLoader.loadUrlWithDefaultBackground((QMUIRadiusImageView2) helper.getView(R.id.videoIv), videoBean.cover);
        // setGone with true hides the view, so an empty or null title removes the title row
        // instead of leaving a blank gap.
        helper.setGone(R.id.titleTv, TextUtils.isEmpty(videoBean.title));
        helper.setText(R.id.titleTv, videoBean.title);
        if (videoBean.categories != null) {
            for (int index = 0; index < videoBean.categories.size(); ++index) {
                if (index == 0) {
                    String name = videoBean.categories.get(index).name;
                } else {
                    String name = videoBean.categories.get(index).name;
                }
            }
            // The content line is hidden whenever the bean has a category list, even an empty one;
            // it keeps its layout visibility when categories is null.
            helper.getView(R.id.contentTv).setVisibility(View.GONE);
        }

        TextView updateEpisode = (TextView) helper.getView(R.id.episodeTv);
        TextView totalEpisode = (TextView) helper.getView(R.id.totalEpisode);
        TextView rateText = (TextView) helper.getView(R.id.scoreTv);

        EpisodeTextHelper.bindEpisodeInfo(videoBean, helper);
        try {
            // The "new" badge shows only for videos whose is_free is 0, and the 4K badge only when
            // definition is exactly "4K", compared case-sensitively.
            helper.setGone(R.id.newIv, videoBean.is_free != 0);
            helper.setGone(R.id.img4K, !"4K".equals(videoBean.definition));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the pager and the more row and shows body.items in a left-to-right horizontal list
     * through a HotCardAdapter; the adapter is set after the margin reset so the first layout
     * already uses zero margins.
     */
    public final void bindHorizontalList(BaseViewHolder helper, HomeItemSection item) {
        helper.findView(R.id.collectionVideoLayout).setVisibility(View.GONE);
        helper.findView(R.id.moreLyt).setVisibility(View.GONE);
        HomeBean.Body body = (HomeBean.Body) item.getObject();
        RecyclerView childRecyclerView = ((RecyclerView) helper.getView(R.id.newsRecycler));
        childRecyclerView.setHasFixedSize(true);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childRecyclerView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            childRecyclerView.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
        HotCardAdapter hotListStyleAdapter = new HotCardAdapter(body.items);
        childRecyclerView.setAdapter(hotListStyleAdapter);
    }

    /**
     * The header row follows the locale's direction while the grid is given the opposite one. The
     * grid first shows the page already in pagedVideos, and the request is only made while
     * recommendVideos is empty, so a rebind after a successful load reuses the cached list.
     */
    public final void bindRecommendGrid(BaseViewHolder helper, HomeItemSection item) {
        helper.getView(R.id.item_recommend_top).setLayoutDirection(LocaleUtil.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        helper.getView(R.id.recyclerView).setLayoutDirection(!LocaleUtil.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        VideoAdapter childAdapter = new VideoAdapter(new ArrayList<>());
        RecyclerView childRecyclerView = ((RecyclerView) helper.getView(R.id.recyclerView));
        childRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        SelectableVideoAdapter adapter = withItemClick(childAdapter);
        childRecyclerView.setAdapter(adapter);
        // Shows the cached page right away. On a first bind this is the initial empty list, and it
        // is filled when the request succeeds.
        childAdapter.setList(pagedVideos);
        // Each tap on the more button moves to the next page of six; see onMoreClick.
        helper.getView(R.id.moreBtn).setOnClickListener((view) -> {
            onMoreClick(item, childAdapter, view);
        });

        if (recommendVideos.size() == 0) {
            // user_id is appended only when a token is stored; without one the request goes out
            // with just the limit of 100.
            String url = "/api/v4/recommend/personalized?limit=100" + (TokenStore.getToken().isEmpty() ? "" : "&user_id=" + (TokenStore.getPrefString("id")));

            ApiClient.getInstance().getSimple(url, new StringCallback() {
                @Override
                public void onError(int i, String str) {

                    // An error code only removes the section if no page has ever been shown, so a
                    // failed refetch leaves a section that already has content in place.
                    if (pagedVideos.size() == 0) {
                        //没元素，直接移除
                        HomeListAdapter.this.remove(item);
                        recommendVideos.clear();
                    }
                }

                @Override
                public void onStart() {
                    RequestLogger.logStart(this);
                }

                @Override
                public void onSuccess(String response) {
                    // The response's "data" array is parsed into the full list and then sliced.
                    // With pageIndex still 0, the first slice is page 1: items 0 to 5.
                    JSONArray jsonArray = (JSONArray) JsonUtil.getJsonValue(response, "data");
                    recommendVideos = JsonUtil.parseList(jsonArray.toString(), VideoBean.class);
                    pagedVideos = nextPageVideos();
                    childAdapter.setList(pagedVideos);
                    // Fewer than six results give an empty page (see nextPageVideos), so the whole
                    // section is removed and the list cleared.
                    if (pagedVideos.size() == 0) {
                        //没元素，直接移除
                        HomeListAdapter.this.remove(item);
                        recommendVideos.clear();
                    }
                }

                @Override
                public void onError(Throwable th) {
                    RequestLogger.logException(this, th);
                }

                @Override
                public void onNotFound(String message) {
                    RequestLogger.logInfo(this, message);
                }
            });
        }
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childRecyclerView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            childRecyclerView.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * Advances to the next page of six and shows it; if paging yields nothing the section is
     * removed first, and the adapter is then given the empty list.
     */
    private void onMoreClick(HomeItemSection item, VideoAdapter childAdapter, View view) {
        pagedVideos = nextPageVideos();
        if (pagedVideos.size() == 0) {
            //没元素，直接移除
            remove(item);
            recommendVideos.clear();
        }
        childAdapter.setList(pagedVideos);
    }

    /**
     * Builds an endless horizontal strip in which every position binds the same two rows of
     * covers. The strip starts at the middle position so it can be scrolled either way. The scroll
     * listener and touch listener keep isUserScrolling in step with the strip so the auto-scroll
     * timer only glides while nobody is touching.
     */
    public final void bindThirtyImages(BaseViewHolder helper, HomeItemSection section) {

        helper.findView(R.id.collectionVideoLayout).setVisibility(View.GONE);
        helper.findView(R.id.moreLyt).setVisibility(View.GONE);
        RecyclerView childRecyclerView = ((RecyclerView) helper.getView(R.id.newsRecycler));

        childRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childRecyclerView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            childRecyclerView.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }

        // Practically endless item count so the two image rows can scroll in a loop
        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindTwoRows(HomeListAdapter.this, holder, section);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ThirtyImageHolder(View.inflate(getAdapterContext(HomeListAdapter.this), R.layout.item_thirty_img, null));
            }

            @Override
            public int getItemCount() {
                // About one tenth of Integer.MAX_VALUE; 107374182 below is exactly half of it, so
                // the strip begins with over a hundred million identical pages on each side.
                return 214748364;
            }

            public class ThirtyImageHolder extends RecyclerView.ViewHolder {
                public ThirtyImageHolder(@NonNull View itemView) {
                    super(itemView);
                }
            }
        };
        // A glide started by smoothScrollBy also enters the settling state, so the flag stays true
        // for the whole 100-second glide and later timer ticks skip until the strip is idle again.
        childRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // idle空闲状态
                        setScrolling(HomeListAdapter.this, false);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // The RecyclerView is currently being dragged by outside input such as user touch input.
                        // 用户正在拖动过程
                        setScrolling(HomeListAdapter.this, true);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // The RecyclerView will be smoothly scrolled to a final position that was already chosen.
                        // A smooth scroll is in progress.// 自动运行的状态
                        setScrolling(HomeListAdapter.this, true);
                        break;
                    default:

                }
            }
        });

        childRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                Logger2.log("addOnItemTouchListener--- " + e.getAction());

                // A finger going down stops any running glide at once. stopScroll returns the
                // strip to idle, which clears the flag until the drag begins. Returning false lets
                // the touch continue to the cover images for clicks.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    childRecyclerView.stopNestedScroll();
                    childRecyclerView.stopScroll();
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // The timer's first tick is posted to the main thread, so it runs only after this bind
        // finishes, by which time the adapter is set and the strip is positioned at the middle.
        startAutoScroll(helper, childRecyclerView);
        childRecyclerView.setAdapter(adapter);
        // 107374182 is half of the item count, so the start position sits in the middle of the
        // strip.
        childRecyclerView.scrollToPosition(107374182);


    }

    /**
     * Shows a horizontally paged row of popular actors. The pager asks its parents not to
     * intercept its touches so sideways swipes reach it. The request for up to 15 actors runs only
     * while no response is cached; any outcome with fewer than 15 actors removes the section.
     */
    public final void bindStarSection(BaseViewHolder helper, HomeItemSection item) {
        HomeCollectionsStarBinding rootLayoutBinding = DataBindingUtil.bind(helper.getView(R.id.item_star_top));
        rootLayoutBinding.pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        rootLayoutBinding.container.setLayoutDirection(LocaleUtil.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        // The layout reads this adapter as its view model, so click handlers in the layout, such
        // as openStarShow, resolve against it.
        rootLayoutBinding.setViewModel(this);
        rootLayoutBinding.moreLayout.setOnClickListener(this::openStarSearch);
        if (HomeListAdapter.this.actor == null) {
            ApiClient.getInstance().getSimple("/api/v4/video/actor/filter?limit=15&sort=hot&page=1", new StringCallback() {
                @Override
                public void onError(int i, String str) {
                    HomeListAdapter.this.remove(item);
                }

                @Override
                public void onStart() {
                    RequestLogger.logStart(this);
                }

                @Override
                public void onSuccess(String response) {
                    HomeListAdapter.this.actor = JsonUtil.parseObject(response, ActorBean.class);
                    // The request asks for exactly 15 actors, so the row only shows when a full
                    // set comes back; fewer, including none, removes the section.
                    if (HomeListAdapter.this.actor.data.size() < 15) {
                        HomeListAdapter.this.remove(item);
                    } else {
                        rootLayoutBinding.setItems(actor.data);
                        // The scroll to x = 20000 px runs 500 ms after the items are set, giving
                        // the pager time to lay out the new items first.
                        rootLayoutBinding.pager.postDelayed(() -> scrollToStart(rootLayoutBinding), 500);
                    }
                }

                @Override
                public void onError(Throwable th) {
                    RequestLogger.logException(this, th);
                }

                @Override
                public void onNotFound(String message) {
                    RequestLogger.logInfo(this, message);
                }
            });
        } else if (HomeListAdapter.this.actor.data.size() >= 15) {
            rootLayoutBinding.setItems(actor.data);
            rootLayoutBinding.pager.postDelayed(() -> scrollActorToStart(rootLayoutBinding), 500);
        } else {
            HomeListAdapter.this.remove(item);
        }
    }

    /**
     * Scrolls the actor pager to an x offset of 10000 * 2 = 20000 px; scrollActorToStart below
     * performs the same scroll.
     */
    public static void scrollToStart(HomeCollectionsStarBinding binding) {
        binding.pager.scrollTo(10000 * 2, 0);
    }

    public static void scrollActorToStart(HomeCollectionsStarBinding binding) {
        binding.pager.scrollTo(10000 * 2, 0);
    }


    /**
     * Shows or hides the more arrow and text together; callers often run this after
     * filterNewVideos, so its value replaces the visibility that method chose.
     */
    public final void setMoreVisible(boolean show, BaseViewHolder helper) {
        if (show) {
            helper.getView(R.id.arrowIv).setVisibility(View.VISIBLE);
            helper.getView(R.id.moreTv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.arrowIv).setVisibility(View.GONE);
            helper.getView(R.id.moreTv).setVisibility(View.GONE);
        }
    }

    /**
     * Appends one non-header row of type 999, whose layout is the no-more-data text; the plain
     * Object is only a placeholder, since convert binds nothing for that type.
     */
    public void showEmptyState() {
        List<HomeItemSection> list = new ArrayList<>();
        list.add(new HomeItemSection(false, 999, new Object()));
        addData(list);
    }

    /**
     * Cancels the auto-scroll timer of a strip leaving the screen and clears the tag, so
     * startAutoScroll on the next bind starts from an empty tag.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        Timer object = (Timer) holder.itemView.getTag(R.id.timer_object);
        if (object != null) {
            object.cancel();
            holder.itemView.setTag(R.id.timer_object, null);
        }

        super.onViewRecycled(holder);
    }

    /**
     * Moves the cursor forward and returns that page of six. With 100 items, the list is trimmed
     * to 16 * 6 = 96. The first call returns items 0 to 5. The sixteenth call returns items 90 to
     * 95 and resets the cursor, so the next call returns page 1 again. With fewer than 6 items the
     * list is trimmed to empty, from becomes -6, and subList throws; the catch then returns an
     * empty list, which callers treat as a signal to remove the section.
     */
    public final List<VideoBean> nextPageVideos() {
        try {
            pageIndex++;
            System.out.println("recommend_page-- " + pageIndex);
            int columnCount = 6;
            int pageSize = (int) columnCount;
            int currentPageNumber = pageIndex;
            int totalFullMultiples = recommendVideos.size() / pageSize;
            // Resets the cursor once the last full page is reached, so the page for this call is
            // still taken from currentPageNumber while the following call starts over at page 1.
            if (pageIndex >= (totalFullMultiples)) {
                pageIndex = 0;
            }
            // Drops any partial last page; 100 items become 96.
            recommendVideos = recommendVideos.subList(0, totalFullMultiples * (int) columnCount);

            int itemSize = recommendVideos.size();
            int from = 0;
            int to = 0;
            boolean hasScrollToRight = currentPageNumber > 0;
            if (hasScrollToRight) {
                if (currentPageNumber > totalFullMultiples) {
                    from = (totalFullMultiples - 1) * (int) columnCount;
                } else {
                    from = (int) (pageSize * (currentPageNumber - 1));
                }
            }
            if (currentPageNumber <= 0) {
                to = (int) columnCount > itemSize ? itemSize : (int) columnCount;
            } else {
                to = (int) (pageSize * currentPageNumber) > itemSize ? itemSize : (int) (pageSize * currentPageNumber);
            }
            // currentPageNumber is always at least 1 at this point, so from is 6 * (page - 1) and
            // to is capped by the trimmed size.
            List<VideoBean> videos = recommendVideos.subList(from, to);
            return videos;
        } catch (Exception e) {
        }

        return new ArrayList<>();
    }

    public static Context getAdapterContext(HomeListAdapter h) {
        return h.getContext();
    }

    public static void bindTwoRows(HomeListAdapter h, RecyclerView.ViewHolder holder, HomeItemSection section) {
        h.fillTwoRows(holder, section);
    }

    /**
     * Opens the detail screen chosen by the bean's video_type and passes the bean's id as a String
     * extra named "id"; onVideoItemClick below does the same.
     */
    private void onListVideoClick(List<VideoBean> items, int position, View view) {
        VideoBean videoBean = items.get(position);
        Logger2.log("setOnClickListener------ " + videoBean.title);
        Intent intent = new Intent(getContext(), VideoActivityResolver.getActivityClass(videoBean.video_type));
        intent.putExtra("id", String.valueOf(videoBean.id));
        getContext().startActivity(intent);

    }

    private void onVideoItemClick(List<VideoBean> items, int position, View view) {
        VideoBean videoBean = items.get(position);
        Logger2.log("setOnClickListener------ " + videoBean.title);
        Intent intent = new Intent(getContext(), VideoActivityResolver.getActivityClass(videoBean.video_type));
        intent.putExtra("id", String.valueOf(videoBean.id));
        getContext().startActivity(intent);

    }

    /**
     * Registers the shared click handler on a child adapter and returns the same adapter, so
     * binding code can set it on a RecyclerView in one step.
     */
    public final SelectableVideoAdapter withItemClick(SelectableVideoAdapter childAdapter) {
        childAdapter.setOnItemClickListener((adapter1, view, position) -> onVideoCollectionClick(adapter1, view, position));
        return childAdapter;
    }

    /**
     * Reads the tapped bean from the adapter's current data. The id passed on is video_id when it
     * is non-zero, otherwise id; for example, video_id 0 with id 42 sends "42".
     */
    private void onVideoCollectionClick(BaseQuickAdapter adapter1, View view, int position) {

        VideoBean videoBean = (VideoBean) adapter1.getData().get(position);
        Intent intent = new Intent(getContext(), VideoActivityResolver.getActivityClass(videoBean.video_type));
        intent.putExtra("id", String.valueOf(videoBean.video_id != 0 ? videoBean.video_id : videoBean.id));
        getContext().startActivity(intent);
    }


    public static void selectCardAt(HomeListAdapter h, int pos, RecyclerView recyclerView, ViewPager2 viewPager2, boolean scroll) {
        h.highlightCard(pos, recyclerView, viewPager2, scroll);
    }

    private void openStarSearch(View view) {
        getContext().startActivity(new Intent(getContext(), StarSearchActivity.class));
    }

    private void openTvboxIntro(View view){
        getContext().startActivity(new Intent(getContext(), TvboxIntroduceActivity.class));

    }
    /**
     * Unlike the video screens, which receive "id" as a String, the actor screen receives it as an
     * int extra, so the reader there must use the int getter.
     */
    public void openStarShow(int actorId) {
        Intent intent2 = new Intent(getContext(), StarShowActivity.class);
        intent2.putExtra("id", actorId);
        getContext().startActivity(intent2);
    }

    /**
     * Runs one Timer per row view, kept in the itemView tag under timer_object. A rebind cancels
     * the previous timer, onViewRecycled can stop it, and it stops itself once its activity is
     * destroyed. Every 1000 ms, if isUserScrolling is false, it starts a linear glide of 3000 dp
     * over 100 s. On a screen with density 3 that is 9000 px, about 90 px per second.
     */
    public final void startAutoScroll(BaseViewHolder holder, RecyclerView childRecyclerView) {
        Timer tag = (Timer) holder.itemView.getTag(R.id.timer_object);
        Logger2.log("SSSSS----  timer: " + tag);
        if (tag != null) {
            tag.cancel();
        }
        Timer timer = new Timer();
        Logger2.log("SSSSS----  end");
        Math.random();
        // Ticks immediately and then once per second on the Timer's own background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The strip's screen is gone: the timer ends with it.
                Context context = childRecyclerView.getContext();
                // The activity check runs on the timer thread and cancels from inside the task, so
                // no further ticks are posted once the screen is destroyed.
                if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                    timer.cancel();
                    return;
                }
                // Views may only be touched on the main thread, so each tick posts its work there
                // instead of scrolling directly.
                childRecyclerView.post(() -> {
                    // Each new smoothScrollBy would replace a glide still in progress; because a
                    // running glide keeps the flag true through the settling state, ticks during a
                    // glide do nothing.
                    if (!isUserScrolling) {
                        int width = DensityUtil.dip2px(3000);
                        childRecyclerView.smoothScrollBy(width, 0, new LinearInterpolator(), 100 * 1000);

                    }
                });

            }
        }, 0, 1000);
        // The tag lets the next bind of this view and onViewRecycled find and cancel this timer.
        holder. itemView.setTag(R.id.timer_object, timer);

    }

    public static boolean isScrolling(HomeListAdapter homeListAdapter) {
        return homeListAdapter.isUserScrolling;
    }

    /**
     * Writes the shared flag and returns the value written.
     */
    public static boolean setScrolling(HomeListAdapter homeListAdapter, boolean b) {
        return homeListAdapter.isUserScrolling = b;
    }

    /**
     * Returns the videos of body.videos that are not already in items, using equals. A null items
     * counts as empty, and a null body.videos returns an empty list without touching visibility.
     * The more controls are shown only when at least 7 videos remain and body.id is non-zero; for
     * example, 10 videos minus the first 4 leaves 6, so they are hidden.
     */
    public final List<VideoBean> filterNewVideos(BaseViewHolder helper, List<VideoBean> items, HomeBean.Body body) {
        List<VideoBean> newVideos = new ArrayList<>();
        List<VideoBean> videos = body.videos;
        try {
            if (videos == null) return new ArrayList<>();
            if (items == null) items = new ArrayList<>();
            for (VideoBean videoDto : videos) {
                if (!items.contains(videoDto)) {
                    newVideos.add(videoDto);
                }
            }
            if (newVideos.size() < 7||body.id==0) {
                helper.getView(R.id.arrowIv).setVisibility(View.GONE);
                helper.getView(R.id.moreTv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.arrowIv).setVisibility(View.VISIBLE);
                helper.getView(R.id.moreTv).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newVideos;
    }

    /**
     * Fills the looping video pager and the row of small cards beneath it. The list is padded to
     * [last, v0 … vn-1, first], so 3 videos A, B, C become C, A, B, C, A, with real pages at
     * positions 1 to 3. Landing on either padded end jumps without animation to the matching real
     * page. Card index = page position − 1. A null or empty list returns early and leaves the
     * pager layout's visibility unchanged.
     */
    public final void bindVideoPager(List<VideoBean> videos, BaseViewHolder helper) {
        ViewPager2 viewPager2 = (ViewPager2) helper.getView(R.id.collectionViewPager);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        if (videos == null || videos.size() == 0) {
            return;
        } else {
            View videoOwnLayout = helper.getView(R.id.collectionVideoLayout);
            videoOwnLayout.setVisibility(View.VISIBLE);
            // Padding is applied to this copy, so the caller's list and the card row keep only the
            // real videos.
            List<VideoBean> items = new ArrayList<>(videos);
            CollectionVideoAdapter collectionVideoAdapter = new CollectionVideoAdapter(items);
            VideoBean videoBean = items.get(0);

            // Copies of the last and first video at both ends let the pager loop around
            VideoBean last = items.get( items.size()-1);
            items.add(0, last);
            items.add(videoBean);



            viewPager2.setAdapter(collectionVideoAdapter);
            Logger2.log("OP--------------------" + viewPager2);
            collectionVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

                    VideoBean videoBean = (VideoBean) collectionVideoAdapter.getData().get(position);
                    Logger2.log("baseViewHolder---- " + videoBean.id);
                    Intent intent = new Intent(getSearchContext(HomeListAdapter.this), VideoActivityResolver.getActivityClass(videoBean.video_type));
                    intent.putExtra("id", "" + videoBean.id);
                    getPlayerContext(HomeListAdapter.this).startActivity(intent);


                }
            });

            // ViewPager2's first child is its internal RecyclerView. Asking the parent not to
            // intercept on every touch keeps the outer feed from taking sideways swipes meant for
            // the pager.
            RecyclerView childRecyclerView = ((RecyclerView) viewPager2.getChildAt(0));
            childRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);

                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });

            viewPager2.setOffscreenPageLimit(10);
            // The previous callback, stored in the tag by an earlier bind of this view, is
            // unregistered first; otherwise callbacks would build up and each page change would
            // run once per bind.
            ViewPager2.OnPageChangeCallback tag = (ViewPager2.OnPageChangeCallback) viewPager2.getTag(R.id.view_pager_callback);
            if (tag != null) {

                viewPager2.unregisterOnPageChangeCallback(tag);

            }
            ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
                public int selectedPosition = 0;

                @Override
                public void onPageSelected(int position) {
                    try {
                        Logger2.log("onPageSelected: " +   position );
                        selectedPosition = position;
                        Logger2.log("registerOnPageChangeCallback---- " + position + "   " + this);
                        // Padded end pages are skipped here; the card row is updated only for real
                        // pages, and without moving the pager, since the pager is already on that
                        // page.
                        if (position != 0 && position != viewPager2.getAdapter().getItemCount() - 1) {
                            selectCardAt(HomeListAdapter.this,position - 1, recyclerView, viewPager2, false);
                        }
                        // Inline playback only happens when the pager's untagged view tag holds
                        // Boolean true and the page's view is already laid out; otherwise the page
                        // just shows its cover.
                        Boolean isListVideo = (Boolean) viewPager2.getTag();

                        String url = items.get(position).play_url;
                        if (!TextUtils.isEmpty(url)) {
                            if (position != 0 && position != viewPager2.getAdapter().getItemCount() - 1) {
                                if (isListVideo != null && isListVideo) {

                                    RecyclerView recyclerView = ((RecyclerView) viewPager2.getChildAt(0));
                                    Logger2.log("registerOnPageChangeCallback---- " + recyclerView + "   " );

                                    if (recyclerView != null) {
                                        View child = recyclerView.getLayoutManager().findViewByPosition(position);
                                        if (child != null) {

                                            FrameLayout videoLayout = child.findViewById(R.id.videoLayout);
                                            videoLayout.setVisibility(View.VISIBLE);
                                            AliCollectionPlayerView player = MainTabsFragment.getPlayerView();
                                            // A view can have only one parent, so the shared
                                            // player view is detached from wherever it was before
                                            // it is added to this page.
                                            if (player.playerView.getParent() != null) {
                                                ((ViewGroup) player.playerView.getParent()).removeView(player.playerView);
                                            }
                                            videoLayout.addView(player.playerView);
                                            player.play(items.get(position).play_url);
                                            ImageView voiceView = child.findViewById(R.id.voiceView);
                                            voiceView.setVisibility(View.VISIBLE);
                                            voiceView.setImageResource(player.getMute() ? R.mipmap.audio_off : R.mipmap.audio_on);
                                        }
                                    }
                                }
                            }
                        }
                        // The 50 ms delay lets the swipe onto the padded copy finish. The jump
                        // then lands without animation on the real page with the same video, at
                        // count − 2 for the leading copy and at 1 for the trailing one.
                        if (position == 0) {
                            Handler handler = new Handler(Looper.myLooper());
                            handler.postDelayed(() -> scrollToLast(viewPager2), 50);
                        }
                        if (position == viewPager2.getAdapter().getItemCount() - 1) {
                            Handler handler = new Handler(Looper.myLooper());
                            handler.postDelayed(() -> scrollToFirst(viewPager2), 50);
                        }
                    } catch (Exception exception) {
                        // Any failure while switching pages stops the shared player, so it does
                        // not keep playing a video that no longer matches the page.
                        exception.printStackTrace();
                        try {
                            MainTabsFragment.getPlayerView().stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                public static void scrollToLast(ViewPager2 viewPager2) {
                    // With 3 videos the padded count is 5, so this jumps to position 3, the real
                    // copy of the last video.
                    viewPager2.setCurrentItem(viewPager2.getAdapter().getItemCount() - 2, false);
                }

                public static void scrollToFirst(ViewPager2 viewPager2) {
                    viewPager2.setCurrentItem(1, false);
                }
            };
            viewPager2.registerOnPageChangeCallback(callback);

            viewPager2.setTag(R.id.view_pager_callback, callback);

            // Starts on position 1, the first real video; this also selects the first card through
            // the callback just registered.
            viewPager2.setCurrentItem(1, false);

            // The card row is reversed in left-to-right locales and not reversed in right-to-left
            // ones, and it shows the unpadded list, so card i matches pager page i + 1.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, !LocaleUtil.isRtl()));
            recyclerView.setAdapter(createCardAdapter(recyclerView, viewPager2, videos));

        }
    }

    public static Context getPlayerContext(HomeListAdapter h) {
        return h.getContext();
    }

    public static Context getSearchContext(HomeListAdapter h) {
        return h.getContext();
    }


    /**
     * Builds the small thumbnail row under the pager. The position is read when a card is bound,
     * and that value is what its click handler uses. Every card except position 0 is dimmed and
     * loses its border when bound, so the first card starts out highlighted.
     */
    public final RecyclerView.Adapter createCardAdapter(RecyclerView recyclerView, ViewPager2 viewPager2, List<VideoBean> items) {
        return new BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_home_collection_select_video, items) {


            @Override
            public void convert(@NonNull BaseViewHolder helper, VideoBean videoBean) {
                int pos = helper.getAdapterPosition();
                ImageView imageView = (ImageView) helper.getView(R.id.imageView);
                ImageLoader.loadUrl(imageView, videoBean.cover);
                helper.itemView.setOnClickListener(view -> onCardClick(pos, recyclerView, viewPager2, view));
                QMUIFrameLayout item = (QMUIFrameLayout) helper.getView(R.id.qmuiLayout);
                if (pos != 0) {
                    item.setAlpha(0.5f);
                    item.setBorderWidth(0);

                }
            }

            private void onCardClick(int position, RecyclerView recyclerView, ViewPager2 viewPager2, View view) {
                Logger2.log("setOnItemChildClick t ------- ");
                highlightCard(position, recyclerView, viewPager2, true);

            }
        };
    }

    /**
     * Both modes brighten the card whose child index equals position and dim all other attached
     * cards; only toCarouselIndex also moves the pager. The position compared is the child's index
     * among the views currently attached to the card row.
     */
    public final void highlightCard(int position, RecyclerView recyclerView, ViewPager2 viewPager2, boolean toCarouselIndex) {
        if (toCarouselIndex) {
            int childCount = recyclerView.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = recyclerView.getChildAt(index);
                QMUIFrameLayout qmuiFrameLayout = (QMUIFrameLayout) child.findViewById(R.id.qmuiLayout);
                if (index == position) {
                    qmuiFrameLayout.setAlpha(1f);
                    qmuiFrameLayout.setBorderWidth(DensityUtil.dip2px(1));

                } else {
                    qmuiFrameLayout.setAlpha(0.5f);
                    qmuiFrameLayout.setBorderWidth(0);
                }
            }
            // Adds 1 to skip the leading padded copy. This smooth move fires onPageSelected, which
            // calls back here with toCarouselIndex false, so the highlight is applied again
            // without moving the pager a second time.
            viewPager2.setCurrentItem(position + 1);
        } else {
            Logger2.log("selectSmallCard--- " + position);

            int childCount = recyclerView.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = recyclerView.getChildAt(index);
                QMUIFrameLayout qmuiFrameLayout = (QMUIFrameLayout) child.findViewById(R.id.qmuiLayout);
                if (index == position) {
                    qmuiFrameLayout.setAlpha(1f);
                    qmuiFrameLayout.setBorderWidth(DensityUtil.dip2px(1));

                } else {
                    qmuiFrameLayout.setAlpha(0.5f);
                    qmuiFrameLayout.setBorderWidth(0);
                }
            }
        }
    }
    /**
     * Chooses the bind method by ui type. Types 104, 101 and 105 first bind the shared header with
     * different more-button modes and then adjust the body. Type 999 and any unmatched type get no
     * binding beyond their layout.
     */
    @Override
    public void convert(BaseViewHolder helper, HomeItemSection asLeftItem) {
        Logger2.log("HomeListAdapter --- convert  asd: " + asLeftItem + "       " + helper.getAdapterPosition());

        if (asLeftItem.getUiType() == 102) {
            bindThirtyImages(helper, asLeftItem);
        } else if (asLeftItem.getUiType() == 103) {
            bindHorizontalList(helper, asLeftItem);
        } else if (asLeftItem.getUiType() == -100) {
            bindVideoCard(helper, asLeftItem);
        } else if (asLeftItem.getUiType() == 104) {
            bindHeader(helper, asLeftItem, 0);
            bindNewsRecycler(helper, asLeftItem);
        } else if (asLeftItem.getUiType() == 101) {
            bindHeader(helper, asLeftItem, 1);
            bindCollectionRow(helper, asLeftItem);

        } else if (asLeftItem.getUiType() == 105) {
            bindHeader(helper, asLeftItem, 0);
            bindPlainSection(helper, asLeftItem);

        } else if (asLeftItem.getUiType() == 106) {
            bindRecommendGrid(helper, asLeftItem);
        } else if (asLeftItem.getUiType() == 107) {
            // Failures while binding the star section are printed and the row keeps whatever state
            // it had, so one bad response does not stop the whole list from binding.
            try {
                bindStarSection(helper, asLeftItem);
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else if (asLeftItem.getUiType() == 108) {
            bindBuyTvboxCard(helper, asLeftItem);
        } else if (asLeftItem.getUiType() == 109) {
            bindNewWayTop(helper, asLeftItem);
        }
    }

    /**
     * Handles only header rows whose ui type is 100. bindHeader with mode 2 leaves the more
     * controls for the layout method chosen by cover_show_type to set. An unknown cover_show_type
     * shows just the header. Any exception, such as subList on a body with too few videos, is
     * printed and the remaining steps are skipped.
     */
    @Override
    public void convertHeader(@Nullable BaseViewHolder helper, HomeItemSection asItem) {

        try {
            Logger2.log("HomeListAdapter --- convertHeader  pri: " + asItem +"       " +helper.getAdapterPosition());
            if (asItem.isHeader() && 100 == asItem.getUiType()) {
                bindHeader(helper, asItem, 2);
                HomeBean.Body body = (HomeBean.Body) asItem.getObject();
                RecyclerView recyclerView = ((RecyclerView) helper.getView(R.id.newsRecycler));
                switch (body.cover_show_type) {
                    case 1001:
                        bindPagerFourVideos(helper, body, recyclerView);
                        break;
                    case 51:
                        bindPagerThreeVideos(helper, body, recyclerView);
                        break;
                    case 52:
                        bindScrollList(helper, body, recyclerView);
                        break;
                    case 53:
                        bindHiddenList(helper, body, recyclerView);
                        break;
                    case 54:
                        bindPagerTwoVideos(helper, body, recyclerView);
                        break;
                    case 55:
                        bindPagerThreeNoMore(helper, body, recyclerView);
                        break;
                    case 56:
                        bindPagerFourNoMore(helper, body, recyclerView);
                        break;
                    case 57:
                        bindSpecialGrid(helper, body, recyclerView);
                        break;
                    case 58:
                        bindCoverGrid(helper, body, recyclerView);
                        break;
                    case 59:
                        bindHiddenRow(helper, body, recyclerView);
                        break;
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs at least 4 videos, otherwise subList throws and convertHeader catches it. The pager
     * shows the first four videos, and the more controls are forced visible after filterNewVideos
     * has set them.
     */
    public final void bindPagerFourVideos(BaseViewHolder helper, HomeBean.Body body, RecyclerView moreRecyclerView) {
        List<VideoBean> videos1 = new ArrayList<>(body.videos.subList(0, 4));
        filterNewVideos(helper, videos1, body);
        bindVideoPager(videos1, helper);
        moreRecyclerView.setVisibility(View.GONE);
        setMoreVisible(true, helper);
    }

    /**
     * Same as the four-video layout but with the first 3 videos, so it needs at least 3.
     */
    public final void bindPagerThreeVideos(BaseViewHolder helper, HomeBean.Body body, RecyclerView moreRecyclerView) {
        List<VideoBean> videos1 = new ArrayList<>(body.videos.subList(0, 3));
        filterNewVideos(helper, videos1, body);
        bindVideoPager(videos1, helper);
        moreRecyclerView.setVisibility(View.GONE);
        setMoreVisible(true, helper);
    }

    /**
     * Shows the first 4 videos in the pager and the rest of body.videos in a reversed horizontal
     * list below. videos1 is a view of body.videos, so the pager is given a copy of it.
     */
    public final void bindScrollList(BaseViewHolder helper, HomeBean.Body body, RecyclerView moreRecyclerView) {
        moreRecyclerView.setVisibility(View.VISIBLE);
        List<VideoBean> videos1 = body.videos.subList(0, 4);
        List<VideoBean> items = filterNewVideos(helper, videos1, body);
        bindVideoPager(new ArrayList<>(videos1), helper);
        moreRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        VideoAdapter videoAdapter = new VideoAdapter(items, body.cover_show_type);
        SelectableVideoAdapter adapter = withItemClick(videoAdapter);
        moreRecyclerView.setAdapter(adapter);
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) moreRecyclerView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            moreRecyclerView.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
        setMoreVisible(true, helper);
    }

    /**
     * Sets the more controls through filterNewVideos, then hides both the pager and the list and
     * forces the more controls visible.
     */
    public final void bindHiddenList(BaseViewHolder helper, HomeBean.Body body, RecyclerView moreRecyclerView) {
        filterNewVideos(helper, null, body);
        helper.findView(R.id.collectionVideoLayout).setVisibility(View.GONE);
        moreRecyclerView.setVisibility(View.GONE);
        setMoreVisible(true, helper);
    }

    /**
     * Pager with the first 2 videos; the more controls end up hidden whatever filterNewVideos
     * decided.
     */
    public final void bindPagerTwoVideos(BaseViewHolder helper, HomeBean.Body body, RecyclerView moreRecyclerView) {
        List<VideoBean> videos1 = new ArrayList<>(body.videos.subList(0, 2));
        filterNewVideos(helper, videos1, body);
        bindVideoPager(videos1, helper);
        moreRecyclerView.setVisibility(View.GONE);
        setMoreVisible(false, helper);
    }

    /**
     * Pager with the first 3 videos, with the more controls forced hidden.
     */
    public final void bindPagerThreeNoMore(BaseViewHolder helper, HomeBean.Body body, RecyclerView moreRecyclerView) {
        List<VideoBean> videos1 = new ArrayList<>(body.videos.subList(0, 3));
        filterNewVideos(helper, videos1, body);
        bindVideoPager(videos1, helper);
        moreRecyclerView.setVisibility(View.GONE);
        setMoreVisible(false, helper);
    }

    /**
     * Pager with the first 4 videos, with the more controls forced hidden.
     */
    public final void bindPagerFourNoMore(BaseViewHolder helper, HomeBean.Body body, RecyclerView moreRecyclerView) {
        List<VideoBean> videos1 = new ArrayList<>(body.videos.subList(0, 4));
        filterNewVideos(helper, videos1, body);
        bindVideoPager(videos1, helper);
        moreRecyclerView.setVisibility(View.GONE);
        setMoreVisible(false, helper);
    }

    /**
     * Shows every video of body.videos in a two-column grid using the special item layout, with
     * the pager hidden and the more controls forced visible.
     */
    public final void bindSpecialGrid(BaseViewHolder helper, HomeBean.Body body, RecyclerView moreRecyclerView) {
        moreRecyclerView.setVisibility(View.VISIBLE);
        filterNewVideos(helper, null, body);
        helper.findView(R.id.collectionVideoLayout).setVisibility(View.GONE);
        moreRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        VideoAdapter specialAdapter = new VideoAdapter(R.layout.home_special_item, body.videos, body.cover_show_type);
        SelectableVideoAdapter adapter = withItemClick(specialAdapter);
        moreRecyclerView.setAdapter(adapter);
        setMoreVisible(true, helper);
    }

    public final void bindCoverGrid(BaseViewHolder helper, HomeBean.Body body, RecyclerView moreRecyclerView) {
        moreRecyclerView.setVisibility(View.VISIBLE);
        filterNewVideos(helper, null, body);
        helper.findView(R.id.collectionVideoLayout).setVisibility(View.GONE);
        // Only the section with id 9999999 whose video count is a multiple of 3 gets a
        // three-column grid, so every row is full; for example, 9 videos give 3 rows. Any other
        // case uses a reversed horizontal list.
        if (body.id == 9999999 && body.videos.size() % 3 == 0) {
            moreRecyclerView.setLayoutDirection(FeatureFlags.isZhRegion() ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);

            moreRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else {
            moreRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
            try {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) moreRecyclerView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                moreRecyclerView.setLayoutParams(layoutParams);
            } catch (Exception e) {
            }
        }
        VideoAdapter coverAdapter = new VideoAdapter(body.videos, body.cover_show_type);
        SelectableVideoAdapter adapter = withItemClick(coverAdapter);

        moreRecyclerView.setAdapter(adapter);
        setMoreVisible(false, helper);
    }

    public final void bindHiddenRow(BaseViewHolder helper, HomeBean.Body body, RecyclerView moreRecyclerView) {
        filterNewVideos(helper, null, body);
        helper.findView(R.id.collectionVideoLayout).setVisibility(View.GONE);
        moreRecyclerView.setVisibility(View.GONE);
        setMoreVisible(true, helper);
    }

    /**
     * Needs at least 30 items in body.items, otherwise get throws while binding: items 0 to 14
     * fill row one and 15 to 29 fill row two. Row one also repeats item 0 at its end and shows
     * only half of the cover in its first and last cells. Both rows come to 35 + 14 × 70 + 35 =
     * 1050 dp and 15 × 70 = 1050 dp, and row one is offset by half a cover.
     */
    public final void fillTwoRows(RecyclerView.ViewHolder holder, HomeItemSection item) {
        LinearLayout line1 = (LinearLayout) holder.itemView.findViewById(R.id.line_own);
        LinearLayout line2 = (LinearLayout) holder.itemView.findViewById(R.id.line_two);
        List<VideoBean> videos1 = ((HomeBean.Body) item.getObject()).items;
        List<VideoBean> line1videoBeans = new ArrayList<>();
        List<VideoBean> line2videoBeans = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            if (i < 15) {
                line1videoBeans.add(videos1.get(i));
            } else {
                line2videoBeans.add(videos1.get(i));
            }
        }
        // The repeated first cover closes row one: its left half opens the row and its right half
        // ends it, so in the endless strip the end of one page and the start of the next join into
        // one whole cover.
        line1videoBeans.add(line1videoBeans.get(0));
        // Binding rebuilds both rows from scratch, because every position of the endless strip
        // reuses holders that still hold the previous image views.
        line1.removeAllViews();
        line2.removeAllViews();
        for (int j = 0; j < line1videoBeans.size(); j++) {
            ImageView imageView1 = new ImageView(getContext());
            imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (j == 0 || j == line1videoBeans.size() - 1) {
                // First and last cover show only half of the image
                imageView1.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(35), DensityUtil.dip2px(96)));
                int finalJ = j;
                Glide.with(getContext()).asBitmap()
                        .load(line1videoBeans.get(j).cover)
                        .into(new CustomViewTarget<View, Bitmap>(imageView1) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap bitmap;
                                // Cell 0 keeps the left half of the bitmap and the last cell keeps
                                // the right half; a 300 px wide cover gives a 150 px crop for
                                // each.
                                if (finalJ == 0)
                                    bitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth() / 2, resource.getHeight());
                                else
                                    bitmap = Bitmap.createBitmap(resource, resource.getWidth() / 2, 0, resource.getWidth() / 2, resource.getHeight());
                                if (bitmap != null)
                                    imageView1.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            }

                            @Override
                            public void onResourceCleared(@Nullable Drawable placeholder) {
                            }
                        });
            } else {
                imageView1.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(70), DensityUtil.dip2px(96)));
                ImageLoader.loadUrl(imageView1, line1videoBeans.get(j).cover);
            }
            line1.addView(imageView1);
            int finalJ = j;
            // Row one's clicks go through onVideoItemClick and row two's through onListVideoClick;
            // both open the same detail screen for the tapped cover.
            imageView1.setOnClickListener(view -> onVideoItemClick(line1videoBeans, finalJ, view));
        }
        for (int j = 0; j < line2videoBeans.size(); j++) {
            ImageView imageView1 = new ImageView(getContext());
            imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView1.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(70), DensityUtil.dip2px(96)));
            ImageLoader.loadUrl(imageView1, line2videoBeans.get(j).cover);
            line2.addView(imageView1);
            int finalJ = j;
            imageView1.setOnClickListener(view -> onListVideoClick(line2videoBeans, finalJ, view));
        }
    }

}
