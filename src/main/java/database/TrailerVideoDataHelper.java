/*
 * Opens TrailerVideoDataBase.db at schema version 1 through one lazily created instance. It
 * creates trailerVideoData on first open and rebuilds the table empty on any version upgrade.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import cn.vellavio.flim.application.App;

public class TrailerVideoDataHelper extends SQLiteOpenHelper {

    /**
     * id is the row's own key; trailer_id holds the id of the TrailerVideoBean passed to
     * TrailerVideoDataDao.insert.
     */
    public String createSql = "create table trailerVideoData(" +
            "id integer primary key autoincrement," +

            "trailer_id integer," +
            "user_id integer ," +
            "title text ," +
            "video_id integer ," +
            "video_state integer ," +
            "video_type text" +
            ")";

    public static TrailerVideoDataHelper instance;

    public TrailerVideoDataHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Depends on App.appContext being set before the first call; later calls reuse the same
     * helper.
     */
    public static TrailerVideoDataHelper getInstance() {
        if (instance == null)
            instance = new TrailerVideoDataHelper(
                    App.appContext,
                    "TrailerVideoDataBase.db",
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
        // Dropping before onCreate discards every stored row, because the create statement would
        // fail on an existing table.
        db.execSQL("drop table if exists trailerVideoData");
        onCreate(db);
    }
}
