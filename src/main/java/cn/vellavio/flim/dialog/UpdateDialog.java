/*
 * App update dialog that animates an arrow while idle and, when the download button is tapped,
 * starts AppDownloader with downloadUrl and mirrors its progress in a bar. The bounce runnable
 * reposts itself until dismiss removes it. downloadUrl must be set before the user can tap
 * download. The static forceUpdate flag, shared by all instances, decides whether
 * finishOtherActivities closes every stacked screen except MainActivity.
 */
package cn.vellavio.flim.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.BaseDialog;
import app.config.AppConfig;
import app.download.AppDownloader;
import app.gesture.ProgressListener;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.widget.ShadowLinerLayout;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import com.github.florent37.viewanimator.ViewAnimator;

public class UpdateDialog extends BaseDialog {

    public final Context context;

    @ViewInject(R.id.contentTv)
    public TextView contentText;
    @ViewInject(R.id.racitaIv)
    public ImageView arrowImage;

    @ViewInject(R.id.dwnLyt)
    public ShadowLinerLayout downloadLayout;
    @ViewInject(R.id.dwnPr)
    public ProgressBar downloadProgress;

    /**
     * When false, a finished download restores the button and empties the bar instead of closing
     * the dialog.
     */
    public boolean dismissOnFinish = true;

    public static boolean forceUpdate;
    public boolean floatingUp = true;
    public String downloadUrl;
    public Handler handler = new Handler();
    public Runnable bounceAnimation = new Runnable() {
        @Override
        public void run() {

            // Alternates between an offset of 8 dp right and 8 dp up and the resting position.
            // Each move lasts 380 ms and the next is posted 380 ms later, so the moves follow each
            // other back to back.
            if (floatingUp) {
                ViewAnimator.animate(arrowImage)
                        .translationX(DensityUtil.dip2px(8))
                        .translationY(-DensityUtil.dip2px(8))
                        .duration(380)
                        .start();
                floatingUp = false;
            } else {
                ViewAnimator.animate(arrowImage)
                        .translationX(0)
                        .translationY(DensityUtil.dip2px(0))
                        .duration(380)
                        .start();
                floatingUp = true;
            }
            handler.postDelayed(bounceAnimation, 380);
        }
    };

    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Event({R.id.cancelIv, R.id.dwnLyt})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelIv:
                dismiss();
                break;
            case R.id.dwnLyt:
                // INVISIBLE keeps the button's space so the layout doesn't shift, and an invisible
                // view gets no further taps while the download runs.
                downloadLayout.setVisibility(View.INVISIBLE);
                AppDownloader.download(context, downloadUrl, null, null);
                // The listener is attached after download is called; progress values go straight
                // to the bar.
                AppDownloader.setListener(new ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        downloadProgress.setProgress(progress);
                    }

                    @Override
                    public void onSuccess() {
                        if (dismissOnFinish) {
                            dismiss();
                        } else {
                            downloadProgress.setProgress(0);
                            downloadLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onDelayedInit() {
        super.onDelayedInit();
        handler.post(bounceAnimation);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Taps outside the dialog don't close it.
        setCanceledOnTouchOutside(false);
        setWindowParams(R.style.loadingDialog, Gravity.CENTER);
    }

    public void finishOtherActivities() {
        for (Activity activity : AppConfig.activityStack) {
            // forceUpdate is checked inside the loop, so nothing is finished when it is false;
            // MainActivity is always kept.
            if (!(activity instanceof MainActivity) && forceUpdate) {
                activity.finish();
                AppConfig.removeActivity(activity);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_dialog_lyt;
    }

    @Override
    public void dismiss() {
        // Removing the runnable first ends the bounce loop, which would otherwise keep posting
        // after the dialog closes.
        handler.removeCallbacks(bounceAnimation);
        super.dismiss();
    }
}
