/*
 * Runs a vertical, full-screen, page-by-page feed of trailers with a single shared player view
 * that is moved into whichever page is current. loadRemoteVideos pulls new trailers in rounds,
 * stores them through TrailerVideoListDao and records advert slide intervals. postLoadVideos then
 * builds videoList with watched items first. It splices in adverts fetched one by one through
 * loadAdvertAt, hands the list to the adapter and starts playback after the watched history. Page
 * callbacks drive playItem, updateItemView and resetItemViews. SpeedGestureHandler handles tap to
 * pause, batched double-tap likes, opening details and press-and-hold speed. Advert pages offer
 * launching, installing or downloading companion APKs, with progress shown in downView.
 */
package cn.vellavio.flim.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallatec.player.aliListPlayer.AliListPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.appUpdate.UpdateAppReceiver;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.ClarityBean;
import cn.vellavio.flim.bean.TrailerVideoBean;
import cn.vellavio.flim.dialog.ConfirmDialog;
import cn.vellavio.flim.view.DownloadView;
import cn.vellavio.flim.view.viewpager.ViewPagerLayoutManager;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.like.LikeView;
import cn.vellavio.flim.widget.like.ShineButton;

import com.gyf.immersionbar.ImmersionBar;
import com.hedgehog.ratingbar.RatingBar;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;


import app.locale.LocaleUtil;
import app.util.AppExecutors;
import app.util.AppInfoUtil;
import app.util.DeepLinkHelper;
import app.util.GuideManager;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.MessageToast;
import app.util.OneClickLogin;
import app.util.TokenStore;
import app.util.VibrationHelper;
import app.util.VideoActivityResolver;

import player.PlayCallback;

import database.TrailerVideoListDao;

import app.gesture.SpeedGestureHandler;

import app.adapter.TrailerAdapter;

import app.base.BaseFragment;

import pager.PageListener;

import app.network2.ApiClient;
import app.network2.NetClient;
import app.network2.ResultCallback;
import app.network2.StringCallback;

import cast.TimeFormatter;

import storage.StorageUtils;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;

public class TrailerFragment extends BaseFragment {

    public static final String TAG = "ViewPagerActivity";

    @ViewInject(R.id.btnShare)
    public ImageView shareImage;
    /**
     * Runs the share-button loop: runnable calls animateShareButton, which posts runnable again
     * after 3000 ms, so the loop lasts until updateItemView removes it and sets runnable to null.
     */
    public Handler handler = new Handler();
    public Runnable runnable;
    @ViewInject(R.id.trailerCover)
    public ImageView coverImage;
    @ViewInject(R.id.trailerTitle)
    public TextView titleText;
    @ViewInject(R.id.trailerScore)
    public TextView scoreText;
    @ViewInject(R.id.trailerStar)
    public RatingBar starBar;
    @ViewInject(R.id.trailerLyt)
    public View trailerlyt;


    /**
     * The adapter is built around this same list object in initPlayer, and loadVideos refills it
     * in place. After adverts are merged the reference is replaced by mergedVideos and handed to
     * adapter.setList, so indexes here stay equal to adapter positions.
     */
    public List<TrailerVideoBean> videoList = new ArrayList<>();
    public TrailerAdapter adapter;
    public ViewPagerLayoutManager layoutManager;
    /**
     * Position of the page the player is attached to; written by playItem and onPageSelected, and
     * compared in onPageRelease so the player is only stopped when the page leaving is the one
     * playing.
     */
    public int currentIndex = 0;
    public TrailerVideoBean currentVideo;

    @ViewInject(R.id.playerBoxLyt)
    public View playerview;
    @ViewInject(R.id.aliPlayer)
    public AliListPlayerView mPlayer;

    @ViewInject(R.id.likeLyt)
    public LikeView likeLyt;
    /**
     * likeImage, likeText, rightLyt and status_image are looked up from the current item view in
     * playItem, so they are null until the first playItem call and then refer to the page being
     * played.
     */
    public ShineButton likeImage;
    public TextView likeText;

    @ViewInject(R.id.recycler)
    public RecyclerView recycler;

    @ViewInject(R.id.playIvIcon)
    public ImageView playIvIcon;
    @ViewInject(R.id.seek_bar)
    public SeekBar seekBar;
    @ViewInject(R.id.timeTv)
    public TextView timeText;

    @ViewInject(R.id.bottomSpeedLyt)
    public LinearLayout bottomSpeedLyt;
    @ViewInject(R.id.bottomSpeedTv)
    public UITxt bottomSpeedTv;
    @ViewInject(R.id.speedLyt)
    public QMUILinearLayout speedLyt;
    @ViewInject(R.id.speedTv)
    public UITxt speedTv;

    /**
     * Static, so it outlives this instance; onPageSelected writes it and a new instance starts
     * lastScrollPosition from it.
     */
    public static int lastPosition;
    /**
     * Lets onScrollStateChanged restore the overlay animation only when a scroll actually ended on
     * a different page than the previous idle state.
     */
    public int lastScrollPosition = TrailerFragment.lastPosition;

    public LinearLayout rightLyt;
    public ImageView status_image;

    /**
     * Counts page changes; the first-launch guide is scheduled when the count is 5 before
     * incrementing, that is on the sixth change of page.
     */
    public int clickCount;

    /**
     * 広告クラス
     */
    @ViewInject(R.id.advertLyt)
    public LinearLayout advertLyt;
    @ViewInject(R.id.advertIv)
    public ImageView advertIv;
    @ViewInject(R.id.advertTitleTv)
    public UITxt advertTitleTv;
    @ViewInject(R.id.advertDownLyt)
    public QMUIFrameLayout advertDownLyt;

