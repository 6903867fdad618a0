/*
 * Backend stand-in (part of BackendServer, which replaces the app's backend): the search and
 * watch-history endpoints. Keywords are looked up in the videos' titles and summaries and in the
 * actors' names (data "actors": {id, name, videos}); the watch-history list and its deletion read
 * the player's rows in the live data ("play_history", written by PlayerJobRoutes).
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
        backend.route("GET", "/api/v4/search", call -> search(backend, call));
        backend.route("GET", "/api/v4/user/history", call -> historyPage(backend, call));
        backend.route("DELETE", "/api/v4/user/history", call -> historyDelete(backend, call));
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

    /**
     * The user's history (the player's "play_history" rows, one per episode), one row per video on its
     * episode started last, newest first, as list rows (VideoBean: id is the history row's).
     */
    private static BackendServer.Reply historyPage(BackendServer backend, BackendServer.Call call) {
        int userId = userId(backend, call);
        Map<Integer, JsonObject> latest = new java.util.HashMap<>();
        for (JsonElement element : backend.list("play_history")) {
            JsonObject history = element.getAsJsonObject();
            if (history.get("user_id").getAsInt() != userId) continue;
            JsonObject other = latest.get(history.get("video_id").getAsInt());
            if (other == null || other.get("started").getAsLong() < history.get("started").getAsLong()) {
                latest.put(history.get("video_id").getAsInt(), history);
            }
        }
        List<JsonObject> own = new ArrayList<>(latest.values());
        own.sort((a, b) -> Long.compare(b.get("started").getAsLong(), a.get("started").getAsLong()));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject history : own) {
            JsonObject video = backend.findById("videos", history.get("video_id").getAsInt());
            if (video == null) video = MicroJobRoutes.video(backend, history.get("video_id").getAsInt());
            if (video == null) continue;
            JsonObject row = backend.videoItem(video, call.lang());
            row.addProperty("id", history.get("id").getAsInt());
            row.addProperty("video_episode_id", history.get("video_episode_id").getAsInt());
            row.addProperty("play_position", history.get("play_position").getAsInt());
            rows.add(row);
        }
        return backend.page(rows, call.intParam("page", 1), call.intParam("limit", 24));
    }

    /** Batch delete: id, or id[0], id[1] ... of the user's own rows. */
    private static BackendServer.Reply historyDelete(BackendServer backend, BackendServer.Call call) {
        int userId = userId(backend, call);
        Set<Integer> ids = new TreeSet<>();
        for (Map.Entry<String, String> entry : call.query.entrySet()) {
            if (entry.getKey().equals("id") || entry.getKey().matches("id\\[\\d*]")) ids.add(Integer.parseInt(entry.getValue()));
        }
        if (ids.isEmpty()) throw new BackendServer.HttpError(422, "id is required");
        // A listed row stands for its video: all of the video's episode rows go.
        Set<Integer> videos = new TreeSet<>();
        for (JsonElement element : backend.list("play_history")) {
            JsonObject history = element.getAsJsonObject();
            if (history.get("user_id").getAsInt() == userId && ids.contains(history.get("id").getAsInt())) {
                videos.add(history.get("video_id").getAsInt());
            }
        }
        int removed = 0;
        for (Iterator<JsonElement> it = backend.list("play_history").iterator(); it.hasNext(); ) {
            JsonObject history = it.next().getAsJsonObject();
            if (history.get("user_id").getAsInt() == userId && videos.contains(history.get("video_id").getAsInt())) {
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
