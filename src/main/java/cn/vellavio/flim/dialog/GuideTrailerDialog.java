package cn.vellavio.flim.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.base.BaseDialog;

import cn.vellavio.flim.R;

import g9.b_2;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import p6.d_2;

/**
 * Three-step guide: the scroll hint, then the close hint, then the disable hint, and finally
 * dismissal.
 */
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

    public Handler handler = new Handler();

    /**
     * Reposts itself every 3000 ms, so it repeats until removed from the handler.
     */
    public Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            d_2.h(handImage).S(1.0f)
                    .m0(0f, 0f)
                    .c(1f, 1f)
                    .m(1)
                    .S(1.0f, 0.9f, 0.7f)
                    .m(1000)
                    .i0(handImage)
                    .m0(0f, -b_2.b(120f))
                    .m(1000)
                    .i0(handImage)
                    .c(1f, 0f)
                    .m(1000)
                    .d0();
            handler.postDelayed(animationRunnable, 3000);
        }
    };

    public GuideTrailerDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Event({R.id.okBtn, R.id.guideCloseBtn, R.id.guideDisableBtn})
    private void onClick(View view) {
        // Each step leaves exactly one of the three layouts visible. okBtn leads to the close
        // step, guideCloseBtn to the disable step, and guideDisableBtn closes the dialog.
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
}
