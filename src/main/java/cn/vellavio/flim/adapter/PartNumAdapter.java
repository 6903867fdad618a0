/*
 * Binds episode-number chips in a row. Each chip shows its part number, gets a highlighted
 * background when its position matches the selected index, and shows an optional badge chosen by
 * the item's type. Extra padding on the first and last chips spaces out the ends of the row.
 */
package cn.vellavio.flim.adapter;

import androidx.annotation.Nullable;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bace.BaseQuickItemAdapter;
import cn.vellavio.flim.bean.PartNumBean;
import cn.vellavio.flim.widget.ShadowLinerLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.List;

public class PartNumAdapter extends BaseQuickItemAdapter {

    /**
     * Adapter position of the highlighted chip, starting with the first one; a new value only
     * shows on chips bound after it changes.
     */
    public int isSelect = 0;

    public PartNumAdapter(@Nullable List data) {
        super(R.layout.part_num_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        PartNumBean data = (PartNumBean) item;
        helper.setText(R.id.numTv, String.valueOf(data.part_num));
        ShadowLinerLayout LinerLayout = helper.getView(R.id.numLyt);
        int position = helper.getAdapterPosition();
        // The first chip gets 7.5dp on its right, the last gets 7.5dp on its left, and the rest
        // get none. A single-item list takes the first-chip branch.
        if (position == 0) {
            helper.getView(R.id.numBox).setPadding(0, 0, SmartUtil.dp2px(7.5f), 0);
        } else {
            if (position == (getData().size() - 1)) {
                helper.getView(R.id.numBox).setPadding(SmartUtil.dp2px(7.5f), 0, 0, 0);
            } else {
                helper.getView(R.id.numBox).setPadding(0, 0, 0, 0);
            }
        }


        if (position == isSelect) {
            LinerLayout.setmBackGroundColor(LinerLayout.getResources().getColor(R.color.color_ffe));
        } else {
            LinerLayout.setmBackGroundColor(LinerLayout.getResources().getColor(R.color.color_f0f));
        }

        //    类型  2、3-显示vip图标    4、5-显示积分图标   其他-不显示图标

        switch (data.type) {
            case 2:
            case 3:
                //  vip
                helper.setVisible(R.id.partMoneyIv, true);
                helper.setImageResource(R.id.partMoneyIv, R.mipmap.ic_part_vip);
                break;
            case 4:
            case 5:
                //  积分
                helper.setVisible(R.id.partMoneyIv, true);
                helper.setImageResource(R.id.partMoneyIv, R.mipmap.ic_part_money);
                break;
            // Type 1 and any unlisted type hide the badge, which also clears a badge left on a
            // recycled view.
            case 1:
            default:
                helper.setVisible(R.id.partMoneyIv, false);
                break;
        }
    }
}
