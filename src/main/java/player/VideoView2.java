/*
 * Abstracts the rendering view. The player gets the Android View to place in its layout and
 * registers one callback to learn of surface and size changes.
 */
package player;

import android.view.Surface;
import android.view.View;

/**
 * A view that renders the player picture and reports its surface.
 */
public interface VideoView2 {
    View getView();

    void setSurfaceCallback(SurfaceCallback callback);

    interface SurfaceCallback {
        void onSurfaceReady(Surface surface);

        void onSizeChanged(int width, int height);

        /**
         * Called when the surface is gone.
         */
        void onSurfaceCreated();
    }
}
