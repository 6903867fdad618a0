/*
 * Shows the image grid of a report form. A "0" item is the add button, which asks ReportActivity
 * to open its picker; any other string is an image URL, shown with a tap-to-preview and a remove
 * button. Shown images are also tracked in images, one entry per distinct URL. count is set by the
 * caller and lowered here on each removal, and a removal that brings it to 5 appends the add
 * placeholder again.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.util.ImageLoader;
import app.util.Logger2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.ReportActivity;
import cn.vellavio.flim.dialog.PictureShowDialog;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReportImageAdapter extends SelectableVideoAdapter {

    /**
     * An entry is added the first time a URL is bound and removed by that image's remove button;
     * binding the same URL again adds nothing.
     */
    public List<ImageItem> images = new ArrayList<>();
    public ReportActivity activity;
    /**
     * Binding does not change this value; the caller sets it through setCount and each removal
     * lowers it by one.
     */
    public int count = 0;

    public ReportImageAdapter(@Nullable List data, ReportActivity activity) {
        super(R.layout.report_image_item, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object o) {
        final int position = viewHolder.getAdapterPosition();
        String item = (String) o;
        ImageView upImage = (ImageView) viewHolder.getView(R.id.up_image);
        ImageView removeImage = (ImageView) viewHolder.getView(R.id.remove_image);
        FrameLayout addImage = viewHolder.getView(R.id.addImage);
        FrameLayout upImageFrame = viewHolder.getView(R.id.up_image_frame);

        // "0" marks the add-image placeholder
        if (item.equals("0")) {
            addImage.setVisibility(View.VISIBLE);
            upImageFrame.setVisibility(View.GONE);
            addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.openImagePicker();
                }
            });
        } else {
            upImageFrame.setVisibility(View.VISIBLE);
            boolean isAdd = true;
            // Looks entries up by URL, so a URL that appears twice in the data gets only one
            // entry.
            for (ImageItem imageItem : images) {
                if (imageItem.url.equals(item)) {
                    isAdd = false;
                }
            }
            if (isAdd)
                images.add(new ImageItem(upImage, removeImage, item));
            ImageLoader.loadUrlWithTransform(upImage, item, 12);
            Logger2.log(">-------> position: " + position);
            upImage.setOnClickListener(view -> previewImage(item, view));
            removeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time both to pick the entry in images and
                    // to choose the row to remove, so the two lists must share the same order.
                    ImageItem deleteItem = images.get(position);
                    ReportImageAdapter.this.removeAt(position);
                    images.remove(deleteItem);
                    count--;
                    for (ImageItem delete : images) {
                        Logger2.log(">-------> " + delete.url);
                    }
                    // Example: with count set to 6, one removal makes it 5 and the placeholder is
                    // appended at the end; further removals lower count without adding another.
                    if (count == 5) {
                        ReportImageAdapter.this.addData("0");
                    }
                }
            });
        }

    }

    /**
     * Static so any view can use it; it opens a dialog showing the image at url in that view's
     * context.
     */
    public static void previewImage(String url, View view){
        Logger2.log(">>>>>>>>>>>>>>>>>>>>   " + url);
        new PictureShowDialog(view.getContext(), url).show();
    }

    /**
     * Returns the tracked count, not the number of rows in the data list.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public class ImageItem {
        public ImageView thumb;
        public ImageView removeView;
        public String url;

        public ImageItem(ImageView thumb, ImageView removeView, String url) {
            this.thumb = thumb;
            this.removeView = removeView;
            this.url = url;
        }
    }
}
