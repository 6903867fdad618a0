/*
 * Shows report reasons as check boxes built from CategoriesBean items and makes them act as a
 * single choice. The items list pairs each bound check box with its label and bean. A click
 * unchecks and greys every other entry, then colours the clicked one by its checked state. Callers
 * find the chosen reason through getItems, and in compact mode the first two rows get their check
 * box container reset to zero margins.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.base.SelectableVideoAdapter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.CategoriesBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReportCheckAdapter extends SelectableVideoAdapter {

    /**
     * When true, rows 0 and 1 get zero-margin, wrap-content layout params.
     */
    public boolean compact = true;
    /**
     * Holds one entry per check box view currently bound, and is shared with callers through
     * getItems.
     */
    public List<CheckItem> items = new ArrayList<>();

    public ReportCheckAdapter(@Nullable List data) {
        super(R.layout.report_check_item, data);
    }

    public ReportCheckAdapter(@Nullable List data, boolean compact) {
        super(R.layout.report_check_item, data);
        this.compact = compact;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object o) {
        final int position = viewHolder.getAdapterPosition();
        CategoriesBean bean = (CategoriesBean) o;
        TextView textView = (TextView) viewHolder.getView(R.id.repost_check_text);
        CheckBox checkBox = (CheckBox) viewHolder.getView(cn.vallatec.player.R.id.checkbox);
        // New params replace the ones from the layout. Rows at position 2 or later keep the
        // layout's own params.
        if (position < 2 && compact) {
            LinearLayout checkboxLinear = viewHolder.getView(R.id.checkbox_linear);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            checkboxLinear.setLayoutParams(params);
        }
        textView.setText(bean.name);
        // Each bound view keeps a single entry; an entry left from an earlier bind of the same
        // view is replaced. The click handler uses the entry created for this bind.
        final CheckItem current = new CheckItem(checkBox, textView, bean);
        // Walks backwards so that each removal does not shift indexes still to be checked. Entries
        // are compared by view identity.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).checkBox == checkBox) items.remove(i);
        }
        items.add(current);
        // single choice: unchecks and greys out every other item
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = current.checkBox;
                for (CheckItem item : items) {
                    if (item.checkBox == cb) continue;
                    item.checkBox.setChecked(false);
                    item.titleView.setTextColor(ContextCompat.getColor(current.titleView.getContext(), cn.vallatec.player.R.color.color_999));
                }
                // A CheckBox has already toggled by the time onClick runs, so isChecked gives its
                // new state. Unchecking the clicked box therefore leaves no item selected.
                if (cb.isChecked()) {
                    current.titleView.setTextColor(ContextCompat.getColor(current.titleView.getContext(), cn.vallatec.player.R.color.color_393));
                } else {
                    current.titleView.setTextColor(ContextCompat.getColor(current.titleView.getContext(), cn.vallatec.player.R.color.color_999));
                }
            }
        });

    }

    /**
     * Pairs a bound check box and its label with the bean they show, so a caller can tell which
     * category is checked.
     */
    public class CheckItem {
        public CheckBox checkBox;
        public TextView titleView;
        public CategoriesBean category;

        public CheckItem(CheckBox checkBox, TextView textView, CategoriesBean category) {
            this.checkBox = checkBox;
            this.titleView = textView;
            this.category = category;
        }
    }

    public List<CheckItem> getItems(){
        return items;
    }
}
