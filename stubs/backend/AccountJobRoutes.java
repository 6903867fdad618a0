/*
 * Backend stand-in, account jobs (log in by WeChat or SMS code, bind phone, log out, settings'
 * contact page): replaces those endpoints of the app's backend, which
 * cannot be had. Registered by BackendServer; answers are computed from data.json and from what
 * the app posted (codes sent, phones bound, push devices, logins).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import backend.BackendServer.Call;
import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;

final class AccountJobRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountJobRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("POST", "/api/v1/login/wechat/app", call -> wechatLogin(backend, call));
        backend.route("POST", "/api/v1/verification-code", call -> sendCode(backend, call));
        backend.route("POST", "/api/v3/login/mobile/verify-code", call -> codeLogin(backend, call));
        backend.route("POST", "/api/v1/user/app-mobile", call -> bindMobile(backend, call));
        backend.route("GET", "/api/v1/user/logout", call -> logout(backend, call));
        backend.route("POST", "/api/v3/push/device/bind", call -> bindPushDevice(backend, call, true));
        backend.route("DELETE", "/api/v3/push/device/bind", call -> bindPushDevice(backend, call, false));
        backend.route("GET", "/api/v3/customer-service", call -> customerService(backend, call));
    }

    /** The user with that value in that field, or null. */
    private static JsonObject findUser(BackendServer backend, String field, String value) {
        for (JsonElement element : backend.list("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has(field) && value.equals(user.get(field).getAsString())) return user;
        }
        return null;
    }

    private static JsonObject newUser(BackendServer backend, String field, String value, String name) {
        int id = 1;
        for (JsonElement element : backend.list("users")) id = Math.max(id, element.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("mobile", "");
        user.addProperty(field, value);
        user.addProperty("nick_name", name);
        user.addProperty("avatar", "avatar-" + id + ".png");
        user.addProperty("vip", 0);
        user.addProperty("is_plus", 0);
        user.addProperty("vip_month", 0);
        backend.list("users").add(user);
        return user;
    }

    /** {"accessToken":..., "user":{...}} as TokenStore.saveUserInfo reads it. */
    private static Reply login(BackendServer backend, JsonObject user) {
        JsonObject json = user.deepCopy();
        json.addProperty("avatar", backend.image(user.get("avatar").getAsString()));
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", backend.issueToken(user.get("id").getAsInt()));
        answer.add("user", json);
        return BackendServer.ok(answer);
    }

    /** 422 with {"data":{field:[message]}}, the shape the login forms read. */
    private static Reply invalid(String field, String message) {
        JsonObject errors = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        errors.add(field, messages);
        JsonObject json = new JsonObject();
        json.addProperty("code", 422);
        json.addProperty("message", message);
        json.add("data", errors);
        return Reply.json(422, json);
    }

    /** The WeChat SDK's code stands for a WeChat account: "wx." + its openid; a new openid is a new user. */
    private static Reply wechatLogin(BackendServer backend, Call call) {
        String code = call.param("code", "");
        if (!code.startsWith("wx.") || code.length() < 4) throw new HttpError(422, "invalid code");
        String openid = code.substring(3);
        JsonObject user = findUser(backend, "openid", openid);
        if (user == null) user = newUser(backend, "openid", openid, "微信用户" + openid);
        return login(backend, user);
    }

    /** Sends an SMS code: a fresh 6-digit code is kept per number in "sms_codes". */
    private static Reply sendCode(BackendServer backend, Call call) {
        String mobile = call.param("mobile", "");
        if (!mobile.matches("1[0-9]{10}")) return invalid("mobile", "zh".equals(call.lang()) ? "手机号格式不正确" : "invalid mobile");
        if (!backend.data().has("sms_codes")) backend.data().add("sms_codes", new JsonObject());
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        backend.data().getAsJsonObject("sms_codes").addProperty(mobile, code);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "zh".equals(call.lang()) ? "验证码已发送" : "code sent");
        return BackendServer.okRoot(answer);
    }

    /** True when the code is the one last sent to that number; it is used up. */
    private static boolean takeCode(BackendServer backend, String mobile, String code) {
        JsonObject codes = backend.data().getAsJsonObject("sms_codes");
        if (codes == null || !codes.has(mobile) || !codes.get(mobile).getAsString().equals(code)) return false;
        codes.remove(mobile);
        return true;
    }

    private static Reply codeLogin(BackendServer backend, Call call) {
        String mobile = call.param("mobile", "");
        if (!takeCode(backend, mobile, call.param("code", ""))) return invalid("code", "zh".equals(call.lang()) ? "验证码错误" : "wrong code");
        JsonObject user = findUser(backend, "mobile", mobile);
        if (user == null) user = newUser(backend, "mobile", mobile, "用户" + mobile.substring(mobile.length() - 4));
        return login(backend, user);
    }

    /** Binds the number to the signed-in user; a number another user has is refused. */
    private static Reply bindMobile(BackendServer backend, Call call) {
        JsonObject user = backend.requireUser(call);
        String mobile = call.param("mobile", "");
        if (!takeCode(backend, mobile, call.param("code", ""))) return invalid("code", "zh".equals(call.lang()) ? "验证码错误" : "wrong code");
        JsonObject owner = findUser(backend, "mobile", mobile);
        if (owner != null && owner != user) return invalid("code", "zh".equals(call.lang()) ? "手机号已被绑定" : "number taken");
        user.addProperty("mobile", mobile);
        JsonObject answer = new JsonObject();
        answer.add("user", user.deepCopy());
        return BackendServer.ok(answer);
    }

    private static Reply logout(BackendServer backend, Call call) {
        backend.requireUser(call);
        backend.revokeToken(call.token());
        return BackendServer.ok(new JsonObject());
    }

    /** Push devices of signed-in users ("push_devices": {reg_id, user_id}); DELETE unbinds. */
    private static Reply bindPushDevice(BackendServer backend, Call call, boolean bind) {
        JsonObject user = backend.requireUser(call);
        String regId = call.param("reg_id", "");
        if (regId.isEmpty()) throw new HttpError(422, "reg_id required");
        if (!backend.data().has("push_devices")) backend.data().add("push_devices", new JsonArray());
        JsonArray devices = backend.data().getAsJsonArray("push_devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (regId.equals(devices.get(i).getAsJsonObject().get("reg_id").getAsString())) devices.remove(i);
        }
        if (bind) {
            JsonObject device = new JsonObject();
            device.addProperty("reg_id", regId);
            device.addProperty("user_id", user.get("id").getAsInt());
            devices.add(device);
        }
        return BackendServer.ok(new JsonObject());
    }

    /** The company address and the contact people, in the call's language. */
    private static Reply customerService(BackendServer backend, Call call) {
        JsonObject service = backend.data().getAsJsonObject("customer_service");
        JsonArray people = new JsonArray();
        for (JsonElement element : service.getAsJsonArray("contacts")) {
            JsonObject contact = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("title", BackendServer.text(contact.get("title"), call.lang()));
            row.addProperty("name", BackendServer.text(contact.get("name"), call.lang()));
            row.addProperty("mobile", contact.get("mobile").getAsString());
            row.addProperty("avatar", backend.image(contact.get("avatar").getAsString()));
            people.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("address", BackendServer.text(service.get("address"), call.lang()));
        data.add("data", people);
        return BackendServer.ok(data);
    }
}
