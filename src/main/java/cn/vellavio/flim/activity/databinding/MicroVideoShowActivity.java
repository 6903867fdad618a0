/*
 * Plays a vertical pager of short-drama episodes through one shared player view, which is moved
 * into whichever page item is currently selected. The page callback sets `currentEpisode` and
 * `selectedBinding` first; player callbacks, gestures and the pay flow all read that shared state
 * afterwards. Player progress drives the seek bar and a trial limit, and passing that limit opens
 * either a purchase dialog or an inline price list whose payment is picked up again in `onResume`.
 * Taps, double-tap likes and long-press speed control come from one gesture handler on the pager.
 * A promo overlay and banner lead to launching, installing or downloading two companion apps, with
 * progress shown in place.
 */
package cn.vellavio.flim.activity.databinding;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import banner.MainHandler;

import app.config.AppConfig;
import app.config.FeatureFlags;

import app.contract.ContractManager;

import app.databinding.ActivityMicroVideoShowBinding;
import app.databinding.ItemMicroPlayerBinding;

import app.view.GridSpacingItemDecoration;

import app.display.DensityUtils;

import app.event.PlayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import player2.DurationFormatter;

import app.gesture.PlaybackListener;
import app.gesture.SpeedGestureHandler;

import app.locale.LocaleUtil;

import app.network2.ApiClient;
import app.network2.StringCallback;

import storage.StorageUtils;

import app.util.AppExecutors;
import app.util.AppInfoUtil;
import app.util.AppPrefs;
import app.util.ClickThrottle;
import app.util.GuideManager;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.MessageToast;
import app.util.OneClickLogin;
import app.util.TokenStore;
import app.util.VibrationHelper;

