/*
 * Backend stand-in, part of BackendServer (replaces the app's backend): the endpoints of the
 * player screen (VideoShowActivity, VideoDetailFragment). Video detail with episodes, related
 * videos and the pre-roll advert; the play address of an episode with what the caller may see
 * (data "playback": type, trial length and start per video, qualities, ICP number); the signed-in
 * user's watch position per video (stored in "play_history", one row per episode; history/show reads back the one last started) and the
 * VIP play-time reports (stored in "playing_reports"). Nobody is VIP unless a test sets it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PlayerJobRoutes {

    private PlayerJobRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("GET", "/api/v4/video/detail", call -> detail(backend, call));
        backend.route("GET", "/api/v4/video/url", call -> videoUrl(backend, call));
        // The app's requests come in on several threads; the stored lists change one call at a time.
        backend.route("GET", "/api/v4/user/history/show", call -> { synchronized (backend) { return historyShow(backend, call); } });
        backend.route("POST", "/api/v4/user/history", call -> { synchronized (backend) { return historyCreate(backend, call); } });
        backend.route("PUT", "/api/v4/user/history", call -> { synchronized (backend) { return historyUpdate(backend, call); } });
        backend.route("POST", "/api/v4/video/playing", call -> { synchronized (backend) { return playing(backend, call); } });
    }

    private static JsonObject videoOf(BackendServer backend, int id) {
        JsonObject video = backend.findById("videos", id);
        if (video == null) throw new BackendServer.HttpError(404, "video not found");
        return video;
    }

    /** The video holding an episode, or 404. */
    private static JsonObject videoOfEpisode(BackendServer backend, int episodeId) {
        for (JsonElement element : backend.list("videos")) {
            for (JsonElement episode : element.getAsJsonObject().getAsJsonArray("episodes")) {
                if (episode.getAsJsonObject().get("id").getAsInt() == episodeId) return element.getAsJsonObject();
            }
        }
        JsonObject micro = MicroJobRoutes.videoOfEpisode(backend, episodeId);
        if (micro != null) return micro;
        throw new BackendServer.HttpError(404, "episode not found");
    }

    private static JsonObject playback(BackendServer backend) {
        return backend.data().getAsJsonObject("playback");
    }

    private static JsonObject rights(BackendServer backend, int videoId) {
        for (JsonElement element : playback(backend).getAsJsonArray("rights")) {
            if (element.getAsJsonObject().get("video_id").getAsInt() == videoId) return element.getAsJsonObject();
        }
        throw new BackendServer.HttpError(404, "video not found");
    }

    /** The signed-in user, or null when the call carries no token. */
    private static JsonObject userOrNull(BackendServer backend, BackendServer.Call call) {
        return call.token() == null ? null : backend.requireUser(call);
    }

    private static BackendServer.Reply detail(BackendServer backend, BackendServer.Call call) {
        JsonObject micro = MicroJobRoutes.video(backend, call.intParam("video_id", 0));
        if (micro != null) return MicroJobRoutes.detail(backend, call, micro);
        String lang = call.lang();
        JsonObject video = videoOf(backend, call.intParam("video_id", 0));
        int id = video.get("id").getAsInt();
        JsonObject show = backend.videoItem(video, lang);
        show.addProperty("capture", backend.image("capture-" + id + ".png"));
        show.addProperty("release_date", 1970 + (int) (video.get("publish_time").getAsLong() / 31556952L));
        show.addProperty("share_url", backend.baseUrl() + "/share/video?id=" + id);
        JsonObject share = new JsonObject();
        JsonObject miniprogram = new JsonObject();
        miniprogram.addProperty("appid", "YOUR_MINIPROGRAM_ID");
        miniprogram.addProperty("url", "subPackages/index/videoDetail/index?video_id=" + id + "&episode_id=0");
        share.add("miniprogram", miniprogram);
        show.add("share", share);
        JsonArray countries = new JsonArray();
        JsonObject country = backend.findById("countries", video.get("country").getAsInt());
        if (country != null) {
            JsonObject row = new JsonObject();
            row.addProperty("id", country.get("id").getAsInt());
            row.addProperty("name", BackendServer.text(country.get("name"), lang));
            countries.add(row);
        }
        show.add("countries", countries);
        JsonArray episodes = new JsonArray();
        for (JsonElement element : video.getAsJsonArray("episodes")) {
            JsonObject episode = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", episode.get("id").getAsInt());
            row.addProperty("tv_id", id);
            row.addProperty("part_num", episode.get("part_num").getAsInt());
            row.addProperty("video_url", backend.baseUrl() + "/media/" + episode.get("id").getAsInt() + "-SD.mp4");
            row.addProperty("type", rights(backend, id).get("type").getAsInt());
            episodes.add(row);
        }
        show.add("episodes", episodes);
        show.add("actors", new JsonArray());

        JsonArray related = new JsonArray();
        for (JsonObject other : backend.filterVideos(video.get("video_type").getAsString(), 0, 0, 0, "rating")) {
            if (other.get("id").getAsInt() != id) related.add(backend.videoItem(other, lang));
        }
        JsonObject answer = new JsonObject();
        answer.add("video", show);
        answer.add("related_videos", related);
        answer.add("series_videos", new JsonArray());
        for (JsonElement element : playback(backend).getAsJsonArray("pre_roll")) {
            JsonObject advert = element.getAsJsonObject();
            if (advert.get("video_id").getAsInt() != id) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", advert.get("id").getAsInt());
            row.addProperty("url", backend.baseUrl() + "/media/" + advert.get("url").getAsString());
            row.addProperty("duration", advert.get("duration").getAsInt());
            answer.add("advert", row);
        }
        return BackendServer.okRoot(answer);
    }

    /**
     * The play address of an episode. type 1 (free) is seen whole; any other type is seen whole by
     * a VIP only, everyone else gets the trial window (preview_start_at, test_duration).
     */
    private static BackendServer.Reply videoUrl(BackendServer backend, BackendServer.Call call) {
        int episodeId = call.intParam("episode_id", 0);
        JsonObject video = videoOfEpisode(backend, episodeId);
        if (MicroJobRoutes.video(backend, video.get("id").getAsInt()) != null) return MicroJobRoutes.videoUrl(backend, call, video, episodeId);
        JsonObject rights = rights(backend, video.get("id").getAsInt());
        JsonObject user = userOrNull(backend, call);
        int vip = user != null && user.get("vip").getAsInt() == 1 ? 1 : 0;
        int type = rights.get("type").getAsInt();
        int duration = video.get("duration").getAsInt();
        for (JsonElement element : video.getAsJsonArray("episodes")) {
            if (element.getAsJsonObject().get("id").getAsInt() == episodeId) duration = element.getAsJsonObject().get("duration").getAsInt();
        }
        JsonObject url = new JsonObject();
        url.addProperty("id", episodeId);
        url.addProperty("type", type);
        url.addProperty("canSee", type == 1 || vip == 1 ? 1 : 0);
        url.addProperty("user_vip", vip);
        url.addProperty("duration", duration);
        url.addProperty("test_duration", rights.get("test_duration").getAsInt());
        url.addProperty("preview_start_at", rights.get("preview_start_at").getAsInt());
        JsonArray playList = new JsonArray();
        for (JsonElement quality : playback(backend).getAsJsonArray("qualities")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", quality.getAsString());
            row.addProperty("url", backend.baseUrl() + "/media/" + episodeId + "-" + quality.getAsString() + ".mp4");
            playList.add(row);
        }
        url.add("playList", playList);
        url.add("icp", playback(backend).get("icp").deepCopy());
        JsonObject answer = new JsonObject();
        answer.add("video", url);
        return BackendServer.okRoot(answer);
    }

    private static List<JsonObject> historyOf(BackendServer backend, int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : backend.list("play_history")) {
            if (element.getAsJsonObject().get("user_id").getAsInt() == userId) rows.add(element.getAsJsonObject());
        }
        return rows;
    }

    /** The episode of a video the user last started, with its position; 204 when never watched. */
    private static BackendServer.Reply historyShow(BackendServer backend, BackendServer.Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        int videoId = call.intParam("id", 0);
        JsonObject last = null;
        for (JsonObject row : historyOf(backend, userId)) {
            if (row.get("video_id").getAsInt() == videoId
                    && (last == null || row.get("started").getAsLong() > last.get("started").getAsLong())) last = row;
        }
        if (last == null) return new BackendServer.Reply(204, "application/json", new byte[0]);
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"id", "video_id", "video_episode_id", "play_position"}) answer.add(key, last.get(key));
        return BackendServer.okRoot(answer);
    }

    /** Starting an episode: the user's row of that episode (made if new) becomes the video's latest. */
    private static BackendServer.Reply historyCreate(BackendServer backend, BackendServer.Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        int episodeId = call.intParam("video_episode_id", 0);
        int videoId = videoOfEpisode(backend, episodeId).get("id").getAsInt();
        JsonObject row = null;
        int nextId = 1;
        long started = 1;
        for (JsonElement element : backend.list("play_history")) {
            JsonObject other = element.getAsJsonObject();
            nextId = Math.max(nextId, other.get("id").getAsInt() + 1);
            started = Math.max(started, other.get("started").getAsLong() + 1);
            if (other.get("user_id").getAsInt() == userId && other.get("video_episode_id").getAsInt() == episodeId) row = other;
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", nextId);
            row.addProperty("user_id", userId);
            row.addProperty("video_id", videoId);
            row.addProperty("video_episode_id", episodeId);
            row.addProperty("play_position", 0);
            row.addProperty("play_time", 0);
            backend.list("play_history").add(row);
        }
        // The order in which episodes were started (history/show answers the latest).
        row.addProperty("started", started);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", row.get("id").getAsInt());
        return BackendServer.okRoot(answer);
    }

    /** The position (seconds) reached in the row's episode, and the seconds played since the last report. */
    private static BackendServer.Reply historyUpdate(BackendServer backend, BackendServer.Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        int id = call.intParam("id", 0);
        for (JsonObject row : historyOf(backend, userId)) {
            if (row.get("id").getAsInt() != id) continue;
            row.addProperty("play_position", call.intParam("play_position", 0));
            row.addProperty("play_time", row.get("play_time").getAsInt() + call.intParam("play_time", 0));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id);
            return BackendServer.okRoot(answer);
        }
        throw new BackendServer.HttpError(404, "history not found");
    }

    /**
     * A VIP's play time (is_cast 1 when played on a TV): id is the played address's id (the
     * episode, as video/url answers it); episode_id is the episode selected when it was sent.
     */
    private static BackendServer.Reply playing(BackendServer backend, BackendServer.Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        int played = call.intParam("id", 0);
        // The short-drama player sends the drama's id.
        if (MicroJobRoutes.video(backend, played) == null) videoOfEpisode(backend, played);
        JsonObject report = new JsonObject();
        report.addProperty("user_id", userId);
        report.addProperty("id", played);
        report.addProperty("episode_id", call.intParam("episode_id", 0));
        report.addProperty("play_time", call.intParam("play_time", 0));
        report.addProperty("is_cast", call.intParam("is_cast", 0));
        backend.list("playing_reports").add(report);
        return BackendServer.okRoot(new JsonObject());
    }
}
