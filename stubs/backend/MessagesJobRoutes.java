/*
 * Backend stand-in (see BackendServer): the endpoints of the app's backend for the messages inbox,
 * the live rooms and their prize activities, the "mine" page config and the invitation code.
 * Data: "messages" (read state kept in the live data), "mine_config", "live" (rooms, activities),
 * "agents" (invitation codes), "invite_bindings" (codes bound by the app).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;

final class MessagesJobRoutes {

    private MessagesJobRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("GET", "/api/v4/user/messages", call -> messages(backend, call));
        backend.route("GET", "/api/v4/user/message/{id}", call -> message(backend, call));
        backend.route("GET", "/api/v5/config/app/mine", call -> BackendServer.okRoot(backend.data().getAsJsonObject("mine_config").deepCopy()));
        backend.route("GET", "/api/v5/live/rooms", call -> liveRooms(backend, call));
        backend.route("GET", "/api/v5/live/room/activities", call -> liveActivities(backend, call));
        backend.route("POST", "/api/v5/user/bind-invite-code", call -> bindInviteCode(backend, call));
    }

    /** The signed-in user's messages, newest first, optionally of one type: {items, page, limit, hasMore}. */
    private static Reply messages(BackendServer backend, BackendServer.Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        String type = call.param("type", null);
        int page = call.intParam("page", 1);
        int limit = call.intParam("limit", 20);
        if (page < 1 || limit < 1) throw new HttpError(422, "page and limit must be positive");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : backend.list("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (message.get("user_id").getAsInt() != userId) continue;
            if (type != null && !type.equals(message.get("type").getAsString())) continue;
            mine.add(message);
        }
        mine.sort((a, b) -> b.get("created_at").getAsInt() - a.get("created_at").getAsInt());
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) {
            items.add(messageItem(backend, mine.get(i), call.lang()));
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        answer.addProperty("page", page);
        answer.addProperty("limit", limit);
        answer.addProperty("hasMore", page * limit < mine.size());
        return BackendServer.okRoot(answer);
    }

    /** One message of the signed-in user: {item}; reading it marks it read. */
    private static Reply message(BackendServer backend, BackendServer.Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        String id = call.param("id");
        for (JsonElement element : backend.list("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (!message.get("id").getAsString().equals(id) || message.get("user_id").getAsInt() != userId) continue;
            if (!message.get("read").getAsBoolean()) {
                message.addProperty("read", true);
                message.addProperty("read_at", System.currentTimeMillis() / 1000);
            }
            JsonObject answer = new JsonObject();
            answer.add("item", messageItem(backend, message, call.lang()));
            return BackendServer.okRoot(answer);
        }
        throw new HttpError(404, "no such message");
    }

    private static JsonObject messageItem(BackendServer backend, JsonObject message, String lang) {
        JsonObject item = new JsonObject();
        item.add("id", message.get("id"));
        item.add("type", message.get("type"));
        item.addProperty("title", BackendServer.text(message.get("title"), lang));
        item.addProperty("icon", backend.image("message-" + message.get("type").getAsString() + ".png"));
        for (String key : new String[]{"comment", "reply", "video_chapter", "part_num", "order_no", "price", "purchase_at", "expired_at", "episode_id"}) {
            if (message.has(key)) item.add(key, message.get(key));
        }
        if (message.has("video_id")) {
            JsonObject video = backend.findById("videos", message.get("video_id").getAsInt());
            item.add("video_id", message.get("video_id"));
            item.addProperty("video_title", BackendServer.text(video.get("title"), lang));
            item.add("video_type", video.get("video_type"));
        }
        item.add("created_at", message.get("created_at"));
        item.add("read_at", message.get("read").getAsBoolean() ? message.get("read_at") : null);
        return item;
    }

    /** Live rooms in the call's language, and whether the home page shows the first one. */
    private static Reply liveRooms(BackendServer backend, BackendServer.Call call) {
        JsonObject live = backend.data().getAsJsonObject("live");
        JsonArray items = new JsonArray();
        for (JsonElement element : live.getAsJsonArray("rooms")) {
            JsonObject room = element.getAsJsonObject().deepCopy();
            room.addProperty("name", BackendServer.text(room.get("name"), call.lang()));
            room.addProperty("avatar", backend.image(room.get("avatar").getAsString()));
            items.add(room);
        }
        JsonObject answer = new JsonObject();
        answer.add("show_home", live.get("show_home"));
        answer.add("items", items);
        return BackendServer.okRoot(answer);
    }

    /** A room's prize activity: its parts with members, the platform links, the caller's own prizes. */
    private static Reply liveActivities(BackendServer backend, BackendServer.Call call) {
        int roomId = call.intParam("room_id", 0);
        Integer userId = null;
        if (call.token() != null) userId = backend.requireUser(call).get("id").getAsInt();
        for (JsonElement element : backend.data().getAsJsonObject("live").getAsJsonArray("activities")) {
            JsonObject activity = element.getAsJsonObject();
            if (activity.get("room_id").getAsInt() != roomId) continue;
            JsonArray userPrizes = new JsonArray();
            for (JsonElement part : activity.getAsJsonArray("parts")) {
                for (JsonElement member : part.getAsJsonObject().getAsJsonArray("members")) {
                    JsonObject row = member.getAsJsonObject();
                    if (userId != null && row.get("user_id").getAsInt() == userId && row.get("prize_level").getAsInt() > 0) {
                        userPrizes.add(row.deepCopy());
                    }
                }
            }
            JsonArray links = new JsonArray();
            for (JsonElement link : activity.getAsJsonArray("links")) {
                JsonObject row = link.getAsJsonObject().deepCopy();
                row.addProperty("name", BackendServer.text(row.get("name"), call.lang()));
                row.addProperty("number_text", BackendServer.text(row.get("number_text"), call.lang()));
                row.addProperty("avatar", backend.image(row.get("avatar").getAsString()));
                row.addProperty("icon", backend.image(row.get("icon").getAsString()));
                links.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("activity_id", activity.get("activity_id"));
            answer.addProperty("room_id", roomId);
            answer.add("items", activity.getAsJsonArray("parts").deepCopy());
            answer.add("links", links);
            answer.add("userPrizes", userPrizes);
            return BackendServer.okRoot(answer);
        }
        throw new HttpError(404, "no activity in this room");
    }

    /** Binds an agent's invitation code (to the signed-in user, if any): {agent_user_id}. */
    private static Reply bindInviteCode(BackendServer backend, BackendServer.Call call) {
        String code = call.param("invite_code", "").trim();
        for (JsonElement element : backend.list("agents")) {
            JsonObject agent = element.getAsJsonObject();
            if (code.isEmpty() || !agent.get("invite_code").getAsString().equalsIgnoreCase(code)) continue;
            JsonObject binding = new JsonObject();
            binding.addProperty("invite_code", agent.get("invite_code").getAsString());
            binding.add("agent_user_id", agent.get("user_id"));
            if (call.token() != null) {
                JsonObject user = backend.requireUser(call);
                user.addProperty("invite_code", agent.get("invite_code").getAsString());
                binding.add("user_id", user.get("id"));
            }
            backend.list("invite_bindings").add(binding);
            JsonObject answer = new JsonObject();
            answer.add("agent_user_id", agent.get("user_id"));
            return BackendServer.okRoot(answer);
        }
        throw new HttpError(404, "zh".equals(call.lang()) ? "邀请码不存在" : "تەكلىپ كودى مەۋجۇت ئەمەس");
    }
}
