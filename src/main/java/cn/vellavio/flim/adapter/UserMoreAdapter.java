/*
 * Binds video cards in a row, each with a cover, title, full category line and episode/score text.
 * Card margins depend on position, so the ends of the row are wider than the gaps between cards.
 */
package cn.vellavio.flim.adapter;

import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bace.BaseQuickItemAdapter;
import cn.vellavio.flim.bean.CategoriesBean;
import cn.vellavio.flim.bean.VideoShowBean;
import cn.vellavio.flim.utils.GlideUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class UserMoreAdapter extends BaseQuickItemAdapter {

    public UserMoreAdapter(@Nullable List data) {
        super(R.layout.user_more_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        int position = helper.getAdapterPosition();
        FrameLayout lytBox = (FrameLayout) helper.getView(R.id.lytBox);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lytBox.getLayoutParams();
        // The first card gets 16dp on its right and the last gets 16dp on its left; middle cards
        // get 5dp on both sides. Only the named side is written, so the other side keeps whatever
        // value the params already hold. A single-card list takes the first branch.
        if (position == 0) {
            layoutParams.rightMargin = DensityUtil.dip2px(16f);
            lytBox.setLayoutParams(layoutParams);
        } else {
            if (position == (getData().size() - 1)) {
                layoutParams.leftMargin = DensityUtil.dip2px(16f);
                lytBox.setLayoutParams(layoutParams);
            } else {
                layoutParams.rightMargin = DensityUtil.dip2px(5f);
                layoutParams.leftMargin = DensityUtil.dip2px(5f);
                lytBox.setLayoutParams(layoutParams);

            }
        }

        VideoShowBean data = (VideoShowBean) item;
        GlideUtils.load((ImageView) helper.getView(R.id.videoIv), data.cover, 8);

        helper.setText(R.id.titleTv, data.title);
        StringBuilder sb = new StringBuilder();
        List<CategoriesBean> categories = data.categories;
        // Names are joined with " / ", so ["Comedy", "Romance"] gives "Comedy / Romance"; no
        // categories gives an empty line.
        for (int i = 0; i < categories.size(); i++) {
            if (i == 0) {
                sb.append(categories.get(i).name);
            } else {
                sb.append(" / ").append(categories.get(i).name);
            }
        }
        helper.setText(R.id.cateGoreyTv, sb.toString());

        TextView episodeTv = helper.getView(R.id.episodeTv);
        TextView scoreTv = helper.getView(R.id.scoreTv);
        EpisodeTvInfo.episodeInfo(data.total_episode, data.episodes_count, data.rating, episodeTv, scoreTv);

    }
}
