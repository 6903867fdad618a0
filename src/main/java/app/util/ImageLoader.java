/*
 * Wraps Glide to load drawable resources or URLs into image views. Some methods add a
 * rounded-corner transformation, placeholders or a blur, and others resize views to match the
 * image's aspect ratio once the bitmap arrives. Each request goes through Glide.with on a view, so
 * Glide ties the request to the lifecycle that view belongs to.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vellavio.flim.R;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import app.display.DensityUtils;
import app.view.RoundedCornersTransformation;

import com.bumptech.glide.request.transition.Transition;

import java.util.List;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

public class ImageLoader {

    /**
     * Default image resources. defaultBackgroundImage is the placeholder in
     * loadUrlWithDefaultBackground.
     */
    public static int defaultScreenImage = R.mipmap.ic_default_screen;
    public static int defaultBackgroundImage = R.mipmap.default_background;

    public static void loadResource(ImageView imageView, int resource){
        Glide.with(imageView).load(resource).into(imageView);
    }

    public static void loadResourceWithTransform(ImageView imageView, int resource, int radius){
        // The radius is given in dp and converted to pixels before it reaches the transformation.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(imageView.getContext(), DensityUtils.dpToPx(radius));
        roundedCornersTransformation.setCorners(false, false, false, false);
        Glide.with(imageView).asBitmap().load(resource).transform(roundedCornersTransformation).into(imageView);
    }

    public static void loadUrl(ImageView imageView, String url){
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadUrlWithTransform(ImageView imageView, String url, int radius){
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(imageView.getContext(), DensityUtils.dpToPx(radius));
        roundedCornersTransformation.setCorners(false, false, false, false);
        Glide.with(imageView).asBitmap().load(url).transform(roundedCornersTransformation).into(imageView);
    }

    /**
     * The bitmap goes to the given target instead of the view. The view only supplies the Glide
     * lifecycle.
     */
    public static void loadUrlWithListener(ImageView imageView, String url, Target listener){
        Glide.with(imageView).asBitmap().load(url).into(listener);
    }

    /**
     * Glide replaces a view's pending request each time into() targets that view, so the last URL
     * in the list is the one that ends up shown. A null list throws inside the try and is only
     * logged.
     */
    public static void loadUrls(ImageView imageView, List<String> urls){
        try {
            for (String url : urls) {
                Glide.with(imageView).load(url).into(imageView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Once the bitmap loads, each given view's height is set to the parent's width divided by the
     * image's aspect ratio.
     */
    public static void loadAndFitHeight(View parent, String url, View... views) {
        Glide.with(parent).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // 获取图片原始宽高
                int width = resource.getWidth();
                int height = resource.getHeight();

                double ratio = width/(double)height;
                // Example: a 1200×600 image gives ratio 2.0, and with a parent 720px wide each
                // view becomes 360px tall. A parent that has not been laid out yet has width 0,
                // which gives height 0.
                double targetHeight = parent.getWidth()/ratio;

                // Guards against an explicit null array passed as the varargs argument.
                if(views!=null){
                    for (View view : views) {
                        view.getLayoutParams().height = (int) targetHeight;
                        view.requestLayout();
                    }
                }

            }
        });
    }

    public static void loadBlurred(String url, ImageView imageView) {
        Glide.with(imageView).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The decoded bitmap passes through BlurUtils.fastBlur with the value 90, and only
                // the result is shown. The view never shows the unblurred image.
                Bitmap blurBitmap = BlurUtils.fastBlur(imageView.getContext(), resource, 90);
                imageView.setImageBitmap(blurBitmap);
            }
        });
    }

    public static void loadRounded(QMUIRadiusImageView2 imageView, String url, int radiusDp, View... views) {
        Glide.with(imageView).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                int width = resource.getWidth();
                int height = resource.getHeight();

                double ratio = width/(double)height;
                // The sizing is posted so the view's width is read when the posted block runs, not
                // inside the Glide callback. Example: an 800×1000 image gives ratio 0.8, so a view
                // 400px wide gets height 500.
                new Handler().post(()->{
                   double targetHeight = imageView.getWidth()/ratio;
                   imageView.getLayoutParams().height = (int) targetHeight;
                   imageView.setImageBitmap(resource);
                   // 设置圆角半径
                   imageView.setRadius(radiusDp);
                   if(views!=null){
                       for (View view : views) {
                           // The extra views copy the height just computed for the image view, so
                           // they match it exactly.
                           view.getLayoutParams().height = imageView.getLayoutParams().height;
                           view.requestLayout();
                       }
                   }
                });

            }
        });
    }

    public static void loadUrlDrawable(ImageView imageView, String url, SimpleTarget<Drawable> listener){
        Glide.with(imageView).load(url).into(listener);
    }

    /**
     * The same resource is used while loading and when the load fails.
     */
    public static void loadUrlWithPlaceholder(ImageView img, String imgUrl, int cornerRadius, int placeholderId) {
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(img.getContext(), DensityUtils.dpToPx(cornerRadius));
        roundedCornersTransformation.setCorners(false, false, false, false);

        Glide.with(img)
                .asBitmap()
                .load(imgUrl)
                .placeholder(placeholderId) // 设置占位图
                .error(placeholderId) // 设置错误图
                .transform(roundedCornersTransformation)
                .into(img);
    }


    // 根据URL加载图片（默认使用默认背景图）
    public static void loadUrlWithDefaultBackground(ImageView img, String imgUrl) {
        Glide.with(img)
                .load(imgUrl)
                .placeholder(defaultBackgroundImage)
                .into(img);
    }

    public static void loadUrlKeepingDrawable(ImageView img, String imgUrl, int cornerRadius) {
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(img.getContext(), DensityUtils.dpToPx(cornerRadius));
        roundedCornersTransformation.setCorners(false, false, false, false);

        // 保持设置了图片之前的drawable作为占位图
        Glide.with(img)
                .asBitmap()
                .load(imgUrl)
                .placeholder(img.getDrawable())
                .transform(roundedCornersTransformation)
                .into(img);
    }

    /**
     * 轮播图加载专用方法（使用banner_default作为占位图）
     * @param img 轮播图ImageView
     * @param imgUrl 轮播图URL
     */
    public static void loadBannerUrl(ImageView img, String imgUrl) {
        Glide.with(img)
                .load(imgUrl)
                .placeholder(R.mipmap.banner_default)
                .into(img);
    }
}
