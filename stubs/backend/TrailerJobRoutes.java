/*
 * Backend stand-in (part of BackendServer, which replaces the app's backend): the endpoints of the
 * full-screen trailer feed. Trailers come from the data key "trailers" (each names its video);
 * likes, plays and video subscriptions the app posts are kept in "trailer_likes", "trailer_plays"
 * and "video_subscriptions" and read back from there.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;

final class TrailerJobRoutes {

    /** Trailers per answer of the feed's by-id paging. */
    private static final int FEED_PAGE = 4;

    private final BackendServer backend;

    private TrailerJobRoutes(BackendServer backend) {
        this.backend = backend;
    }

    static void register(BackendServer backend) {
        TrailerJobRoutes routes = new TrailerJobRoutes(backend);
        backend.route("GET", "/api/v3/fullscreen-trailer/by-id", routes::newerThan);
        backend.route("GET", "/api/v3/fullscreen-trailer", routes::ofVideo);
        backend.route("GET", "/api/v3/fullscreen-trailer/{id}", routes::detail);
        backend.route("POST", "/api/v3/fullscreen-trailer/{id}/played", routes::played);
        backend.route("GET", "/api/v3/trailer/{id}/like", routes::likeState);
        backend.route("POST", "/api/v3/trailer/{id}/like", routes::like);
        backend.route("GET", "/api/v3/user/video-subscribe/state", routes::subscribeState);
        backend.route("POST", "/api/v3/user/video-subscribe/{id}", routes::subscribe);
    }

    private JsonObject trailer(Call call) {
        JsonObject trailer = backend.findById("trailers", Integer.parseInt(call.params.get("id")));
        if (trailer == null) throw new HttpError(404, "Not Found");
        return trailer;
    }

    private JsonObject video(JsonObject trailer) {
        return backend.findById("videos", trailer.get("video_id").getAsInt());
    }

    private int likes(int trailerId) {
        int likes = 0;
        for (JsonElement element : backend.list("trailer_likes")) {
            JsonObject like = element.getAsJsonObject();
            if (like.get("trailer_id").getAsInt() == trailerId) likes += like.get("like_count").getAsInt();
        }
        return likes;
    }

    /** A trailer as the feed's rows and the local list store it. */
    private JsonObject row(JsonObject trailer, String lang) {
        JsonObject video = video(trailer);
        int id = trailer.get("id").getAsInt();
        int videoId = video.get("id").getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("video_id", videoId);
        row.addProperty("video_type", video.get("video_type").getAsString());
        row.addProperty("title", BackendServer.text(video.get("title"), lang));
        row.addProperty("title_zh", BackendServer.text(video.get("title"), "zh"));
        row.addProperty("title_ug", BackendServer.text(video.get("title"), "ug"));
        row.addProperty("trailer_title", BackendServer.text(trailer.get("title"), lang));
        row.addProperty("part_num", 1);
        row.addProperty("like_count", trailer.get("like_count").getAsInt() + likes(id));
        row.addProperty("rating", video.get("rating").getAsFloat());
        row.addProperty("cover", backend.image("cover-" + videoId + ".png"));
        row.addProperty("horizontal_cover", backend.image("trailer-h-" + id + ".png"));
        row.addProperty("poster", backend.image("trailer-" + id + ".png"));
        row.addProperty("weight", trailer.get("weight").getAsInt());
        row.addProperty("duration", trailer.get("duration").getAsInt());
        row.addProperty("video_state", trailer.get("video_state").getAsInt());
        row.addProperty("is_free", video.get("is_free").getAsInt());
        return row;
    }

    /** The feed's trailers with ids above latest, lowest first, a page at a time; count 0 ends it. */
    private Reply newerThan(Call call) {
        int latest = call.intParam("latest", 0);
        List<JsonObject> newer = new ArrayList<>();
        for (JsonElement element : backend.list("trailers")) {
            if (element.getAsJsonObject().get("id").getAsInt() > latest) newer.add(element.getAsJsonObject());
        }
        newer.sort(Comparator.comparingInt(t -> t.get("id").getAsInt()));
        JsonArray items = new JsonArray();
        for (JsonObject trailer : newer.subList(0, Math.min(FEED_PAGE, newer.size()))) items.add(row(trailer, call.lang()));
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("count", items.size());
        return BackendServer.ok(data);
    }

    /** One video's trailers (video_type optional), or all without video_id, a page at a time. */
    private Reply ofVideo(Call call) {
        String videoId = call.param("video_id", "");
        String videoType = call.param("video_type", "");
        int page = call.intParam("page", 1);
        int limit = call.intParam("limit", 24);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : backend.list("trailers")) {
            JsonObject row = full(element.getAsJsonObject(), call.lang());
            if (!videoId.isEmpty() && !row.get("video_id").getAsString().equals(videoId)) continue;
            if (videoType.isEmpty() || row.get("video_type").getAsString().equals(videoType)) rows.add(row);
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(rows.size(), page * limit); i++) items.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add("items", items);
        return BackendServer.ok(data);
    }

    /** A trailer with its play list, the video's first episode and how many trailers the video has. */
    private Reply detail(Call call) {
        return BackendServer.ok(full(trailer(call), call.lang()));
    }

    private JsonObject full(JsonObject trailer, String lang) {
        JsonObject video = video(trailer);
        JsonObject row = row(trailer, lang);
        row.addProperty("score", video.get("rating").getAsFloat());
        row.addProperty("release_date", BackendServer.releaseYear(video));
        row.addProperty("button_text", "zh".equals(lang) ? "观看正片" : "تولۇق كۆرۈش");
        int id = trailer.get("id").getAsInt();
        row.addProperty("summary", BackendServer.text(video.get("summary"), lang));
        row.addProperty("share_url", backend.baseUrl() + "/share/trailer/" + id);
        row.addProperty("episode_id", video.getAsJsonArray("episodes").get(0).getAsJsonObject().get("id").getAsInt());
        int count = 0;
        for (JsonElement element : backend.list("trailers")) {
            if (element.getAsJsonObject().get("video_id").equals(trailer.get("video_id"))) count++;
        }
        row.addProperty("video_trailer_count", count);
        JsonArray playList = new JsonArray();
        for (String quality : new String[]{"HD", "SD"}) {
            JsonObject clarity = new JsonObject();
            clarity.addProperty("id", quality);
            clarity.addProperty("url", backend.baseUrl() + "/media/trailer-" + id + "-" + quality + ".mp4");
            playList.add(clarity);
        }
        row.add("playList", playList);
        return row;
    }

    /** A trailer played to its end; the signed-in user, if any, is kept with it. */
    private Reply played(Call call) {
        JsonObject trailer = trailer(call);
        JsonObject play = new JsonObject();
        play.addProperty("trailer_id", trailer.get("id").getAsInt());
        String token = call.token();
        play.addProperty("user_id", token == null ? 0 : backend.requireUser(call).get("id").getAsInt());
        play.addProperty("played_at", System.currentTimeMillis() / 1000);
        backend.list("trailer_plays").add(play);
        return BackendServer.ok(new JsonObject());
    }

    private boolean liked(int userId, int trailerId) {
        for (JsonElement element : backend.list("trailer_likes")) {
            JsonObject like = element.getAsJsonObject();
            if (like.get("user_id").getAsInt() == userId && like.get("trailer_id").getAsInt() == trailerId) return true;
        }
        return false;
    }

    private Reply likeState(Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("exist", liked(userId, trailer(call).get("id").getAsInt()) ? 1 : 0);
        return BackendServer.ok(data);
    }

    /** Likes (1 to 99 at once, as double taps gather them) added to the trailer's count. */
    private Reply like(Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        int trailerId = trailer(call).get("id").getAsInt();
        int count = call.intParam("like_count", 1);
        if (count < 1 || count > 99) throw new HttpError(422, "like_count must be 1 to 99");
        JsonObject like = new JsonObject();
        like.addProperty("user_id", userId);
        like.addProperty("trailer_id", trailerId);
        like.addProperty("like_count", count);
        backend.list("trailer_likes").add(like);
        JsonObject data = new JsonObject();
        data.addProperty("like_count", row(trailer(call), call.lang()).get("like_count").getAsInt());
        return BackendServer.ok(data);
    }

    private boolean subscribed(int userId, String videoId, String videoType) {
        for (JsonElement element : backend.list("video_subscriptions")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("user_id").getAsInt() == userId && row.get("video_id").getAsString().equals(videoId)
                    && row.get("video_type").getAsString().equals(videoType)) return true;
        }
        return false;
    }

    private Reply subscribeState(Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("state", subscribed(userId, call.param("video_id", ""), call.param("video_type", "")) ? 1 : 0);
        return BackendServer.ok(data);
    }

    /** Subscribes the user to the video of the trailer (told when it comes out); once per video. */
    private Reply subscribe(Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        JsonObject video = video(trailer(call));
        String videoId = video.get("id").getAsString();
        String videoType = video.get("video_type").getAsString();
        if (!subscribed(userId, videoId, videoType)) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("video_id", video.get("id").getAsInt());
            row.addProperty("video_type", videoType);
            row.addProperty("created_at", System.currentTimeMillis() / 1000);
            backend.list("video_subscriptions").add(row);
        }
        return BackendServer.ok(new JsonObject());
    }
}
