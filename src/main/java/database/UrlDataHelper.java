/*
 * Opens UrlDataBase.db at version 1 through one lazily created instance and creates the UrlDate
 * table on first open. It defines no steps for a version upgrade.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import cn.vellavio.flim.application.App;

public class UrlDataHelper extends SQLiteOpenHelper {
    public Context context;

    /**
     * The table is named UrlDate, the name used by UrlDataDao's statements; createTime holds
     * System.currentTimeMillis values.
     */
    public String createSql = "create table UrlDate(" +
            "id integer primary key autoincrement," +
            "url text ," +
            "createTime integer," +
            "jsonData text" +
            ")";

    public static UrlDataHelper instance;

    public UrlDataHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    /**
     * Requires App.appContext to be set before the first call; later calls return the same helper.
     */
    public static UrlDataHelper getInstance() {
        if (instance == null)
            instance = new UrlDataHelper(
                    App.appContext,
                    "UrlDataBase.db",
                    null,
                    1);
        return instance;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
