/*
 * RecyclerView adapter that shows one number per PartNumBean and reports taps through a
 * BrightnessListener. It highlights the row whose part_num equals selectedPart. setItems swaps the
 * list and redraws every row. Each bind installs a new click listener that carries that row's
 * position.
 */
package ui.numbers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallatec.player.R;

import cn.vallatec.player.bean.PartNumBean;

import java.util.List;

import player.BrightnessListener;

public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.NumberViewHolder> {
    public List<PartNumBean> items;
    public BrightnessListener listener;
    /**
     * Compared with part_num, not with the list position. With parts 1, 2 and 3 and the default of
     * 1, the first row is highlighted.
     */
    public int selectedPart = 1;

    public static class NumberViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;

        public NumberViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.partTv);
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set yields zero rows, so no row is bound before setItems.
        return items != null ? items.size() : 0;
    }

    public List<PartNumBean> getItems() {
        return items;
    }

    public final View.OnClickListener createClickListener(int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so one set after binding still receives
                // taps.
                if (listener != null) {
                    // The position passed on is the one captured when the row was last bound.
                    listener.onBrightnessChanged(position);
                }
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull NumberViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        List<PartNumBean> items = this.items;
        PartNumBean number = items.get(position);
        holder.numberText.setText(String.valueOf(number.part_num));
        // The selected row gets color_333 text and the activated state. Every other row gets white
        // text and loses that state, which also resets recycled rows.
        if (number.part_num == this.selectedPart) {
            holder.numberText.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            holder.itemView.setActivated(true);
        } else {
            holder.numberText.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            holder.itemView.setActivated(false);
        }
        holder.itemView.setOnClickListener(this.createClickListener(position));
    }

    @Override
    @NonNull
    public NumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tv_number_item, parent, false);
        return new NumberViewHolder(view);
    }

    public void setItems(List<PartNumBean> items) {
        // A null list is ignored, and the current items stay on screen.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setListener(BrightnessListener listener) {
        this.listener = listener;
    }

}
