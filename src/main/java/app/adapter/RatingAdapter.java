/*
 * Shows five fixed rating choices, star values 5 down to 1, each with a title chosen by
 * LocaleUtil.isChinese(). The constructor replaces whatever data it is given with this list
 * through loadRatings. convert highlights the row whose adapter position equals selectedPosition.
 */
package app.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;

import app.locale.LocaleUtil;

import cn.vellavio.flim.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RatingAdapter extends SelectableVideoAdapter {
    /**
     * Adapter position of the highlighted row. The default -1 matches no row, so nothing is
     * highlighted until a caller sets it and the list is rebound.
     */
    public int selectedPosition = -1;

    public RatingAdapter(@Nullable List data) {
        super(R.layout.mark_item, data);
        loadRatings();
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        Map<String, String> mark = (Map<String, String>) item;
        TextView tag = helper.getView(R.id.contentTv);
        ImageView yultuzIv = helper.getView(R.id.yultuzIv);
        Resources res = tag.getContext().getResources();
        // The selected row uses color_ffe for both its text and its icon tint. Other rows get
        // color_999 text and a fixed grey icon tint.
        if (selectedPosition == helper.getAdapterPosition()) {
            tag.setTextColor(res.getColor(cn.vallatec.player.R.color.color_ffe));
            yultuzIv.setColorFilter(res.getColor(cn.vallatec.player.R.color.color_ffe));
        } else {
            tag.setTextColor(res.getColor(cn.vallatec.player.R.color.color_999));
            yultuzIv.setColorFilter(Color.parseColor("#666666"));
        }
        tag.setText(mark.get("title"));
        // The star value is kept as a string, such as "5", and is shown as it is.
        helper.setText(R.id.indexTv, String.valueOf(mark.get("star")));
    }

    /**
     * Builds the list in descending star order, so position 0 is 5 stars and position 4 is 1 star.
     * The locale is read once per call, so a language change only shows after this runs again.
     */
    public final void loadRatings() {
        List<Map<String, String>> ratings = new ArrayList<>();
        boolean isZh = LocaleUtil.isChinese();

        Map<String, String> rating5 = new HashMap<>();
        rating5.put("star", "5");
        rating5.put("title", isZh ? "推荐" : "بەك سازكەن");
        ratings.add(rating5);

        Map<String, String> rating4 = new HashMap<>();
        rating4.put("star", "4");
        rating4.put("title", isZh ? "好看" : "سازكەن");
        ratings.add(rating4);

        Map<String, String> rating3 = new HashMap<>();
        rating3.put("star", "3");
        rating3.put("title", isZh ? "还行" : "بولىدىكەن");
        ratings.add(rating3);

        Map<String, String> rating2 = new HashMap<>();
        rating2.put("star", "2");
        rating2.put("title", isZh ? "较差" : "ئەھ...");
        ratings.add(rating2);

        Map<String, String> rating1 = new HashMap<>();
        rating1.put("star", "1");
        rating1.put("title", isZh ? "很差" : "تايىنى يوق");
        ratings.add(rating1);

        setList(ratings);
    }
}
