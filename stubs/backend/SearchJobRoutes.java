/*
 * Backend stand-in (part of BackendServer, which replaces the app's backend): the search and
 * watch-history endpoints. Keywords are looked up in the videos' titles and summaries and in the
 * actors' names (data "actors": {id, name, videos}); watch history is kept per user in the live
 * data ("histories": {id, user_id, video_id, video_episode_id, play_position, play_time,
 * updated_at}) as the app creates, updates and deletes it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class SearchJobRoutes {

    private SearchJobRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("GET", "/api/v2/search", call -> hotList(backend, call));
        backend.route("GET", "/api/v4/search", call -> search(backend, call));
        backend.route("GET", "/api/v4/user/history", call -> historyPage(backend, call));
        backend.route("GET", "/api/v4/user/history/show", call -> historyShow(backend, call));
        backend.route("POST", "/api/v4/user/history", call -> historyCreate(backend, call));
        backend.route("PUT", "/api/v4/user/history", call -> historyUpdate(backend, call));
        backend.route("DELETE", "/api/v4/user/history", call -> historyDelete(backend, call));
    }

    /** The hot list of one video type: {"data":{"items":[...]}}, limit rows by sort (default hot). */
    private static BackendServer.Reply hotList(BackendServer backend, BackendServer.Call call) {
        List<JsonObject> videos = backend.filterVideos(call.param("video_type"), 0, 0, 0, call.param("sort", "hot"));
        JsonArray items = new JsonArray();
        for (int i = 0; i < Math.min(videos.size(), call.intParam("limit", 10)); i++) {
            items.add(backend.videoItem(videos.get(i), call.lang()));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return BackendServer.ok(data);
    }

    private static boolean matches(JsonElement text, String keyword) {
        if (text == null || text.isJsonNull()) return false;
        if (text.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : text.getAsJsonObject().entrySet()) {
                if (entry.getValue().getAsString().toLowerCase().contains(keyword)) return true;
            }
            return false;
        }
        return text.getAsString().toLowerCase().contains(keyword);
    }

    /**
     * Videos whose title or summary holds the keyword (optionally of one video_type), paged; with
     * actor=1 the matching actors too, at the top level ("actors"), as the result page reads them.
     */
    private static BackendServer.Reply search(BackendServer backend, BackendServer.Call call) {
        String keyword = call.param("keyword", "").trim().toLowerCase();
        if (keyword.isEmpty()) throw new BackendServer.HttpError(422, "keyword is required");
        List<JsonObject> matchedActors = new ArrayList<>();
        Set<Integer> actorVideos = new TreeSet<>();
        for (JsonElement element : backend.list("actors")) {
            JsonObject actor = element.getAsJsonObject();
            if (!matches(actor.get("name"), keyword)) continue;
            matchedActors.add(actor);
            for (JsonElement id : actor.getAsJsonArray("videos")) actorVideos.add(id.getAsInt());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject video : backend.filterVideos(call.param("video_type"), 0, 0, 0, "rating")) {
            if (matches(video.get("title"), keyword) || matches(video.get("summary"), keyword)
                    || actorVideos.contains(video.get("id").getAsInt())) {
                rows.add(backend.videoItem(video, call.lang()));
            }
        }
        BackendServer.Reply page = backend.page(rows, call.intParam("page", 1), call.intParam("limit", 24));
        JsonObject json = JsonParser.parseString(new String(page.body, StandardCharsets.UTF_8)).getAsJsonObject();
        if ("1".equals(call.param("actor"))) {
            JsonArray actors = new JsonArray();
            for (JsonObject actor : matchedActors) {
                JsonObject row = new JsonObject();
                row.addProperty("id", actor.get("id").getAsInt());
                row.addProperty("name", BackendServer.text(actor.get("name"), call.lang()));
                row.addProperty("avatar", backend.image("actor-" + actor.get("id").getAsInt() + ".png"));
                row.addProperty("video_count", actor.getAsJsonArray("videos").size());
                actors.add(row);
            }
            json.add("actors", actors);
        }
        json.addProperty("user_identifier", call.token() == null ? "guest-" + call.remoteIp : "user");
        return BackendServer.okRoot(json);
    }

    private static int userId(BackendServer backend, BackendServer.Call call) {
        return backend.requireUser(call).get("id").getAsInt();
    }

    /** The user's history rows, newest first, as list rows (VideoBean: id is the history row's). */
    private static BackendServer.Reply historyPage(BackendServer backend, BackendServer.Call call) {
        int userId = userId(backend, call);
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement element : backend.list("histories")) {
            if (element.getAsJsonObject().get("user_id").getAsInt() == userId) own.add(element.getAsJsonObject());
        }
        own.sort((a, b) -> Long.compare(b.get("updated_at").getAsLong(), a.get("updated_at").getAsLong()));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject history : own) {
            JsonObject video = backend.findById("videos", history.get("video_id").getAsInt());
            if (video == null) continue;
            JsonObject row = backend.videoItem(video, call.lang());
            row.addProperty("id", history.get("id").getAsInt());
            row.addProperty("video_episode_id", history.get("video_episode_id").getAsInt());
            row.addProperty("play_position", history.get("play_position").getAsInt());
            rows.add(row);
        }
        return backend.page(rows, call.intParam("page", 1), call.intParam("limit", 24));
    }

    private static JsonObject findHistory(BackendServer backend, int userId, String field, int value) {
        for (JsonElement element : backend.list("histories")) {
            JsonObject history = element.getAsJsonObject();
            if (history.get("user_id").getAsInt() == userId && history.get(field).getAsInt() == value) return history;
        }
        return null;
    }

    /** The user's history of one video (id = the video's id), read at the top level. */
    private static BackendServer.Reply historyShow(BackendServer backend, BackendServer.Call call) {
        JsonObject history = findHistory(backend, userId(backend, call), "video_id", call.intParam("id", 0));
        if (history == null) throw new BackendServer.HttpError(404, "no history");
        return BackendServer.okRoot(history.deepCopy());
    }

    /** Starts watching an episode: the video's row is created, or moved to the top on that episode. */
    private static BackendServer.Reply historyCreate(BackendServer backend, BackendServer.Call call) {
        int userId = userId(backend, call);
        int episodeId = call.intParam("video_episode_id", 0);
        JsonObject video = null;
        for (JsonElement element : backend.list("videos")) {
            for (JsonElement episode : element.getAsJsonObject().getAsJsonArray("episodes")) {
                if (episode.getAsJsonObject().get("id").getAsInt() == episodeId) video = element.getAsJsonObject();
            }
        }
        if (video == null) throw new BackendServer.HttpError(422, "no such episode");
        if (!backend.data().has("histories")) backend.data().add("histories", new JsonArray());
        JsonObject history = findHistory(backend, userId, "video_id", video.get("id").getAsInt());
        if (history == null) {
            int id = 1;
            for (JsonElement element : backend.list("histories")) id = Math.max(id, element.getAsJsonObject().get("id").getAsInt() + 1);
            history = new JsonObject();
            history.addProperty("id", id);
            history.addProperty("user_id", userId);
            history.addProperty("video_id", video.get("id").getAsInt());
            history.addProperty("play_position", 0);
            history.addProperty("play_time", 0);
            backend.list("histories").add(history);
        }
        history.addProperty("video_episode_id", episodeId);
        history.addProperty("updated_at", System.nanoTime());
        JsonObject answer = new JsonObject();
        answer.addProperty("id", history.get("id").getAsInt());
        return BackendServer.okRoot(answer);
    }

    /** The player's progress report: id, play_position (s), play_time (s). */
    private static BackendServer.Reply historyUpdate(BackendServer backend, BackendServer.Call call) {
        JsonObject history = findHistory(backend, userId(backend, call), "id", call.intParam("id", 0));
        if (history == null) throw new BackendServer.HttpError(404, "no history");
        history.addProperty("play_position", call.intParam("play_position", 0));
        history.addProperty("play_time", history.get("play_time").getAsInt() + call.intParam("play_time", 0));
        history.addProperty("updated_at", System.nanoTime());
        return BackendServer.ok(history.deepCopy());
    }

    /** Batch delete: id, or id[0], id[1] ... of the user's own rows. */
    private static BackendServer.Reply historyDelete(BackendServer backend, BackendServer.Call call) {
        int userId = userId(backend, call);
        Set<Integer> ids = new TreeSet<>();
        for (Map.Entry<String, String> entry : call.query.entrySet()) {
            if (entry.getKey().equals("id") || entry.getKey().matches("id\\[\\d*]")) ids.add(Integer.parseInt(entry.getValue()));
        }
        if (ids.isEmpty()) throw new BackendServer.HttpError(422, "id is required");
        int removed = 0;
        for (Iterator<JsonElement> it = backend.list("histories").iterator(); it.hasNext(); ) {
            JsonObject history = it.next().getAsJsonObject();
            if (history.get("user_id").getAsInt() == userId && ids.contains(history.get("id").getAsInt())) {
                it.remove();
                removed++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "已删除" + removed + "条");
        answer.addProperty("deleted", removed);
        return BackendServer.okRoot(answer);
    }
}
