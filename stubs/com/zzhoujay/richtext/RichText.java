// Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: renders HTML into a
// TextView with android.text.Html, loads the <img> pictures (http(s), data: base64, assets, files)
// in the background with a disk cache under initCacheDir, and stops the loads of a tag on clear.
// Written from the app's callers.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Base64;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class RichText {

    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "RichText-image");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();
    private static File cacheDir;

    private final RichTextConfig config;
    private final TextView textView;
    private final List<Future<?>> loads = new ArrayList<>();
    private volatile boolean cleared;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    /** Sets the folder (under the app's cache) where downloaded pictures are kept. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) {
            cacheDir = dir;
        }
    }

    /** Starts a rendering of an HTML source. */
    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Stops the image loads of every rendering bound to tag. */
    public static void clear(Object tag) {
        List<RichText> list;
        synchronized (BOUND) {
            list = BOUND.remove(tag);
        }
        if (list != null) {
            for (RichText richText : list) {
                richText.cancel();
            }
        }
    }

    void render() {
        String source = config.source == null ? "" : config.source;
        Spanned spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, this::loadImage, null);
        textView.setText(spanned);
        if (spanned.getSpans(0, spanned.length(), URLSpan.class).length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void cancel() {
        cleared = true;
        synchronized (loads) {
            for (Future<?> load : loads) {
                load.cancel(true);
            }
            loads.clear();
        }
    }

    /** Html's image getter: an empty picture now, filled in when the picture has loaded. */
    private Drawable loadImage(final String src) {
        final ImageDrawable drawable = new ImageDrawable(config.showBorder);
        if (src == null || src.isEmpty()) {
            return drawable;
        }
        Future<?> load = LOADER.submit(() -> {
            final Bitmap bitmap = decode(src);
            if (bitmap == null || cleared) {
                return;
            }
            MAIN.post(() -> {
                if (cleared) {
                    return;
                }
                drawable.setBitmap(bitmap, targetSize(bitmap));
                // Setting the same text again lays the lines out with the picture's new bounds.
                textView.setText(textView.getText());
            });
        });
        boolean first;
        synchronized (loads) {
            first = loads.isEmpty();
            loads.add(load);
        }
        if (first && config.tag != null) {
            // Only renderings with pictures to load are kept for clear(tag).
            synchronized (BOUND) {
                List<RichText> list = BOUND.get(config.tag);
                if (list == null) {
                    list = new ArrayList<>();
                    BOUND.put(config.tag, list);
                }
                list.add(this);
            }
        }
        return drawable;
    }

    private Rect targetSize(Bitmap bitmap) {
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (available <= 0) {
            available = textView.getResources().getDisplayMetrics().widthPixels;
        }
        int width = config.imageWidth == RichTextConfig.MATCH_PARENT ? available
                : config.imageWidth == RichTextConfig.WRAP_CONTENT ? bitmap.getWidth() : config.imageWidth;
        width = Math.min(width, available);
        int height;
        if (config.imageHeight == RichTextConfig.MATCH_PARENT) {
            height = available;
        } else if (config.imageHeight == RichTextConfig.WRAP_CONTENT) {
            height = Math.round(width * (float) bitmap.getHeight() / bitmap.getWidth());
        } else {
            height = config.imageHeight;
        }
        return new Rect(0, 0, width, height);
    }

    private Bitmap decode(String src) {
        try {
            byte[] bytes = src.startsWith(ASSET_PREFIX) ? readAsset(src.substring(ASSET_PREFIX.length())) : read(src);
            return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }

    private byte[] readAsset(String path) throws IOException {
        try (InputStream in = textView.getContext().getAssets().open(path)) {
            return readAll(in);
        }
    }

    private static byte[] read(String src) throws IOException {
        if (src.startsWith("data:")) {
            int comma = src.indexOf(',');
            return comma < 0 ? null : Base64.decode(src.substring(comma + 1), Base64.DEFAULT);
        }
        if (src.startsWith("http://") || src.startsWith("https://")) {
            File cached = cacheDir == null ? null : new File(cacheDir, md5(src));
            if (cached != null && cached.isFile()) {
                try (InputStream in = new FileInputStream(cached)) {
                    return readAll(in);
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    return null;
                }
                byte[] bytes;
                try (InputStream in = connection.getInputStream()) {
                    bytes = readAll(in);
                }
                if (cached != null) {
                    try (OutputStream out = new FileOutputStream(cached)) {
                        out.write(bytes);
                    }
                }
                return bytes;
            } finally {
                connection.disconnect();
            }
        }
        String path = src.startsWith("file://") ? src.substring("file://".length()) : src;
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    /** The picture of one <img>, empty until its bitmap has loaded. */
    private static final class ImageDrawable extends Drawable {

        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean showBorder;
        private Bitmap bitmap;

        ImageDrawable(boolean showBorder) {
            this.showBorder = showBorder;
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(2f);
            borderPaint.setColor(0xFFCCCCCC);
            setBounds(0, 0, 0, 0);
        }

        void setBitmap(Bitmap bitmap, Rect bounds) {
            this.bitmap = bitmap;
            setBounds(bounds);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            if (bitmap == null) {
                return;
            }
            canvas.drawBitmap(bitmap, null, getBounds(), bitmapPaint);
            if (showBorder) {
                canvas.drawRect(getBounds(), borderPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            bitmapPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            bitmapPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
