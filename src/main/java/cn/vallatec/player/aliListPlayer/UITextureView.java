/*
 * Texture-backed implementation of RenderView whose size is decided by a MeasureHelper. Size,
 * aspect and rotation setters update the helper and request layout, and onMeasure reports the
 * helper's result as the view's size. Render callbacks are not tracked, isReady always returns
 * false and release does nothing.
 */
package cn.vallatec.player.aliListPlayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.aliyun.player.AliListPlayer;

import player.view.MeasureHelper;

public class UITextureView extends TextureView implements RenderView {
    public AliListPlayer listPlayer;
    public MeasureHelper measurer;

    public UITextureView(Context context) {
        super(context);
        initMeasurer();
    }

    public UITextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMeasurer();
    }

    public UITextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMeasurer();
    }

    @Override
    public void release() {

    }

    @Override
    public void setVideoSize(int width, int height) {
        // Non-positive dimensions are ignored, so no layout pass is requested for them.
        if (width > 0 && height > 0) {
            // The frame dimensions feed the measurer's sample aspect ratio.
            measurer.setSampleAspectRatio(width, height);
            requestLayout();
        }
    }

    @Override
    public void setDisplaySize(int width, int height) {
        if (width > 0 && height > 0) {
            // The display dimensions feed the measurer's video size.
            measurer.setVideoSize(width, height);
            requestLayout();
        }
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        // The mode is passed to the measurer unchanged, then layout reruns to apply it.
        measurer.setScaleMode(aspectRatio);
        requestLayout();
    }

    @Override
    public void setVideoRotation(int degree) {
        // Rotation goes both to the measurer, for its size calculation, and to the view itself,
        // which turns what is drawn.
        measurer.setRotation(degree);
        setRotation(degree);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void addRenderCallback(RenderCallback callback) {

    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void removeRenderCallback(RenderCallback callback) {

    }

    /**
     * Called from every constructor because onMeasure dereferences the measurer.
     */
    public final void initMeasurer() {
        measurer = new MeasureHelper(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The incoming specs go to the measurer, and its computed width and height become this
        // view's size.
        this.measurer.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(this.measurer.getMeasuredWidth(), this.measurer
                .getMeasuredHeight());
    }

    // TextureView does not support background drawables; always clear them
    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(null);
    }

    /**
     * Same rule for the newer entry point: any background passed is replaced by null.
     */
    @Override
    public void setBackground(Drawable background)
    {
        super.setBackground(null);
    }
}
