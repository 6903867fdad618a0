/*
 * Lets a render view report its surface lifecycle to registered callbacks and expose its Android
 * View.
 */
package cn.vallatec.player.interfaces;

import android.view.Surface;
import android.view.View;

public interface IRenderView {
    interface IRenderCallback {
        void onSurfaceCreate(Surface surface);
        void onSurfaceChanged(int w, int h);
        void onSurfaceDestroyed();
    }
    View getView();
    void addRenderCallback(IRenderCallback renderCallback);

}
