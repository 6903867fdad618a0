/*
 * List adapter base that tracks per-position selection for video items and reports the selected
 * ids. selectAll, setFilterIndex and setSelected change the selectedItems map, and selectAll tells
 * the SelectListener the new selected count. It also builds an HTML title with an invisible
 * leading placeholder and can show a "no more data" footer.
 */
package app.base;

import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import cn.vellavio.flim.interfaces.SelectListener;
import app.locale.LocaleUtil;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.bean.VideoShowBean;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableVideoAdapter extends BaseQuickAdapter {
    /**
     * Keyed by adapter position, not by id; absent keys read as false, so unset positions count as
     * unselected.
     */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();
    public int filterIndex = 0;
    public SelectListener listener;

    public SelectableVideoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Only VideoBean and VideoShowBean items yield an id; a selected item of any other type is
     * skipped, so the count can be below the number of selected positions.
     */
    public List<String> getSelectedIds() {
        List<String> myList = new ArrayList<>();
        for (int i = 0; i <  getData().size(); i++) {
            if(isSelected(i)) {
                if (getData().get(i) instanceof VideoBean)
                    myList.add(String.valueOf(((VideoBean) getData().get(i)).id));
                else if (getData().get(i) instanceof VideoShowBean)
                    myList.add(String.valueOf(((VideoShowBean) getData().get(i)).id));
            }
        }

        return myList;
    }

    public boolean isSelected(int index) {
        return selectedItems.get(index);
    }

    public void selectAll(boolean isSelected) {
        if (isSelected) {
            for (int i = 0; i < getData().size(); i++) {
                setSelected(i, true);
            }
            // The count passed is the id count, which counts only VideoBean and VideoShowBean
            // items, so it can be lower than getData().size().
            if (listener != null) listener.onSelect(getSelectedIds().size());
        } else {
            for (int i = 0; i < getData().size(); i++) {
                setSelected(i, false);
            }
            if (listener != null) listener.onSelect(getSelectedIds().size());
        }
        notifyDataSetChanged();
    }

    /**
     * Title must be non-empty, since substring(0, 1) throws otherwise. Example, non-RTL: "abc"
     * starts with a Latin letter, so third is 0 and length stays 3, giving the two full-width
     * spaces plus three placeholder chars. A first char in none of the lists makes length
     * title.length()+3 and keeps third at 3.
     */
    public String formatTitleHtml(String title, String subtitle) {
        StringBuilder placeHolder = new StringBuilder();
        String first = title.substring(0, 1);
        int length = title.length();
        int third = 3;
        Boolean isRtl = LocaleUtil.isRtl();
        // findMatchingChar returns first itself on a hit and "" otherwise, so this compare is a
        // case-insensitive test of membership in the list.
        if (findMatchingChar(first, arabicChars).equalsIgnoreCase(first)) {
            length -= 2;
            third = 0;
        } else if (findMatchingChar(first, latinChars).equalsIgnoreCase(first)) {
            third = 0;
        } else if (findMatchingChar(first, digitChars).equalsIgnoreCase(first)) {
            third = 0;
        } else {
            length += 3;
        }
        // In RTL the count is always the raw title length, undoing the -2 or +3 adjustments above.
        if (isRtl) {
            length = title.length();
        }
        // padding drawn in the background color in front of the subtitle
        for (int j = 0; j < length; j++) {
            placeHolder.append(isRtl ? "　" : "س");
        }
        // The two leading full-width spaces are dropped only when RTL and the first char was in
        // one of the three lists.
        if (third == 0 && isRtl) {
            title = "<font color='#f5f5f5'>" + placeHolder.toString() + " </font>" + subtitle;
        } else {
            title = "<font color='#f5f5f5'>　　" + placeHolder.toString() + " </font>" + subtitle;
        }
        return title;
    }

    public void showNoMoreData(boolean canNoMore) {
        // Clearing footers first keeps repeated calls from stacking several footers.
        removeAllFooterView();
        if (canNoMore) {
            addFooterView(View.inflate(getContext(), R.layout.view_no_more_data_text, null));
        }
    }

    public final String[] arabicChars = {"چ", "ۋ", "ې", "ر", "ت", "ي", "ۇ", "ڭ", "و", "پ", "ھ", "س", "د", "ا", "ە", "ى", "ق", "ك", "ل", "ز", "ش", "غ", "ۈ", "ب", "ن", "م", "ژ", "ف", "گ", "خ", "ج", "ۆ", "لا", "ئ"};
    public final String[] latinChars = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"};
    public final String[] digitChars = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    /**
     * Matching uses equalsIgnoreCase, so "Q" matches "q"; an empty string result means no match.
     */
    public final String findMatchingChar(String possible, String[] candidates) {
        for (String candidate : candidates) {
            if (candidate.equalsIgnoreCase(possible)) return possible;
        }
        return "";
    }

    /**
     * 获取选中的列表关键字
     */
    public List<String> getSelectedIdList() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (isSelected(i)) {
                if (getData().get(i) instanceof VideoBean)
                    data.add(String.valueOf(((VideoBean) getData().get(i)).id));
                else if (getData().get(i) instanceof VideoShowBean)
                    data.add(String.valueOf(((VideoShowBean) getData().get(i)).id));
            }
        }
        return data;
    }

    /**
     * Does not notify the adapter or listener; callers must refresh the view themselves.
     */
    public void setSelected(int index, boolean isSelected) {
        selectedItems.put(index, isSelected);
    }

    public void setOnSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Changing the filter clears every selection, so the listener receives 0 before the list is
     * redrawn.
     */
    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
        selectAll(false);
        notifyDataSetChanged();
    }
}
