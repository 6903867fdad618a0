/*
 * Keeps recent search terms in their own SharedPreferences file as one comma-terminated string.
 * getHistory splits that string into a list. addHistory moves a repeated term to the front, puts a
 * new term first and trims the list to MAX_HISTORY_SIZE before rewriting the string.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索历史管理类
 *
 * 功能：封装搜索历史的本地存储和读取逻辑
 * 特点：使用 SharedPreferences 保存，支持历史记录去重、限制最大数量
 */
public class SearchHistory {

    // SharedPreferences 文件名
    public static final String PREF_NAME = "superservice_ly";
    // 历史记录存储键名
    public static final String KEY_SEARCH_HISTORY = "linya_history";
    // 最大历史记录数量
    public static final int MAX_HISTORY_SIZE = 5;

    /**
     * 清空搜索历史
     *
     * @param context 上下文
     */
    public static void clearHistory(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        // clear() removes every key in this file, not just the history key.
        sharedPreferences.edit().clear().apply();
    }

    /**
     * 获取搜索历史记录列表
     *
     * @param context 上下文
     * @return 搜索历史记录列表
     */
    public static List<String> getHistory(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        String historyString = sharedPreferences.getString(KEY_SEARCH_HISTORY, "");

        // 将逗号分隔的字符串转换为列表
        String[] historyArray = historyString.split(",");
        // String.split drops trailing empty pieces, so "a,b," becomes [a, b]. An empty string
        // becomes [""], which the next check turns into an empty list.
        List<String> historyList = new ArrayList<>(Arrays.asList(historyArray));

        // 如果只有一个空字符串元素，清空列表
        if (historyList.size() == 1 && historyList.get(0).equals("")) {
            historyList.clear();
        }

        return historyList;
    }

    /**
     * 添加搜索历史记录
     *
     * @param context 上下文
     * @param searchKey 搜索词
     */
    public static void addHistory(Context context, String searchKey) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);

        // 空字符串不添加
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }

        // 获取现有的历史记录
        String historyString = sharedPreferences.getString(KEY_SEARCH_HISTORY, "");
        String[] historyArray = historyString.split(",");
        List<String> historyList = new ArrayList<>(Arrays.asList(historyArray));

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // 如果历史记录为空，直接添加
        if (historyList.size() <= 0) {
            editor.putString(KEY_SEARCH_HISTORY, searchKey + ",");
            // commit() writes synchronously, unlike the apply() used at the end of the method.
            editor.commit();
            return;
        }

        // 删除重复项
        for (int i = 0; i < historyList.size(); i++) {
            if (searchKey.equals(historyList.get(i))) {
                historyList.remove(i);
                break;
            }
        }

        // 将新记录添加到列表开头
        historyList.add(0, searchKey);

        // 限制记录数量，删除最旧的记录
        if (historyList.size() > MAX_HISTORY_SIZE) {
            // Dropping one entry is enough: the stored list holds at most 5, and at most one term
            // was added.
            historyList.remove(historyList.size() - 1);
        }

        // 将列表转换为逗号分隔的字符串
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < historyList.size(); i++) {
            builder.append(historyList.get(i));
            builder.append(",");
        }

        // 保存到 SharedPreferences
        editor.putString(KEY_SEARCH_HISTORY, builder.toString());
        editor.apply();
    }
}
