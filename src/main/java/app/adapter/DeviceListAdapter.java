/*
 * Lists cast devices from ConnectInfo items and marks a row as connected when a device with the
 * same name is among the Lelink SDK's current connections. A matched row gets a highlight colour
 * and a visible check icon; any other row gets white and no icon.
 */
package app.adapter;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import cast.ConnectInfo;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hpplay.sdk.source.api.LelinkSourceSDK;

import java.util.List;

public class DeviceListAdapter extends SelectableVideoAdapter {
    public DeviceListAdapter(@Nullable List data) {
        super(R.layout.device_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object o) {
        ConnectInfo connectInfo = (ConnectInfo) o;
        viewHolder.setText(R.id.text_name, connectInfo.getName());
        ShadowLinerLayout parent = viewHolder.getView(R.id.deviseLyt);
        boolean matched = false;
        // The connection list is fetched and converted on every bind. Matching is by name only, so
        // two devices that share a name both show as selected.
        for (ConnectInfo connect : ConnectInfo.fromServiceInfos(LelinkSourceSDK.getInstance().getConnectInfos())) {
            if (connectInfo.getName().equals(connect.getName())) {
                matched = true;
                break;
            }
        }
        // Both branches set the colour and the icon visibility, so a recycled row never keeps an
        // old selection.
        if (matched) {
            parent.setmBackGroundColor(parent.getResources().getColor(cn.vallatec.player.R.color.color_ffe));
            viewHolder.setVisible(R.id.selectedIv, true);
        } else {
            parent.setmBackGroundColor(parent.getResources().getColor(R.color.color_white));
            viewHolder.setVisible(R.id.selectedIv, false);
        }
    }

}
