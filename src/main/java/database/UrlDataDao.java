/*
 * Caches JSON text per url in the UrlDate table. insert and update stamp each row with the current
 * time in milliseconds, which lets deleteOlderThan expire rows by age. Every method opens the
 * writable database from UrlDataHelper's shared instance and closes it when done.
 */
package database;

import android.database.sqlite.SQLiteDatabase;

import app.util.Logger2;

public class UrlDataDao {
    public static UrlDataDao instance;
    public static UrlDataHelper helper = UrlDataHelper.getInstance();

    public static UrlDataDao getInstance() {
        if (instance == null)
            instance = new UrlDataDao();
        return instance;
    }

    public static void deleteAll() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("delete from UrlDate");
        // 关闭数据库
        db.close();
    }

    /**
     * endTime is an age in milliseconds, not a moment. With now at 1,000,000 and endTime 600,000,
     * rows created before 400,000 are deleted.
     */
    public static void deleteOlderThan(long endTime) {
        Logger2.log("----------------> 清理数据库");
        SQLiteDatabase db = helper.getWritableDatabase();
        String deleteQuery = "delete from UrlDate where createTime < " + (System.currentTimeMillis() - endTime);
        db.execSQL(deleteQuery);
        db.close();
    }

    /**
     * Adds a row even when the url is already present, since the table has no unique key on url.
     */
    public static void insert(String url, String jsonData) {
        Logger2.log("数据库----------------->添加数据");
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("insert into UrlDate(" +
                        "url," +
                        "createTime," +
                        "jsonData)" +
                        " values(?,?,?)",
                new Object[]{
                        url,
                        System.currentTimeMillis(),
                        jsonData,
                });
        db.close();
    }

    public static void update(String url, String jsonData) {
        Logger2.log("数据库----------------->更新数据");
        SQLiteDatabase db = helper.getWritableDatabase();
        // Touches every row with that url and none when the url is absent, so new urls need
        // insert.
        db.execSQL("update UrlDate set jsonData = ?,createTime = ? where url = ?",
                new Object[]{
                        jsonData,
                        System.currentTimeMillis(),
                        url


                });
        db.close();
    }
}
