/*
 * Adapts recommended-app beans to banner pages. onCreateHolder inflates one card layout per page,
 * and onBindView fills the card's icon, name and text from the bean at that position.
 */
package banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.RecommendBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.util.ImageLoader;

/**
 * Banner pages of recommended apps: one card per bean with its icon, name and description.
 */
public class MainHandler extends BannerAdapter<RecommendBean, BaseViewHolder> {

    public MainHandler(List<RecommendBean> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_app, parent, false);
        // The inflated layout params are replaced with match-parent in both directions, so each
        // card fills the whole banner page whatever the item layout declares.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, RecommendBean data, int position, int size) {
        ImageLoader.loadResource(holder.getView(R.id.appIcon), data.icon);
        holder.setText(R.id.appName, data.name);
        holder.setText(R.id.contentText, data.content);
    }
}
