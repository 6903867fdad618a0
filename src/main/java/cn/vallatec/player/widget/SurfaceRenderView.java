/*
 * Wraps a SurfaceView so a player can draw into it through the VideoView2 contract. It registers
 * itself on its own SurfaceHolder and forwards the holder's lifecycle to one SurfaceCallback.
 * Creation hands over the holder's Surface, and size changes pass the new width and height.
 * Destruction releases the Surface before notifying the callback.
 */
package cn.vallatec.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import player.VideoView2;

public class SurfaceRenderView extends SurfaceView implements VideoView2, SurfaceHolder.Callback {

    @Override
    public View getView() {
        return this;
    }

    /**
     * Only one callback is held. Setting a new one replaces the old, and events that arrive while
     * it is null are dropped.
     */
    public VideoView2.SurfaceCallback listener;

    public SurfaceRenderView(Context context) {
        super(context);
        initCallbacks(context);
    }

    @Override
    public void setSurfaceCallback(VideoView2.SurfaceCallback listener) {
        this.listener = listener;
    }

    /**
     * Every constructor calls this, so the view always receives its own surface events.
     */
    public final void initCallbacks(Context context) {
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (listener != null) {
            listener.onSurfaceReady(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (listener != null) {
            listener.onSizeChanged(width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Surface surface = holder.getSurface();
        if (surface != null) {
            surface.release();
        }
        if (listener != null) {
            listener.onSurfaceCreated();
        }
    }

    public SurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCallbacks(context);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCallbacks(context);
    }


}
