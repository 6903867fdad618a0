/*
 * Draws a strip of category chips from FilterBean items and highlights the chip whose id equals
 * selectedId with a gradient and white text. While binding that chip it records selectedName and
 * reports the position to listener2, so a selection set through selectedId is echoed back as the
 * list is drawn. The first and last chips also get an edge spacer on a side that depends on
 * right-to-left layout.
 */
package app.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import cn.vellavio.flim.interfaces.SelectListener;
import app.locale.LocaleUtil;
import app.util.GradientUtils;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.FilterBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CategoryAdapter extends SelectableVideoAdapter {
    public SelectListener listener2;
    /**
     * Matched against FilterBean.id on every bind; bean.id must be non-null, because equals is
     * called on it.
     */
    public String selectedId = "";
    /**
     * Filled in as a side effect of binding the matching row, so it is current only after that row
     * has been drawn.
     */
    public String selectedName = "";
    public String label = "";

    public CategoryAdapter(@Nullable List data) {
        super(R.layout.category_item, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object o) {
        FilterBean bean = (FilterBean) o;
        TextView category = viewHolder.getView(R.id.categoryTv);
        category.setText(bean.name);
        // The position decides both whether the listener is called and which edge spacer is shown.
        int position = viewHolder.getAdapterPosition();
        if (bean.id.equals(selectedId)){
            selectedName = bean.name;
            // Position 0 is never reported. The call also repeats every time the selected row is
            // bound again.
            if (listener2 != null && position>0)
                listener2.onSelect(position);

            category.setTextColor(getContext().getResources().getColor(R.color.white));
            viewHolder.getView(R.id.categoryLayout).setBackground(
                    GradientUtils.createGradient(GradientDrawable.Orientation.LEFT_RIGHT,
                            new String[]{
                                    "#FFA96F", "#FF5D3E"
                            }));
        }else{
            // Cleared explicitly because a recycled row may still carry the gradient from an
            // earlier selection.
            viewHolder.getView(R.id.categoryLayout).setBackground(null);
            category.setTextColor(getContext().getResources().getColor(R.color.color_666));
        }

        Boolean isRtl = LocaleUtil.isRtl();
        View leftView = viewHolder.getView(R.id.leftView);
        View rightView = viewHolder.getView(R.id.rightView);
        // Example: in a 5-item left-to-right list, position 0 shows rightView, position 4 shows
        // leftView, and positions 1–3 hide both. In a 1-item list this first branch wins. Position
        // 0 only turns a spacer on and never hides the other one.
        if (position == 0) {
            if (isRtl) {
                leftView.setVisibility(View.VISIBLE);
            } else {
                rightView.setVisibility(View.VISIBLE);
            }
        } else if (position == getData().size() - 1) {
            if (isRtl) {
                rightView.setVisibility(View.VISIBLE);
                leftView.setVisibility(View.GONE);
            } else {
                leftView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.GONE);
            }
        } else {
            leftView.setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnSelectListener(SelectListener listener) {
        // Stored in this class's own field, so only the call inside convert uses it.
        this.listener2 = listener;
    }

}
