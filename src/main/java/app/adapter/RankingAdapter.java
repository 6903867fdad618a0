/*
 * Draws a ranked video list. Each VideoBean row shows a rounded cover, title, up to two category
 * names, a summary hidden in right-to-left layouts, a star rating, episode counts, and free and 4K
 * badges. Rows at adapter positions 0–3 get a numbered rank image and later rows hide it. Episode
 * text is handed to EpisodeTextHelper, and the rating bar is flipped differently for each layout
 * direction.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.locale.LocaleUtil;
import app.util.ImageLoader;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.CategoriesBean;
import cn.vellavio.flim.bean.VideoBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class RankingAdapter extends SelectableVideoAdapter {
    public RankingAdapter(@Nullable List data) {
        super(R.layout.ranking_item, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object o) {
        VideoBean bean = (VideoBean) o;
        ImageView imageView = viewHolder.getView(R.id.imageIv);
        // Uses the same transform value of 12 as the banner images.
        ImageLoader.loadUrlWithTransform(imageView, bean.cover, 12);
        viewHolder.setText(R.id.titleTv, bean.title);
        // Empty when there are no categories; at most the first two are shown.
        List<CategoriesBean> categories = bean.categories;
        if (categories == null || categories.isEmpty()) {
            viewHolder.setText(R.id.cateGoreyTv, "");
        } else if (categories.size() > 1){
            viewHolder.setText(R.id.cateGoreyTv, categories.get(0).name + " / " + categories.get(1).name);
        }else{
            viewHolder.setText(R.id.cateGoreyTv, categories.get(0).name);
        }

        if (LocaleUtil.isRtl()) {
            // In right-to-left layouts the summary is hidden; the other branch only sets text and
            // never makes the view visible again.
            viewHolder.setGone(R.id.contentTv, true);
        }else{
            viewHolder.setText(R.id.contentTv, bean.summary);
        }

        RatingBar ratingBar = (RatingBar) viewHolder.getView(R.id.ratingbar);
        // Right-to-left mirrors the bar by rotating it 180° about the Y axis; otherwise the bar is
        // given a right-to-left layout direction.
        if (LocaleUtil.isRtl()) {
            ratingBar.setRotationY(180);
        } else {
            ratingBar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        int position = viewHolder.getAdapterPosition();
        // Made visible here for the first four positions; the switch below then picks the badge
        // image, or hides the badge for position 4 and beyond.
        if (position < 4){
            viewHolder.setVisible(R.id.ranIv, true);
        }
        float star = 0;
        for (int i = 0; i < bean.rating; i++) {
            if (i % bean.rating - 0.5F == 0){
                star += 1.0F;
            } else {
                star += 0.5F;
            }
        }
        ratingBar.setStar(star);

        TextView episodeTv = viewHolder.getView(R.id.episodeTv);
        TextView totalEpisodeTv = viewHolder.getView(R.id.totalEpisode);
        // Fills both episode TextViews from the total and current episode counts.
        EpisodeTextHelper.bindEpisodeCounts(bean.total_episode, bean.episodes_count, bean.rating, episodeTv, totalEpisodeTv, null);

        // top four positions get a rank badge
        switch (position){
            case 0:
                viewHolder.setImageResource(R.id.ranIv, R.mipmap.ic_ran_1);
                break;
            case 1:
                viewHolder.setImageResource(R.id.ranIv, R.mipmap.ic_ran_2);
                break;
            case 2:
                viewHolder.setImageResource(R.id.ranIv, R.mipmap.ic_ran_3);
                break;
            case 3:
                viewHolder.setImageResource(R.id.ranIv, R.mipmap.ic_ran_4);
                break;
            default: viewHolder.setVisible(R.id.ranIv, false);
                break;
        }

        // Badge updates are wrapped so that a failure here is printed and does not abort the rest
        // of the bind.
        try{
            // newIv is shown only when is_free is 0.
            viewHolder.setGone(R.id.newIv, bean.is_free != 0);
            // Calling equals on the constant keeps a null definition from throwing; only the exact
            // string "4K" shows the badge.
            if (!"4K".equals(bean.definition)) {
                viewHolder.setGone(R.id.img4K, true);
            } else {
                viewHolder.setGone(R.id.img4K, false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
