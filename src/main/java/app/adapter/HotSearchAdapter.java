/*
 * Renders a ranked list of hot searches: each row shows its 1-based rank on a colored badge beside
 * the video title. The first three ranks each get their own badge color, and every later rank
 * shares one color.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.util.Logger2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VideoBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HotSearchAdapter extends SelectableVideoAdapter {

    public HotSearchAdapter(@Nullable List list) {
        // The list must be non-null, because its toString() is logged.
        super(R.layout.search_hot_item, list);
        Logger2.log(list.toString());
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        final int adapterPosition = helper.getAdapterPosition();
        VideoBean video = (VideoBean) item;

        TextView countTv = helper.getView(R.id.hot_count);
        TextView textTv = helper.getView(R.id.hot_text);
        // The badge background must be a GradientDrawable, or this cast throws ClassCastException.
        GradientDrawable gd = (GradientDrawable) countTv.getBackground();
        if(adapterPosition < 3)
        {
            if (adapterPosition == 0)
                gd.setColor(Color.parseColor("#fe4648"));
            else if(adapterPosition == 1)
                gd.setColor(Color.parseColor("#3ec76b"));
            else if(adapterPosition == 2)
                gd.setColor(Color.parseColor("#4ba7f2"));
        } else {
            gd.setColor(Color.parseColor("#cccccc"));
        }


        String title = video.title;
        // Position 0 shows "1" and position 3 shows "4".
        countTv.setText((adapterPosition + 1) + "");
        textTv.setText(title);
    }
}
