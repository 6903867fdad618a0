/*
 * Base adapter for BaseQuickAdapter rows backed by data binding. convert takes the holder's
 * binding and can first restyle every TextView in it with the app typeface. It then hands the
 * binding and the item to onBindItem, which subclasses override to fill the row. Helpers manage a
 * single no-more-data footer and an empty-state view.
 */
package app.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public abstract class BaseBindingAdapter<BD extends ViewDataBinding, DATA> extends BaseQuickAdapter<DATA, BaseDataBindingHolder<BD>> implements LoadMoreModule {
    /**
     * When true, convert restyles the text views of each bound row. It is off by default and is
     * changed through setApplyTypeface.
     */
    public boolean applyTypeface = false;

    public BaseBindingAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseBindingAdapter(int layoutResId, List<DATA> data) {
        super(layoutResId, data);
    }

    public void onBindItem(BD binding, DATA item) {
        StringBuilder logMessage = new StringBuilder();
        logMessage.append("convert: binding")
                .append(binding);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<BD> holder, DATA item) {
        StringBuilder logMessage = new StringBuilder();
        logMessage.append("convert: BaseAdapter2")
                .append(holder);
        BD binding = holder.getDataBinding();
        // The typeface pass runs before onBindItem, and only when the binding root is a ViewGroup.
        // A root that is itself a lone TextView is not restyled.
        if (applyTypeface && binding.getRoot() instanceof ViewGroup) {
            applyTypefaceRecursively((ViewGroup) binding.getRoot());
        }
        onBindItem(binding, item);
    }

    public void applyTypefaceRecursively(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);

            if (childView instanceof ViewGroup) {
                // The recursion is depth first, so text views nested at any depth get
                // App.getInstance().typeface.
                applyTypefaceRecursively((ViewGroup) childView);
            }

            if (childView instanceof TextView) {
                ((TextView) childView).setTypeface(App.getInstance().typeface);
            }
        }
    }

    public void setApplyTypeface(boolean applyTypeface) {
        this.applyTypeface = applyTypeface;
    }

    public void showNoMoreData(boolean noMoreData) {
        // Removing all footers first means repeated calls never stack footers. Passing false
        // leaves no footer at all.
        removeAllFooterView();
        if (noMoreData) {
            View view = View.inflate(getContext(), R.layout.view_no_more_data_text, null);
            addFooterView(view);
        }
    }

    public void showEmptyView() {
        // The backing list is cleared before notifyDataSetChanged, so the adapter shows the empty
        // layout with its emptyText made visible.
        getData().clear();
        setEmptyView(R.layout.adapter_empty_view);
        getEmptyLayout().findViewById(R.id.emptyText).setVisibility(View.VISIBLE);
        notifyDataSetChanged();
    }
}
