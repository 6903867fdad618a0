package cn.vellavio.flim.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.vellavio.flim.widget.CornerTransform;

import d.a.a.f_2;
import d.a.a.y.l.c;
import d.a.a.y.l.n;
import d.j.a.b.g.b_2;

import java.util.List;

/**
 * Static helpers that start image loads into an ImageView or a given target.
 */
public class GlideUtils {
    public static void load(ImageView imageView, String url) {
        f_2.a(imageView).load(url).into(imageView);
    }

    /**
     * Every URL is loaded into the same view, one after another. Any exception is logged and stops
     * the remaining loads.
     */
    public static void load(ImageView imageView, List<String> urls) {
        try {
            for (String s : urls) {
                f_2.a(imageView).load(s).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load(ImageView imageView, int url) {
        f_2.a(imageView).load(url).into(imageView);
    }

    public static void load(ImageView imageView, String url, n<Drawable> drawable) {
        f_2.a(imageView).load(url).into(drawable);
    }

    public static void load(ImageView imageView, String url, c drawable) {
        f_2.a(imageView).asBitmap().load(url).into(drawable);
    }

    /**
     * The String and int corner overloads differ only in the source type, so change them together.
     */
    public static void load(ImageView imageView, String url, int corner) {
        CornerTransform transform = new CornerTransform(imageView.getContext(), b_2.b(corner));
        transform.setExceptCorner(false, false, false, false);
        d.a.a.n rGlide = (d.a.a.n) f_2.a(imageView).
                asBitmap().
                load(url).
                transform(transform);
        rGlide.into(imageView);
    }

    public static void load(ImageView imageView, int url ,int corner) {
        CornerTransform transform = new CornerTransform(imageView.getContext(), b_2.b(corner));
        transform.setExceptCorner(false, false, false, false);
        d.a.a.n rGlide = (d.a.a.n) f_2.a(imageView).
                asBitmap().
                load(url).
                transform(transform);
        rGlide.into(imageView);
    }
}
