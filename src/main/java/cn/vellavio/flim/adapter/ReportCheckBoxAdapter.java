/*
 * Lists report reasons as checkboxes that act as a single choice. Each bind records the row's
 * checkbox, label and category in a shared cache list. A click walks that list to clear every
 * other box and gray its label, then colors the clicked label by its own checked state. Callers
 * can read the list through getCaches.
 */
package cn.vellavio.flim.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bace.BaseQuickItemAdapter;
import cn.vellavio.flim.bean.CategoriesBean;
import app.util.Logger2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReportCheckBoxAdapter extends BaseQuickItemAdapter {
    public ReportCheckBoxAdapter(@Nullable List data) {
        super(R.layout.report_check_item, data);
        Logger2.log(data.toString());
    }

    /**
     * Ties one bound row's checkbox and label to the category that row currently shows.
     */
    public class Cache {

        public CategoriesBean data;
        public CheckBox checkBox;
        public TextView textView;

        public Cache(CheckBox checkBox, TextView textView, CategoriesBean data) {
            this.checkBox = checkBox;
            this.textView = textView;
            this.data = data;
        }
    }

    /**
     * One entry per bound checkbox view; a rebound view replaces its earlier entry.
     */
    public List<Cache> caches = new ArrayList<>();

    public List<Cache> getCaches() {
        return caches;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        int position = helper.getAdapterPosition();

        CategoriesBean data = (CategoriesBean) item;
        TextView textView = helper.getView(R.id.repost_check_text);
        CheckBox checkbox = helper.getView(R.id.checkbox);
        // The first two rows get fresh wrap-content frame params with zero margins, which replace
        // whatever the layout set on checkbox_linear.
        if (position < 2) {
            LinearLayout linear = ((LinearLayout) helper.getView(R.id.checkbox_linear));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.setMargins(0, 0, 0, 0);
            linear.setLayoutParams(layoutParams);
        }
        textView.setText(data.name);

        // Scanning backwards lets entries be removed without skipping the next one. Dropping the
        // old entry for this checkbox stops a recycled view from being listed twice with stale
        // data.
        for (int i = caches.size() - 1; i >= 0; i--) {
            if (caches.get(i).checkBox == checkbox) {
                caches.remove(i);
            }
        }
        caches.add(new Cache(checkbox, textView, data));

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox check = checkbox;
                for (Cache cache :
                        caches) {
                    // Only cached boxes are cleared, so a row not yet bound has nothing to
                    // uncheck. Tapping the already-checked box leaves it unchecked with a gray
                    // label, and then no reason is chosen.
                    if (cache.checkBox != check) {
                        cache.checkBox.setChecked(false);
                        cache.textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_999));
                    }
                }
                if (check.isChecked()) {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_393));
                } else {
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_999));
                }
            }
        });
    }
}
