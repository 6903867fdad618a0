/*
 * Reuses the device-list row layout but binds nothing, so each row shows only what the layout
 * itself defines.
 */
package app.adapter;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;

import cn.vellavio.flim.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BlankAdapter extends SelectableVideoAdapter {
    public BlankAdapter(@Nullable List data) {
        super(R.layout.device_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object o) {

    }

}
