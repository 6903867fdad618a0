/*
 * Hosts an Aliyun IPlayer render view inside a RelativeLayout and stacks cover, gesture, control,
 * thumbnail, tips, episode-number and mark views over it, all built in init. Playback starts from
 * a UrlSource built from the shared DeviceUtil.sourceUrl and goes through setDataSourceAndPlay
 * into prepare. Player callbacks come back through small listener classes that reach this view
 * through a WeakReference and forward to the handle*, update* and show* methods. Shared fields
 * such as mCurrentPlayState, currentPosition, isSeeking and isPlaying tie together the gestures,
 * the seek bar, quality switching and the preview time limit. Host code forwards Activity resume
 * and pause and calls release at the end.
 */
package cn.vallatec.player.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallatec.player.gesture.GestureView;
import cn.vallatec.player.quality.QualityView;
import cn.vallatec.player.tipsview.TipsView;
import cn.vallatec.player.view.ControlView;
import cn.vallatec.player.view.MarkView;
import cn.vallatec.player.view.ShareView;
import cn.vallatec.player.view.TvNumberView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.Thumbnail;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.LiveSts;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidMps;
import com.aliyun.player.source.VidSts;
import com.aliyun.thumbnail.ThumbnailBitmapInfo;
import com.aliyun.thumbnail.ThumbnailHelper;
import com.bumptech.glide.Glide;
import com.cicada.player.utils.Logger;

import player.AppAnalysis;
import player.AutoPlayListener;
import cn.vallatec.player.interfaces.OnCompletionListener;
import cn.vallatec.player.interfaces.OnTipsViewBackClickListener;
import player.BrightnessListener;
import player.ErrorInfoListener;
import player.ExceptionListener;
import player.IndexListener;
import player.ItemSelectListener;
import player.PlayCallback;
import player.PlaylistListener;
import player.PositionListener;
import player.ProgressListener;
import player.ScreenModeListener;
import player.TimeListener;
import player.ViewAction.ScreenMode;
import player.ViewListener;
import player.VolumeListener;

import app.display.DensityUtils;
import player2.DisplaySize;
import player2.DurationFormatter;
import player2.ScreenUtils;
import player2.SensorHelper;
import player2.WeakPlayerListener;

import app.player.PlayerHandler;
import app.player.VolumeController;

import ui.popup.PopupManager;
import ui.numbers.NumberAdapter;

import media.MediaItem;
import cn.vallatec.player.bean.PartNumBean;
import device.DeviceUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Most methods check child views for null because release sets them to null, but the gesture
 * callbacks, setupMediaInfo, setTitle and the episode setters use controlView, gestureView or
 * tvNumberView directly, so they expect init to have run and release not to have been called yet.
 */
public class AliyunVodPlayer extends RelativeLayout {
    /**
     * Values for qualityMode: with FLAG_OFF the preview limit in checkPreviewLimit applies and
     * only the "FD" quality item switches quality; with FLAG_ON every quality item switches and
     * there is no limit.
     */
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;

    /**
     * Seconds added to limitTime when checkPreviewLimit computes the cutoff; for example limitTime
     * 300 and timeOffset 10 stop playback once the position reaches 310000 ms.
     */
    public int timeOffset = 0;

    public String logTag = "aliyun=======";

    /**
     * Set to null by release; most playback methods return early when it is null.
     */
    public AliyunRenderView renderView;
    public TipsView tipsView;
    public ImageView coverView;
    public ControlView controlView;
    public QualityView qualityView;
    public GestureView gestureView;
    public ThumbnailView thumbnailView;
    public ThumbnailHelper thumbnailHelper;
    public PlayerHandler playerHandler;
    /**
     * True only after the current ThumbnailHelper reports a successful prepare; setupMediaInfo
     * sets it back to false for each new media, and seek gestures show thumbnails only while it is
     * true.
     */
    public boolean isThumbnailPrepare = false;
    public TextView infoText;
    public MediaInfo mediaInfo;
    /**
     * Holds an entry for media whose loading has ended, because hideLoading puts TRUE under the
     * current mediaInfo. resetPlaybackState stops the player only when the render view's current
     * MediaInfo has an entry, and then removes it; matching depends on how MediaInfo compares as a
     * HashMap key.
     */
    public Map<MediaInfo, Boolean> preparedMediaMap = new HashMap<>();
    public boolean isPaused = false;
    /**
     * While true, CurrentPosition info events do not move the seek bar, so a drag or swipe in
     * progress is not overwritten by playback.
     */
    public boolean isSeeking = false;
    /**
     * While true, releasing the seek bar does not seek; restartPlayback and resetForNewSource
     * clear it.
     */
    public boolean isRestart = false;
    /**
     * Seek-bar progress at the moment a drag began, recorded by the seek listener.
     */
    public int seekStartPosition;
    /**
     * Both record the argument of the last seekTo call; lastSeekPosition is written even when
     * there is no render view, seekTarget only when a seek is actually issued.
     */
    public int seekTarget;
    public int lastSeekPosition;
    /**
     * Separate from playerHandler; hideLoading posts its refresh message here, and both deliver to
     * the same PlayerHandler logic.
     */
    public PlayerHandler uiHandler = new PlayerHandler(this);

    // 播放设置
    public boolean isMultiWindow;
    /**
     * Current display size, Small at start; the screen-mode button reads it to choose between
     * enterFullScreen and exitFullScreen, and setScreenMode is the method that writes it.
     */
    public DisplaySize screenMode = DisplaySize.Small;
    /**
     * Passed to the gesture view once in createGestureView; a later change to this field is not
     * forwarded.
     */
    public boolean MultiWindow;
    public AutoPlayListener autoPlayListener = null;

    // PlayerListeners
    public IPlayer.OnInfoListener onInfoListener = null;
    public OnCompletionListener completionListener = null;
    public IndexListener screenBrightnessListener = null;
    public ExceptionListener exceptionListener = null;

    /**
     * Buffered position in milliseconds taken from BufferedPosition info events and mirrored into
     * the seek bar.
     */
    public long videoBufferPosition = 0;
    /**
     * Playback position in milliseconds from CurrentPosition info events; switchQuality uses it to
     * resume the new stream at the same place.
     */
    public long currentPosition = 0;
    /**
     * One-shot flag set by switchQuality; handleInfo consumes it on the next info event of any
     * code by seeking to mSeekPos and clearing it.
     */
    public boolean mSeekWhenPrepared = false;
    public long mSeekPos;
    /**
     * Last state constant reported by the player's state listener; pause, togglePlayPause,
     * showPlayingState and the swipe seek decide what to do from it.
     */
    public int mCurrentPlayState = 0;
    public int inType = 0;

    /**
     * Duration in seconds supplied by the host; getDurationMillis converts it, and setupMediaInfo
     * prefers it over the duration the player reports.
     */
    public int duration = 0;
    /**
     * Preview length in seconds; zero or negative disables the limit in checkPreviewLimit.
     */
    public int limitTime = 0;
    public int qualityMode = FLAG_OFF;

    /**
     * Id of the chosen quality; stays "FD" until switchQuality replaces it, and setupMediaInfo
     * hands it to the control view as the current quality.
     */
    public String selectedDefinition = "FD";
    public String title = "";

    private static final int MSG_SHOW_UI = 0;
    private static final int MSG_FORCE_REFRESH_UI = 1;

    public UrlSource urlSource;

    public boolean isScreenLocked = false;
    public boolean isUseController = true;
    public ImageView shareVipIv;

    /**
     * 各种源
     */
    public VidAuth vidAuthSource;
    public VidMps mpsSource;
    public VidSts stsSource;
    public LiveSts liveSource;

    /*
     * 回调
     */
    public ImageView tvScreenIv;

    public ShareView shareView;

    /**
     * Written by both setMarcListener and setVipListener, so whichever of the two is called last
     * is kept.
     */
    public PlayCallback actionListener;
    public PlayCallback tvNextListener, qualityLockListener;
    public AppAnalysis buttonAnalysis, qualityAnalysis;
    /**
     * Media whose details PlayerHandler pushes into the controls; a MSG_FORCE_REFRESH_UI message
     * replaces it with its obj.
     */
    public MediaInfo pendingMediaInfo;
    public TvNumberView tvNumberView;
    public PositionListener playingListener;
    public TimeListener positionListener;
    public PositionListener tvNumberListener;
    public MarkView markView;
    public ScreenModeListener orientationChangeListener;
    public ErrorInfoListener playerErrorListener;

