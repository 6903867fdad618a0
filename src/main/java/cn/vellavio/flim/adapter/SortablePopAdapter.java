/*
 * Binds sort options given as JSONObject items and shows each one's "name" value as the row title.
 */
package cn.vellavio.flim.adapter;

import androidx.annotation.Nullable;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bace.BaseQuickItemAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.json.JSONObject;

public class SortablePopAdapter extends BaseQuickItemAdapter {


    public SortablePopAdapter(@Nullable List data) {
        super(R.layout.sortable_pop_itam, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        JSONObject jsonObject = (JSONObject) item;
        // optString returns an empty string rather than throwing when "name" is missing.
        helper.setText(R.id.titleTv, jsonObject.optString("name"));
    }
}
