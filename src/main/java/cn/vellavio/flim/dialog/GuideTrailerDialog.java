/*
 * Three-step guide dialog that loops a hand animation while showing one of three panels.
 * onDelayedInit starts the loop on the handler, the runnable reposts itself every 3 seconds, and
 * dismiss removes it. Button taps move from the scroll panel to the close panel and then to the
 * disable panel, and the last button closes the dialog.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.base.BaseDialog;

import cn.vellavio.flim.R;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import com.github.florent37.viewanimator.ViewAnimator;

public class GuideTrailerDialog extends BaseDialog {
    public final Context context;
    @ViewInject(R.id.guideScroll)
    public LinearLayout scrollLayout;
    @ViewInject(R.id.guideDisable)
    public LinearLayout disableLayout;
    @ViewInject(R.id.guideClose)
    public LinearLayout closeLayout;

    @ViewInject(R.id.imageHand)
    public ImageView handImage;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the dialog, and that thread must have one.
     */
    public Handler handler = new Handler();

    public Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            // One cycle snaps the hand to full size and opacity, shrinks it to 0.7 over 1 s, moves
            // it up 120 dp over 1 s, then fades it out over 1 s. That is roughly 3 s in total,
            // which the 3000 ms repost below matches.
            ViewAnimator.animate(handImage).scale(1.0f)
                    .translationY(0f, 0f)
                    .alpha(1f, 1f)
                    .duration(1)
                    .scale(1.0f, 0.9f, 0.7f)
                    .duration(1000)
                    .thenAnimate(handImage)
                    .translationY(0f, -SmartUtil.dp2px(120f))
                    .duration(1000)
                    .thenAnimate(handImage)
                    .alpha(1f, 0f)
                    .duration(1000)
                    .start();
            handler.postDelayed(animationRunnable, 3000);
        }
    };

    public GuideTrailerDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Event({R.id.okBtn, R.id.guideCloseBtn, R.id.guideDisableBtn})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.okBtn:
                scrollLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.VISIBLE);
                disableLayout.setVisibility(View.GONE);
                break;
            case R.id.guideCloseBtn:
                scrollLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                disableLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.guideDisableBtn:
                dismiss();
                break;
        }
    }

    @Override
    public void onDelayedInit() {
        handler.post(animationRunnable);
    }

    @Override
    public void onInit() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.guide_trailer_dialog;
    }

    @Override
    public void dismiss() {
        // Stops the self-reposting loop first; otherwise it would keep running and keep the dialog
        // referenced after closing.
        handler.removeCallbacks(animationRunnable);
        super.dismiss();
    }
}
