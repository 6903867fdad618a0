/*
 * Renders each row of a device list from a b_2 item: the title is the friendly name read through
 * a().getDetails(), and the boolean b() decides the row's background colour and whether the
 * selectedIv tick shows.
 */
package cn.vellavio.flim.adapter;

import androidx.annotation.Nullable;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bace.BaseQuickItemAdapter;
import cn.vellavio.flim.widget.ShadowLinerLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import d.l.a.h.b_2;

import java.util.List;

public class ClingDeviceAdapter extends BaseQuickItemAdapter {
    public ClingDeviceAdapter(@Nullable List data) {
        super(R.layout.device_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        b_2 item = (b_2) o;
        helper.setText(R.id.text_name, item.a().getDetails().getFriendlyName());
        ShadowLinerLayout itemRoot = (ShadowLinerLayout) helper.getView(R.id.deviseLyt);
        // Both branches set the background and the tick, so a recycled row never keeps the
        // previous item's highlight.
        if(item.b()){
            itemRoot.setmBackGroundColor(itemRoot.getResources().getColor(R.color.color_ffe));
            helper.setVisible(R.id.selectedIv, true);
        }else {
            itemRoot.setmBackGroundColor(itemRoot.getResources().getColor(R.color.color_white));
            helper.setVisible(R.id.selectedIv, false);
        }
    }
}
