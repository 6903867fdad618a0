/*
 * Backend stand-in (see BackendServer): the endpoints of the app's backend for a provider (uploader)
 * account: profile, income per movie / tv / episode, income records, withdrawals and the audience of
 * one video. Data: "providers" (the signed-in user's provider, its videos and play counts),
 * "provider_sales" (income: one row per paid view), "provider_withdrawals" (requests, posted ones
 * stored in the live data). Balance = income - withdrawals not rejected; totals computed from these.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;

final class ProviderJobRoutes {

    private ProviderJobRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("GET", "/api/v2/provider/profile", call -> profile(backend, call));
        backend.route("GET", "/api/v2/provider/movie-income", call -> income(backend, call, "movie"));
        backend.route("GET", "/api/v2/provider/tv-income", call -> income(backend, call, "tv"));
        backend.route("GET", "/api/v2/provider/tvs/{id}/episode-income", call -> episodeIncome(backend, call));
        backend.route("GET", "/api/v2/provider/accounts", call -> accounts(backend, call));
        backend.route("GET", "/api/v2/provider/account/show/{id}", call -> accountShow(backend, call));
        backend.route("GET", "/api/v2/provider/withdraw-list", call -> withdrawList(backend, call));
        backend.route("POST", "/api/v2/provider/withdraw-order", call -> withdrawOrder(backend, call));
        backend.route("GET", "/api/v2/provider/video/{id}/audiences", call -> audiences(backend, call));
    }

    /** The provider account of the signed-in user; 403 for a user who is no provider. */
    private static JsonObject provider(BackendServer backend, BackendServer.Call call) {
        int userId = backend.requireUser(call).get("id").getAsInt();
        for (JsonElement element : backend.list("providers")) {
            if (element.getAsJsonObject().get("user_id").getAsInt() == userId) return element.getAsJsonObject();
        }
        throw new HttpError(403, "not a provider");
    }

    private static List<JsonObject> rows(BackendServer backend, String list, JsonObject provider) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : backend.list(list)) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("provider_id").getAsInt() == provider.get("id").getAsInt()) rows.add(row);
        }
        return rows;
    }

    private static BigDecimal income(BackendServer backend, JsonObject provider, int videoId, int episodeId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject sale : rows(backend, "provider_sales", provider)) {
            if (videoId != 0 && sale.get("video_id").getAsInt() != videoId) continue;
            if (episodeId != 0 && sale.get("episode_id").getAsInt() != episodeId) continue;
            sum = sum.add(new BigDecimal(sale.get("amount").getAsString()));
        }
        return sum;
    }

    /** Withdrawn (state 3) or, with pending, requested and not yet done or rejected (states 0-2). */
    private static BigDecimal withdrawn(BackendServer backend, JsonObject provider, boolean pending) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject withdrawal : rows(backend, "provider_withdrawals", provider)) {
            int state = withdrawal.get("state").getAsInt();
            if (state == 3 || pending && state <= 2) sum = sum.add(new BigDecimal(withdrawal.get("amount").getAsString()));
        }
        return sum;
    }

    private static BigDecimal balance(BackendServer backend, JsonObject provider) {
        return income(backend, provider, 0, 0).subtract(withdrawn(backend, provider, true));
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** {data: {provider: {id, name, balance, total_income, total_withdraw}, withdraw: {minBalance, dailyMaxAmount, pending}}} */
    private static Reply profile(BackendServer backend, BackendServer.Call call) {
        JsonObject provider = provider(backend, call);
        JsonObject info = new JsonObject();
        info.add("id", provider.get("id"));
        info.addProperty("name", BackendServer.text(provider.get("name"), call.lang()));
        info.addProperty("balance", money(balance(backend, provider)));
        info.addProperty("total_income", money(income(backend, provider, 0, 0)));
        info.addProperty("total_withdraw", money(withdrawn(backend, provider, false)));
        int pending = 0;
        for (JsonObject withdrawal : rows(backend, "provider_withdrawals", provider)) {
            if (withdrawal.get("state").getAsInt() <= 2) pending++;
        }
        JsonObject withdraw = new JsonObject();
        withdraw.add("minBalance", provider.get("min_balance"));
        withdraw.add("dailyMaxAmount", provider.get("daily_max_amount"));
        withdraw.addProperty("pending", pending);
        JsonObject data = new JsonObject();
        data.add("provider", info);
        data.add("withdraw", withdraw);
        return BackendServer.ok(data);
    }

    private static JsonObject videoRow(BackendServer backend, JsonObject provider, JsonObject video, int playCount, String lang) {
        int id = video.get("id").getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("title", BackendServer.text(video.get("title"), lang));
        row.addProperty("cover", backend.image("cover-" + id + ".png"));
        row.addProperty("total_income", money(income(backend, provider, id, 0)));
        row.addProperty("episodes_count", "tv".equals(video.get("video_type").getAsString()) ? video.getAsJsonArray("episodes").size() : 0);
        row.addProperty("play_count", playCount);
        return row;
    }

    /** The provider's movies or tv series with their income: {data: {items, page, limit, total}}. */
    private static Reply income(BackendServer backend, BackendServer.Call call, String type) {
        JsonObject provider = provider(backend, call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : provider.getAsJsonArray("videos")) {
            JsonObject own = element.getAsJsonObject();
            JsonObject video = backend.findById("videos", own.get("video_id").getAsInt());
            if (video == null || !type.equals(video.get("video_type").getAsString())) continue;
            found.add(videoRow(backend, provider, video, own.get("play_count").getAsInt(), call.lang()));
        }
        return items(found, call);
    }

    private static Reply items(List<JsonObject> rows, BackendServer.Call call) {
        return BackendServer.ok(itemsData(rows, call));
    }

    /** One page of rows: {items, page, limit, total}. */
    private static JsonObject itemsData(List<JsonObject> rows, BackendServer.Call call) {
        int page = call.intParam("page", 1);
        int limit = call.intParam("limit", 24);
        if (page < 1 || limit < 1) throw new HttpError(422, "page and limit must be positive");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) items.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("page", page);
        data.addProperty("limit", limit);
        data.addProperty("total", rows.size());
        return data;
    }

    private static JsonObject ownVideo(BackendServer backend, JsonObject provider, int videoId) {
        for (JsonElement element : provider.getAsJsonArray("videos")) {
            if (element.getAsJsonObject().get("video_id").getAsInt() == videoId) return element.getAsJsonObject();
        }
        throw new HttpError(404, "no such video of this provider");
    }

    /** One series' income per episode: {data: {tv, episodes_count, items: [{id, part_num, total_income}]}}. */
    private static Reply episodeIncome(BackendServer backend, BackendServer.Call call) {
        JsonObject provider = provider(backend, call);
        int id = call.intParam("id", 0);
        JsonObject own = ownVideo(backend, provider, id);
        JsonObject video = backend.findById("videos", id);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : video.getAsJsonArray("episodes")) {
            JsonObject episode = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", episode.get("id"));
            row.add("part_num", episode.get("part_num"));
            row.addProperty("total_income", money(income(backend, provider, id, episode.get("id").getAsInt())));
            rows.add(row);
        }
        JsonObject data = itemsData(rows, call);
        data.add("tv", videoRow(backend, provider, video, own.get("play_count").getAsInt(), call.lang()));
        data.addProperty("episodes_count", rows.size());
        return BackendServer.ok(data);
    }

    /** Income records, newest first: {data: {items: [{id, type_name, amount, created_at, related_id}]}}. */
    private static Reply accounts(BackendServer backend, BackendServer.Call call) {
        JsonObject provider = provider(backend, call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sale : rows(backend, "provider_sales", provider)) {
            JsonObject row = new JsonObject();
            row.add("id", sale.get("id"));
            row.addProperty("type_name", "income");
            row.add("amount", sale.get("amount"));
            row.add("created_at", sale.get("created_at"));
            row.add("related_id", sale.get("video_id"));
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
        return items(rows, call);
    }

    private static JsonObject nameValue(String name, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("value", value);
        return row;
    }

    /** One income record as rows: {data: {items: [{name, value}]}}. */
    private static Reply accountShow(BackendServer backend, BackendServer.Call call) {
        JsonObject provider = provider(backend, call);
        int id = call.intParam("id", 0);
        for (JsonObject sale : rows(backend, "provider_sales", provider)) {
            if (sale.get("id").getAsInt() != id) continue;
            JsonObject video = backend.findById("videos", sale.get("video_id").getAsInt());
            int part = 0;
            for (JsonElement episode : video.getAsJsonArray("episodes")) {
                if (episode.getAsJsonObject().get("id").getAsInt() == sale.get("episode_id").getAsInt()) {
                    part = episode.getAsJsonObject().get("part_num").getAsInt();
                }
            }
            boolean zh = !"ug".equals(call.lang());
            JsonArray items = new JsonArray();
            items.add(nameValue(zh ? "影片" : "فىلىم", BackendServer.text(video.get("title"), call.lang())));
            items.add(nameValue(zh ? "集数" : "قىسىم", String.valueOf(part)));
            items.add(nameValue(zh ? "观众" : "كۆرۈرمەن", sale.get("buyer").getAsString()));
            items.add(nameValue(zh ? "金额" : "سوممىسى", "¥" + sale.get("amount").getAsString()));
            items.add(nameValue(zh ? "时间" : "ۋاقىت", sale.get("created_at").getAsString()));
            JsonObject data = new JsonObject();
            data.add("items", items);
            return BackendServer.ok(data);
        }
        throw new HttpError(404, "no such record");
    }

    /** Withdrawal requests, newest first: {data: {items: [{id, no, amount, state, type_label, rejection_summary, created_at}]}}. */
    private static Reply withdrawList(BackendServer backend, BackendServer.Call call) {
        JsonObject provider = provider(backend, call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject withdrawal : rows(backend, "provider_withdrawals", provider)) {
            JsonObject row = withdrawal.deepCopy();
            row.remove("provider_id");
            row.addProperty("type_label", BackendServer.text(withdrawal.get("type_label"), call.lang()));
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        return items(rows, call);
    }

    /**
     * A withdrawal request of "amount": refused (422) when not a positive number, under the minimum,
     * over the balance or while another request is pending; else stored as pending (state 0).
     */
    private static Reply withdrawOrder(BackendServer backend, BackendServer.Call call) {
        JsonObject provider = provider(backend, call);
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("amount", "").trim());
        } catch (NumberFormatException e) {
            throw new HttpError(422, "amount must be a number");
        }
        if (amount.signum() <= 0) throw new HttpError(422, "amount must be positive");
        if (amount.compareTo(new BigDecimal(provider.get("min_balance").getAsString())) < 0) throw new HttpError(422, "under the minimum");
        if (amount.compareTo(balance(backend, provider)) > 0) throw new HttpError(422, "余额不足");
        for (JsonObject withdrawal : rows(backend, "provider_withdrawals", provider)) {
            if (withdrawal.get("state").getAsInt() <= 2) throw new HttpError(422, "a request is pending");
        }
        JsonArray withdrawals = backend.data().getAsJsonArray("provider_withdrawals");
        int id = 7001;
        for (JsonElement element : withdrawals) id = Math.max(id, element.getAsJsonObject().get("id").getAsInt() + 1);
        Date now = new Date();
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("id", id);
        withdrawal.add("provider_id", provider.get("id"));
        withdrawal.addProperty("no", "PW" + new SimpleDateFormat("yyyyMMdd").format(now) + id);
        withdrawal.addProperty("amount", money(amount));
        withdrawal.addProperty("state", 0);
        JsonObject label = new JsonObject();
        label.addProperty("zh", "微信零钱");
        label.addProperty("ug", "ئۈندىدار قاپچۇقى");
        withdrawal.add("type_label", label);
        withdrawal.addProperty("rejection_summary", "");
        withdrawal.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        withdrawals.add(withdrawal);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "ug".equals(call.lang()) ? "ئىلتىماس يوللاندى" : "提现申请已提交");
        answer.addProperty("id", id);
        return BackendServer.okRoot(answer);
    }

    /** Who paid to watch one video: {data: {tv, episodes_count, items: [{id, title (viewer), total_income}]}}. */
    private static Reply audiences(BackendServer backend, BackendServer.Call call) {
        JsonObject provider = provider(backend, call);
        int id = call.intParam("id", 0);
        JsonObject own = ownVideo(backend, provider, id);
        JsonObject video = backend.findById("videos", id);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sale : rows(backend, "provider_sales", provider)) {
            if (sale.get("video_id").getAsInt() != id) continue;
            JsonObject row = null;
            for (JsonObject seen : rows) {
                if (seen.get("title").getAsString().equals(sale.get("buyer").getAsString())) row = seen;
            }
            if (row == null) {
                row = new JsonObject();
                row.add("id", sale.get("id"));
                row.add("title", sale.get("buyer"));
                row.addProperty("total_income", "0");
                rows.add(row);
            }
            row.addProperty("total_income", money(new BigDecimal(row.get("total_income").getAsString()).add(new BigDecimal(sale.get("amount").getAsString()))));
        }
        JsonObject tv = videoRow(backend, provider, video, own.get("play_count").getAsInt(), call.lang());
        JsonObject data = itemsData(rows, call);
        data.add("tv", tv);
        data.addProperty("episodes_count", tv.get("episodes_count").getAsInt());
        return BackendServer.ok(data);
    }
}
