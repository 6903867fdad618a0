/*
 * Renders filter names in rows of four, showing a divider on every item except the first of each
 * row.
 */
package cn.vellavio.flim.adapter;

import androidx.annotation.Nullable;
import android.view.View;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bace.BaseQuickItemAdapter;
import cn.vellavio.flim.bean.FiltersBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeFiltersAdapter extends BaseQuickItemAdapter {
    public HomeFiltersAdapter(@Nullable List data) {
        super(R.layout.home_filters_item, data);
    }
    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // The modulus treats positions 0, 4, 8 and so on as row starts, which hide the divider;
        // position 5, for example, shows it.
        if(helper.getAdapterPosition()%4 != 0){
            helper.getView(R.id.dividerView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.dividerView).setVisibility(View.GONE);
        }
        helper.setText(R.id.titleTv,((FiltersBean) o).name);
    }
}
