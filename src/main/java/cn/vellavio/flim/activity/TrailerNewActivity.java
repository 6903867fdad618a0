/*
 * Shows a vertically paged, full-screen trailer feed loaded from the local trailer table, with
 * watched trailers placed first and the list scrolled to the first entry after them. When a page
 * is selected, bindItem fills the shared overlay panel from that trailer and moves the one player
 * render view into the page's root_view before starting playback. When a page is released,
 * showItemAndPlay stops playback and records a watch. Taps on the list toggle play, and double
 * taps add likes that are batched before posting. The play and subscribe buttons are gated by
 * login, VIP and contract flags that are refreshed from the network on load and after returning
 * from login or subscribe flows.
 */
package cn.vellavio.flim.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.callback.TrailerNewViewTask;
import cn.vallatec.player.aliListPlayer.AliListPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.ClarityBean;
import cn.vellavio.flim.bean.TrailerVideoBean;
import cn.vellavio.flim.bean.UserBean;
import cn.vellavio.flim.view.viewpager.ViewPagerLayoutManager;
import cn.vellavio.flim.widget.like.LikeView;
import cn.vellavio.flim.widget.like.ShineButton;

import com.gyf.immersionbar.ImmersionBar;
import com.hedgehog.ratingbar.RatingBar;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.TrailerAdapter;
import app.analytics.AnalyticsReporter;
import app.config.AppConfig;
import app.contract.ContractManager;
import database.TrailerVideoListDao;
import app.gesture.SpeedGestureHandler;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.network2.StringCallback;
import pager.PageListener;
import cn.vellavio.flim.application.App;
import app.util.AnalyticsManager;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.OneClickLogin;
import app.util.TokenStore;
import app.util.VideoActivityResolver;

import com.github.florent37.viewanimator.ViewAnimator;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * One AliListPlayerView, its render view and one overlay panel serve every page, so all page
 * changes must go through bindItem to move them onto the selected item.
 */
public class TrailerNewActivity extends BaseActivity {

    public static final String TAG = "ViewPagerActivity";

