/*
 * Maps each server endpoint to one static call on the shared NetClient, with the result delivered
 * to the given ResultCallback. Reads go through get3 and writes through post, put or delete. Most
 * methods append a UrlBuilder to the path by string concatenation, so the builder's text form
 * supplies the query string. Calls such as createAddress, likeVideo and wechatPayTvbox therefore
 * send their parameters in that URL rather than in a body map.
 */
package app.network2;

import cn.vellavio.flim.bean.ret2.MessageList;

import app.util.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

public class ApiRequests {
    /**
     * One endpoint path serves both directions: true adds the favourite with POST, false removes
     * it with DELETE, and both carry item_obj.
     */
    public static void setFavoriteVideo(boolean is_favorite, HashMap<String, Object> item_obj, ResultCallback callback) {
        if (is_favorite) {
            NetClient.getInstance().post("/api/v4/user/favorite/video", item_obj, callback);
        } else {
            NetClient.getInstance().delete("/api/v4/user/favorite/video", item_obj, callback);
        }
    }

    public static void videoCalendar(ResultCallback callback) {
        String url = "/api/v4/video/calendar";
        NetClient.getInstance().get3(url, callback);
    }

    public static void markAllMessagesRead(ResultCallback callback) {
        String url = "/api/v4/user/messages-read-all";
        // The all-read action carries no parameters, but put takes a map, so an empty one is
        // passed.
        NetClient.getInstance().put(url, new HashMap<>(), callback);
    }

    public static void purchasedVideos(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/user/purchased-videos" + query;
        NetClient.getInstance().get3(url, callback);
    }

    public static void messages(UrlBuilder query, ResultCallback<MessageList> callback) {
        // This is the only callback here typed with a result class, MessageList, rather than left
        // raw.
        String url = "/api/v4/user/messages" + query;
        NetClient.getInstance().get3(url, callback);
    }

    public static void messageDetail(String message_id, ResultCallback callback) {
        // message_id becomes a path segment exactly as given, with no encoding applied here.
        String url = "/api/v4/user/message/" + message_id;
        NetClient.getInstance().get3(url, callback);
    }

    public static void actorDetail(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/video/actor/detail" + query;
        NetClient.getInstance().get3(url, callback);
    }

    public static void actorFilter(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/video/actor/filter" + query;
        NetClient.getInstance().get3(url, callback);
    }

    public static void actorFilterOptions(ResultCallback callback) {
        String url = "/api/v4/video/actor/filter-options";
        NetClient.getInstance().get3(url, callback);
    }

    public static void tvboxInfos(ResultCallback callback) {
        String url = "/api/v4/tvbox/infos";
        NetClient.getInstance().get3(url, callback);
    }

    public static void tvboxOrderDetail(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/tvbox/order/detail" + query;
        NetClient.getInstance().get3(url, callback);
    }

    public static void tvboxOrderExpress(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/tvbox/order/express" + query;
        NetClient.getInstance().get3(url, callback);
    }

    public static void tvboxOrderList(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/tvbox/order/list" + query;
        NetClient.getInstance().get3(url, callback);
    }

    public static void createAddress(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/user/address/create" + query;
        // The two-argument post has no body map, so the address fields travel only in the query
        // appended above.
        NetClient.getInstance().post(url, callback);
    }

    public static void updateAddress(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/user/address/update" + query;
        NetClient.getInstance().post(url, callback);
    }

    public static void likeVideo(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/video/like" + query;
        NetClient.getInstance().post(url, callback);
    }

    public static void deleteAddress(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/user/address/delete" + query;
        // DELETE gets an empty map because the address to remove is already named in the query on
        // url.
        NetClient.getInstance().delete(url, new HashMap<String, Object>(), callback);
    }

    public static void favoriteVideoState(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/user/favorite/video/state" + query;
        NetClient.getInstance().get3(url, callback);
    }

    public static void postHistory(Map item_obj, ResultCallback callback) {
        String url = "/api/v4/user/history";
        // item_obj goes to post alongside the fixed path.
        NetClient.getInstance().post(url, item_obj, callback);
    }

    public static void wechatPayTvbox(UrlBuilder query, ResultCallback callback) {
        // The payment request is a POST whose order parameters ride in the query string, like the
        // address calls.
        String url = "/api/v4/pay/wechat/app/tvbox" + query;
        NetClient.getInstance().post(url, callback);
    }

    public static void addressList(ResultCallback callback) {
        String url = "/api/v4/user/address/list";
        NetClient.getInstance().get3(url, callback);
    }

    public static void addressDetail(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/user/address/detail" + query;
        NetClient.getInstance().get3(url, callback);
    }

    public static void areaList(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/area/list" + query;
        NetClient.getInstance().get3(url, callback);
    }

    public static void hotAreaList(ResultCallback callback) {
        String url = "/api/v4/area/hot/list";
        NetClient.getInstance().get3(url, callback);
    }

    public static void searchFilter(ResultCallback callback) {
        // The query is fixed here, with limit 50, page 1 and category 6, rather than taken from a
        // UrlBuilder.
        String url = "/api/v4/search/filter?limit=50&page=1&category=6";

        NetClient.getInstance().get3(url, callback);
    }

    /**
     * ------------------------- 视频 -------------------------------------------
     **/
    public static void videoDetail(UrlBuilder query, ResultCallback callback) {
        // Detail and playback URL are separate requests, each keyed by its own query.
        String url = "/api/v4/video/detail" + query;
        NetClient.getInstance().get3(url, callback);
    }

    public static void videoUrl(UrlBuilder query, ResultCallback callback) {
        String url = "/api/v4/video/url" + query;
        NetClient.getInstance().get3(url, callback);
    }
}
