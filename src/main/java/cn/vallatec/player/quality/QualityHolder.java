/*
 * Holds the views of one quality row. Each view is looked up once when the holder is created, so
 * the adapter can bind rows without searching the layout again.
 */
package cn.vallatec.player.quality;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallatec.player.R;

/**
 * 清晰度list viewHolder
 */
public class QualityHolder  extends RecyclerView.ViewHolder {
    public TextView rateTxt;
    public LinearLayout rateLyt;
    public TextView qualityTxt;
    public RelativeLayout vipLyt;
    /**
     * Each cast assumes the quality_item layout uses these view types for these ids.
     */
    public QualityHolder(View itemView) {
        super(itemView);

        rateTxt=(TextView) itemView.findViewById(R.id.rateTxt);
        rateLyt=(LinearLayout) itemView.findViewById(R.id.rateLyt);
        qualityTxt=(TextView) itemView.findViewById(R.id.qualityTxt);
        vipLyt=(RelativeLayout) itemView.findViewById(R.id.vipLyt);
    }
}
