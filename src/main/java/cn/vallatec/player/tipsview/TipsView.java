/*
 * Builds all tips once in init as full-size, centred layers stacked in this frame, then only
 * switches their visibility. The retry and replay buttons both call onTipRetry, and the back
 * button calls the separate back listener; no other TipClickListener method is called from this
 * class. showErrorTipView is the only show method that hides other tips. The others just make
 * their own layer visible, so callers hide what should not show.
 */
package cn.vallatec.player.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.vallatec.player.interfaces.OnTipsViewBackClickListener;

/**
 * The tips laid over the player: loading, buffering with its percent, the error with a retry
 * button, and the replay offer at the end. One tip shows at a time.
 */
public class TipsView extends FrameLayout {

    /**
     * The player's answers to the tips.
     */
    public interface TipClickListener {
        /** Retry after an error, or replay at the end. */
        void onTipRetry();

        /** Play on after a tip that paused playback. */
        void onTipPlay();

        void onTipLater();

        void onTipDismiss();

        void onTipExit();

        void onTipSelected(int index);

        void onTipIgnore();
    }

    public TipClickListener onTipClickListener;
    public OnTipsViewBackClickListener onTipsViewBackClickListener;

    public LinearLayout netLoadingTipView;
    public LinearLayout bufferLoadingTipView;
    public TextView bufferPercentText;
    public LinearLayout errorTipView;
    public TextView errorMessageText;
    public TextView errorCodeText;
    public LinearLayout replayTipView;
    /**
     * The last code passed to showErrorTipView; 0 until one is shown.
     */
    public int errorCode = 0;

    public TipsView(Context context) {
        super(context);
        init();
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        netLoadingTipView = newTip();
        netLoadingTipView.addView(new ProgressBar(getContext()));
        netLoadingTipView.addView(newText("加载中..."));

        bufferLoadingTipView = newTip();
        bufferLoadingTipView.addView(new ProgressBar(getContext()));
        // Empty until updateLoadingPercent; showBufferLoadingTipView clears it again each time.
        bufferPercentText = newText("");
        bufferLoadingTipView.addView(bufferPercentText);

        errorTipView = newTip();
        // Only the error tip gets an opaque background, so it covers the picture, while the
        // loading tips leave the picture visible.
        errorTipView.setBackgroundColor(Color.BLACK);
        errorMessageText = newText("");
        errorCodeText = newText("");
        TextView retryButton = newText("重试");
        retryButton.setOnClickListener(v -> {
            if (onTipClickListener != null) {
                onTipClickListener.onTipRetry();
            }
        });
        TextView backButton = newText("返回");
        backButton.setOnClickListener(v -> {
            if (onTipsViewBackClickListener != null) {
                onTipsViewBackClickListener.onBackClick();
            }
        });
        errorTipView.addView(errorMessageText);
        errorTipView.addView(errorCodeText);
        errorTipView.addView(retryButton);
        errorTipView.addView(backButton);

        replayTipView = newTip();
        TextView replayButton = newText("重播");
        // Replay calls the same onTipRetry as the error tip's retry, so one listener method serves
        // both.
        replayButton.setOnClickListener(v -> {
            if (onTipClickListener != null) {
                onTipClickListener.onTipRetry();
            }
        });
        replayTipView.addView(replayButton);

        // Every tip starts gone; nothing shows until a show method is called.
        hideAll();
    }

    public final LinearLayout newTip() {
        LinearLayout tip = new LinearLayout(getContext());
        tip.setOrientation(LinearLayout.VERTICAL);
        tip.setGravity(Gravity.CENTER);
        // Added at once, so each later tip draws above the earlier ones: replay is on top, then
        // the error tip, then the two loading tips.
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tip;
    }

    public final TextView newText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        // 8 dp in pixels, for example 24 px at density 3.0.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public void setOnTipClickListener(TipClickListener listener) {
        onTipClickListener = listener;
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        onTipsViewBackClickListener = listener;
    }

    public void showNetLoadingTipView() {
        netLoadingTipView.setVisibility(VISIBLE);
    }

    public void hideNetLoadingTipView() {
        netLoadingTipView.setVisibility(GONE);
    }

    public void showBufferLoadingTipView() {
        bufferPercentText.setText("");
        bufferLoadingTipView.setVisibility(VISIBLE);
    }

    public void hideBufferLoadingTipView() {
        bufferLoadingTipView.setVisibility(GONE);
    }

    public void updateLoadingPercent(int percent) {
        // No clamping: 45 shows 45%, and any int is shown as given.
        bufferPercentText.setText(percent + "%");
    }

    /**
     * The error tip covers the others until it is hidden.
     */
    public void showErrorTipView(int errorCode, String errorModel, String errorMessage) {
        this.errorCode = errorCode;
        hideNetLoadingTipView();
        hideBufferLoadingTipView();
        errorMessageText.setText(errorMessage);
        // Model and code are joined with a space; for example, errorModel net and code 400 show
        // net 400.
        errorCodeText.setText(errorModel + " " + errorCode);
        errorTipView.setVisibility(VISIBLE);
    }

    public void hideErrorTipView() {
        errorTipView.setVisibility(GONE);
    }

    public void showReplayTipView() {
        replayTipView.setVisibility(VISIBLE);
    }

    /**
     * Also hides the replay tip, which has no hide method of its own.
     */
    public void hideAll() {
        hideNetLoadingTipView();
        hideBufferLoadingTipView();
        hideErrorTipView();
        replayTipView.setVisibility(GONE);
    }
}