    public VolumeController volumeHelper;
    public PopupManager orientationHelper;
    public SensorHelper sensorHelper;
    /**
     * Duration reported by the player after the last prepare, 0 before one; resumePlayback and
     * pauseForBackground branch on whether it is positive.
     */
    public long videoDuration;
    /**
     * Not the same as isPlaying(): this flag turns false when checkPreviewLimit stops at the
     * preview cutoff, which makes the play button restart and makes completion pause instead of
     * showing the replay tip.
     */
    public boolean isPlaying = true;
    /**
     * When set, InfoListener zeroes its played-seconds counter at the next position event and
     * clears the flag again.
     */
    public boolean resetStallPosition = false;
    /**
     * Copy of InfoListener's played-seconds counter after every position event, from 0 up to 299.
     */
    public int stallInterval = 0;

    /**
     * Copied into each quality item built by parseQualityList.
     */
    public int videoDefaultMode = 0;
    /**
     * Quality list as JSON objects with "id" and "url" keys, turned into control-view items by
     * parseQualityList.
     */
    public JSONArray qualityJsonArray;

    public float brightnessRatio;
    /**
     * Last brightness from a swipe or from setScreenBrightness; the brightness popup starts from
     * this value.
     */
    public int screenBrightness;
    /**
     * Holds currentPosition while checkPreviewLimit toggles playback so it can be put back
     * afterwards.
     */
    public long tempPosition = 0;

    /**
     * Each of the three constructors runs init, so every child view and helper exists as soon as
     * the widget is built from code or from XML.
     */
    public AliyunVodPlayer(Context context) {
        super(context);
        init();
    }

    public AliyunVodPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AliyunVodPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    //播放本地视频
    public void setLocalSource(String path) {

        // DeviceUtil.sourceUrl is updated before the render-view check, so the shared URL changes
        // even when playback cannot start; clearSources runs before urlSource is assigned because
        // it nulls that field.
        UrlSource source = new UrlSource();
        source.setUri(path);

        DeviceUtil.sourceUrl = path;

        if (renderView == null) {
            return;
        }

        clearSources();
        resetForNewSource();

        this.urlSource = source;
        setDataSourceAndPlay(source);

    }

    /**
     * Builds a fresh UrlSource from the shared DeviceUtil.sourceUrl, which must not be null
     * because startsWith is called on it; switchQuality calls this after replacing that URL. URLs
     * starting with "artp" get mMaxDelayTime 100 in the player config, every other URL gets 5000.
     */
    public void playInitialSource() {
        PlayerConfig playerConfig = renderView.getPlayerConfig();
        playerConfig.mMaxDelayTime = DeviceUtil.sourceUrl.startsWith("artp") ? 100 : 5000;
        renderView.setPlayerConfig(playerConfig);

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(DeviceUtil.sourceUrl);
        this.urlSource = urlSource;
        setDataSourceAndPlay(urlSource);
    }

    /**
     * Shows the network loading tip, which setupMediaInfo or PlayerHandler hide once the media is
     * ready; autoplay is switched on so playback begins after prepare without a separate start
     * call.
     */
    public final void setDataSourceAndPlay(UrlSource urlSource) {

        if (tipsView != null) {
            tipsView.showNetLoadingTipView();
        }

        if (qualityView != null) {
            qualityView.setIsMtsSource(false);
        }

        renderView.setAutoPlay(true);
        renderView.setDataSource(urlSource);
        renderView.prepare();
    }

    // 重新播放
    public void restartPlayback() {
        // Prepares the data source already held by the render view again instead of setting a new
        // one; retry, tip selection and the play button after the preview limit come here. The
        // flags are cleared first so new position events move the seek bar again.
        isRestart = false;
        isSeeking = false;

        if (tipsView != null) {
            tipsView.hideAll();
        }

        if (controlView != null) {
            controlView.reset();
        }

        if (gestureView != null) {
            gestureView.reset();
        }

        if (renderView != null) {
            if (tipsView != null) {
                tipsView.showNetLoadingTipView();
            }
            renderView.prepare();
        }
    }

    /**
     * The control view shows NotPlaying even when the player is not paused; the player itself is
     * paused only from started or prepared, and other states are left as they are.
     */
    public void pause() {
        if (controlView != null) {
            controlView.setPlayState(ControlView.PlayState.NotPlaying);
        }

        if (renderView == null) {
            return;
        }

        if (mCurrentPlayState == IPlayer.started || mCurrentPlayState == IPlayer.prepared) {
            renderView.pause();
        }
    }

    /**
     * Asks for Small size; while the screen is locked setScreenMode turns this into Full, so back
     * does not leave full screen.
     */
    private void onBackClick(View view) {
        // 返回
        setScreenMode(DisplaySize.Small, false);
    }

    /**
     * Only notifies tvNextListener; choosing and loading the next item is left to that callback.
     */
    private void onNextClick(View view) {

        // 下一个
        if (tvNextListener != null) {
            tvNextListener.onPlay();
        }
    }

    /**
     * Refreshes the episode panel and records the button press with buttonAnalysis when one is
     * set.
     */
    private void onSelectEpisodeClick(View view) {

        // 选集数
        tvNumberView.refresh();

        if (buttonAnalysis != null) {
            buttonAnalysis.onEvent("更多集数");
        }
    }

    // 清空各种源
    public final void clearSources() {
        // Only the fields are cleared; nothing is sent to the render view here.
        vidAuthSource = null;
        stsSource = null;
        urlSource = null;
        mpsSource = null;
        liveSource = null;
    }

    // 切换新源前重置状态
    public final void resetForNewSource() {
        // Clears seek and position state so the seek bar starts at zero for the next source, then
        // stops the player through resetPlaybackState when the current media had finished loading.
        isRestart = false;
        isSeeking = false;
        currentPosition = 0;
        videoBufferPosition = 0;
        if (tipsView != null) {
            tipsView.hideAll();
        }
        if (controlView != null) {
            controlView.reset();
        }
        resetPlaybackState();
    }

    /**
     * seekAndPlay also starts playback, so seeking from a paused state resumes. isSeeking is set
     * here and left set; callers such as setVideoPosition, onGestureEnd and the seek-bar listener
     * clear it afterwards.
     */
    public void seekTo(int position) {
        this.lastSeekPosition = position;
        if (renderView == null) {
            return;
        }

        isSeeking = true;
        seekTarget = position;
        seekAndPlay(position);
    }

    /**
     * Player duration in milliseconds truncated to int; 0 when there is no render view.
     */
    public int getDuration() {
        if (renderView != null) {
            return (int) renderView.getDuration();
        }
        return 0;
    }

    /**
     * Returns the seek-bar position, which during a drag or swipe is the chosen target rather than
     * the playback position.
     */
    public int getVideoPosition() {
        return controlView.getVideoPosition();
    }

    /**
     * Refreshes the controls from queued messages on the thread that created the view; it holds
     * the player through a WeakReference so pending messages do not keep it alive, and drops a
     * message once the player is gone.
     */
    public static class PlayerHandler extends Handler {

        public WeakReference<AliyunVodPlayer> playerRef;

        public PlayerHandler(AliyunVodPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            int i = msg.what;
            if (i == MSG_SHOW_UI || i == MSG_FORCE_REFRESH_UI) {
                AliyunVodPlayer player = playerRef.get();

                if (player == null) {
                    return;
                }

                // A MSG_FORCE_REFRESH_UI message replaces pendingMediaInfo with msg.obj, so one
                // without an object, like the one hideLoading sends, clears it and the refresh
                // below is skipped; MSG_SHOW_UI reuses the stored value.
                if (msg.what == MSG_FORCE_REFRESH_UI) {
                    player.pendingMediaInfo = (MediaInfo) msg.obj;
                }

                if (player.pendingMediaInfo != null) {

                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.setDuration(player.pendingMediaInfo.getDuration());

                    if (player.renderView != null) {
                        // The quality label comes from the currently selected VOD track; without
                        // one, setMediaInfo is skipped but the controls are still shown as
                        // playing.
                        TrackInfo info = player.renderView.currentTrack(TrackInfo.Type.TYPE_VOD.ordinal());
                        if (info != null) {
                            player.controlView.setMediaInfo(player.pendingMediaInfo, info.getVodDefinition());
                        }
                    }
                    player.controlView.setHideType(ScreenMode.Normal);
                    player.gestureView.setHideType(ScreenMode.Normal);
                    player.controlView.setPlayState(ControlView.PlayState.Playing);
                    player.gestureView.show();
                    if (player.tipsView != null) {
                        player.tipsView.hideNetLoadingTipView();
                    }
                }
            }
        }

    }

