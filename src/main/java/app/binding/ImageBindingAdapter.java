/*
 * Lets layouts set an imageUrl attribute on an ImageView; data binding calls loadImage, which
 * hands the work to ImageLoader.loadUrl.
 */
package app.binding;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import app.util.ImageLoader;

/**
 * Binding adapter that loads an image URL from a layout expression into an ImageView.
 */
public class ImageBindingAdapter {

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        ImageLoader.loadUrl(imageView, url);
    }
}
