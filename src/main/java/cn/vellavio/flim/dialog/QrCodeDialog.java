/*
 * Bottom sheet for saving a QR code image or sharing download links. Saving is a chain:
 * requestStoragePermission asks for storage access, and on grant loadQrCodeBitmap has Glide fetch
 * the image into a QrCodeTarget. The target hands the bitmap back to saveBitmap, which writes it
 * through MediaStore on Android 10 and above, or to a file under Pictures on older versions. The
 * two share methods send the app logo with a title, a description and a link through
 * MiniProgramUtil; they differ in text order, link and final flag.
 */
package cn.vellavio.flim.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseBindingDialog;

import com.bumptech.glide.Glide;

import app.databinding.DialogShareQrCodeBinding;
import app.network2.ApiClient;

import cn.vellavio.flim.utils.BitmapUtil;
import app.util.MessageToast;
import app.util.PermissionRequester;

import cn.vellavio.flim.R;

import permission.PermissionRequestBuilder;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import share.MiniProgramUtil;

/**
 * 分享弹框
 *
 */
public class QrCodeDialog extends BaseBindingDialog<DialogShareQrCodeBinding> {
    /**
     * Used for the permission request, the broadcast and the pre-Android 10 save; the permission
     * request casts it to FragmentActivity, so callers must pass one.
     */
    public Activity activity;
    public final String qrCodeUrl = "https://img.film.example/miniprogram/my_qrcode.png";
    public QrCodeDialog(Activity context) {
        super(context);
        activity=context;
        // The window style and bottom gravity are set in the constructor, before the dialog is
        // shown.
        setWindowParams(R.style.commentDialog,Gravity.BOTTOM);
    }

    @Override
    public DialogShareQrCodeBinding createBinding() {
        return DialogShareQrCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onPreShow() {
        setCanceledOnTouchOutside(false);
        binding.setQrCodeData(this);
    }

    // 使用Glide加载Bitmap
    private void loadQrCodeBitmap() {
        // Glide fetches through ApiClient.outsideUrl; on success QrCodeTarget calls
        // onQrBitmapLoaded, and no failure path is handled here.
        Glide.with(getContext())
                    .asBitmap()
                    .load(ApiClient.outsideUrl(qrCodeUrl))
                    .into(new QrCodeTarget(this));
            }

            /**
             * Static bridge that QrCodeTarget uses to reach saveBitmap.
             */
            public static void onQrBitmapLoaded(QrCodeDialog qrCodeDialog,Bitmap bitmap){
                qrCodeDialog.saveBitmap(bitmap);
            }
            //权限回调
            private void onStorageDenied(List permissions) {
                // A denial shows a tip and ends the chain, so no bitmap is loaded.
                PermissionRequester.showPermissionDeniedTip(activity);
            }

            public void requestStoragePermission(){
                // The two text arrays are the title and the message of the rationale shown for the
                // storage request.
                new PermissionRequestBuilder()
                        .with((FragmentActivity) activity)
                        .onGranted(this::loadQrCodeBitmap)
                        .onDenied(this::onStorageDenied)
                        .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                new String[]{"读取写入文件管理授权提示"},
                                new String[]{"为了保存二维码图片到本地，请授权文件管理权限"});
                    }


                public final void saveBitmap(Bitmap bitmap){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        // On Android 10 and above, a MediaStore row with a fixed display name is
                        // inserted under Pictures, and the PNG is streamed into it at quality 100.
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "image_1735895118112.png");
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        // try-with-resources closes the stream on success and on IOException; a
                        // failed write shows the saveFailed toast.
                        try (OutputStream outputStream = getContext().getContentResolver().openOutputStream(uri)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            MessageToast.showMessage(getContext().getResources().getString(R.string.save3));
                            // The broadcast asks the media scanner to index the new image.
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        } catch (IOException e) {
                            MessageToast.showMessage(getContext().getResources().getString(R.string.saveFailed));
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // Older versions write straight to Pictures on external storage with a
                            // timestamped name such as "image_<millis>.png"; any exception shows
                            // the failure toast.
                            String path = Environment.getExternalStorageDirectory().getPath() + "/Pictures/";
                            File file = new File(path, "image_" + System.currentTimeMillis() + ".png");
                            BitmapUtil.saveToGallery(file, bitmap,activity);
                            MessageToast.showMessage(getContext().getResources().getString(R.string.save3));
                        } catch (Exception e) {
                            MessageToast.showMessage(getContext().getResources().getString(R.string.saveFailed));
                            e.printStackTrace();
                        }
                    }
                }

                /**
                 * 分享下载链接
                 */

                public void shareAndroidLink(){
                    // Both share methods cast the logo drawable to BitmapDrawable, so
                    // R.mipmap.ic_logo must resolve to a bitmap.
                    Bitmap bitmap=((BitmapDrawable) getContext().getDrawable(R.mipmap.ic_logo)).getBitmap();
                    MiniProgramUtil.share(
                            "فىلمو كىنو ھەقسىز چۈشۈرۈش",
                            "filmo",
                            "https://film.example?from=android",
                            bitmap,
                            false);
                }
                /**
                 * Same as shareAndroidLink, but with title and description swapped, the iOS link,
                 * and true as the final flag.
                 */
                public void shareIosLink(){
                    Bitmap bitmap=((BitmapDrawable) getContext().getDrawable(R.mipmap.ic_logo)).getBitmap();
                    MiniProgramUtil.share(
                            "filmo",
                            "فىلمو كىنو ھەقسىز چۈشۈرۈش",
                            "https://film.example?from=ios",
                            bitmap,
                            true);
                }
            }
