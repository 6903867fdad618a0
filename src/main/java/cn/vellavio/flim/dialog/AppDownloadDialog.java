/*
 * Shows progress while another app downloads. The constructor stores an app type: 1 means the
 * translate app and any other value the input-method app. onDelayedInit picks the logo, name and
 * analytics label for that type and starts AppDownloader with downloadUrl, adding fallbackUrl only
 * for the input method. It then installs a listener that updates the bar and label. The public
 * downloadUrl and fallbackUrl fields are read in onDelayedInit, so they must be set before it
 * runs.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.vellavio.flim.R;

import app.analytics.AnalyticsReporter;
import app.base.BaseDialog;
import app.download.AppDownloader;
import app.gesture.ProgressListener;
import app.util.AnalyticsManager;

import app.locale.LocaleUtil;

import org.xutils.view.annotation.ViewInject;

public class AppDownloadDialog extends BaseDialog {
    public final Context context;
    @ViewInject(R.id.dwnPr)
    public ProgressBar progressBar;
    @ViewInject(R.id.appLogoImage)
    public ImageView appLogoView;
    @ViewInject(R.id.closeImg)
    public ImageView closeButton;
    @ViewInject(R.id.downloadProgressTex)
    public TextView progressText;
    @ViewInject(R.id.appName)
    public TextView appNameView;
    /**
     * When true, a finished download closes the dialog; when false, the bar resets to 0 and the
     * dialog stays open.
     */
    public boolean dismissOnSuccess = true;
    public int appType;
    public String downloadUrl;
    public String fallbackUrl;

    public AppDownloadDialog(Context context, int i) {
        super(context);
        this.context = context;
        appType = i;
    }

    @Override
    public void onInit() {
        super.onInit();
        setCanceledOnTouchOutside(false);
        setWindowParams(R.style.loadingDialog, Gravity.CENTER);
        // Outside touches do not close this dialog, so the close image is the user's way out.
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_download_dialog_lyt;
    }

    @Override
    public void onDelayedInit() {
        super.onDelayedInit();
        if (appType == 1) {
            appLogoView.setImageResource(R.mipmap.ic_translate_logo);
            appNameView.setText(R.string.vellavioTranslate);
            AnalyticsReporter.trackEventWithParams("mine_download_other_app", AnalyticsManager.getInstance().buildParams("翻译"));
        } else {
            appLogoView.setImageResource(R.mipmap.ic_input_method_logo);
            appNameView.setText(R.string.vellavioInputmethod);
            AnalyticsReporter.trackEventWithParams("mine_download_other_app", AnalyticsManager.getInstance().buildParams("输入法"));
        }
        if (appType==1){
            AppDownloader.download(context,downloadUrl,"translate",null);
        }else {
            AppDownloader.download(context,downloadUrl,"inputMethod",fallbackUrl);
        }
        // The listener is installed after the download is started; each progress call updates both
        // the bar and the label.
        AppDownloader.setListener(new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                progressBar.setProgress(progress);
                String statusText = getContext().getResources().getString(R.string.installApp);
                // Right-to-left locales put the percent sign before the number; for example,
                // progress 40 gives "(%40)" rather than "(40%)".
                if (LocaleUtil.isRtl()){
                    statusText += "(%" + progress + ")";
                }else {
                    statusText += "(" + progress + "%)";
                }
                progressText.setText(statusText);
            }
            @Override
            public void onSuccess() {
                if (dismissOnSuccess) {
                    dismiss();
                } else {
                    progressBar.setProgress(0);
                }
            }
        });

    }

    /**
     * 关闭对话框
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    //关闭对话框
    private void onCloseClicked(View view) {
        dismiss();
    }
}
