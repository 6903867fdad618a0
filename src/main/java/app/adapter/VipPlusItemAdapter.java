/*
 * Binds VIP plus price rows and highlights rows whose item is the same object as selectedItem;
 * setSelectedItem changes that choice and redraws every row.
 */
package app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipPlusData;
import cn.vellavio.flim.widget.UITxt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class VipPlusItemAdapter extends BaseQuickAdapter<VipPlusData.ItemsDTO, BaseViewHolder> {
    /**
     * Matched by reference, not equals, so an equal but separate instance is not highlighted; null
     * leaves every row unselected.
     */
    public VipPlusData.ItemsDTO selectedItem;

    public VipPlusItemAdapter() {
        super(R.layout.vip_8_list_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VipPlusData.ItemsDTO item) {
        TextView priceTv = helper.getView(R.id.priceTv);
        UITxt yearTv = helper.getView(R.id.priceExamTv);
        UITxt monthTv = helper.getView(R.id.monthPriceExamTv);
        LinearLayout itemLyt = helper.getView(R.id.itemLyt);

        // yearTv holds priceExamTv and shows the title; monthTv holds monthPriceExamTv and shows
        // the description.
        yearTv.setText(item.getTitle());
        priceTv.setText("￥" + item.getPrice());
        monthTv.setText(item.getDescription());

        // Both branches set the background and all three text colors, so a recycled row never
        // keeps the colors of its previous item.
        if (selectedItem == item) {
            itemLyt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.vip_pro_select_item));
            priceTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_91611C));
            yearTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_91611C));
            monthTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_A64403));
        } else {
            itemLyt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.vip_pro_unselect_item));
            priceTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_8d));
            yearTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_666));
            monthTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333));
        }
    }

    // 提供设置选中项的方法
    public void setSelectedItem(VipPlusData.ItemsDTO item) {
        // The old and new highlights update in the same redraw; passing null clears the highlight.
        this.selectedItem = item;
        notifyDataSetChanged(); // 通知数据变化，刷新 UI
    }
}
