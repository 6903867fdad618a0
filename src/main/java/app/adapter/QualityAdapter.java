/*
 * Lists playback quality options and highlights the one whose id matches selectedQuality. The same
 * id string picks the label: four ids map to localized strings, and 2K and 4K show their id as
 * text.
 */
package app.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.base.SelectableVideoAdapter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.PlayListBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.locale.LocaleUtil;

public class QualityAdapter extends SelectableVideoAdapter {

    /**
     * Compared with PlayListBean.id through equals, so case must match exactly; it defaults to SD.
     * convert reads it only when a row binds.
     */
    public String selectedQuality = "SD";
    public QualityAdapter(@Nullable List dataList) {
        super(R.layout.tp_qualit_item, dataList);
    }

    @Override
    public void convert(BaseViewHolder adapterHelper, Object item) {
        PlayListBean partNumBean = (PlayListBean)item;
        TextView contentTv = adapterHelper.getView(R.id.contentTv);
        Resources resource = contentTv.getResources();
        if (selectedQuality.equals(partNumBean.id)) {
            contentTv.setBackground(ContextCompat.getDrawable(contentTv.getContext(), R.drawable.tp_qualit_bg));
            // The color filter with SRC_ATOP paints a solid color over the background's pixels
            // while keeping its shape.
            contentTv.getBackground().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
            contentTv.setTextColor(resource.getColor(R.color.color_333));
        }else {
            contentTv.setBackgroundColor(Color.TRANSPARENT);
            contentTv.setTextColor(resource.getColor(cn.vallatec.player.R.color.color_808));
        }
        LocaleUtil.isLtr();
        // An id outside the six cases leaves the text untouched, so a recycled view can keep the
        // label from its previous item.
        switch (partNumBean.id){
            case "FD":
                contentTv.setText(resource.getString(R.string.fd_definition ));
                break;
            case "SD":
                contentTv.setText(resource.getString(R.string.sd_definition ));
                break;
            case "HD":
                contentTv.setText(resource.getString(R.string.hd_definition ));
                break;
            case "LD":
                contentTv.setText(resource.getString(R.string.ld_definition ));
                break;
            case "2K":
                contentTv.setText("2K");
                break;
            case "4K":
                contentTv.setText("4K");
                break;

        }
    }


}
