/*
 * Binds each live link row: title data goes through the binding, plus a count label, two remote
 * images and a click handler on the title that copies that row's link.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;

import app.base.BaseBindingAdapter;
import app.databinding.LiveWatchItemBinding;
import app.util.ImageLoader;

import cn.vellavio.flim.bean.ret2.LiveDetailBean;

import java.util.List;

public class LinkAdapter extends BaseBindingAdapter<LiveWatchItemBinding, LiveDetailBean.LinksDTO> {
    public final LiveLinksDialog owner;

    public LinkAdapter(LiveLinksDialog owner, int layoutId, List data) {
        super(layoutId, data);
        this.owner = owner;
    }

    // Exposes the adapter's context to the click listener.
    public static Context contextOf(LinkAdapter adapter) {
        return adapter.getContext();
    }

    @Override
    public void onBindItem(LiveWatchItemBinding binding, LiveDetailBean.LinksDTO item) {
        binding.setLinks(item);
        // Joins the two fields with a colon, e.g. a number text of "Rooms" and a platform number
        // of 12 give "Rooms:12".
        binding.countTxt.setText(item.getNumber_text() + ":"
             + item.getPlatform_number());
        ImageLoader.loadUrlWithTransform(binding.coverImg,item.getAvatar(),180);
        ImageLoader.loadUrl(binding.liveIcon,item.getIcon());

        // A new listener is created on each bind and captures the current item, so a recycled row
        // copies its new link.
        binding.titleTxt.setOnClickListener(new LinkClickListener(this,item));
    }
}
