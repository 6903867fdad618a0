/*
 * Binds each FiltersBean in the list to the home_filters_item layout and shows only its name in
 * the title view, while selection handling is inherited from SelectableVideoAdapter.
 */
package app.adapter;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.FiltersBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FilterAdapter extends SelectableVideoAdapter {


    public FilterAdapter(@Nullable List data) {
        super(R.layout.home_filters_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        int position = helper.getAdapterPosition();
        FiltersBean history = (FiltersBean) item;
        helper.setText(R.id.titleTv, history.name);
    }


}
