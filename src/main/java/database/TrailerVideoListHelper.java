/*
 * Opens TrailerVideoListDataBase.db at version 2 through one lazily created instance. It creates
 * trailerVideoListData on first open and rebuilds the table empty when the stored version is
 * older.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import cn.vellavio.flim.application.App;

public class TrailerVideoListHelper extends SQLiteOpenHelper {

    /**
     * Both titles are stored so the reader can choose one by locale; watch_amount holds 0 for
     * unwatched and 1 once marked.
     */
    public String createSql = "create table trailerVideoListData(" +
            "id integer primary key autoincrement," +

            "trailer_id integer," +
            "title_ug text ," +
            "title_zh text ," +
            "video_id integer ," +
            "video_type text," +
            "part_num integer," +
            "like_count integer," +
            "rating float," +
            "cover text," +
            "poster text," +
            "weight integer," +
            "watch_amount integer" +
            ")";

    public static TrailerVideoListHelper instance;

    public TrailerVideoListHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * App.appContext must be set before the first call; every later call returns the same helper.
     */
    public static TrailerVideoListHelper getInstance() {
        if (instance == null)
            instance = new TrailerVideoListHelper(
                    App.appContext,
                    "TrailerVideoListDataBase.db",
                    null,
                    2);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table first so onCreate can run again; all cached trailer rows and their watch
        // flags are lost.
        db.execSQL("drop table if exists trailerVideoListData");
        onCreate(db);
    }
}
