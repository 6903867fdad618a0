/*
 * Contract for views that draw video frames: callers pass video and display sizes, a scaling mode
 * and rotation, and can capture a frame as a Bitmap. RenderCallback reports surface creation,
 * changes and destruction, each with a RenderHolder exposing the Surface and its view.
 */
package cn.vallatec.player.aliListPlayer;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.View;

public interface RenderView {
    /**
     * Scaling modes passed to setAspectRatio.
     */
    int ASPECT_ORIGINAL = 0;
    int ASPECT_FIT = 1;
    int ASPECT_FILL = 2;
    int ASPECT_16_9 = 3;
    int ASPECT_4_3 = 4;
    int ASPECT_STRETCH = 5;

    void release();

    void setVideoSize(int videoWidth, int videoHeight);

    void setDisplaySize(int displayWidth, int displayHeight);

    void setAspectRatio(int aspectRatio);

    void setVideoRotation(int degree);

    Bitmap getBitmap();

    View getView();

    void addRenderCallback(RenderCallback callback);

    boolean isReady();

    void removeRenderCallback(RenderCallback callback);

    interface RenderCallback {
        void onSurfaceCreated(RenderHolder holder, int width, int height);

        void onSurfaceChanged(RenderHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(RenderHolder holder);
    }

    interface RenderHolder {
        Surface getSurface();

        RenderView getRenderView();
    }
}
