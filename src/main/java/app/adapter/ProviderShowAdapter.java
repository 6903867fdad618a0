/*
 * Shows name and value pairs from ProviderShowBean, with a colon appended to the name. For types
 * 0–5 the value text is replaced by a status string resource, and each of these types except 3
 * also sets a colour. Any other type keeps the raw value in a default colour.
 */
package app.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ProviderShowBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProviderShowAdapter extends SelectableVideoAdapter {

    public ProviderShowAdapter(@Nullable List data) {
        super(R.layout.provider_show_item, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object o) {
        ProviderShowBean bean = (ProviderShowBean) o;

        // Set first, then overwritten by the switch for types 0–5.
        viewHolder.setText(R.id.valTv, bean.value);
        viewHolder.setText(R.id.nameTv, bean.name+":");
        TextView view = viewHolder.getView(R.id.valTv);
        switch (bean.type){
            // Type 3 changes only the text and sets no colour, unlike the other cases.
            case 3: view.setText(R.string.completeTxt);break;
            case 0: case 1: case 2:
                view.setTextColor(view.getResources().getColor(cn.vallatec.player.R.color.color_ff8));
                view.setText(R.string.underApproval);
                break;
            case 4: case 5:
                view.setTextColor(view.getResources().getColor(R.color.color_ff4));
                view.setText(R.string.failed);
                break;
            default: view.setTextColor(view.getResources().getColor(R.color.color_333));
        }
    }

}
