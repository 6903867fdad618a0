/*
 * Opens WatchHistoryDataBase.db at version 3 through one lazily created instance. It creates
 * watchHistory on first open and drops and recreates it, losing all history, when an older version
 * is found.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import cn.vellavio.flim.application.App;

public class WatchHistoryHelper extends SQLiteOpenHelper {

    /**
     * create_time holds milliseconds used for ordering and trimming. lang holds the language code
     * that queryAll, queryByAction and countByVideoId filter on, and video_action holds the action
     * string.
     */
    public String createSql = "create table watchHistory(" +
            "id integer primary key autoincrement," +
            "video_id integer ," +
            "title text," +
            "rating real," +
            "cover text," +
            "categories text," +
            "total_episode integer," +
            "episodes_count integer," +
            "part_num integer," +

            "create_time integer," +
            "video_length integer," +
            "watch_length integer," +
            "video_action text," +
            "lang text" +
            ")";

    public static WatchHistoryHelper instance;

    public WatchHistoryHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * App.appContext must be set before the first call; later calls return the same helper.
     */
    public static WatchHistoryHelper getInstance() {
        if (instance == null)
            instance = new WatchHistoryHelper(
                    App.appContext,
                    "WatchHistoryDataBase.db",
                    null,
                    3);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop comes first because the create statement has no if-not-exists clause.
        db.execSQL("drop table if exists watchHistory");
        onCreate(db);
    }
}
