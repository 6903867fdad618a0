/*
 * Backend stand-in (see BackendServer): the TV-box shop's endpoints of the app's backend, a shop
 * service that can't be had — the box's product info, the area tree for addresses, the user's
 * addresses (list, create, delete), WeChat Pay orders for boxes and the user's box orders with their
 * detail and tracking. Orders are created unpaid and unshipped; only a test's own call (ship) pays
 * and ships one, which gives it a tracking number.
 * Data: "tvbox", "areas", "addresses", "tvbox_orders".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;

public final class ShopJobRoutes {

    private ShopJobRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("GET", "/api/v4/tvbox/infos", call -> tvbox(backend));
        backend.route("GET", "/api/v4/area/list", call -> areas(backend, call));
        backend.route("GET", "/api/v4/area/hot/list", call -> hotAreas(backend));
        backend.route("GET", "/api/v4/user/address/list", call -> addresses(backend, call));
        backend.route("POST", "/api/v4/user/address/create", call -> createAddress(backend, call));
        backend.route("DELETE", "/api/v4/user/address/delete", call -> deleteAddress(backend, call));
        backend.route("POST", "/api/v4/pay/wechat/app/tvbox", call -> order(backend, call));
        backend.route("GET", "/api/v4/tvbox/order/list", call -> orders(backend, call));
        backend.route("GET", "/api/v4/tvbox/order/detail", call -> BackendServer.okRoot(orderItem(backend, userOrder(backend, call), call.lang())));
        backend.route("GET", "/api/v4/tvbox/order/express", call -> express(backend, call));
    }

    /** The shop's answer that an order was paid and handed to the courier with this tracking number. */
    public static void ship(BackendServer backend, String orderNo, String trackingNumber) {
        for (JsonElement element : backend.list("tvbox_orders")) {
            JsonObject order = element.getAsJsonObject();
            if (!order.get("no").getAsString().equals(orderNo)) continue;
            order.addProperty("payed", 1);
            order.addProperty("state", 1);
            order.addProperty("express_number", trackingNumber);
            return;
        }
        throw new HttpError(404, "Not Found");
    }

    private static Reply tvbox(BackendServer backend) {
        JsonObject box = backend.data().getAsJsonObject("tvbox").deepCopy();
        box.remove("express_company");
        box.addProperty("image", backend.image(box.get("image").getAsString()));
        return BackendServer.okRoot(box);
    }

    /** Children of parent_id (none: the provinces), grouped by their index key. */
    private static Reply areas(BackendServer backend, Call call) {
        int parentId = call.intParam("parent_id", 0);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement element : backend.list("areas")) {
            JsonObject area = element.getAsJsonObject();
            if (area.get("parent_id").getAsInt() != parentId) continue;
            groups.computeIfAbsent(area.get("key").getAsString(), k -> new JsonArray()).add(area(area));
        }
        JsonArray items = new JsonArray();
        groups.keySet().stream().sorted().forEach(key -> {
            JsonObject group = new JsonObject();
            group.addProperty("key", key);
            group.add("items", groups.get(key));
            items.add(group);
        });
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return BackendServer.okRoot(answer);
    }

    private static Reply hotAreas(BackendServer backend) {
        JsonArray items = new JsonArray();
        for (JsonElement element : backend.list("areas")) {
            JsonObject area = element.getAsJsonObject();
            if (!area.has("hot")) continue;
            JsonObject hot = area(area);
            JsonObject parent = findArea(backend, area.get("parent_id").getAsInt());
            if (parent != null) hot.add("parent", area(parent));
            items.add(hot);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return BackendServer.okRoot(answer);
    }

    private static JsonObject area(JsonObject area) {
        JsonObject copy = area.deepCopy();
        copy.remove("key");
        copy.remove("hot");
        return copy;
    }

    private static JsonObject findArea(BackendServer backend, int id) {
        for (JsonElement element : backend.list("areas")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) return element.getAsJsonObject();
        }
        return null;
    }

    /** The area's names from the province down, in the call's language. */
    private static String areaFullName(BackendServer backend, int areaId, String lang) {
        JsonObject area = findArea(backend, areaId);
        if (area == null) return "";
        String name = area.get("zh".equals(lang) ? "name_zh" : "name_ug").getAsString();
        return areaFullName(backend, area.get("parent_id").getAsInt(), lang) + name;
    }

    private static Reply addresses(BackendServer backend, Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        JsonArray items = new JsonArray();
        for (JsonElement element : backend.list("addresses")) {
            JsonObject address = element.getAsJsonObject();
            if (address.get("user_id").getAsInt() != userId) continue;
            JsonObject item = address.deepCopy();
            item.remove("user_id");
            item.addProperty("area_full_name", areaFullName(backend, address.get("area_id").getAsInt(), call.lang()));
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return BackendServer.okRoot(answer);
    }

    private static Reply createAddress(BackendServer backend, Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        String name = call.param("name", "");
        String mobile = call.param("mobile", "");
        String detail = call.param("address", "");
        if (name.isEmpty() || mobile.isEmpty() || detail.isEmpty()) throw new HttpError(422, "请填写完整的收货信息");
        int areaId = call.intParam("area_id", 0);
        if (findArea(backend, areaId) == null) throw new HttpError(422, "地区不存在");
        int id = 1;
        for (JsonElement element : backend.list("addresses")) id = Math.max(id, element.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject address = new JsonObject();
        address.addProperty("id", id);
        address.addProperty("user_id", userId);
        address.addProperty("name", name);
        address.addProperty("mobile", mobile);
        address.addProperty("address", detail);
        address.addProperty("area_id", areaId);
        address.addProperty("default", 0);
        backend.list("addresses").add(address);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        return BackendServer.okRoot(answer);
    }

    private static JsonObject userAddress(BackendServer backend, int userId, int id) {
        for (JsonElement element : backend.list("addresses")) {
            JsonObject address = element.getAsJsonObject();
            if (address.get("id").getAsInt() == id && address.get("user_id").getAsInt() == userId) return address;
        }
        throw new HttpError(404, "地址不存在");
    }

    private static Reply deleteAddress(BackendServer backend, Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        backend.list("addresses").remove(userAddress(backend, userId, call.intParam("id", 0)));
        return BackendServer.okRoot(new JsonObject());
    }

    /** A WeChat Pay order for count boxes to one of the user's addresses, unpaid; the total is the shop's. */
    private static Reply order(BackendServer backend, Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        JsonObject box = backend.data().getAsJsonObject("tvbox");
        if (call.intParam("product_id", 0) != box.get("id").getAsInt()) throw new HttpError(400, "商品不存在");
        int count = call.intParam("count", 0);
        if (count <= 0 || count > box.get("max_count").getAsInt()) throw new HttpError(400, "数量不正确");
        JsonObject address = userAddress(backend, userId, call.intParam("address_id", 0));
        BigDecimal price = box.get("price").getAsBigDecimal();
        BigDecimal fee = BigDecimal.ZERO;
        for (JsonElement element : box.getAsJsonArray("express")) {
            JsonObject tier = element.getAsJsonObject();
            if (count >= tier.get("min").getAsInt() && count <= tier.get("max").getAsInt()) fee = tier.get("price").getAsBigDecimal();
        }
        JsonArray orders = backend.list("tvbox_orders");
        JsonObject order = new JsonObject();
        order.addProperty("id", orders.size() + 1);
        order.addProperty("no", "T" + (orders.size() + 1) + UUID.randomUUID().toString().substring(0, 8));
        order.addProperty("user_id", userId);
        order.addProperty("area_id", address.get("area_id").getAsInt());
        order.addProperty("user_name", address.get("name").getAsString());
        order.addProperty("user_mobile", address.get("mobile").getAsString());
        order.addProperty("user_address", address.get("address").getAsString());
        order.addProperty("count", count);
        order.addProperty("price", price.setScale(2).toPlainString());
        order.addProperty("express_fee", fee.setScale(2).toPlainString());
        order.addProperty("total_price", price.multiply(BigDecimal.valueOf(count)).add(fee).setScale(2).toPlainString());
        order.addProperty("payed", 0);
        order.addProperty("state", 0);
        order.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orders.add(order);
        return VipJobRoutes.payAnswer(order);
    }

    /** An order as the app's order beans read it: the box and the area's full name added. */
    private static JsonObject orderItem(BackendServer backend, JsonObject order, String lang) {
        JsonObject item = order.deepCopy();
        item.remove("user_id");
        item.remove("express_number");
        item.addProperty("area_name", areaFullName(backend, order.get("area_id").getAsInt(), lang));
        JsonObject tvbox = backend.data().getAsJsonObject("tvbox");
        JsonObject box = new JsonObject();
        box.add("id", tvbox.get("id"));
        box.add("name", tvbox.get("name"));
        box.add("model", tvbox.get("model"));
        box.addProperty("image", backend.image(tvbox.get("image").getAsString()));
        item.add("box", box);
        return item;
    }

    private static Reply orders(BackendServer backend, Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        JsonArray orders = backend.list("tvbox_orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (order.get("user_id").getAsInt() == userId) rows.add(orderItem(backend, order, call.lang()));
        }
        int page = call.intParam("page", 1);
        int limit = call.intParam("limit", 10);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) items.add(rows.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("total", rows.size());
        answer.addProperty("current_page", page);
        answer.addProperty("limit", limit);
        answer.addProperty("last_page", Math.max(1, (rows.size() + limit - 1) / limit));
        answer.add("items", items);
        return BackendServer.okRoot(answer);
    }

    private static JsonObject userOrder(BackendServer backend, Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        int id = call.intParam("id", 0);
        for (JsonElement element : backend.list("tvbox_orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("id").getAsInt() == id && order.get("user_id").getAsInt() == userId) return order;
        }
        throw new HttpError(404, "订单不存在");
    }

    /** The courier's record of a shipped order: its number and the steps since it was handed over. */
    private static Reply express(BackendServer backend, Call call) {
        JsonObject order = userOrder(backend, call);
        JsonObject answer = new JsonObject();
        JsonArray detail = new JsonArray();
        if (order.has("express_number")) {
            answer.addProperty("express_number", order.get("express_number").getAsString());
            answer.addProperty("express_state", 0);
            answer.add("express_company", backend.data().getAsJsonObject("tvbox").get("express_company").deepCopy());
            JsonObject step = new JsonObject();
            step.addProperty("time", order.get("created_at").getAsString());
            step.addProperty("ftime", order.get("created_at").getAsString());
            step.addProperty("context", "已揽收: " + areaFullName(backend, order.get("area_id").getAsInt(), call.lang()));
            detail.add(step);
        } else {
            answer.addProperty("express_number", "");
        }
        answer.add("express_detail", detail);
        return BackendServer.okRoot(answer);
    }
}