    /**
     * The lock forces Full whatever is requested. screenMode is written only when the requested
     * size differs from it, so a locked request for Small while in Full leaves it at Full. Full
     * asks for landscape, or reverse landscape when reverse is true; Small asks for portrait and
     * hides the episode and mark overlays. Orientation is only changed when the context is an
     * Activity.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void setScreenMode(DisplaySize displaySize, boolean reverse) {

        DisplaySize targetSize;
        // 锁屏时强制为全屏
        if (isScreenLocked) {
            targetSize = DisplaySize.Full;
        } else {
            targetSize = displaySize;
        }

        if (displaySize != screenMode) {
            screenMode = targetSize;
        }
        if (orientationHelper != null) {
            orientationHelper.setStyle(screenMode);
        }

        if (controlView != null) {
            controlView.setScreenModeStatus(targetSize);
        }

        Context context = getContext();
        if (context instanceof Activity) {
            if (targetSize == DisplaySize.Full) {
                if (reverse) {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else if (targetSize == DisplaySize.Small) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (tvNumberView != null) {
                    tvNumberView.hide();
                }
                if (markView != null) {
                    markView.hideWithAnimation();
                }
            }
        }
    }

    /**
     * Unlike setScreenLocked this leaves isScreenLocked unchanged; it hides the control view
     * whether locking or unlocking and leaves it enabled only when lock is true.
     */
    public void applyScreenLockUi(boolean lock) {
        if (controlView != null) {
            controlView.setScreenLockStatus(lock);
            controlView.setScreenLockAdvertStatus(lock);
            controlView.setVisibility(GONE);
            controlView.setEnabled(lock);
        }

        if (gestureView != null) {
            gestureView.setScreenLockStatus(lock);
        }
    }

    /**
     * Returns false only when the shared source URL is exactly "vidsts"; for any other value,
     * "localSource" and null included, the scheme stays null and the result is true.
     */
    public final boolean isNoUri() {
        if ("vidsts".equals(DeviceUtil.sourceUrl)) {
            return false;
        }

        String uriString = null;

        if ("localSource".equals(DeviceUtil.sourceUrl)) {
            uriString = Uri.parse(DeviceUtil.sourceUrl).getScheme();
        }

        if (uriString == null) {
            return true;
        }
        return false;

    }

    /**
     * Only the first entry of the media's thumbnail list is used; with none, isThumbnailPrepare
     * stays false from setupMediaInfo so requestThumbnail does nothing. The prepare result sets
     * isThumbnailPrepare, and each fetched bitmap is shown with its position formatted as a
     * duration.
     */
    private void checkThumbnail() {
        List<Thumbnail> thumbnailInfos = mediaInfo.getThumbnailList();
        if (thumbnailInfos != null && !thumbnailInfos.isEmpty()) {
            thumbnailHelper = new ThumbnailHelper(thumbnailInfos.get(0).mURL);
            //缩略图
            thumbnailHelper.setOnPrepareListener(new ThumbnailHelper.OnPrepareListener() {
                @Override
                public void onPrepareSuccess() {
                    isThumbnailPrepare = true;
                }

                @Override
                public void onPrepareFail() {
                    isThumbnailPrepare = false;
                }
            });

            thumbnailHelper.prepare();

            thumbnailHelper.setOnThumbnailGetListener(new ThumbnailHelper.OnThumbnailGetListener() {
                @Override
                public void onThumbnailGetSuccess(long positionMs, ThumbnailBitmapInfo bitmapInfo) {
                    if (bitmapInfo != null && bitmapInfo.getThumbnailBitmap() != null) {
                        Bitmap bitmap = bitmapInfo.getThumbnailBitmap();
                        thumbnailView.setTime(DurationFormatter.formatDuration(positionMs));
                        thumbnailView.setThumbnailPicture(bitmap);
                    }
                }

                @Override
                public void onThumbnailGetFail(long positionMs, String error) {
                }
            });
        }
    }

    /**
     * Called before a source change, on errors, on failed track changes, on exit and in release.
     * When the current media was never marked prepared the player is not stopped, but the controls
     * still switch to NotPlaying.
     */
    public final void resetPlaybackState() {
        Boolean prepared = null;
        MediaInfo currentMediaInfo;
        if (renderView != null && preparedMediaMap != null) {
            currentMediaInfo = renderView.getMediaInfo();
            prepared = preparedMediaMap.get(currentMediaInfo);
        } else {
            currentMediaInfo = null;
        }

        if (renderView != null && prepared != null) {
            renderView.stop();
        }

        if (controlView != null) {
            controlView.setPlayState(ControlView.PlayState.NotPlaying);
        }

        if (preparedMediaMap != null) {
            preparedMediaMap.remove(currentMediaInfo);
        }
    }

    /**
     * Uses a TextureView surface and registers one forwarding listener per player event; their
     * calls into this view are skipped once the WeakReference is cleared. Network timeout and
     * retry count come from the shared DeviceUtil.apiClient and are written back into the player
     * config.
     */
    public final void createRenderView() {
        renderView = new AliyunRenderView(getContext());
        addFullSizeView(renderView);
        renderView.setSurfaceType(AliyunRenderView.SurfaceType.TEXTURE_VIEW);

        //视频准备监听
        renderView.setOnPreparedListener(new PreparedListener(this, false));

        //错误监听
        renderView.setOnErrorListener(new ErrorListener(this, false));

        //视频缓冲监听
        renderView.setOnLoadingStatusListener(new LoadingStatusListener(this, false));

        //视频播放状态变化回调
        renderView.setOnStateChangedListener(new StateChangedListener(this, false));

        //视频播放完毕监听
        renderView.setOnCompletionListener(new CompletionListener(this, false));

        //视频信息监听
        renderView.setOnInfoListener(new InfoListener(this, false));

        //当前视频开始播放
        renderView.setOnRenderingStartListener(new RenderingStartListener(this, false));

        //清晰度切换完成监听
        renderView.setOnTrackChangedListener(new TrackChangedListener(this));

        PlayerConfig playerConfig = renderView.getPlayerConfig();
        playerConfig.mNetworkTimeout = DeviceUtil.apiClient.networkTimeout;
        playerConfig.mNetworkRetryCount = DeviceUtil.apiClient.networkRetryCount;
        renderView.setPlayerConfig(playerConfig);
    }

    public final void createCoverView() {
        coverView = new ImageView(getContext());
        addFullSizeView(coverView);
    }