    @ViewInject(R.id.advertDesTv)
    public UITxt advertDescriptionTv;
    @ViewInject(R.id.waitLyt)
    public QMUIFrameLayout waitLyt;
    @ViewInject(R.id.toolbarDownLyt)
    public QMUIFrameLayout toolbarDownLyt;
    @ViewInject(R.id.downView)
    public DownloadView downView;
    @ViewInject(R.id.downTv)
    public UITxt downTv;
    @ViewInject(R.id.trailerItemLyt)
    public LinearLayout trailerItemLyt;
    /**
     * Index into advertSlideTimes of the advert request now in flight; loadVideos resets it to 0
     * and every outcome of a request advances it by one.
     */
    public int advertIndex = 0;
    /**
     * Working copy of videoList into which fetched adverts are inserted; it becomes videoList once
     * all requests have finished.
     */
    public List<TrailerVideoBean> mergedVideos = new ArrayList<>();
    /**
     * Number of videos between consecutive adverts as sent by the server; computeAdvertTimes turns
     * these into running totals.
     */
    public List<Integer> advertSlideTimes = new ArrayList<>();
    /**
     * True from the first rendered frame (onPlay) until resetItemViews stops the player; single
     * taps are ignored while it is false.
     */
    public boolean isPlay = false;

    /**
     * Carries pendingPlayRunnable, the delayed retry for a trailer whose play list is not yet
     * present.
     */
    public Handler playHandler = new Handler();

    /**
     * Static, so every instance shares it; onPlay re-applies it, so a video whose first frame
     * arrives while the fragment is hidden is put into background mode anyway.
     */
    public static boolean inBackground;

