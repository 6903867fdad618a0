/*
 * Renders one row per ProviderBean: the amount prefixed with ¥, the creation time, and a status
 * area whose background colour and label are chosen from state.
 */
package app.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ProviderBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CashAdapter extends SelectableVideoAdapter  {

    public CashAdapter(@Nullable List data) {
        super(R.layout.cash_item, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object o) {
        ProviderBean bean = (ProviderBean) o;
        viewHolder.setText(R.id.moneyTv, "¥" + bean.amount);
        viewHolder.setText(R.id.timeTv, bean.created_at);
        Resources resources = getContext().getResources();
        View view = viewHolder.getView(R.id.stateLyt);
        TextView textView = viewHolder.getView(R.id.stateTv);
        // States 0–2 share one colour and label, 3 uses a second pair, and 4–5 a third. Any other
        // state sets neither, so a recycled row keeps whatever status it showed before.
        switch (bean.state){
            case 0: case 1: case 2:
                view.setBackgroundColor(resources.getColor(cn.vallatec.player.R.color.color_ff8));
                textView.setText("تەستىقلىنىۋاتىدۇ");
                break;
            case 3:
                view.setBackgroundColor(resources.getColor(cn.vallatec.player.R.color.color_00c));
                textView.setText("تامام");
                break;
            case 4: case 5:
                view.setBackgroundColor(resources.getColor(R.color.color_ff4));
                textView.setText("رەت قىلىندى");
                break;
        }
    }

}
