/*
 * Backend stand-in (part of BackendServer, which replaces the app's backend): the endpoints of
 * comments and ratings, favourites, series subscriptions and purchase records. Everything is kept
 * in the live data (keys "comments", "ratings", "comment_report_categories", "comment_reports",
 * "favorites", "subscriptions", "purchases"); what the app posts is stored there and read back.
 * Nothing is bought here: the purchase records are the data's (the sample user holds one running
 * and one expired) and what a test's own call adds.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;

final class UserListsJobRoutes {

    private final BackendServer backend;

    private UserListsJobRoutes(BackendServer backend) {
        this.backend = backend;
    }

    static void register(BackendServer backend) {
        UserListsJobRoutes routes = new UserListsJobRoutes(backend);
        backend.route("GET", "/api/v4/video/comments", routes::comments);
        backend.route("POST", "/api/v4/video/comments", routes::postComment);
        backend.route("POST", "/api/v4/video/comment/reply", routes::postReply);
        backend.route("PUT", "/api/v4/video/comment/thumbs-up", routes::thumbsUp);
        backend.route("GET", "/api/v4/video/comment/report-categories", routes::reportCategories);
        backend.route("POST", "/api/v4/video/comment/report", routes::report);
        backend.route("POST", "/api/v4/video/rating", routes::rate);
        backend.route("GET", "/api/v4/video/rating/check", routes::ratingCheck);
        backend.route("GET", "/api/v4/user/favorite/video", routes::favorites);
        backend.route("POST", "/api/v4/user/favorite/video", routes::addFavorite);
        backend.route("DELETE", "/api/v4/user/favorite/video", routes::removeFavorites);
        backend.route("GET", "/api/v4/user/favorite/video/state", routes::favoriteState);
        backend.route("GET", "/api/v3/tv/{id}/subscribe", routes::subscribeState);
        backend.route("POST", "/api/v3/tv/{id}/subscribe", routes::subscribe);
        backend.route("DELETE", "/api/v3/tv/{id}/subscribe", routes::unsubscribe);
        backend.route("GET", "/api/v3/user/subscribe/tvs", routes::subscribedTvs);
        backend.route("GET", "/api/v4/user/purchased-videos", routes::purchasedVideos);
    }

    private static Reply message(String text) {
        JsonObject json = new JsonObject();
        json.addProperty("message", text);
        return BackendServer.okRoot(json);
    }

    private static int userId(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private JsonObject requireVideo(int videoId) {
        JsonObject video = backend.findById("videos", videoId);
        if (video == null) video = MicroJobRoutes.video(backend, videoId);
        if (video == null) throw new HttpError(404, "no such video");
        return video;
    }

    private static int nextId(JsonArray rows) {
        int id = 1;
        for (JsonElement row : rows) id = Math.max(id, row.getAsJsonObject().get("id").getAsInt() + 1);
        return id;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The rows of a per-user list ("favorites", ...) of the user, newest first. */
    private List<JsonObject> rowsOf(String listName, int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : backend.list(listName)) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("user_id").getAsInt() == userId) rows.add(row);
        }
        rows.sort(Comparator.comparingLong(row -> -row.get("created_at").getAsLong()));
        return rows;
    }

    private JsonObject findRow(String listName, int userId, int videoId) {
        for (JsonObject row : rowsOf(listName, userId)) {
            if (row.get("video_id").getAsInt() == videoId) return row;
        }
        return null;
    }

    private void addRow(String listName, int userId, int videoId) {
        if (findRow(listName, userId, videoId) != null) return;
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("video_id", videoId);
        row.addProperty("created_at", now());
        backend.list(listName).add(row);
    }

    private int removeRows(String listName, int userId, List<Integer> videoIds) {
        int removed = 0;
        for (Iterator<JsonElement> it = backend.list(listName).iterator(); it.hasNext(); ) {
            JsonObject row = it.next().getAsJsonObject();
            if (row.get("user_id").getAsInt() == userId && videoIds.contains(row.get("video_id").getAsInt())) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    /** Video list rows of a user's list, with the row's expiry where it has one. */
    private List<JsonObject> videoRows(List<JsonObject> rows, String lang, String videoType) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject video = backend.findById("videos", row.get("video_id").getAsInt());
            if (video == null) video = MicroJobRoutes.video(backend, row.get("video_id").getAsInt());
            if (video == null) continue;
            if (videoType != null && !videoType.isEmpty() && !videoType.equals(video.get("video_type").getAsString())) continue;
            JsonObject item = backend.videoItem(video, lang);
            if (row.has("expired_at")) item.addProperty("expired_at", row.get("expired_at").getAsLong());
            items.add(item);
        }
        return items;
    }

    // ------------------------------------------------------------------ comments

    private JsonObject commentRow(JsonObject comment) {
        JsonObject row = new JsonObject();
        int id = comment.get("id").getAsInt();
        JsonObject user = backend.findById("users", comment.get("user_id").getAsInt());
        row.addProperty("id", id);
        row.addProperty("content", comment.get("content").getAsString());
        row.addProperty("ip_region", comment.get("ip_region").getAsString());
        row.addProperty("created_at", comment.get("created_at").getAsLong());
        row.addProperty("like_count", comment.get("like_count").getAsLong());
        row.addProperty("nick_name", user == null ? "" : user.get("nick_name").getAsString());
        row.addProperty("avatar", user == null ? "" : backend.image(user.get("avatar").getAsString()));
        row.addProperty("is_vip", user == null ? 0 : user.get("vip").getAsInt());
        row.addProperty("is_plus", user == null ? 0 : user.get("is_plus").getAsInt());
        row.addProperty("is_admin", 0);
        int replies = 0;
        for (JsonElement element : backend.list("comments")) {
            if (element.getAsJsonObject().get("parent_id").getAsInt() == id) replies++;
        }
        row.addProperty("comment_count", replies);
        return row;
    }

    /** A video's comments (primary_id absent or 0) or the replies to one comment, newest first. */
    private Reply comments(Call call) {
        int videoId = call.intParam("video_id", 0);
        int primaryId = call.intParam("primary_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : backend.list("comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.get("video_id").getAsInt() == videoId && comment.get("parent_id").getAsInt() == primaryId) {
                rows.add(comment);
            }
        }
        rows.sort(Comparator.comparingLong(row -> -row.get("created_at").getAsLong()));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject comment : rows) items.add(commentRow(comment));
        return backend.page(items, call.intParam("page", 1), call.intParam("limit", 24));
    }

    /** The 422 answer to an empty content, with data.content as the app reads it; null when there is content. */
    private static Reply emptyContent(Call call) {
        if (!call.param("content", "").trim().isEmpty()) return null;
        JsonObject json = new JsonObject();
        json.addProperty("code", 422);
        json.addProperty("message", "The content field is required.");
        JsonObject data = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add("zh".equals(call.lang()) ? "内容不能为空" : "مەزمۇن قۇرۇق");
        data.add("content", messages);
        json.add("data", data);
        return Reply.json(422, json);
    }

    private JsonObject addComment(JsonObject user, int videoId, int episodeId, int parentId, String content) {
        JsonObject comment = new JsonObject();
        JsonArray comments = backend.list("comments");
        comment.addProperty("id", nextId(comments));
        comment.addProperty("video_id", videoId);
        comment.addProperty("episode_id", episodeId);
        comment.addProperty("user_id", userId(user));
        comment.addProperty("parent_id", parentId);
        comment.addProperty("content", content);
        comment.addProperty("ip_region", "");
        comment.addProperty("created_at", now());
        comment.addProperty("like_count", 0);
        comments.add(comment);
        return comment;
    }

    private Reply postComment(Call call) {
        JsonObject user = backend.requireUser(call);
        if (emptyContent(call) != null) return emptyContent(call);
        String content = call.param("content").trim();
        int videoId = call.intParam("video_id", 0);
        requireVideo(videoId);
        addComment(user, videoId, call.intParam("episode_id", 0), 0, content);
        return message("zh".equals(call.lang()) ? "评论成功" : "ئىنكاس يوللاندى");
    }

    private Reply postReply(Call call) {
        JsonObject user = backend.requireUser(call);
        if (emptyContent(call) != null) return emptyContent(call);
        String content = call.param("content").trim();
        JsonObject parent = backend.findById("comments", call.intParam("comment_id", 0));
        if (parent == null) throw new HttpError(404, "no such comment");
        // A reply to a reply joins the thread of its primary comment.
        int primaryId = parent.get("parent_id").getAsInt() == 0 ? parent.get("id").getAsInt() : parent.get("parent_id").getAsInt();
        addComment(user, parent.get("video_id").getAsInt(), parent.get("episode_id").getAsInt(), primaryId, content);
        return message("zh".equals(call.lang()) ? "回复成功" : "جاۋاب يوللاندى");
    }

    /** One like per user and comment; the count rises once. */
    private Reply thumbsUp(Call call) {
        JsonObject user = backend.requireUser(call);
        JsonObject comment = backend.findById("comments", call.intParam("comment_id", 0));
        if (comment == null) throw new HttpError(404, "no such comment");
        if (!comment.has("liked_by")) comment.add("liked_by", new JsonArray());
        JsonArray likedBy = comment.getAsJsonArray("liked_by");
        if (!likedBy.contains(user.get("id"))) {
            likedBy.add(userId(user));
            comment.addProperty("like_count", comment.get("like_count").getAsLong() + 1);
        }
        JsonObject json = new JsonObject();
        json.addProperty("like_count", comment.get("like_count").getAsLong());
        return BackendServer.okRoot(json);
    }

    /** The report categories, a top-level array of {id, name, type}. */
    private Reply reportCategories(Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : backend.list("comment_report_categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", category.get("id").getAsInt());
            row.addProperty("name", BackendServer.text(category.get("name"), call.lang()));
            row.addProperty("type", "report");
            rows.add(row);
        }
        return Reply.json(200, rows);
    }

    private Reply report(Call call) {
        JsonObject user = backend.requireUser(call);
        int commentId = call.intParam("comment_id", 0);
        int categoryId = call.intParam("category_id", 0);
        if (backend.findById("comments", commentId) == null) throw new HttpError(404, "no such comment");
        if (backend.findById("comment_report_categories", categoryId) == null) {
            throw new HttpError(422, "zh".equals(call.lang()) ? "请选择举报类型" : "تۈرىنى تاللاڭ");
        }
        JsonObject report = new JsonObject();
        report.addProperty("user_id", userId(user));
        report.addProperty("comment_id", commentId);
        report.addProperty("category_id", categoryId);
        backend.list("comment_reports").add(report);
        return message("zh".equals(call.lang()) ? "举报成功" : "مەلۇم قىلىندى");
    }

    // ------------------------------------------------------------------ ratings

    private JsonObject ratingOf(int userId, int videoId) {
        for (JsonElement element : backend.list("ratings")) {
            JsonObject rating = element.getAsJsonObject();
            if (rating.get("user_id").getAsInt() == userId && rating.get("video_id").getAsInt() == videoId) return rating;
        }
        return null;
    }

    /** A score of 2..10 (twice the stars), once per user and video. */
    private Reply rate(Call call) {
        JsonObject user = backend.requireUser(call);
        int videoId = call.intParam("video_id", 0);
        requireVideo(videoId);
        int score = call.intParam("score", 0);
        if (score < 1 || score > 10) throw new HttpError(422, "score must be 1..10");
        if (ratingOf(userId(user), videoId) != null) throw new HttpError(422, "already rated");
        JsonObject rating = new JsonObject();
        rating.addProperty("user_id", userId(user));
        rating.addProperty("video_id", videoId);
        rating.addProperty("score", score);
        backend.list("ratings").add(rating);
        return message("success");
    }

    /** "result" true when the user has rated the video already. */
    private Reply ratingCheck(Call call) {
        JsonObject user = backend.requireUser(call);
        JsonObject json = new JsonObject();
        json.addProperty("result", ratingOf(userId(user), call.intParam("video_id", 0)) != null);
        return BackendServer.okRoot(json);
    }

    // ------------------------------------------------------------------ favourites

    private Reply favorites(Call call) {
        JsonObject user = backend.requireUser(call);
        List<JsonObject> items = videoRows(rowsOf("favorites", userId(user)), call.lang(), null);
        return backend.page(items, call.intParam("page", 1), call.intParam("limit", 24));
    }

    private Reply addFavorite(Call call) {
        JsonObject user = backend.requireUser(call);
        int videoId = call.intParam("video_id", 0);
        requireVideo(videoId);
        addRow("favorites", userId(user), videoId);
        return message("success");
    }

    /** video_id, or id (several joined by commas, as the list's batch delete sends them). */
    private Reply removeFavorites(Call call) {
        JsonObject user = backend.requireUser(call);
        List<Integer> ids = new ArrayList<>();
        for (String id : call.param("video_id", call.param("id", "")).split(",")) {
            if (!id.trim().isEmpty()) ids.add(Integer.parseInt(id.trim()));
        }
        if (ids.isEmpty()) throw new HttpError(422, "no video given");
        if (removeRows("favorites", userId(user), ids) == 0) throw new HttpError(404, "not in favourites");
        return message("zh".equals(call.lang()) ? "已删除" : "ئۆچۈرۈلدى");
    }

    /** "exist" 1 when the video is in the user's favourites. */
    private Reply favoriteState(Call call) {
        JsonObject user = backend.requireUser(call);
        JsonObject json = new JsonObject();
        json.addProperty("exist", findRow("favorites", userId(user), call.intParam("video_id", 0)) == null ? 0 : 1);
        return BackendServer.okRoot(json);
    }

    // ------------------------------------------------------------------ subscriptions and purchases

    private int seriesId(Call call) {
        int id = Integer.parseInt(call.param("id"));
        if (!"tv".equals(requireVideo(id).get("video_type").getAsString())) throw new HttpError(422, "only a series can be subscribed");
        return id;
    }

    private Reply subscribeState(Call call) {
        JsonObject user = backend.requireUser(call);
        JsonObject data = new JsonObject();
        data.addProperty("subscribe", findRow("subscriptions", userId(user), seriesId(call)) == null ? 0 : 1);
        return BackendServer.ok(data);
    }

    private Reply subscribe(Call call) {
        JsonObject user = backend.requireUser(call);
        addRow("subscriptions", userId(user), seriesId(call));
        return message("success");
    }

    private Reply unsubscribe(Call call) {
        JsonObject user = backend.requireUser(call);
        int id = seriesId(call);
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        if (removeRows("subscriptions", userId(user), ids) == 0) throw new HttpError(404, "not subscribed");
        return message("zh".equals(call.lang()) ? "已取消订阅" : "مۇشتەرىلىك بىكار قىلىندى");
    }

    /** {"data":{"tvs":[...]},"meta":{...}} */
    private Reply subscribedTvs(Call call) {
        JsonObject user = backend.requireUser(call);
        List<JsonObject> items = videoRows(rowsOf("subscriptions", userId(user)), call.lang(), "tv");
        int page = call.intParam("page", 1);
        int limit = call.intParam("limit", 24);
        JsonObject paged = parse(backend.page(items, page, limit));
        JsonObject data = new JsonObject();
        data.add("tvs", paged.get("data"));
        paged.add("data", data);
        return Reply.json(200, paged);
    }

    /** {"items":[...],"meta":{...}}: the videos the user bought, with their rental expiry. */
    private Reply purchasedVideos(Call call) {
        JsonObject user = backend.requireUser(call);
        List<JsonObject> items = videoRows(rowsOf("purchases", userId(user)), call.lang(), null);
        JsonObject paged = parse(backend.page(items, call.intParam("page", 1), call.intParam("limit", 24)));
        paged.add("items", paged.remove("data"));
        return Reply.json(200, paged);
    }

    private static JsonObject parse(Reply reply) {
        return JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
