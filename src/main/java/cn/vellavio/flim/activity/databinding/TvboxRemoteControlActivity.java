/*
 * Runs the animations and the voice button of a remote-control screen. initViews styles the panels
 * and slides the bottom panel up; the last frame of that slide sets the device model's connection
 * state to connecting. The blink loop on the remote layout and the three hint pulses each restart
 * themselves only while that state holds and the activity is alive. animateBannerIn moves the
 * panel down and fades the header in. The voice image checks RECORD_AUDIO on press and requests it
 * on release.
 */
package cn.vellavio.flim.activity.databinding;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;

import app.base.BaseViewModel;
import app.databinding.TvboxRemoteControlActivityBinding;
import app.model.DeviceModel;
import app.util.GradientUtils;
import app.util.Logger2;
import app.util.PermissionRequester;
import cn.vellavio.flim.utils.PermissionUtils;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.view.TvboxRemoteImageView;
import cn.vellavio.flim.viewmodel.TvboxRemoteControlActivityViewModel;

import com.gyf.immersionbar.ImmersionBar;

import permission.PermissionRequestBuilder;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class TvboxRemoteControlActivity extends BaseActivity2<TvboxRemoteControlActivityViewModel, TvboxRemoteControlActivityBinding> {

    // \u5177\u4F53\u7684\u52A8\u753B\u65B9\u6CD5
    private void applyAlphaAnimation(float end, ValueAnimator animator) {
        // The end check only passes on the last frame, where a float animator lands exactly on its
        // target. Calling startConnectingBlink then reads the alpha it just set and animates in
        // the other direction.
        float alphaValue = (float) animator.getAnimatedValue();
        binding.remoteLayout.setAlpha(alphaValue);
        if (alphaValue == end) {
            startConnectingBlink(); // \u9012\u5F52\u7EE7\u7EED\u95EA\u70C1
        }
    }
    private void updateBannerAnimation(int startY, int endY, ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        // Turns the panel position into header alpha. With from 20 and to 40, value 20 gives
        // (40-20)/20 = 1, then 1-1 = 0. Value 40 gives 0, then 1. So the header fades in as the
        // panel travels, in either direction.
        float percent = 0;
        if(startY > endY){
            percent = (float)(value - endY) / Math.abs(startY-endY);
        }else{
            percent = (float)(endY - value)/ Math.abs(startY - endY);
        }
        percent = 1 - percent;
        Logger2.log("percent  " + percent);
        binding.headerLayout.setAlpha(percent);
        binding.bottomPanel.setTranslationY(value);
        // The nav panel changes its gradient only once the banner has fully arrived.
        if (value == endY) {
            binding.navPanel.setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.TOP_BOTTOM, new String[]{"#253a4b","#507da0"}));
        }
    }

    private void showFirstHint() {
        animateHintView(binding.volumeUpView);
    }

    private void showSecondHint() {
        animateHintView(binding.volumeDownView);
    }

    private void showThirdHint() {
        animateHintView(binding.muteView);
    }

    private void startViewAnimation(View view) {
        animateHintView(view);
    }


    private void applyScaleAnimation(View view, ValueAnimator animator) {
        float alpha = (float) animator.getAnimatedValue();
        // \u900F\u660E\u5EA6 0.6 \u2192 0 \u5BF9\u5E94\u7F29\u653E 1 \u2192 9
        float scale = (1f - alpha / 0.6f) * 8f + 1f;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(alpha);
        // When the fade reaches 0, the hint restarts after 500 ms. The repeat ends once
        // animateHintView finds the state is no longer connecting or the screen destroyed.
        if (alpha == 0f) {
            // The Handler is created inside the update listener. It binds to the Looper of the
            // thread running the animation.
            new Handler().postDelayed(() -> {
                startViewAnimation(view);
            }, 500);
        }
    }

    private void updateConnectingProgress(int endY, ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        binding.bottomPanel.setTranslationY(value);
        // Changing the state here is what allows the blink and hint loops, which check for
        // connecting, to keep running.
        if (value == endY) {
            ((DeviceModel) viewModel.model).connectionState.set(DeviceModel.ConnectionState.connecting);
        }
    }

    @Override
    public TvboxRemoteControlActivityBinding inflateBinding() {
        return TvboxRemoteControlActivityBinding.inflate(getLayoutInflater());
    }

    public final void startConnectingBlink() {
        // Outside the connecting state, or once the screen is destroyed, the blink loop ends and
        // leaves the layout fully opaque.
        if(isDestroyed() || !(((DeviceModel) viewModel.model).connectionState.get() == DeviceModel.ConnectionState.connecting)){
            binding.remoteLayout.setAlpha(1);
            return;
        }
        float currentAlpha = binding.remoteLayout.getAlpha();
        // Only an alpha of exactly 1 dims toward 0.3. Any other value, such as 0.7 left by an
        // interrupted run, restarts from 0.3 up to 1. So one bright-dim-bright cycle takes two
        // seconds.
        float startAlpha = (currentAlpha == 1f) ? 1f : 0.3f;
        float targetAlpha = (currentAlpha == 1f) ? 0.3f : 1f;

        // \u521B\u5EFA\u52A8\u753B\uFF1A\u5728 1 \u4E0E 0.3 \u4E4B\u95F4\u5207\u6362\u900F\u660E\u5EA6
        ValueAnimator animator = ObjectAnimator.ofFloat(startAlpha, targetAlpha).setDuration(1000);

        // \u5728\u8FD9\u91CC\u8BBE\u7F6E\u76D1\u542C\u5668\u8C03\u7528\u73B0\u6709\u7684\u65B9\u6CD5
        animator.addUpdateListener(animation -> applyAlphaAnimation(targetAlpha, animation));
        animator.start();
    }

    public void animateBannerIn() {
        binding.remoteLayout.setBackgroundColor(getResources().getColor(R.color.color_99ff00));
        // Starts from the panel's current translation. After the slide-in this is 20dp, so the
        // panel moves from 20dp to 40dp.
        int from = (int) binding.bottomPanel.getTranslationY();
        int to = DensityUtil.dip2px(40);
        binding.headerLayout.setVisibility(View.VISIBLE);
        // The header is made visible at alpha 0 so it does not flash opaque before the first
        // update frame sets its alpha.
        binding.headerLayout.setAlpha(0f);

        // \u521B\u5EFA\u52A8\u753B\u5BF9\u8C61
        ValueAnimator animator = ObjectAnimator.ofInt(from, to);
        animator.setDuration(500);

        animator.addUpdateListener(animaton -> updateBannerAnimation(from, to, animaton));

        animator.start();
    }

    // \u4F9D\u6B21\u542F\u52A8\u4E09\u4E2A\u63D0\u793A\u52A8\u753B
    public void startIntroAnimation() {
        // The hints start 300 ms apart, and the blink starts at once. If the state is not yet
        // connecting when a hint fires, that hint is hidden and never restarts.
        new Handler().postDelayed(() -> showFirstHint(), 100);
        new Handler().postDelayed(() -> showSecondHint(), 400);
        new Handler().postDelayed(() -> showThirdHint(), 700);
        startConnectingBlink();

    }

    public final void animateHintView(View hintView) {
        // When not connecting, or once the screen is destroyed, this hint is hidden and its loop
        // stops instead of restarting.
        if (isDestroyed() || !(((DeviceModel) viewModel.model).connectionState.get() == DeviceModel.ConnectionState.connecting)) {
            hintView.setAlpha(0);
            return;
        }
        // Each hint run resets the background to white and hides the header, undoing what
        // animateBannerIn applied.
        binding.remoteLayout.setBackgroundColor(getResources().getColor(R.color.white));
        binding.headerLayout.setVisibility(View.GONE);
        // \u521D\u59CB\u89C6\u56FE\u72B6\u6001\uFF1A\u6CA1\u6709\u7F29\u653E
        hintView.setScaleX(1f);
        hintView.setScaleY(1f);
        // \u5EFA\u7ACB\u52A8\u753B\uFF1A\u4ECE 0.6 \u2192 0\uFF08\u5168\u900F\u660E\uFF09
        ValueAnimator animator = ObjectAnimator.ofFloat(0.6f, 0f);
        animator.setDuration(1000);

        animator.addUpdateListener(anim -> applyScaleAnimation(hintView, anim));

        animator.start();
    }

    public final void startSlideInAnimation() {
        // dip2px turns dp into pixels. ofInt ends exactly on endY, so the equality check in
        // updateConnectingProgress fires on the final frame.
        int endY = DensityUtil.dip2px(20);

        ValueAnimator animator = ObjectAnimator.ofInt(DensityUtil.dip2px(200), endY);
        animator.setDuration(1000);

        animator.addUpdateListener(animation -> {
            updateConnectingProgress(endY, animation);
        });

        animator.start();
    }

    public void showIdleState() {
        // The idle look sets a background color, hides the header and gives the nav panel a grey
        // gradient. initViews applies it right after the slide-in starts.
        binding.remoteLayout.setBackgroundColor(getResources().getColor(R.color.color_e88));
        binding.headerLayout.setVisibility(View.GONE);
        binding.navPanel.setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.TOP_BOTTOM, new String[]{"#2d2d2d","#4c4c4c"}));

    }


    @Override
    public void initViews() {
        // Content draws under a transparent status bar because fitsSystemWindows is off.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(android.R.color.transparent).init();
        hideStateLayout();
        // The view model is bound before any animation starts, so bound views can read it from the
        // first frame.
        binding.setViewModel(viewModel);

        binding.bottomPanel.setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.TOP_BOTTOM, new String[]{"#E6E9ED","#FFFFFF"}));

        startSlideInAnimation();

        showIdleState();

        binding.remoteImage.setClickListener(new TvboxRemoteImageView.PressListener() {
            @Override
            public void onPress() {
                // Press never requests permission. It calls startVoiceInput only when RECORD_AUDIO
                // is already granted, and logs in every case.
                if (PermissionUtils.getCheck(TvboxRemoteControlActivity.this,
                        Manifest.permission.RECORD_AUDIO)) {
                    ((TvboxRemoteControlActivityViewModel) TvboxRemoteControlActivity.getVoiceViewModel(TvboxRemoteControlActivity.this))
                            .startVoiceInput();
                    Logger2.log("voice  down \u6709\u6743\u9650");
                }

                Logger2.log("voice  down");
            }

            @Override
            public void onRelease() {
                // Release requests RECORD_AUDIO with a rationale dialog. Voice input stops after a
                // grant, and a denial shows the denied tip.
                new PermissionRequestBuilder()
                        .with(TvboxRemoteControlActivity.this)
                        .onGranted(() -> onPermissionGranted())
                        .onDenied(permissions -> onPermissionDenied(permissions))
                        .request(Manifest.permission.RECORD_AUDIO, "\u5F55\u97F3\u6388\u6743\u63D0\u793A", "\u4E3A\u4E86\u8BC6\u522B\u8BED\u97F3\u8F6C\u6362\uFF0C\u8BF7\u5F55\u97F3\u6743\u9650");
            }

            // getSpeechViewModel and getVoiceViewModel both return the same viewModel field.
            // Starting and stopping voice input therefore act on one instance.
            private void onPermissionGranted() {
                ((TvboxRemoteControlActivityViewModel) TvboxRemoteControlActivity.getSpeechViewModel(TvboxRemoteControlActivity.this))
                        .stopVoiceInput();
            }

            private void onPermissionDenied(List<String> deniedPermissions) {
                PermissionRequester.showDeniedTip(TvboxRemoteControlActivity.this);
            }
        });

    }

    /**
     * These static accessors let the anonymous PressListener reach the activity's viewModel field.
     */
    public static BaseViewModel getVoiceViewModel(TvboxRemoteControlActivity speechFragment) {
        return speechFragment.viewModel;
    }
    public static BaseViewModel getSpeechViewModel(TvboxRemoteControlActivity voiceFragment) {
        return voiceFragment.viewModel;
    }


}
