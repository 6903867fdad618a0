/*
 * Binds VIP plus plan rows with a yen-prefixed price, title and description. The highlight comes
 * from each plan's own default_index rather than from a selection kept by the adapter, so the data
 * decides which rows look selected.
 */
package app.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.widget.UITxt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class VipPlanAdapter extends BaseQuickAdapter<VipBean, BaseViewHolder> {

    public VipPlanAdapter() {
        super(R.layout.vip_plus_list_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VipBean item) {
        TextView priceTv = helper.getView(R.id.priceTv);
        UITxt monthTv = helper.getView(R.id.monthTv);
        UITxt explainTv = helper.getView(R.id.explainTv);
        UITxt reminderTv = helper.getView(R.id.reminderTv);
        FrameLayout itemLyt = helper.getView(R.id.itemLyt);
        FrameLayout specialLyt = helper.getView(R.id.specialLyt);
        UITxt otherTagTv = helper.getView(R.id.otherTagTv);

        priceTv.setText("￥" + item.price);
        monthTv.setText(item.title);
        explainTv.setText(item.description);
        // Tag styling runs before selection styling. The two touch different views, so the order
        // does not change the result.
        updateTagStyle(item, otherTagTv);
        updateSelectionStyle(item, itemLyt, monthTv, priceTv, explainTv);
    }

    public final void updateSelectionStyle(VipBean item, FrameLayout itemLyt, UITxt monthTv, TextView priceTv, UITxt explainTv) {
        // A default_index of 1 gets the selected drawable and colors, and any other value gets the
        // unselected set. Several rows with 1 would all appear selected.
        if (item.default_index == 1) {
            itemLyt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.vip_pro_select_item));
            priceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_91611C));
            monthTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_91611C));
            explainTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A64403));
        } else {
            itemLyt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.vip_pro_unselect_item));
            priceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_8d));
            monthTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
            explainTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
        }
    }

    public final void updateTagStyle(VipBean item, UITxt otherTagTv) {
        // The item is not read, so every row gets the same tag background.
        otherTagTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.vip_pro_other_tag));
    }

}
