/*
 * Shows each FaqBean's question as the title of a faq_item row; nothing else from the bean is
 * bound.
 */
package cn.vellavio.flim.adapter;

import androidx.annotation.Nullable;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bace.BaseQuickItemAdapter;
import cn.vellavio.flim.bean.FaqBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FaqAdapter  extends BaseQuickItemAdapter {
    public FaqAdapter(@Nullable List data) {
        super(R.layout.faq_item, data);
    }
    @Override
    public void convert(BaseViewHolder helper, Object o) {
        helper.setText(R.id.titleTv,((FaqBean) o).question);
    }
}
