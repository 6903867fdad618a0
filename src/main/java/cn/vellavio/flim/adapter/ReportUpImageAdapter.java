/*
 * Shows picked report images, each with a remove button, and hides the external add button once
 * six images are counted. The cache list mirrors the adapter's items by position, so a removal can
 * drop both at the same index. The caller sets the count through setCount, and each removal lowers
 * it before refreshing the add button.
 */
package cn.vellavio.flim.adapter;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bace.BaseQuickItemAdapter;
import cn.vellavio.flim.utils.GlideUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReportUpImageAdapter extends BaseQuickItemAdapter {

    public class Cache {
        public ImageView content;
        public ImageView remove;
        public String path;

        public Cache(ImageView content, ImageView remove, String path) {
            this.content = content;
            this.remove = remove;
            this.path = path;
        }
    }

    public List<Cache> getCaches() {
        return caches;
    }


    public List<Cache> caches = new ArrayList<>();
    public ImageView addImage;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int count = 0;

    public ReportUpImageAdapter(@Nullable List data, ImageView addImage) {
        super(R.layout.report_image_item, data);
        this.addImage = addImage;
    }

    /**
     * Six or more images hides the add button and fewer shows it; with a count of 6, one removal
     * brings it to 5 and the button reappears.
     */
    public void ImageVisible() {
        if (count >= 6) {
            addImage.setVisibility(View.GONE);
        } else {
            addImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        int position = helper.getAdapterPosition();
        ImageView content = helper.getView(R.id.up_image);
        ImageView remove = helper.getView(R.id.remove_image);
        String path = (String) item;
        // A position already in the cache replaces that entry, so rebinding a recycled row updates
        // it in place; any other position appends an entry at the end.
        if (position >= 0 && position < caches.size()) {
            caches.set(position, new Cache(content, remove, path));
        } else {
            caches.add(new Cache(content, remove, path));
        }

        GlideUtils.load(content, path, 8);
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter item and the cache entry at the current position are removed
                // together, then the add button is refreshed from the lowered count.
                int current = helper.getAdapterPosition();
                if (current < 0 || current >= caches.size()) {
                    return;
                }
                Cache cache = caches.get(current);
                remove(current);
                caches.remove(current);
                count--;
                ImageVisible();
            }
        });
    }
}
