/*
 * Binds ranked video rows: cover, title, up to two category names, summary, a star bar derived
 * from the rating, and episode/score text. The first four positions get a medal image, and later
 * rows hide it.
 */
package cn.vellavio.flim.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bace.BaseQuickItemAdapter;
import cn.vellavio.flim.bean.CategoriesBean;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.utils.GlideUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class RankingAdapter extends BaseQuickItemAdapter {

    public RankingAdapter(@Nullable List data) {
        super(R.layout.ranking_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        VideoBean data = (VideoBean) item;
        GlideUtils.load((ImageView) helper.getView(R.id.imageIv), data.cover, 8);

        helper.setText(R.id.titleTv, data.title);

        List<CategoriesBean> categories = data.categories;
        // Empty when there are no categories; at most the first two are shown, e.g. "Drama / War".
        helper.setText(R.id.cateGoreyTv, categories == null || categories.isEmpty() ? "" : categories.size() > 1 ? categories.get(0).name + " / " + categories.get(1).name : categories.get(0).name);

        helper.setText(R.id.contentTv, data.summary);

        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        // The adapter position is the rank, so position 0 is first place and gets ic_ran_1 below.
        int position = helper.getAdapterPosition();

        // Rows 0 to 3 make the rank image visible here, and the switch below picks its picture.
        // Every other row hides it in the default branch, so recycled views never keep a stale
        // medal.
        if (position < 4) {
            helper.setVisible(R.id.ranIv, true);
        }

        // Each pass of the loop adds 0.5 to the star count, so a rating of 8 runs eight passes and
        // sets 4 stars.
        float a = 0;
        for (int i = 0; i < data.rating; i++) {
            if ((i % data.rating - 0.5f) == 0) {
                a += 1;
            } else {
                a += 0.5f;
            }
        }
        ratingBar.setStar(a);


        TextView episodeTv = helper.getView(R.id.episodeTv);
        TextView scoreTv = helper.getView(R.id.scoreTv);
        EpisodeTvInfo.episodeInfo(data.total_episode, data.episodes_count, data.rating, episodeTv, scoreTv);

        switch (position) {
            case 0:
                helper.setImageResource(R.id.ranIv, R.mipmap.ic_ran_1);
                break;
            case 1:
                helper.setImageResource(R.id.ranIv, R.mipmap.ic_ran_2);
                break;
            case 2:
                helper.setImageResource(R.id.ranIv, R.mipmap.ic_ran_3);
                break;
            case 3:
                helper.setImageResource(R.id.ranIv, R.mipmap.ic_ran_4);
                break;
            default:
                helper.setVisible(R.id.ranIv, false);
                break;
        }
    }
}
