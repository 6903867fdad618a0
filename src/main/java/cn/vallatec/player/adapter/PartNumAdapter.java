/*
 * Shows a list of part numbers in a RecyclerView, gives the row whose number equals partNum darker
 * text and the activated state, and reports taps to a listener by adapter position. setData swaps
 * the whole list and redraws every row. Setting partNum directly doesn't notify, so the highlight
 * only moves on the next rebind.
 */
package cn.vallatec.player.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.vallatec.player.R;
import cn.vallatec.player.bean.PartNumBean;
import cn.vallatec.player.interfaces.onItemClickerListener;

import java.util.List;

public class PartNumAdapter extends RecyclerView.Adapter<PartNumAdapter.Holder> {

    public List<PartNumBean> partNumList;

    public int partNum = 1;
    public onItemClickerListener mListener;

    public List<PartNumBean> getData() {
        return partNumList;
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData has supplied a non-null list.
        return partNumList != null ? partNumList.size() : 0;
    }

    public void setData(List<PartNumBean> partNumList) {
        // A null argument is ignored, so the previous list stays and no refresh happens.
        if (partNumList != null) {
            this.partNumList = partNumList;
            notifyDataSetChanged();
        }
    }

    public void setItemListener(onItemClickerListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Context con = holder.itemView.getContext();
        PartNumBean bean = partNumList.get(position);
        holder.partTv.setText(String.valueOf(bean.part_num));
        // Compares the part number value, not the position: with partNum 1, the row whose bean has
        // part_num 1 is highlighted wherever it sits.
        if (bean.part_num == partNum) {
            holder.partTv.setTextColor(ContextCompat.getColor(con, R.color.color_333));
            holder.itemView.setActivated(true);
        } else {
            holder.partTv.setTextColor(ContextCompat.getColor(con, R.color.color_white));
            holder.itemView.setActivated(false);
        }
        // The listener keeps the position from bind time and passes only that index, so callers
        // look up the bean through getData().
        holder.itemView.setOnClickListener(getOnClickListener(position));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches each row itself.
        View rootView = inflater.inflate(R.layout.tv_number_item, parent, false);
        return new Holder(rootView);
    }

    private View.OnClickListener getOnClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        };
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView partTv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            partTv = itemView.findViewById(R.id.partTv);
        }
    }

}
