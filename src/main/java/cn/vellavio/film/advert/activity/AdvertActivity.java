/*
 * Shows a full-screen image advert for a number of seconds read from the intent, then closes and
 * reports through the static AdvertManager callback. The base class builds the binding and runs
 * initData before this onCreate sets the content view and wires the skip and advert taps. A
 * countdown Runnable reposts itself each second. Skipping, tapping the advert and reaching zero
 * all end in finishActivity.
 */
package cn.vellavio.film.advert.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.vellavio.film.advert.base.BaseActivity;

import com.bumptech.glide.Glide;

import app.media.MediaType;
import vellavio.advert.AdvertManager;
import databinding.AdvertBinding;

/**
 * 加载广告
 */

public class AdvertActivity extends BaseActivity {

    public int countdown;
    public AdvertBinding binding;
    public Handler handler;

    /**
     * Left empty so the back key cannot dismiss the advert.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void initBinding() {
        binding = AdvertBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        handler = new Handler(Looper.myLooper());

        countdown = getIntent().getIntExtra("second", 0);

        String url = getIntent().getStringExtra("url");
        //渲染URL
        try {
            // If the advertType extra is missing or of another type, the cast or switch throws.
            // The exception is swallowed and the countdown never starts.
            MediaType advertType = (MediaType) getIntent().getExtras().get("advertType");
            switch (advertType) {
                case IMAGE:
                    Glide.with(binding.advertImage)
                            .load(url)
                            .into(binding.advertImage);
                    break;
            }
            new Handler().post(countdownTask);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setContentView(binding.getRoot());
        setupStatusBar(false);
        bindClickListeners();

    }

    @Override
    public void finish() {
        finishActivity(false);
    }

    /**
     * When clickCallback is true, the click was already reported, so onAdvertFinish is skipped and
     * the callback stays set. Otherwise the callback fires once and is cleared.
     */
    public void finishActivity(boolean clickCallback) {
        super.finish();
        overridePendingTransition(0, 0);
        if (AdvertManager.callback != null && !clickCallback) {
            AdvertManager.callback.onAdvertFinish();
            AdvertManager.callback = null;
        }
        handler.removeCallbacks(countdownTask);
    }

    public final void bindClickListeners() {

        binding.skipView.setOnClickListener(this::onSkipClick);
        binding.advertImage.setOnClickListener(this::onAdClick);
    }
    private void onSkipClick(View view) {
        finish();
        handler.removeCallbacks(countdownTask);
    }
    private void onAdClick(View view) {
        if (AdvertManager.callback != null) {
            AdvertManager.callback.onAdvertClick();
        }
        finishActivity(true);
    }

    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Example: with second=3, the first run shows 2s, then 1s and 0s follow a second
            // apart, and the fourth run finishes.
            if (countdown <= 0) {
                finish();
            } else {
                countdown--;
                binding.countdownText.setText(countdown + "s");
                handler.postDelayed(countdownTask, 1000);
            }

        }
    };

}
