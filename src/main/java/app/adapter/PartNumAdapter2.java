/*
 * Renders each part of an episode picker as a numbered tile. The tile whose part_num equals
 * selectedPart is highlighted, and VIP or paid parts get an icon.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.util.GradientUtils;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.PartNumBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.display.DensityUtils;

import java.util.List;

public class PartNumAdapter2 extends SelectableVideoAdapter {


    /**
     * Matched against part_num, not the adapter position, so the default 0 highlights nothing
     * unless some part is numbered 0. convert reads it only at bind time, so a change shows after
     * rows are rebound.
     */
    public int selectedPart = 0;

    public PartNumAdapter2(@Nullable List dataList) {
        super(R.layout.part_num_item, dataList);
    }


    @Override
    public void convert(BaseViewHolder adapterHelper, Object item) {
        PartNumBean partNumBean = (PartNumBean)item;
        TextView numTv = adapterHelper.getView(R.id.numTv);
        adapterHelper.setText(R.id.numTv , String.valueOf(partNumBean.part_num));
        QMUILinearLayout numLyt = adapterHelper.getView(R.id.numLyt);
       int postion = adapterHelper.getAdapterPosition();

        View boxFl = adapterHelper.getView(R.id.numBox);
        // The padding goes on the right and bottom only, 6dp and 10dp converted to pixels on every
        // bind.
        boxFl.setPadding(0,0, DensityUtils.dpToPx(6),DensityUtils.dpToPx(10));
        // The selected tile gets a two-color gradient running bottom-right to top-left with dark
        // text; other tiles get a flat background and muted text. Both branches set both values,
        // so recycled tiles reset.
        if (partNumBean.part_num == selectedPart) {
            Drawable gradientDrawable = GradientUtils.createGradient(GradientDrawable.Orientation.BR_TL,  new String[]{"#FFF8AA","#FFEB01"});
                numLyt.setBackground(gradientDrawable);
            numTv.setTextColor(numTv.getResources().getColor(R.color.color_333));
        }else {
            numLyt.setBackgroundColor(numLyt.getResources().getColor(cn.vallatec.player.R.color.color_f0f));
            numTv.setTextColor(numTv.getResources().getColor(cn.vallatec.player.R.color.color_808));
        }

        //类型2、3显示VIP图标，4、5显示付费图标
        if(partNumBean.type  == 2|| partNumBean.type  == 3){
            adapterHelper.setVisible(R.id.partMoneyIv, true);
            adapterHelper.setImageResource(R.id.partMoneyIv , cn.vallatec.player.R.mipmap.vip_small);
        }else if(partNumBean.type  == 4|| partNumBean.type  == 5){
            adapterHelper.setVisible(R.id.partMoneyIv, true);
            adapterHelper.setImageResource(R.id.partMoneyIv , R.mipmap.ic_part_money);
        }else{
            // Any other type hides the icon, so a recycled tile does not keep one.
            adapterHelper.setVisible(R.id.partMoneyIv, false);
        }
    }
}