    @Override
    public int getLayoutId() {
        // Status bar setup runs here because this is called when the fragment's layout is
        // inflated, before onInitView.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false, 0.2f).statusBarColor(R.color.transparent).keyboardEnable(true).init();
        return R.layout.fragment_trailer;
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        showNetErrorState();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onInitView() {
        // Keeps the screen on for as long as the hosting window shows this feed.
        _mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before the gesture handler is built, since its callbacks use layoutManager,
        // adapter and the player listeners set up there.
        initPlayer();

        // 初始化 url 转换类
        aliURLImpl = App.getCacheManager();
        // When LocaleUtil.isChinese() holds, the player box is laid out right-to-left and the play
        // icon is turned 180 degrees, while the star bar is forced left-to-right so its fill
        // direction does not flip with it.
        if (LocaleUtil.isChinese()) {
            playerview.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            playIvIcon.setRotation(180);
            starBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // 手势处理
        SpeedGestureHandler gestureHandler = new SpeedGestureHandler(_mActivity, new SpeedGestureHandler.TapListener() {
            @Override
            public void onSingleTap() {
                // 单击事件处理 处理播放等操作

                if (mPlayer == null) {
                    return;
                }
                // Taps before the first frame renders are dropped, so a tap can't toggle a player
                // that is still starting.
                if (!isPlay)
                    return;
                // The check runs before togglePlay, so it sees the old state: pausing a playing
                // video fades the status icon in, and resuming fades it out.
                if (mPlayer.isPlaying()) {
                    com.github.florent37.viewanimator.ViewAnimator.animate(status_image).scale(1f).alpha(1f).duration(280).start();
                } else {
                    com.github.florent37.viewanimator.ViewAnimator.animate(status_image).scale(0f).alpha(0f).duration(280).start();
                }
                mPlayer.togglePlay();
            }

            @Override
            public void onDoubleTap2() {
                // Liking needs a stored token; with an empty token the login flow starts and the
                // tap is not counted.
                if (TokenStore.getToken().isEmpty()) {
                    OneClickLogin.startOneClickLogin(_mActivity, false);
                    return;
                }

                if (currentVideo != null) {
                    // The like button animates to checked only when the video is not already
                    // liked; a null isLiked counts as not liked.
                    if (currentVideo.isLiked == null || !currentVideo.isLiked) {

                        likeImage.setChecked(true, true);
                    }

                    // Taps in one batch are capped at 99; each counted tap updates the shown label
                    // through the adapter at once, before the server is told.
                    if (likeCount < 99) {
                        likeCount++;
                        adapter.applyLike(currentVideo, likeText);
                    }

                    // Debounce: each double tap moves likeUpdateRunnable to 500 ms after the
                    // latest tap, so three double taps 200 ms apart give one postLike with
                    // likeCount 3 about 500 ms after the third.
                    likeBtn.removeCallbacks(likeUpdateRunnable);
                    likeBtn.postDelayed(likeUpdateRunnable, 500);
                    Logger2.log("clickLiked" + "  ++++++" + likeCount);

                }
            }

            @Override
            public void onTapInside() {
                // Opens the detail screen of the current video, with the activity class picked
                // from video_type; episode_id is only passed when it is positive.
                if (currentVideo == null) return;
                Intent intent = new Intent(getActivity(), VideoActivityResolver.getActivityClass(currentVideo.video_type));
                intent.putExtra("id", String.valueOf(currentVideo.video_id));
                if (currentVideo.episode_id > 0) {
                    intent.putExtra("episode_id", currentVideo.episode_id);
                }
                startActivityFromFragment(intent);
            }
        }, trailerlyt);

// 将手势监听器添加到RecyclerView中
        recycler.setOnTouchListener(gestureHandler);

// 设置速度状态变化监听
        gestureHandler.bind(new SpeedGestureHandler.SpeedListener() {
            @Override
            public void onSlideEnter(SpeedGestureHandler.SpeedLevel level) {
                // Highlights the bottom speed bar while the finger slides over it; onSlideExit
                // puts back the dark colours.
                bottomSpeedLyt.setBackgroundColor(getResources().getColor(R.color.color_00ca9c));
                bottomSpeedTv.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onSpeedChanged(SpeedGestureHandler.SpeedLevel level) {
                // Adverts always play at their own speed; for trailers the player speed is only
                // set when it differs from the chosen level.
                if (currentVideo != null && currentVideo.isAdvert)
                    return;
                if (mPlayer.getSpeed() != level.getSpeed()){
                    mPlayer.setSpeed(level.getSpeed());
                }

                // 更新倍速显示文本
                updateSpeedLabels(level);
                // 触觉反馈
                VibrationHelper.vibrateCustom(50, 100);
            }

            @Override
            public void onRelease() {
                // Undoes onPressStart: paging is allowed again and overlays come back. rightLyt
                // stays hidden on adverts, and the speed badge stays up when a non-normal speed
                // was chosen.
                layoutManager.setScrollEnabled(true);
                trailerlyt.setVisibility(View.VISIBLE);
                if (currentVideo == null || !currentVideo.isAdvert)
                    if (rightLyt != null)
                        rightLyt.setVisibility(View.VISIBLE);
                if (getParentFragment() instanceof MainTabsFragment) {
                    if (((MainTabsFragment) getParentFragment()).tabLayout != null)
                        ((MainTabsFragment) getParentFragment()).tabLayout.setVisibility(View.VISIBLE);
                }
                bottomSpeedLyt.setVisibility(View.INVISIBLE);
                if (gestureHandler.getSpeed() == SpeedGestureHandler.SpeedLevel.NORMAL) {
                    speedLyt.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onPressStart() {
                // Ignored on adverts. For trailers it locks paging so the hold can't turn the
                // page, resumes a paused video, and hides the overlays and the parent tab bar to
                // make room for the speed controls.
                if (currentVideo != null && currentVideo.isAdvert)
                    return;
                layoutManager.setScrollEnabled(false);//禁止滑动
                if (!mPlayer.isPlaying()) {
                    mPlayer.togglePlay();
                    if (status_image != null) {
                        com.github.florent37.viewanimator.ViewAnimator.animate(status_image).scale(0f).alpha(0f).duration(280).start();
                    }
                }

                trailerlyt.setVisibility(View.INVISIBLE);//先隐藏标题和底部主界面

                speedLyt.setVisibility(View.VISIBLE);
                if (rightLyt != null)
                    rightLyt.setVisibility(View.INVISIBLE);
                if (getParentFragment() instanceof MainTabsFragment) {
                    if (((MainTabsFragment) getParentFragment()).tabLayout != null)
                        ((MainTabsFragment) getParentFragment()).tabLayout.setVisibility(View.INVISIBLE);
                    // The bottom speed bar is only shown when the parent is MainTabsFragment,
                    // inside the same check as the tab bar.
                    bottomSpeedLyt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlideExit() {
                bottomSpeedLyt.setBackgroundColor(getResources().getColor(R.color.black));
                bottomSpeedTv.setTextColor(getResources().getColor(R.color.color_808));
            }

            @Override
            public View getAnchorView() {
                return bottomSpeedLyt;
            }

            // Maps a speed level to the top badge text and the bottom bar text; any unlisted level
            // falls back to the normal-speed texts.
            public final void updateSpeedLabels(SpeedGestureHandler.SpeedLevel level) {
                String label;
                String bottomLabel;
                switch (level) {
                    case SPEED_2:
                        label = getString(R.string.speed_up_text, "2");
                        bottomLabel = getString(R.string.bottom_speed_up_text, "2");
                        break;
                    case SPEED_3:
                        label = getString(R.string.speed_up_text, "3");
                        bottomLabel = getString(R.string.bottom_speed_up_text, "3");
                        break;
                    case NORMAL:
                        label = getString(R.string.normal_speed_text);
                        bottomLabel = getString(R.string.bottom_speed_up_text_normal);
                        break;
                    case SPEED_1_5:
                        label = getString(R.string.speed_up_text, "1.5");
                        bottomLabel = getString(R.string.bottom_speed_up_text, "1.5");
                        break;
                    default:
                        label = getString(R.string.normal_speed_text);
                        bottomLabel = getString(R.string.bottom_speed_up_text_normal);
                        break;
                }
                speedTv.setText(label);
                bottomSpeedTv.setText(bottomLabel);
            }
        }, null);

        // Sets the speed badge's text direction by locale, opposite to how playerview is mirrored
        // above.
        speedTv.setTextDirection(LocaleUtil.isChinese() ? View.TEXT_DIRECTION_LTR : View.TEXT_DIRECTION_RTL);
    }

    /**
     * Called from the background thread that parses the remote response, so loading is moved to
     * the main thread, where the adapter and views may be touched.
     */
    public final void postLoadVideos() {
        AppExecutors.mainHandler().post(() -> loadVideos());
    }

    private void loadVideos() {

        //本地历史以及本地视频 列表 -start
        List<TrailerVideoBean> data = TrailerVideoListDao.queryWatched();
        // The count of watched items becomes the start position: with 4 watched items playback
        // begins at index 4, the first entry after the history.
        int currentLocalPlaySize = data.size();
        List<TrailerVideoBean> videos = TrailerVideoListDao.queryAllOrdered();
        LinkedHashSet<TrailerVideoBean> linkedHashSet = new LinkedHashSet<>();
        linkedHashSet.addAll(data);
        linkedHashSet.addAll(videos);
        videoList.clear();
        videoList.addAll(linkedHashSet);

        //播放起始位置为视频历史角标长度
        int current_play_index = currentLocalPlaySize;
        // 没有广告， 直接设置;  否则先请求广告列表数据
        if (advertSlideTimes.isEmpty()) {
            hideState();
            adapter.setList(videoList);
            layoutManager.scrollToPosition(current_play_index);
            // 开始播放
            new Handler().postDelayed(() -> playItem(current_play_index), 100);
        } else {
            // With intervals present, adverts are requested one after another into a copy of the
            // list, starting from the first interval.
            mergedVideos = new ArrayList<>(videoList);
            advertIndex = 0;
            loadAdvertAt(current_play_index);
        }
    }

    /**
     * Fetches one advert per entry of advertSlideTimes, calling itself after each reply. Success,
     * parse failure and network error all advance advertIndex, so one failed request never stops
     * the chain. Once advertIndex reaches the end, the merged list is shown and played from
     * current_play_index.
     */
    public final void loadAdvertAt(final int current_play_index) {
        if (advertIndex >= advertSlideTimes.size()) {
            // 请求视频广告结束
            videoList = mergedVideos;
            hideState();
            adapter.setList(videoList);
            layoutManager.scrollToPosition(current_play_index);
            // 开始播放
            new Handler().postDelayed(() -> retryPlayDelayed(current_play_index), 100);

        } else {
            // Running total of intervals for this advert, for example intervals [3, 5] give 3 for
            // the first advert and 8 for the second.
            int advertTime = computeAdvertTimes().get(advertIndex);

            String language = LocaleUtil.isChinese() ? "zh" : "ug";
            String url = "/api/v5/video/advert?lang=" + language;
            NetClient.getInstance().get3(url, new ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONArray array = new JSONArray(response);
                        // Only the first element of the reply is used; an empty array inserts
                        // nothing but still advances to the next advert.
                        if (array.length() > 0) {
                            JSONObject item = array.getJSONObject(0);
                            TrailerVideoBean video = new TrailerVideoBean();
                            video.isAdvert = true;
                            video.advert_title = item.getString("title");
                            video.advert_description = item.getString("description");
                            video.id = item.getInt("id");
                            video.advert_url = item.getString("url");
                            video.advert_type = item.getInt("type");
                            video.advert_video_duration = item.getInt("duration");
                            // Offsets the running total by the start index, then by earlier
                            // insertions: with intervals [3, 5] and start index 2, the first
                            // advert goes to 5 and the second to 10 + 1 = 11.
                            final int position = calcAdvertPosition(advertTime + current_play_index, advertIndex);
                            // An advert whose position lies past the end is dropped; a position
                            // equal to the size appends it.
                            if (position <= mergedVideos.size()) {
                                mergedVideos.add(position, video);
                            }
                        }
                        advertIndex++;
                        loadAdvertAt(current_play_index);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        advertIndex++;
                        loadAdvertAt(current_play_index);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    advertIndex++;
                    loadAdvertAt(current_play_index);
                }
            });
        }
    }

    /**
     * Set as the trailer-played callback in bindVideo; passes the video id to the adapter's
     * reportPlayed.
     */
    void likeVideo(TrailerVideoBean data) {
        adapter.reportPlayed(data.id);
    }

    /**
     * Target of pendingPlayRunnable; it calls playItem again, which re-checks the play list and
     * may schedule itself again.
     */
    private void retryPlay(int position) {
        playItem(position);
    }

    private void retryPlayDelayed(int currentPos) {
        playItem(currentPos);
    }

    /**
     * The animation lasts 2500 ms and the next run is posted after 3000 ms, leaving a short pause
     * between passes.
     */
    private void animateShareButton() {
        com.github.florent37.viewanimator.ViewAnimator.animate(shareImage).scale(1f).translationX(-4 * 400f, 4 * 400f).duration(2500).start();
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Tapping the wait area closes the advert layer and shows the download toolbar instead.
     */
    private void onAdvertDetailClick(View view) {
        advertLyt.setVisibility(View.GONE);
        toolbarDownLyt.setVisibility(View.VISIBLE);
    }

    /**
     * Toolbar taps open the install dialog; once a download starts, the toolbar is disabled until
     * it finishes.
     */
    private void onAdvertSkipClick(View view) {
        showInstallDialog();
    }

    public final void showInstallDialog() {
        // Only one dialog at a time; the dismiss listener clears the field so the next call builds
        // a fresh dialog.
        if (installDialog != null && installDialog.isShowing()) {
            return;
        }

        installDialog = new ConfirmDialog(
                _mActivity,
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        installDictApp();
                    }

                    @Override
                    public void onCancel() {
                        installImeApp();
                    }
                }
        );
        installDialog.show();
        // Confirm leads to installDictApp and cancel to installImeApp; either one dismisses the
        // dialog once it launches, installs or starts downloading.
        installDialog.setOnDismissListener(this::onInstallDialogDismiss);
    }

    private void onInstallDialogDismiss(DialogInterface dialog) {
        installDialog = null;
    }

    /**
     * Asks for trailers newer than the highest stored id; the reply is parsed on a background
     * executor because it also writes to the database.
     */
    public void loadRemoteVideos() {
        int maxId = TrailerVideoListDao.queryMaxTrailerId();//加载后台最新推送电影

        // Starts each request with no intervals, so a follow-up call made because count was
        // non-zero clears them again before its own reply is read.
        advertSlideTimes.clear();

        String url = "/api/v3/fullscreen-trailer/by-id?latest=" + maxId + "&lang=ug";
        System.out.println("trailerData" + "  maxId:" + maxId);
        ApiClient.getInstance().getSimple(url, new StringCallback() {
            @Override
            public void onSuccess(String responseString) {
                AppExecutors.background().execute(() -> parseResponse(responseString));
            }

            private void parseResponse(String responseString) {
                try {
                    // 解析响应数据
                    JSONObject responseObj = (JSONObject) JsonUtil.getJsonValue(responseString, "data");

                    List<TrailerVideoBean> videos = JsonUtil.parseList((JsonUtil.getJsonValue(responseObj.toString(), "items")).toString(), TrailerVideoBean.class);
                    // A non-zero count means another round: saveAll has raised the stored max id,
                    // so the next call asks for what comes after. Rounds go on until count is 0,
                    // and only then is the list built.
                    int count = (Integer) JsonUtil.getJsonValue(responseObj.toString(), "count");

                    // 保存数据
                    TrailerVideoListDao.saveAll(videos);

                    // 处理广告数据
                    if (responseObj.has("video_advert")) {
                        JSONObject videoAdvert = responseObj.getJSONObject("video_advert");
                        JSONArray slideTimes = videoAdvert.getJSONArray("slide_times");
                        if (slideTimes.length() > 0) {
                            for (int i = 0; i < slideTimes.length(); i++) {
                                advertSlideTimes.add(slideTimes.getInt(i));
                            }
                        }
                    }

                    // 处理视频加载逻辑
                    if (count != 0) {
                        loadRemoteVideos();
                    } else {
                        postLoadVideos();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onRemoteLoadFailed();
                }
            }

            @Override
            public void onError(Throwable t) {
                onRemoteLoadFailed();
            }

            // A not-found reply is ignored: no list is built and no error state is shown.
            @Override
            public void onNotFound(String msg) {
            }
        });

    }

    /**
     * The error state is only shown when nothing is on screen, so a failed refresh keeps an
     * existing list; posted because callers may run off the main thread.
     */
    private void onRemoteLoadFailed() {
        AppExecutors.mainHandler().post(() -> {
            if (videoList.isEmpty()) {
                showNetErrorState();
            }
        });
    }

    /**
     * Advert rows have no title or rating, so they and null are skipped. The rating is halved for
     * the star bar: 8.4 gives setStar(4.2).
     */
    public final void bindVideo(TrailerVideoBean data) {
        if (data == null || data.isAdvert) return;
        titleText.setText(data.title);
        scoreText.setText("" + data.rating);
        starBar.setStar(data.rating / 2.0F);
        ImageLoader.loadUrlKeepingDrawable(coverImage, data.cover, 8);
        mPlayer.setTrailerPlayed(() -> likeVideo(data));
    }


    // 将各段广告间隔累加为广告插入的视频位置
    public List<Integer> computeAdvertTimes() {
        if (advertSlideTimes.isEmpty()) {
            return new ArrayList<>();
        } else {
            List<Integer> newList = new ArrayList<>(advertSlideTimes.size());
            int total = 0;
            for (Integer time : advertSlideTimes) {
                total += time;
                newList.add(total);
            }
            return newList;
        }
    }

    @Override
    public void onRetry() {
        loadRemoteVideos();
    }


    /**
     * Sends the batched like count for the current video, then resets the count to 0 whether or
     * not anything was sent.
     */
    public Runnable likeUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentVideo != null) {
                if (likeText != null) {
                    adapter.postLike(likeText, currentVideo, likeCount);
                }
            }
            likeCount = 0;

        }
    };
    public int likeCount = 0;
    /**
     * Used only as a timer for likeUpdateRunnable; nothing else is posted to it.
     */
    public Handler likeBtn = new Handler();

    /**
     * Releases the shared player, clears the static active flag and cancels any APK download still
     * running, before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.release();
        }
        AliListPlayerView.playerActive = false;

        if (downloadTask != null) {
            downloadTask.cancel();
            downloadTask = null;
        }

        super.onDestroy();
    }

    public HttpProxyCacheServer aliURLImpl;

    /**
     * 不可见的时候调用
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mPlayer != null) {
            inBackground = true;
            mPlayer.setOnBackground(true);

            if (pendingPlayRunnable != null) {
                playHandler.removeCallbacks(pendingPlayRunnable);
                pendingPlayRunnable = null;
            }
        }

    }

    /**
     * 返回到前台的时候调用
     */
    @Override
    public void onSupportVisible() {
        // Leaves background mode and hides the pause icon, since the player resumes on its own.
        super.onSupportVisible();
        if (mPlayer != null) {
            inBackground = false;
            mPlayer.setOnBackground(false);
            com.github.florent37.viewanimator.ViewAnimator.animate(status_image).scale(0f).alpha(0f).duration(280).start();
        }
    }

    /**
     * Runs on the first rendered frame or the first play error, whichever comes first, so the deep
     * link check happens once per fragment instance.
     */
    public void onPlayerRendered() {
        if (renderDone) {
            return;
        }
        DeepLinkHelper.checkDeepLink(_mActivity);
        renderDone = true;
    }

    public boolean renderDone;

    /**
     * Callers run playItem first, so currentVideo is already the item at position when the advert
     * branch reads it.
     */
    public void updateItemView(int position) {
        // Stops any share-button loop left from the previous page before a new one may start.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = null;

        trailerlyt.setVisibility(View.VISIBLE);

        TrailerVideoBean item = (TrailerVideoBean) this.adapter.getData().get(position);


        // 如果是广告，显示广告内容
        if (!item.isAdvert) {
            if (rightLyt != null) {
                rightLyt.setVisibility(View.VISIBLE);
            }
            this.trailerItemLyt.setVisibility(View.VISIBLE);
            advertLyt.setVisibility(View.GONE);
            // Only items with video_state 1 show the share button and start its repeating
            // animation.
            if (item.video_state == 1) {
                shareImage.setVisibility(View.VISIBLE);
                runnable = () -> animateShareButton();
                handler.post(runnable);
            }

        } else {
            advertLyt.setVisibility(View.VISIBLE);
            // The empty listener makes the advert layer clickable, so taps on it are consumed and
            // do not reach views below.
            advertLyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            trailerItemLyt.setVisibility(View.GONE);
            if (rightLyt != null) {
                rightLyt.setVisibility(View.INVISIBLE);
            }
            advertTitleTv.setText(currentVideo.advert_title);
            advertDescriptionTv.setText(currentVideo.advert_description);

            waitLyt.setOnClickListener(this::onAdvertDetailClick);

            toolbarDownLyt.setOnClickListener(this::onAdvertSkipClick);
            // advert_type 2 picks one icon and routes the download button to installImeApp; any
            // other type picks the other icon and installDictApp.
            boolean isContainVideo = currentVideo.advert_type == 2;
            if (isContainVideo) {
                advertIv.setImageResource(R.mipmap.vellavio_ime_icon);
            } else {
                advertIv.setImageResource(R.mipmap.vellavio_translate_icon);
            }
            advertDownLyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    advertLyt.setVisibility(View.GONE);
                    if (isContainVideo) {
                        installImeApp();
                    } else {
                        installDictApp();
                    }
                }
            });
        }
    }

    /**
     * Written from the download progress callback on its thread.
     */
    public boolean isDownloading;
    /**
     * The single APK download in progress; any new download cancels it first, and onDestroy
     * cancels it.
     */
    public Callback.Cancelable downloadTask;

    // 播放视频
    public final void playItem(final int position) {
        try {
            String url = "";
            currentIndex = position;
            View itemView = recycler.getChildAt(0);
            // 初始化 itemView 的子 View
            status_image = itemView.findViewById(R.id.img_play);
            likeImage = itemView.findViewById(R.id.likeImage);
            rightLyt = itemView.findViewById(R.id.rightLyt);
            likeText = itemView.findViewById(R.id.likeText);

            currentVideo = (TrailerVideoBean) this.adapter.getData().get(position);
            //绑定视频标题、评分、星级和封面
            bindVideo(currentVideo);

            if (!currentVideo.isAdvert) {
                // 缓存下一个视频
                cacheNextVideo(position);
            }

            // Drops any earlier retry so only one delayed attempt is ever pending.
            if (pendingPlayRunnable != null) {
                playHandler.removeCallbacks(pendingPlayRunnable);
                pendingPlayRunnable = null;
            }
            TrailerVideoBean videoData = currentVideo;
            if (!videoData.isAdvert) {
                List<ClarityBean> playList = videoData.playList;
                // 广告播放用 advert_url外链
                if (playList == null) {
                    // 没有播放地址，稍后重试
                    pendingPlayRunnable = () -> retryPlay(position);
                    playHandler.postDelayed(pendingPlayRunnable, 500L);
                    return;
                }

                // For example ids [HD, LD, SD] give the LD address, [HD, FHD] give the FHD
                // address, and an empty list leaves the address empty.
                for (ClarityBean clarity : playList) {
                    url = clarity.url;
                    // 取第一个 SD 或 LD 的地址，都没有则取最后一个
                    if (clarity.id.equals("SD")) {
                        url = clarity.url;
                        break;
                    } else if (clarity.id.equals("LD")) {
                        url = clarity.url;
                        break;
                    }
                }

                // Only mp4 addresses are routed through the local proxy; other addresses are
                // played directly.
                if (url.contains(".mp4")) {
                    url = aliURLImpl.getProxyUrl(url);
                }

                // The seek bar is shown for trailers and hidden for adverts.
                seekBar.setVisibility(View.VISIBLE);
            } else {
                url = videoData.advert_url;
                seekBar.setVisibility(View.INVISIBLE);
            }

            // 把播放器添加到当前的 itemView 中。 先从之前的 view 中 移除
            View mPlayerView = mPlayer.playerView;

            // There is one player view for all pages, so it is taken out of its previous page
            // before being added to this one; adding it while it still had a parent would throw.
            ViewParent parent = mPlayerView.getParent();
            if (parent instanceof FrameLayout) {
                ((ViewGroup) parent).removeView(mPlayerView);
            }

            FrameLayout rootView = itemView.findViewById(R.id.root_view);
            // Index 0 puts the player beneath the other children of root_view, so the thumbnail
            // and loader stay drawn over it until onPlay fades them out.
            rootView.addView(mPlayerView, 0);
            mPlayer.play(url);
            // 添加播放开始的回调
            mPlayer.setRenderListener(new PlayCallback() {
                @Override
                public void onPlay() {
                    itemView.findViewById(R.id.thumbIv).animate().alpha(0.0F).start();
                    itemView.findViewById(R.id.prLoading).animate().alpha(0.0F).start();
                    isPlay = true;
                    mPlayer.setOnBackground(TrailerFragment.inBackground);
                    onPlayerRendered();
                }

                @Override
                public void onError() {
                    onPlayerRendered();
                }
            });
            // The bar starts empty for the new video; onPrepared later sets its maximum to the
            // duration.
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for the page being released: stops the shared player, brings the thumbnail and loader
     * back on that child, and raises the stored watch amount of the item at position.
     */
    public final void resetItemViews(int childIndex, int position) {
        try {
            View childAt = recycler.getChildAt(childIndex);
            mPlayer.stop();
            childAt.findViewById(R.id.thumbIv).animate().alpha(1.0F).start();
            childAt.findViewById(R.id.prLoading).animate().alpha(1.0F).start();
            isPlay = false;
            TrailerVideoListDao.incrementWatchAmount((TrailerVideoBean) adapter.getData().get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three paths: launch the app if installed, install a copy already in the download folder, or
     * download the APK and install it when done; every path closes the install dialog.
     */
    public final void installDictApp() {
        if (AppInfoUtil.isAppInstalled(App.appContext, "com.biligyar.vellavio")) {
            // Open the target application
            Intent launchIntent = _mActivity.getPackageManager().getLaunchIntentForPackage("com.biligyar.vellavio");
            if (launchIntent != null) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(launchIntent);
            if (installDialog != null) {
                installDialog.dismiss();
            }
        } else {
            String savePath = StorageUtils.getDownloadDir(
                    App.appContext) + File.separator + "vellavioTranslate.apk";
            File apkFile = new File(savePath);
            // A file left by an earlier download is installed as is, with no new download.
            if (apkFile.exists()) {
                UpdateAppReceiver.installApk(App.appContext, savePath);
                if (installDialog != null) {
                    installDialog.dismiss();
                }
            } else {
                RequestParams params = new RequestParams(ApiClient.outsideUrl("https://oss.vendor.example/apk-oss/dictionary.apk"));
                params.setSaveFilePath(savePath);
                params.setAutoRename(true);

                // Only one download may run; starting a new one cancels the old task.
                if (downloadTask != null) {
                    downloadTask.cancel();
                    downloadTask = null;
                }

                downloadTask = org.xutils.x.http().get(params, new org.xutils.common.Callback.ProgressCallback<File>() {

                    @Override
                    public void onWaiting() {
                    }

                    @Override
                    public void onStarted() {

                        // xUtils callbacks may arrive off the main thread, so every view change is
                        // posted to the main handler.
                        AppExecutors.mainHandler().post(() -> showDownloadingState());
                    }

                    private void showDownloadingState() {
                        toolbarDownLyt.setVisibility(View.VISIBLE);
                        toolbarDownLyt.setEnabled(false);
                        downView.setVisibility(View.VISIBLE);
                        downTv.setVisibility(View.INVISIBLE);
                        if (installDialog != null) {
                            installDialog.dismiss();
                        }

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        TrailerFragment.this.isDownloading = isDownloading;
                        AppExecutors.mainHandler().post(new Runnable() {
                            public void run() {
                                // Multiplying in long before dividing keeps large sizes from
                                // overflowing: 512000 of 2048000 bytes gives 25.
                                int progress = (int) ((current * 100) / total);
                                downView.setProgressAnimated(progress, true);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(File result) {
                        AppExecutors.mainHandler().post(() -> showDownloadComplete(result));
                    }


                    private void showDownloadComplete(File result) {
                        toolbarDownLyt.setEnabled(true);
                        downTv.setVisibility(View.VISIBLE);
                        downView.resetProgress();
                        downView.setVisibility(View.INVISIBLE);
                        UpdateAppReceiver.installApk(App.appContext, result.getPath());
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    }

                    // Re-enables the toolbar once the request ends, whichever way it ended.
                    @Override
                    public void onFinished() {
                        AppExecutors.mainHandler().post(() -> resetDownloadLayout());
                    }

                    private void resetDownloadLayout() {
                        toolbarDownLyt.setEnabled(true);
                    }
                });
            }
        }
    }

    public ConfirmDialog installDialog;


    /**
     * Same three paths as installDictApp, except that the download address is first read from a
     * version request, with a loading indicator shown only during that request.
     */
    public final void installImeApp() {
        // 检查是否安装输入法
        if (AppInfoUtil.isAppInstalled(App.appContext, "cn.vellavio.ime")) {
            // Open the target application
            Intent launchIntent = _mActivity.getPackageManager().getLaunchIntentForPackage("cn.vellavio.ime");
            if (launchIntent != null) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(launchIntent);
            if (installDialog != null) {
                installDialog.dismiss();
            }

        } else {
            // 检查是否有apk安装包，安装包的地址
            String savePath = StorageUtils.getDownloadDir(App.appContext) + File.separator + "inputMethod.apk"; // 自定义文件名
            File apkFile = new File(savePath);
            if (apkFile.exists()) {
                // 安装apk
                UpdateAppReceiver.installApk(App.appContext, savePath);
                if (installDialog != null) {
                    installDialog.dismiss();
                }
            } else {
                showLoading();

                // send request to check version
                // 下载最新的文件版本
                String url = ApiClient.outsideUrl("https://api.vendor.example/api/public/apk/apk_version?from=tv");
                ApiClient.getInstance().get2(url, new StringCallback() {

                    @Override
                    public void onSuccess(String responseString) {
                        // The reply's apk_file value is used as the download address without
                        // further checks.
                        String apkUrl = (String) JsonUtil.getJsonValue(responseString, "apk_file");
                        RequestParams params = new RequestParams(apkUrl); // 下载地址
                        params.setSaveFilePath(savePath); // 设置保存路径
                        params.setAutoRename(true); // 自动生成文件名


                        if (downloadTask != null) {
                            downloadTask.cancel();
                            downloadTask = null;
                        }

                        downloadTask = org.xutils.x.http().get(params, new org.xutils.common.Callback.ProgressCallback<File>() {

                            @Override
                            public void onWaiting() {
                            }

                            @Override
                            public void onStarted() {
                                AppExecutors.mainHandler().post(() -> showDownloadingState());

                            }

                            private void showDownloadingState() {
                                toolbarDownLyt.setVisibility(View.VISIBLE);
                                toolbarDownLyt.setEnabled(false);
                                downView.setVisibility(View.VISIBLE);
                                downTv.setVisibility(View.INVISIBLE);
                                if (installDialog != null) {
                                    installDialog.dismiss();
                                }
                            }

                            @Override
                            public void onLoading(long total, long current, boolean isDownloading) {
                                AppExecutors.mainHandler().post(() ->

                                        updateProgress(current, total));
                            }

                            private void updateProgress(long current, long total) {
                                int progress = (int) ((current * 100) / total);
                                downView.setProgressAnimated(progress, true);
                            }

                            @Override
                            public void onSuccess(File result) {

                                AppExecutors.mainHandler().post(() -> showDownloadComplete(result));

                            }

                            private void showDownloadComplete(File result) {

                                toolbarDownLyt.setEnabled(true);
                                downTv.setVisibility(View.VISIBLE);
                                downView.resetProgress();
                                downView.setVisibility(View.INVISIBLE);
                                UpdateAppReceiver.installApk(App.appContext, result.getPath());
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                            }

                            @Override
                            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                            }

                            @Override
                            public void onFinished() {

                                AppExecutors.mainHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        toolbarDownLyt.setEnabled(true);
                                    }
                                });
                            }

                        });
                        // The loading indicator closes as soon as the download is queued; progress
                        // from then on appears in downView.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        // The error message is picked by locale; no download is attempted after
                        // this.
                        MessageToast.showMessage(
                                LocaleUtil.isChinese()
                                        ? "\u4e0b\u8f7d\u51fa\u73b0\u5f02\u5e38"
                                        : "\u0686\u06c8\u0634\u06c8\u0631\u06c8\u0634\u062a\u06d5 \u0645\u06d5\u0633\u0644\u06d5 \u0643\u06c6\u0631\u06c8\u0644\u062f\u0649"
                        );
                    }
                });


            }
        }
    }

    /**
     * Builds the pager: the adapter shares videoList, the page listener drives play and reset, the
     * scroll listener fades the overlay, and the player and seek bar listeners keep progress,
     * speed badge and completion in step.
     */
    public final void initPlayer() {
        layoutManager = new ViewPagerLayoutManager(_mActivity, OrientationHelper.VERTICAL);
        List<TrailerVideoBean> mDatas = videoList;

        adapter = new TrailerAdapter(mDatas);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        layoutManager.setPageListener(new PageListener() {

            @Override
            public void onInitComplete() {
                // Fires once the first page is laid out, so position 0 starts playing even before
                // any scroll.
                playFirst();
            }

            public void playFirst() {
                playItem(0);
                updateItemView(currentIndex);
            }


            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The released page is child 0 when moving forward and child 1 when moving back;
                // only the page that was playing is reset.
                int i = isNext ? 0 : 1;
                if (currentIndex == position) {
                    resetItemViews(i, position);
                }

            }

            @Override
            public void onPageSelected(int position, boolean is_sliding_down) {
                // When the flag is set, a remote fetch starts before the same-page check, so it
                // runs even if the position did not change.
                if (is_sliding_down) {
                    loadRemoteVideos();
                }

                // Re-selecting the current page does not restart the video.
                if (currentIndex == position) {
                    return;
                }
                currentIndex = position;

                playItem(position);
                updateItemView(position);

                TrailerFragment.lastPosition = position;

                if (clickCount == 5) {
                    new GuideManager().scheduleFirstLaunchGuide(_mActivity);
                }
                clickCount++;
            }
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The overlay fades with the current page's offset. With 60 dp = 180 px, a top of
                // -90 gives 90, so alpha is 1 - 0.5 = 0.5 and translationY is 90. At 180 px or
                // more alpha reaches 0.
                View viewByPosition = layoutManager.findViewByPosition(currentIndex);

                Logger2.log("onScrolled   " + dy);
                if (viewByPosition != null) {
                    String valueOf = String.valueOf(viewByPosition.getTop());
                    // Dropping the minus sign from the text gives the absolute offset, so moving
                    // up and moving down fade the same way.
                    Integer top = Integer.valueOf(valueOf.contains("-") ? valueOf.substring(1) : valueOf);

                    float alphaValue = Float.parseFloat(String.valueOf(top));

                    float standData = Float.parseFloat(String.valueOf(DensityUtil.dip2px(60)));
                    float result = alphaValue / standData;

                    // 设置元素透明度
                    trailerlyt.setAlpha(result <= 1 ? 1 - result : 0);

                    if (top <= DensityUtil.dip2px(60)) {
                        trailerlyt.setTranslationY(top);
                    }

                }
                // The like layer hides as soon as any vertical movement happens and comes back
                // when scrolling goes idle.
                if (dy != 0) {
                    likeLyt.setVisibility(View.INVISIBLE);
                }


            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger2.log("onScrolled   -  " + newState);
                // On idle the overlay is animated back only if the page changed; the like layer is
                // shown on every idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastScrollPosition != currentIndex) {
                        lastScrollPosition = currentIndex;
                        com.github.florent37.viewanimator.ViewAnimator.animate(trailerlyt).alpha(1f).duration(280).start();
                        com.github.florent37.viewanimator.ViewAnimator.animate(trailerlyt).translationY(0f).duration(280).start();
                    }
                    likeLyt.setVisibility(View.VISIBLE);
                }

            }
        });


        mPlayer.setStateListener(new AliListPlayerView.StateListener() {
            @Override
            public void onInfo(int type, long extra, String msg) {
                // 拖动进度条时不更新
                if (seekBar.getTag() != null && (Boolean) seekBar.getTag()) {
                    return;
                }
                // 1: 缓冲进度  2: 播放进度
                if (type == 1) {
                    seekBar.setSecondaryProgress((int) extra);
                } else if (type == 2) {
                    seekBar.setProgress((int) extra);
                    // In the last 3000 ms of a trailer the badge shows the open-detail text, for
                    // example duration 60000 and progress 57500. Every tick in that window posts
                    // another showSpeedLabel 1500 ms later.
                    long remain = mPlayer.getDuration() - extra;
                    if (mPlayer.getDuration() > 0 && remain <= 3000) {
                        if (!currentVideo.isAdvert) {
                            speedLyt.setVisibility(View.VISIBLE);
                            speedTv.setText(getResources().getString(R.string.open_micro_detail));

                            new Handler(Looper.getMainLooper()).postDelayed(() -> showSpeedLabel(), 1500);
                        }

                    }
                }


            }


            @Override
            public void onPrepared(long duration) {
                try {
                    // The bar's range is the duration itself, so progress and seek positions share
                    // its unit.
                    seekBar.setMax((int) duration);
                    seekBar.setSecondaryProgress(0);
                    // A new video at normal speed hides the badge; at a faster speed it stays
                    // visible.
                    if (mPlayer.getSpeed() == SpeedGestureHandler.SpeedLevel.NORMAL.getSpeed()) {
                        speedLyt.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompletion() {
                // Adverts loop without end; a finished trailer opens its detail screen, read from
                // videoList at currentIndex, which matches the adapter's positions.
                if (currentVideo.isAdvert) {
                    // 重新播放
                    mPlayer.replay();
                } else {
                    if (mPlayer.getSpeed() == SpeedGestureHandler.SpeedLevel.NORMAL.getSpeed()) {
                        speedLyt.setVisibility(View.INVISIBLE);
                    }
                    TrailerVideoBean bean = (TrailerVideoBean) videoList.get(currentIndex);
                    Intent intent =
                            new Intent(getActivity(), VideoActivityResolver.getActivityClass(bean.video_type));
                    intent.putExtra("id", String.valueOf(bean.video_id));
                    if (bean.episode_id > 0) {
                        intent.putExtra("episode_id", bean.episode_id);
                    }
                    startActivityFromFragment(intent);

                }
            }

            // Puts the speed text back only when playing faster than normal; at normal speed the
            // open-detail text stays.
            private void showSpeedLabel() {
                if (mPlayer.getSpeed() != SpeedGestureHandler.SpeedLevel.NORMAL.getSpeed()) {
                    speedTv.setText(getString(R.string.speed_up_text, "" + mPlayer.getSpeed()));
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Last value seen during the drag, used when the drag ends.
            private int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                this.progress = progress;
                // Divides by 1000 before formatting, so 75000 becomes 75.
                String current = TimeFormatter.format(progress / 1000);
                String total = TimeFormatter.format((int) (mPlayer.getDuration() / 1000));
                timeText.setText(current + " / " + total);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The tag pauses the updates in onInfo and the overlay hides while the time label
                // shows.
                seekBar.setTag(true);
                timeText.setVisibility(View.VISIBLE);
                trailerlyt.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setTag(false);
                // The seek happens once on release, with the last position dragged to.
                mPlayer.seekTo(progress);
                timeText.setVisibility(View.INVISIBLE);
                trailerlyt.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The delayed playItem retry posted on playHandler; cleared when another play starts or the
     * fragment is hidden.
     */
    public Runnable pendingPlayRunnable;

    /**
     * 计算下一个视频的地址， 缓存到本地中
     */
    public void cacheNextVideo(int position) {

        // 缓存下一个视频
        int nextIndex = position + 1;
        // The last item has no next one, so nothing happens.
        if (nextIndex >= adapter.getData().size()) {
            return;
        }
        TrailerVideoBean videoData = (TrailerVideoBean) this.adapter.getData().get(nextIndex);
        Logger2.log("cacheVideo" + "   position :" + position + "    bean:" + videoData.playList);
        // Items without a play list, such as adverts, are skipped.
        if (videoData.playList == null) {
            return;
        }

        List<ClarityBean> playList = videoData.playList;
        String url = "";
        for (ClarityBean clarity : playList) {
            url = clarity.url;
            // 取第一个 SD 或 LD 的地址，都没有则取最后一个
            if (clarity.id.equals("SD")) {
                url = clarity.url;
                break;
            } else if (clarity.id.equals("LD")) {
                url = clarity.url;
                break;
            }
        }
        // Only mp4 addresses go to aliURLImpl.getProxyUrl; the returned address is not kept here.
        if (url.indexOf(".mp4") > -1) {
            aliURLImpl.getProxyUrl(url);
        }
    }

    /**
     * Adds to videoIndex the count of earlier interval values, those before advertIndex2, that do
     * not exceed it, shifting past adverts already inserted. For intervals [3, 5], videoIndex 10
     * and advertIndex2 1, the value 3 counts, giving 11.
     */
    public final int calcAdvertPosition(int videoIndex, int advertIndex2) {
        int count = 0;

        for (int time = 0; time < advertIndex2; ++time) {
            int advertTime = this.advertSlideTimes.get(time);
            if (advertTime <= videoIndex) {
                count++;
            }
        }
        return videoIndex + count;
    }
}
