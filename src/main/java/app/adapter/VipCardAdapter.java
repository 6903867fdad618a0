/*
 * Binds VIP plan cards with title, price and description. It highlights the row at
 * selectedPosition and shows a recommended badge when the plan asks for one.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

import app.locale.LocaleUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class VipCardAdapter extends BaseQuickAdapter {

    /**
     * Compared with each row's adapter position during binding; after changing it, the caller must
     * refresh the rows for the highlight to move.
     */
    public int selectedPosition = 0;

    public VipCardAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        VipBean item = (VipBean) o;
        helper.setText(R.id.titleTv, item.title);
        helper.setText(R.id.moneyTv, item.price);
        helper.setText(R.id.contentTv, item.description);

        QMUILinearLayout itemLyt = helper.getView(R.id.itemLyt);
        if (LocaleUtil.isRtl()) {
            itemLyt.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // The selected row gets the filled background and the stronger border; every other row is
        // transparent with a light border.
        if (selectedPosition == helper.getAdapterPosition()) {
            itemLyt.setBackgroundColor(Color.parseColor("#fdf5e8"));
            itemLyt.setBorderColor(Color.parseColor("#eaa56b"));
        } else {
            itemLyt.setBackgroundColor(Color.TRANSPARENT);
            itemLyt.setBorderColor(Color.parseColor("#fef1e6"));
        }

        // Any recommended value other than 1 hides the badge.
        if (item.recommended == 1) {
            helper.getView(R.id.recommended).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.recommended).setVisibility(View.GONE);
        }
    }
}
