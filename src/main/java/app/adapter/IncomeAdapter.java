/*
 * Binds each income record, cast from the adapter's raw list items to ProviderBean, into an
 * income_item row that shows the amount after a yuan sign and the record's creation time.
 */
package app.adapter;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ProviderBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IncomeAdapter extends SelectableVideoAdapter {

    public IncomeAdapter(@Nullable List data) {
        super(R.layout.income_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        ProviderBean item = (ProviderBean) o;
        helper.setText(R.id.moneyTv, "¥" + item.amount);
        helper.setText(R.id.timeTv, item.created_at);
    }

}
