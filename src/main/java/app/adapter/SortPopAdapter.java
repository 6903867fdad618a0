/*
 * Binds each item, which must be a JSONObject, to a sortable_pop_itam row by putting its "name"
 * value in titleTv; a missing key yields optString's default rather than an exception.
 */
package app.adapter;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;

import cn.vellavio.flim.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.json.JSONObject;

public class SortPopAdapter extends SelectableVideoAdapter {

    public SortPopAdapter(@Nullable List list) {
        super(R.layout.sortable_pop_itam, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.titleTv, ((JSONObject)item).optString("name"));
    }
}
