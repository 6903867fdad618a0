/*
 * Offers the same VideoView2 contract on top of a TextureView. When the SurfaceTexture becomes
 * available, it wraps it in a new Surface, keeps that in a field and hands it to the callback. On
 * destruction it releases that Surface and notifies the callback again. Size changes are forwarded
 * as width and height, and frame updates are ignored.
 */
package cn.vallatec.player.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import player.VideoView2;

public class TextureRenderView extends TextureView implements VideoView2, TextureView.SurfaceTextureListener {
    public SurfaceCallback listener;
    /**
     * Created in onSurfaceTextureAvailable and released in onSurfaceTextureDestroyed, so it
     * belongs only to the current texture.
     */
    public Surface surface;

    @Override
    public View getView() {
        return this;
    }

    public TextureRenderView(Context context) {
        super(context);
        initListener(context);
    }

    @Override
    public void setSurfaceCallback(SurfaceCallback listener) {
        this.listener = listener;
    }

    public final void initListener(Context context) {
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.surface = new Surface(surface);
        if (listener != null) {
            listener.onSurfaceReady(this.surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (listener != null) {
            listener.onSizeChanged(width, height);
        }

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        this.surface.release();

        if (listener != null) {
            listener.onSurfaceCreated();
        }
        // Returning true lets the TextureView release the SurfaceTexture itself after this call.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListener(context);
    }
}
