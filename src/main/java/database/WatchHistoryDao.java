/*
 * Records watch history per video in the watchHistory table, tagged with the app language and an
 * action string. save works as an upsert: countByVideoId checks the current language, then save
 * either updates progress and time or inserts a full row. insert ends by calling trimOldest to cap
 * the history. Reads filter on the current language code and build beans through fillList, while
 * deletes by id list and the trim span all languages. All methods share WatchHistoryHelper's
 * single instance, and the reads and deletes close the database when done.
 */
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.vellavio.flim.bean.CategoriesBean;
import cn.vellavio.flim.bean.VideoShowBean;
import cn.vellavio.flim.bean.WatchHistoryBean;

import app.util.Logger2;
import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class WatchHistoryDao {
    public static WatchHistoryDao instance;
    public static WatchHistoryHelper helper = WatchHistoryHelper.getInstance();
    /**
     * The trim keeps the newest historyLimit + 1 entries of the current language: offset 99
     * selects the 100th newest.
     */
    public static int historyLimit = 99;

    public static WatchHistoryDao getInstance() {
        if (instance == null)
            instance = new WatchHistoryDao();
        return instance;
    }

    public static List<WatchHistoryBean> queryByAction(String type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // type is bound as a parameter and compared with video_action, which insert fills from
        // show.spType; the language code is spliced in as text.
        Cursor c = db.rawQuery("select * from watchHistory where video_action=? and lang='" + AppConfig.getLanguageCode() + "' " +
                " order by create_time desc", new String[]{String.valueOf(type)});
        List<WatchHistoryBean> beans = new ArrayList<>();
        fillList(beans, null, c);
        for (WatchHistoryBean bean : beans
        ) {
            Logger2.log(bean.toString());
        }
        c.close();
        db.close();
        return beans;
    }

    public static int countByVideoId(int videoId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Counts only within the current language, while the update in save matches video_id in
        // every language.
        Cursor c = db.rawQuery("select count(*) from watchHistory where video_id = '" + videoId + "' and lang='" + AppConfig.getLanguageCode() + "'", null);
        int result = 0;
        if (c.moveToFirst())
            //判断Cursor中是否有数据,防止越界
            result = c.getInt(c.getColumnIndex("count(*)"));
        Logger2.log("" + result);
        c.close();
        db.close();

        return result;
    }

    public static int count2() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Counts across all languages, unlike countByVideoId.
        Cursor c = db.rawQuery("select count(*) from watchHistory", null);
        int result = 0;
        if (c.moveToFirst())
            //判断Cursor中是否有数据,防止越界
            result = c.getInt(c.getColumnIndex("count(*)"));
        Logger2.log("" + result);
        c.close();
        db.close();

        return result;
    }

    public static List<WatchHistoryBean> queryAll() {
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor c = db.rawQuery("select * from watchHistory where lang='" + AppConfig.getLanguageCode() + "' " + " order by create_time desc", null);
        List<WatchHistoryBean> beans = new ArrayList<>();
        fillList(beans, null, c);
        for (WatchHistoryBean bean : beans
        ) {
            Logger2.log(bean.toString());
        }
        c.close();
        db.close();
        return beans;
    }


    /**
     * Appends one bean per row without clearing the list; an empty cursor adds nothing.
     */
    public static void fillList(List<WatchHistoryBean> beans, WatchHistoryBean bean, Cursor c) {
        if (c.moveToFirst()) {
            //循环添加数据
            do {
                long id = c.getLong(c.getColumnIndex("id"));
                int videoId = c.getInt(c.getColumnIndex("video_id"));
                String title = c.getString(c.getColumnIndex("title"));
                float rating = c.getFloat(c.getColumnIndex("rating"));
                String cover = c.getString(c.getColumnIndex("cover"));
                String categories = c.getString(c.getColumnIndex("categories"));
                int totalEpisode = c.getInt(c.getColumnIndex("total_episode"));
                int episodesCount = c.getInt(c.getColumnIndex("episodes_count"));
                int partNum = c.getInt(c.getColumnIndex("part_num"));
                long videoLength = c.getLong(c.getColumnIndex("video_length"));
                long watchLength = c.getLong(c.getColumnIndex("watch_length"));
                long createTime = c.getLong(c.getColumnIndex("create_time"));
                String action = c.getString(c.getColumnIndex("video_action"));
                String lang = c.getString(c.getColumnIndex("lang"));

                beans.add(new WatchHistoryBean(id, videoId, title, rating, cover, categories, totalEpisode, episodesCount, partNum, videoLength, watchLength, createTime, action, lang));
            } while (c.moveToNext());
        }
    }

    public static void trimOldest() {
        Logger2.log("----------------> 清理数据库");
        SQLiteDatabase db = helper.getWritableDatabase();
        // Stays 0 when the language has fewer than historyLimit + 1 rows; create_time < 0 then
        // deletes nothing, since times come from currentTimeMillis.
        long deleteBeforeTime = 0;
        // 取当前语言下第 historyLimit + 1 新的记录时间，删除比它更早的记录
        Cursor result = db.rawQuery("select * from watchHistory where lang='" + AppConfig.getLanguageCode() + "' order by create_time desc  limit 1 offset " + historyLimit, null);

        if (result.moveToFirst()) {
            deleteBeforeTime = result.getLong(result.getColumnIndex("create_time"));
        }

        // The delete is not limited to the current language. With 120 rows in one language, the
        // 100th newest gives time T, and every row of any language older than T is removed; rows
        // sharing T are kept.
        String deleteQuery = "delete from watchHistory where create_time < " + deleteBeforeTime;
        db.execSQL(deleteQuery);

        result.close();
        db.close();
    }

    public static void deleteByVideoIds(List<Integer> ids) {
        Logger2.log("----------------> 清理数据库");
        SQLiteDatabase db = helper.getWritableDatabase();

        // Joins the ids with commas, so [3, 7, 9] becomes "3,7,9" for the IN list; rows of every
        // language with those ids are removed.
        StringBuilder idsString = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            if (i == 0) {
                idsString.append(ids.get(i));
            } else {
                idsString.append(",").append(ids.get(i));
            }
        }
        String deleteQuery = "delete from watchHistory where video_id in (" + idsString + ") ";

        db.execSQL(deleteQuery);
        db.close();
    }

    public static void save(VideoShowBean show, Integer partNum, long videoLength, long watchLength) {
        if (countByVideoId(show.id) > 0) {
            Logger2.log("数据库----------------->更新数据");
            SQLiteDatabase db = helper.getWritableDatabase();
            // Only progress fields and create_time change, so the entry moves to the top of the
            // newest-first lists while title, cover and categories keep their inserted values.
            db.execSQL("update watchHistory set part_num = ?,video_length = ?,watch_length = ?,create_time = ? where video_id = ?",
                    new Object[]{
                            partNum,
                            videoLength,
                            watchLength,
                            System.currentTimeMillis(),
                            show.id,
                    });
        } else
            insert(show,partNum,   videoLength,  watchLength);
    }

    public static void insert(VideoShowBean show, Integer partNum, long videoLength, long watchLength) {
        Logger2.log("数据库----------------->添加数据");
        SQLiteDatabase db = helper.getWritableDatabase();

        List<CategoriesBean> categories = show.categories;
        StringBuilder builder = new StringBuilder();
        // show.categories must be non-null. Names are joined with " / ", so Action and Drama give
        // "Action / Drama", and an empty list stores an empty string.
        for (int i = 0; i < categories.size(); i++) {
            if (i == 0)
                builder.append(categories.get(i).name);
            else builder.append(" / ").append(categories.get(i).name);
        }

        db.execSQL("insert into watchHistory(" +
                        "video_id," +
                        "title," +
                        "rating," +
                        "cover," +
                        "categories," +
                        "total_episode," +
                        "episodes_count," +
                        "part_num," +

                        "video_length," +
                        "watch_length," +
                        "create_time," +
                        "video_action," +
                        "lang" +
                        ") values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{

                        show.id,
                        show.title,
                        show.rating,
                        show.cover,
                        builder,

                        show.total_episode,
                        show.episodes_count,
                        partNum,

                        videoLength,
                        watchLength,
                        System.currentTimeMillis(),
                        show.spType,
                        AppConfig.getLanguageCode()

                });
        // Runs the trim after every insert so the history stays capped; updates through save do
        // not trim.
        trimOldest();

    }
}
