/*
 * Overlay widget that inflates the state_lyt layout into itself and switches it among loading,
 * error, no-network and empty displays. The show methods set visibility, image, text and progress
 * on the injected child views, so they work only after initView has run; every constructor calls
 * it. Retry taps on the image or reload text in the error and no-network displays go to callBack.
 * A tap on warningBox hides stateBox and calls reloadListener if one is set. Both listeners are
 * assigned through the two setters.
 */
package cn.vellavio.flim.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.vellavio.flim.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import app.gesture.PlaybackListener;
import app.gesture.ReloadListener;

import app.locale.LocaleUtil;

public class StateLyt extends LinearLayout {

    /**
     * The fields below are filled by xUtils injection in initView and stay null until then.
     */
    @ViewInject(R.id.state_box)
    public View stateBox;
    @ViewInject(R.id.state_img)
    public ImageView stateImg;
    @ViewInject(R.id.state_lyt_tv)
    public TextView stateLytTv;
    @ViewInject(R.id.re_load_tv)
    public TextView reloadTv;
    @ViewInject(R.id.warnigBox)
    public FrameLayout warningBox;
    @ViewInject(R.id.prLoading)
    public ProgressBar progressLoading;

    public View rootView;
    /**
     * Holds the result of LocaleUtil.isRtl(), read once in initView.
     */
    public boolean netAvailable;

    public PlaybackListener callBack;
    public ReloadListener reloadListener;

    /**
     * Bound to warningBox by the xUtils injection in initView; with no reloadListener a tap does
     * nothing. Making stateBox invisible first removes the message while the reload runs.
     */
    @Event(R.id.warnigBox)
    private void click(View view) {
        if (reloadListener != null) {
            stateBox.setVisibility(View.INVISIBLE);
            reloadListener.onReload();
        }
    }

    public StateLyt(Context context) {
        super(context);
        initView(context);
    }

    public StateLyt(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StateLyt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Attaching to this view makes inflate return this view itself, so rootView is this
        // object. Injection must follow so the annotated fields and the click event are bound.
        rootView = LayoutInflater.from(context).inflate(R.layout.state_lyt, this, true);
        x.view().inject(rootView);
        netAvailable = LocaleUtil.isRtl();
    }

    public void hideWarning() {
        warningBox.setVisibility(View.GONE);
    }

    public void showError(String text) {
        stateBox.setVisibility(View.VISIBLE);
        stateImg.setImageResource(R.mipmap.ic_no_interner);
        stateLytTv.setText(text);
        warningBox.setVisibility(View.VISIBLE);
        reloadTv.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.GONE);
        warningBox.setBackgroundColor(Color.WHITE);

        // These listeners replace any earlier ones on the same views and stay attached after a
        // later showLoading or showEmpty.
        stateImg.setOnClickListener(this::onImageRetry);
        reloadTv.setOnClickListener(this::onTextRetry);
    }

    private void onImageRetry(View view) {
        callBack.onEvent();
    }

    private void onTextRetry(View view) {
        callBack.onEvent();
    }

    public void showLoading() {
        progressLoading.setVisibility(View.VISIBLE);
        // INVISIBLE keeps stateBox's layout space, so the overlay does not resize while the
        // spinner shows.
        stateBox.setVisibility(View.INVISIBLE);
        warningBox.setVisibility(View.VISIBLE);
    }

    public void showNoNetwork() {
        String text = getResources().getString(R.string.state_no_net);
        stateBox.setVisibility(View.VISIBLE);
        stateImg.setImageResource(R.mipmap.ic_no_interner);
        stateLytTv.setText(text);
        warningBox.setVisibility(View.VISIBLE);
        reloadTv.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.GONE);
        warningBox.setBackgroundColor(Color.WHITE);

        stateImg.setOnClickListener(this::onNetImageClick);
        reloadTv.setOnClickListener(this::onNetTextClick);
    }

    private void onNetImageClick(View view) {
        callBack.onEvent();
    }

    private void onNetTextClick(View view) {
        callBack.onEvent();
    }

    public void showEmpty() {
        String text = getResources().getString(R.string.state_list);
        stateBox.setVisibility(View.VISIBLE);
        stateImg.setImageResource(R.mipmap.ic_no_content);
        stateLytTv.setText(text);
        warningBox.setVisibility(View.VISIBLE);
        // No retry action here: the reload text is hidden and no new listeners are set.
        reloadTv.setVisibility(View.GONE);
        progressLoading.setVisibility(View.GONE);
        warningBox.setBackgroundColor(Color.WHITE);
    }

    public void setCallBack(PlaybackListener callBack) {
        this.callBack = callBack;
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }
}
