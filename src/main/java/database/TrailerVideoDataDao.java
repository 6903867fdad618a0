/*
 * Reads, counts and adds rows of the trailerVideoData table, which links a trailer entry to a user
 * and a video. Every method is static and uses the shared TrailerVideoDataHelper. The two queries
 * open the writable database, read the cursor through fillList or a count, then close both the
 * cursor and the database; insert leaves the database open.
 */
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.vellavio.flim.bean.TrailerVideoBean;
import cn.vellavio.flim.bean.TrailerVideoDataBean;

import app.util.Logger2;

import java.util.ArrayList;
import java.util.List;

public class TrailerVideoDataDao {
    public static TrailerVideoDataDao instance;
    /**
     * Built when the class is first loaded, so App.appContext has to be set before any member of
     * this class is touched.
     */
    public static TrailerVideoDataHelper helper = TrailerVideoDataHelper.getInstance();

    public static TrailerVideoDataDao getInstance() {
        if (instance == null)
            instance = new TrailerVideoDataDao();
        return instance;
    }

    public static List<TrailerVideoDataBean> queryByUserIdAndVideoId(int videoId, int userId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The ids are spliced in as quoted text; the integer affinity of video_id and user_id
        // makes SQLite turn a value such as '5' back into 5 before comparing.
        Cursor c = db.rawQuery("select * from trailerVideoData where video_id = '" + videoId + "' and user_id='" + userId + "'", null);
        List<TrailerVideoDataBean> beans = new ArrayList<>();
        // Only id, trailer_id, user_id and video_id reach the beans; title, video_state and
        // video_type stay in the table.
        fillList(beans, null, c);
        for (TrailerVideoDataBean bean : beans
        ) {
            Logger2.log(bean.toString());
        }
        c.close();
        db.close();
        return beans;
    }

    public static int countByVideoAndType(int videoId, int userId, String type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // A null type becomes the text "null" through String.valueOf, so it matches only rows
        // whose video_type is that literal word.
        Cursor c = db.rawQuery("select count(*) from trailerVideoData where video_id = '" + videoId + "' and user_id='" + userId + "' and video_type=?", new String[]{String.valueOf(type)});
        int result = 0;
        if (c.moveToFirst())
            //判断Cursor中是否有数据,防止越界
            result = c.getInt(c.getColumnIndex("count(*)"));
        Logger2.log("" + result);
        c.close();
        db.close();

        return result;
    }


    /**
     * Appends one bean per row without clearing the list first; an empty cursor fails moveToFirst
     * and leaves the list as it was.
     */
    public static void fillList(List<TrailerVideoDataBean> beans, TrailerVideoDataBean bean, Cursor c) {
        if (c.moveToFirst()) {
            //循环添加数据
            do {
                int id = c.getInt(c.getColumnIndex("id"));
                int trailerId = c.getInt(c.getColumnIndex("trailer_id"));
                int userId = c.getInt(c.getColumnIndex("user_id"));
                int videoId = c.getInt(c.getColumnIndex("video_id"));
                beans.add(new TrailerVideoDataBean(id, trailerId,userId,videoId));
            } while (c.moveToNext());
        }
    }

    /**
     * The bean's id is stored as trailer_id, and the database is not closed here.
     */
    public static void insert(TrailerVideoBean bean, int userId) {
        Logger2.log("数据库----------------->添加数据");
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("insert into trailerVideoData(" +
                        "trailer_id,user_id,title,video_id,video_state,video_type)" +
                        "values(?,?,?,?,?,?)",
                new Object[]{
                        bean.id,
                        userId,
                        bean.title,
                        bean.video_id,
                        bean.video_state,
                        bean.video_type,
                });
    }

}
