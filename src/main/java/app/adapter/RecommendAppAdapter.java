/*
 * Shows recommended apps as cards with an icon, a name and a description. setNewInstance pads the
 * list so the first and last items also appear at the opposite ends.
 */
package app.adapter;

import android.os.Build;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.RecommendBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.widget.RoundedCornerView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class RecommendAppAdapter extends BaseQuickAdapter {

    public RecommendAppAdapter( ) {
        super(R.layout.item_download_app);

    }

    @Override
    public void convert(BaseViewHolder adapterHelper, Object item) {
        // On these API levels the button's corner radius is set in code to 14dp converted to
        // pixels; newer levels keep whatever the layout gives.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {  //8.1
            RoundedCornerView  roundedCornerView = adapterHelper.getView(R.id.vipBottun);
            roundedCornerView.setRadius(DensityUtil.dip2px(14));
        }
        RecommendBean  recommendBean = (RecommendBean)item;
        ImageLoader.loadResource(adapterHelper.getView(R.id.appIcon), recommendBean.icon);
        adapterHelper.setText(R.id.appName, recommendBean.name);
        adapterHelper.setText(R.id.contentText, recommendBean.content);

    }
    // 首尾各补一项，用于循环滚动
    @Override
    public void setNewInstance(List newData) {
        // Copies the list, so the caller's list is not changed. Example: [A, B, C] becomes [C, A,
        // B, C, A], and a single X becomes [X, X, X]. The input must be non-empty, since get(0)
        // throws on an empty list.
        List<Object> newList = new ArrayList<Object>(newData);
        Object firstItem = newData.get(0);
        Object lastItem = newData.get(newData.size() - 1);
        newList.add(0, lastItem);
        newList.add(firstItem);
        super.setNewInstance(newList);
    }


}
