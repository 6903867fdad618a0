/*
 * Shows each search-history entry's toString() in history_text. Any item type works, but the list
 * must be non-null because the constructor logs it.
 */
package app.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.util.Logger2;

import cn.vellavio.flim.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends SelectableVideoAdapter {

    public SearchHistoryAdapter(@Nullable List list) {
        super(R.layout.search_history_item, list);
        Logger2.log(list.toString());
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        TextView tv = (TextView) holder.getView(R.id.history_text);
        tv.setText(o.toString());
    }
}
