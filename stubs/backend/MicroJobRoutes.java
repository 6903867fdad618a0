/*
 * Backend stand-in, part of BackendServer (replaces the app's backend): the short dramas ("micro")
 * of the data file's "micro_videos". The micro tab's page (`v4/mobile/home/micro`, from
 * "micro_home"), a drama's detail and an episode's play address (answered through
 * PlayerJobRoutes' `v4/video/detail` and `v4/video/url`), likes (`v4/video/like`, stored in
 * "video_likes"), the next drama (`v5/video/next`) and the feed adverts (`v5/video/advert`, from
 * "micro_adverts"), and the plans offered in front of a drama (`v5/vip/price-list?type=micro`,
 * through VipJobRoutes). The first "free_parts" episodes of a drama are free (type 1); the others have
 * the drama's type and are seen whole by a VIP only, everyone else gets "test_duration" seconds.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MicroJobRoutes {

    private MicroJobRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("GET", "/api/v4/mobile/home/micro", call -> home(backend, call));
        backend.route("GET", "/api/v5/video/advert", call -> adverts(backend, call));
        backend.route("POST", "/api/v4/video/like", call -> { synchronized (backend) { return like(backend, call); } });
        backend.route("GET", "/api/v5/video/next", call -> next(backend, call));
    }

    /** The drama of an id, or null when the id is no short drama. */
    static JsonObject video(BackendServer backend, int id) {
        return backend.findById("micro_videos", id);
    }

    /** The drama holding an episode, or null. */
    static JsonObject videoOfEpisode(BackendServer backend, int episodeId) {
        for (JsonElement element : backend.list("micro_videos")) {
            if (episode(element.getAsJsonObject(), episodeId) != null) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject episode(JsonObject video, int episodeId) {
        for (JsonElement element : video.getAsJsonArray("episodes")) {
            if (element.getAsJsonObject().get("id").getAsInt() == episodeId) return element.getAsJsonObject();
        }
        return null;
    }

    private static int type(JsonObject video, JsonObject episode) {
        return episode.get("part_num").getAsInt() <= video.get("free_parts").getAsInt() ? 1 : video.get("type").getAsInt();
    }

    private static List<JsonObject> dramas(BackendServer backend, String sort) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement element : backend.list("micro_videos")) videos.add(element.getAsJsonObject());
        videos.sort("rating".equals(sort) ? Comparator.comparingDouble(v -> -v.get("rating").getAsDouble())
                : Comparator.comparingLong(v -> -v.get("publish_time").getAsLong()));
        return videos;
    }

    /** The micro tab's page (HomeBean): sliders, filter rows and the sections of dramas. */
    private static BackendServer.Reply home(BackendServer backend, BackendServer.Call call) {
        String lang = call.lang();
        JsonObject page = backend.data().getAsJsonObject("micro_home");
        JsonArray sliders = new JsonArray();
        for (JsonElement id : page.getAsJsonArray("sliders")) {
            JsonObject slider = new JsonObject();
            slider.addProperty("id", id.getAsInt());
            slider.addProperty("type", "micro");
            slider.addProperty("image", backend.image("slider-" + id.getAsInt() + ".png"));
            slider.addProperty("link_type", 2);
            slider.addProperty("link_id", id.getAsInt());
            sliders.add(slider);
        }
        JsonArray body = new JsonArray();
        for (JsonElement element : page.getAsJsonArray("sections")) {
            JsonObject section = element.getAsJsonObject();
            List<JsonObject> videos = dramas(backend, section.get("sort").getAsString());
            JsonArray rows = new JsonArray();
            for (int i = 0; i < Math.min(videos.size(), section.get("limit").getAsInt()); i++) {
                rows.add(backend.videoItem(videos.get(i), lang));
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", section.get("id").getAsInt());
            row.addProperty("title", BackendServer.text(section.get("title"), lang));
            row.addProperty("type", section.get("type").getAsString());
            row.addProperty("cover_show_type", section.get("cover_show_type").getAsInt());
            row.addProperty("total_video", videos.size());
            row.add("videos", rows);
            row.add("items", rows);
            body.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("sliders", sliders);
        answer.add("bars", new JsonArray());
        answer.add("categories", named(backend, "categories", lang));
        answer.add("countries", named(backend, "countries", lang));
        answer.add("body", body);
        return BackendServer.okRoot(answer);
    }

    private static JsonArray named(BackendServer backend, String listName, String lang) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : backend.list(listName)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", element.getAsJsonObject().get("id").getAsInt());
            row.addProperty("name", BackendServer.text(element.getAsJsonObject().get("name"), lang));
            rows.add(row);
        }
        return rows;
    }

    /** A drama's detail (VideoDetailBean): episodes with their type and gates, the advert slots, likes and favourites so far. */
    static BackendServer.Reply detail(BackendServer backend, BackendServer.Call call, JsonObject video) {
        int id = video.get("id").getAsInt();
        JsonObject show = backend.videoItem(video, call.lang());
        show.addProperty("capture", backend.image("capture-" + id + ".png"));
        show.addProperty("share_url", backend.baseUrl() + "/share/video?id=" + id);
        JsonObject miniprogram = new JsonObject();
        miniprogram.addProperty("appid", "YOUR_MINIPROGRAM_ID");
        miniprogram.addProperty("url", "pages/video/index?id=" + id);
        JsonObject share = new JsonObject();
        share.add("miniprogram", miniprogram);
        show.add("share", share);
        int likes = video.get("like_count").getAsInt();
        for (JsonElement element : backend.list("video_likes")) {
            if (element.getAsJsonObject().get("video_id").getAsInt() == id) likes += element.getAsJsonObject().get("count").getAsInt();
        }
        int favourites = video.get("favo_count").getAsInt();
        for (JsonElement element : backend.list("favorites")) {
            if (element.getAsJsonObject().get("video_id").getAsInt() == id) favourites++;
        }
        show.addProperty("like_count", likes);
        show.addProperty("favo_count", favourites);
        JsonObject advert = new JsonObject();
        advert.add("slide_times", video.get("slide_times").deepCopy());
        show.add("advert", advert);
        JsonArray episodes = new JsonArray();
        for (JsonElement element : video.getAsJsonArray("episodes")) {
            JsonObject episode = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", episode.get("id").getAsInt());
            row.addProperty("video_id", id);
            row.addProperty("part_num", episode.get("part_num").getAsInt());
            row.addProperty("type", type(video, episode));
            row.addProperty("need_login", video.get("need_login").getAsInt());
            row.addProperty("ui_style", video.get("ui_style").getAsInt());
            episodes.add(row);
        }
        show.add("episodes", episodes);
        show.add("actors", new JsonArray());
        JsonObject answer = new JsonObject();
        answer.add("video", show);
        answer.add("related_videos", new JsonArray());
        answer.add("series_videos", new JsonArray());
        return BackendServer.okRoot(answer);
    }

    /** An episode's play address (ret2.VideoUrlBean): free episodes and VIPs see it whole, others the trial. */
    static BackendServer.Reply videoUrl(BackendServer backend, BackendServer.Call call, JsonObject video, int episodeId) {
        JsonObject episode = episode(video, episodeId);
        JsonObject user = call.token() == null ? null : backend.requireUser(call);
        int vip = user != null && user.get("vip").getAsInt() == 1 ? 1 : 0;
        int type = type(video, episode);
        JsonObject url = new JsonObject();
        url.addProperty("id", episodeId);
        url.addProperty("video_id", video.get("id").getAsInt());
        url.addProperty("part_num", episode.get("part_num").getAsInt());
        url.addProperty("is_free", video.get("is_free").getAsInt());
        url.addProperty("type", type);
        url.addProperty("canSee", type == 1 || vip == 1 ? 1 : 0);
        url.addProperty("user_vip", vip);
        url.addProperty("duration", episode.get("duration").getAsInt());
        url.addProperty("test_duration", video.get("test_duration").getAsInt());
        url.addProperty("preview_start_at", 0);
        JsonArray playList = new JsonArray();
        for (JsonElement quality : backend.data().getAsJsonObject("playback").getAsJsonArray("qualities")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", quality.getAsString());
            row.addProperty("url", backend.baseUrl() + "/media/" + episodeId + "-" + quality.getAsString() + ".mp4");
            playList.add(row);
        }
        url.add("playList", playList);
        url.add("icp", backend.data().getAsJsonObject("playback").get("icp").deepCopy());
        JsonObject answer = new JsonObject();
        answer.add("video", url);
        return BackendServer.okRoot(answer);
    }

    /** Likes of a signed-in user: count taps at once (a double tap sends how many it gathered). */
    private static BackendServer.Reply like(BackendServer backend, BackendServer.Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        int videoId = call.intParam("video_id", 0);
        int count = call.intParam("count", 1);
        if (video(backend, videoId) == null) throw new BackendServer.HttpError(404, "video not found");
        if (count < 1) throw new BackendServer.HttpError(422, "count must be positive");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("video_id", videoId);
        row.addProperty("count", count);
        backend.list("video_likes").add(row);
        return BackendServer.okRoot(new JsonObject());
    }

    /** The drama after this one, newest first, the first again after the last. */
    private static BackendServer.Reply next(BackendServer backend, BackendServer.Call call) {
        List<JsonObject> videos = dramas(backend, "newest");
        int at = videos.indexOf(video(backend, call.intParam("video_id", 0)));
        if (at < 0) throw new BackendServer.HttpError(404, "video not found");
        JsonObject answer = new JsonObject();
        answer.addProperty("video_id", videos.get((at + 1) % videos.size()).get("id").getAsInt());
        return BackendServer.okRoot(answer);
    }

    /** The feed adverts (a top-level array), in the call's language. */
    private static BackendServer.Reply adverts(BackendServer backend, BackendServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : backend.list("micro_adverts")) {
            JsonObject advert = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", advert.get("id").getAsInt());
            row.addProperty("title", BackendServer.text(advert.get("title"), call.lang()));
            row.addProperty("description", BackendServer.text(advert.get("description"), call.lang()));
            row.addProperty("url", backend.baseUrl() + "/media/" + advert.get("url").getAsString());
            row.addProperty("type", advert.get("type").getAsInt());
            row.addProperty("duration", advert.get("duration").getAsInt());
            rows.add(row);
        }
        return BackendServer.Reply.json(200, rows);
    }

    /**
     * The plans offered in front of a drama or a video (`v5/vip/price-list?type=`, VipPlusData): the VIP
     * plans of "vip_plans" with the numbers this list carries as numbers (price, colour).
     */
    static BackendServer.Reply priceList(BackendServer backend, BackendServer.Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement element : backend.list("vip_plans")) {
            JsonObject plan = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", plan.get("id").getAsInt());
            item.addProperty("title", BackendServer.text(plan.get("title"), call.lang()));
            item.addProperty("description", BackendServer.text(plan.get("description"), call.lang()));
            item.addProperty("price", Math.round(Float.parseFloat(plan.get("price").getAsString())));
            item.addProperty("origin_price", plan.get("origin_price").getAsInt());
            item.addProperty("price_type", 1);
            item.addProperty("plus", plan.get("plus").getAsInt());
            item.addProperty("subscription", plan.get("subscription").getAsInt());
            item.addProperty("default", plan.get("default").getAsInt());
            item.addProperty("reminder", plan.get("reminder").getAsString());
            String color = plan.get("reminder_color").getAsString();
            item.addProperty("reminder_color", color.isEmpty() ? 0 : (int) Long.parseLong("ff" + color.substring(1), 16));
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        answer.addProperty("button_text", "zh".equals(call.lang()) ? "立即开通" : "ھازىرلا ئېچىش");
        return BackendServer.okRoot(answer);
    }
}
