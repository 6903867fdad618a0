/*
 * Shows an update prompt whose icon wobbles in a loop. The loop is a self-reposting Runnable on
 * mHandler, which starts in onStart and is removed in onStop. Tapping the download area first
 * checks write-storage permission; if it is missing, the tap only requests it. Otherwise the tap
 * hides the button, starts AppDownloader on downUrl and registers a listener that drives the
 * progress bar. When the download succeeds, the dialog either closes or resets the bar and button,
 * depending on isDismiss.
 */
package cn.vellavio.flim.dialog;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.vellavio.flim.R;
import app.download.AppDownloader;
import cn.vellavio.flim.bace.BaseDialog;
import app.gesture.ProgressListener;
import cn.vellavio.flim.utils.PermissionUtils;
import cn.vellavio.flim.widget.ShadowLinerLayout;

import com.nineoldandroids.view.ViewPropertyAnimator;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class AppUpdateDialog extends BaseDialog {

    @ViewInject(R.id.contentTv)
    public TextView contentTv;

    @ViewInject(R.id.dwnPr)
    public ProgressBar progressBar;

    @ViewInject(R.id.dwnLyt)
    public ShadowLinerLayout dwnLyt;

    @ViewInject(R.id.racitaIv)
    public ImageView racitaIv;

    /**
     * When true, a finished download closes the dialog; when false, the bar returns to 0 and the
     * button reappears so the download can be run again.
     */
    public boolean isDismiss = true;

    public final Context mContext;
    /**
     * Picks the next swing: true moves the icon out, false moves it back to the origin.
     */
    public boolean isStartAndStop = true;

    public Handler mHandler = new Handler();
    /**
     * Each run moves the icon alternately by DensityUtil.dip2px(8) and back to zero, then schedules itself
     * again. The 380 ms repeat matches the 380 ms animation, so each swing ends before the next
     * one starts.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(isStartAndStop) {
                ViewPropertyAnimator.animate(racitaIv)
                        .translationX(DensityUtil.dip2px(8))
                        .translationY( -DensityUtil.dip2px(8))
                        .setDuration(380)
                        .start();
                isStartAndStop = false;
            }else{
                ViewPropertyAnimator.animate(racitaIv)
                        .translationX(0)
                        .translationY(DensityUtil.dip2px(0))
                        .setDuration(380)
                        .start();
                isStartAndStop = true;
            }

            mHandler.postDelayed(runnable, 380);
        }
    };

    public AppUpdateDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Removing before posting keeps a repeated onStart from running two loops at once, which
        // would double the swing rate.
        mHandler.removeCallbacks(runnable);
        mHandler.post(runnable);
    }

    @Override
    protected void onStop() {
        // Without this removal, the runnable would keep reposting itself every 380 ms after the
        // dialog stops.
        mHandler.removeCallbacks(runnable);
        super.onStop();
    }

    /**
     * Must be set by the caller before the button is tapped; it is passed to AppDownloader exactly
     * as given.
     */
    public String downUrl;

    @Event(R.id.dwnLyt)
    private void onClick(View v) {
        if(v.getId() == R.id.dwnLyt) {
            //读写文件权限
            if(!PermissionUtils.getCheck(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Uses request code 11; nothing in this class resumes the download after
                // permission is granted, so the user has to tap again.
                PermissionUtils.getRequest(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, 11);
            }else{
                // INVISIBLE hides the button but keeps its layout space, unlike GONE.
                dwnLyt.setVisibility(View.INVISIBLE);
                AppDownloader.download(mContext, downUrl, null, null);

                // The listener is registered right after the download is started, and it is what
                // updates progress and handles completion.
                AppDownloader.setListener(new ProgressListener() {
                    @Override
                    public void onProgress(int percent) {
                        progressBar.setProgress(percent);
                    }

                    @Override
                    public void onSuccess() {
                        if(isDismiss) {
                            dismiss();
                        }else{
                            progressBar.setProgress(0);
                            dwnLyt.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

        }

    }

    @Override
    public void initView() {
        super.initView();
        // Touching outside does not close the dialog, so it can only be dismissed through code or
        // the back key handled by the base class.
        setCanceledOnTouchOutside(false);
        dialogAnim(R.style.loadingDialog, Gravity.CENTER);



    }

    @Override
    public int setLayout() {
        return R.layout.update_dialog_lyt;
    }
}
