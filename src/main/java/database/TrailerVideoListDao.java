/*
 * Keeps a local copy of trailer entries in trailerVideoListData, with a flag telling whether each
 * one has been watched. save uses countByTrailerId to keep one row per trailer_id: it either
 * updates the display fields of the existing row or inserts a new row whose watch_amount starts at
 * 0. incrementWatchAmount later sets that flag to 1. The list queries build beans through
 * fillList, which gives each bean the title for the current locale. queryWatched and
 * queryAllOrdered sort by watch flag, weight and trailer_id. All calls share the database of
 * TrailerVideoListHelper's single instance.
 */
package database;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.vellavio.flim.bean.TrailerVideoBean;

import app.util.Logger2;
import app.locale.LocaleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences the lint warning that getColumnIndex may return -1; every column read here exists in
 * the table built by TrailerVideoListHelper.
 */
@SuppressLint("Range")
public class TrailerVideoListDao {
    public static TrailerVideoListDao instance;
    public static TrailerVideoListHelper helper = TrailerVideoListHelper.getInstance();

    public static TrailerVideoListDao getInstance() {
        if (instance == null)
            instance = new TrailerVideoListDao();
        return instance;
    }

    public static List<TrailerVideoBean> queryAll() {
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor c = db.rawQuery("select * from trailerVideoListData", null);
        List<TrailerVideoBean> beans = new ArrayList<>();
        fillList(beans, null, c);
        for (TrailerVideoBean bean : beans
        ) {
            Logger2.log(bean.toString());
        }
        c.close();
        db.close();
        return beans;
    }

