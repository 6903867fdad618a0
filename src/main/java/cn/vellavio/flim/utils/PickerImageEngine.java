/*
 * Provides PictureSelector's ImageEngine as one shared INSTANCE. Every loader makes the same plain
 * Glide request from the url into the given ImageView, with no size, placeholder or transform.
 */
package cn.vellavio.flim.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The image loader PictureSelector v2.7 asks for before it opens its gallery (ReportActivity's
 * screenshot picker): every picture is loaded through Glide.
 */
public class PickerImageEngine implements ImageEngine {

    /**
     * Holds no state, so one instance serves every picker.
     */
    public static final PickerImageEngine INSTANCE = new PickerImageEngine();

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
