/*
 * Shows a preview image with a time label. Every constructor inflates a layout into this
 * LinearLayout and binds the two child views by id. Callers toggle it with show and hide and fill
 * it through setThumbnailPicture and setTime.
 */
package cn.vallatec.player.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.vallatec.player.R;

public class ThumbnailView extends LinearLayout {

    public TextView positionView;
    public ImageView thumbnailView;

    public ThumbnailView(Context context) {
        super(context);
        initView();
    }

    /**
     * Must run after inflation; until then both fields are null and the setters would throw.
     */
    public final void bindViews() {
        positionView = findViewById(R.id.tv_position);
        thumbnailView = findViewById(R.id.iv_thumbnail);
    }

    public void hide() {
        // Uses GONE rather than INVISIBLE, so the hidden view takes no layout space.
        setVisibility(GONE);
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.thumbnail_lyt, this, true);
        bindViews();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public ImageView getThumbnailImageView() {
        return thumbnailView;
    }

    public void setThumbnailPicture(Bitmap bmp) {
        thumbnailView.setImageBitmap(bmp);
    }

    public void setTime(String content) {
        this.positionView.setText(content);
    }

    public ThumbnailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ThumbnailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

}
