/*
 * Warps a bitmap by drawing it through a 20 by 20 mesh whose vertices are pulled toward a point.
 * setBitmap stores the image and builds the mesh, and origin keeps the undistorted grid. distort
 * rewrites verts from origin and redraws, and onDraw passes verts to drawBitmapMesh.
 */
package cn.vellavio.flim.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class TestView extends View {

    public Bitmap bitmap;

    public final int gridWidth = 20;
    public final int gridHeight = 20;

    /**
     * 21 by 21 gives 441 vertices, so each coordinate array holds 882 floats, the size
     * drawBitmapMesh expects for this grid.
     */
    public final int pointCount = (gridWidth + 1) * (gridHeight + 1);

    public final float[] origin = new float[pointCount * 2];
    public final float[] verts = new float[pointCount * 2];

    public TestView(Context context) {
        super(context);
    }

    public TestView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Spreads the vertices evenly; for a 400 px wide bitmap, column x sits at 400 * x / 20, which
     * puts a vertex every 20 px from 0 to 400. Needs bitmap to be set first.
     */
    public void initMesh() {

        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();

        int index = 0;
        for (int y = 0; y <= gridHeight; y++) {
            float fy = bitmapHeight * y / (float) gridHeight;
            for (int x = 0; x <= gridWidth; x++) {
                float fx = bitmapWidth * x / (float) gridWidth;
                origin[index * 2] = verts[index * 2] = fx;
                origin[index * 2 + 1] = verts[index * 2 + 1] = fy;
                index++;
            }
        }
    }

    /**
     * Works from origin each time, so repeated calls do not add up. pull equals 80000000 / d³: at
     * distance 860 it is about 0.126, moving the vertex 12.6% toward the point. At about 431 or
     * closer it reaches 1 and the vertex snaps onto the point, as it does at d = 0 where pull is
     * infinite.
     */
    public void distort(float x, float y) {
        for (int i = 0; i < pointCount * 2; i += 2) {
            float dx = x - origin[i];
            float dy = y - origin[i + 1];
            float dd = dx * dx + dy * dy;
            float d = (float) Math.sqrt(dd);
            float pull = 80000000 / (dd * d);
            // 限制触摸对图片的控制区域范围
            if (pull >= 1) {
                verts[i] = x;
                verts[i + 1] = y;
            } else {
                verts[i] = origin[i] + dx * pull;
                verts[i + 1] = origin[i + 1] + dy * pull;
            }
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmapMesh(bitmap, gridWidth, gridHeight, verts, 0, null, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        initMesh();
    }
}
