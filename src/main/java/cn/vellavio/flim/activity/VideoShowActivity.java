/*
 * Plays one video's episodes on a detail screen, with trial limits, an optional advert before the
 * main player, watch history, favorites, ratings, sharing, purchase flows and casting to a remote
 * device. initViews works out the video and episode ids from the intent, mounts the detail
 * fragment and wires the player listeners. startFirstPlay picks the starting episode, and
 * loadVideoUrl fetches that episode's play info into videoUrl, configures the player and calls
 * applyVideoUrl, which may start the advert. Most state lives in public fields shared with
 * callbacks through static accessors. EventBus is registered in onStart and unregistered in
 * onStop, so cast and login events arrive only between those calls.
 */
package cn.vellavio.flim.activity;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.PartNumAdapter;
import app.adapter.RatingAdapter;
import app.analytics.AnalyticsReporter;
import app.callback.VideoShowAltTask;
import app.callback.VideoShowCallback;
import app.callback.VideoShowSecondCallback;
import app.callback.VideoShowTask;
import app.callback.VideoShowThirdTask;
import cast.AppState;
import cast.CastManager;
import cast.ConnectInfo;
import app.event.PlayEvent;
import cast.TimeFormatter;
import app.config.AppConfig;
import app.config.DisplayMetricsHelper;
import app.config.FeatureFlags;
import database.WatchHistoryDao;
import device.DeviceUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import player.ShareListener;
import player.TimeListener;
import app.locale.LocaleUtil;
import cn.vellavio.flim.fragment.PlayerManager;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.contract.ContractManager;
import app.gesture.PlaybackListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import player2.DisplaySize;
import player2.ScreenUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.util.AnalyticsManager;
import app.util.AnimationUtil;
import app.util.AppInfoUtil;
import app.util.ClickThrottle;
import app.util.ErrorTracker;
import app.util.GradientUtils;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.MessageToast;
import app.util.OneClickLogin;
import app.util.TokenStore;
import share.MiniProgramUtil;

