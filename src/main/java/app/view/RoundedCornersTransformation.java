/*
 * Glide bitmap transformation that center-crops the source to the requested aspect ratio and draws
 * it with rounded corners. It can then square off chosen corners. transform finds the largest crop
 * with ratio outWidth:outHeight that fits the source and scales the radius to that crop. It then
 * paints the source through a clamped shader shifted to the crop's center and returns the bitmap
 * wrapped for Glide's pool. setCorners picks the corners to square; those flags are read on each
 * transform call.
 */
package app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class RoundedCornersTransformation implements Transformation<Bitmap> {
    public BitmapPool bitmapPool;
    public float radius;
    public boolean leftTop, topRight, bottomLeft, bottomRight;

    public RoundedCornersTransformation(Context context, float radiusDp) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        // The value is stored as given; transform treats it as measured at the output size and
        // rescales it to the crop.
        this.radius = radiusDp;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width, height;
        if (outWidth > outHeight) {
            // Wide output: start from the full source width. A 1000x800 source with a 400x200
            // target gives a 1000x500 crop. A 1000x400 source would need height 500, so it falls
            // back to height 400 and width 800.
            height = (int) (source.getWidth() * ((float) outHeight / outWidth));
            width = source.getWidth();
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) (height * ((float) outWidth / outHeight));
            }
        } else if (outWidth < outHeight) {
            // Tall output mirrors the wide case: start from the full source height and shrink to
            // the source width if the crop would be wider than the source.
            width = (int) (source.getHeight() * ((float) outWidth / outHeight));
            height = source.getHeight();
            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) (width * ((float) outHeight / outWidth));
            }
        } else {
            // Square output uses the shorter source side for both dimensions.
            width = Math.min(source.getWidth(), source.getHeight());
            height = width;
        }

        // The radius grows by crop height over output height: radius 10 with a 400 px crop for a
        // 200 px target becomes 20.
        float radius = this.radius * ((float) height / outHeight);

        // Uses a pooled bitmap of the exact crop size, and allocates a new one only if the pool
        // returns null.
        Bitmap outBitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (outBitmap == null) {
            outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Half the surplus on each axis; shifting the shader by -dx, -dy centers the crop. For
        // example, source width 1000 and crop width 800 give dx 100.
        int dx = (source.getWidth() - width) / 2;
        int dy = (source.getHeight() - height) / 2;

        // No translation is needed when the crop matches the source on both axes.
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            bitmapShader.setLocalMatrix(matrix);
        }

        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());

        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 用直角覆盖选中的角
        if (leftTop) {
            // Painting a radius-sized square with the same shader over a corner fills in the
            // rounded cut with the matching image pixels.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (this.topRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0.0f, canvas.getWidth(), radius, paint);
        }

        if (bottomLeft) {
            canvas.drawRect(0.0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (bottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wraps the result so Glide can return the bitmap to the same pool when the resource is
        // released.
        return BitmapResource.obtain(outBitmap, bitmapPool);
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    /**
     * A true flag means that corner is drawn square instead of rounded.
     */
    public void setCorners(boolean leftTop, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.leftTop = leftTop;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
