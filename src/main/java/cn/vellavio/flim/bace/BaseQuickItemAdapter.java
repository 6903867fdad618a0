/*
 * List adapter that keeps a check flag per list position and reports the selected count to an
 * optional listener after bulk changes. Ids are collected only from checked VideoBean and
 * VideoShowBean rows; rows of other types are skipped. Changing type clears every check and
 * redraws.
 */
package cn.vellavio.flim.bace;

import androidx.annotation.Nullable;
import android.util.SparseBooleanArray;

import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.bean.VideoShowBean;
import cn.vellavio.flim.interfaces.SelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：支持批量勾选的列表适配器
 */
public abstract class BaseQuickItemAdapter extends BaseQuickAdapter {

    //保存选中的位置
    public SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    public SelectListener listener;
    public int type = 0;
    /**
     * Passes 0 as the layout id; only the second constructor takes one.
     */
    public BaseQuickItemAdapter(@Nullable List data) {
        super(0, data);
    }

    public BaseQuickItemAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public void setSelect(SelectListener listener){
        this.listener = listener;
    }

    public void setType(int type){
        this.type = type;
        // isSelect(false) clears all checks, notifies the listener and redraws before the extra
        // notify below.
        isSelect(false);
        notifyDataSetChanged();
    }

    /**
     * 是否勾选
     *
     * @param position 列表位置
     * @return
     */
    public boolean isItemChecked(int position) {
        // Positions never set read as false. Flags are keyed by position, not by item, so they
        // stay at the same indexes when the data changes.
        return mSelectedPositions.get(position);
    }

    /**
     * 设置勾选
     *
     * @param position 列表位置
     */
    public void setItemChecked(int position, boolean isChecked) {
        // Does not redraw or notify; callers refresh the list, as isSelect does.
        mSelectedPositions.put(position, isChecked);
    }

    /**
     * 批量选中或者批量不选中
     *
     * @param isSelect
     */
    public void isSelect(boolean isSelect) {
        // Only positions 0 to size minus 1 are touched. The listener gets the count of checked
        // VideoBean and VideoShowBean rows, so selecting all of three rows, one of another type,
        // reports 2.
        if (isSelect) {
            //选中
            for (int i = 0; i < getData().size(); i++) {
                setItemChecked(i, true);
            }
            if (listener != null) {
                listener.onSelect(getSelectedItem().size());
            }
        } else {
            //全不选
            for (int i = 0; i < getData().size(); i++) {
                setItemChecked(i, false);
            }
            if (listener != null) {
                listener.onSelect(getSelectedItem().size());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取所有的选中的id
     *
     * @return
     */
    public List<String> selectedId() {
        // selectedId and getSelectedItem build the same list of ids, in list order.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (isItemChecked(i)) {
                if (getData().get(i) instanceof VideoBean) {
                    ids.add(String.valueOf(((VideoBean) getData().get(i)).id));
                } else if (getData().get(i) instanceof VideoShowBean) {
                    ids.add(String.valueOf(((VideoShowBean) getData().get(i)).id));
                }
            }
        }
        return ids;
    }

    /**
     * 获取选中的数据
     *
     * @return
     */
    public List<String> getSelectedItem() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (isItemChecked(i)) {
                if (getData().get(i) instanceof VideoBean) {
                    items.add(String.valueOf(((VideoBean) getData().get(i)).id));
                } else if (getData().get(i) instanceof VideoShowBean) {
                    items.add(String.valueOf(((VideoShowBean) getData().get(i)).id));
                }
            }
        }
        return items;
    }

}