    /**
     * Drives the repeating share-button animation loop started in onPageSelected.
     */
    public Handler handler = new Handler();
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.playerBoxLyt)
    public View playerBoxLyt;
    @ViewInject(R.id.aliPlayer)
    public AliListPlayerView aliPlayer;
    @ViewInject(R.id.trailerLyt)
    public View trailerLyt;
    @ViewInject(R.id.likeLyt)
    public LikeView likeLyt;
    @ViewInject(R.id.trailerTitle)
    public TextView trailerTitle;
    @ViewInject(R.id.trailerScore)
    public TextView trailerScore;
    @ViewInject(R.id.trailerStar)
    public RatingBar trailerStar;
    @ViewInject(R.id.trailerCover)
    public ImageView trailerCover;
    @ViewInject(R.id.trailerAllBtn)
    public View trailerAllBtn;
    @ViewInject(R.id.trailerAllTv)
    public TextView trailerAllTv;
    @ViewInject(R.id.trailerSubscribeBtn)
    public View trailerSubscribeBtn;
    @ViewInject(R.id.trailerSubscribeTv)
    public TextView trailerSubscribeTv;
    @ViewInject(R.id.trailerHasSubscribeBtn)
    public View trailerHasSubscribeBtn;
    @ViewInject(R.id.btnShare)
    public ImageView btnShare;
    public TrailerAdapter adapter;
    /**
     * The same list instance is handed to the adapter by setNewInstance, so clearing it and
     * reloading replaces the adapter's data in place.
     */
    public List<TrailerVideoBean> videoList = new ArrayList<TrailerVideoBean>();
    public HttpProxyCacheServer cacheServer;
    public RecyclerView recyclerView;
    public ViewPagerLayoutManager layoutManager;
    /**
     * Index of the page that is bound to the player; the pager listener ignores a selection equal
     * to it.
     */
    public int currentPosition = 0;
    /**
     * Set when playVideo sends a guest to login, so onResume knows to refresh subscription state
     * and user info once.
     */
    public boolean isLogin = false;
    /**
     * Set when playVideo starts a subscribe flow, and consumed by onResume the same way as
     * isLogin.
     */
    public boolean isSubcribing = false;
    public ImageView img_play;
    /**
     * Page index at which the activity finishes itself. The default 99999 also tells finish not to
     * set a result.
     */
    public int closeCount;
    public TrailerVideoBean currentBean;
    public ShineButton likeImage;
    public TextView likeText;
    /**
     * Double taps counted since the last posted like, capped at 99 by onDoubleTap2.
     */
    public int likeCount = 0;
    public Handler likeHandler = new Handler();
    /**
     * Mirrors the background flag last passed to the player, so hideThumbAndLoading can re-apply
     * it when a first frame arrives.
     */
    public boolean onBackground = false;
    /**
     * Debounced like post: each double tap reschedules this 500 ms later. Example: three double
     * taps 200 ms apart give a single postLike with count 3, 500 ms after the last tap, and the
     * count then resets to 0.
     */
    public Runnable likeRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.log("clickLiked  =======" + likeCount);
            adapter.postLike(likeText, currentBean, likeCount);
            likeCount = 0;
        }
    };
    /**
     * Starts from the static savedPosition, which keeps the last selected page across instances in
     * the same process. The idle-scroll handler compares against it to decide whether to animate
     * the panel back in.
     */
    public int lastPosition = savedPosition;
    public static int savedPosition;
    /**
     * Calls animateShareButton, which re-posts this same runnable, so it loops until
     * onPageSelected or onDestroy removes it.
     */
    public Runnable hideShareRunnable;
    /**
     * Trailer whose playback was deferred into a subscribe flow; refreshUserInfo opens it once the
     * profile reports VIP.
     */
    public TrailerVideoBean pendingBean;
    /**
     * Set by hideThumbAndLoading and cleared by showItemAndPlay. Single taps are ignored while it
     * is false.
     */
    public boolean firstFrameShown = false;
    public Handler preloadHandler = new Handler();
    /**
     * Pending retry of bindItem for a trailer whose playList was still null; it is cancelled on
     * every new bind.
     */
    public Runnable pendingLoadRunnable;
    public boolean isResumed = false;

    @Override
    public void loadData() {
        // Both network calls are asynchronous and return at once for guests. The video list comes
        // synchronously from the local database.
        checkSubscribeState(null);
        refreshUserInfo();
        if (videoList == null) videoList = new ArrayList();
        loadVideoList();
        hideStateLayout();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        // Pull-to-refresh is switched off, so the listener registered below only runs if refresh
        // is enabled again.
        refreshLayout.setEnableRefresh(false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Without a "closeCount" extra, 99999 is used, which no page index in practice reaches.
        closeCount = getIntent().getIntExtra("closeCount", 99999);
        recyclerView = findViewById(R.id.recycler);
        setupPager();
        cacheServer = App.getCacheManager();
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            onRefresh(refreshLayout);
        });
        // In right-to-left locales the panel is mirrored and the icons rotated, but the star bar
        // is forced back to left-to-right.
        if (LocaleUtil.isRtl()) {
            playerBoxLyt.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            findViewById(R.id.playIvIcon).setRotation(180);
            findViewById(R.id.trailerBackIv).setRotation(90);
            trailerStar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        recyclerView.setOnTouchListener(new SpeedGestureHandler(TrailerNewActivity.this, new SpeedGestureHandler.TapListener() {
            @Override
            public void onSingleTap() {
                // Taps before the first frame are dropped, so the play icon can't get out of step
                // with a player that hasn't rendered yet.
                if (aliPlayer == null || !firstFrameShown) return;
                // The icon shows the state after the toggle: it appears when playback is about to
                // pause and is hidden when playback is about to resume.
                if (aliPlayer.isPlaying()) {
                    ViewAnimator.animate(img_play).scale(1.0f).alpha(1.0f).duration(280L).start();
                } else {
                    ViewAnimator.animate(img_play).scale(0.0f).alpha(0.0f).duration(280L).start();
                }
                aliPlayer.togglePlay();
            }

            @Override
            public void onDoubleTap2() {
                // Guests get the one-click login flow instead of a like.
                if (TokenStore.getToken().isEmpty()) {
                    OneClickLogin.startOneClickLogin(BaseActivity.currentActivity, false);
                    return;
                }
                if (currentBean != null) {
                    // The heart animation plays only for a trailer not yet liked, but repeated
                    // taps still count up and update the text.
                    if (currentBean.isLiked == null || !currentBean.isLiked) {
                        likeImage.setChecked(true,true);
                    }
                    if (likeCount < 99) {
                        likeCount++;
                        adapter.applyLike(currentBean, likeText);
                    }
                    // Removing before re-posting keeps at most one pending like post, which gives
                    // the 500 ms debounce.
                    likeHandler.removeCallbacks(likeRunnable);
                    likeHandler.postDelayed(likeRunnable, 500);
                    Logger2.log("clickLiked  ++++++" + likeCount);
                }
            }

            // No anchor view is passed to the handler, so it never reports a tap inside one.
            @Override
            public void onTapInside() {
            }
        }, null));
    }

    private void animateShareButton() {
        // Slides the button across from -1600 to 1600 over 2500 ms, then queues the next run 3000
        // ms later, so it sweeps about every 3 seconds.
        ViewAnimator.animate(btnShare).scale(1.0f).translationX(-1600.0f, 1600.0f).duration(2500L).start();
        handler.postDelayed(hideShareRunnable, 3000);
    }

    // Repeats the share button animation while a playable trailer is selected
    public void onPageSelected(int position) {
        // Cancels the previous page's loop first, so only one sweep loop runs at a time.
        if (hideShareRunnable != null) {
            handler.removeCallbacks(hideShareRunnable);
        }
        hideShareRunnable = null;
        // Only trailers with video_state 1 start the share loop.
        if (((TrailerVideoBean) adapter.getData().get(position)).video_state == 1) {
            btnShare.setVisibility(View.VISIBLE);
            hideShareRunnable = () -> animateShareButton();
            handler.post(hideShareRunnable);
        }
    }

    @Override
    public int getLayoutId() {
        // Runs its side effects before returning the layout: the enter animation is disabled and a
        // transparent status bar with light icons is set up.
        overridePendingTransition(0, 0);
        // Immersive status bar setup
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.transparent)
                .keyboardEnable(true)
                .init();
        return R.layout.activity_trailer;
    }

    public final void setupPager() {
        // Creates the vertical page layout manager and an adapter over videoList, then wires the
        // page and scroll listeners that drive binding.
        layoutManager = new ViewPagerLayoutManager(this, LinearLayoutManager.VERTICAL);
        adapter = new TrailerAdapter(videoList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        layoutManager.setPageListener(new PageListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                String TAG = "释放位置:" + position + " 下一页:" + isNext;
                // Child index of the outgoing view: moving forward releases child 0, and moving
                // back releases child 1. Playback stops only if the released page is the bound
                // one.
                int index = isNext ? 0 : 1;
                if (currentPosition == position) {
                    showItemAndPlay(index, position);
                }
            }

            @Override
            public void onInitComplete() {
                // After the first layout, page 0 is bound and its share loop started; bindItem
                // sets currentPosition to 0 before onPageSelected reads it.
                onPageReset();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                String TAG = "选中位置:" + position + "  是否是滑动到底部:" + isBottom;
                // Reaching the closeCount page ends the activity.
                if (closeCount == position) {
                    TrailerNewActivity.this.finish();
                }
                // At the bottom the list is reloaded from the database, which scrolls back to the
                // first entry after the watched ones.
                if (isBottom) {
                    videoList.clear();
                    loadVideoList();
                }
                if (currentPosition == position) return;
                currentPosition = position;
                bindItem(position);
                TrailerNewActivity.this.onPageSelected(position);
                // Stored statically so a later instance starts lastPosition from this page.
                savedPosition = position;
            }

            public void onPageReset() {
                bindItem(0);
                TrailerNewActivity.this.onPageSelected(currentPosition);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger2.log("onScrolled   -  " + newState);

                // State 0 is idle. When scrolling settles on a page other than the last one
                // animated, the panel fades and slides back in, and the like layer is shown again.
                if (newState == 0) {
                    if (lastPosition != currentPosition) {
                        lastPosition = currentPosition;
                        ViewAnimator.animate(trailerLyt).alpha(1.0f).duration(280L).start();
                        ViewAnimator.animate(trailerLyt).translationY(0.0f).duration(280L).start();
                    }
                    likeLyt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fades and shifts the panel in proportion to how far the bound page is scrolled
                // from the top. Example: if dip2px(60) is 180 px and top is -90, then c is 0.5,
                // alpha is 0.5 and translationY is 90. Past 180 px alpha is 0 and the last
                // translation is kept.
                View view = layoutManager.findViewByPosition(currentPosition);
                Logger2.log("onScrolled   " + dy);
                if (view != null) {
                    String currentTop = String.valueOf(view.getTop());
                    // Removing the minus sign from the text form gives the absolute distance from
                    // the top.
                    Integer currentDistanceFromTop = currentTop.contains("-") ? Integer.valueOf(currentTop.substring(1)) : Integer.valueOf(currentTop);
                    float a = Float.parseFloat(String.valueOf(currentDistanceFromTop));
                    float b = Float.parseFloat(String.valueOf(DensityUtil.dip2px(60.0f)));
                    float c = a / b;
                    trailerLyt.setAlpha(c <= 1.0f ? 1.0f - c : 0.0f);
                    if (currentDistanceFromTop <= DensityUtil.dip2px(60.0f))
                        trailerLyt.setTranslationY(currentDistanceFromTop);
                }
                // The like layer is hidden during any vertical motion and shown again when
                // scrolling goes idle.
                if (dy != 0) likeLyt.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        videoList.clear();
        loadVideoList();
    }

    public final void loadVideoList() {
        // Watched trailers come first, then the full ordered list. Scrolling to the count of
        // watched ones lands on the first entry after them.
        List<TrailerVideoBean> beanList1 = TrailerVideoListDao.queryWatched();
        List<TrailerVideoBean> data = TrailerVideoListDao.queryAllOrdered();
        // The pager is rebuilt only when data exists and no layout manager is present.
        if (data.size() > 0 && layoutManager == null) setupPager();
        refreshLayout.finishRefresh();
        videoList.addAll(beanList1);
        videoList.addAll(data);
        adapter.setNewInstance(videoList);
        adapter.notifyDataSetChanged();
        layoutManager.scrollToPosition(beanList1.size());

        // Binding waits 100 ms so the recycler has laid out the target page. Example: with 4
        // watched trailers it scrolls to 4 and then calls bindItem(4).
        new Handler().postDelayed(() -> bindLastItem(beanList1), 100);
    }

    private void bindLastItem(List<TrailerVideoBean> beanList) {

        bindItem(beanList.size());
    }

    public final void applyExitTransition() {
        // Picks the exit animation from the "y" extra as a fraction of screen height, defaulting
        // to half. Example: height 2000 and y 700 gives 0.35, so trailer4_out is used. Values
        // above 0.9 fall back to trailer5_out.
        int statusHeight = DensityUtil.getScreenHeight();
        int imageY = getIntent().getIntExtra("y", statusHeight / 2);
        if (imageY <= statusHeight * 0.3) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer3_out);
        } else if (imageY <= statusHeight * 0.4) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer4_out);
        } else if (imageY <= statusHeight * 0.5) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer5_out);
        } else if (imageY <= statusHeight * 0.6) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer6_out);
        } else if (imageY <= statusHeight * 0.7) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer7_out);
        } else if (imageY <= statusHeight * 0.8) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer8_out);
        } else if (imageY <= statusHeight * 0.9) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer9_out);
        } else {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer5_out);
        }
    }

    // 点击所有播放按钮
    private void playVideo(TrailerVideoBean bean, View view) {
        // Free trailers open the matching player screen directly, adding the episode only when
        // episode_id is positive.
        if (bean.is_free == 1) {
            Intent intent11 = new Intent(ReflectionUtils.getActivity(), VideoActivityResolver.getActivityClass(bean.video_type));
            intent11.putExtra("id", String.valueOf(bean.video_id));
            if (bean.episode_id > 0) {
                intent11.putExtra("episode_id", bean.episode_id);
            }
            startPage(intent11);
            return;
        }
        // Guests are sent to login, and isLogin makes onResume refresh state when they come back.
        if (TokenStore.getToken().isEmpty()) {
            AppConfig.isDownloading = true;
            OneClickLogin.startOneClickLogin(BaseActivity.currentActivity, false);
            isLogin = true;
            return;
        }
        // If the contract flag, the VIP flag or the paying flag is set, the player opens directly.
        if (AppConfig.isHelpShown || AppConfig.isVipShown || TrailerAdapter.isPaying) {
            Intent intent1 = new Intent(ReflectionUtils.getActivity(), VideoActivityResolver.getActivityClass(bean.video_type));
            intent1.putExtra("id", String.valueOf(bean.video_id));
            if (bean.episode_id > 0) {
                intent1.putExtra("episode_id", bean.episode_id);
            }
            startPage(intent1);
            return;
        }
        if (!TrailerAdapter.isPaying) {
            // Otherwise the trailer is remembered in pendingBean and a subscribe flow starts.
            // refreshUserInfo opens it if the user turns out to be VIP.
            isSubcribing = true;
            pendingBean = bean;
            adapter.toggleSubscribe(bean, 0);
        }
    }

    // 点击当前播放对应按钮时
    private void onBottomClicked(TrailerVideoBean bean, View view) {
        // A tap on the panel is forwarded to play-all for playable trailers, or to subscribe when
        // the adapter reports state 0. Otherwise nothing happens.
        if (bean.video_state == 1) {
            trailerAllBtn.callOnClick();
        } else if (adapter.getSubscribeState(bean.video_id, bean.video_type) == 0) {
            trailerSubscribeBtn.callOnClick();
        }
    }

    public final void refreshUserInfo() {
        // Guests have no profile to fetch. Both failure callbacks only hide the state layout.
        if (TokenStore.getToken().isEmpty()) {
            return;
        }
        ApiClient.getInstance().getUserProfile(new StringCallback() {
            @Override
            public void onError(Throwable ex) {
                hideStateLayout();
            }

            @Override
            public void onNotFound(String msg) {
                hideStateLayout();
            }

            @Override
            public void onSuccess(String strResult) {
                UserBean user = JsonUtil.parseObject(strResult, UserBean.class).data.user;
                String userPhone = user.mobile;
                if (userPhone != null) TokenStore.setPrefString("phone", userPhone);
                TokenStore.setPrefString("vip", String.valueOf(user.vip));

                // The VIP flag is copied into two global flags that playVideo checks.
                if (user.vip == 1) {
                    AppConfig.isVipShown = true;
                    TrailerAdapter.isPaying = true;
                } else {
                    AppConfig.isVipShown = false;
                    TrailerAdapter.isPaying = false;
                }
                // Completes a deferred play from playVideo once VIP is confirmed, and clears
                // pendingBean so it opens only once.
                if (pendingBean != null && user.vip == 1) {
                    Intent intent1 = new Intent(ReflectionUtils.getActivity(),
                            VideoActivityResolver.getActivityClass(pendingBean.video_type));
                    intent1.putExtra("id", String.valueOf(pendingBean.video_id));
                    if (pendingBean.episode_id > 0) intent1.putExtra(
                            "episode_id", pendingBean.episode_id);
                    startPage(intent1);
                    pendingBean = null;
                }
                hideStateLayout();
            }
        });
    }

    @Event(R.id.closeImage)
    private void onClick(View view) {
        if (view.getId() == R.id.closeImage) finish();
    }

    @Override
    public void finish() {
        // A result with code 99 and "trailerDestory" is set only when the caller passed a
        // closeCount extra other than 99999.
        if (closeCount != 99999) {
            Intent intent = new Intent();
            intent.putExtra("trailerDestory", true);
            setResult(99, intent);
            Logger2.log("onActivityResult  ----0");
        }
        super.finish();
        // Calling this after super.finish turns off the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is marked as backgrounded here and in onStop. Only onRestart clears the mark,
        // so a pause with no following stop leaves it set.
        if (aliPlayer != null) {
            aliPlayer.setOnBackground(true);
            onBackground = true;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (aliPlayer != null) {
            aliPlayer.setOnBackground(false);
            onBackground = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the contract check runs. After a login or subscribe flow, subscription
        // state and user info are fetched again once.
        ContractManager.resumeContractCheck(this);
        if (isLogin || isSubcribing) {
            isLogin = false;
            isSubcribing = false;
            checkSubscribeState(null);
            refreshUserInfo();
        }
        // While the adapter has a trailer in a subscribe flow, the contract status is checked
        // again after 2 seconds. A non-null bean makes that check call adapter.subscribe.
        if (adapter != null && adapter.subscribingTrailer != null) {
            try {
                new Handler().postDelayed(() -> checkSubscribeStatus(), 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Usage time is reported before teardown. Afterwards the share loop is removed and the
        // player is released.
        AnalyticsReporter.trackEventWithParams("trailer_use_time",
                AnalyticsManager.getInstance().buildDurationParams(getElapsedMinutes()));
        super.onDestroy();
        if (hideShareRunnable != null) {
            handler.removeCallbacks(hideShareRunnable);
        }
        if (aliPlayer != null) {
            aliPlayer.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (aliPlayer != null) {
            aliPlayer.setOnBackground(true);
            onBackground = true;
        }
    }

    public void hideThumbAndLoading(View view) {
        // Fades out the thumbnail and spinner of the given page and enables tap handling. If the
        // activity is already backgrounded, the flag is passed to the player again.
        view.findViewById(R.id.thumbIv).animate().alpha(0).start();
        view.findViewById(R.id.prLoading).animate().alpha(0).start();
        firstFrameShown = true;
        if (onBackground) {
            aliPlayer.setOnBackground(onBackground);
        }
    }

    public final void bindBean(TrailerVideoBean bean) {
        trailerTitle.setText(bean.title);
        trailerScore.setText("" + bean.rating);
        // The star count is half the rating; for example, a rating of 8.6 shows 4.3 stars.
        trailerStar.setStar(bean.rating / 2.0f);
        ImageLoader.loadUrlKeepingDrawable(trailerCover, bean.cover, 8);
        // When the player reports the trailer as played, likeVideo passes it to
        // adapter.reportPlayed.
        aliPlayer.setTrailerPlayed(() -> likeVideo(bean));

        // Playable trailers show only play-all. For other trailers the adapter chooses among the
        // three buttons.
        if (bean.video_state == 1) {
            trailerAllBtn.setOnClickListener((v -> playVideo(bean, v)));
            trailerAllBtn.setVisibility(View.VISIBLE);
            trailerSubscribeBtn.setVisibility(View.GONE);
            trailerHasSubscribeBtn.setVisibility(View.GONE);
        } else {
            adapter.refreshSubscribeButtons(bean, trailerHasSubscribeBtn, trailerAllBtn, trailerSubscribeBtn);
        }
        trailerLyt.setOnClickListener(v -> onBottomClicked(bean, v));
    }

    private void likeVideo(TrailerVideoBean bean) {
        adapter.reportPlayed(bean.id);
    }

    /**
     * Static bridge that gives callers holding only the activity access to the private likeVideo.
     */
    public static void onLikeVideo(TrailerNewActivity activity, TrailerVideoBean bean) {
        activity.likeVideo(bean);
    }

    public final void bindItem(int position) {
        // Any failure is printed and skipped, for example a position outside the data or a page
        // with no attached child, and the player is left as it was.
        try {
            currentPosition = position;
            cacheNextVideo(position);
            // Child 0 is taken as the selected page's view, which assumes the recycler has settled
            // on that page.
            View view = recyclerView.getChildAt(0);
            img_play = view.findViewById(R.id.img_play);
            likeImage = view.findViewById(R.id.likeImage);
            likeText = view.findViewById(R.id.likeText);
            currentBean = (TrailerVideoBean) adapter.getData().get(position);

            bindBean(currentBean);

            // 取消之前的延迟绑定
            preloadHandler.removeCallbacks(pendingLoadRunnable);
            pendingLoadRunnable = null;

            // 检查 playList 是否可用
            List<ClarityBean> playList = currentBean.playList;
            // If the play list isn't loaded yet, the panel is already bound and binding is retried
            // every 500 ms until the list appears or another bind cancels it.
            if (playList == null) {
                // playList 未就绪，延迟 500ms 后重试
                pendingLoadRunnable = () -> bindItemLater(position);
                preloadHandler.postDelayed(pendingLoadRunnable, 500);
                return;
            }

            // 获取播放地址的逻辑
            String playerUrl = "";
            // The first SD or LD entry wins. If neither is present the last entry is used.
            // Example: [HD, LD, SD] gives LD, [HD, FHD] gives FHD, and an empty list leaves an
            // empty URL.
            for (ClarityBean bean : playList) {
                if (bean.id.equals("SD")) {
                    playerUrl = bean.url;
                    break;
                }
                if (bean.id.equals("LD")) {
                    playerUrl = bean.url;
                    break;
                }
                playerUrl = bean.url;
            }
            // Only URLs containing ".mp4" go through cacheServer.getProxyUrl.
            if (playerUrl.contains(".mp4")) {
                // HttpProxyCacheServer returns a local proxy URL, so the player reads through the
                // server's disk cache.
                playerUrl = cacheServer.getProxyUrl(playerUrl);
            }

            // The single render view is detached from its old page and inserted at index 0 of the
            // new page's root, which keeps it below that page's overlays.
            View surfaceView = aliPlayer.renderView;
            ViewParent parent = surfaceView.getParent();
            if (parent instanceof FrameLayout) {
                ((ViewGroup) parent).removeView(surfaceView);
            }

            FrameLayout rootView = view.findViewById(R.id.root_view);
            rootView.addView(surfaceView, 0);
            aliPlayer.startPlay(playerUrl);
            // The render listener is built for this page's view, so first-frame handling applies
            // to the page just bound.
            aliPlayer.setRenderListener(new TrailerNewViewTask(this, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindItemLater(int position) {
        bindItem(position);
    }

    public final void showItemAndPlay(int position, int currentPosition) {
        try {
            // Stops playback, shows the thumbnail and spinner again on the released child and
            // turns off tap handling. The second parameter hides the field of the same name and is
            // the released page, whose watch count is increased in the database.
            View view = recyclerView.getChildAt(position);
            aliPlayer.stopPlay();
            view.findViewById(R.id.thumbIv).animate().alpha(1).start();
            view.findViewById(R.id.prLoading).animate().alpha(1).start();
            firstFrameShown = false;
            TrailerVideoListDao.incrementWatchAmount((TrailerVideoBean) adapter.getData().get(currentPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkUnavailable() {
        super.onNetworkUnavailable();
        showEmptyState();
    }

    public void checkSubscribeState(TrailerVideoBean tranRecommendBean) {
        // Guests are skipped. On success the "status" value becomes the global contract flag, and
        // errors are ignored.
        if (TokenStore.getToken().isEmpty()) {
            return;
        }
        ContractManager.fetchContractStatus(
                new StringCallback() {
                    @Override
                    public void onSuccess(String strResult) {
                        Logger2.log("on---------" + strResult);

                        AppConfig.isHelpShown = (Boolean) JsonUtil.getJsonValue(strResult, "status");

                        // The parameter only decides whether to act. The adapter's own
                        // subscribingTrailer is what gets subscribed.
                        if (tranRecommendBean != null) {
                            adapter.subscribe(adapter.subscribingTrailer);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {

                    }

                    @Override
                    public void onNotFound(String msg) {

                    }
                });
    }

    private void checkSubscribeStatus() {
        // Passes the adapter's in-progress trailer, so the subscribe step in checkSubscribeState
        // runs only when one exists.
        checkSubscribeState(adapter.subscribingTrailer);
    }

    public void cacheNextVideo(int position) {
        // Uses the same SD, then LD, then last-entry choice as bindItem for the next trailer. It
        // returns early at the end of the list or when that trailer has no play list.
        int nextIndex = position + 1;

        if (nextIndex >= adapter.getData().size()) return;

        TrailerVideoBean nextVideoBean = (TrailerVideoBean) adapter.getData().get(nextIndex);

        Logger2.log("cacheVideo   position :" + position + "    bean:" + nextVideoBean.playList);

        List<ClarityBean> beans = nextVideoBean.playList;
        if (beans == null) return;

        String playerUrl = "";

        for (ClarityBean bean : beans) {
            if (bean.id.equals("SD")) {
                playerUrl = bean.url;
                break;
            }
            if (bean.id.equals("LD")) {
                playerUrl = bean.url;
                break;
            }
            playerUrl = bean.url;
        }
        if (playerUrl.indexOf(".mp4") > -1) {
            // Only mp4 URLs are passed to the cache server, and the proxy URL it returns is not
            // used.
            cacheServer.getProxyUrl(playerUrl);
        }
    }
}
