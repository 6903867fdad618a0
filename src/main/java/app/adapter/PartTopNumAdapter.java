/*
 * Binds a row of episode-number labels given as plain strings. The entry at selectedPosition gets
 * a yellow underline and dark text, and all other entries get grey text.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;

import cn.vellavio.flim.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PartTopNumAdapter extends SelectableVideoAdapter {
    /**
     * This is compared with the holder's adapter position on each bind, so rows must be rebound
     * after it changes.
     */
    public int selectedPosition = 0;

     public PartTopNumAdapter(  @Nullable List data) {
         super(R.layout.tv_page_top_part_num_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        int position = helper.getAdapterPosition();
        String partNum = (String) item;
        View viewById = helper.getView(R.id.line);
        TextView textView = helper.getView(R.id.numTv);
        // The underline is cleared and then set again in both branches, so a recycled row drops
        // any underline from its previous position.
        viewById.setBackground(null);
        textView.setText(partNum);
        if (selectedPosition == position) {
            viewById.setBackgroundResource(R.drawable.report_yellow_line);
            textView.setTextColor(Color.parseColor("#333333"));
        } else {
            viewById.setBackgroundResource(0);
            textView.setTextColor(Color.parseColor("#808080"));
        }

    }
}
