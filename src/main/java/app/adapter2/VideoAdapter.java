/*
 * Binds video entries to the item_video_414 layout, first building a slash-joined category label
 * that the layout reads from the item.
 */
package app.adapter2;

import app.base.BaseBindingAdapter;

import app.databinding.ItemVideo414Binding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VideoBean;

public class VideoAdapter extends BaseBindingAdapter<ItemVideo414Binding, VideoBean> {

    public VideoAdapter() {
        super(R.layout.item_video_414);
    }

    @Override
    public void onBindItem(ItemVideo414Binding binding, VideoBean item) {
        String categnames = "";
        // Joins the names with "/": categories Drama and Comedy give "Drama/Comedy", and an empty
        // list leaves the label empty; categories itself must not be null.
        for (int i = 0;i < item.categories.size();i++) {
            if (i == 0) {
                categnames = item.categories.get(0).name;
            } else {
                categnames += "/" + item.categories.get(i).name;
            }
        }
        // The label is stored on the item before setVideo, so the bound layout sees it on this
        // same pass.
        item.categoriesTextLocal = categnames;

        binding.setVideo(item);
    }
}
