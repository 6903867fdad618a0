/*
 * Logs a list as a header line "tag: size" followed by one indented line per item. For example,
 * tag T and [a, b] give "T: 2", "T  a" and "T  b", and a null list logs "T: null".
 */
package app.log;

import java.util.List;

import app.util.Logger2;

/**
 * Writes a list to the app log, one line per item after a line with the tag and the size.
 */
public class ListUtil {
    public static void logList(List<?> list, String tag) {
        if (list == null) {
            Logger2.log(tag + ": null");
            return;
        }
        Logger2.log(tag + ": " + list.size());
        for (Object item : list) {
            Logger2.log(tag + "  " + item);
        }
    }
}
