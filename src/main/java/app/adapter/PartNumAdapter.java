/*
 * Binds the horizontal row of episode numbers at the top of the player. The entry at
 * selectedPosition gets a yellow gradient and dark text, the rest flat grey, and paid episodes get
 * a badge icon. Callers set selectedPosition and, through setOnSelectListener, a SelectListener,
 * and convert reads both on every bind. Each item must be a PartNumBean.
 */
package app.adapter;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import cn.vellavio.flim.interfaces.SelectListener;
import app.util.GradientUtils;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.PartNumBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.display.DensityUtils;

import java.util.List;

/**
 * 视频播放界面的 顶部 可滑动的集数
 */
public class PartNumAdapter extends SelectableVideoAdapter {
    public SelectListener selectListener;
    /**
     * This is the adapter position of the highlighted episode. A change shows only after the
     * affected rows are rebound.
     */
    public int selectedPosition = 0;
    /**
     * This is a one-shot flag. It is cleared once the listener has been told about a selection
     * during binding, and nothing here sets it back to true.
     */
    public boolean shouldNotifySelect = true;

    public PartNumAdapter( @Nullable List data) {
        super(R.layout.part_num_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        PartNumBean partNumBean = (PartNumBean) item;
        helper.setText(R.id.numTv, String.valueOf(partNumBean.part_num));
        QMUILinearLayout qmuiLinearLayout = helper.getView(R.id.numLyt);
        TextView textView = helper.getView(R.id.numTv);
        int position = helper.getAdapterPosition();
        // The first row pads 5dp left and 7dp right, the last row 7dp left and 5dp right, and
        // middle rows 5dp on each side. A one-item list takes the first branch.
        if (position == 0) {
            helper.getView(R.id.numBox).setPadding(
                    DensityUtils.dpToPx(5.0f),
                    0,
                    DensityUtils.dpToPx(7.0f),
                    0
            );
        } else if (position == getData().size() - 1) {
            helper.getView(R.id.numBox).setPadding(
                    DensityUtils.dpToPx(7.0f),
                    0,
                    DensityUtils.dpToPx(5.0f),
                    0
            );
        } else {
            helper.getView(R.id.numBox).setPadding(
                    DensityUtils.dpToPx(5.0f),
                    0,
                    DensityUtils.dpToPx(5.0f),
                    0
            );
        }

        // When a nonzero selection is set, the first row bound while the flag is still true
        // reports its own position to the listener. It then clears the flag, so later binds stay
        // silent.
        if (selectedPosition > 0 && shouldNotifySelect) {
            if (selectListener != null) {
                shouldNotifySelect = false;
                selectListener.onSelect(position);
            }
        }

        // Both branches set background and text colour, so a recycled row never keeps the look of
        // its previous position.
        if (position == selectedPosition) {
            qmuiLinearLayout.setBackground(
                    GradientUtils.createGradient(GradientDrawable.Orientation.BR_TL, new String[]{"#FFF8AA", "#FFF8AA", "#fff258", "#FFEB01"})
            );
            textView.setTextColor(
                    textView.getResources()
                            .getColor(R.color.color_333));
        } else {
            qmuiLinearLayout.setBackgroundColor(
                    qmuiLinearLayout.getResources().getColor(cn.vallatec.player.R.color.color_f0f));
            textView.setTextColor(
                    textView.getResources().getColor(cn.vallatec.player.R.color.color_808));
        }
        // Types 2 and 3 show the VIP badge, and 4 and 5 the money badge. Type 1 and any other
        // value hide the icon, which a recycled row needs.
        switch (partNumBean.type) {
            case 2:
            case 3:
                helper.setVisible(R.id.partMoneyIv, true);
                helper.setImageResource(R.id.partMoneyIv, cn.vallatec.player.R.mipmap.vip_small);
                break;
            case 4:
            case 5:
                helper.setVisible(R.id.partMoneyIv, true);
                helper.setImageResource(R.id.partMoneyIv, R.mipmap.ic_part_money);
                break;
            case 1:
            default:
                helper.setVisible(R.id.partMoneyIv, false);
                break;
        }

    }

    @Override
    public void setOnSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }
}
