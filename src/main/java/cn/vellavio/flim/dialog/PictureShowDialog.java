/*
 * Shows an image from a URL in a centered dialog. The dialog closes when the image or the area
 * outside it is tapped. The URL is stored in the constructor but loaded only in onDelayedInit,
 * where the image view is used.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import cn.vellavio.flim.R;

import app.base.BaseDialog;
import app.util.ImageLoader;
import app.util.Logger2;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class PictureShowDialog extends BaseDialog{
    @ViewInject(R.id.showImage)
    public ImageView imageView;
    public String imageUrl;

    public PictureShowDialog(Context context,String imageUrl) {
        super(context);
        this.imageUrl=imageUrl;
        Logger2.log(">>>>>>>>>>>>>>>>>>>>   1"+imageView+"     "+imageUrl);
    }

    @Event({R.id.showImage})
    private void onClick(View v) {
        if (v.getId() == R.id.showImage) {
            dismiss();
        }
    }

    @Override
    public void onDelayedInit() {
        super.onDelayedInit();
        // Clearing the decor view's padding lets the image reach the edges of the window.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        Logger2.log(">>>>>>>>>>>>>>>>>>>>   2"+imageView+"     "+imageUrl);
        ImageLoader.loadUrl(imageView,imageUrl);
    }

    @Override
    public void onInit() {
        super.onInit();
        setCanceledOnTouchOutside(true);
        setWindowParams(R.style.loadingDialog, Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.picture_show_dialog;
    }
}
