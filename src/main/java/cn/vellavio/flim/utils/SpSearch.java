/*
 * Keeps a search history as one comma-joined string in the superservice_ly preferences file.
 * saveSearch splits it, moves or inserts the new term at the front, caps the list and joins it
 * back with a trailing comma. getSearch splits it again for display, and clearSp wipes the whole
 * file.
 */
package cn.vellavio.flim.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpSearch {
    public static final String PREFERENCE_NAME = "superservice_ly";
    public static final String SEARCH_HISTORY = "linya_history";

    public static void clearSp(Context context) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * 获取历史搜索
     *
     * @return List<Object>
     */
    public static List<Object> getSearch(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String history = preferences.getString(SEARCH_HISTORY, "");
        // split drops trailing empty strings, so a stored "a,b," yields [a, b]. An empty history
        // yields [""], which the check below turns into an empty list.
        String[] split = history.split(",");

        List<Object> list = new ArrayList<>(Arrays.asList(split));
        if (list.size() == 1) {
            if (list.get(0).equals("")) {
                list.clear();
            }
        }
        return list;
    }

    /**
     * 保存历史搜索
     */
    public static void saveSearch(Context context, String content) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String history = preferences.getString(SEARCH_HISTORY, "");
        String[] split = history.split(",");
        // A term containing a comma would be stored as several entries, since the comma is the
        // only separator.
        List<String> list = new ArrayList<>(Arrays.asList(split));
        SharedPreferences.Editor editor = preferences.edit();

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Only the first match is removed, so a repeated term moves to the front instead
                // of appearing twice.
                if (content.equals(list.get(i))) {
                    list.remove(i);
                    break;
                }
            }
            list.add(0, content);
            // Caps the history at 9 entries: saving a new term into 9 stored ones gives 10, and
            // the oldest at the end is dropped.
            if (list.size() > 9) {
                list.remove(list.size() - 1);
            }

            // Each entry is followed by a comma, so [cat, dog] becomes "cat,dog,". From an empty
            // history the list is [term, ""], giving "term,,"; split removes the trailing empties
            // on the next read.
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                str.append(list.get(i)).append(",");
            }
            editor.putString(SEARCH_HISTORY, str.toString());
            editor.apply();
        } else {
            String str = content + ",";
            editor.putString(SEARCH_HISTORY, str);
            editor.commit();
        }
    }
}