import cn.vallatec.player.view.MarkView;
import cn.vallatec.player.view.ShareView;
import cn.vallatec.player.widget.AliyunVodPlayer;
import cn.vellavio.flim.R;
import cn.vellavio.flim.advert.AdvertVideoView;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.AdvertBean;
import cn.vellavio.flim.bean.HistoryBean;
import cn.vellavio.flim.bean.MiniprogramShare;
import cn.vellavio.flim.bean.PartNumBean;
import cn.vellavio.flim.bean.PlayListBean;
import cn.vellavio.flim.bean.VideoShowBean;
import cn.vellavio.flim.bean.VideoUrlBean;
import cn.vellavio.flim.dialog.CommentDialog;
import cn.vellavio.flim.dialog.DeviceListDialog;
import cn.vellavio.flim.dialog.PaySuccessDialog;
import cn.vellavio.flim.dialog.VideoShareDialog;
import cn.vellavio.flim.dialog.VideoInfoDialog;
import cn.vellavio.flim.dialog.DeviceWarningDialog;
import cn.vellavio.flim.fragment.EpisodePagerFragment;
import cn.vellavio.flim.fragment.VideoDetailFragment;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.wxapi.PayHelper;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoShowActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance. Set when the free-share button is tapped; while
     * true the overlay at ten minutes is not shown again. loadVideoUrl clears it for each new
     * episode, and onResume uses it to detect a return from sharing.
     */
    public static boolean freeShareClicked;
    @ViewInject(R.id.advertView)
    public FrameLayout advertContainer;
    @ViewInject(R.id.tyrCompletionTitle)
    public TextView trialCompletionTitle;
    @ViewInject(R.id.freeShareBtnLayout)
    public View freeShareButtonLayout;
    @ViewInject(R.id.freeShareLayout)
    public View freeShareLayout;
    @ViewInject(R.id.icpTv)
    public UITxt icpText;
    /**
     * selectedPosition is a zero-based list index, while partNum is a one-based episode number;
     * loadVideoUrl and onResume convert between the two by subtracting one.
     */
    public PartNumAdapter episodeAdapter;
    public VideoShowBean videoInfo;
    public MiniprogramShare miniprogramShare;
    /**
     * Play info for the current episode from /api/v4/video/url. It stays null until the first
     * reply arrives, and onClick ignores every tap while it is null.
     */
    public VideoUrlBean videoUrl;
    public EpisodePagerFragment partNumFragment;
    @ViewInject(R.id.tpTvLyt)
    public FrameLayout castControlLayout;
    @ViewInject(R.id.tpPlayIv)
    public ImageView playPauseIcon;
    @ViewInject(R.id.playMax_time)
    public TextView maxTimeText;
    public HistoryBean history;
    @ViewInject(R.id.playTime)
    public TextView currentTimeText;
    /**
     * Id of the server history record returned by createHistory; while it is 0 updateHistory sends
     * nothing.
     */
    public int historyId;
    @ViewInject(R.id.seekBar)
    public AppCompatSeekBar playSeekBar;
    public boolean favorited;
    @ViewInject(R.id.deviseTv)
    public TextView deviceText;
    public String videoId;
    @ViewInject(R.id.saveIv)
    public ImageView favoriteIcon;
    @ViewInject(R.id.vipLayout)
    public LinearLayout vipContainer;
    public ContentObserver contentObserver;
    @ViewInject(R.id.timerTv)
    public TextView timerText;
    @ViewInject(R.id.bottomFragment)
    public FrameLayout bottomFragmentContainer;
    @ViewInject(R.id.aliVideoView)
    public AliyunVodPlayer player;
    public VideoDetailFragment bottomFragment;
    @ViewInject(R.id.statusView)
    public View statusBarView;
    @ViewInject(R.id.videoBackIv)
    public ImageView backIcon;
    @ViewInject(R.id.vipWarningLyt)
    public FrameLayout vipWarningLayout;
    @ViewInject(R.id.buyWarningTv)
    public TextView buyWarningText;
    @ViewInject(R.id.bottom_button)
    public LinearLayout bottomButtonLayout;
    @ViewInject(R.id.tvSeriesPaging)
    public FrameLayout seriesPagingLayout;
    @ViewInject(R.id.tpLayout)
    public LinearLayout portraitControlLayout;
    @ViewInject(R.id.PlayBox)
    public FrameLayout playBox;
    /**
     * Non-null only while an advert is mounted; pause and resume paths act on it instead of the
     * main player whenever it exists.
     */
    public AdvertVideoView advertPlayer = null;
    /**
     * Episode id requested by the intent, extraMap or deep link; startFirstPlay uses it once and
     * then resets it to 0.
     */
    public int initialEpisodeId = 0;
    /**
     * Main-player position in milliseconds, saved on return from payment; loadVideoUrl seeks to it
     * once and then sets it back to 0.
     */
    public long savedPosition = 0L;
    public int partNum = 0;
    /**
     * Copied from each URL reply; 1 lets playback auto-advance to the next episode and lets
     * reportPlayingProgress post play time.
     */
    public int userVip = 0;
    /**
     * Starts at -1. Set to 0 after a successful payment or on return from payment, which makes
     * showAdvert skip the advert; 1 and 2 are set by the purchase and VIP taps.
     */
    public int playMode = -1;
    public String intentVideoId = "0";
    public String replyId = "";
    public boolean episodeSwitched = false;
    /**
     * Copied from videoUrl.type; reportPlayingProgress posts play time only when it is neither 0
     * nor 1.
     */
    public int videoType = 0;
    /**
     * Lets only the first cast "onStart" event flush the locally accrued play time.
     */
    public boolean firstStart = true;
    public int episodeId = 0;
    public boolean isResumed = false;
    public String episodeDescription = "";
    /**
     * -1 means no star has been chosen yet, and submitRating refuses to send while it stays -1.
     */
    public int ratingScore = -1;

    /**
     * Runs as the advert player's completion listener. The advert's player is released before its
     * view is detached, and the main player's left margin, which showAdvert used to push it
     * off-screen, is reset to 0. Playback resumes only if the activity is in the foreground;
     * otherwise onResume resumes it later.
     */
    private void closeAdvert() {
        advertPlayer.hide();
        advertPlayer.player.release();
        advertPlayer.player = null;
        player.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams videoViewLayoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
        videoViewLayoutParams.setMargins(0, 0, 0, 0);
        player.setLayoutParams(videoViewLayoutParams);
        ((ViewManager) advertPlayer.getParent()).removeView(advertPlayer);
        advertPlayer = null;
        findViewById(R.id.videoBackIv4).setVisibility(View.GONE);
        if (isResumed) {
            player.setAutoPlay(true);
            player.onActivityResume();
        }
    }

    /**
     * args[0] equal to "success" sets playMode to 0, so the next URL load skips the advert. The
     * loading dialog is hidden on both outcomes, but a null args leaves it showing.
     */
    private void handlePayResult(Object[] args) {
        if (args != null) {
            if ("success".equals((String) args[0])) {
                hideLoadingDialog();
                playMode = 0;
            } else {
                hideLoadingDialog();
            }
        }
    }

    /**
     * Runs on a background thread started by onPlayerException. It deletes the local watch-history
     * rows for this video; a non-numeric id throws NumberFormatException, which is swallowed.
     */
    private void removeCachedVideo() {
        try {
            String id = this.intentVideoId;
            if (id != null && !id.isEmpty()) {
                Integer videoIdValue = Integer.valueOf(this.intentVideoId);
                List<Integer> ids = new ArrayList<>();
                ids.add(videoIdValue);
                WatchHistoryDao.deleteByVideoIds(ids);
            }
        } catch (Exception e) {
        }
    }

    /**
     * When logged out, it opens login and sets AppConfig.isDownloading. loadVideoUrl then retries
     * startPlayback after a non-VIP reply, and onResume treats the flag as the return-from-login
     * case.
     */
    private void startPlaybackIfLoggedIn() {
        player.setScreenMode(DisplaySize.Small, false);
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(BaseActivity.currentActivity, false);
            AppConfig.isDownloading = true;
            return;
        }
        playMode = 1;
        startPlayback();
    }

    private void onPlaybackCompleted() {
        if (userVip == 1 || videoUrl.test_duration == 0) {
            playNextEpisode();
            reportPlayingProgress(player.stallInterval);
        }
    }

    private void onLeftIconClick(View view) {
        bottomFragment.shareVip();
    }

    /**
     * Landscape cast button. The video and play list are parked in AppState for the device dialog,
     * and the position is passed in whole seconds; for example, 95,400 ms becomes 95.
     */
    private void onCastButtonClick(View view) {
        String token = TokenStore.getToken();
        if (token.isEmpty()) {
            OneClickLogin.startOneClickLogin(BaseActivity.currentActivity, false);
            return;
        }

        if (videoInfo == null) {
            return;
        }
        AnalyticsReporter.trackEventWithParams("video_player_button", AnalyticsManager.getInstance().buildParams("\u6295\u5c4f\u6a2a\u5c4f\u6309\u94ae"));

        AppState.pendingVideo = videoInfo;
        AppState.pendingPlayList = videoUrl.playList;
        DeviceListDialog dialog = new DeviceListDialog(VideoShowActivity.this, true, player.getVideoPosition() / 1000);
        dialog.show();
    }

    /**
     * The portrait cast row and back icon show only when the controls become visible in portrait,
     * and are hidden in every other case. The replay hint margin is recomputed because it depends
     * on the control bar's visibility.
     */
    private void onControlVisibilityChanged(int visible) {
        int orientation = VideoShowActivity.this.getResources().getConfiguration().orientation;
        if (visible == View.VISIBLE && orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitControlLayout.setVisibility(View.VISIBLE);
            backIcon.setVisibility(View.VISIBLE);
        } else {
            portraitControlLayout.setVisibility(View.GONE);
            backIcon.setVisibility(View.GONE);
        }
        updateReplayMargin();
    }

    public static void logClarityClick(String qualityLevel) {
        AnalyticsReporter.trackEventWithParams("video_player_clarity", AnalyticsManager.getInstance().buildParams(qualityLevel));
    }

    public static void logButtonClick(String buttonName) {
        AnalyticsReporter.trackEventWithParams("video_player_button", AnalyticsManager.getInstance().buildParams(buttonName));
    }

    /**
     * The "star" string at the tapped position is doubled; for example, "4" gives 8. A non-numeric
     * value throws NumberFormatException here, and nothing catches it.
     */
    private void onRatingItemClick(RatingAdapter ratingAdapter, BaseQuickAdapter quickAdapter, View view, int position) {
        // 星级换算为十分制
        ratingScore = Integer.parseInt((String) ((Map) ratingAdapter.getData().get(position)).get("star")) * 2;
        ratingAdapter.selectedPosition = position;
        ratingAdapter.notifyDataSetChanged();
    }

    /**
     * The panel closes before the request is sent, and RatingCallback shows the server's message
     * when the reply arrives.
     */
    private void submitRating(MarkView markView, View view) {
        if (ratingScore <= -1) {
            MessageToast.showMessage(getString(R.string.marckToast));
            return;
        }
        markView.hideWithAnimation();
        HashMap<String, Object> params = new HashMap<>();
        params.put("video_id", videoId);
        params.put("score", ratingScore);
        ApiClient.post("/api/v4/video/rating", params, new RatingCallback(this));
    }

    /**
     * Skipped for non-VIP users; RatingStateCallback decides whether the panel appears.
     */
    private void checkRatingState(MarkView markView) {
        if (userVip == 0) {
            return;
        }

        ApiClient.get("/api/v4/video/rating/check?video_id=" + videoId, new RatingStateCallback(this, markView));
    }

    private void onReplyIdReceived(Object[] args) {
        replyId = (String) args[0];
    }

    /**
     * The static accessors below let anonymous callbacks and the helper classes in app.callback
     * read and write this activity's fields and call its methods.
     */
    public static HistoryBean getHistory(VideoShowActivity activity) {
        return activity.history;
    }

    private void reloadAfterBind() {
        loadData();
    }

    public static HistoryBean setHistory(VideoShowActivity activity, HistoryBean history) {
        activity.history = history;
        return history;
    }

    private void reloadAfterNewIntent() {
        loadData();
    }

    public static int getEpisodeIdOf(VideoShowActivity activity) {
        return activity.episodeId;
    }

    private void reloadAfterResume() {
        loadData();
    }

    public static boolean isResumedOf(VideoShowActivity activity) {
        return activity.isResumed;
    }

    private void showAgainHint() {
        MessageToast.showMessage(getResources().getString(R.string.again_video_hint));
    }

    public static long getSavedPosition(VideoShowActivity activity) {
        return activity.savedPosition;
    }

    /**
     * Logs the player error, then sends it to the error tracker with the stored user "id"
     * preference.
     */
    public static void statisticalPlayerError(int errorType, String errorCode, String errorMsg) {
        Logger2.log("statisticalPlayerError   " + errorType + "       " + errorCode + "       " + errorMsg);
        ErrorTracker.sendErrorEvent("player_error", "VideoshowActivity", TokenStore.getPrefString("id"), errorType, errorCode, errorMsg);
    }

    public static long setSavedPosition(VideoShowActivity activity, long position) {
        activity.savedPosition = position;
        return position;
    }

    public static void notifyVideoUrlLoaded(VideoShowActivity activity) {
        activity.onVideoUrlLoaded();
    }

    public static void seekCastOf(VideoShowActivity activity, int position) {
        activity.seekCast(position);
    }

    public static String getShareTitleOf(VideoShowActivity activity) {
        return activity.getShareTitle();
    }

    public static String getShareUrlOf(VideoShowActivity activity) {
        return activity.getShareUrl();
    }

    public static void updateReplayPosition(VideoShowActivity activity) {
        activity.updateReplayMargin();
    }

    public static void refreshPurchaseState(VideoShowActivity activity) {
        activity.updatePurchaseUi();
    }

    public static boolean isFavoritedOf(VideoShowActivity activity) {
        return activity.favorited;
    }

    public static boolean setFavorited(VideoShowActivity activity, boolean favorited) {
        activity.favorited = favorited;
        return favorited;
    }

    public static void loadVideoUrlOf(VideoShowActivity activity) {
        activity.loadVideoUrl();
    }

    public static void selectEpisodeOf(VideoShowActivity activity, int episodeId) {
        activity.selectEpisodeById(episodeId);
    }

    @Event({2131297662, 2131297663, 2131297664, 2131297665, 2131297702, 2131297690, 2131297572, 2131297250, 2131296544,
            2131297569, 2131296823, 2131297570, 2131296637, 2131297278, 2131297691, 2131297346, 2131297352, 2131297751,
            2131296465, 2131297355, 2131297097, 2131296717, 2131297571})
    private void onClick(View view) {
        // Until the first URL reply, every bound view ignores taps, including the back icons.
        if (videoUrl == null) {
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.bottom_share:
                showShareDialog();
                break;
            case R.id.replayText:
                // Restarts from 0 and hides the free-share overlay, then falls through to close
                // the replay hint.
                player.setVideoPosition(0);
                freeShareLayout.setVisibility(View.GONE);
                // 重新播放后同样隐藏续播提示
            case R.id.closeReplay:
                findViewById(R.id.replayLayout).setVisibility(View.GONE);
                break;
            case R.id.deviseLyt:
                new DeviceListDialog(this, false, player.getVideoPosition() / 1000).show();
                break;
            case R.id.freeShareBtnLayout:
                // The flag is set before falling through to the share, so the ten-minute overlay
                // stays hidden until the next episode's URL load clears it.
                freeShareClicked = true;
                // 免费分享按钮同样走微信分享
            case R.id.share_wechat:
                shareToWeChat();
                break;
            case R.id.imgStop:
                stopCast();
                break;
            case R.id.partNumLinear:
                showPartNumList();
                break;
            case R.id.saveIvFrame:
                if (TokenStore.getToken().isEmpty()) {
                    OneClickLogin.startOneClickLogin(BaseActivity.currentActivity, false);
                    return;
                }
                toggleFavorite();
                break;
            case R.id.share_circle:
                shareToMoments();
                break;
            case R.id.vipBtmLyt:
                vipWarningLayout.setVisibility(View.GONE);
                // For type 1 this sets playMode to 2, but a logged-in user then reaches playMode 1
                // below. A logged-out user instead gets isDownloading set, so the flow can
                // continue after login.
                if (videoUrl.type == 1) {
                    playMode = 2;
                }
                if (TokenStore.getToken().isEmpty()) {
                    OneClickLogin.startOneClickLogin(BaseActivity.currentActivity, false);
                    AppConfig.isDownloading = true;
                    return;
                }
                playMode = 1;
                startPlayback();
                break;
            case R.id.vipLayout:
                // Pauses playback and prompts login if needed; playMode becomes 2 whether or not
                // the user is logged in.
                if (player != null) {
                    player.pause();
                }
                if (TokenStore.getToken().isEmpty()) {
                    OneClickLogin.startOneClickLogin(BaseActivity.currentActivity, false);
                }
                playMode = 2;
                break;
            case R.id.write_comment:
                if (TokenStore.getToken().isEmpty()) {
                    OneClickLogin.startOneClickLogin(BaseActivity.currentActivity, false);
                    return;
                }
                // replyId holds the last value delivered through callSetReplyId, and it is passed
                // along with the video and episode ids.
                new CommentDialog(this, intentVideoId, videoUrl.id, replyId, new VideoShowSecondCallback(this)).show();
                break;
            case R.id.tpBack:
                startActivity(new Intent(this, ClingMediaPlayActivity.class));
                return;
            // Portrait cast entry. It stops early when there is no video info, when Wi-Fi is off
            // (a warning is shown instead), or when the play list is missing; the position is
            // passed in seconds.
            case R.id.tpLayout: {
                if (videoInfo == null) {
                    return;
                }
                if (!AppInfoUtil.isWifiEnabled()) {
                    new DeviceWarningDialog(this).show();
                    return;
                }
                List<PlayListBean> playList = videoUrl.playList;
                if (playList == null) {
                    return;
                }
                AppState.pendingVideo = videoInfo;
                AppState.pendingPlayList = playList;
                new DeviceListDialog(this, true, player.getVideoPosition() / 1000).show();
                AnalyticsReporter.trackEventWithParams("video_player_button", AnalyticsManager.getInstance().buildParams("\u6295\u5c4f\u7ad6\u5c4f\u6309\u94ae"));
                return;
            }
            case R.id.tpPlayIv:
                // Acts on the remote player only, not on the local one.
                togglePlayPause();
                return;
            case R.id.tpBackIv:
            case R.id.videoBackIv:
            case R.id.videoBackIv2:
            case R.id.videoBackIv3:
            case R.id.videoBackIv4:
                // 全屏时先退回小屏，小屏时关闭页面
                if (player.screenMode == DisplaySize.Small) {
                    finish();
                    break;
                }
                player.setScreenMode(DisplaySize.Small, false);
                break;
            default:
                break;
        }
    }

    public static int setHistoryId(VideoShowActivity activity, int historyId) {
        activity.historyId = historyId;
        return historyId;
    }

    public static int setVideoType(VideoShowActivity activity, int videoType) {
        activity.videoType = videoType;
        return videoType;
    }

    public static String getPlayUrlOf(VideoShowActivity activity, List list) {
        return activity.getPlayUrl(list);
    }

    public final void requestFavoriteState() {
        if (TokenStore.getToken().isEmpty()) {
            return;
        }
        ApiClient.get("/api/v4/user/favorite/video/state", new StringCallback() {
            @Override
            public void onSuccess(String json) {
            }
        });
    }

    public void shareToMoments() {
        // Loads the cover as a bitmap and shares a web page with its final flag false. The summary
        // is cut to its first 100 characters; for example, a 250-character summary is sent as
        // characters 0 to 99.
        Glide.with(this).asBitmap().load(videoInfo.capture).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                MiniProgramUtil.shareWebPage(VideoShowActivity.getShareTitleOf(VideoShowActivity.this), videoInfo.summary.length() > 100 ? videoInfo.summary.substring(0, 100) : videoInfo.summary, VideoShowActivity.getShareUrlOf(VideoShowActivity.this), bitmap, false);
            }
        });

    }

    /**
     * Picks the starting episode in this order: the intent's episode id, then for logged-out users
     * the first episode, then for logged-in users the server history's episode, with the first
     * episode as the fallback on error or not-found. The fallbacks need videoInfo.episodes to be
     * non-empty. A successful reply that parses to null loads nothing.
     */
    public void startFirstPlay() {
        if (initialEpisodeId != 0) {
            episodeId = initialEpisodeId;
            setEpisodeId(episodeId);
            loadVideoUrl();
            selectEpisodeById(episodeId);
            // Cleared so later reloads start from history or the first episode instead of the
            // deep-linked one.
            initialEpisodeId = 0;
            return;
        }
        String token = TokenStore.getToken();
        if (token.isEmpty()) {
            setEpisodeId(videoInfo.episodes.get(0).id);
            loadVideoUrl();
            selectEpisodeById(episodeId);
        } else {
            ApiClient.get("/api/v4/user/history/show?id=" + videoInfo.id, new StringCallback() {
                @Override
                public void onError(Throwable throwable) {
                    setEpisodeId(videoInfo.episodes.get(0).id);
                    loadVideoUrlOf(VideoShowActivity.this);
                    selectEpisodeOf(VideoShowActivity.this, getEpisodeIdOf(VideoShowActivity.this));
                }

                @Override
                public void onNotFound(String jsonObject) {
                    setEpisodeId(videoInfo.episodes.get(0).id);
                    loadVideoUrlOf(VideoShowActivity.this);
                    selectEpisodeOf(VideoShowActivity.this, getEpisodeIdOf(VideoShowActivity.this));
                }

                @Override
                public void onSuccess(String json) {
                    Logger2.log("firstPlay------ " + json);
                    HistoryBean historyBeanFrom = JsonUtil.parseObject(json, HistoryBean.class);
                    if (historyBeanFrom != null) {
                        setEpisodeId(historyBeanFrom.video_episode_id);
                        // Stored so that the first position tick can seek to play_position when
                        // the episode matches.
                        setHistory(VideoShowActivity.this, historyBeanFrom);
                        loadVideoUrlOf(VideoShowActivity.this);
                        selectEpisodeOf(VideoShowActivity.this, getEpisodeIdOf(VideoShowActivity.this));
                    }
                }
            });
        }
    }

    public final String getShareTitle() {
        // For a series it appends the episode number and a localized suffix; for example, title
        // "A" with partNum 3 gives "A 3-" followed by that string.
        return this.isSeries() ? videoInfo.title + " " + partNum + "-" + getString(R.string.collection) : videoInfo.title;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public final String getShareUrl() {
        // For a series it appends partnum and episode_id with "&", so share_url is expected to
        // already carry a query string.
        return this.isSeries() ? videoInfo.share_url + "&partnum=" + partNum + "&episode_id=" + episodeId : videoInfo.share_url;
    }

    public final void loadVideoUrl() {
        // Starts a server history record for this episode; that request runs on its own and does
        // not wait for the URL reply.
        createHistory();

        Logger2.log("getVideoUrl------ 1   " + episodeId);
        // Converts the one-based partNum to a zero-based index; for example, 5 becomes 4. A
        // partNum of 0 stays 0.
        episodeAdapter.selectedPosition = partNum > 0 ? partNum - 1 : partNum;
        String url = "/api/v4/video/url?episode_id=" + episodeId;
        if (bottomFragment != null) {
            bottomFragment.partNumber = this.partNum;
            bottomFragment.updateShareInfo();
        }
        ApiClient.get(url, new StringCallback() {

            private void retry() {
                startPlayback();
            }

            private void hideLoading() {
                hideStateLayout();
            }

            @Override
            public void onSuccess(String json) {
                // Each new episode allows the free-share overlay again and hides it if it was
                // showing.
                freeShareClicked = false;
                freeShareLayout.setVisibility(View.GONE);
                Logger2.log("getVideoUrl----> json: " + json);
                JSONObject videoUrlJsonObject = (JSONObject) JsonUtil.getJsonValue(json, "video");
                videoUrl = JsonUtil.parseObject(videoUrlJsonObject.toString(), VideoUrlBean.class);
                int vip = videoUrl.user_vip;
                userVip = vip;
                // Completes the login flow started by startPlaybackIfLoggedIn or the VIP button:
                // after a non-VIP reply that is not paused, playback is retried once after 100 ms
                // and the flag is cleared.
                if (AppConfig.isDownloading && vip == 0 && !AppConfig.isPaused) {
                    AppConfig.isDownloading = false;
                    new Handler(Looper.myLooper()).postDelayed(() -> this.retry(), 100L);
                }
                setVideoType(VideoShowActivity.this, videoUrl.type);
                // The player gets a duration only when the episode is not fully viewable (canSee
                // 0); otherwise it gets 0. limitTime and timeOffset describe the trial window in
                // seconds.
                player.duration = videoUrl.canSee == 0 ? videoUrl.duration : 0;
                player.limitTime = videoUrl.test_duration;
                player.timeOffset = videoUrl.preview_start_at;

                try {
                    player.qualityJsonArray = videoUrlJsonObject.optJSONArray("playList");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                player.videoDefaultMode = videoUrl.user_vip;
                player.qualityMode = videoUrl.canSee;
                player.inType = videoUrl.type;

                vipWarningLayout.setVisibility(View.GONE);
                // getPlayUrl picks the URL for the chosen definition, or falls back to the first
                // entry.
                player.setLocalSource(getPlayUrlOf(VideoShowActivity.this, videoUrl.playList));
                player.playInitialSource();
                // If the reply lands while the activity is in the background, autoplay is turned
                // off so the new source stays paused.
                if (!isResumedOf(VideoShowActivity.this)) {
                    player.setAutoPlay(false);
                    player.pause();
                }

                // Restores the position saved on return from payment, then clears it so later
                // loads start normally.
                if (getSavedPosition(VideoShowActivity.this) > 0L) {
                    player.seekTo((int) getSavedPosition(VideoShowActivity.this));
                    setSavedPosition(VideoShowActivity.this, 0L);
                }
                // Runs after the player is configured; applyVideoUrl then hands the play list to
                // videoInfo and may start the advert.
                bottomFragment.loadVipPlans(videoUrl.type);
                applyVideoUrl();
                hideStateLayout();
                // The state layout is hidden at once and again after one second.
                new Handler().postDelayed(() -> this.hideLoading(), 1000L);
                hideLoadingDialog();
                notifyVideoUrlLoaded(VideoShowActivity.this);
            }

            @Override
            public void onError(Throwable ex) {
                // On failure only the loading indicators are removed; videoUrl and the player keep
                // the previous episode's values.
                hideLoading();
                hideLoadingDialog();
            }

            @Override
            public void onNotFound(String jsonObject) {
                hideLoading();
                hideLoadingDialog();
            }
        });
    }

    public void shareToWeChat() {
        Glide.with(this).asBitmap().load(videoInfo.capture).into(new SimpleTarget<Bitmap>() {
            // Shares as a mini program when both appid and url are present, and otherwise as a web
            // page with its final flag true. miniprogramShare must already be set, because its url
            // is read before the null checks.
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                Logger2.log("shareWeChat   " + miniprogramShare.url);
                if (miniprogramShare.appid != null && miniprogramShare.url != null) {
                    String title = VideoShowActivity.getShareTitleOf(VideoShowActivity.this);
                    String description = videoInfo.summary.length() > 100 ? videoInfo.summary.substring(0, 100) : videoInfo.summary;
                    String url = miniprogramShare.url;
                    String appid = miniprogramShare.appid;
                    MiniProgramUtil.shareMiniProgram(title, description, url, bitmap, appid);
                } else {
                    MiniProgramUtil.shareWebPage(VideoShowActivity.getShareTitleOf(VideoShowActivity.this), videoInfo.summary.length() > 100 ? videoInfo.summary.substring(0, 100) : videoInfo.summary, VideoShowActivity.getShareUrlOf(VideoShowActivity.this), bitmap, true);
                }
            }
        });

    }

    /**
     * Reverses showPartNumList: the episode list is hidden and the detail content and bottom
     * buttons come back.
     */
    public void hideSeriesPaging() {
        seriesPagingLayout.setVisibility(View.GONE);
        bottomFragment.refreshLayout.setVisibility(View.VISIBLE);
        bottomFragmentContainer.setVisibility(View.VISIBLE);
        bottomButtonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The episode fragment is created and committed once; later calls refresh its data and
     * selection in place. The enter animation is applied on both paths.
     */
    public void showPartNumList() {
        if (partNumFragment == null) {
            bottomFragment.refreshLayout.setVisibility(View.GONE);
            bottomButtonLayout.setVisibility(View.GONE);
            seriesPagingLayout.setVisibility(View.VISIBLE);
            partNumFragment = new EpisodePagerFragment();
            Logger2.log("---partNum------" + partNum);
            partNumFragment.selectedNumber = partNum;
            partNumFragment.partNumbers = videoInfo.episodes;
            partNumFragment.description = episodeDescription;
            FragmentTransaction transactionBottom = this.getSupportFragmentManager().beginTransaction();
            transactionBottom.replace(R.id.tvSeriesPaging, partNumFragment);
            transactionBottom.commit();

        } else {
            partNumFragment.setData(partNum, videoInfo.episodes, episodeDescription);
            partNumFragment.selectPart(partNum);
            bottomFragment.refreshLayout.setVisibility(View.GONE);
            bottomButtonLayout.setVisibility(View.GONE);
            seriesPagingLayout.setVisibility(View.VISIBLE);
        }
        seriesPagingLayout.setAnimation(AnimationUtil.createEnterAnimation());
    }

    /**
     * Called from initViews after setupPositionListener. The share button, cast button and control
     * view are optional on the player, so each is null-checked before a listener is attached.
     */
    public final void setupPlayerListeners() {
        setupShareListener();
        setPortraitLayout();
        player.setKeepScreenOn(true);
        player.setCoverResource(R.mipmap.ic_default_screen);
        player.setOnScreenBrightness(this::setScreenBrightness);
        player.setVipListener(new VideoShowThirdTask(this));
        player.setQualityListener(new VideoShowTask(this));
        player.setOnCompletionListener(() -> this.onPlaybackCompleted());
        // Each playing tick goes to reportPlayingProgress with the player's accrued seconds.
        player.setPlayingListener(this::reportPlayingProgress);
        if (player.shareVipIv != null) {
            player.shareVipIv.setOnClickListener((view) -> this.onLeftIconClick(view));
        }
        if (player.tvScreenIv != null) {
            player.tvScreenIv.setOnClickListener((view) -> this.onCastButtonClick(view));
        }
        player.setTvNumberListener(this::onEpisodeSelected);
        player.setTvNextListener(new VideoShowAltTask(this));
        if (player.controlView != null) {
            player.controlView.setHideListener(isControlShowing -> this.onControlVisibilityChanged(isControlShowing));
        }
    }

    /**
     * Type 1 shows the VIP button with the login trial title and then, with no return, also
     * reaches the warning layout at the end. Types 2 to 5 require login and then call
     * startPlayback without showing the warning. Any other type shows only the warning and back
     * icon.
     */
    public final void updatePurchaseUi() {
        int type = videoUrl.type;
        if (type == 1) {
            findViewById(R.id.singleBuyVideoLayout).setVisibility(View.GONE);
            findViewById(R.id.vipBtmLyt).setVisibility(View.VISIBLE);
            trialCompletionTitle.setText(R.string.trialCompletionLoginTitle);
            buyWarningText.setVisibility(View.VISIBLE);
        } else if (type == 2 || type == 3 || type == 4 || type == 5) {
            if (TokenStore.getToken().isEmpty()) {
                // Opens login only when the login page is not already showing, so repeated trial
                // ends do not stack login pages.
                if (!OneClickLogin.isAuthPageShowing) {
                    OneClickLogin.startOneClickLogin(BaseActivity.currentActivity, false);
                }
                return;
            }
            findViewById(R.id.singleBuyVideoLayout).setVisibility(View.GONE);
            findViewById(R.id.vipBtmLyt).setVisibility(View.GONE);
            startPlayback();
            return;
        }
        vipWarningLayout.setVisibility(View.VISIBLE);
        backIcon.setVisibility(View.VISIBLE);
    }

    public void refreshView() {
        loadData();
    }

    public final void setPortraitLayout() {
        player.setScreenMode(DisplaySize.Small, false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        player.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        FrameLayout.LayoutParams videoViewLayoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
        // Height is screen width times 9/16, truncated; for example, a 1080 px width gives 607 px.
        // The same height is set on the play box.
        videoViewLayoutParams.height = (int) (ScreenUtils.getScreenWidth(this) * 9.0F / 16.0F);
        findViewById(R.id.PlayBox).getLayoutParams().height = (int) (ScreenUtils.getScreenWidth(this) * 9.0F / 16.0F);
        videoViewLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
    }

    public void showVideoInfoDialog() {
        if (videoInfo == null) {
            return;
        }
        VideoInfoDialog dialog = new VideoInfoDialog(BaseActivity.currentActivity);
        dialog.setVideo(videoInfo);
        dialog.show();
    }

    public final void setupErrorListener() {
        // Every player error goes to statisticalPlayerError.
        player.setPlayerErrorListener((errorType, errorCode, errorMsg) -> statisticalPlayerError(errorType, errorCode, errorMsg));
    }

    /**
     * Returns true only when the numeric intent id equals the id of the video being cast. A null
     * cast video or a non-numeric id throws inside the try, so the method returns false.
     */
    public final boolean isCastingSameVideo() {
        boolean isEquals = false;
        try {
            isEquals = (Integer.parseInt(intentVideoId) == AppState.castVideo.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEquals;
    }

    public final void stopCast() {
        // Hides the cast panel, stops the remote player, then runs onResume directly so the normal
        // resume branches restart local playback.
        castControlLayout.setVisibility(View.INVISIBLE);
        CastManager.getPlayer().stopPlay();
        this.onResume();
    }

    public final boolean isSeries() {
        // A video with more than one episode counts as a series; this decides the share title,
        // share URL and report target.
        return videoInfo.total_episode > 1;
    }

    /**
     * partNumber is a zero-based adapter index, because it is compared with selectedPosition.
     * Choosing the current index does nothing. If the lookup throws, for example on an
     * out-of-range index, the exception is caught, but episodeSwitched and the TV number have
     * already been updated.
     */
    public void onEpisodeSelected(int partNumber) {
        if (episodeAdapter.selectedPosition == partNumber) {
            return;
        }
        // Tells showAdvert to start casting the new episode when this video is being cast.
        episodeSwitched = true;
        player.setTvNumberUpdate(partNumber);
        try {
            PartNumBean part = (PartNumBean) episodeAdapter.getData().get(partNumber);
            // Pauses the old episode and reports its play time before stallInterval is reset. The url
            // load itself is asynchronous.
            player.onActivityPause();
            reportPlayingProgress(player.stallInterval);
            player.stallInterval = 0;
            episodeId = part.id;
            this.partNum = part.part_num;
            loadVideoUrl();
            episodeAdapter.selectedPosition = partNumber;
            episodeAdapter.notifyDataSetChanged();
            if (partNumFragment != null) {
                partNumFragment.selectPart(part.part_num);
            }

            Logger2.log("episode_id----" + this.episodeId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scans the adapter for a matching episode id and updates partNum and both selections. When
     * nothing matches, the previous selection stays.
     */
    public final void selectEpisodeById(int episodeId) {
        for (int i = 0; i < episodeAdapter.getData().size(); ++i) {
            PartNumBean bean = (PartNumBean) episodeAdapter.getData().get(i);
            if (episodeId == bean.id) {
                bean.id = episodeId;
                this.partNum = bean.part_num;
                episodeAdapter.selectedPosition = i;
                episodeAdapter.notifyDataSetChanged();
                if (partNumFragment != null) {
                    partNumFragment.selectPart(bean.part_num);
                }
            }
        }

    }

    /**
     * Skipped when logged out, when no history id has come back yet, or when under one second has
     * played or stallInterval is 0. The position is sent in seconds.
     */
    public final void updateHistory() {
        String token = TokenStore.getToken();
        if (token.isEmpty()) {
            return;
        }
        if (historyId == 0) {
            return;
        }

        // The position is in milliseconds; for example, 800 ms divides to 0, so nothing is sent.
        if (player.currentPosition / 1000L == 0L || player.stallInterval == 0) {
            return;
        }

        player.getDuration();
        Map<String, Object> params = new HashMap<>();
        params.put("id", historyId);
        // Sent in whole seconds; for example, 125,700 ms becomes 125. play_time is the player's
        // accrued stallInterval.
        params.put("play_position", player.currentPosition / 1000L);
        params.put("play_time", player.stallInterval);
        ApiClient.getInstance().getWithParams("/api/v4/user/history", params, new StringCallback() {
            @Override
            public void onSuccess(String jsonObject) {
                Logger2.log("updateHistory--- " + jsonObject);
            }

            @Override
            public void onError(Throwable ex) {
            }
        });
    }

    /**
     * Portrait restores the 16:9 layout and the status bar spacer. Landscape makes the player fill
     * the screen, uses immersive system UI unless the device disables fullscreen, and hides the
     * VIP and portrait cast rows. The replay margin is recomputed in both cases.
     */
    public final void adjustLayoutForOrientation() {
        if (player != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                setPortraitLayout();
                statusBarView.getLayoutParams().height = App.statusBarHeight;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!DeviceUtil.isFullscreenDisabled()) {
                    this.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    player.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }

                statusBarView.getLayoutParams().height = 0;
                backIcon.setVisibility(View.GONE);
                FrameLayout.LayoutParams videoViewLayoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                videoViewLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                videoViewLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                findViewById(R.id.PlayBox).getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
                vipContainer.setVisibility(View.GONE);
                portraitControlLayout.setVisibility(View.GONE);
            }
        }
        updateReplayMargin();
    }

    /**
     * Besides reporting position, each tick enforces the trial window, shows the free-share
     * overlay and toggles the ICP label; only the first tick handles resuming from history.
     */
    public final void setupPositionListener() {

        player.setPositionListener(new TimeListener() {
            private boolean firstTick = true;

            private void hideReplayLayout() {
                findViewById(R.id.replayLayout).setVisibility(View.GONE);
            }

            @Override
            public void onTimeChanged(long currentPosition) {
                if (firstTick) {
                    firstTick = false;
                    // 有播放记录时跳转到上次位置并显示续播提示
                    if (getHistory(VideoShowActivity.this) != null
                            && videoUrl.canSee == 1
                            && getHistory(VideoShowActivity.this).play_position > 10
                            && getHistory(VideoShowActivity.this).video_episode_id == getEpisodeIdOf(VideoShowActivity.this)) {
                        // Resume runs only when history exists, the episode is fully viewable,
                        // more than 10 seconds were played and the history is for this episode.
                        // History is then cleared so it applies once; for example, play_position
                        // 42 seeks to 42,000 ms.
                        updateReplayPosition(VideoShowActivity.this);
                        findViewById(R.id.replayLayout).setVisibility(View.VISIBLE);
                        new Handler().postDelayed(() -> this.hideReplayLayout(), 6000L);
                        player.setVideoPosition(getHistory(VideoShowActivity.this).play_position * 1000);
                        setHistory(VideoShowActivity.this, null);
                    }
                }
                // 试看：限制在试看区间内播放
                if (videoUrl.type != 1 && videoUrl.canSee == 0) {
                    // Example: preview_start_at 30 and test_duration 120 allow 30,000 to 150,000
                    // ms. Earlier positions jump to 30,000 ms, and reaching 150,000 ms shows the
                    // purchase UI and pauses.
                    if (currentPosition < videoUrl.preview_start_at * 1000) {
                        player.setVideoPosition(videoUrl.preview_start_at * 1000);
                    }
                    int currentTrailTime = videoUrl.test_duration * 1000 + videoUrl.preview_start_at * 1000;
                    player.controlView.drawSeekMarks(videoUrl.preview_start_at, videoUrl.test_duration + videoUrl.preview_start_at, videoUrl.duration);
                    Logger2.log("listener____: " + currentPosition + " " + currentTrailTime);
                    if (currentPosition >= currentTrailTime) {
                        refreshPurchaseState(VideoShowActivity.this);
                        player.onActivityPause();
                    }
                }

                // After 600,000 ms (ten minutes) of a fully viewable type-1 video, a logged-in
                // non-VIP user sees the free-share overlay and playback pauses, unless the share
                // button was already tapped.
                if (!freeShareClicked && videoUrl.canSee == 1 && videoUrl.type == 1 && videoUrl.user_vip == 0 && currentPosition > 600000L && !TokenStore.getToken().isEmpty()) {
                    freeShareLayout.setVisibility(View.VISIBLE);
                    freeShareButtonLayout.setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.LEFT_RIGHT, new String[]{"#00CA9C", "#00E043"}));
                    player.onActivityPause();
                    Logger2.log(" \u5206\u4eab------- " + currentPosition);
                }

                Logger2.log(" watchingListener------- " + currentPosition);
                if (videoUrl.icp.number.isEmpty()) {
                    return;
                }
                icpText.setText(videoUrl.icp.number);
                // The ICP number shows while the whole-second position is at most icp.time; for
                // example, with time 5 it shows at 5,999 ms and hides at 6,000 ms.
                if ((int) (currentPosition / 1000L) > videoUrl.icp.time) {
                    icpText.setVisibility(View.GONE);
                } else {
                    icpText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A favorited video is removed with DELETE; otherwise it is added with POST. The flag and icon
     * change only on success, and the loading dialog is hidden on every outcome.
     */
    public void toggleFavorite() {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("video_id", videoId);
        if (favorited) {
            ApiClient.getInstance().delete("/api/v4/user/favorite/video", params, new StringCallback() {
                @Override
                public void onError(Throwable ex) {
                    hideLoadingDialog();
                }

                @Override
                public void onNotFound(String jsonObject) {
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(String json) {
                    setFavorited(VideoShowActivity.this, false);
                    favoriteIcon.setImageResource(R.mipmap.ic_mine_black_fav_not);
                    MessageToast.showMessage(getString(R.string.likenNo));
                    hideLoadingDialog();
                }
            });
        } else {
            ApiClient.post("/api/v4/user/favorite/video", params, new StringCallback() {
                @Override
                public void onError(Throwable ex) {
                    hideLoadingDialog();
                }

                @Override
                public void onNotFound(String jsonObject) {
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(String json) {
                    setFavorited(VideoShowActivity.this, true);
                    favoriteIcon.setImageResource(R.mipmap.ic_mine_black_fav);
                    MessageToast.showMessage(getString(R.string.likenSuc));
                    hideLoadingDialog();
                }
            });
        }
    }

    @Override
    public void finish() {
        if (player != null) {
            // Reports the accrued play time before the activity closes. A running pulse animation
            // on the detail fragment is ended first.
            reportPlayingProgress(player.stallInterval);
        }
        AnimatorSet animatorSet = bottomFragment.pulseAnimator;
        if (animatorSet != null && animatorSet.isStarted()) {
            bottomFragment.pulseAnimator.end();
        }
        super.finish();
    }

    /**
     * Returns true only when there is an episode after the selected one. For example, with 10
     * episodes and selected index 9, next index 10 exceeds 9, so it returns false.
     */
    public final boolean playNextEpisode() {
        List episodes = episodeAdapter.getData();
        int nextPosition = episodeAdapter.selectedPosition + 1;
        if (episodes.size() > 0 && (episodes.size() - 1) >= nextPosition) {
            onEpisodeSelected(nextPosition);
            return true;
        }
        return false;
    }

    /**
     * Runs on the main thread. Login-related events are handled first; after that, every cast
     * event is ignored and the cast panel hidden unless the cast video is this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PlayEvent event) {

        if (event.getName().equals("showBindDialog")) {
            if (advertPlayer != null) {
                advertPlayer.player.setAutoPlay(false);
                advertPlayer.player.pause();
            }
        }

        if (event.getName().equals("bindPhoneSuccess")) {
            // Views are rebuilt, then data is reloaded 10 ms later on a posted task; onNewIntent
            // and onResume use the same pattern.
            initViews();
            new Handler().postDelayed(() -> this.reloadAfterBind(), 10L);
        }

        if (!isCastingSameVideo()) {
            castControlLayout.setVisibility(View.INVISIBLE);
            return;
        }
        Logger2.log("onEventBus   " + event);

        if ("onPositionUpdate".equals(event.getName())) {
            Map<String, Object> info = event.getData();
            int duration = (Integer) info.get("duration");
            int position = (Integer) info.get("position");
            // Duration and position go straight to the seek bar and TimeFormatter, so the bar
            // works in the units the cast player reports.
            playSeekBar.setMax(duration);
            playSeekBar.setProgress(position);
            maxTimeText.setText(TimeFormatter.format(duration));
            currentTimeText.setText(TimeFormatter.format(position));
        } else if ("onStart".equals(event.getName())) {
            playPauseIcon.setImageResource(R.mipmap.ic_tiz_pause);
            Logger2.log("playingInfo  onStart " + firstStart + "    " + player.stallInterval);

            // Only the first start of a cast flushes the local play time and zeroes it.
            if (firstStart) {
                firstStart = false;
                reportPlayingProgress(player.stallInterval);
                player.stallInterval = 0;
            }
        } else if ("onPause".equals(event.getName())) {
            playPauseIcon.setImageResource(R.mipmap.ic_tiz_play);
        } else if ("onStop".equals(event.getName()) || "onStopControl".equals(event.getName())) {
            castControlLayout.setVisibility(View.INVISIBLE);
            try {
                Map<String, Object> info = event.getData();
                int position = (Integer) info.get("position");
                if (position > 0) {
                    // The remote position is multiplied by 1000 for the local player; for example,
                    // 75 becomes 75,000. onResume then resumes local playback.
                    player.setVideoPosition(position * 1000);
                }
            } catch (Exception e) {
            }

            onResume();
        } else if ("playingInfo".equals(event.getName())) {
            Map<String, Object> info = event.getData();
            int second = (Integer) info.get("second");
            Logger2.log("playingInfo isScreenCast  second:" + second);
        } else if ("onCompletion".equals(event.getName()) || "onCompletionControl".equals(event.getName())) {
            Logger2.log("playingListener   videoshow");
            // Remote completion follows the same rule as local completion. On the last episode the
            // casting flag is cleared and the panel hidden.
            if (userVip == 1 || videoUrl.test_duration == 0) {

                if (!playNextEpisode()) {
                    AppState.isCasting = false;
                    castControlLayout.setVisibility(View.INVISIBLE);
                }
            }
        }

    }

    public void openReport() {
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(BaseActivity.currentActivity, false);
            return;
        }
        // A series is reported by its episode, anything else as a movie.
        Intent reportIntent = new Intent(this, ReportActivity.class);
        reportIntent.putExtra("action", isSeries() ? "tv" : "movie");
        reportIntent.putExtra("id", isSeries() ? episodeId : videoInfo.id);
        startPage(reportIntent);
    }

    public void showShareDialog() {
        try {
            // Any exception while building the dialog, such as a null videoInfo when summary is
            // read, is caught and no dialog appears.
            VideoShareDialog dialog = new VideoShareDialog(this, videoUrl.id, getShareTitle(), videoInfo.summary, videoInfo.capture, getShareUrl(), miniprogramShare);
            dialog.setShareOptions(true, true, false, false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPlayback() {
        // Taps within 1500 ms of the previous one are dropped. Otherwise it only returns the
        // player to small screen and shows a hint after 500 ms.
        if (ClickThrottle.isDebouncedWithin(1500L)) {
            return;
        }
        player.setScreenMode(DisplaySize.Small, false);
        new Handler(Looper.getMainLooper()).postDelayed(() -> this.showAgainHint(), 500L);
    }

    public final void togglePlayPause() {
        // Resume clears AppState.paused before resuming the remote player; the pause path calls
        // the remote pause directly.
        if (AppState.paused) {
            AppState.paused = false;
            CastManager.getPlayer().resume();
        } else {
            CastManager.getPlayer().pause();
        }
    }

    @Override
    public void loadData() {
        // After the base load, the bottom layout, pay status and favorite state are refreshed.
        super.loadData();
        setupBottomLayout();
        checkPayStatus();
        loadFavoriteState();
    }

    @Override
    public int getLayoutId() {
        // Sets up a transparent status bar with black color and light icons before the layout is
        // returned.
        ImmersionBar.with(this).statusBarAlpha(0.0F).statusBarDarkFont(false, 1.0F).statusBarColor(android.R.color.black).fitsSystemWindows(false).init();
        return R.layout.activity_video_show;
    }

    public void applyVideoUrl() {
        VideoShowBean bean = videoInfo;
        if (bean != null) {
            VideoUrlBean urlBean = this.videoUrl;
            if (urlBean != null) {
                // Copies the play list and the duration in milliseconds into videoInfo (for
                // example, 3600 s becomes 3,600,000), publishes it as AppConfig.currentVideo and
                // may show the advert. The cast-pause below runs only when videoInfo or videoUrl
                // is null.
                bean.playListBeans = urlBean.playList;
                bean.sdDuration = urlBean.duration * 1000;
                AppConfig.currentVideo = bean;
                showAdvert();
                return;
            }
        }
        if (AppState.isCasting && isCastingSameVideo()) {
            if (player != null) {
                player.setAutoPlay(false);
                player.pause();
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back closes the episode list first; only a second back reaches the default handling.
        if (seriesPagingLayout.getVisibility() == View.VISIBLE) {
            hideSeriesPaging();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        adjustLayoutForOrientation();
    }

    @Override
    public void onDestroy() {
        // Reports usage minutes, then releases both players and unregisters the content observer
        // before the base teardown.
        AnalyticsReporter.trackEventWithParams("video_use_time", AnalyticsManager.getInstance().buildDurationParams(getElapsedMinutes()));
        if (player != null) {
            player.release();
            player = null;
        }
        if (advertPlayer != null) {
            advertPlayer.player.release();
            advertPlayer.player = null;
            advertPlayer = null;
        }
        if (contentObserver != null) {
            getContentResolver().unregisterContentObserver(contentObserver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player's handler returns false, this returns false without calling the
        // superclass, so the default key handling does not run.
        if (player != null && !player.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first, so initViews reads its extras instead of the old ones.
        setIntent(intent);
        initViews();
        new Handler().postDelayed(() -> this.reloadAfterNewIntent(), 10L);
    }

    @Override
    public void onPause() {
        // Pauses the advert when one is mounted, otherwise the main player, never both.
        isResumed = false;
        if (advertPlayer != null) {
            advertPlayer.player.setAutoPlay(false);
            advertPlayer.player.pause();
        } else if (player != null) {
            player.setAutoPlay(false);
            player.pause();
        }
        super.onPause();
    }

    /**
     * Branches in order: returning from the free share only hides the overlay; casting this video
     * shows the cast panel; a normal return resumes the advert or main player; a pending contract
     * or login goes through the payment path; refresh flags rebuild the views and reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (freeShareClicked && freeShareLayout.getVisibility() == View.VISIBLE) {
            freeShareLayout.setVisibility(View.GONE);
            player.setAutoPlay(true);
            return;
        }
        if (!FeatureFlags.needsRefresh && !AppConfig.needsReload) {
            // 正在投屏当前视频
            if (AppState.isCasting && isCastingSameVideo()) {
                castControlLayout.setVisibility(View.VISIBLE);
                player.setScreenMode(DisplaySize.Small, false);
                // castPartNum is one-based; for example, 4 selects index 3 and highlights part 4
                // in the episode list.
                int castPartNum = AppState.castPartNum;
                if (castPartNum > 0) {
                    partNum = castPartNum;
                    episodeAdapter.selectedPosition = castPartNum - 1;
                    episodeAdapter.notifyDataSetChanged();
                    if (partNumFragment != null) {
                        partNumFragment.selectPart(partNum);
                    }
                }
                setupCastControls();
                return;
            }
            if (!ContractManager.contractPending && !AppConfig.isDownloading) {
                if (advertPlayer != null) {
                    advertPlayer.player.setAutoPlay(true);
                    advertPlayer.player.onActivityResume();
                } else if (player != null) {
                    // A logged-out user on a video whose type is not 1 stays paused.
                    if (videoUrl != null && videoUrl.type != 1 && TokenStore.getToken().isEmpty()) {
                        return;
                    }
                    player.setAutoPlay(true);
                    player.onActivityResume();
                }
                return;
            }
            // 从支付页面返回
            AppConfig.payStatus = false;
            ContractManager.resumeContractCheck(this);
            ContractManager.contractPending = false;
            // Saves the position so loadVideoUrl can seek back to it after the reload.
            savedPosition = player.currentPosition;
            // Only a stored "vip" of "0" re-checks anything; other values go straight to the reset
            // below.
            if (TokenStore.getPrefString("vip").equals("0")) {
                if (AppConfig.isDownloading) {
                    startPlayback();
                } else {
                    showLoadingDialog();
                    if (ContractManager.contractTicket != null) {
                        showLoadingDialog();
                        // Polls the contract. On success it reloads the page data and the detail
                        // fragment and shows the success dialog; a message only shows a toast.
                        ContractManager.pollContractStatusDefault(new PlaybackListener() {
                            @Override
                            public void onMessage(String message) {
                                MessageToast.showMessage(message);
                                VideoShowActivity.this.hideLoadingDialog();
                            }

                            @Override
                            public void onEvent(Object... args) {
                                VideoShowActivity.this.loadData();
                                VideoShowActivity.this.bottomFragment.reloadWhenAttached();
                                new PaySuccessDialog(VideoShowActivity.this).show();
                                VideoShowActivity.this.hideLoadingDialog();
                            }
                        });
                    } else {
                        loadData();
                        this.bottomFragment.reloadWhenAttached();
                    }
                    if (advertPlayer != null) {
                        advertPlayer.player.setAutoPlay(true);
                        advertPlayer.player.onActivityResume();
                    } else if (player != null) {
                        player.setAutoPlay(true);
                        player.onActivityResume();
                    }
                }
            }
            // Cleared on every path out of the payment branch, so a later resume takes the normal
            // branch.
            AppConfig.isDownloading = false;
            playMode = 0;
            return;
        }
        FeatureFlags.needsRefresh = false;
        AppConfig.needsReload = false;
        initViews();
        new Handler().postDelayed(() -> this.reloadAfterResume(), 10L);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so cast events reach the activity only while
        // it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports play time before unsubscribing and pausing whichever player is active.
        reportPlayingProgress(player.stallInterval);
        EventBus.getDefault().unregister(this);
        if (advertPlayer != null) {
            advertPlayer.player.setAutoPlay(false);
            advertPlayer.player.onActivityPause();
        } else if (player != null) {
            player.setAutoPlay(false);
            player.onActivityPause();
        }
        PlayerManager.release();
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
    }

    /**
     * Returns the URL whose id equals the selected definition, otherwise the first entry's URL,
     * and "" for an empty list. For example, with [FD, SD] and "SD" selected it returns the second
     * URL; with "HD" it returns the first.
     */
    public final String getPlayUrl(List<PlayListBean> list) {
        String url = "";
        if (list.size() > 0) {
            // 优先取当前清晰度，找不到时用第一个
            for (int i = 0; i < list.size(); i++) {
                PlayListBean bean = list.get(i);
                if (bean.id.equals(player.selectedDefinition)) {
                    return bean.url;
                }
                url = list.get(0).url;
            }
            return url;
        }
        return url;
    }

    public final void setupShareListener() {
        ShareView shareView = player.shareView;
        if (shareView != null) {
            shareView.setShareListener(new ShareListener() {
                @Override
                public void onShare(String type) {
                    switch (type) {
                        case "report":
                            VideoShowActivity.this.openReport();
                            break;
                        case "qq":
                            MessageToast.showMessage("\u5206\u4eab" + type);
                            break;
                        case "wx":
                            VideoShowActivity.this.shareToWeChat();
                            break;
                        case "pyq":
                            VideoShowActivity.this.shareToMoments();
                            break;
                        default:
                            break;
                    }
                    VideoShowActivity.this.player.setScreenMode(DisplaySize.Small, false);
                }
            });
        }
    }

    /**
     * The server history and the local record are always updated. The play-time post is sent only
     * when logged in, second is non-zero, the user is VIP and videoType is neither 0 nor 1. Any
     * exception, for example before videoInfo is loaded, is caught and printed.
     */
    public void reportPlayingProgress(int second) {
        try {
            updateHistory();
            // The device's own record of the video (WatchHistoryDataBase), read by the me page.
            WatchHistoryDao.save(videoInfo, partNum, player.getDuration(), player.currentPosition);
            Logger2.log("playingInfo   --- second:" + second + "   isVip:" + userVip + "   playVideoType:" + videoType + "   is_cast:"
                    + AppState.isCasting);
            if (!TokenStore.getToken().isEmpty() && second != 0 && userVip == 1) {
                if (videoType != 0 && videoType != 1) {
                    Logger2.log("playingInfo   ---  nonononononononono");
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id", videoUrl.id);
                    params.put("play_time", second);
                    params.put("is_cast", AppState.isCasting ? 1 : 0);
                    // Set before the post so the player resets its stall counting.
                    player.resetStallPosition = true;
                    ApiClient.post("/api/v4/video/playing?episode_id=" + episodeId, params, new StringCallback() {
                        @Override
                        public void onError(Throwable ex) {
                        }

                        @Override
                        public void onNotFound(String jsonObject) {
                        }

                        @Override
                        public void onSuccess(String jsonObject) {
                        }
                    });
                    return;
                }
            }
            Logger2.log("playingInfo   ---  pass");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        // Runs on creation and on every rebuild (new intent, phone bind, refresh), so the
        // fragment, adapter and listeners are created again each time.
        super.initViews();
        if (AppConfig.isChildMode()) {
            findViewById(R.id.childModeLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.childModeLayout).setOnClickListener(view -> onChildModeClick(view));
        }
        statusBarView.getLayoutParams().height = App.statusBarHeight;
        if (AppConfig.isPlaybackAllowed()) findViewById(R.id.saveIvFrame).setVisibility(View.GONE);

        String settingsValue = TokenStore.getPrefString("vip");

        if (settingsValue.equals("1") && AppInfoUtil.isWifiEnabled()) {
            // A stored "vip" of "1" with Wi-Fi enabled selects "SD"; any other case selects "FD".
            player.selectedDefinition = "SD";
        } else {
            player.selectedDefinition = "FD";
        }
        episodeSwitched = false;
        player.setExceptionListener(this::onPlayerException);

        player.setQualityAnalysis(qualityLevel -> logClarityClick(qualityLevel));
        player.setButtonAnalysis(buttonName -> logButtonClick(buttonName));

        bottomFragment = new VideoDetailFragment();
        FragmentTransaction transactionBottom = this.getSupportFragmentManager().beginTransaction();
        transactionBottom.replace(R.id.bottomFragment, bottomFragment);
        // commitNow attaches the detail fragment at once, so later code can use bottomFragment
        // right away.
        transactionBottom.commitNow();

        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        DisplayMetricsHelper.savedDensity = metrics.density;
        DisplayMetricsHelper.savedDensityDpi = metrics.densityDpi;
        DisplayMetricsHelper.savedScaledDensity = metrics.scaledDensity;
        DeviceUtil.language = LocaleUtil.getInstance().language;
        // A fresh empty adapter means any earlier episode selection is lost on rebuild.
        episodeAdapter = new PartNumAdapter(new ArrayList<>());
        player.infoText = timerText;

        intentVideoId = getIntent().getStringExtra("id");
        initialEpisodeId = getIntent().getIntExtra("episode_id", 0);

        setupPositionListener();

        String extraInfo = getIntent().getStringExtra("extraMap");
        // The "id" extra wins; extraMap JSON is read only when that extra is absent, and its
        // optional episode_id overrides the intent's.
        if (intentVideoId == null && extraInfo != null) {
            JsonObject extraMap = new JsonParser().parse(extraInfo).getAsJsonObject();
            intentVideoId = extraMap.get("id").getAsString();
            JsonElement episodeElement = extraMap.get("episode_id");
            if (episodeElement != null) {
                initialEpisodeId = episodeElement.getAsInt();
            }
        }

        // 检查是否通过 URL Scheme 启动
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            intentVideoId = uri.getQueryParameter("id"); // 获取 id 参数
            String episodeIdStr = uri.getQueryParameter("episode_id"); // 获取 episode_id 参数
            if (episodeIdStr != null) {
                initialEpisodeId = Integer.parseInt(episodeIdStr); // 解析 episode_id
            }
        }

        // With no id the activity finishes, and the id falls back to "0" so videoId is not null.
        if (intentVideoId == null) {
            finish();
            intentVideoId = "0";
        }
        videoId = intentVideoId;

        setupPlayerListeners();
        setupErrorListener();
        hideStateLayout();

        if (!FeatureFlags.isDebugFeatureOn()) {
            // FLAG_SECURE blocks screenshots and screen recording unless the debug feature is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Skipped when playMode is 0 and when the advert URL is null or empty. The main player is
     * paused, hidden and pushed right by the play box width so the advert view shows. If mounting
     * fails, advertPlayer is reset to null.
     */
    public void showAdvert() {
        Logger2.log("\u8fdb\u5165 advert-----------*** " + videoInfo.advert);

        if (playMode == 0) {
            return;
        }
        AdvertBean advert = videoInfo.advert;
        if (advert != null) {
            String url = null;
            try {
                url = advert.url;
                Logger2.log("\u6b63\u5e38 advert-----------*** " + url);
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.log("\u5f02\u5e38 advert-----------*** " + e.toString());
            }

            if (url != null && !"".equals(url)) {
                if (advert != null) {
                    try {
                        if (player != null) {
                            player.setAutoPlay(false);
                            player.pause();
                        }
                        if (advertPlayer == null) {
                            advertPlayer = new AdvertVideoView(this);
                            FrameLayout.LayoutParams advertLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            advertContainer.addView(advertPlayer, advertLayoutParams);
                            findViewById(R.id.videoBackIv4).setVisibility(View.VISIBLE);
                        }
                        advertPlayer.show();
                        player.setVisibility(View.INVISIBLE);

                        // 把正片播放器移出可见区域
                        FrameLayout.LayoutParams videoViewLayoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                        videoViewLayoutParams.setMargins(playBox.getWidth(), 0, 0, 0);
                        player.setLayoutParams(videoViewLayoutParams);

                        advertPlayer.setVideoSource(advert.url);
                        AliyunVodPlayer advertVodPlayer = advertPlayer.player;
                        advertVodPlayer.setOnCompletionListener(() -> this.closeAdvert());
                        // The advert starts paused while this video is being cast or the activity
                        // is in the background.
                        if ((AppState.isCasting && isCastingSameVideo()) || !isResumed) {
                            advertVodPlayer.setAutoPlay(false);
                            advertVodPlayer.pause();
                        }
                    } catch (Exception e) {
                        advertPlayer = null;
                    }
                }

                // This cast handling sits inside the advert-URL check, so it runs only for videos
                // with an advert URL. After an episode switch it starts the new episode on the
                // remote player and records its part number.
                if (AppState.isCasting && isCastingSameVideo()) {
                    if (advertPlayer != null) {
                        advertPlayer.player.setAutoPlay(false);
                        advertPlayer.player.pause();
                    } else {
                        player.setAutoPlay(false);
                        player.pause();
                    }
                    if (episodeSwitched && isCastingSameVideo()) {
                        episodeSwitched = false;
                        AppState.castVideo = videoInfo;
                        AppState.castPlayList = videoUrl.playList;
                        CastManager.getPlayer().play("SD", AppState.connectInfo, 0);
                        AppState.castPartNum = partNum;
                    }
                }
            }
        }
    }

    public void showAdvertState() {
        this.onResume();
    }

    public void checkPayStatus() {
        if (TokenStore.getToken().isEmpty()) {
            return;
        }
        ContractManager.fetchContractStatus(new StringCallback() {
            @Override
            public void onSuccess(String json) {
                Logger2.log("on---------" + json);
                // Stores the contract "status" flag for later purchase decisions; errors and
                // not-found leave it unchanged.
                AppConfig.payStatus = (Boolean) JsonUtil.getJsonValue(json, "status");
            }

            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onNotFound(String jsonObject) {
            }
        });
    }

    public void wxPayVip(int planId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", planId);
        // A non-numeric videoId throws NumberFormatException before payment starts.
        int parsedVideoId = Integer.parseInt(videoId);
        if (parsedVideoId != -1) {
            params.put("video_id", parsedVideoId);
        }
        int currentEpisodeId = this.episodeId;
        if (currentEpisodeId != -1) {
            params.put("episode_id", currentEpisodeId);
        }
        // Pending like a contract, so that onResume takes the "back from payment" branch.
        ContractManager.contractPending = true;
        PayHelper.payMonthlyVip(params);
    }

    public final void loadFavoriteState() {
        if (TokenStore.getToken().isEmpty()) {
            return;
        }
        ApiClient.get("/api/v4/user/favorite/video/state?video_id=" + videoId, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                // Only an "exist" value of 1 counts as favorited.
                int exist = (Integer) JsonUtil.getJsonValue(json, "exist");
                setFavorited(VideoShowActivity.this, exist == 1);
                if (isFavoritedOf(VideoShowActivity.this)) {
                    favoriteIcon.setImageResource(R.mipmap.ic_mine_black_fav);
                } else {
                    favoriteIcon.setImageResource(R.mipmap.ic_mine_black_fav_not);
                }
            }
        });
    }

    public final void updateReplayMargin() {
        if (player != null && player.controlView != null) {
            View seekBarBox = this.findViewById(R.id.sekBarBox);
            int height = seekBarBox.getHeight();
            View replayView = this.findViewById(R.id.replayLayout);
            FrameLayout.LayoutParams replayparams = (FrameLayout.LayoutParams) replayView.getLayoutParams();
            int bottom;
            if (player.controlView.getVisibility() == View.VISIBLE) {
                // With controls visible, the hint sits 16 dp above the seek bar box; for example,
                // at density 3 with a 120 px box the margin is 48 + 120 = 168 px. With controls
                // hidden it is 8 dp.
                bottom = DensityUtil.dip2px(16.0F) + height;
            } else {
                bottom = DensityUtil.dip2px(8.0F);
            }
            replayparams.setMargins(replayparams.leftMargin, 0, 0, bottom);
            replayView.setLayoutParams(replayparams);
            Logger2.log("refreshReplacePosition    height: " + height + "   bottom: " + bottom + "    visibili: " + seekBarBox.getVisibility());
        }
    }

    public final void setupCastControls() {
        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                currentTimeText.setText(TimeFormatter.format(seekBar.getProgress()));
                seekCastOf(VideoShowActivity.this, seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });

        // With several connections, the name of the last one stays on screen.
        for (ConnectInfo connectInfo : CastManager.getConnector().getConnectInfos()) {
            deviceText.setText(connectInfo.getName());
        }

        // Pauses the local advert or main player while the remote device plays.
        if (advertPlayer != null) {
            advertPlayer.player.setAutoPlay(false);
            advertPlayer.player.pause();
        } else if (player != null) {
            player.setAutoPlay(false);
            player.pause();
        }
    }

    public void setupBottomLayout() {
        // The left and right halves share the width by equal weight 3; when the right half is
        // hidden, the left takes the whole row.
        findViewById(R.id.bottomLeftLinear).setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3.0F));
        LinearLayout rightLayout = (LinearLayout) findViewById(R.id.bottomRightLinear);
        if (AppConfig.showBottomRight) {
            rightLayout.setVisibility(View.VISIBLE);
            rightLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3.0F));
        } else {
            rightLayout.setVisibility(View.GONE);
        }
    }

    public void createOrder(int planId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("video_id", Integer.parseInt(videoId));
        params.put("episode_id", episodeId);
        params.put("id", planId);
        // VideoShowCallback receives the contract reply for this video, episode and plan.
        ContractManager.requestContractWithParams(params, ContractManager.SOURCE_VIDEO_DETAIL, new VideoShowCallback(this));
    }

    public final void wxPayEpisode() {
        Map<String, Object> params = new HashMap<>();
        params.put("video_id", videoInfo.id);
        params.put("episode_id", episodeId);
        PayHelper.payVideo(episodeId);
    }

    public final void seekCast(int position) {
        CastManager.getPlayer().seekTo(position);
    }

    public final void createHistory() {
        // Logged-out users get no record, so historyId stays 0 and updateHistory stays idle.
        if (TokenStore.getToken().isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("video_episode_id", episodeId);
        ApiClient.post("/api/v4/user/history", params, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                Logger2.log("createHistory--- " + json);
                setHistoryId(VideoShowActivity.this, (Integer) JsonUtil.getJsonValue(json, "id"));
            }
        });
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public void onPlayerException(String message) {
        // Runs the database deletion on a new thread instead of the main thread.
        new Thread(() -> this.removeCachedVideo()).start();
    }

    public void setScreenBrightness(int progress) {

        Window localWindow = getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // Maps 0 to 100 onto 0.0 to 1.0; for example, 75 becomes 0.75.
        localLayoutParams.screenBrightness = progress / 100.0F;
        localWindow.setAttributes(localLayoutParams);
    }

    public static void callStartPlayback(VideoShowActivity activity) {
        activity.startPlaybackIfLoggedIn();
    }

    public static boolean callPlayNext(VideoShowActivity activity) {
        return activity.playNextEpisode();
    }

    public static void callHandlePayResult(VideoShowActivity activity, Object[] args) {
        activity.handlePayResult(args);
    }

    public static void onChildModeClick(View view) {
    }

    public static void callUpdatePurchaseUi(VideoShowActivity activity) {
        activity.updatePurchaseUi();
    }

    public static void callSetReplyId(VideoShowActivity activity, Object[] args) {
        activity.onReplyIdReceived(args);
    }

    public final void onVideoUrlLoaded() {
    }

    public final void onPlayerReady() {
    }

    public final void onPlayerReleased() {
    }

    public void shareVip() {
    }
}
