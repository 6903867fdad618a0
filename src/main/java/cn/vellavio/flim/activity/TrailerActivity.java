/*
 * Shows trailers in a full-screen vertical pager and keeps one shared player view, which it moves
 * into whichever page is current. Pages come either from a JSON list in the intent's "list" extra
 * or from the paged trailer endpoint. The endpoint's results go into the static trailerList, and
 * page and currentIndex are static too, so they outlive a single instance. Page callbacks call
 * bindCurrentItem, which fills the info panel from that page's bean, picks a stream URL and starts
 * playback. The play, like and tap actions check login, contract and VIP flags. updateUserInfo and
 * queryPlayStatus set those flags. finish picks an exit animation from the launch "y" extra.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TrailerAdapter2;
import app.analytics.AnalyticsReporter;
import app.callback.TrailerViewTask;
import app.config.AppConfig;
import app.config.FeatureFlags;
import app.contract.ContractManager;
import app.gesture.SpeedGestureHandler;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.AnalyticsManager;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.OneClickLogin;
import app.util.TokenStore;
import app.util.VideoActivityResolver;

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

import cn.vellavio.flim.application.App;

import pager.PageListener;

import com.github.florent37.viewanimator.ViewAnimator;

import app.locale.LocaleUtil;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class TrailerActivity extends BaseActivity {
    /**
     * Set in finish to the value of LocaleUtil.isRtl() at that moment. initViews compares it with
     * the current direction and clears the shared list when the two differ.
     */
    public static boolean isNightMode;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.trailerTitle)
    public TextView titleText;
    @ViewInject(R.id.trailerScore)
    public TextView scoreText;
    @ViewInject(R.id.trailerStar)
    public RatingBar trailer_rating;
    @ViewInject(R.id.trailerAllBtn)
    public View allBtn;
    @ViewInject(R.id.trailerSubscribeBtn)
    public View trailer_ll_subscribe;
    @ViewInject(R.id.trailerHasSubscribeBtn)
    public View hasSubscribeBtn;
    @ViewInject(R.id.btnShare)
    public ImageView btnShare;
    @ViewInject(R.id.trailerCover)
    public ImageView coverImage;
    @ViewInject(R.id.trailerLyt)
    public View trailerLayout;
    @ViewInject(R.id.trailerAllTv)
    public TextView trailerAllTv;
    @ViewInject(R.id.trailerSubscribeTv)
    public TextView trailerSubscribeTv;
    @ViewInject(R.id.playerBoxLyt)
    public View playerBox;
    /**
     * Read from the intent, with 99999 meaning no limit. onPageSelected finishes the screen when
     * the selected position equals it, and finish returns a result only when it is not 99999.
     */
    public int closeCount;

    public TrailerAdapter2 adapter2;
    public RecyclerView recyclerView;

    public static final String TAG = "ViewPagerActivity";
    public ViewPagerLayoutManager layoutManager;

    /**
     * Adapter position of the page the player is bound to. Page callbacks compare against it so
     * that they skip work for the same page.
     */
    public int position = 0;
    /**
     * Set by onStop and onPause and cleared by onRestart. hideThumbnail reads it so that a frame
     * rendered while the screen is hidden sends the player back to the background.
     */
    public boolean paused = false;
    public Handler handler = new Handler();

    /**
     * Blocks the bottom-of-list load while a request is in flight. In intent-list mode it stays
     * true, so no page is ever fetched.
     */
    public boolean isLoading = false;
    /**
     * Set when a page comes back empty, which stops loadTrailers until a refresh clears it.
     */
    public boolean isEnd = false;
    /**
     * Number of the next page to request. When it is 1, the next successful load replaces the list
     * instead of appending to it.
     */
    public static int page = 1;
    public static List<TrailerVideoBean> trailerList = new ArrayList<>();
    /**
     * Last selected page. It is static, so loadData and the first page load can scroll back and
     * rebind to it.
     */
    public static int currentIndex = 0;
    public List<TrailerVideoBean> intentVideoList;
    /**
     * Set when playing needed a login, so that onResume refetches user and contract status when
     * the user returns.
     */
    public boolean needLoadDataOnResume = false;
    public TrailerVideoBean currentBean;
    /**
     * Bean whose playback waits for VIP status. updateUserInfo opens its video once the profile
     * shows vip == 1, then clears it.
     */
    public TrailerVideoBean needSub;
    public boolean needHideThumb = false;
    public boolean pageLoaded = true;
    @ViewInject(R.id.aliPlayer)
    public AliListPlayerView player;
    @ViewInject(R.id.likeLyt)
    public LikeView likeView;
    /**
     * Runnable that repeats the share-button slide. It is kept so that scheduleShareAnimation and
     * onDestroy can cancel it.
     */
    public Runnable hiderRunable;
    public ImageView img_play;

    public ShineButton likeImage;
    public TextView likeText;
    /**
     * Double taps counted since the last send. It is capped at 99 and reset to zero by clickLiked.
     */
    public int likeCount = 0;
    public Handler handlerHandler = new Handler();
    /**
     * Sends the batched like count for the current bean through the adapter, then resets the
     * counter for the next burst.
     */
    public Runnable clickLiked = new Runnable() {
        @Override
        public void run() {
            Logger2.log("clickLiked  =======" + likeCount);
            adapter2.postLike(likeText, currentBean, likeCount);
            likeCount = 0;
        }
    };

    /**
     * Bound to the close image through the xUtils Event annotation. The id check keeps it to that
     * one view.
     */
    @Event(R.id.closeImage)
    private void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.closeImage) {
            finish();
        }
    }

    public HttpProxyCacheServer proxy;

    public static boolean hasIntentVideoList = false;

    /**
     * The delayed steps run in order: stop the first child at 100 ms, scroll to currentIndex at
     * 200 ms, then bind that page at 500 ms. Binding reads child 0, so it has to come after the
     * scroll. If a view or the layout manager is not there yet, each step swallows its exception
     * and does nothing.
     */
    @Override
    public void loadData() {
        queryPlayStatus(null);
        updateUserInfo();

        if (trailerList == null) {
            trailerList = new ArrayList<>();
        }
        trailerList.size();

        new Handler().postDelayed(() -> stopFirstItem(), 100L);
        new Handler().postDelayed(() -> scrollToSavedPosition(), 200L);
        new Handler().postDelayed(() -> bindSavedPosition(), 500L);
        hideStateLayout();
    }

    /**
     * Stops the player and shows the thumbnail again. The adapter position of the first child is
     * used as the child index passed to stopAndShowThumb.
     */
    private void stopFirstItem() {
        try {
            View itemView = recyclerView.getChildAt(0);
            int pos = layoutManager.getPosition(itemView);
            stopAndShowThumb(pos, 0);
        } catch (Exception e) {
        }
    }

    private void bindSavedPosition() {
        try {
            bindCurrentItem(currentIndex);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when there is no token. On success it stores the phone and vip values in prefs
     * and sets the global VIP flags. If a bean is waiting in needSub and the user is now VIP, it
     * opens that video once. Every outcome hides the state layout.
     */
    public final void updateUserInfo() {
        if (TokenStore.getToken().isEmpty()) {
            return;
        }

        ApiClient.getInstance().getUserProfile(new StringCallback() {

            @Override
            public void onSuccess(String result) {
                UserBean user = JsonUtil.parseObject(result, UserBean.class).data.user;

                if (null != user.mobile) {
                    TokenStore.setPrefString("phone", user.mobile);
                }
                TokenStore.setPrefString("vip", String.valueOf(user.vip));
                if (user.vip == 1) {
                    AppConfig.isVipShown = true;
                    TrailerAdapter2.contractRenewed = true;
                } else {
                    AppConfig.isVipShown = false;
                    TrailerAdapter2.contractRenewed = false;
                }

                if (needSub != null && user.vip == 1) {
                    // The id is sent as a string. episode_id is added only when it is positive.
                    Intent intent = new Intent(ReflectionUtils.getActivity(), VideoActivityResolver.getActivityClass(needSub.video_type));
                    intent.putExtra("id", String.valueOf(needSub.video_id));

                    if (needSub.episode_id > 0) {
                        intent.putExtra("episode_id", needSub.episode_id);
                    }
                    startPage(intent);
                    needSub = null;
                }
                hideStateLayout();
            }

            @Override
            public void onNotFound(String errorMessage) {
                hideStateLayout();
            }

            @Override
            public void onError(Throwable ex) {
                hideStateLayout();
            }
        });

    }

    @Override
    public int getLayoutId() {
        // Configures the status bar here, before the layout is used: it is transparent, content
        // draws under it, and its text is light.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.transparent)
                .keyboardEnable(true)
                .init();
        return R.layout.activity_trailer;
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        // Also true on the first RTL launch, because isNightMode starts as false.
        if (LocaleUtil.isRtl() != isNightMode) {
            trailerList.clear();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A missing extra gives 99999, which the rest of the class treats as "no close limit".
        closeCount = getIntent().getIntExtra("closeCount", 99999);

        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        String listForIntent = getIntent().getStringExtra("list");
        // A caller-supplied list (JSON) takes the place of paging. isLoading stays true, since
        // only a completed load resets it, so reaching the bottom never fetches more.
        if (listForIntent != null) {
            currentIndex = getIntent().getIntExtra("index", 0);
            this.intentVideoList = JsonUtil.parseList(listForIntent, TrailerVideoBean.class);
            isLoading = true;
            refreshLayout.setEnableRefresh(false);
            hasIntentVideoList = true;
        }
        // hasIntentVideoList is static. Once an intent list or a first page load has set it, later
        // launches without a list also build the pager here, with the adapter over trailerList.
        if (hasIntentVideoList) {
            initData();
        }
        proxy = App.getCacheManager();
        refreshLayout.setOnRefreshListener(layout -> onRefresh());

        // RTL layouts mirror the player box and rotate two icons. The rating bar is kept left to
        // right so that its stars still fill in the usual direction.
        if (LocaleUtil.isRtl()) {
            playerBox.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            findViewById(R.id.playIvIcon).setRotation(180);
            findViewById(R.id.trailerBackIv).setRotation(90);
            trailer_rating.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        recyclerView.setOnTouchListener(new SpeedGestureHandler(this, new SpeedGestureHandler.TapListener() {
            @Override
            public void onSingleTap() {
                // Taps are ignored until the first frame renders, since hideThumbnail sets
                // playerVideoReady. The icon is animated from the state before the toggle: it
                // appears when pausing and vanishes when resuming.
                if (player != null && playerVideoReady) {
                    boolean isPlaying = player.isPlaying();
                    if (isPlaying) {
                        ViewAnimator.animate(img_play).scale(1f).alpha(1f).duration(280).start();
                    } else {
                        ViewAnimator.animate(img_play).scale(0f).alpha(0f).duration(280).start();
                    }
                    player.togglePlay();
                }
            }

            @Override
            public void onDoubleTap2() {
                String token = TokenStore.getToken();
                // Without a login, a double tap opens one-click login and records no like.
                if (token.isEmpty()) {
                    OneClickLogin.startOneClickLogin(BaseActivity.currentActivity, false);
                    return;
                }

                if (currentBean != null) {
                    // isLiked may be null. The heart animates only when it is not already liked,
                    // but the count still goes up.
                    if (currentBean.isLiked == null || !currentBean.isLiked) {
                        likeImage.setChecked(true, true);
                    }
                    // Past 99, taps still push the send back by 500 ms but add nothing to the
                    // count.
                    if (likeCount < 99) {
                        likeCount += 1;
                        adapter2.increaseLikeCount(likeText);
                    }

                    // Likes are batched and sent once tapping pauses
                    handlerHandler.removeCallbacks(clickLiked);
                    // Example: three taps 200 ms apart give a single postLike with likeCount 3,
                    // sent 500 ms after the last tap.
                    handlerHandler.postDelayed(clickLiked, 500);
                    Logger2.log("clickLiked  ++++++" + likeCount);
                }
            }

            @Override
            public void onTapInside() {
                // Opens the video screen for the bound page. It relies on currentBean, which
                // bindCurrentItem sets.
                Intent intent = new Intent(ReflectionUtils.getActivity(), VideoActivityResolver.getActivityClass(currentBean.video_type));
                intent.putExtra("id", String.valueOf(currentBean.video_id));

                if (currentBean.episode_id > 0) {
                    intent.putExtra("episode_id", currentBean.episode_id);
                }

                startPage(intent);
            }
        }, trailerLayout));
    }

    @Override
    public void onNetworkUnavailable() {
        super.onNetworkUnavailable();
        showEmptyState();
    }

    /**
     * Must run before any page can bind, because the other methods use adapter2 and layoutManager.
     * The adapter uses the intent list when there is one, otherwise the shared trailerList.
     */
    public final void initData() {
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        adapter2 = new TrailerAdapter2(intentVideoList == null ? trailerList : intentVideoList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter2);

        layoutManager.setPageListener(new PageListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Child index of the page being released: 0 when moving forward and 1 when moving
                // back. The player is stopped only when the released page is the one that is
                // bound.
                int isNextPos = isNext ? 0 : 1;
                if (TrailerActivity.this.position == position) {
                    stopAndShowThumb(isNextPos, position);
                }
            }

            @Override
            public void onInitComplete() {
                resetToFirst();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (closeCount == position) {
                    finish();
                }

                // More pages load only after at least one load has succeeded (page is no longer 1)
                // and no request is running.
                if (isBottom) {
                    if (page != 1) {
                        if (!isLoading) {
                            loadTrailers();
                        }
                    }
                }

                // Selecting the page that is already bound does nothing beyond the close and load
                // checks above.
                if (TrailerActivity.this.position == position) {
                    return;
                }

                TrailerActivity.this.position = position;
                bindCurrentItem(position);
                scheduleShareAnimation(position);
                currentIndex = position;
            }

            // Binds page 0, but the share animation uses the stored position, which can differ if
            // it was changed earlier.
            public void resetToFirst() {
                bindCurrentItem(0);
                scheduleShareAnimation(TrailerActivity.this.position);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs when scrolling goes idle (state 0). The panel fades back in and slides back
                // only when the page has changed since the last idle.
                if (newState == 0) {
                    if (lastPosition != TrailerActivity.this.position) {
                        lastPosition = TrailerActivity.this.position;
                        ViewAnimator.animate(trailerLayout).alpha(1f).duration(280).start();
                        ViewAnimator.animate(trailerLayout).translationY(0.0f).duration(280).start();
                    }
                    likeView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                View itemView = layoutManager.findViewByPosition(position);
                if (itemView != null) {
                    // Fade and shift the info panel as the current page moves away
                    String top = String.valueOf(itemView.getTop());
                    Integer offset = Integer.valueOf(top.contains("-") ? top.substring(1) : top);
                    float ratio = Float.parseFloat(String.valueOf(offset)) / Float.parseFloat(String.valueOf(DensityUtil.dip2px(60)));
                    trailerLayout.setAlpha(ratio <= 1 ? (1 - ratio) : 0);
                    if (offset <= DensityUtil.dip2px(60)) {
                        trailerLayout.setTranslationY(offset);
                    }
                }
                // The like overlay is hidden during any vertical movement and shown again at idle.
                if (dy != 0) {
                    likeView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Cancels any running loop first, so only one share animation runs. A new loop starts only for
     * beans with video_state 1.
     */
    public void scheduleShareAnimation(int position) {
        if (hiderRunable != null) {
            handler.removeCallbacks(hiderRunable);
        }
        hiderRunable = null;
        TrailerVideoBean bean = (TrailerVideoBean) adapter2.getData().get(position);
        if (bean.video_state == 1) {
            btnShare.setVisibility(View.VISIBLE);
            hiderRunable = () -> {
                animateShareButton();
            };
            // animateShareButton posts this same runnable again after 3 s, so the slide repeats
            // until it is removed here or in onDestroy.
            handler.post(hiderRunable);
        }
    }

    /**
     * Takes recyclerView child 0 as the view of the page being bound. From it, it reads the play
     * icon and the like views that the gesture handlers use.
     */
    public final void bindCurrentItem(int pos) {
        try {
            position = pos;
            prefetchNext(pos);

            View itemView = recyclerView.getChildAt(0);
            img_play = (ImageView) itemView.findViewById(R.id.img_play);
            likeImage = (ShineButton) itemView.findViewById(R.id.likeImage);
            likeText = (TextView) itemView.findViewById(R.id.likeText);
            currentBean = (TrailerVideoBean) adapter2.getData().get(pos);
            trailerAllTv.setText(currentBean.button_text);
            trailerSubscribeTv.setText(currentBean.button_text);
            bindBeanInfo(currentBean);

            // Prefer the SD stream, then LD, otherwise the last one listed
            String url = "";
            for (ClarityBean clarityBean : currentBean.playList) {
                if (clarityBean.id.equals("SD")) {
                    url = clarityBean.url;
                    break;
                } else if (clarityBean.id.equals("LD")) {
                    url = clarityBean.url;
                    break;
                } else {
                    url = clarityBean.url;
                }

            }
            // .mp4 URLs go through the local HttpProxyCacheServer, which caches the stream while
            // it plays. Other URLs go to the player unchanged.
            if (url.contains(".mp4")) {
                url = proxy.getProxyUrl(url);
            }

            // Move the shared player view into the current page
            View playview = player.playerView;
            ViewParent parent = playview.getParent();
            // A view can have only one parent, so it is detached from the previous page before
            // being added. Index 0 puts it under the page's thumbnail and loading views.
            if (parent instanceof FrameLayout) {
                ((ViewGroup) parent).removeView(playview);
            }
            ((FrameLayout) itemView.findViewById(R.id.root_view)).addView(playview, 0);
            player.startPlay(url);
            player.setRenderListener(new TrailerViewTask(this, itemView));
        } catch (Exception e) {
            // Any failure, such as no child, an index out of range or no play list, is printed and
            // leaves the page unbound.
            e.printStackTrace();
        }

    }

    /**
     * Picks the next page's URL by the same SD/LD rule and hands .mp4 URLs to the proxy, ignoring
     * the result. On the last page it returns without doing anything.
     */
    public void prefetchNext(int pos) {
        int nextPos = pos + 1;
        if (nextPos >= adapter2.getData().size()) {
            return;
        }
        String url = "";
        for (ClarityBean clarityBean : ((TrailerVideoBean) adapter2.getData().get(nextPos)).playList)
            if (clarityBean.id.equals("SD")) {
                url = clarityBean.url;
                break;
            } else if (clarityBean.id.equals("LD")) {
                url = clarityBean.url;
                break;
            } else {
                url = clarityBean.url;
            }
        if (url.indexOf(".mp4") > -1) {
            proxy.getProxyUrl(url);
        }
    }

    /**
     * Does nothing without a token. On success the "status" value becomes AppConfig.isHelpShown,
     * which onPlayClick checks. A non-null bean only triggers the adapter's pendingTrailer
     * subscription; the bean itself is not passed on.
     */
    public void queryPlayStatus(TrailerVideoBean bean) {
        if (TokenStore.getToken().isEmpty()) {
            return;
        }

        ContractManager.fetchContractStatus(new StringCallback() {

            @Override
            public void onSuccess(String result) {
                Logger2.log("on---------" + result);
                AppConfig.isHelpShown = (boolean) JsonUtil.getJsonValue(result, "status");
                if (bean != null) {
                    adapter2.subscribeTrailer(adapter2.pendingTrailer);
                }
            }

            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onNotFound(String errorMessage) {
            }

        });
    }

    public boolean needOpenPlay = false;
    /**
     * Starts at the currentIndex value when the instance is created. The idle handler compares
     * against it to restore the panel once per page change.
     */
    public int lastPosition = currentIndex;
    public boolean playerVideoReady = false;

    @Override
    public void onResume() {
        super.onResume();
        ContractManager.resumeContractCheck(this);
        // Runs after login or subscribe flows that onPlayClick flagged. Both flags are cleared
        // first so that the refetch happens once.
        if (needLoadDataOnResume || needOpenPlay) {
            needLoadDataOnResume = false;
            needOpenPlay = false;
            queryPlayStatus(null);
            updateUserInfo();
        }

        // A one-shot flag: it is consumed here and marks the contract as renewed for playback
        // checks.
        if (FeatureFlags.enabled) {
            FeatureFlags.enabled = false;
            TrailerAdapter2.contractRenewed = true;
        }

        // The delay of 2000 ms runs before the contract status is checked again, and that check
        // then retries the adapter's pending subscription.
        if (adapter2 != null && adapter2.pendingTrailer != null) {
            try {
                new Handler().postDelayed(() -> {
                            queryPlayStatus(adapter2.pendingTrailer);
                        },
                        2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void finish() {
        // Only callers that passed closeCount receive result code 99 with the trailerDestory
        // extra.
        if (closeCount != 99999) {
            Intent i = new Intent();
            i.putExtra("trailerDestory", true);
            setResult(99, i);
            Logger2.log("onActivityResult  ----0");
        }
        super.finish();
        overrideExitAnimation();
        // Records the layout direction for the comparison that initViews makes on the next launch.
        isNightMode = LocaleUtil.isRtl();
    }

    /**
     * Picks the exit slide by the launch y as a share of the screen height. Example: height 2000
     * and y 700 is above 600 and at most 800, which gives trailer4_out. A missing y defaults to
     * half the height, giving trailer5_out, and anything above 90% also falls back to
     * trailer5_out.
     */
    public final void overrideExitAnimation() {
        int height = DensityUtil.getScreenHeight();
        int y = (int) (height * 0.5);
        Intent intent = getIntent();
        int yy = intent.getIntExtra("y", y);
        if (yy <= height * 0.3) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer3_out);
        } else if (yy <= height * 0.4) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer4_out);
        } else if (yy <= height * 0.5) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer5_out);
        } else if (yy <= height * 0.6) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer6_out);
        } else if (yy <= height * 0.7) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer7_out);
        } else if (yy <= height * 0.8) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer8_out);
        } else if (yy <= height * 0.9) {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer9_out);
        } else {
            overridePendingTransition(R.anim.trailer_out_alpha, R.anim.trailer5_out);
        }
    }

    /**
     * Both onStop and onPause put the player in the background. Only onRestart brings it back;
     * onResume does not touch the player.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.setOnBackground(true);
            paused = true;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (player != null) {
            player.setOnBackground(false);
            paused = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setOnBackground(true);
            paused = true;
        }
    }

    /**
     * Reports viewing minutes before teardown, stops the share loop and releases the player.
     */
    @Override
    public void onDestroy() {
        AnalyticsReporter.trackEventWithParams("trailer_use_time",
                AnalyticsManager.getInstance().buildDurationParams(getElapsedMinutes()));
        super.onDestroy();
        handler.removeCallbacks(hiderRunable);
        if (player != null) {
            player.release();
        }
    }

    /**
     * first is a child index, not an adapter position. Stopping playback and fading the thumbnail
     * and loader back in resets playerVideoReady, so single taps are ignored until the next frame
     * renders.
     */
    public final void stopAndShowThumb(int first, int cur) {
        try {
            View itemView = recyclerView.getChildAt(first);

            player.stopPlay();
            itemView.findViewById(R.id.thumbIv).animate().alpha(1.0f).start();

            itemView.findViewById(R.id.prLoading).animate().alpha(1.0f).start();
            playerVideoReady = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the button from -1600 to 1600 over 2.5 s, then reposts after 3 s, which leaves a 0.5
     * s pause between passes.
     */
    private void animateShareButton() {
        ViewAnimator.animate(btnShare).scale(1.0f).translationX(-1600.0f, 1600.0f)
                .duration(2500)
                .start();
        handler.postDelayed(hiderRunable, 3000);
    }

    /**
     * The star count is the score halved; for example, 8.6 shows 4.3 stars. The player's
     * trailer-played callback records a play for this bean.
     */
    public final void bindBeanInfo(TrailerVideoBean bean) {
        titleText.setText(bean.title + "(" + bean.release_date + ")");
        scoreText.setText(bean.score + "");
        trailer_rating.setStar(bean.score / 2.0f);

        ImageLoader.loadUrlWithTransform(coverImage, bean.cover, 12);
        player.setTrailerPlayed(() -> subscribeBean(bean));
        // Beans with video_state 1 show only the "all" button. Otherwise the adapter chooses which
        // of the three buttons to show.
        if (bean.video_state == 1) {
            allBtn.setOnClickListener(view -> {
                onPlayClick(bean, view);
            });
            allBtn.setVisibility(View.VISIBLE);
            trailer_ll_subscribe.setVisibility(View.GONE);
            hasSubscribeBtn.setVisibility(View.GONE);
        } else {
            adapter2.updateSubscribeView(bean, hasSubscribeBtn, allBtn, trailer_ll_subscribe);
        }
    }

    /**
     * Checks run in this order. A free video opens at once. With no token, login starts and a
     * reload on resume is flagged. With no contract, VIP or renewal, a subscription is requested
     * and the bean waits in needSub. Otherwise the video opens.
     */
    private void onPlayClick(TrailerVideoBean bean, View v) {

        if (bean.is_free == 1) {
            Intent intent = new Intent(ReflectionUtils.getActivity(), VideoActivityResolver.getActivityClass(bean.video_type));
            intent.putExtra("id", String.valueOf(bean.video_id));

            if (bean.episode_id > 0) {
                intent.putExtra("episode_id", bean.episode_id);
            }
            startPage(intent);
            return;
        }

        if (TokenStore.getToken().isEmpty()) {
            AppConfig.isDownloading = true;
            OneClickLogin.startOneClickLogin(BaseActivity.currentActivity, false);
            needLoadDataOnResume = true;
            return;
        }

        if (!AppConfig.isHelpShown && !AppConfig.isVipShown && !TrailerAdapter2.contractRenewed) {
            needOpenPlay = true;
            needSub = bean;
            adapter2.requestSubscribe(bean, 0);
            return;
        }

        Intent intent = new Intent(ReflectionUtils.getActivity(), VideoActivityResolver.getActivityClass(bean.video_type));
        intent.putExtra("id", String.valueOf(bean.video_id));

        if (bean.episode_id > 0) {
            intent.putExtra("episode_id", bean.episode_id);
        }
        startPage(intent);
    }

    /**
     * Returns to the first page and clears the end flag, so the next load replaces the list.
     */
    private void onRefresh() {
        page = 1;
        isEnd = false;
        loadTrailers();
    }

    /**
     * Requests 24 trailers for the current page. isLoading stays true until a callback resets it.
     */
    public final void loadTrailers() {
        if (isEnd) {
            return;
        }
        isLoading = true;

        ApiClient.get("/api/v3/fullscreen-trailer?limit=24&page=" + page, new StringCallback() {

            private void onPageLoaded() {
                pageLoaded = true;
                bindCurrentItem(currentIndex);
            }

            @Override
            public void onSuccess(String result) {
                isLoading = false;
                try {
                    // When no intent list built the pager, the first response builds it. Setting
                    // hasIntentVideoList makes later instances build it in initViews.
                    if (layoutManager == null || adapter2 == null) {
                        hasIntentVideoList = true;
                        initData();
                    }
                    final boolean firstPage = page == 1;
                    // The first page starts a new list object, and setNewData hands that list to
                    // the adapter.
                    if (page == 1) {
                        trailerList = new ArrayList<>();
                    }
                    // The page number goes up as soon as a response arrives, before its items are
                    // parsed.
                    ++page;
                    JSONObject dataObj = (JSONObject) JsonUtil.getJsonValue(result, "data");
                    JSONArray itemArray = dataObj.getJSONArray("items");
                    List<TrailerVideoBean> list = JsonUtil.parseList(itemArray.toString(), TrailerVideoBean.class);
                    // An empty page stops further loads until onRefresh clears isEnd.
                    if (list.size() == 0) {
                        isEnd = true;
                    }
                    refreshLayout.finishRefresh();
                    trailerList.addAll(list);
                    adapter2.setNewData(trailerList);
                    adapter2.notifyDataSetChanged();
                    // After the first page, the rebind to currentIndex waits 100 ms so the pager
                    // can lay out its children first. Later pages only append.
                    if (firstPage) {
                        new Handler().postDelayed(() -> onPageLoaded(), 100);
                    } else {
                        pageLoaded = true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The page number is left as it was, so the next time the bottom is reached the same
            // page is requested again.
            @Override
            public void onError(Throwable ex) {
                isLoading = false;
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNotFound(String errorMessage) {
                isLoading = false;
            }
        });
    }

    /**
     * Restores the saved page after a relaunch. Errors are swallowed when the pager or its
     * children are not ready yet.
     */
    private void scrollToSavedPosition() {
        try {
            View itemView = recyclerView.getChildAt(0);
            layoutManager.getPosition(itemView);
            recyclerView.scrollToPosition(currentIndex);
        } catch (Exception e) {
        }
    }

    /**
     * Static entry point that lets other classes run this activity's private thumbnail hiding.
     */
    public static void hideThumbnailFor(TrailerActivity activity, View item) {
        activity.hideThumbnail(item);
    }

    /**
     * Called once a frame is ready: it hides the thumbnail and loader and enables tap-to-toggle.
     * If the screen was paused in the meantime, it sends the player back to the background.
     */
    private void hideThumbnail(View item) {
        item.findViewById(R.id.thumbIv).animate().alpha(0f).start();
        item.findViewById(R.id.prLoading).animate().alpha(0f).start();
        playerVideoReady = true;
        if (paused) {
            player.setOnBackground(paused);
        }
    }

    /**
     * Static entry point that records a play for the given bean through this activity.
     */
    public static void subscribeFor(TrailerActivity activity, TrailerVideoBean bean) {
        activity.subscribeBean(bean);
    }

    /**
     * Records a play by the bean's id through the adapter. This is the callback that bindBeanInfo
     * registers with the player.
     */
    private void subscribeBean(TrailerVideoBean bean) {
        adapter2.recordPlay(bean.id);
    }

}
