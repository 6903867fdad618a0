/*
 * Plays a collapse animation on a layout. It snapshots its own rendering as a bitmap, removes its
 * children, and then draws that snapshot through a 20 by 20 mesh whose vertices fold toward the
 * bottom centre over 300 ms. buildMesh captures the bitmap and the resting grid, and
 * startMeshAnimation feeds calcuVerts a progress value falling from 1 to 0. onDraw draws meshVerts
 * while drawingMesh is set. At progress 0 the view hides itself and runs endCallback.
 */
package cn.vellavio.flim.widget.shadow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class BitmapMeshLayout extends RelativeLayout {

    public static String TAG = "BitmapMeshView";
    public float width;
    public float height;
    public static final int MESH_COLUMNS = 20;
    public static final int MESH_ROWS = 20;
    public Bitmap bitmap = null;
    /**
     * 21 by 21 grid points, 441 vertices in all, each holding an x slot and a y slot in the arrays
     * below.
     */
    public final int vertexCount = (MESH_COLUMNS + 1) * (MESH_ROWS + 1);
    public final float[] originalVerts = new float[vertexCount*2];
    /**
     * calcuVerts overwrites it on every frame and onDraw reads it; each start replaces it with a
     * copy so originalVerts keeps the resting grid.
     */
    public float[] meshVerts = new float[vertexCount*2];
    public boolean drawingMesh = false;
    public Runnable endCallback;

    public BitmapMeshLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BitmapMeshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BitmapMeshLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /**
     * With progress p, each x slides linearly from its grid spot toward halfWidth. Each y gets a
     * log term from its distance to the centre plus a wave term that is largest on the top row,
     * capped at height. At p = 0, every x is halfWidth and the log term resets to 0, so row y gets
     * height*y²/400 plus 2*height*(20-y)/20. That reaches height on every row, so the mesh
     * collapses to the point (halfWidth, height).
     */
    public final void calcuVerts(float horizontalProgress) {
        float halfWidth = width / 2;
        int index = 0;
        for (int y = 0; y <= MESH_ROWS; y++) {
            float fy = height * y / MESH_ROWS;
            for (int x = 0; x <= MESH_COLUMNS; x++, index++) {
                float fx = width * x / MESH_COLUMNS;
                float rawWidth = fx * horizontalProgress + halfWidth * (1 - horizontalProgress);
                float addWidth = (float) Math.abs(rawWidth - halfWidth);
                // The exponent is 0 on the bottom row, so the power is 1 and deltaY is 0 there,
                // leaving that row unlifted.
                float deltaY = (float) -Math.log(Math.pow(addWidth, (MESH_ROWS - y) * 2));
                // A zero distance gives the log of 0, and a large power overflows; either way the
                // result is infinite and is replaced by 0.
                if (Float.isInfinite(deltaY))
                    deltaY = 0f;
                rawWidth = rawWidth > halfWidth ? halfWidth + addWidth : rawWidth;
                float waveDelt = Math.abs(Math.abs(deltaY) - height) * 2 * (MESH_ROWS - y) / MESH_ROWS;
                float rawHeight = fy * y / MESH_ROWS + deltaY + waveDelt;
                rawHeight = rawHeight > height ? height : rawHeight;
                meshVerts[index * 2 + 0] = rawWidth;
                meshVerts[index * 2 + 1] = rawHeight;
            }
        }
    }

    /**
     * Captures only while bitmap is null, so later animations reuse the first snapshot and its
     * size.
     */
    public final void buildMesh() {
        if (bitmap == null) {
            buildDrawingCache();
            bitmap = getDrawingCache();
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            int index = 0;
            for (int y = 0; y <= MESH_ROWS; y++) {
                float fy = height * y / MESH_ROWS;
                for (int x = 0; x <= MESH_COLUMNS; x++, index++) {
                    float fx = width * x / MESH_COLUMNS;
                    originalVerts[index * 2 + 0] = meshVerts[index * 2 + 0] = fx;
                    originalVerts[index * 2 + 1] = meshVerts[index * 2 + 1] = fy;
                }
            }
        }
    }

    /**
     * If starting throws, the callback runs at once so the caller still gets its completion
     * signal; only that path clears it.
     */
    public void animateWithCallback(Runnable runnable) {
        endCallback = runnable;
        try {
            startMeshAnimation();
        } catch (Exception e) {
            if (endCallback != null)
                endCallback.run();
            endCallback = null;
        }
    }

    public void startMeshAnimation() {
        // The snapshot must be taken before removeAllViews, while the children still render into
        // it.
        buildMesh();
        removeAllViews();
        meshVerts = originalVerts.clone();
        drawingMesh = true;
        ValueAnimator anim = ValueAnimator.ofFloat(1f, 0f);
        anim.setDuration(300);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float input = (Float) animation.getAnimatedValue();
                try{
                    calcuVerts(input);
                }catch (Exception e){
                    e.printStackTrace();
                    meshVerts = originalVerts.clone();
                }
                if (input == 0) {
                    drawingMesh = false;
                    setVisibility(GONE);
                    if (endCallback != null)
                        endCallback.run();
                }
                invalidate();
            }
        });
        anim.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (bitmap != null && drawingMesh) {
                canvas.drawBitmapMesh(bitmap, MESH_COLUMNS, MESH_ROWS, meshVerts, 0, null, 0, null);
            } else super.onDraw(canvas);
        }catch (Exception e){
            e.printStackTrace();
            drawingMesh = false;
            setVisibility(GONE);
        }
    }
}
