/*
 * Lists quality tracks in a RecyclerView. setData copies the tracks into its own list and stores
 * the current quality, then redraws. Binding looks up a display name, tints the row that matches
 * the current quality and shows a VIP badge. A row click passes its position to the listener set
 * through setItemListener.
 */
package cn.vallatec.player.quality;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.vallatec.player.R;
import cn.vallatec.player.interfaces.onItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class QualityAdapter extends RecyclerView.Adapter<QualityHolder> {

    public List<TrackInfos> mQualityItems = new ArrayList<>();
    public Context mContext;
    public onItemClickerListener mListener;
    public String currentQuality;

    public QualityAdapter(Context context) {
        mContext = context;
    }

    @Override
    public QualityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.quality_item,parent,false);
        return new QualityHolder(view);
    }

    @Override
    public void onBindViewHolder(final QualityHolder holder, int position) {

        // vodDefinition must not be null, because both equals calls below are made on it.
        final TrackInfos trackInfo = mQualityItems.get(position);
        String quality = trackInfo.getVodDefinition();
        // The SaaS name table is used here because isMTS is false.
        holder.rateTxt.setText(QualityItem.getItem(mContext, quality,false).getName());
        holder.qualityTxt.setText(trackInfo.getQuality());
        // The badge shows only when vip is 0 and the definition is not "FD". For example, vip 0
        // with "HD" shows it, while vip 1 or "FD" hides it.
        int visibility = trackInfo.getVip() == 0 && !((trackInfo.getVodDefinition()).equals("FD")) ? View.VISIBLE : View.GONE;
        holder.vipLyt.setVisibility(visibility);
        // A matching row gets dark text and an activated layout. Every other row gets white text
        // and is deactivated, which resets recycled views.
        if (quality.equals(currentQuality)){
            holder.rateTxt.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            holder.qualityTxt.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            holder.rateLyt.setActivated(true);
        }else{
            holder.rateTxt.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            holder.qualityTxt.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            holder.rateLyt.setActivated(false);
        }
        // The listener holds the position from bind time and does nothing when no listener is set.
        holder.itemView.setOnClickListener(getOnClickListener(position));
    }

    private View.OnClickListener getOnClickListener(final int position) {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onItemClick(position);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return mQualityItems.size();
    }

    /**
     * Null data is ignored, leaving the old list and current quality in place. Otherwise the
     * contents are replaced in the same list object.
     */
    public void setData(List<TrackInfos> data, String currentQuality) {
        if (data!=null){
            this.currentQuality = currentQuality;
            mQualityItems.clear();
            mQualityItems.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setItemListener(onItemClickerListener listener) {
        this.mListener = listener;
    }
}
