/*
 * Binds one FAQ entry per row by putting the question into titleTv. Only when the locale is
 * right-to-left does it switch the row to RTL direction, swap the arrow image and left-align the
 * title.
 */
package app.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.locale.LocaleUtil;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.FaqBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FaqAdapter extends SelectableVideoAdapter {

    public FaqAdapter(@Nullable List<FaqBean> data) {
        super(R.layout.faq_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object obj) {
        // Items must be FaqBean, since any other type throws ClassCastException here.
        FaqBean bean = (FaqBean) obj;
        helper.setText(R.id.titleTv, bean.question);

        if (LocaleUtil.isRtl()) {
            helper.getView(R.id.parentLinear).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            helper.<ImageView>getView(cn.vallatec.player.R.id.image).setImageResource(R.mipmap.ic_more_right);
            helper.<TextView>getView(R.id.titleTv).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
    }
}
