/*
 * Backend stand-in (part of BackendServer, which replaces the app's backend): the endpoints of the
 * rankings, collections, actors and release-calendar screens, answered from the data file's
 * "ranking_bars", "hot_list_days", "collections", "actors" and "calendar"
 * keys and the videos. Collection likes are stored per user in the live data.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class RankingJobRoutes {

    private RankingJobRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("GET", "/api/v4/mobile/ranking-list/top-bars", call -> topBars(backend, call));
        backend.route("GET", "/api/v4/mobile/ranking-list/bars/{id}", call -> rankingList(backend, call));
        backend.route("GET", "/api/v2/{action}/monthly-hot-list", call -> hotList(backend, call, "monthly"));
        backend.route("GET", "/api/v2/{action}/weekly-hot-list", call -> hotList(backend, call, "weekly"));
        backend.route("GET", "/api/v2/search", call -> search(backend, call));
        backend.route("GET", "/api/v2/collection/show/{id}", call -> collectionShow(backend, call));
        backend.route("GET", "/api/v2/collection/{id}/videos", call -> collectionVideos(backend, call));
        backend.route("POST", "/api/v2/user/collection-like/{id}", call -> collectionLike(backend, call));
        backend.route("GET", "/api/v4/video/actor/filter-options", call -> actorFilterOptions(backend, call));
        backend.route("GET", "/api/v4/video/actor/filter", call -> actorFilter(backend, call));
        backend.route("GET", "/api/v4/video/actor/detail", call -> actorDetail(backend, call));
        backend.route("GET", "/api/v4/video/calendar", call -> calendar(backend, call));
    }

    /** The ranking bars (a top-level array of {name, url, items: [{flag, name}]}). */
    private static BackendServer.Reply topBars(BackendServer backend, BackendServer.Call call) {
        JsonArray bars = new JsonArray();
        for (JsonElement element : backend.list("ranking_bars")) {
            JsonObject bar = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("name", BackendServer.text(bar.get("name"), call.lang()));
            row.addProperty("url", "/api/v4/mobile/ranking-list/bars/" + bar.get("id").getAsInt());
            JsonArray items = new JsonArray();
            for (JsonElement flag : bar.getAsJsonArray("flags")) {
                JsonObject item = new JsonObject();
                item.addProperty("flag", flag.getAsString());
                item.addProperty("name", BackendServer.text(backend.data().getAsJsonObject("video_type_names").get(flag.getAsString()), call.lang()));
                items.add(item);
            }
            row.add("items", items);
            bars.add(row);
        }
        return BackendServer.Reply.json(200, bars);
    }

    /** One bar's ranking of one video type (flag): a top-level array ordered by the bar's sort. */
    private static BackendServer.Reply rankingList(BackendServer backend, BackendServer.Call call) {
        JsonObject bar = backend.findById("ranking_bars", call.intParam("id", 0));
        if (bar == null) throw new BackendServer.HttpError(404, "no such bar");
        JsonArray rows = new JsonArray();
        for (JsonObject video : backend.filterVideos(call.param("flag"), 0, 0, 0, bar.get("sort").getAsString())) {
            JsonObject row = backend.videoItem(video, call.lang());
            row.addProperty("flag", call.param("flag"));
            rows.add(row);
        }
        return BackendServer.Reply.json(200, rows);
    }

    /** {"data": {"items": [...]}} for the legacy ranking lists. */
    private static BackendServer.Reply items(List<JsonObject> videos, BackendServer backend, BackendServer.Call call) {
        int page = call.intParam("page", 1);
        int limit = call.intParam("limit", 24);
        if (page < 1 || limit < 1) throw new BackendServer.HttpError(422, "page and limit must be positive");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(videos.size(), page * limit); i++) {
            items.add(backend.videoItem(videos.get(i), call.lang()));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return BackendServer.ok(data);
    }

    /** The videos of a type published within the list's window (data "hot_list_days") before the newest one, by rating. */
    private static BackendServer.Reply hotList(BackendServer backend, BackendServer.Call call, String list) {
        long window = backend.data().getAsJsonObject("hot_list_days").get(list).getAsLong() * 86400L;
        List<JsonObject> videos = backend.filterVideos(call.param("action"), 0, 0, 0, "newest");
        List<JsonObject> hot = new ArrayList<>();
        if (!videos.isEmpty()) {
            long newest = videos.get(0).get("publish_time").getAsLong();
            for (JsonObject video : videos) {
                if (newest - video.get("publish_time").getAsLong() <= window) hot.add(video);
            }
        }
        hot.sort(Comparator.comparingDouble(v -> -v.get("rating").getAsDouble()));
        return items(hot, backend, call);
    }

    /** Videos of a type by sort ("recommend" = rating). */
    private static BackendServer.Reply search(BackendServer backend, BackendServer.Call call) {
        String sort = call.param("sort", "newest");
        return items(backend.filterVideos(call.param("video_type"), 0, 0, 0, "recommend".equals(sort) ? "rating" : sort), backend, call);
    }

    private static JsonObject collection(BackendServer backend, BackendServer.Call call) {
        JsonObject collection = backend.findById("collections", call.intParam("id", 0));
        if (collection == null) throw new BackendServer.HttpError(404, "no such collection");
        return collection;
    }

    /** The signed-in user's id, or 0 when no known token came. */
    private static int userId(BackendServer backend, BackendServer.Call call) {
        try {
            return backend.requireUser(call).get("id").getAsInt();
        } catch (BackendServer.HttpError e) {
            return 0;
        }
    }

    private static BackendServer.Reply collectionShow(BackendServer backend, BackendServer.Call call) {
        JsonObject collection = collection(backend, call);
        int id = collection.get("id").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("title", BackendServer.text(collection.get("title"), call.lang()));
        data.addProperty("description", BackendServer.text(collection.get("description"), call.lang()));
        data.addProperty("cover", backend.image("collection-" + id + ".png"));
        data.addProperty("is_liked", collection.getAsJsonArray("liked_by").contains(new JsonPrimitive(userId(backend, call))) ? 1 : 0);
        JsonObject share = new JsonObject();
        JsonObject miniprogram = new JsonObject();
        miniprogram.addProperty("appid", "YOUR_MINIPROGRAM_ID");
        miniprogram.addProperty("url", "pages/collection/index?id=" + id);
        share.add("miniprogram", miniprogram);
        data.add("share", share);
        return BackendServer.ok(data);
    }

    /** The collection's videos in its order, paged. */
    private static BackendServer.Reply collectionVideos(BackendServer backend, BackendServer.Call call) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement id : collection(backend, call).getAsJsonArray("videos")) {
            JsonObject video = backend.findById("videos", id.getAsInt());
            if (video != null) videos.add(video);
        }
        return items(videos, backend, call);
    }

    /** Toggles the signed-in user's like of a collection. */
    private static BackendServer.Reply collectionLike(BackendServer backend, BackendServer.Call call) {
        JsonPrimitive user = new JsonPrimitive(backend.requireUser(call).get("id").getAsInt());
        JsonArray likedBy = collection(backend, call).getAsJsonArray("liked_by");
        boolean liked = !likedBy.remove(user);
        if (liked) likedBy.add(user);
        JsonObject data = new JsonObject();
        data.addProperty("is_liked", liked ? 1 : 0);
        return BackendServer.ok(data);
    }

    private static BackendServer.Reply actorFilterOptions(BackendServer backend, BackendServer.Call call) {
        String lang = call.lang();
        JsonObject answer = new JsonObject();
        JsonArray sort = new JsonArray();
        for (String[] option : new String[][]{{"hot", "最热", "ئالقىشلىق"}, {"video_count", "作品最多", "ئەسەر كۆپ"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("id", option[0]);
            row.addProperty("name", "zh".equals(lang) ? option[1] : option[2]);
            sort.add(row);
        }
        answer.add("sort", sort);
        JsonArray gender = new JsonArray();
        for (String[] option : new String[][]{{"1", "男", "ئەر"}, {"2", "女", "ئايال"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(option[0]));
            row.addProperty("name", "zh".equals(lang) ? option[1] : option[2]);
            gender.add(row);
        }
        answer.add("gender", gender);
        JsonArray nationality = new JsonArray();
        for (JsonElement element : backend.list("countries")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", element.getAsJsonObject().get("id").getAsInt());
            row.addProperty("name", BackendServer.text(element.getAsJsonObject().get("name"), lang));
            nationality.add(row);
        }
        answer.add("nationality", nationality);
        return BackendServer.okRoot(answer);
    }

    private static JsonObject actorRow(BackendServer backend, JsonObject actor, String lang) {
        JsonObject row = new JsonObject();
        row.addProperty("id", actor.get("id").getAsInt());
        row.addProperty("name", BackendServer.text(actor.get("name"), lang));
        row.addProperty("avatar", backend.image("actor-" + actor.get("id").getAsInt() + ".png"));
        row.addProperty("video_count", actor.getAsJsonArray("videos").size());
        return row;
    }

    /** Actors filtered by gender, nationality and keyword, ordered by sort, paged. */
    private static BackendServer.Reply actorFilter(BackendServer backend, BackendServer.Call call) {
        String lang = call.lang();
        int gender = call.intParam("gender", 0);
        int nationality = call.intParam("nationality", 0);
        String keyword = call.param("keyword", "");
        List<JsonObject> actors = new ArrayList<>();
        for (JsonElement element : backend.list("actors")) {
            JsonObject actor = element.getAsJsonObject();
            if (gender > 0 && actor.get("gender").getAsInt() != gender) continue;
            if (nationality > 0 && actor.get("nationality").getAsInt() != nationality) continue;
            if (!keyword.isEmpty() && !actor.get("name").toString().contains(keyword)) continue;
            actors.add(actor);
        }
        if ("video_count".equals(call.param("sort"))) {
            actors.sort(Comparator.comparingInt(a -> -a.getAsJsonArray("videos").size()));
        } else {
            actors.sort(Comparator.comparingInt(a -> -a.get("hot").getAsInt()));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject actor : actors) rows.add(actorRow(backend, actor, lang));
        return backend.page(rows, call.intParam("page", 1), call.intParam("limit", 24));
    }

    /** An actor (ActorDetail, top level): names, description, share, their videos and actors sharing them. */
    private static BackendServer.Reply actorDetail(BackendServer backend, BackendServer.Call call) {
        String lang = call.lang();
        JsonObject actor = backend.findById("actors", call.intParam("id", 0));
        if (actor == null) throw new BackendServer.HttpError(404, "no such actor");
        int id = actor.get("id").getAsInt();
        JsonObject answer = actorRow(backend, actor, lang);
        answer.addProperty("name_zh", BackendServer.text(actor.get("name"), "zh"));
        answer.addProperty("name_en", actor.get("name_en").getAsString());
        answer.addProperty("gender", actor.get("gender").getAsInt() == 1 ? ("zh".equals(lang) ? "男" : "ئەر") : ("zh".equals(lang) ? "女" : "ئايال"));
        answer.addProperty("birthday", actor.get("birthday").getAsString());
        JsonObject country = backend.findById("countries", actor.get("nationality").getAsInt());
        answer.addProperty("nationality", country == null ? "" : BackendServer.text(country.get("name"), lang));
        answer.addProperty("description", BackendServer.text(actor.get("description"), lang));
        JsonObject share = new JsonObject();
        share.addProperty("h5", backend.baseUrl() + "/h5/actor/" + id);
        JsonObject miniprogram = new JsonObject();
        miniprogram.addProperty("appid", "YOUR_MINIPROGRAM_ID");
        miniprogram.addProperty("url", "pages/actor/index?id=" + id);
        share.add("miniprogram", miniprogram);
        answer.add("share", share);
        JsonArray videos = new JsonArray();
        for (JsonElement videoId : actor.getAsJsonArray("videos")) {
            JsonObject video = backend.findById("videos", videoId.getAsInt());
            if (video != null) videos.add(backend.videoItem(video, lang));
        }
        answer.add("relate_videos", videos);
        JsonArray related = new JsonArray();
        for (JsonElement element : backend.list("actors")) {
            JsonObject other = element.getAsJsonObject();
            if (other.get("id").getAsInt() == id) continue;
            for (JsonElement videoId : other.getAsJsonArray("videos")) {
                if (actor.getAsJsonArray("videos").contains(videoId)) {
                    related.add(actorRow(backend, other, lang));
                    break;
                }
            }
        }
        answer.add("related_actors", related);
        return BackendServer.okRoot(answer);
    }

    /** {"calendar": [{name, items: [{name: time, items: [videos]}]}]} from the data's days and slots. */
    private static BackendServer.Reply calendar(BackendServer backend, BackendServer.Call call) {
        String lang = call.lang();
        JsonArray days = new JsonArray();
        for (JsonElement element : backend.list("calendar")) {
            JsonObject day = element.getAsJsonObject();
            JsonArray slots = new JsonArray();
            for (JsonElement slotElement : day.getAsJsonArray("slots")) {
                JsonObject slot = slotElement.getAsJsonObject();
                JsonArray videos = new JsonArray();
                for (JsonElement videoId : slot.getAsJsonArray("videos")) {
                    JsonObject video = backend.findById("videos", videoId.getAsInt());
                    if (video != null) videos.add(backend.videoItem(video, lang));
                }
                JsonObject row = new JsonObject();
                row.addProperty("name", slot.get("time").getAsString());
                row.add("items", videos);
                slots.add(row);
            }
            JsonObject row = new JsonObject();
            row.addProperty("name", BackendServer.text(day.get("name"), lang));
            row.add("items", slots);
            days.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("calendar", days);
        return BackendServer.okRoot(answer);
    }
}
