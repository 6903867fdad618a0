/*
 * Caches GET responses per URL in a local SQLite table and decides whether to answer from that
 * cache, from the network, or from both. Each fetch first calls refreshCacheTimestampIfExpired,
 * which prunes old rows when a day has passed since the stored stamp. fetchUrl answers from the
 * cache while an entry is younger than the given minutes. fetchCachedThen and fetchCachedOrRemote
 * deliver any cached entry at once and then always request. In each case a network response goes
 * to the callback and is written back by update or insert.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.UrlDataDao;
import database.UrlDataHelper;
import app.gesture.PlaybackListener;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.UrlDataBean;

import java.util.ArrayList;

public class UrlCacheHelper {

    public static final String TIME_CACHE_PREFS = "time_cache";

    /**
     * getCachedIfFresh returns this for a stale entry. A response body equal to this string would
     * be taken as stale.
     */
    public static final String OVERDUE_FLAG = "overdue";

    /**
     * 如果缓存过期就刷新缓存
     */
    public static void refreshCacheTimestampIfExpired(){
        SharedPreferences sharedPreferences = App.appContext.getSharedPreferences(TIME_CACHE_PREFS,
                Context.MODE_PRIVATE);
        // With no stored stamp the default 0 makes the difference huge, so the first call stores
        // the time and prunes.
        long cacheStart = sharedPreferences.getLong("urlTime", 0);
        long cacheEnd = System.currentTimeMillis();
        if((cacheEnd - cacheStart) > (1000 * 60 * 60 * 24)){
            // The stamp is saved before pruning, so the next prune comes no sooner than 24 hours
            // later.
            saveFetchTime();
            UrlDataDao.getInstance().deleteOlderThan(1000*60*60*24);
        }
    }

    public static void fetchCached(int minute, String url, StringCallback callback){
        try {
            // Passing forceRefresh as true is what lets fetchUrl answer from a fresh cache entry.
            // Exceptions thrown while starting are printed, and the callback is not called.
            fetchUrl(minute, url, callback,true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 根据时间过期时间看是否继续请求数据
     */
    public static void fetchUrl(int minute,String url, StringCallback callback, boolean forceRefresh){
        refreshCacheTimestampIfExpired();
        //查询该数据，是否过期
        String cacheData = getCachedIfFresh(url, minute);
        boolean isOverdue = cacheData != null && cacheData.equals(OVERDUE_FLAG);
        // The cache answers only when a row exists, is non-empty and fresh, and forceRefresh is
        // true. Example with minute 10: a 5-minute-old row is returned directly; a 15-minute-old
        // row yields OVERDUE_FLAG, so a request runs and the row is updated.
        if(cacheData == null || "".equals(cacheData) || isOverdue || !forceRefresh){
            Logger2.log("----------------> 使用请求");
            //要求使用最新数据
            ApiClient.getInstance().getSimple(url, new StringCallback() {
                @Override
                public void onSuccess(String data) {
                    callback.onSuccess(data);
                    // isOverdue is true only for a stale row. A missing row, or a fresh one
                    // requested with forceRefresh false, leads to insert.
                    if(isOverdue) {
                        UrlDataDao.getInstance().update(url, data);
                    }else{
                        UrlDataDao.getInstance().insert(url, data);
                    }
                }
                @Override
                public void onStart() {
                    // HTTP errors are only logged. Other failures are passed to the caller's callback.
                    RequestLogger.logStart(this);
                }
                @Override
                public void onError(int code, String message) {
                    RequestLogger.logHttpError(this, code, message);
                }
                @Override
                public void onError(Throwable t) {
                    callback.onError(t);
                }

                @Override
                public void onNotFound(String url) {

                }
            });
        }else{
            //直接获取数据
            callback.onSuccess(cacheData);
            Logger2.log("----------------> 使用缓存");
        }
    }

    public static void fetchDayCached(String url, StringCallback callback){
        // 60*24 minutes means a cached entry is reused for up to one day.
        fetchCached(60*24,url, callback);
    }

    /**
     *  先回调缓存数据，再请求最新数据并更新缓存
      */
    public static void fetchCachedThen(String url, StringCallback callback, PlaybackListener playbackListener){
        refreshCacheTimestampIfExpired();
        UrlDataBean urlData = queryCache(url);
        if(urlData != null){
            // The cached value goes to playbackListener, not to callback, so callback receives
            // only the network result.
            playbackListener.onEvent(urlData.jsonData);
            Logger2.log("----------------> 使用缓存");
        }
        Logger2.log("----------------> 使用请求");
        //要求使用最新数据
        ApiClient.getInstance().getSimple(url, new StringCallback() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
                if(urlData != null) {
                    UrlDataDao.getInstance().update(url, data);
                }else{
                    UrlDataDao.getInstance().insert(url, data);
                }
            }
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }
            @Override
            public void onError(int code, String message) {
                RequestLogger.logHttpError(this, code, message);
            }
            @Override
            public void onError(Throwable t) {
                // A network failure reaches callback only when no cached value was delivered
                // first.
                if (urlData == null) callback.onError(t);
            }

            @Override
            public void onNotFound(String url) {

            }
        });
    }

    /**
     * Freshness is strict. With minute 30, an entry 29 minutes old returns its JSON, and one 30
     * minutes or older returns OVERDUE_FLAG. No row returns null.
     */
    public static String getCachedIfFresh(String url,long minute){
        UrlDataBean cached = queryCache(url);
        if (cached == null) return null;
        long createTime = cached.createTime;
        String jsonData = cached.jsonData;
        long currentTime = System.currentTimeMillis();
        if (currentTime - createTime < minute * 60 * 1000) {
            return jsonData;
        } else {
            return OVERDUE_FLAG;
        }
    }

    /**
     * 和上面的区别就是不需要过期时间了
     */
    public static void fetchCachedOrRemote(String url, StringCallback callback){
        refreshCacheTimestampIfExpired();
        UrlDataBean cached = queryCache(url);
        if(cached != null){
            // The cached value and the network value both go to the same onSuccess, so the
            // callback can run twice for one call.
            callback.onSuccess(cached.jsonData);
            Logger2.log("----------------> 使用缓存");
        }
        Logger2.log("----------------> 使用请求");
        //要求使用最新数据
        ApiClient.getInstance().getSimple(url, new StringCallback() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
                if(cached != null) {
                    UrlDataDao.getInstance().update(url, data);
                }else{
                    UrlDataDao.getInstance().insert(url, data);
                }
            }
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }
            @Override
            public void onError(int code, String message) {
                RequestLogger.logHttpError(this, code, message);
            }
            @Override
            public void onError(Throwable t) {
                // As in fetchCachedThen, an error is reported only if nothing was served from the
                // cache.
                if (cached == null) callback.onError(t);
            }

            @Override
            public void onNotFound(String url) {

            }
        });
    }

    public static void saveFetchTime(){
        Context appContext = App.appContext;
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(TIME_CACHE_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        long startTime = System.currentTimeMillis();
        // Stores the current time as the start of the one-day pruning window.
        editor.putLong("urlTime",startTime);
        editor.apply();
    }

    public static UrlDataBean queryCache(String url){
        SQLiteDatabase database = UrlDataHelper.getInstance().getWritableDatabase();
        String query = "select * from UrlDate where url = ?";
        // The url is a bound argument, so its text is never parsed as SQL.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(url)});
        ArrayList<UrlDataBean> urlDates = new ArrayList<>();
        UrlDataBean urlData = null;
        //cursor默认开始的下标是-1
        if(cursor.moveToFirst()){
            do{
                long id = cursor.getLong(cursor.getColumnIndex("id"));
                String urlName = cursor.getString(cursor.getColumnIndex("url"));
                long createTime = cursor.getLong(cursor.getColumnIndex("createTime"));
                String jsonData = cursor.getString(cursor.getColumnIndex("jsonData"));
                // If several rows share the URL, each one overwrites urlData, so the last row the
                // cursor yields is returned.
                urlData = new UrlDataBean(id, urlName, createTime, jsonData);
                UrlDataBean urlDataBean = new UrlDataBean(id, urlName, createTime, jsonData);
                urlDates.add(urlDataBean);
            }while(cursor.moveToNext());
        }
        if(urlData == null){
            Logger2.log("数据库查询--------------------->没有数据");
        }else{
            Logger2.log("数据库查询--------------------->"+urlData.toString());
        }
        cursor.close();
        // The cursor is closed before the database, so no handle stays open between queries.
        database.close();
        return urlData;
    }

}
