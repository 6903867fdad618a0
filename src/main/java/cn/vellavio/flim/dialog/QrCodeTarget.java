/*
 * Glide target that receives the loaded QR bitmap and passes it, with the dialog it holds, to
 * QrCodeDialog.onQrBitmapLoaded for saving.
 */
package cn.vellavio.flim.dialog;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class QrCodeTarget extends SimpleTarget<Bitmap> {
    public final QrCodeDialog dialog;

    public QrCodeTarget(QrCodeDialog qrCodeDialog) {
        dialog = qrCodeDialog;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Runs once the bitmap is ready and hands it straight on to be saved.
        QrCodeDialog.onQrBitmapLoaded(dialog,resource);
    }
}
