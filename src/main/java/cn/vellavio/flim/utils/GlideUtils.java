/*
 * Thin wrappers over Glide that load a URL or resource id into an ImageView, into a
 * caller-supplied target, or as a bitmap with a rounded-corner transform. Each request is bound
 * through Glide.with(imageView), so its lifetime follows that view's host.
 */
package cn.vellavio.flim.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.vellavio.flim.widget.CornerTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.List;

public class GlideUtils {
    public static void load(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void load(ImageView imageView, List<String> urls) {
        try {
            // Every URL targets the same view, and Glide cancels a view's earlier request when a
            // new one starts, so only the last URL ends up shown.
            for (String s : urls) {
                Glide.with(imageView).load(s).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load(ImageView imageView, int url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Here the view only supplies the Glide context; the loaded result goes to the given target,
     * not to imageView.
     */
    public static void load(ImageView imageView, String url, SimpleTarget<Drawable> drawable) {
        Glide.with(imageView).load(url).into(drawable);
    }

    public static void load(ImageView imageView, String url, BitmapImageViewTarget drawable) {
        Glide.with(imageView).asBitmap().load(url).into(drawable);
    }

    public static void load(ImageView imageView, String url, int corner) {
        // corner is given in dp and converted to pixels before the transform is built.
        CornerTransform transform = new CornerTransform(imageView.getContext(), SmartUtil.dp2px(corner));
        transform.setExceptCorner(false, false, false, false);
        // The raw RequestBuilder cast drops the generic type, so into(imageView) is an unchecked
        // call.
        com.bumptech.glide.RequestBuilder rGlide = (com.bumptech.glide.RequestBuilder) Glide.with(imageView).
                asBitmap().
                load(url).
                transform(transform);
        rGlide.into(imageView);
    }

    public static void load(ImageView imageView, int url ,int corner) {
        CornerTransform transform = new CornerTransform(imageView.getContext(), SmartUtil.dp2px(corner));
        transform.setExceptCorner(false, false, false, false);
        com.bumptech.glide.RequestBuilder rGlide = (com.bumptech.glide.RequestBuilder) Glide.with(imageView).
                asBitmap().
                load(url).
                transform(transform);
        rGlide.into(imageView);
    }
}