    public static List<TrailerVideoBean> queryWatched() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Returns only rows marked by incrementWatchAmount, highest weight first and, on equal
        // weight, the larger trailer_id first.
        Cursor c = db.rawQuery("select * from trailerVideoListData where watch_amount = 1 ORDER BY weight desc,trailer_id desc ", null);
        List<TrailerVideoBean> beans = new ArrayList<>();
        fillList(beans, null, c);
        for (TrailerVideoBean bean : beans
        ) {
            Logger2.log(bean.toString());
        }
        c.close();
        db.close();
        return beans;
    }

    public static int countByTrailerId(int id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The integer id is spliced in unquoted; the count is 0 when no row has it, which makes
        // save insert instead of update.
        Cursor c = db.rawQuery("select count(*) from trailerVideoListData where trailer_id = " + id, null);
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
     * Looks the value up by trailer_id, so videoId here must be a trailer id. It returns 0 when no
     * row matches, and the database is left open.
     */
    public static int getWatchAmount(int videoId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor c = db.rawQuery("select watch_amount from trailerVideoListData where trailer_id =" + videoId, null);
        int watchAmount = 0;
        if (c.moveToFirst()) {
            watchAmount = c.getInt(c.getColumnIndex("watch_amount"));
        }
        c.close();

        return watchAmount;
    }

    public static int queryMaxTrailerId() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // An aggregate always yields one row, so moveToFirst succeeds even on an empty table,
        // where max is NULL.
        Cursor c = db.rawQuery("select max(trailer_id) from trailerVideoListData", null);
        int maxTrailerId = 0;
        if (c.moveToFirst()) {
            maxTrailerId = c.getInt(c.getColumnIndex("max(trailer_id)"));
        }
        c.close();

        return maxTrailerId;
    }

    /**
     * The bean gets trailer_id as its id, matching save and insert, which write bean.id into
     * trailer_id. Beans are appended without clearing the list, and an empty cursor adds nothing.
     */
    public static void fillList(List<TrailerVideoBean> beans, TrailerVideoBean bean, Cursor c) {

        if (c.moveToFirst()) {
            //循环添加数据
            do {
                int id = c.getInt(c.getColumnIndex("id"));
                int trailerId = c.getInt(c.getColumnIndex("trailer_id"));
                String titleUG = c.getString(c.getColumnIndex("title_ug"));
                String titleZH = c.getString(c.getColumnIndex("title_zh"));
                int videoId = c.getInt(c.getColumnIndex("video_id"));
                String videoType = c.getString(c.getColumnIndex("video_type"));
                int partNum = c.getInt(c.getColumnIndex("part_num"));
                int likeCount = c.getInt(c.getColumnIndex("like_count"));
                float rating = c.getFloat(c.getColumnIndex("rating"));
                String cover = c.getString(c.getColumnIndex("cover"));
                String poster = c.getString(c.getColumnIndex("poster"));
                int weight = c.getInt(c.getColumnIndex("weight"));
                int watchAmount = c.getInt(c.getColumnIndex("watch_amount"));
                String title = "";
                // Only one of the two stored titles reaches the bean: title_zh under a Chinese
                // locale, otherwise title_ug.
                if (LocaleUtil.isChinese()) {
                    title = titleZH;
                } else {
                    title = titleUG;
                }
                beans.add(new TrailerVideoBean(trailerId, title, videoId, videoType, partNum, likeCount, rating, cover, poster, weight));
            } while (c.moveToNext());
        }
    }

    public static void deleteByTrailerId(int id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Logger2.log("trailerVideoListData delete:" + id);
        // Removes every row carrying that trailer_id; the database stays open after the delete.
        db.execSQL("DELETE FROM trailerVideoListData WHERE trailer_id = " + id);
        Logger2.log("trailerVideoListData delete:" + id);
    }

    public static List<TrailerVideoBean> queryAllOrdered() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Sorting watch_amount ascending puts unwatched rows (0) before watched ones (1). For
        // example, unwatched weight 5, watched weight 9 and unwatched weight 3 come out in the
        // order 5, 3, 9.
        Cursor c = db.rawQuery("select * from trailerVideoListData ORDER BY watch_amount ,weight desc,trailer_id desc ", null);
        List<TrailerVideoBean> beans = new ArrayList<>();
        fillList(beans, null, c);

        c.close();
        db.close();
        return beans;
    }

    /**
     * Each bean costs a count and then an update or insert, each opening the database again, with
     * no enclosing transaction.
     */
    public static void saveAll(List<TrailerVideoBean> beans) {
        for (TrailerVideoBean bean : beans
        ) {
            save(bean);
        }
    }
    public static void save(TrailerVideoBean bean) {
        // countByTrailerId closes the database, so the write below opens it again through
        // getWritableDatabase.
        if (countByTrailerId(bean.id) > 0) {
            Logger2.log("数据库----------------->更新数据");
            SQLiteDatabase db = helper.getWritableDatabase();
            // video_id, part_num and watch_amount are left out of this update, so a refresh keeps
            // the watched flag already stored.
            db.execSQL("update trailerVideoListData set title_ug = ?,title_zh = ?,video_type = ?,like_count = ?,rating = ?,cover = ?,poster = ?,weight = ? where trailer_id = ?",
                    new Object[]{

                            bean.title_ug,
                            bean.title_zh,
                            bean.video_type,
                            bean.like_count,
                            bean.rating,
                            bean.cover,
                            bean.poster,
                            bean.weight,
                            bean.id,

                    });
        } else
            insert(bean);
    }

    public static void insert(TrailerVideoBean bean) {
        Logger2.log("数据库----------------->添加数据");
        SQLiteDatabase db = helper.getWritableDatabase();
        // Eleven placeholders match the eleven bound values; watch_amount is the literal 0, so
        // every new row starts unwatched.
        db.execSQL("insert into trailerVideoListData(" +
                        "trailer_id ," +
                        "title_ug ," +
                        "title_zh ," +
                        "video_id ," +
                        "video_type ," +
                        "part_num ," +
                        "like_count ," +
                        "rating ," +
                        "cover ," +
                        "poster ," +
                        "weight," +
                        "watch_amount " +
                        ")" +
                        "values(?,?,?,?,?,?,?,?,?,?,?,0)",
                new Object[]{
                        bean.id,
                        bean.title_ug,
                        bean.title_zh,
                        bean.video_id,
                        bean.video_type,
                        bean.part_num,
                        bean.like_count,
                        bean.rating,
                        bean.cover,
                        bean.poster,
                        bean.weight,

                });
    }

    /**
     * Writes 1 whatever the stored value, so repeated calls leave watch_amount at 1, the value
     * queryWatched filters on; the method returns that same 1.
     */
    public static int incrementWatchAmount(TrailerVideoBean show) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // 更新数据
        int watchAmount = 1;
        db.execSQL("update trailerVideoListData set watch_amount = ? where trailer_id = ?",
                new Object[]{
                        watchAmount,
                        show.id,

                });

        return watchAmount;
    }
}