    /**
     * Creates the gesture layer and the volume controller; the controller's receiver is registered
     * here and unregistered in release. Vertical swipes change brightness or volume through
     * orientationHelper popups, horizontal swipes preview a seek that onGestureEnd performs, one
     * tap shows or resets the controls and a double tap toggles play and pause.
     */
    public final void createGestureView() {
        gestureView = new GestureView(getContext());
        addFullSizeView(gestureView);
        gestureView.setMultiWindow(MultiWindow);

        volumeHelper = new VolumeController(getContext());
        // The stream volume is multiplied by 6.7 and turned into a ratio by appending the integer
        // after "0."; for example stream volume 9 gives 60 and a ratio of 0.60, while 15 or more
        // gives 100 and a ratio of 1.0.
        int volume = (int) (volumeHelper.getStreamVolume() * 6.7);
        volumeHelper.setVolumeRatio(volume >= 100 ? 1.0F : Float.parseFloat("0." + volume + ""));
        volumeHelper.registerReceiver();
        volumeHelper.setListener(new VolumeListener() {
            @Override
            public void onVolumeChanged(int vol) {
                int volume = (int) (vol * 6.7);
                volumeHelper.setVolumeRatio(volume >= 100 ? 1.F : Float.parseFloat("0." + volume + ""));
            }
        });

        gestureView.setOnGestureListener(new GestureView.GestureListener() {

            @Override
            public void onBrightnessSwipe(float oldY, float newY) {
                // Vertical distance becomes a step count relative to view height; for example a
                // 120-pixel drag on a 600-pixel view gives 12000 / 600 = 20. The popup starts from
                // screenBrightness, and the value adjustMenu returns is reported to
                // screenBrightnessListener and kept. Any exception ends the adjustment silently.
                float percent = (newY - oldY) * 100;

                try {
                    int delta = (int) (percent / getHeight());
                    if (orientationHelper != null) {
                        PopupManager helper = orientationHelper;
                        helper.showMenu(AliyunVodPlayer.this, screenBrightness);
                        int brightness = helper.adjustMenu(delta);

                        if (screenBrightnessListener != null) {
                            screenBrightnessListener.onIndexChanged(brightness);
                        }

                        screenBrightness = brightness;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onVolumeSwipe(float oldY, float newY) {
                // The popup starts at the current volume as a percentage of the maximum; the
                // percentage adjustDialog returns is divided by 100, applied to the stream volume
                // after truncation and also stored as the volume ratio.
                float max = volumeHelper.getMaxStreamVolume();
                float currentVolume = volumeHelper.getStreamVolume() / max;
                float percent = (newY - oldY) * 100;

                try {
                    int delta = (int) (percent / getHeight());
                    if (orientationHelper != null) {
                        orientationHelper.showDialog(AliyunVodPlayer.this, currentVolume * 100f);
                        float ratio = orientationHelper.adjustDialog(delta) / 100f;

                        float vol = max * ratio;
                        volumeHelper.setStreamVolume((int) vol);
                        volumeHelper.setVolumeRatio(ratio);
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onSeekSwipe(float oldX, float newX) {
                try {
                    // The pixel distance is truncated to a long, spread over the whole duration by
                    // view width, then damped by computeSeekPosition; for example 250 px on a
                    // 1000-px view of a 20-minute video gives 300000 ms, divided by 3 to 100000.
                    // Outside prepared, paused and started the position stays 0. The swipe only
                    // moves the bar and sets isSeeking; the real seek happens in onGestureEnd.
                    long duration = renderView.getDuration();
                    long currentPosition = AliyunVodPlayer.this.currentPosition;

                    int position = 0;
                    if (
                        mCurrentPlayState == IPlayer.prepared ||
                        mCurrentPlayState == IPlayer.paused ||
                        mCurrentPlayState == IPlayer.started
                    ) {

                        long delta = (long) (newX - oldX) * duration / getWidth();
                        position = computeSeekPosition(duration, currentPosition, delta);

                    }

                    if (gestureView != null) {
                        gestureView.totalDurationText.setText(DurationFormatter.formatDuration(getDuration()));
                        gestureView.seekPositionText.setText(DurationFormatter.formatDuration(position));
                    }

                    if (controlView != null) {
                        isSeeking = true;
                        controlView.setVideoPosition(position);
                        controlView.resetAndShow();

                        if (isThumbnailPrepare) {
                            requestThumbnail(position);
                            layoutThumbnailView();
                        }
                    }

                } catch (Exception ex) {
                }
            }

            @Override
            public void onGestureEnd() {
                // Runs only when orientationHelper exists. The bar position is clamped to one
                // second before the end and to zero; for example 60000 on a 60000 ms video becomes
                // 59000. A seek is issued only when the swipe set isSeeking and the thumbnail view
                // exists, and the brightness and volume popups are closed afterwards.
                if (orientationHelper != null) {
                    int progress = controlView.getVideoPosition();
                    if (progress >= renderView.getDuration()) {
                        progress = (int) (renderView.getDuration() - 1000);
                    }

                    if (progress <= 0) {
                        progress = 0;
                    }

                    if (thumbnailView != null) {
                        if (isSeeking) {
                            seekTo(progress);
                            isSeeking = false;
                            if (thumbnailView.isShown()) {
                                hideThumbnail();
                            }
                        }
                    }

                    if (controlView != null) {
                        controlView.resetHideTimer();
                    }

                    orientationHelper.dismissMenu();
                    orientationHelper.dismissDialog();
                }
            }

            @Override
            public void onSingleTap() {
                // A tap shows hidden controls; on visible controls it sets the Normal screen mode
                // on the control view.
                if (controlView != null) {
                    if (controlView.getVisibility() != View.VISIBLE) {
                        controlView.show();
                    } else {
                        controlView.setScreenMode(ScreenMode.Normal);
                    }
                }
            }

            @Override
            public void onDoubleTap() {
                togglePlayPause();
            }
        });
    }

    /**
     * Exposes the control view's share, TV-screen and VIP buttons as fields and connects its play,
     * seek, quality, lock, screen-mode, back, next and episode buttons to this player.
     */
    public final void createControlView() {
        controlView = new ControlView(getContext());
        addFullSizeView(controlView);
        shareView = controlView.shareView;
        tvScreenIv = controlView.tvScreenIv;
        shareVipIv = controlView.shareVipIv;

        controlView.setPlayListener(new ViewListener() {
            @Override
            public void onViewAttached(View view) {
                // isPlaying turns false when checkPreviewLimit reaches the preview cutoff; the
                // play button then prepares again from the start of the pipeline and sets the flag
                // back, instead of toggling.
                if (isPlaying) {
                    AliyunVodPlayer.this.togglePlayPause();
                } else {
                    AliyunVodPlayer.this.restartPlayback();
                    isPlaying = true;
                }
            }
        });

        //OnSeek监听
        controlView.setOnSeekListener(new ProgressListener() {
            @Override
            public void onProgressStart(int progress) {
                // Marks a drag in progress so position events stop moving the bar, and shows the
                // thumbnail frame when thumbnails are ready.
                isSeeking = true;
                seekStartPosition = progress;
                if (isThumbnailPrepare) {
                    layoutThumbnailView();
                }
            }

            @Override
            public void onProgressStop(int progress) {
                // With isRestart set the release does not seek; otherwise seekTo jumps there and
                // starts playback. isSeeking ends false in both cases so position events move the
                // bar again.
                if (controlView != null) {
                    controlView.setVideoPosition(progress);
                }

                if (isRestart) {
                    isSeeking = false;
                } else {
                    seekTo(progress);
                    hideThumbnail();
                }

                isSeeking = false;
            }

            @Override
            public void onProgressUpdate(int progress) {
                // Asks for a thumbnail at each drag step; requestThumbnail ignores the call until
                // the helper is prepared.
                requestThumbnail(progress);
            }
        });

        qualityView = controlView.qualityView;
        qualityView.setOnQualityClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(MediaItem item) {
                boolean isFD = item.getId().equals("FD");
                boolean isLD = item.getId().equals("LD");
                // With qualityMode FLAG_ON every item switches quality. With FLAG_OFF only "FD"
                // switches, and other items toggle playback and notify qualityLockListener instead.
                if (qualityMode == FLAG_ON) {
                    switchQuality(item);
                } else if (isFD) {
                    switchQuality(item);
                } else {
                    AliyunVodPlayer.this.togglePlayPause();

                    if (qualityLockListener != null) {
                        qualityLockListener.onPlay();
                    }
                }
            }
        });

        controlView.lockedIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the lock; while locked setScreenMode forces Full and exitFullScreen does
                // nothing.
                setScreenLocked(!isScreenLocked);
            }
        });

        controlView.screenModeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Small goes to full screen, any other mode goes back to Small; both count as user
                // actions.
                if (screenMode == DisplaySize.Small) {
                    enterFullScreen(true);
                } else {
                    exitFullScreen(true);
                }
            }
        });

        controlView.setOnQualityBtnClickListener(new PlaylistListener() {
            @Override
            public void showPlaylist(View view, List<MediaItem> items, String definition) {
                // The quality popup is filled with the control's items and the current definition
                // before it is shown at the clicked view.
                qualityView.setQualityList(items, definition);
                qualityView.show(view);
            }

            @Override
            public void onPlaylistClosed() {
                qualityView.hide();
            }
        });

        // Back, next and episode buttons go to the private handlers above.
        controlView.backIv.setOnClickListener(this::onBackClick);
        controlView.nextIv.setOnClickListener(this::onNextClick);
        controlView.selectSpeedIv.setOnClickListener(this::onSelectEpisodeClick);

    }

    /**
     * The thumbnail frame is centred, sized to its content and starts hidden; layoutThumbnailView
     * shows and sizes it during a seek.
     */
    public final void createThumbnailView() {
        thumbnailView = new ThumbnailView(getContext());
        thumbnailView.setVisibility(GONE);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        addView(thumbnailView, layoutParams);
        hideThumbnail();
    }

    public final void createTipsView() {
        tipsView = new TipsView(getContext());

        tipsView.setOnTipClickListener(new TipsView.TipClickListener() {
            @Override
            public void onTipRetry() {
                // Retry prepares the existing source again, which also hides all tips and resets
                // the controls.
                restartPlayback();
            }

            @Override
            public void onTipPlay() {
                // isMultiWindow becomes true, which later lets resumePlayback resume instead of
                // pause. On TV devices the player is started directly and the controls and gesture
                // layer are shown; elsewhere a player in idle, completion, stopped or error state
                // gets urlSource set again with autoplay, and any other state resumes through
                // showPlayingState.
                isMultiWindow = true;
                tipsView.hideAll();

                if (DeviceUtil.isTvDevice) {
                    if (renderView != null) {
                        renderView.start();
                    }

                    if (controlView != null) {
                        controlView.setHideType(ScreenMode.Normal);
                    }

                    if (gestureView != null) {
                        gestureView.setVisibility(VISIBLE);
                        gestureView.setHideType(ScreenMode.Normal);
                    }
                } else {
                    if (mCurrentPlayState == IPlayer.idle || mCurrentPlayState == IPlayer.completion || mCurrentPlayState == IPlayer.stopped || mCurrentPlayState == IPlayer.error) {

                        renderView.setAutoPlay(true);
                        setDataSourceAndPlay(urlSource);
                    } else {
                        showPlayingState();
                    }
                }
            }

            @Override
            public void onTipLater() {
                // Closes every tip and puts the network loading tip back.
                tipsView.hideAll();
                tipsView.showNetLoadingTipView();
            }

            @Override
            public void onTipDismiss() {
                tipsView.hideAll();
            }

            @Override
            public void onTipExit() {
                // Stops playback, then finishes the host Activity when the context is one.
                tipsView.hideAll();
                resetPlaybackState();

                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onTipSelected(int index) {
                restartPlayback();
            }

            @Override
            public void onTipIgnore() {
            }
        });

        tipsView.setOnTipsViewBackClickListener(new OnTipsViewBackClickListener() {
            @Override
            public void onBackClick() {

            }
        });

        // Added after the render, cover, gesture, control and thumbnail views, so as a later
        // RelativeLayout child it draws above them.
        addFullSizeView(tipsView);
    }

    /**
     * Picking an episode in the adapter reports its part number to tvNumberListener and closes the
     * panel; without an adapter no selection callback is set.
     */
    public final void createTvNumberView() {
        tvNumberView = new TvNumberView(getContext());
        addFullSizeView(tvNumberView);

        NumberAdapter adapter = tvNumberView.adapter;
        if (adapter != null) {

            adapter.setListener(new BrightnessListener() {
                @Override
                public void onBrightnessChanged(int part_num) {
                    if (tvNumberListener != null) {
                        tvNumberListener.onPositionChanged(part_num);
                    }
                    tvNumberView.hide();
                }
            });
        }
    }

    public final void createMarkView() {
        markView = new MarkView(getContext());
        addFullSizeView(markView);
    }

    /**
     * Created only with an Activity context; otherwise it stays null and brightness swipes, volume
     * swipes and onGestureEnd do nothing.
     */
    public final void createOrientationHelper() {
        Context context = getContext();
        if (context instanceof Activity) {
            orientationHelper = new PopupManager((Activity) context);
        }
    }

    /**
     * Device orientation changes reach this view through a WeakPlayerListener; onActivityResume
     * and onActivityPause enable and disable the sensor.
     */
    public final void createSensorHelper() {
        sensorHelper = new SensorHelper(getContext());
        sensorHelper.setOrientationListener(new WeakPlayerListener(this));
    }

    // 初始化
    public final void init() {
        // Console logging of the player SDK is switched off while its log level is set to trace.
        Logger.getInstance(getContext()).enableConsoleLog(false);
        Logger.getInstance(getContext()).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_TRACE);

        // 多语言
        Locale locale;
        if (DeviceUtil.language.equalsIgnoreCase("en")) {
            locale = Locale.ENGLISH;
        } else {
            locale = Locale.SIMPLIFIED_CHINESE;
        }

        // Views are created in stacking order: later children of this RelativeLayout draw over
        // earlier ones, so the render view is at the bottom and the tips, episode and mark views
        // lie on top.
        playerHandler = new PlayerHandler(this);
        createRenderView(); // 播放器视图
        createCoverView(); // 封面
        createGestureView(); // 手势视图
        createControlView(); // 播放控制视图

        createThumbnailView(); // 缩略图视图
        createTipsView(); // 提示视图
        createSensorHelper(); // 传感器

        createOrientationHelper(); // 亮度、音量弹窗
        createTvNumberView();
        createMarkView();
    }

    /**
     * No-op until the helper is prepared; the bitmap arrives through the listener set in
     * checkThumbnail.
     */
    public final void requestThumbnail(int progress) {
        if (thumbnailHelper != null && isThumbnailPrepare) {
            thumbnailHelper.requestBitmapAtPosition(progress);
        }
    }

    public final void hideThumbnail() {
        if (thumbnailView != null) {
            thumbnailView.hide();
        }
    }

    /**
     * The image is one third of the screen width wide and half of that minus 10 dp high; for
     * example a 1080-px screen at density 3 gives 360 by 180 - 30 = 150 pixels.
     */
    public final void layoutThumbnailView() {
        if (thumbnailView != null) {
            thumbnailView.show();
            ImageView view = thumbnailView.getThumbnailImageView();
            if (view != null) {
                int screenWidth = ScreenUtils.getScreenWidth(getContext());
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = screenWidth / 3;
                layoutParams.height = screenWidth / 3 / 2 - DensityUtils.dpToPx(getContext(), 10.0F);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Leaves the control's list untouched when the array is null or empty; otherwise rebuilds it
     * with one item per object, indexed by array position. Missing keys become empty strings
     * through optString, and an entry that is not an object is logged and skipped, so indexes can
     * have gaps.
     */
    public final void parseQualityList() {
        if (qualityJsonArray != null && qualityJsonArray.length() > 0) {
            controlView.qualityList.clear();
            for (int i = 0; i < qualityJsonArray.length(); ++i) {
                try {

                    JSONObject jsonObject = qualityJsonArray.getJSONObject(i);
                    MediaItem item = new MediaItem();

                    item.setIndex(i);
                    item.setId(jsonObject.optString("id"));
                    item.setUrl(jsonObject.optString("url"));
                    item.setDefaultMode(videoDefaultMode);

                    controlView.qualityList.add(item);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    // 准备完成后更新媒体信息和控制栏
    public final void setupMediaInfo() {
        // Runs when preparation ends. Thumbnail state is cleared before the media check so a
        // thumbnail of earlier media cannot show for the new one.
        isThumbnailPrepare = false;

        if (thumbnailView != null) {
            thumbnailView.setThumbnailPicture(null);
        }

        if (renderView == null) {
            return;
        }

        mediaInfo = renderView.getMediaInfo();
        if (mediaInfo == null) {
            return;
        }

        checkThumbnail();

        videoDuration = renderView.getDuration();
        // The host-set duration wins when non-zero; for example duration 90 sets the media
        // duration to 90000 ms whatever the player reports, and 0 falls back to videoDuration.
        mediaInfo.setDuration(getDurationMillis() != 0 ? getDurationMillis() : (int) videoDuration);

        parseQualityList();

        //当前的画质
        final String currentQuality = selectedDefinition;

        controlView.setMediaInfo(mediaInfo, currentQuality);
        controlView.setScreenModeStatus(screenMode);
        controlView.show();
        gestureView.show();
        controlView.setHideType(ScreenMode.Normal);
        gestureView.setHideType(ScreenMode.Normal);
        if (tipsView != null) {
            tipsView.hideNetLoadingTipView();
        }
        // The cover loads from the media's cover URL and stays visible only while the player is
        // not started.
        setCoverUri(mediaInfo.getCoverUrl());
    }

    /**
     * Called when the first frame renders, so the video replaces the cover image.
     */
    public final void hideCover() {
        coverView.setVisibility(View.GONE);
    }

    /**
     * Every overlay is added at full size; add order sets which view draws on top.
     */
    public final void addFullSizeView(View view) {
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
    }

    /**
     * Converts the seconds in duration to milliseconds, e.g. 90 to 90000; negative values give 0,
     * which setupMediaInfo treats as not set.
     */
    public final int getDurationMillis() {
        if (duration >= 0) {
            return duration * 1000;
        }
        return 0;
    }

    /**
     * The controls show Playing before the render-view check; the player is started only from
     * paused or prepared, because started is already playing and other states need a prepare
     * first.
     */
    public void showPlayingState() {

        if (controlView != null) {
            controlView.setPlayState(ControlView.PlayState.Playing);
        }

        if (renderView == null) {
            return;
        }

        gestureView.show();
        controlView.show();
        if (mCurrentPlayState == IPlayer.paused || mCurrentPlayState == IPlayer.prepared) {
            renderView.start();
        }
    }

    /**
     * Without a tips view nothing changes; otherwise the controls and gestures switch to End mode
     * and the replay tip appears.
     */
    public void showEndState() {
        if (tipsView != null) {
            gestureView.setScreenMode(ScreenMode.End);
            controlView.setScreenMode(ScreenMode.End);
            tipsView.showReplayTipView();
        }
    }

    /**
     * Stops playback first, then reports the error to playerErrorListener, then switches the
     * controls to End mode and shows the error tip with the cover hidden.
     */
    public void showPlayerError(
        int errorCode, // 错误码
        String errorModel, // 错误类型
        String errorMessage // 错误消息
    ) {
        resetPlaybackState();

        if (playerErrorListener != null) {
            playerErrorListener.onErrorInfo(errorCode, errorModel, errorMessage);
        }

        if (controlView != null) {
            controlView.setPlayState(ControlView.PlayState.NotPlaying);
        }

        if (tipsView != null) {
            gestureView.setScreenMode(ScreenMode.End);
            controlView.setScreenMode(ScreenMode.End);
            coverView.setVisibility(GONE);
            tipsView.showErrorTipView(errorCode, errorModel, errorMessage);
        }
    }

    /**
     * Order matters: the position is saved and the one-shot seek flag set before the old stream
     * stops, and the shared URL is replaced before playInitialSource reads it.
     */
    public final void switchQuality(MediaItem mediaItem) {
        mSeekPos = currentPosition;
        mSeekWhenPrepared = true;
        resetPlaybackState();
        selectedDefinition = mediaItem.getId();
        DeviceUtil.sourceUrl = mediaItem.getUrl();
        // playInitialSource prepares the new URL; setVideoPosition then seeks right away, and
        // handleInfo seeks again to mSeekPos on the next info event because mSeekWhenPrepared is
        // set.
        playInitialSource();
        setVideoPosition((int) currentPosition);
        renderView.selectTrack(mediaItem.getTrackIndex());

        // 画质切换统计
        if (qualityAnalysis != null) {
            qualityAnalysis.onEvent(mediaItem.getId());
        }
    }

    public final void handleError(ErrorInfo errorInfo) {

        if (tipsView != null) {
            tipsView.hideAll();
            coverView.setVisibility(GONE);
        }

        // Clearing the lock lets exitFullScreen and the key handling work again while the error
        // tip shows. The error model is the code in hexadecimal, for example code 255 gives "ff".
        setScreenLocked(false);
        showPlayerError(
            errorInfo.getCode().getValue(), // 错误码
            Integer.toHexString(errorInfo.getCode().getValue()), // 错误码的十六进制，作为错误模型
            errorInfo.getMsg()); // 错误消息
    }

    /**
     * Calls with byUser false do nothing, not even notify orientationChangeListener.
     */
    public void enterFullScreen(boolean byUser) {
        if (!byUser) {
            return;
        }

        setScreenMode(DisplaySize.Full, false);

        if (orientationChangeListener != null) {
            orientationChangeListener.onScreenModeChanged(byUser, screenMode);
        }
    }

    /**
     * With isPlaying true the replay tip appears; when the preview limit had cleared it, the
     * player is paused instead. The controls are shown and completionListener is told in both
     * cases.
     */
    public final void handleCompletion() {

        isSeeking = false;

        if (isPlaying) {
            showEndState();
        } else {
            pause();
        }

        controlView.show();
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    /**
     * Same as enterFullScreen but asks for reverse landscape.
     */
    public void enterFullScreenReverse(boolean byUser) {
        if (!byUser) {
            return;
        }

        setScreenMode(DisplaySize.Full, true);

        if (orientationChangeListener != null) {
            orientationChangeListener.onScreenModeChanged(byUser, screenMode);
        }
    }

    /**
     * Not static, so its counter reads and writes resetStallPosition, playingListener and
     * stallInterval of the player that created it directly; only handleInfo goes through the
     * WeakReference.
     */
    public class InfoListener implements IPlayer.OnInfoListener {

        public long stallMinutes = 0;
        public long prevPosition = 0;
        public WeakReference<AliyunVodPlayer> playerRef;

        public InfoListener(AliyunVodPlayer player, boolean autoStart) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void onInfo(InfoBean infoBean) {

            AliyunVodPlayer player = playerRef.get();
            // 统计播放的秒数，每满300秒回调一次
            if (infoBean.getCode() == InfoCode.CurrentPosition) {

                if (resetStallPosition) {
                    stallMinutes = 0;
                    resetStallPosition = false;
                }

                long currentPosition = infoBean.getExtraValue();
                currentPosition /= 1000;

                // The counter grows by one per position event in which the whole second increased,
                // whatever the jump; for example positions 1000, 1500 and 2000 ms give seconds 1,
                // 1 and 2 and add one. A backward seek adds nothing.
                if (currentPosition > prevPosition) {
                    stallMinutes += 1;
                }

                prevPosition = currentPosition;

                // At 300 the count is reported to playingListener and starts again from zero.
                if (stallMinutes >= 300) {

                    if (playingListener != null) {
                        playingListener.onPositionChanged((int) stallMinutes);
                    }

                    stallMinutes = 0;
                }

                stallInterval = (int) stallMinutes;
            }

            if (player != null) {
                player.handleInfo(infoBean);
            }
        }
    }

    /**
     * Receives every info event after InfoListener has counted it; the pending seek from
     * switchQuality runs first, whatever the event code.
     */
    public final void handleInfo(InfoBean bean) {
        if (mSeekWhenPrepared) {
            seekTo((int) mSeekPos);
            mSeekWhenPrepared = false;
            isSeeking = false;
        }

        if (bean.getCode() == InfoCode.AutoPlayStart) {
            if (controlView != null) {
                controlView.setPlayState(ControlView.PlayState.Playing);
            }

            if (autoPlayListener != null) {
                autoPlayListener.onAutoPlay();
            }
        } else if (bean.getCode() == InfoCode.BufferedPosition) {
            videoBufferPosition = bean.getExtraValue();
            if (controlView != null) {
                controlView.setVideoBufferPosition((int) videoBufferPosition);
            }
        } else if (bean.getCode() == InfoCode.CurrentPosition) {
            currentPosition = bean.getExtraValue();
            if (controlView != null) {
                controlView.setOtherEnable(true);
            }

            // The preview limit is checked on every position update, so playback stops within one
            // update of the cutoff.
            checkPreviewLimit(currentPosition);
            if (positionListener != null) {
                positionListener.onTimeChanged(currentPosition);
            }

            if (controlView != null) {
                // The bar follows playback only while no seek is in progress and the player is
                // started.
                if (!isSeeking && mCurrentPlayState == IPlayer.started) {
                    controlView.setVideoPosition((int) currentPosition);
                }
            }
        }
    }

    /**
     * Calls setupMediaInfo when preparation ends, if the player view still exists.
     */
    public static class PreparedListener implements IPlayer.OnPreparedListener {

        public WeakReference<AliyunVodPlayer> playerRef;
        public boolean autoStart;

        public PreparedListener(AliyunVodPlayer player, boolean autoStart) {
            playerRef = new WeakReference<>(player);
            this.autoStart = autoStart;
        }

        @Override
        public void onPrepared() {
            AliyunVodPlayer player = playerRef.get();
            if (player != null) {
                player.setupMediaInfo();
            }
        }

    }

    /**
     * Sends player errors to handleError while the view exists.
     */
    public static class ErrorListener implements IPlayer.OnErrorListener {

        public WeakReference<AliyunVodPlayer> playerRef;
        public boolean autoStart;

        public ErrorListener(AliyunVodPlayer player, boolean autoStart) {
            playerRef = new WeakReference<>(player);
            this.autoStart = autoStart;
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            AliyunVodPlayer player = playerRef.get();
            if (player != null) {
                player.handleError(errorInfo);
            }
        }

    }

    /**
     * The network loading tip is replaced by the buffering tip.
     */
    public final void showLoading() {
        if (tipsView != null) {
            tipsView.hideNetLoadingTipView();
            tipsView.showBufferLoadingTipView();
        }
    }

    /**
     * Besides hiding the buffering tip, marks the current media as prepared so resetPlaybackState
     * will stop it, and posts a refresh message to uiHandler; the error tip is hidden only while
     * the player is started.
     */
    public final void hideLoading() {
        if (tipsView != null) {
            tipsView.hideBufferLoadingTipView();
        }

        if (isPlaying()) {
            tipsView.hideErrorTipView();
        }

        preparedMediaMap.put(mediaInfo, Boolean.TRUE);
        uiHandler.sendEmptyMessage(1);
    }

    /**
     * A report of 100 percent hides the buffering tip even before the loading-end callback.
     */
    public final void updateLoadingProgress(int percent) {
        if (tipsView != null) {
            tipsView.updateLoadingPercent(percent);
            if (percent == 100) {
                tipsView.hideBufferLoadingTipView();
            }
        }
    }

    /**
     * Forwards loading start, progress and end to showLoading, updateLoadingProgress and
     * hideLoading.
     */
    public static class LoadingStatusListener implements IPlayer.OnLoadingStatusListener {

        public WeakReference<AliyunVodPlayer> playerRef;
        public boolean autoStart;

        public LoadingStatusListener(AliyunVodPlayer player, boolean autoStart) {
            playerRef = new WeakReference<>(player);
            this.autoStart = autoStart;
        }

        @Override
        public void onLoadingBegin() {
            AliyunVodPlayer player = playerRef.get();
            if (player != null) {
                player.showLoading();
            }
        }

        @Override
        public void onLoadingProgress(int percent, float kbps) {
            AliyunVodPlayer player = playerRef.get();
            if (player != null) {
                player.updateLoadingProgress(percent);
            }
        }

        @Override
        public void onLoadingEnd() {
            AliyunVodPlayer player = playerRef.get();
            if (player != null) {
                player.hideLoading();
            }
        }

    }

    /**
     * Keeps mCurrentPlayState in step with the player through updatePlayState.
     */
    public static class StateChangedListener implements IPlayer.OnStateChangedListener {

        public WeakReference<AliyunVodPlayer> playerRef;
        public boolean autoStart;

        public StateChangedListener(AliyunVodPlayer player, boolean autoStart) {
            playerRef = new WeakReference<>(player);
            this.autoStart = autoStart;
        }

        @Override
        public void onStateChanged(int newState) {
            AliyunVodPlayer player = playerRef.get();
            if (player != null) {
                player.updatePlayState(newState);
            }
        }

    }

    /**
     * Every new state is stored, but only started changes the controls; NotPlaying is set by the
     * methods that pause, stop or fail.
     */
    public final void updatePlayState(int playState) {
        mCurrentPlayState = playState;
        if (mCurrentPlayState == IPlayer.started) {
            if (controlView != null) {
                controlView.setPlayState(ControlView.PlayState.Playing);
            }
        }
    }

    /**
     * Forwards the end of playback to handleCompletion.
     */
    public static class CompletionListener implements IPlayer.OnCompletionListener {

        public WeakReference<AliyunVodPlayer> playerRef;
        public boolean autoStart;

        public CompletionListener(AliyunVodPlayer player, boolean autoStart) {
            playerRef = new WeakReference<>(player);
            this.autoStart = autoStart;
        }

        @Override
        public void onCompletion() {
            AliyunVodPlayer player = playerRef.get();
            if (player != null) {
                player.handleCompletion();
            }
        }

    }

    /**
     * Forwards the outcome of a track switch to onTrackChangeSuccess or onTrackChangeFailed.
     */
    public static class TrackChangedListener implements IPlayer.OnTrackChangedListener {

        public WeakReference<AliyunVodPlayer> playerRef;

        public TrackChangedListener(AliyunVodPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {
            AliyunVodPlayer player = playerRef.get();
            if (player != null) {
                player.onTrackChangeSuccess(trackInfo);
            }
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            AliyunVodPlayer player = playerRef.get();
            if (player != null) {
                player.onTrackChangeFailed(trackInfo, errorInfo);
            }
        }

    }

    /**
     * A failed track switch hides the network tip and stops the player through resetPlaybackState.
     */
    public final void onTrackChangeFailed(TrackInfo trackInfo, ErrorInfo errorInfo) {
        if (tipsView != null) {
            tipsView.hideNetLoadingTipView();
        }

        resetPlaybackState();
    }

    /**
     * Only VOD tracks update the quality label and resume playback; other track types are ignored.
     */
    public final void onTrackChangeSuccess(TrackInfo trackInfo) {
        if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD) {
            controlView.setCurrentQuality(trackInfo.getVodDefinition());
            showPlayingState();
            if (tipsView != null) {
                tipsView.hideNetLoadingTipView();
            }
        }
    }

    /**
     * Hides the cover once the first frame is drawn.
     */
    public static class RenderingStartListener implements IPlayer.OnRenderingStartListener {

        public WeakReference<AliyunVodPlayer> playerRef;
        public boolean autoStart;

        public RenderingStartListener(AliyunVodPlayer player, boolean autoStart) {
            playerRef = new WeakReference<>(player);
            this.autoStart = autoStart;
        }

        @Override
        public void onRenderingStart() {
            AliyunVodPlayer player = playerRef.get();
            if (player != null) {
                player.hideCover();
            }
        }

    }

    /**
     * The seek uses accurate mode, and start is called whatever the previous state, so any seek
     * also resumes playback.
     */
    public final void seekAndPlay(int seekPos) {
        renderView.seekTo(seekPos, IPlayer.SeekMode.Accurate);
        renderView.start();
        if (controlView != null) {
            controlView.setPlayState(ControlView.PlayState.Playing);
        }
    }

    /**
     * Null or empty URIs are ignored; the image loads with Glide and the cover is hidden while the
     * player is started.
     */
    public void setCoverUri(String uri) {
        if (coverView == null || TextUtils.isEmpty(uri)) {
            return;
        }

        Glide.with(getContext()).load(uri).into(coverView);
        coverView.setVisibility(isPlaying() ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the player state, unlike the isPlaying field, which tracks the preview limit.
     */
    public boolean isPlaying() {
        return mCurrentPlayState == IPlayer.started;
    }

    /**
     * Unlike applyScreenLockUi this stores the lock, which setScreenMode, exitFullScreen and
     * onKeyDown read.
     */
    public void setScreenLocked(boolean enable) {
        this.isScreenLocked = enable;
        if (controlView != null) {
            controlView.setScreenLockStatus(enable);
        }
        if (gestureView != null) {
            gestureView.setScreenLockStatus(isScreenLocked);
        }
    }

    // 根据视频总时长缩放滑动的偏移量，结果限制在0到总时长之间
    public int computeSeekPosition(long duration, long currentPosition, long delta) {
        int seekTo = 0;

        // Damping uses the minutes left after whole hours: a video of an hour or more divides the
        // delta by 10; otherwise over 30 minutes by 5, over 10 by 3, over 3 by 2, and up to 3
        // minutes keeps it whole. For example a 20-minute video (1200000 ms) turns a 300000 ms
        // swipe into 100000, and from 60000 the result is 160000.
        long minutes = duration / 1000 / 60;
        int hour = (int) (minutes / 60);
        minutes = minutes % 60; // 剩余分钟

        if (hour >= 1) {
            delta /= 10;
        } else if (minutes > 5 * 6L) {
            delta /= 5;
        } else if (minutes > 2 * 5L) {
            delta /= 3;
        } else if (minutes > 3L) {
            delta /= 2;
        }

        long position = currentPosition + delta;
        if (position < 0) {
            position = 0;
        }
        if (position > duration) {
            seekTo = (int) duration;
        } else {
            seekTo = (int) position;
        }

        return seekTo;
    }

    /**
     * Started pauses, prepared or paused resumes, and any other state is ignored.
     */
    public final void togglePlayPause() {
        if (mCurrentPlayState == IPlayer.started) {
            pause();
        } else if (mCurrentPlayState == IPlayer.prepared || mCurrentPlayState == IPlayer.paused) {
            showPlayingState();
        }
    }

    // 试看时长到达后暂停播放
    public void checkPreviewLimit(long position) {

        // Applies only with qualityMode FLAG_OFF and a positive limitTime. The remaining time is
        // (limitTime + timeOffset) seconds minus the position; for example limitTime 300,
        // timeOffset 10 and position 310000 ms leave 0, so playback pauses once and isPlaying
        // turns false. Seeking back before the cutoff sets isPlaying true again.
        if (qualityMode == FLAG_OFF) {

            if (limitTime > 0) {
                long delta =
                    limitTime * 1000 + timeOffset * 1000 - position;
                if (delta > 0) {
                    isPlaying = true;
                }

                if (delta <= 0 && isPlaying) {
                    // currentPosition is saved and put back around the toggle so the stored
                    // position stays at the value it had when the cutoff was reached.
                    tempPosition = currentPosition;
                    togglePlayPause();
                    isPlaying = false;
                    currentPosition = tempPosition;
                }
            }
        }
    }

    /**
     * While locked, the screen mode is set again from the current configuration orientation; the
     * orientation sensor is re-enabled before playback resumes.
     */
    public void onActivityResume() {
        isPaused = false;

        if (isScreenLocked) {

            int orientation = getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                setScreenMode(DisplaySize.Small, false);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setScreenMode(DisplaySize.Full, false);
            }
        }

        if (sensorHelper != null) {
            sensorHelper.enable();
        }

        resumePlayback();
    }

    /**
     * When the shared URL is "vidsts" and the tips view's play action has not set isMultiWindow,
     * playback stays paused. Otherwise media without a known duration is prepared again and
     * prepared media resumes. All tips are hidden afterwards.
     */
    public final void resumePlayback() { // 从后台恢复

        if (renderView == null) {
            return;
        }

        if (!isNoUri() && !isMultiWindow) {
            pause();
        } else if (videoDuration <= 0) {
            renderView.prepare();
        } else {
            // 已经准备完毕，直接开始播放
            showPlayingState();
        }

        if (tipsView != null) {
            tipsView.hideAll();
        }
    }

    /**
     * Disables the orientation sensor before pausing for the background.
     */
    public void onActivityPause() {
        isPaused = true;

        if (sensorHelper != null) {
            sensorHelper.disable();
        }

        pauseForBackground();
    }

    /**
     * Media with no known duration is stopped; otherwise it is only paused so resumePlayback can
     * continue it.
     */
    public final void pauseForBackground() { // 切换到后台，暂停播放

        if (renderView == null) {
            return;
        }

        if (videoDuration <= 0) {
            renderView.stop();
        } else {
            pause();
        }
    }

    /**
     * Sets the render view's autoplay flag; setDataSourceAndPlay turns it on again for each new
     * source.
     */
    public void setAutoPlay(boolean autoPlay) {
        if (renderView != null) {
            renderView.setAutoPlay(autoPlay);
        }
    }

    /**
     * Stops and releases the player, drops the view and helper references, clears the prepared map
     * and unregisters the volume receiver; afterwards most methods return early because renderView
     * is null.
     */
    public void release() {
        // 释放播放器资源
        resetPlaybackState();

        if (renderView != null) {
            renderView.release();
            renderView = null;
        }

        gestureView = null;
        controlView = null;
        coverView = null;

        orientationHelper = null;
        tipsView = null;
        mediaInfo = null;
        if (sensorHelper != null) {
            sensorHelper.release();
        }
        sensorHelper = null;

        if (preparedMediaMap != null) {
            preparedMediaMap.clear();
        }

        if (volumeHelper != null) {
            volumeHelper.unregisterReceiver();
        }
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setExceptionListener(ExceptionListener listener) {
        this.exceptionListener = listener;
    }

    /**
     * Shares actionListener with setVipListener, so the later call replaces the earlier listener.
     */
    public void setMarcListener(PlayCallback listener) {
        this.actionListener = listener;
    }

    public void setTvNextListener(PlayCallback listener) {
        this.tvNextListener = listener;
    }

    public void setVipListener(PlayCallback listener) {
        this.actionListener = listener;
    }

    public void setQualityListener(PlayCallback listener) {
        this.qualityLockListener = listener;
    }

    /**
     * Also hands the analysis object to the control view, so controlView must exist.
     */
    public void setButtonAnalysis(AppAnalysis analysis) {
        buttonAnalysis = analysis;
        controlView.setAppAnalysis(analysis);
    }

    public void setQualityAnalysis(AppAnalysis analysis) {
        qualityAnalysis = analysis;
    }

    /**
     * Shows a drawable resource as the cover, hidden while the player is started.
     */
    public void setCoverResource(int id_uri) {
        if (coverView != null) {
            coverView.setImageResource(id_uri);
            coverView.setVisibility(isPlaying() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * In full screen any key except home and the volume keys tries to leave full screen and
     * returns false; when locked, exitFullScreen does nothing. While locked, keys other than home
     * also return false; every other case returns true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (screenMode == DisplaySize.Full && keyCode != KeyEvent.KEYCODE_HOME && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            exitFullScreen(true);
            return false;
        }

        if (isScreenLocked) {
            if (keyCode != KeyEvent.KEYCODE_HOME) {
                return false;
            }
        }

        return true;
    }

    /**
     * Locked screens return without changing the mode or notifying the listener. Otherwise
     * orientationChangeListener is told the current mode even when nothing changed because the
     * mode was already Small or byUser was false.
     */
    public void exitFullScreen(boolean byUser) {
        if (isScreenLocked) {
            return;
        }

        if (screenMode == DisplaySize.Full) {
            if (byUser) {
                setScreenMode(DisplaySize.Small, false);
            }
        }

        if (orientationChangeListener != null) {
            orientationChangeListener.onScreenModeChanged(byUser, screenMode);
        }
    }

    /**
     * Notifies positionListener, moves the bar, seeks and starts playback, then ends the seek
     * state so position events move the bar again.
     */
    public void setVideoPosition(int pos) {
        if (positionListener != null) {
            positionListener.onTimeChanged(pos);
        }
        controlView.setVideoPosition(pos);
        seekTo(pos);
        hideThumbnail();
        isSeeking = false;
    }

    /**
     * Episode and next buttons are enabled only when the list has items.
     */
    public void setTvNumberInfo(List<PartNumBean> items) {
        controlView.selectSpeedEnabled = items.size() > 0;
        controlView.nextEnabled = items.size() > 0;
        tvNumberView.adapter.setItems(items);
    }

    //盒子端用于显示集数列表弹窗
    public void setTvNumberUpdate(int partNum) {
        // partNum is an index into the adapter's list; its part number becomes the selection. The
        // last index hides and disables the next button, any other shows it.
        try {
            NumberAdapter adapter = tvNumberView.adapter;

            if (adapter != null) {
                List<PartNumBean> items = adapter.getItems();
                adapter.selectedPart = items.get(partNum).part_num;
                adapter.notifyDataSetChanged();

                if (items.size() - 1 == partNum) {

                    if (controlView != null) {
                        controlView.nextIv.setVisibility(GONE);
                        controlView.nextEnabled = false;
                    }
                } else {


                    if (controlView != null) {
                        controlView.nextIv.setVisibility(VISIBLE);
                        controlView.nextEnabled = true;
                    }
                }
            }
        } catch (Exception ex) {
            // An out-of-range index or other failure is reported to exceptionListener as the
            // exception's text, and nothing else changes.
            if (exceptionListener != null) {
                exceptionListener.onException(ex.toString());
            }
        }
    }

    public void setTvNumberListener(PositionListener listener) {
        this.tvNumberListener = listener;
    }

    public void setPositionListener(TimeListener listener) {
        this.positionListener = listener;
    }

    public void setPlayingListener(PositionListener listener) {
        this.playingListener = listener;
    }

    public void setOnScreenBrightness(IndexListener listener) {
        this.screenBrightnessListener = listener;
    }

    /**
     * Only stores the value; it becomes the start of the next brightness swipe.
     */
    public void setScreenBrightness(int screenBrightness) {
        this.screenBrightness = screenBrightness;
    }

    public void setOrientationChangeListener(ScreenModeListener orientationChangeListener) {
        this.orientationChangeListener = orientationChangeListener;
    }

    /**
     * Also writes the title into the control view's title text, so controlView must exist.
     */
    public void setTitle(String title) {
        this.title = title;
        controlView.titleText.setText(title);
    }

    public void setPlayerErrorListener(ErrorInfoListener errorListener) {
        this.playerErrorListener = errorListener;
    }
}