import cn.vallatec.player.aliListPlayer.AliMicroPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.appUpdate.UpdateAppReceiver;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.bean.MicroHistory;
import cn.vellavio.flim.bean.RecommendBean;
import cn.vellavio.flim.bean.VipPlusData;
import cn.vellavio.flim.bean.ret2.VideoDetailBean;
import cn.vellavio.flim.dialog.AgreementDialog3;
import cn.vellavio.flim.dialog.ConfirmDialog;
import cn.vellavio.flim.dialog.VipPurchaseDialog3;
import cn.vellavio.flim.viewmodel.MicroVideoShowActivityViewModel;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.wxapi.PayHelper;
import cn.vellavio.flim.wxapi.WXPayEntryActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MicroVideoShowActivity extends BaseActivity2<MicroVideoShowActivityViewModel, ActivityMicroVideoShowBinding> {
    /**
     * Set by `collapseAfterTimeout` and never cleared, so after the first floating hint times out,
     * `startFloatingHint` returns at once for the rest of this activity's life.
     */
    public boolean hintsDisabled = false;
    /**
     * Static, so it is shared by every instance. `onVipItemPay` reads it to skip the agreement
     * dialog, resets it when the user switches to an item with a different subscription value, and
     * `onDestroy` resets it so the next screen asks again.
     */
    public static boolean sSubscribed = false;

    /**
     * Static; written only inside the price_type 1 branch of `onVipItemPay`, where `price_type !=
     * 0` always holds, so a write there always stores true.
     */
    public static boolean sPaidPlay = false;
    /**
     * Set when the close image is tapped; while true, `attachPlayerView` keeps the promo overlay
     * gone on every later episode.
     */
    public boolean adHintDismissed;
    /**
     * Mirrors the `isDownloading` flag from the most recent apk download progress callback; while
     * true, `attachPlayerView` does not show the promo overlay.
     */
    public boolean downloading;
    public static int sAdvertShown = 0;
    /**
     * Holds the latest dialog from `showUpgradeDialog`. Both install methods dismiss it once they
     * launch the app, install a saved apk or start a download.
     */
    public ConfirmDialog upgradeDialog;
    /**
     * The single apk download in flight. Each new download cancels the previous one before
     * replacing it, and `onDestroy` cancels it.
     */
    public Callback.Cancelable downloadTask;

    /**
     * Runs 8 s after `startFloatingHint`. The view is held weakly so the delayed task cannot keep
     * a finished screen's view alive; if it is still there, it is hidden and its looping animators
     * are cancelled and dropped from the map.
     */
    private void collapseAfterTimeout(WeakReference reference) {
        View view = (View) reference.get();
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
            ObjectAnimator[] animators = animatorMap.get(view);
            if (animators != null) {
                for (ObjectAnimator a : animators) {
                    a.cancel();
                }
                animatorMap.remove(view);
            }
        }
        // Set even when the view was already collected, so no further hints start either way.
        hintsDisabled = true;
    }

    public VipAdapter vipAdapter;
    public VipPurchaseDialog3 payDialog;
    /**
     * The price item that pay taps (`sideLyt`, `playerFrame`) pass to `onVipItemPay`. It is set by
     * grid clicks, `selectVipItem` and `showSingleVipItem`, and it survives later calls to
     * `showVipItems`, where an existing selection wins over an item's default flag.
     */
    public VipPlusData.ItemsDTO selectedVipItem;
    public MainHandler bannerAdapter;

    /**
     * 处理双击点赞动画并发送请求
     */
    public class LikeClickHandler implements SpeedGestureHandler.TapListener {
        /**
         * Likes counted since the last send; capped at 99 and reset to 0 by `LikeSendTask`.
         */
        public int likeCount;
        /**
         * Only ever goes from false to true, so the like button is set checked on the first double
         * tap and left alone afterwards.
         */
        public Boolean liked;
        public Handler handler;
        public Runnable sendTask;

        public LikeClickHandler() {
            likeCount = 0;
            liked = false;
            // The no-argument Handler binds to the looper of the thread that builds this object;
            // it schedules `sendTask` back onto that thread.
            handler = new Handler();
            sendTask = new LikeSendTask();
        }

        // The handler is built without an anchor view, so this is never called.
        @Override
        public void onTapInside() {
        }

        /**
         * Each double tap counts one like and restarts a 500 ms timer, so a burst collapses into
         * one `postLikeCount` with the total. Example: three double taps 200 ms apart call
         * `likeVideo` three times, then `postLikeCount(3)` runs 500 ms after the third.
         */
        @Override
        public void onDoubleTap2() {
            // With no token, no like is counted: the app-wide download flag is set and one-click
            // login opens instead.
            if (TokenStore.getToken().isEmpty()) {
                /*跳转到登陆页面*/
                AppConfig.isDownloading = true;
                OneClickLogin.startOneClickLogin(((MicroVideoShowActivityViewModel) viewModel).activity, false);
                return;
            }
            if (viewModel.videoDetail != null) {
                // 静默处理点赞逻辑
                if (!liked) {
                    // `liked` is still false here, so false is what goes in as the second
                    // argument.
                    binding.shineLikeButton.setChecked(true, liked);
                    liked = true;
                }
                // At 99 the counter stops growing and `likeVideo` is no longer called, but the
                // send timer below is still pushed back.
                if (likeCount < 99) {
                    likeCount++;
                    viewModel.likeVideo();
                }
                handler.removeCallbacks(sendTask);
                handler.postDelayed(sendTask, 500);
                Logger2.log("clickLiked  ++++++" + likeCount);
            }
        }

        /**
         * A finished video is released. Otherwise the player toggles between play and pause, and
         * the current page's cover fades in when paused and out while playing.
         */
        @Override
        public void onSingleTap() {
            if (binding.playerView.isCompleted()) {
                binding.playerView.release();
            } else {
                if (binding.playerView.isPaused()) {
                    binding.playerView.play();
                } else {
                    binding.playerView.pause();
                }
                // `isPaused()` is read after the toggle, so the fade matches the new state.
                selectedBinding.coverIv.animate().alpha(binding.playerView.isPaused() ? 1.0f : 0f);
            }
        }

        /**
         * 延迟提交累计的点赞次数
         */
        public class LikeSendTask implements Runnable {
            @Override
            public void run() {
                // Sends the accumulated total, then zeroes it so the next burst starts counting
                // from 0.
                Logger2.log("clickLiked  =======" + likeCount);
                viewModel.postLikeCount(likeCount);
                likeCount = 0;
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        int id = getIntent().getIntExtra("id", 0);
        int episodeId = 0;
        // An episode already playing wins over the intent, so reloading (after login or payment)
        // stays on the same episode instead of jumping back.
        if (currentEpisode != null && currentEpisode.videoUrlBean != null && currentEpisode.videoUrlBean.video != null) {
            episodeId = currentEpisode.videoUrlBean.video.id;
        } else {
            // The int extra is turned into a string and parsed back, so a missing extra becomes 0.
            String episodeField = getIntent().getIntExtra("episode_id", 0) + "";
            episodeId = Integer.valueOf(TextUtils.isEmpty(episodeField) ? "0" : episodeField);
        }
        // An id passed as a String makes `getIntExtra` return the default 0, so the same key is
        // retried as a string. Example: extra "42" gives 0 first, then 42.
        if (id == 0) {
            String idField = getIntent().getStringExtra("id");
            id = Integer.valueOf(TextUtils.isEmpty(idField) ? "0" : idField);
        }
        // Restores the heart from the locally saved set of liked video ids before the detail
        // arrives.
        binding.shineLikeButton.setChecked(AppPrefs.getLikeMicroVideoIds().contains(id), false);
        viewModel.loadVideo(id, episodeId);
    }

    @Override
    public void onDestroy() {
        // EventBus is unregistered first so no bus event reaches a screen that is being torn down.
        EventBus.getDefault().unregister(this);
        // Progress is reported before the player is released, while it still holds a position.
        viewModel.reportPlayingProgress();
        binding.viewPager.unregisterOnPageChangeCallback(pageCallback);
        binding.playerView.release();
        // Hint animators repeat forever, so each is cancelled before the map is cleared.
        for (ObjectAnimator[] animators : animatorMap.values()) {
            for (ObjectAnimator a : animators) {
                a.cancel();
            }
        }
        animatorMap.clear();
        // Static, so it is reset here; otherwise the next screen would skip the agreement dialog.
        MicroVideoShowActivity.sSubscribed = false;
        binding.bannerView.destroy();
        if (downloadTask != null) {
            downloadTask.cancel();
            downloadTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentEpisode != null && currentEpisode.videoUrlBean != null && currentEpisode.videoUrlBean.video != null) {
            MicroHistory episode = new MicroHistory();
            episode.video_id = currentEpisode.videoUrlBean.video.video_id;
            episode.id = currentEpisode.videoUrlBean.video.id;
            if (viewModel.videoDetail != null && viewModel.videoDetail.get() != null && viewModel.videoDetail.get().video != null) {
                episode.img = viewModel.videoDetail.get().video.cover;
            }
            AppPrefs.setMicroHistory(JsonUtil.toJson(episode));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!FeatureFlags.enabled && !AppConfig.isPlaying) {
            // Branch based on pending contract payment
            if (!ContractManager.contractPending || ContractManager.contractTicket == null) {
                // A login-only episode stays paused while there is no token, so coming back cannot
                // play past the login gate.
                if (currentEpisode != null && currentEpisode.need_login == 1 && TokenStore.getToken().isEmpty()) {
                    return;
                }
                binding.playerView.play();

                if (selectedBinding != null) {
                    selectedBinding.coverIv.animate().alpha(0f);
                }
            } else {
                // Show loading and poll the contract status
                showLoadingDialog();
                // Both outcomes reload the detail and hide the loading dialog; the event path also
                // closes any open pay dialog first.
                ContractManager.pollContractStatusDelayed(new PlaybackListener() {
                    @Override
                    public void onMessage(String msg) {
                        MessageToast.showMessage(msg);
                        loadData();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onEvent(Object... args) {
                        if (payDialog != null) {
                            payDialog.dismiss();
                        }
                        loadData();
                        hideLoadingDialog();
                    }
                });
            }
        } else {
            // Flags set, reset them
            FeatureFlags.enabled = false;
            AppConfig.isPlaying = false;

            // Both flags were cleared above, so this reload path runs once per flag set.
            if (payDialog != null)
                payDialog.dismiss();
            binding.footerRelative.setVisibility(View.GONE);
            // The delay is read when each post is made, before `retryDelay` is reset at the end of
            // this branch. So only this resume waits the current value.
            new Handler().postDelayed(() -> {
                loadData();
            }, WXPayEntryActivity.retryDelay);
            if (!(currentEpisode == null)) {
                new Handler().postDelayed(() -> {
                    viewModel.loadVideoUrl(currentEpisode);
                }, WXPayEntryActivity.retryDelay);
            }
            // Later resumes through this path wait 10 ms.
            WXPayEntryActivity.retryDelay = 10;
        }

    }

    @Override
    public void onStart() {
        // Banner autoplay starts here and stops in `onStop`, so it only runs while the screen is
        // visible.
        super.onStart();
        binding.bannerView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen also pauses the video and reports how far it got.
        binding.bannerView.stop();
        binding.playerView.pause();
        viewModel.reportPlayingProgress();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        // Draws edge to edge under a transparent status bar with light icons over the video.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(android.R.color.transparent)
                .statusBarDarkFont(false, 1.0f)
                .init();
        // Keeps the screen on for the whole activity while video plays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        // Paired with the unregister in `onDestroy`; it delivers login and pause events to
        // `onBindPhoneEvent`.
        EventBus.getDefault().register(this);
        binding.setViewModel(viewModel);

        binding.closeImage.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // The callback is registered before the adapter is set, so the first page selection is not
        // missed.
        binding.viewPager.registerOnPageChangeCallback(pageCallback);
        binding.viewPager.setAdapter(viewModel.getEpisodeAdapter());
        // Taps and double taps go to `LikeClickHandler`; the null last argument means no extra
        // view is passed at construction.
        SpeedGestureHandler handler = new SpeedGestureHandler(MicroVideoShowActivity.this, new LikeClickHandler(), null);
        // ViewPager2's only child is its internal RecyclerView, so touches on any page reach the
        // gesture handler.
        binding.viewPager.getChildAt(0).setOnTouchListener(handler);
        handler.bind(new SpeedGestureHandler.SpeedListener() {

            @Override
            public void onSlideEnter(SpeedGestureHandler.SpeedLevel speed) {
                binding.infoLyt.setBackgroundColor(getResources().getColor(R.color.color_00ca9c));
                binding.durationTxt.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onSpeedChanged(SpeedGestureHandler.SpeedLevel level) {

                if (currentEpisode != null && currentEpisode.isAdvert) {
                    return;
                }
                if (binding.playerView.getSpeed() != level.getSpeed()) {
                    binding.playerView.setSpeed(level.getSpeed());
                }

                updateSpeedLabels(level);

                VibrationHelper.vibrateCustom(50, 100);
            }

            @Override
            public void onRelease() {
                binding.infoLyt.setVisibility(View.INVISIBLE);
                binding.seekLyt.setVisibility(View.VISIBLE);
                binding.menuTxt.setVisibility(View.VISIBLE);
                binding.relativeContainer.setVisibility(View.VISIBLE);
                if (handler.getSpeed() == SpeedGestureHandler.SpeedLevel.NORMAL) {
                    binding.speedLyt.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPressStart() {
                if (currentEpisode != null && currentEpisode.isAdvert) {
                    return;
                }
                binding.seekLyt.setVisibility(View.INVISIBLE);
                binding.menuTxt.setVisibility(View.INVISIBLE);
                binding.relativeContainer.setVisibility(View.INVISIBLE);
                binding.speedLyt.setVisibility(View.VISIBLE);
                binding.infoLyt.setVisibility(View.VISIBLE);

                // 自动恢复播放与UI同步
                if (binding.playerView.isPaused()) {
                    binding.playerView.play();
                    selectedBinding.coverIv.animate().alpha(0f);
                }
            }

            @Override
            public void onSlideExit() {
                binding.infoLyt.setBackgroundColor(getResources().getColor(R.color.transparent));
                binding.durationTxt.setTextColor(getResources().getColor(R.color.color_808));
            }

            @Override
            public View getAnchorView() {
                return binding.infoLyt;
            }

            /**
             * 仅更新倍速提示文本
             */
            public final void updateSpeedLabels(SpeedGestureHandler.SpeedLevel level) {
                String speedUpText;
                String speedText;

                switch (level) {
                    case NORMAL:
                        speedText = getString(R.string.normal_speed_text);
                        speedUpText = getString(R.string.bottom_speed_up_text_normal);
                        break;
                    case SPEED_1_5:
                        speedText = getString(R.string.speed_up_text, "1.5");
                        speedUpText = getString(R.string.bottom_speed_up_text, "1.5");
                        break;
                    case SPEED_2:
                        speedText = getString(R.string.speed_up_text, "2");
                        speedUpText = getString(R.string.bottom_speed_up_text, "2");
                        break;
                    case SPEED_3:
                        speedText = getString(R.string.speed_up_text, "3");
                        speedUpText = getString(R.string.bottom_speed_up_text, "3");
                        break;
                    default:
                        speedText = getString(R.string.normal_speed_text);
                        speedUpText = getString(R.string.bottom_speed_up_text_normal);
                        break;
                }
                binding.speedTxt.setText(speedText);
                binding.durationTxt.setText(speedUpText);
            }
        }, binding.viewPager);

        binding.playerView.setCallback(new AliMicroPlayerView.PlayerCallback() {
            @Override
            public void onCompletion() {
                onPlaybackCompleted();
                binding.countTxt.setVisibility(View.GONE);
            }

            @Override
            public void onPrepared() {
                attachPlayerView();
                try {
                    if (currentEpisode.isAdvert) {
                        binding.seekBar.setMax(currentEpisode.advert_video_duration);
                    } else {
                        binding.seekBar.setMax(currentEpisode.videoUrlBean.video.duration);
                    }
                    binding.seekBar.setSecondaryProgress(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Lets the guide helper react to a video having started, so onboarding can be
                // shown.
                GuideManager guideManager = new GuideManager();
                guideManager.onVideoPlayed(((MicroVideoShowActivityViewModel) viewModel).activity);
            }

            @Override
            public void onSnapShot2(Bitmap bitmap) {
            }

            @Override
            public void onError2(int code, String message, String data) {
            }

            @Override
            public void onInfo2(int code, long position, String data) {
                // The tag is true while the user drags the seek bar; updates are skipped then so
                // the thumb is not pulled away from the finger.
                if (binding.seekBar.getTag() != null && (boolean) binding.seekBar.getTag()) {
                    return;
                }
                // Positions come in milliseconds and the bar counts seconds, so each is divided by
                // 1000.
                if (code == 1) { // 缓冲进度
                    binding.seekBar.setSecondaryProgress((int) (position / 1000));
                } else if (code == 2) {
                    // Progress is reported on every position update once the player position
                    // reaches 300.
                    if (binding.playerView.getCurrentPosition() >= 300) {
                        viewModel.reportPlayingProgress();
                    }
                    binding.seekBar.setProgress((int) (position / 1000));
                    if (currentEpisode != null && currentEpisode.videoUrlBean != null && currentEpisode.videoUrlBean.video != null) {
                        if (currentEpisode.videoUrlBean.video.canSee == 0) {
                            // Trial gate for locked episodes. With `test_duration` 60, position
                            // 61500 ms gives 61 > 60, so playback pauses and the pay flow opens.
                            // At 60999 ms, 60 is not > 60, so playback goes on.
                            if ((position / 1000) > currentEpisode.videoUrlBean.video.test_duration) {
                                binding.playerView.pause();
                                showPayDialog();
                            }
                        }
                    }
                }
                // Runs for every info code: the ICP number stays visible until the real play time
                // passes `icp.time`, then it is hidden.
                if (currentEpisode != null && currentEpisode.videoUrlBean != null && currentEpisode.videoUrlBean.video != null) {
                    if (currentEpisode.videoUrlBean.video.icp != null && !currentEpisode.videoUrlBean.video.icp.number.isEmpty()) {
                        binding.countTxt.setText(currentEpisode.videoUrlBean.video.icp.number);
                        if (binding.playerView.getRealPlayTime() > currentEpisode.videoUrlBean.video.icp.time) {
                            binding.countTxt.setVisibility(View.GONE);
                        } else {
                            binding.countTxt.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onLoadingBegin() {
                // The spinner belongs to the selected page's item, so nothing is shown before a
                // page is bound.
                if (selectedBinding != null) {
                    selectedBinding.loadingPb.animate().alpha(1);
                }
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
            }

            @Override
            public void onLoadingEnd() {
                if (selectedBinding != null) {
                    selectedBinding.loadingPb.animate().alpha(0);
                }
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The last value seen while dragging; `onStopTrackingTouch` seeks to it.
            public int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                // The total duration is cut to whole seconds before formatting. Example: 125400 ms
                // becomes 125 s, shown as "total / current" next to progress 30 s.
                String progressTxt = DurationFormatter.formatDuration(progress * 1000L);
                String durationTxt = DurationFormatter.formatDuration((int) (binding.playerView.getDuration() / 1000) * 1000L);
                binding.timeTv.setText(durationTxt + " / " + progressTxt);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Marks a drag in progress so `onInfo2` leaves the bar alone, and hides
                // overlapping controls for the time label.
                binding.seekBar.setTag(true);
                binding.timeTv.setVisibility(View.VISIBLE);
                binding.seekLyt.setVisibility(View.INVISIBLE);
                binding.relativeContainer.setVisibility(View.INVISIBLE);
                binding.countTxt.setVisibility(View.INVISIBLE);
                if (currentEpisode.isAdvert) {
                    binding.linearContainer.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.seekBar.setTag(false);
                // Bar units are seconds, so they are multiplied back to milliseconds for the
                // player.
                binding.playerView.seekTo(progress * 1000);
                binding.timeTv.setVisibility(View.INVISIBLE);
                binding.relativeContainer.setVisibility(View.VISIBLE);
                binding.seekLyt.setVisibility(View.VISIBLE);
                if (currentEpisode.isAdvert) {
                    binding.linearContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        AppPrefs.getPrefs();
        // Grid spacing is 6 dp for non-Chinese locales and 12 dp for Chinese, converted to pixels.
        int screenPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, !LocaleUtil.isChinese() ? 6 : 12, App.getInstance().getResources().getDisplayMetrics());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(((MicroVideoShowActivityViewModel) viewModel).activity, 2));
        // Two columns with spacing on the outer edges too.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, screenPadding, true));
        vipAdapter = new VipAdapter();
        binding.recyclerView.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When the odd last item sits in the bottom bar, its highlight is cleared because the
            // grid item now takes the selection.
            if (binding.bottomLyt.getVisibility() == View.VISIBLE) {
                binding.bottomLyt.setBackground(ContextCompat.getDrawable(((MicroVideoShowActivityViewModel) viewModel).activity, R.drawable.micro_vip_unselection_bg));
            }
            selectedVipItem = vipAdapter.getItem(position);
            vipAdapter.setSelectedItem(selectedVipItem);
        });

        // Two fixed banner cards with ids 1 and 2: the translate app and the input-method app.
        List<RecommendBean> bannerBeans = new ArrayList<>();
        bannerBeans.add(new RecommendBean(1, getResources().getString(R.string.translate), getResources().getString(R.string.translateContent), R.mipmap.vellavio_translate_icon));
        bannerBeans.add(new RecommendBean(2, getResources().getString(R.string.vellavio_ime), getResources().getString(R.string.inputMethodContent), R.mipmap.vellavio_ime_icon));
        bannerAdapter = new MainHandler(bannerBeans);
        binding.bannerView.setAdapter(bannerAdapter);
        // The click handler that acts is the one set on `bannerAdapter` below, which opens the
        // upgrade dialog.
        binding.bannerView.setOnBannerListener((data, position) -> {
        });

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the overlay sets `adHintDismissed`, so later episodes never show it
                // again, and leaves the smaller `frameLyt` entry visible.
                binding.overlayFrame.setVisibility(View.GONE);
                adHintDismissed = true;
                binding.frameLyt.setVisibility(View.VISIBLE);
            }
        });
        // Both the small entry and the full overlay open the same app-install dialog.
        binding.frameLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpgradeDialog();
            }
        });
        binding.overlayFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpgradeDialog();
            }
        });

        bannerAdapter.setOnBannerListener((data, position) -> {
            showUpgradeDialog();
        });
    }

    @Override
    public ActivityMicroVideoShowBinding inflateBinding() {
        return ActivityMicroVideoShowBinding.inflate(getLayoutInflater());
    }

    public ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        // The state and page from the previous scroll-state change, used to tell a drag that could
        // not move from a real page change.
        public int lastState = -1;
        public int lastPosition = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The seek bar and like view are hidden while a page is moving.
            binding.seekBar.animate().alpha(state == ViewPager2.SCROLL_STATE_IDLE ? 1 : 0);
            binding.likeView.setAlpha(state == ViewPager2.SCROLL_STATE_IDLE ? 1f : 0f);

            int currentItem = binding.viewPager.getCurrentItem();
            int total = viewModel.getEpisodeAdapter().getData().size();
            // Detects pulling past the last page. With 10 episodes on index 9, a drag that cannot
            // move goes DRAGGING to IDLE with both positions 9, so the next video loads unless the
            // throttle blocks it. A normal swipe onto page 9 passes through SETTLING, so it does
            // not trigger.
            if (state == ViewPager2.SCROLL_STATE_IDLE && lastState == ViewPager2.SCROLL_STATE_DRAGGING) {
                boolean isOverscroll = (currentItem == total - 1) && (lastPosition == total - 1);
                if (isOverscroll) {
                    if (!ClickThrottle.isDebounced()) {
                        playNextEpisode();
                    }
                }
            }
            lastState = state;
            lastPosition = currentItem;
        }

        @Override
        public void onPageSelected(int position) {
            // Posted to the RecyclerView so the selected page's view exists before it is looked
            // up.
            binding.viewPager.getChildAt(0).post(() -> onPageReady(position));
        }

        // Binds the selected page's item, makes its episode current, and switches between advert
        // and normal controls.
        private void onPageReady(int position) {
            // Runs before `currentEpisode` changes, so the progress reported is the previous
            // episode's.
            viewModel.reportPlayingProgress();
            ViewGroup viewHolder = (ViewGroup) ((RecyclerView) binding.viewPager.getChildAt(0)).getLayoutManager().findViewByPosition(position);
            // If the item is not laid out yet, the selection is retried on the next message loop
            // pass until it is.
            if (viewHolder == null) {
                new Handler().post(() -> {
                    onPageSelected(position);
                });
                return;
            }
            selectedBinding = DataBindingUtil.bind(viewHolder);
            selectedBinding.coverIv.animate().alpha(0);
            currentEpisode = (VideoDetailBean.VideoDTO.EpisodesDTO) viewModel.getEpisodeAdapter().getData().get(position);
            // The view model keeps its own copy of the current episode, so both sides are updated
            // together.
            viewModel.setCurrentEpisode(currentEpisode);
            if (!currentEpisode.isAdvert) {
                binding.controlLyt.setVisibility(View.VISIBLE);
                binding.linearContainer.setVisibility(View.INVISIBLE);
                binding.seekBar.setVisibility(View.VISIBLE);
                binding.seekLyt.setVisibility(View.VISIBLE);
                binding.relativeContainer.setVisibility(View.VISIBLE);
            } else {

                binding.seekLyt.setVisibility(View.INVISIBLE);
                binding.relativeContainer.setVisibility(View.INVISIBLE);
                binding.seekBar.setVisibility(View.INVISIBLE);
                binding.linearContainer.setVisibility(View.VISIBLE);
                binding.nameTxt.setText(currentEpisode.advert_title);
                binding.titleTxt.setText(currentEpisode.advert_description);
                binding.adCloseView.setOnClickListener(v -> {
                    binding.frameLyt.setVisibility(View.VISIBLE);
                    binding.linearContainer.setVisibility(View.INVISIBLE);
                });
                binding.controlLyt.setVisibility(View.INVISIBLE);
                // Advert type 2 shows and installs the input-method app; any other type uses the
                // translate app.
                boolean isCustom = currentEpisode.advert_type == 2;
                if (isCustom) {
                    binding.backImage.setImageResource(R.mipmap.vellavio_ime_icon);
                } else {
                    binding.backImage.setImageResource(R.mipmap.vellavio_translate_icon);
                }
                binding.frameContainer.setOnClickListener(v -> {
                    if (isCustom) {
                        installInputMethodApp();
                    } else {
                        installTranslateApp();
                    }
                    binding.linearContainer.setVisibility(View.INVISIBLE);
                });
            }
            // The share text is the total episode count, a slash, then the current part number
            // with a locale-specific wording.
            if (LocaleUtil.isChinese()) {
                viewModel.shareText.set(viewModel.videoDetail.get().video.total_episode + " / " + "第" + currentEpisode.part_num + "集");
            } else {
                viewModel.shareText.set(viewModel.videoDetail.get().video.total_episode + " / " + currentEpisode.part_num + "-\u0642\u0649\u0633\u0649\u0645");
            }

            // Image loading is skipped once the activity is finishing, so no load starts into a
            // dead context.
            if (!MicroVideoShowActivity.this.isDestroyed() && !MicroVideoShowActivity.this.isFinishing()) {
                if (!currentEpisode.isAdvert) {
                    ImageLoader.loadUrl(selectedBinding.playIv, viewModel.videoDetail.get().video.cover);
                }
            }
            viewModel.postHistory();
            // Only episodes that already have a URL start loading here; others get it later
            // through `onEpisodeChanged`.
            if (currentEpisode != null && currentEpisode.custom_url != null) {
                binding.playerView.setUrl(currentEpisode.custom_url);
            }
            // Both bars are zeroed so the previous episode's progress does not show until new info
            // arrives.
            binding.seekBar.setProgress(0);
            binding.seekBar.setSecondaryProgress(0);

            binding.countTxt.setVisibility(View.GONE);
            binding.footerRelative.setVisibility(View.GONE);
        }
    };
    public VideoDetailBean.VideoDTO.EpisodesDTO currentEpisode;
    public ItemMicroPlayerBinding selectedBinding;
    /**
     * Counts `attachPlayerView` calls. The overlay can show from the fourth attach on: the first
     * three see counts 0, 1 and 2, and the fourth sees 3.
     */
    public int pageSwitchCount;
    /**
     * Maps each hint view to its X and Y animators so the timeout and `onDestroy` can cancel loops
     * that would otherwise run forever.
     */
    public Map<View, ObjectAnimator[]> animatorMap = new HashMap<>();

    /**
     * Bobs a hint view along a 45° diagonal: x and y are both distance times 0.707. Example: 100
     * gives about 70.7 px right and 70.7 px up, since translationY is negative. The motion goes
     * out and back every 400 ms until the 8 s timeout.
     */
    public void startFloatingHint(View textView, float distance) {
        if (hintsDisabled) return;

        final float distanceX = (float) Math.cos(Math.toRadians(45)) * distance;
        final float distanceY = distance * (float) Math.sin(Math.toRadians(45));

        textView.setVisibility(View.VISIBLE);

        ObjectAnimator animatorX, animatorY;
        // The view's parent must be a FrameLayout for this cast to succeed.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        // In Chinese the view sits 30 dp from the top-left corner and is rotated 90°; otherwise it
        // gets a 50 dp top margin and no rotation.
        if (LocaleUtil.isChinese()) {
            layoutParams.setMargins(DensityUtils.dpToPx(30), DensityUtils.dpToPx(30), 0, 0);
            textView.setRotation(90f);
        } else {
            layoutParams.setMargins(0, DensityUtils.dpToPx(50), 0, 0);
            textView.setRotation(0f);
        }

        textView.setLayoutParams(layoutParams);
        animatorX = ObjectAnimator.ofFloat(textView, "translationX", 0, distanceX);
        animatorY = ObjectAnimator.ofFloat(textView, "translationY", 0, -distanceY);

        animatorX.setDuration(400);
        animatorY.setDuration(400);

        animatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorY.setInterpolator(new AccelerateDecelerateInterpolator());

        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorX.setRepeatMode(ObjectAnimator.REVERSE);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorY.setRepeatMode(ObjectAnimator.REVERSE);

        // 保存动画到 HashMap 中
        animatorMap.put(textView, new ObjectAnimator[]{animatorX, animatorY});

        animatorX.start();
        animatorY.start();

        // 设置动画自动停止逻辑
        WeakReference<View> textViewWeakReference = new WeakReference<>(textView);
        // Posted on the main looper because the collapse touches views and the animator map.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            collapseAfterTimeout(textViewWeakReference);
        }, 8000);
    }


    /**
     * Delivered on the main thread. After a phone bind, the detail and the current episode URL
     * reload after 500 ms and the cover is faded out; "pauseMicro" only pauses. Other event names
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhoneEvent(PlayEvent event) {
        if (event.getName().equals("bindPhoneSuccess")) {
            new Handler().postDelayed(() -> {
                loadData();
            }, 500);
            if (currentEpisode != null) {
                new Handler().postDelayed(() -> {
                    viewModel.loadVideoUrl(currentEpisode);
                }, 500);
            }
            if (selectedBinding != null) {
                selectedBinding.coverIv.animate().alpha(0);
            }
        } else if (event.getName().equals("pauseMicro")) {
            binding.playerView.pause();
        }
    }

    /**
     * Asks the server for the video after the current one and loads its first episode 500 ms later
     * on the main thread, restoring its like state first. On error, or with no loaded episode, the
     * pager jumps back to page 0 without animation.
     */
    public final void playNextEpisode() {
        if (currentEpisode != null && currentEpisode.videoUrlBean != null && currentEpisode.videoUrlBean.video != null) {
            ApiClient.getInstance().get2("/api/v5/video/next?video_id=" + currentEpisode.videoUrlBean.video.video_id, new StringCallback() {
                @Override
                public void onSuccess(String result) {
                    int videoId = JsonUtil.getJsonValueAs(result, "video_id", Integer.class);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        binding.shineLikeButton.setChecked(AppPrefs.getLikeMicroVideoIds().contains(videoId), false);
                        viewModel.loadVideo(videoId, 0);
                    }, 500);
                }

                @Override
                public void onError(Throwable error) {
                    binding.viewPager.setCurrentItem(0, false);
                }
            });
        } else {
            binding.viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Clicks within 1500 ms of the last one are dropped, as are calls without an item or episode.
     * Price type 1 goes through an agreement dialog (skipped once `sSubscribed` is set). A nonzero
     * subscription pays by contract; otherwise it pays by id. Other price types pay by id at once.
     */
    public void onVipItemPay(VipPlusData.ItemsDTO dto) {
        if (ClickThrottle.isDebouncedWithin(1500)) {
            return;
        }
        if (dto == null || currentEpisode == null) {
            return;
        }
        if (dto.getPrice_type() == 1) {
            // Switching to an item with a different subscription value clears the flag, so the
            // agreement is shown again for the new terms.
            if (selectedVipItem != null && !Objects.equals(selectedVipItem.getSubscription(), dto.getSubscription())) {
                sSubscribed = false;
            }
            sPaidPlay = dto.getPrice_type() != 0;
            // Stored for the contract flow, which `onResume` picks up when polling the contract
            // status.
            ContractManager.pendingItem = dto;
            if (dto.getSubscription() != 0) {
                if (!sSubscribed) {
                    AgreementDialog3 agreementDialog2 = new AgreementDialog3(((MicroVideoShowActivityViewModel) viewModel).activity, true, () -> {
                        submitPayOrder();
                    });
                    agreementDialog2.setAgreementType(dto.getSubscription());
                    agreementDialog2.show();
                } else {
                    submitPayOrder();
                }
            } else {
                if (!sSubscribed) {
                    AgreementDialog3 agreementDialog2 = new AgreementDialog3(((MicroVideoShowActivityViewModel) viewModel).activity, true, () -> {
                        payAfterSubscribe(dto);
                    });
                    agreementDialog2.setAgreementType(dto.getSubscription());
                    agreementDialog2.show();
                } else {
                    submitPayById(dto.getId());
                }
            }
            return;
        }
        submitPayById(dto.getId());
    }

    /**
     * Builds contract parameters, leaving out any id equal to -1. Example: video_id 12, episode id
     * -1, selected item 7 gives {video_id: 12, id: 7}. The request is sent with type 5 and a
     * callback that does nothing.
     */
    public final void submitPayOrder() {
        Map<String, Object> params = new HashMap<>();
        if (currentEpisode.video_id != -1) {
            params.put("video_id", currentEpisode.video_id);
        }
        if (currentEpisode.id != -1) {
            params.put("episode_id", currentEpisode.id);
        }
        if (selectedVipItem != null) {
            params.put("id", selectedVipItem.getId());
        }
        ContractManager.requestContractWithParams(params, 5, args -> {
        });
    }

    // Contract result callback; the result is only logged.
    public static void forwardLog(Object[] args) {
        Logger2.log(java.util.Arrays.toString(args));
    }

    private void payAfterSubscribe(VipPlusData.ItemsDTO dto) {
        // Pays for the item by its id.
        submitPayById(dto.getId());
    }

    /**
     * The item id is always sent; video and episode ids only when not -1. Payment goes through the
     * monthly VIP helper.
     */
    public final void submitPayById(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        if (!(currentEpisode.video_id == -1)) {
            params.put("video_id", currentEpisode.video_id);
        }
        if (!(currentEpisode.id == -1)) {
            params.put("episode_id", currentEpisode.id);
        }
        PayHelper.payMonthlyVip(params);
    }

    /**
     * Acts only when the changed episode is the very object currently playing (reference
     * equality), so URL updates for other pages are ignored.
     */
    public void onEpisodeChanged(VideoDetailBean.VideoDTO.EpisodesDTO item) {
        if (currentEpisode == item) {
            binding.playerView.setUrl(currentEpisode.custom_url);
            currentEpisode.videoUrlBean = item.videoUrlBean;
        }
    }

    /**
     * Shows several prices in the two-column grid. An even count fills the grid. An odd count puts
     * all but the last in the grid and the last in the full-width bottom bar, so grid rows stay
     * full. Example: 5 items become a 2×2 grid plus one bar.
     */
    public final void showVipItems(List<VipPlusData.ItemsDTO> data, String json) {
        binding.noticeTxt.setVisibility(View.GONE);
        binding.recommendLyt.setVisibility(View.GONE);
        binding.sideLyt.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // The pay button label comes from the response's "button_text" field.
        String speed = JsonUtil.getJsonValueAs(json, "button_text", String.class);
        binding.payButtonTxt.setText(speed);
        if (data.size() % 2 == 0) {
            binding.bottomLyt.setVisibility(View.GONE);
            vipAdapter.setList(data);

            List<VipPlusData.ItemsDTO> items = vipAdapter.getData();
            for (VipPlusData.ItemsDTO item : items) {
                // The first item flagged as default is selected, unless a selection already
                // exists; in that case the existing one is kept and redrawn.
                if (item.getDefaultX() == 1) {
                    if (selectedVipItem != null) {
                        vipAdapter.setSelectedItem(selectedVipItem);
                        break;
                    }
                    selectVipItem(item);
                    break;
                }
            }
        } else {
            int size = data.size();
            // 第一个数到倒数第二个数，显示在recycleView中
            int n1 = size - 1;
            // Cleared and redrawn first, because the items are then added one at a time and would
            // otherwise stack on the old list.
            vipAdapter.getData().clear();
            vipAdapter.notifyDataSetChanged();
            for (int i = 0; i < n1; i++) {
                VipPlusData.ItemsDTO item = data.get(i);
                vipAdapter.addData(item);
                if (item.getDefaultX() == 1) {
                    if (selectedVipItem != null) {
                        vipAdapter.setSelectedItem(selectedVipItem);
                        continue;
                    }
                    selectVipItem(item);
                }
            }
            // 最后一个数，显示在底部文字栏
            VipPlusData.ItemsDTO item = data.get(n1);
            VipPlusData.ItemsDTO n2 = item;
            binding.hintTxt.setText(n2.getTitle());
            binding.shareCountTxt.setText(n2.getDescription());
            // The bar's background shows whether its item is the selected one.
            if (n2.getDefaultX() == 1) {
                if (selectedVipItem != null) {
                    vipAdapter.setSelectedItem(selectedVipItem);
                } else {
                    selectVipItem(n2);
                }
                binding.bottomLyt.setBackground(ContextCompat.getDrawable(((MicroVideoShowActivityViewModel) viewModel).activity, R.drawable.micro_vip_selection_bg));
            } else {
                binding.bottomLyt.setBackground(ContextCompat.getDrawable(((MicroVideoShowActivityViewModel) viewModel).activity, R.drawable.micro_vip_unselection_bg));
            }
            binding.bottomLyt.setVisibility(View.VISIBLE);
            // Tapping the bar selects its item. The grid adapter is also given this item, whose id
            // is not in the grid, so every grid row redraws unselected.
            binding.bottomLyt.setOnClickListener(v -> {
                binding.bottomLyt.setBackground(ContextCompat.getDrawable(((MicroVideoShowActivityViewModel) viewModel).activity, R.drawable.micro_vip_selection_bg));
                selectVipItem(n2);
            });
        }
    }

    /**
     * Single-price layout: the grid is hidden and the notice, recommendation and side button show
     * this item's title and description. The side button pays whatever is selected.
     */
    public final void showSingleVipItem(VipPlusData.ItemsDTO item) {
        binding.noticeTxt.setVisibility(View.VISIBLE);
        binding.recommendLyt.setVisibility(View.VISIBLE);
        binding.sideLyt.setVisibility(View.VISIBLE);
        binding.sideLyt.setOnClickListener(v -> {
            onVipItemPay(selectedVipItem);
        });
        binding.recyclerView.setVisibility(View.GONE);
        selectedVipItem = item;
        binding.noticeTxt.setText(item.getTitle());
        binding.payButtonTxt.setText(item.getDescription());
    }

    public final void showUpgradeDialog() {
        // The overlay is hidden while the dialog is up. Confirm installs the translate app and
        // cancel installs the input-method app.
        binding.overlayFrame.setVisibility(View.INVISIBLE);
        upgradeDialog = new ConfirmDialog(((MicroVideoShowActivityViewModel) viewModel).activity, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                installTranslateApp();
            }

            @Override
            public void onCancel() {
                installInputMethodApp();
            }
        });
        upgradeDialog.show();
        // Paused while the dialog is open; any dismissal, including one from the install methods,
        // resumes playback.
        binding.playerView.pause();
        upgradeDialog.setOnDismissListener(dialog -> {
            binding.playerView.play();
        });
    }

    /**
     * Moves the single player view into the selected page's slot. It is first detached from its
     * old parent, because a view with a parent cannot be added elsewhere.
     */
    public final void attachPlayerView() {
        ViewGroup parentView = ((ViewGroup) binding.playerView.getParent());
        if (parentView != null) {
            parentView.removeView(binding.playerView);
        }
        // Starts invisible and fades in once placed, which hides the jump between pages.
        binding.playerView.setAlpha(0);
        // With no page bound yet, the attach is retried on the next message loop pass.
        if (selectedBinding == null) {
            new Handler().post(() -> {
                attachPlayerView();
            });
            return;
        }
        selectedBinding.playerLyt.addView(binding.playerView);
        selectedBinding.loadingPb.animate().alpha(0);
        binding.playerView.animate().alpha(1);
        // The promo overlay shows only for free videos, from the fourth attach on, while it has
        // not been dismissed and no download is running.
        if (!adHintDismissed && ((MicroVideoShowActivityViewModel) viewModel).videoDetail.get().video.is_free == 1 && pageSwitchCount >= 3 && !downloading) {
            binding.overlayFrame.setVisibility(View.VISIBLE);
        } else {
            binding.overlayFrame.setVisibility(View.GONE);
        }
        pageSwitchCount++;
    }


    public final void selectVipItem(VipPlusData.ItemsDTO item) {
        selectedVipItem = item;
        vipAdapter.setSelectedItem(item);
    }

    /**
     * Adverts are released when they end. Unlocked episodes move to the next page, or the next
     * video from the last page. Example: 5 episodes at index 4 gives 4 + 1 == 5, so the next video
     * loads. Locked episodes open the pay flow.
     */
    public final void onPlaybackCompleted() {
        if (currentEpisode != null) {
            if (currentEpisode.isAdvert) {
                binding.playerView.release();
                return;
            }
            if (currentEpisode.videoUrlBean != null && currentEpisode.videoUrlBean.video != null) {
                if (currentEpisode.videoUrlBean.video.canSee == 1) {
                    // 最后一集播完后请求下一部短剧
                    if (binding.viewPager.getCurrentItem() + 1 == viewModel.getEpisodeAdapter().getData().size()) {
                        playNextEpisode();
                    } else {
                        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, false);
                    }
                } else {
                    showPayDialog();
                }
            }
        }
    }

    /**
     * Login comes first for login-only episodes. ui_style 1 opens a purchase dialog. Other styles
     * with a type above 1 fetch a price list for an inline footer; type 1 or lower only hides the
     * footer.
     */
    public void showPayDialog() {
        VideoDetailBean.VideoDTO.EpisodesDTO episode = currentEpisode;
        Integer type = episode.type;
        int needLogin = episode.need_login;
        int uiStyle = episode.ui_style;
        if (needLogin == 1 && TokenStore.getToken().isEmpty()) {
            AppConfig.isDownloading = true;
            // Avoids opening a second login page on top of one already showing.
            if (!OneClickLogin.isAuthPageShowing) {
                OneClickLogin.startOneClickLogin(((MicroVideoShowActivityViewModel) viewModel).activity, false);
            }
            return;
        }
        if (uiStyle == 1) {
            binding.footerRelative.setVisibility(View.GONE);
            // `&&` binds tighter than `||`: no dialog when one is already showing, or when the
            // user is already VIP.
            if (payDialog != null && payDialog.isShowing() || TokenStore.isVip()) {
                return;
            }
            payDialog = new VipPurchaseDialog3(this);
            if (currentEpisode != null) {
                payDialog.setVideoId(currentEpisode.video_id);
                payDialog.setSubscriptionType(((MicroVideoShowActivityViewModel) viewModel).videoDetail.get().video.video_type);
                payDialog.setPriceSelectListener(this::onVipItemPay);
            }
            payDialog.show();
            // Clearing the reference on dismiss lets a later call build a fresh dialog.
            payDialog.setOnDismissListener(dialog -> {
                payDialog = null;
            });
        } else {
            if (type <= 1) {
                binding.footerRelative.setVisibility(View.GONE);
                return;
            }
            // The language parameter is "ug" unless the locale is Chinese, when it is "zh".
            String url = "/api/v5/vip/price-list?type=micro&lang=" + (!LocaleUtil.isChinese() ? "ug" : "zh")
                    + "&video_id=" + currentEpisode.video_id;
            ApiClient.getInstance().get2(url, new StringCallback() {
                @Override
                public void onSuccess(String result) {
                    JSONArray items = JsonUtil.getJsonValueAs(result, "items", JSONArray.class);
                    // A response without an "items" array, or with an empty one, leaves the footer
                    // hidden.
                    if (items == null) {
                        return;
                    }
                    List<VipPlusData.ItemsDTO> list = JsonUtil.parseList(items.toString(), VipPlusData.ItemsDTO.class);
                    if (list != null && !list.isEmpty()) {
                        binding.footerRelative.setVisibility(View.VISIBLE);
                        // Tapping the player area while the footer shows pays for the selected
                        // price.
                        binding.playerFrame.setOnClickListener(v -> {
                            onVipItemPay(selectedVipItem);
                        });
                        if (list.size() > 1) {
                            showVipItems(list, result);
                        } else {
                            showSingleVipItem(list.get(0));
                        }
                        if (!LocaleUtil.isChinese()) {
                            startFloatingHint(binding.favoriteImage, 100f);
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // A failed price-list request closes the screen.
                    finish();
                }
            });
        }
    }

    /**
     * Two-column price grid. Rows are highlighted by comparing ids, so an equal-id object from a
     * newly parsed list still shows as selected.
     */
    public static class VipAdapter extends BaseQuickAdapter<VipPlusData.ItemsDTO, BaseViewHolder> {
        public VipPlusData.ItemsDTO selectedItem;

        public VipAdapter() {
            super(R.layout.micro_vip_list_item);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, VipPlusData.ItemsDTO item) {
            LinearLayout itemLyt = holder.getView(R.id.itemLyt);
            UITxt titleTv = holder.getView(R.id.titleTv);
            UITxt descriptionTv = holder.getView(R.id.descriptionTv);
            titleTv.setText(item.getTitle());
            descriptionTv.setText(item.getDescription());

            if (selectedItem != null && Objects.equals(selectedItem.getId(), item.getId())) {
                itemLyt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.micro_vip_selection_bg));
            } else {
                itemLyt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.micro_vip_unselection_bg));
            }
        }

        public void setSelectedItem(VipPlusData.ItemsDTO item) {
            this.selectedItem = item;
            // The whole list redraws so the old highlight is cleared and the new one is drawn.
            notifyDataSetChanged();
        }
    }

    /**
     * Launches the translate app if it is installed, installs an apk already saved in the download
     * folder, or else downloads it with progress shown in `frameLyt`. The apk URL is passed
     * through `ApiClient.outsideUrl`.
     */
    public final void installTranslateApp() {
        if (AppInfoUtil.isAppInstalled(App.appContext, "com.biligyar.vellavio")) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.biligyar.vellavio");
            if (intent != null) {
                // Started from outside this task with the new-task flag; with no launch intent
                // nothing starts, but the dialog is still dismissed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            if (upgradeDialog != null) {
                upgradeDialog.dismiss();
            }
            return;
        }
        String filePath = StorageUtils.getDownloadDir(App.appContext) + File.separator + "vellavioTranslate.apk";
        File file = new File(filePath);
        if (file.exists()) {
            UpdateAppReceiver.installApk(App.appContext, filePath);
            if (upgradeDialog != null) {
                upgradeDialog.dismiss();
            }
            return;
        }
        RequestParams params = new RequestParams(ApiClient.outsideUrl("https://oss.example/apk-oss/dict_4.9.7.apk"));
        params.setSaveFilePath(filePath);
        params.setAutoRename(true);
        // Only one download runs at a time; the older one is cancelled before being replaced.
        if (downloadTask != null) {
            downloadTask.cancel();
            downloadTask = null;
        }
        downloadTask = x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(final File file) {
                // View work in download callbacks is posted to the main handler before touching
                // the layout.
                AppExecutors.mainHandler().post(() -> {
                    binding.frameLyt.setEnabled(true);
                    binding.moreImage.setVisibility(View.VISIBLE);
                    binding.downloadView.resetProgress();
                    binding.downloadView.setVisibility(View.INVISIBLE);
                    UpdateAppReceiver.installApk(App.appContext, file.getPath());
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                AppExecutors.mainHandler().post(() -> {
                    binding.frameLyt.setEnabled(true);
                });
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                AppExecutors.mainHandler().post(() -> {
                    // On start, the overlay is hidden and the entry is disabled against repeat
                    // taps; a progress view replaces its icon.
                    binding.overlayFrame.setVisibility(View.GONE);
                    binding.frameLyt.setVisibility(View.VISIBLE);
                    binding.frameLyt.setEnabled(false);
                    binding.downloadView.setVisibility(View.VISIBLE);
                    binding.moreImage.setVisibility(View.INVISIBLE);
                    if (upgradeDialog != null) {
                        upgradeDialog.dismiss();
                    }
                });
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                AppExecutors.mainHandler().post(() -> {
                    // Percent of bytes received. Example: 3 MB of 12 MB gives 3·100/12 = 25.
                    int progress = (int) (current * 100 / total);
                    downloading = isDownloading;
                    binding.downloadView.setProgressAnimated(progress, true);
                });
            }
        });
    }

    /**
     * Same three steps as the translate app, except that the download address is fetched first
     * from the "apk_file" field of a version endpoint, with a loading dialog shown during that
     * request.
     */
    public final void installInputMethodApp() {
        if (AppInfoUtil.isAppInstalled(App.appContext, "cn.vellavio.ime")) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("cn.vellavio.ime");
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            if (upgradeDialog != null) {
                upgradeDialog.dismiss();
            }
            return;
        }
        String filePath = StorageUtils.getDownloadDir(App.appContext) + File.separator + "inputMethod.apk";
        File file = new File(filePath);
        if (file.exists()) {
            UpdateAppReceiver.installApk(App.appContext, filePath);
            if (upgradeDialog != null) {
                upgradeDialog.dismiss();
            }
            return;
        }
        showLoadingDialog();
        ApiClient.getInstance().get2(ApiClient.outsideUrl("https://publicapi.example/api/public/apk/apk_version?from=tv"), new StringCallback() {
            @Override
            public void onSuccess(String result) {
                String apkFile = JsonUtil.getJsonValue(result, "apk_file");
                RequestParams params = new RequestParams(apkFile);
                params.setSaveFilePath(filePath);
                params.setAutoRename(true);
                // Only one download runs at a time; the older one is cancelled before being
                // replaced.
                if (downloadTask != null) {
                    downloadTask.cancel();
                    downloadTask = null;
                }
                downloadTask = x.http().get(params, new Callback.ProgressCallback<File>() {
                    @Override
                    public void onSuccess(final File file) {
                        AppExecutors.mainHandler().post(() -> {
                            binding.frameLyt.setEnabled(true);
                            binding.moreImage.setVisibility(View.VISIBLE);
                            binding.downloadView.resetProgress();
                            binding.downloadView.setVisibility(View.INVISIBLE);
                            UpdateAppReceiver.installApk(App.appContext, file.getPath());
                        });
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        AppExecutors.mainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                binding.frameLyt.setEnabled(true);
                            }
                        });
                    }

                    @Override
                    public void onWaiting() {
                    }

                    @Override
                    public void onStarted() {
                        AppExecutors.mainHandler().post(() -> {
                            binding.overlayFrame.setVisibility(View.GONE);
                            binding.frameLyt.setVisibility(View.VISIBLE);
                            binding.frameLyt.setEnabled(false);
                            binding.downloadView.setVisibility(View.VISIBLE);
                            binding.moreImage.setVisibility(View.INVISIBLE);
                            if (upgradeDialog != null) {
                                upgradeDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        AppExecutors.mainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                int progress = (int) (current * 100 / total);
                                downloading = isDownloading;
                                binding.downloadView.setProgressAnimated(progress, true);
                            }
                        });
                    }
                });
                // The loading dialog only covers the address lookup; once the download is queued,
                // progress moves to the download view.
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable error) {
                hideLoadingDialog();
                // The message language follows the locale: Chinese text, or the other escaped
                // text.
                MessageToast.showMessage(LocaleUtil.isChinese() ? "\u4e0b\u8f7d\u51fa\u73b0\u5f02\u5e38"
                        : "\u0686\u06c8\u0634\u06c8\u0631\u06c8\u0634\u062a\u06d5 \u0645\u06d5\u0633\u0644\u06d5 \u0643\u06c6\u0631\u06c8\u0644\u062f\u0649");
            }
        });
    }
}
