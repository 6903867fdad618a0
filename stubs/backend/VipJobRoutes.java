/*
 * Backend stand-in (see BackendServer): the VIP and payment job's endpoints of the app's backend, a
 * billing service that can't be had — VIP plans, WeChat Pay orders for a plan, a renewal or one
 * episode, the auto-renew contract and its status, cancelling it, and the shared ("family") VIP
 * group. Orders and contracts are created unpaid / unsigned; only a test's own call
 * (markPaid, signContract) pays or signs them, which then gives the user VIP or the episode.
 * Data: "vip_plans", "orders", "contracts", "paid_episodes", "share_vip_members".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;

public final class VipJobRoutes {

    private VipJobRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("GET", "/api/v5/vip/price-list", call -> priceList(backend, call));
        backend.route("GET", "/api/v4/vip/price-list", call -> priceList(backend, call));
        backend.route("POST", "/api/v5/pay/wechat/app/monthly-vip", call -> order(backend, call, "vip"));
        backend.route("POST", "/api/v5/pay/wechat/android/renew-vip", call -> order(backend, call, "renew"));
        backend.route("POST", "/api/v4/pay/wechat/app/video", call -> order(backend, call, "video"));
        backend.route("GET", "/api/v5/pay/wechat/monthly/status", call -> orderStatus(backend, call));
        backend.route("POST", "/api/v5/pay/wechat/app/contract", call -> contract(backend, call));
        backend.route("GET", "/api/v5/pay/wechat/contract/status", call -> contractStatus(backend, call));
        backend.route("GET", "/api/v4/wechat/contract/status", call -> userContract(backend, call));
        backend.route("PUT", "/api/v5/user/cancel-contract", call -> cancelContract(backend, call));
        backend.route("POST", "/api/v4/user/share-vip/generate-link", call -> shareLink(backend, call, false));
        backend.route("POST", "/api/v4/user/share-vip/generate-miniprogram-link", call -> shareLink(backend, call, true));
        backend.route("DELETE", "/api/v4/user/share-vip/delete-member", call -> deleteMember(backend, call));
        backend.route("DELETE", "/api/v4/user/share-vip/quit-group", call -> quitGroup(backend, call));
    }

    /** The billing service's answer that an order was paid: the user gets VIP or the episode. */
    public static void markPaid(BackendServer backend, String orderNo) {
        JsonObject order = find(backend, "orders", "no", orderNo);
        order.addProperty("status", "paid");
        if (order.get("kind").getAsString().equals("video")) {
            JsonObject paid = new JsonObject();
            paid.addProperty("user_id", order.get("user_id").getAsInt());
            paid.addProperty("episode_id", order.get("episode_id").getAsInt());
            backend.list("paid_episodes").add(paid);
        } else {
            backend.setVip(order.get("user_id").getAsInt(), true);
        }
    }

    /** WeChat's answer that the user signed the auto-renew contract: active, and the user is VIP. */
    public static void signContract(BackendServer backend, String ticket) {
        JsonObject contract = find(backend, "contracts", "ticket", ticket);
        contract.addProperty("status", 1);
        backend.setVip(contract.get("user_id").getAsInt(), true);
    }

    private static JsonObject find(BackendServer backend, String list, String key, String value) {
        for (JsonElement element : backend.list(list)) {
            if (value.equals(element.getAsJsonObject().get(key).getAsString())) return element.getAsJsonObject();
        }
        throw new HttpError(404, "Not Found");
    }

    private static Reply priceList(BackendServer backend, Call call) {
        // A typed list (micro, or a video's type) is the VipPlusData shape, with its numbers as numbers.
        if (call.param("type") != null) return MicroJobRoutes.priceList(backend, call);
        JsonArray items = new JsonArray();
        for (JsonElement element : backend.list("vip_plans")) {
            JsonObject plan = element.getAsJsonObject().deepCopy();
            plan.addProperty("title", BackendServer.text(plan.get("title"), call.lang()));
            plan.addProperty("description", BackendServer.text(plan.get("description"), call.lang()));
            items.add(plan);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return BackendServer.okRoot(answer);
    }

    /** A WeChat Pay order, unpaid: the sign parameters the app hands to the WeChat SDK. */
    private static Reply order(BackendServer backend, Call call, String kind) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        JsonObject order = new JsonObject();
        order.addProperty("no", "O" + (backend.list("orders").size() + 1) + UUID.randomUUID().toString().substring(0, 8));
        order.addProperty("kind", kind);
        order.addProperty("user_id", userId);
        if (kind.equals("video")) {
            int episodeId = call.intParam("episode_id", 0);
            if (episode(backend, episodeId) == null) throw new HttpError(400, "剧集不存在");
            for (JsonElement element : backend.list("paid_episodes")) {
                JsonObject paid = element.getAsJsonObject();
                if (paid.get("user_id").getAsInt() == userId && paid.get("episode_id").getAsInt() == episodeId) {
                    throw new HttpError(400, "您已购买过本集");
                }
            }
            order.addProperty("episode_id", episodeId);
            order.addProperty("amount", episode(backend, episodeId).get("price").getAsString());
        } else {
            int planId = call.intParam("id", 0);
            JsonObject plan = null;
            for (JsonElement element : backend.list("vip_plans")) {
                if (element.getAsJsonObject().get("id").getAsInt() == planId) plan = element.getAsJsonObject();
            }
            if (plan == null && kind.equals("vip")) throw new HttpError(400, "套餐不存在");
            order.addProperty("plan_id", planId);
            order.addProperty("amount", plan == null ? "" : plan.get("price").getAsString());
            order.addProperty("video_id", call.intParam("video_id", -1));
        }
        order.addProperty("status", "unpaid");
        backend.list("orders").add(order);
        return payAnswer(order);
    }

    /** A WeChat Pay order's answer: its number and the parameters the app hands to the WeChat SDK. */
    static Reply payAnswer(JsonObject order) {
        JsonObject sign = new JsonObject();
        sign.addProperty("partnerid", "1900000109");
        // The prepay id is only "wx" plus the order number; WeChat Pay issues real prepay ids from
        // its own order call, so its server would not know this one.
        sign.addProperty("prepayid", "wx" + order.get("no").getAsString());
        sign.addProperty("package", "Sign=WXPay");
        sign.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        sign.addProperty("timestamp", System.currentTimeMillis() / 1000);
        // The sign is the hex form of the order number's String hashCode, not a signature made
        // with a merchant key as WeChat Pay requires, so the same order number always gives the
        // same sign.
        sign.addProperty("sign", Integer.toHexString(order.get("no").getAsString().hashCode()));
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", order.get("no").getAsString());
        answer.add("signParams", sign);
        return BackendServer.okRoot(answer);
    }

    /** An episode of the data's videos with its price (a video's "episode_price", else 1). */
    private static JsonObject episode(BackendServer backend, int episodeId) {
        for (JsonElement v : backend.list("videos")) {
            for (JsonElement e : v.getAsJsonObject().getAsJsonArray("episodes")) {
                if (e.getAsJsonObject().get("id").getAsInt() == episodeId) {
                    JsonObject episode = e.getAsJsonObject().deepCopy();
                    JsonElement price = v.getAsJsonObject().get("episode_price");
                    episode.addProperty("price", price == null ? "1" : price.getAsString());
                    return episode;
                }
            }
        }
        return null;
    }

    /** An order's state; once paid, its user as the app stores it. */
    private static Reply orderStatus(BackendServer backend, Call call) {
        JsonObject order = find(backend, "orders", "no", call.param("no", ""));
        JsonObject answer = new JsonObject();
        boolean paid = order.get("status").getAsString().equals("paid");
        answer.addProperty("status", paid ? 1 : 0);
        if (paid) answer.add("user", backend.findById("users", order.get("user_id").getAsInt()).deepCopy());
        return BackendServer.okRoot(answer);
    }

    /** An auto-renew contract to be signed in WeChat's business page: unsigned until WeChat says so. */
    private static Reply contract(BackendServer backend, Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        JsonObject contract = new JsonObject();
        contract.addProperty("ticket", "T" + UUID.randomUUID().toString().replace("-", ""));
        contract.addProperty("pre_entrustweb_id", "5778aadY9nltAsZzXixCkFIGYnV2V");
        contract.addProperty("user_id", userId);
        contract.addProperty("plan_id", call.intParam("id", 0));
        contract.addProperty("video_id", call.intParam("video_id", -1));
        contract.addProperty("status", 0);
        backend.list("contracts").add(contract);
        JsonObject answer = new JsonObject();
        answer.addProperty("ticket", contract.get("ticket").getAsString());
        answer.addProperty("pre_entrustweb_id", contract.get("pre_entrustweb_id").getAsString());
        return BackendServer.okRoot(answer);
    }

    /** 0 not signed yet, 1 signed (with the user), 2 cancelled. */
    private static Reply contractStatus(BackendServer backend, Call call) {
        JsonObject contract = find(backend, "contracts", "ticket", call.param("ticket", ""));
        int status = contract.get("status").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        if (status == 1) answer.add("user", backend.findById("users", contract.get("user_id").getAsInt()).deepCopy());
        return BackendServer.okRoot(answer);
    }

    private static JsonObject activeContract(BackendServer backend, int userId) {
        for (JsonElement element : backend.list("contracts")) {
            JsonObject contract = element.getAsJsonObject();
            if (contract.get("user_id").getAsInt() == userId && contract.get("status").getAsInt() == 1) return contract;
        }
        return null;
    }

    /** Whether the signed-in user's auto-renew is on. */
    private static Reply userContract(BackendServer backend, Call call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", activeContract(backend, backend.requireUser(call).get("id").getAsInt()) != null);
        return BackendServer.okRoot(answer);
    }

    private static Reply cancelContract(BackendServer backend, Call call) {
        JsonObject contract = activeContract(backend, backend.requireUser(call).get("id").getAsInt());
        if (contract == null) throw new HttpError(400, "您没有签约自动续费");
        contract.addProperty("status", 2);
        return BackendServer.okRoot(new JsonObject());
    }

    /**
     * The user's shared-VIP group as the user page carries it: members of a VIP owner's group, or
     * the owner of the group the user belongs to.
     */
    public static JsonObject shareVipInfo(BackendServer backend, JsonObject user) {
        int userId = user.get("id").getAsInt();
        JsonObject info = new JsonObject();
        JsonArray members = new JsonArray();
        JsonElement primary = null;
        for (JsonElement element : backend.list("share_vip_members")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("owner_id").getAsInt() == userId) members.add(member(backend, row.get("user_id").getAsInt(), row));
            if (row.get("user_id").getAsInt() == userId) primary = member(backend, row.get("owner_id").getAsInt(), null);
        }
        info.addProperty("use", "wx_web");
        info.addProperty("is_paid_vip", primary == null && user.get("vip").getAsInt() == 1 ? 1 : 0);
        info.add("primary_user", primary);
        info.add("members", members);
        info.addProperty("share_vip_max_count", 3);
        return info;
    }

    /** A user of the data, or a member known only by its row (user_id, nick_name, avatar). */
    private static JsonObject member(BackendServer backend, int userId, JsonObject row) {
        JsonObject user = backend.findById("users", userId);
        if (user == null) user = row;
        JsonObject member = new JsonObject();
        member.addProperty("user_id", String.valueOf(userId));
        member.addProperty("nick_name", user.get("nick_name").getAsString());
        member.addProperty("avatar", backend.image(user.get("avatar").getAsString()));
        return member;
    }

    /** A link that adds whoever opens it to the paying VIP's group. */
    private static Reply shareLink(BackendServer backend, Call call, boolean miniProgram) {
        JsonObject user = backend.requireUser(call);
        if (shareVipInfo(backend, user).get("is_paid_vip").getAsInt() != 1) throw new HttpError(400, "您不是付费会员");
        JsonObject answer = new JsonObject();
        answer.addProperty("title", BackendServer.text(backend.data().getAsJsonObject("share_vip_text").get("title"), call.lang()));
        answer.addProperty("desc", BackendServer.text(backend.data().getAsJsonObject("share_vip_text").get("desc"), call.lang()));
        answer.addProperty("icon", backend.image("share-vip.png"));
        String code = Integer.toHexString((user.get("id").getAsInt() + ":" + backend.list("share_vip_members").size()).hashCode());
        answer.addProperty("url", miniProgram ? "pages/share-vip/join?code=" + code : backend.baseUrl() + "/share-vip/join?code=" + code);
        if (miniProgram) answer.addProperty("appid", "YOUR_MINIPROGRAM_ID");
        return BackendServer.okRoot(answer);
    }

    private static Reply deleteMember(BackendServer backend, Call call) {
        int ownerId = backend.requireUser(call).get("id").getAsInt();
        int memberId = call.intParam("user_id", 0);
        JsonArray rows = backend.list("share_vip_members");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.get("owner_id").getAsInt() == ownerId && row.get("user_id").getAsInt() == memberId) {
                rows.remove(i);
                return BackendServer.okRoot(new JsonObject());
            }
        }
        throw new HttpError(400, "成员不存在");
    }

    private static Reply quitGroup(BackendServer backend, Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        JsonArray rows = backend.list("share_vip_members");
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getAsJsonObject().get("user_id").getAsInt() == userId) {
                rows.remove(i);
                return BackendServer.okRoot(new JsonObject());
            }
        }
        throw new HttpError(400, "您不在任何家庭组中");
    }
}
