/*
 * Player control overlay that inflates control_lyt, binds its buttons and seek bar, and redraws
 * them from shared state: play state, screen size mode, lock flags, media duration, position and
 * buffer. Setters store a value and then call the matching refresh method. refreshAll runs four of
 * those refreshes, and it is used at startup, in show() and in reset(). Auto-hide timing is driven
 * by message 0 on the MessageHandler, posted HIDE_DELAY_MS after the view becomes visible or the
 * user interacts, and held back while the seek bar is dragged. Taps and seek gestures go to
 * listeners set from outside.
 */
package cn.vallatec.player.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import cn.vallatec.player.R;
import cn.vallatec.player.quality.QualityView;

import com.aliyun.player.nativeclass.MediaInfo;

import control.MessageHandler;

import device.DeviceUtil;

import media.MediaItem;
import cn.vallatec.player.quality.QualityItem;

import player.AppAnalysis;
import player.HideListener;
import player.PlaylistListener;
import player.ProgressListener;
import player.ScreenController;
import player.ViewListener;

import app.display.DensityUtils;
import player2.DisplaySize;
import player2.DurationFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ControlView extends RelativeLayout implements ScreenController,
        View.OnClickListener {
    /**
     * Delay before message 0 is delivered on handler. Every place that posts it removes the
     * pending one first, so this class never queues more than one.
     */
    public static final int HIDE_DELAY_MS = 5000;
    public static final int DEFAULT_POSITION = 0;

    public PlaylistListener qualityListener;
    public ViewListener playListener;
    public HideListener hideListener;
    public AppAnalysis appAnalysis;

    /**
     * Null until setPlayState or reset(); while it is null, refreshPlayIcon leaves both play icons
     * as they are.
     */
    public PlayState playState;
    public MediaInfo mediaInfo;
    /**
     * Decides which controls refreshScreenMode and setScreenModeStatus show; starts as Small.
     */
    public DisplaySize screenMode = DisplaySize.Small;
    /**
     * Quality key used for the rate button label through QualityItem.getItem, and passed to
     * qualityListener as the current selection.
     */
    public String quality;

    public AppCompatSeekBar seekBar;
    public ViewGroup seekBarLayout;
    public TextView maxTimeText;
    public TextView timeText;
    public TextView rateButton;
    public TextView titleText;
    public LinearLayout largeLayout;
    public LinearLayout seekBarBox;
    public LinearLayout vipLayout;
    public LinearLayout controlTopBox;
    public ImageView screenModeIv;
    public ImageView playIv;
    public ImageView largePlayIv;
    public ImageView backIv;
    public ImageView shareIv;
    public ImageView lockedIv;
    public ImageView selectSpeedIv;
    public ImageView tvScreenIv;
    public ImageView shareVipIv;
    public ImageView nextIv;
    public ShareView shareView;
    public QualityView qualityView;
    /**
     * Buffered position, drawn as the seek bar's secondary progress.
     */
    public int videoBufferPosition;

    /**
     * Passed unchanged to qualityListener.showPlaylist; nothing in this class adds items to it.
     */
    public List<MediaItem> qualityList = new ArrayList<>();
    /**
     * Once this is End, setScreenMode no longer overwrites it and show() keeps the view gone; only
     * reset() or setHideType change it back.
     */
    public ScreenController.ScreenMode hideType = null;
    /**
     * Copied from mediaInfo in setMediaInfo; refreshProgress uses it as the seek bar max only
     * while mediaInfo is non-null.
     */
    public int duration = 0;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. refreshProgress skips position
     * updates meanwhile, so incoming playback positions do not move the thumb under the user's
     * finger.
     */
    public boolean seeking = false;
    public ProgressListener seekListener = null;
    public MessageHandler handler = new MessageHandler(this);
    public int videoPosition = DEFAULT_POSITION;
    /**
     * Both this and advertLocked collapse the controls in refreshLock, but only advertLocked also
     * stops show() from making the view visible.
     */
    public boolean screenLocked = false;
    public boolean advertLocked = false;
    /**
     * Nothing in this class sets this or nextEnabled; they only decide whether the speed and next
     * icons may appear.
     */
    public boolean selectSpeedEnabled = false;
    public boolean nextEnabled = false;

    public ControlView(Context context) {
        super(context);
        init();
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public ControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Hides the overlay and records why. If hideType is already End, it is kept, so a later call
     * cannot clear the End state. The hide listener always receives 1, even when the view was
     * already gone.
     */
    @Override
    public void setScreenMode(ScreenController.ScreenMode type) {
        if (hideType != ScreenController.ScreenMode.End) {
            hideType = type;
        }
        setVisibility(GONE);
        hideAllControls();
        if (hideListener != null) {
            hideListener.onHideStateChanged(1);
        }
    }

    /**
     * Closes the quality list through its listener and makes the share and quality panels
     * INVISIBLE, so they are not showing the next time the overlay appears.
     */
    public final void hideAllControls() {
        dismissQualityList();
        shareView.setVisibility(INVISIBLE);
        qualityView.setVisibility(View.INVISIBLE);
        updateSystemUi();
    }

    /**
     * Removes every child of seekBarLayout, including the marks added by drawSeekMarks.
     */
    public void clearSeekMarks() {
        seekBarLayout.removeAllViews();
    }

    /**
     * Drops the pending message 0 before show(). A fresh one is posted only if show() changes the
     * view from hidden to visible, through onVisibilityChanged.
     */
    public void resetAndShow() {
        if (handler != null) {
            handler.removeMessages(0);
        }
        show();
    }

    public int getVideoPosition() {
        return videoPosition;
    }

    public final void updateSystemUi() {
        if (getSystemUiVisibility() == View.VISIBLE && !DeviceUtil.isTv()) {
            DisplaySize fullMode = DisplaySize.Full;
        }
    }

    /**
     * Removing the message first means each call restarts the full 5000 ms countdown instead of
     * stacking a second message.
     */
    public final void scheduleHide() {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, HIDE_DELAY_MS);
    }

    public final void dismissQualityList() {
        if (qualityListener != null) {
            qualityListener.onPlaylistClosed();
        }
    }

    /**
     * The order matters: the layout must be inflated before findViewById can find children, the
     * fields must be bound before listeners and seek bar setup use them, and refreshAll runs last,
     * on the bound views.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.control_lyt, this, true);
        bindViews();
        bindClicks();
        initSeekBar();
        refreshAll();
    }

    public final void initSeekBar() {
        // On API 17+ the 5 dp padding is set as relative start and end padding, so it follows the
        // layout direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            seekBar.setPaddingRelative(
                    DensityUtils.dpToPx(getContext(), 5), 0, DensityUtils.dpToPx(getContext(), 5), 0);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                System.out.println("qwe------   onProgressChanged  ");
                if (fromUser) {
                    timeText.setText(DurationFormatter.formatDuration(progress));
                    if (seekListener != null) {
                        seekListener.onProgressUpdate(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                // Removes the pending message so its delay cannot run out while the thumb is held.
                handler.removeMessages(0);
                if (seekListener != null) {
                    seekListener.onProgressStart(seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The listener gets the final progress before seeking is cleared; after that, a
                // full HIDE_DELAY_MS countdown starts again.
                if (seekListener != null) {
                    seekListener.onProgressStop(seekBar.getProgress());
                }
                seeking = false;
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, HIDE_DELAY_MS);
            }
        });

    }

    /**
     * Places a 1.7 dp white dot above the seek bar for each non-zero time, offset in proportion to
     * duration. For example, width 1000 px, parsedBeginTime 30000 and duration 120000 give a
     * margin start of 1000 × 0.25 = 250 px. Existing marks are cleared first, so repeated calls do
     * not pile up. Because the width is read from seekBarLayout, a call made before layout gives a
     * width of 0 and puts the marks at the start.
     */
    public void drawSeekMarks(int parsedBeginTime, int parsedEndTime, int duration) {
        clearSeekMarks();
        // A time of 0 means no mark, so the start of the video never gets one.
        if(parsedBeginTime != 0){
            View beginTimeView = new View(getContext());
            int width = seekBarLayout.getWidth();
            int marginStart = (int) (width * (parsedBeginTime / (float)duration) +
                    DensityUtils.dpToPx(getContext(), 0));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    DensityUtils.dpToPx(getContext(),1.7f),
                    DensityUtils.dpToPx(getContext(),1.7f));
            // Below API 17 the start margin stays unset, so the dot sits at the left edge.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.setMarginStart(marginStart);
            }
            beginTimeView.setBackgroundColor(getResources().getColor(R.color.color_white));
            beginTimeView.setLayoutParams(layoutParams);
            seekBarLayout.addView(beginTimeView);
        }
        // The same placement for the end time; this view reuses the local name beginTimeView.
        if(parsedEndTime != 0){
            View beginTimeView = new View(getContext());
            int width = seekBarLayout.getWidth();
            int marginStart = (int) (width * (parsedEndTime / (float)duration) +
                    DensityUtils.dpToPx(getContext(), 0));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    DensityUtils.dpToPx(getContext(),1.7f),
                    DensityUtils.dpToPx(getContext(),1.7f));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.setMarginStart(marginStart);
            }
            beginTimeView.setBackgroundColor(getResources().getColor(R.color.color_white));
            beginTimeView.setLayoutParams(layoutParams);
            seekBarLayout.addView(beginTimeView);
        }
    }

    /**
     * Each cast must match the view type in control_lyt. The vip label is also set here from a
     * string resource, because nothing else keeps a reference to it.
     */
    public final void bindViews() {
        seekBar = (AppCompatSeekBar) findViewById(R.id.seek_bar);
        seekBarLayout = (ViewGroup) findViewById(R.id.seekBarLayout);
        maxTimeText = (TextView) findViewById(R.id.text_play_max_time);
        timeText = (TextView) findViewById(R.id.text_play_time);
        screenModeIv = (ImageView) findViewById(R.id.screenMode);
        playIv = (ImageView) findViewById(R.id.playIv);
        largePlayIv = (ImageView) findViewById(R.id.largePlayIv);
        rateButton = (TextView) findViewById(R.id.rateBtn);
        backIv = (ImageView) findViewById(R.id.backIv);
        shareIv = (ImageView) findViewById(R.id.shareIv);
        controlTopBox = (LinearLayout) findViewById(R.id.controlTopBox);
        vipLayout = (LinearLayout) findViewById(R.id.vipLyt);
        titleText = (TextView) findViewById(R.id.titleTv);
        shareView = (ShareView) findViewById(R.id.shareView);
        largeLayout = (LinearLayout) findViewById(R.id.LargeLyt);
        qualityView = (QualityView) findViewById(R.id.qualityView);
        lockedIv = (ImageView) findViewById(R.id.lockedIv);
        selectSpeedIv = (ImageView) findViewById(R.id.selectSposideIv);
        seekBarBox = (LinearLayout) findViewById(R.id.sekBarBox);
        tvScreenIv = (ImageView)findViewById(R.id.tvScreenIv);
        shareVipIv = (ImageView)findViewById(R.id.shareVip);
        nextIv = (ImageView)findViewById(R.id.nextIv);
        TextView vipTv = (TextView)findViewById(R.id.vipTv);
        vipTv.setText(getResources().getString(R.string.vipTxt));

    }

    /**
     * Only these four views are routed to onClick; other icons, such as lockedIv and screenModeIv,
     * get no listener in this class.
     */
    public final void bindClicks() {
        rateButton.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        playIv.setOnClickListener(this);
        largePlayIv.setOnClickListener(this);

    }

    @SuppressLint("NewApi")
    public void updateLocale(){
        Resources resources = getContext().getResources();
        Locale myLocale =  DeviceUtil.language.equalsIgnoreCase("en")
                ?Locale.ENGLISH: Locale.SIMPLIFIED_CHINESE;
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = myLocale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. A view that is not bound in bindClicks never reaches this method.
        int viewId = v.getId();
        if (viewId == R.id.rateBtn) {
            // The quality list opens only when a listener is set and media info has been loaded;
            // otherwise the tap is ignored.
            if (qualityListener != null && mediaInfo != null) {
                qualityListener.showPlaylist(v, qualityList, quality);
                resetHideTimer();
            }
        } else if (viewId == R.id.shareIv) {
            shareView.setVisibility(VISIBLE);
            resetHideTimer();
            // appAnalysis is used without a null check, so setAppAnalysis must be called before
            // the share button can be tapped.
            appAnalysis.track("分享");
        } else if (viewId == R.id.playIv || viewId == R.id.largePlayIv) {
            if (playListener != null) {
                // Both play buttons pass the clicked view, so the listener can tell which one was
                // pressed.
                playListener.onViewAttached(v);
            }
        }

    }

    @Override
    public void onVisibilityChanged(@Nullable View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            scheduleHide();
        }
    }

    public void resetHideTimer() {
        if (handler == null) return;
        scheduleHide();
    }

    /**
     * mediaInfo must be non-null because getDuration is called on it at once. Only the rate label
     * is refreshed here; the seek bar max and total time update on the next refreshProgress, for
     * example from setVideoPosition.
     */
    public void setMediaInfo(MediaInfo mediaInfo, String quality) {
        this.mediaInfo = mediaInfo;
        this.duration = mediaInfo.getDuration();
        this.quality = quality;
        refreshScreenMode();
    }
    /**
     * The lock state is not part of this refresh; it changes only through refreshLock.
     */
    public final void refreshAll() {
        refreshPlayIcon();
        refreshScreenMode();
        refreshProgress();
        refreshScreenIcon();
    }

    @Override
    public void reset() {
        hideType = null;
        mediaInfo = null;
        videoPosition = 0;
        playState = PlayState.NotPlaying;
        seeking = false;
        refreshAll();
    }

    /**
     * Small mode collapses the large layout and the top bar and hides both panels. Full mode shows
     * the large layout and shows the top bar only when screenLocked is false. The locale is
     * applied before the quality name is read, so the label follows the chosen language.
     */
    public final void refreshScreenMode(){
        if (screenMode == DisplaySize.Small) {
            largeLayout.setVisibility(GONE);
            controlTopBox.setVisibility(GONE);
            shareView.setVisibility(INVISIBLE);
            qualityView.setVisibility(INVISIBLE);
            screenModeIv.setVisibility(VISIBLE);
            playIv.setVisibility(VISIBLE);
        } else if (screenMode == DisplaySize.Full) {
            largeLayout.setVisibility(VISIBLE);
            controlTopBox.setVisibility(screenLocked ? GONE : VISIBLE);
            screenModeIv.setVisibility(GONE);
            playIv.setVisibility(GONE);
        }
        updateLocale();
        QualityItem qualityText = QualityItem.getItem(getContext(), quality, false);
        rateButton.setText(qualityText.getName());
    }

    public void setAppAnalysis(AppAnalysis appAnalysis) {
        this.appAnalysis = appAnalysis;
    }

    public void setCurrentQuality(String quality) {
        this.quality = quality;
        refreshScreenMode();
    }

    public void setHideListener(HideListener hideListener) {
        this.hideListener = hideListener;
    }

    public void setHideType(ScreenController.ScreenMode hideType) {
        // Sets the value directly, including End or null, without the End guard used in
        // setScreenMode.
        this.hideType = hideType;
    }


    public void setOnQualityBtnClickListener(PlaylistListener listener) {
        this.qualityListener = listener;
    }

    public void setOnSeekListener(ProgressListener listener) {
        this.seekListener = listener;
    }

    /**
     * Enables or disables the seek bar, the play button, the lock icon and the rate button
     * together, skipping any of them that is not bound yet.
     */
    public void setOtherEnable(boolean b) {
        if(seekBar !=null) {
            seekBar.setEnabled(b);
        }
        if(playIv !=null) {
            playIv.setEnabled(b);
        }
        if(lockedIv !=null) {
            lockedIv.setEnabled(b);
        }
        if(rateButton !=null) {
            rateButton.setEnabled(b);
        }
    }

    public void setPlayListener(ViewListener listener) {
        this.playListener = listener;
    }
    public void setPlayState(PlayState playState) {
        this.playState = playState;
        refreshPlayIcon();
    }

    public void setScreenLockAdvertStatus(boolean locked) {
        this.advertLocked = locked;
        refreshLock();
    }

    public void setScreenLockStatus(boolean locked) {
        screenLocked = locked;
        refreshLock();
    }

    @Override
    public void setScreenModeStatus(DisplaySize screenMode) {
        this.screenMode = screenMode;
        refreshScreenMode();
        refreshProgress();
        refreshScreenIcon();

        if(screenMode == DisplaySize.Full){
            lockedIv.setVisibility(VISIBLE);
            selectSpeedIv.setVisibility(selectSpeedEnabled ? VISIBLE : GONE);
            nextIv.setVisibility(nextEnabled ?VISIBLE :GONE);
        }else{
            lockedIv.setVisibility(INVISIBLE);
            selectSpeedIv.setVisibility(GONE);
            nextIv.setVisibility(GONE);
        }
    }

    public void setVideoBufferPosition(int videoBufferPosition) {
        // Besides the progress, this also reruns refreshScreenMode, which reapplies the locale and
        // the rate label on every buffer update.
        this.videoBufferPosition = videoBufferPosition;
        refreshProgress();
        refreshScreenMode();
    }

    public void setVideoPosition(int videoPosition) {
        this.videoPosition = videoPosition;
        refreshProgress();
    }

    @Override
    public void show() {
        boolean isEnd = hideType == ScreenController.ScreenMode.End;
        if (isEnd) {
            setVisibility(GONE);
            hideAllControls();
        } else {
            refreshAll();
            if(!advertLocked) {
                setVisibility(VISIBLE);
            }
        }
        if (hideListener != null) {
            hideListener.onHideStateChanged(0);
        }
    }

    public final void refreshLock() {
        // Either lock flag gives the locked icon and collapses the top bar, the speed icon, the
        // seek bar box and the next icon. With both flags clear, the controls come back, and the
        // speed and next icons follow their enabled flags.
        if (screenLocked || advertLocked) {
            lockedIv.setImageResource(R.mipmap.ic_locked);
            controlTopBox.setVisibility(View.GONE);
            selectSpeedIv.setVisibility(View.GONE);
            seekBarBox.setVisibility(View.GONE);
            nextIv.setVisibility(View.GONE);
        } else {
            lockedIv.setImageResource(R.mipmap.ic_unlocked);
            controlTopBox.setVisibility(View.VISIBLE);
            selectSpeedIv.setVisibility(selectSpeedEnabled ? View.VISIBLE :View.GONE);
            nextIv.setVisibility(nextEnabled ?VISIBLE :GONE);
            seekBarBox.setVisibility(View.VISIBLE);
        }
    }

    public final void refreshPlayIcon() {
        // The icon shows the action a tap will take: a play icon while not playing, a pause icon
        // while playing.
        if (playState == PlayState.NotPlaying) {
            playIv.setImageResource(R.mipmap.ic_play);
            largePlayIv.setImageResource(R.mipmap.ic_play);
        } else if (playState == PlayState.Playing) {
            playIv.setImageResource(R.mipmap.ic_pause);
            largePlayIv.setImageResource(R.mipmap.ic_pause);
        }
    }
    /**
     * The icon shows the mode a tap switches to: the small-screen icon in Full mode, the
     * full-screen icon otherwise.
     */
    public final void refreshScreenIcon() {
        if (screenMode == DisplaySize.Full) {
            screenModeIv.setImageResource(R.mipmap.ic_small_screen);
        } else {
            screenModeIv.setImageResource(R.mipmap.ic_full_screen);

        }
    }
    /**
     * With media loaded, the max becomes duration (for example 90000 → max 90000 and its formatted
     * text); without media, both the max and the total time fall back to 0. The position, buffer
     * and current time are left alone while the user is seeking.
     */
    public final void refreshProgress() {
        if (mediaInfo != null) {
            maxTimeText.setText(DurationFormatter.formatDuration(duration));
            seekBar.setMax(duration);

        } else {
            maxTimeText.setText(DurationFormatter.formatDuration(0));
            seekBar.setMax(0);
        }
        if (!seeking) {
            seekBar.setSecondaryProgress(videoBufferPosition);
            seekBar.setProgress(videoPosition);
            timeText.setText(DurationFormatter.formatDuration(videoPosition));
        }
    }
    public enum PlayState {
        Playing,
        NotPlaying;
        /**
         * Returns a new array on each call, holding both constants in declaration order.
         */
        public static PlayState[] allStates() {
            return new PlayState[]{
                    Playing,
                    NotPlaying
            };
        }
    }
}
