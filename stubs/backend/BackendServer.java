/*
 * Backend stand-in: replaces the app's backend server (https://api.example), which cannot be had.
 * A small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers the endpoints the
 * app calls with the JSON shapes its beans and parsers read. Everything it answers is computed from
 * the data file it ships (backend/data.json, next to this class) and from what the app sent before
 * (logins, and what later job issues store). Users are not VIP and nothing is paid unless a test's
 * own call sets it (setVip).
 *
 * Use: BackendServer server = BackendServer.start(); (a free port on 127.0.0.1), point the app at
 * server.baseUrl() (system property "api.base.url", read by app.network2.ApiClient), server.stop().
 * `main` runs it on its own and prints the base URL.
 *
 * Adding endpoints: write a handler method `Reply x(Call call)` and register it in a register...
 * method with route("GET", "/api/v4/some/{id}/path", this::x); {name} parts are read with
 * call.param("name"). Answer with ok(data) / okRoot(object), or throw new HttpError(status, message).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {

    /** One endpoint's work: read the call, answer a reply (or throw HttpError). */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** An answer with an HTTP status other than 200, e.g. 401, 403, 404, 422. */
    public static class HttpError extends RuntimeException {
        public final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A request as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final Map<String, String> params = new HashMap<>();
        /** Files of a multipart body by field name (their file names are in form). */
        public final Map<String, byte[]> files = new HashMap<>();
        public final String authorization;
        public final String remoteIp;

        Call(String method, String path, Map<String, String> query, Map<String, String> form,
             String authorization, String remoteIp) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.authorization = authorization;
            this.remoteIp = remoteIp;
        }

        /** A path part ({name} in the route), a query parameter, or a form field, in that order. */
        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (query.containsKey(name)) return query.get(name);
            return form.get(name);
        }

        public String param(String name, String fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        /** A number parameter; a value that is not a number is the client's mistake and fails the call. */
        public int intParam(String name, int fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        /** "zh" for Chinese, else "ug" (the app's two languages). */
        public String lang() {
            String lang = param("lang", "ug");
            return lang.toLowerCase().startsWith("zh") ? "zh" : "ug";
        }

        /** The bearer token the app sent, or null. */
        public String token() {
            if (authorization == null || !authorization.startsWith("Bearer ")) return null;
            String token = authorization.substring("Bearer ".length()).trim();
            return token.isEmpty() ? null : token;
        }
    }

    /** What goes back: a status, a content type and a body. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals(method) || path.length != parts.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    found.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            params.putAll(found);
            return true;
        }
    }

    /** A plain 16x9 grey PNG: every cover, poster, avatar and advert image. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0SDtlAAAAEUlEQVR4nGPoIBEwjGoYFBoAugTlgepzTLcAAAAASUVORK5CYII=");

    private final List<Route> routes = new ArrayList<>();
    private final JsonObject data;
    /** Issued login tokens -> user id. */
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final AtomicInteger advertTurn = new AtomicInteger();
    private HttpServer server;
    /** When any stand-in last answered, so that a test can wait for a chain of calls to end. */
    public static volatile long lastAnswered;
    /** Every call the stand-in answered, in order, for tests to see what the app sent. */
    public final List<Call> received = new java.util.concurrent.CopyOnWriteArrayList<>();

    public BackendServer(JsonObject data) {
        this.data = data;
        registerStartupRoutes();
        registerAccountRoutes();
        HomeJobRoutes.register(this);
        HelpJobRoutes.register(this);
        RankingJobRoutes.register(this);
        UserListsJobRoutes.register(this);
        PlayerJobRoutes.register(this);
        AccountJobRoutes.register(this);
        SearchJobRoutes.register(this);
        VipJobRoutes.register(this);
        MessagesJobRoutes.register(this);
        ProviderJobRoutes.register(this);
        ShopJobRoutes.register(this);
        PushJobRoutes.register(this);
        MicroJobRoutes.register(this);
        TrailerJobRoutes.register(this);
        ShareJobRoutes.register(this);
    }

    /** Starts a stand-in with the shipped data on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer(loadData());
        backend.listen(0);
        return backend;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(loadData());
        backend.listen(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl());
    }

    /** The data file: the system property "backend.data" if set, else backend/data.json on the class path, else stubs/backend/data.json. */
    public static JsonObject loadData() throws IOException {
        String file = System.getProperty("backend.data");
        if (file == null) {
            InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json");
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            }
            file = "stubs/backend/data.json";
        }
        return JsonParser.parseString(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The live data; what the app stores lands here too. */
    public JsonObject data() {
        return data;
    }

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    // ------------------------------------------------------------------ serving

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = decodeForm(exchange.getRequestURI().getRawQuery());
            Map<String, String> form = new HashMap<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form = decodeForm(new String(body, StandardCharsets.UTF_8));
            }
            Call call = new Call(method, path, query, form, exchange.getRequestHeaders().getFirst("Authorization"),
                    exchange.getRemoteAddress().getAddress().getHostAddress());
            if (type != null && type.startsWith("multipart/form-data")) decodeMultipart(type, body, call);
            reply = dispatch(call);
        } catch (HttpError e) {
            reply = error(e.status, e.getMessage());
        } catch (Exception e) {
            reply = error(500, "Server Error: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
        lastAnswered = System.currentTimeMillis();
    }

    private Reply dispatch(Call call) throws Exception {
        received.add(call);
        String[] path = call.path.split("/");
        for (Route route : routes) {
            Map<String, String> params = new HashMap<>();
            if (route.matches(call.method, path, params)) {
                call.params.putAll(params);
                return route.handler.handle(call);
            }
        }
        throw new HttpError(404, "Not Found");
    }

    private static Reply error(int status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", status);
        json.addProperty("message", message);
        return Reply.json(status, json);
    }

    /** {"code":200,"message":"success","data":data} */
    public static Reply ok(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", 200);
        json.addProperty("message", "success");
        json.add("data", data);
        return Reply.json(200, json);
    }

    /** An object read at the top level by the app (code and message added). */
    public static Reply okRoot(JsonObject json) {
        json.addProperty("code", 200);
        if (!json.has("message")) json.addProperty("message", "success");
        return Reply.json(200, json);
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(key, value);
        }
        return map;
    }

    /** Text fields go to form, file fields to files (their file names to form). */
    private static void decodeMultipart(String type, byte[] body, Call call) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                call.files.put(name.group(1), bytes);
                call.form.put(name.group(1), file.group(1));
            } else {
                call.form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ data helpers

    /** Absolute URL of a placeholder image served by this stand-in. */
    public String image(String name) {
        return baseUrl() + "/images/" + name;
    }

    /** A {"zh":..,"ug":..} text in the call's language; a plain string as is. */
    public static String text(JsonElement value, String lang) {
        if (value == null || value.isJsonNull()) return "";
        if (value.isJsonObject()) {
            JsonObject texts = value.getAsJsonObject();
            return texts.has(lang) ? texts.get(lang).getAsString() : texts.entrySet().iterator().next().getValue().getAsString();
        }
        return value.getAsString();
    }

    public JsonArray list(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    public JsonObject findById(String listName, int id) {
        for (JsonElement item : list(listName)) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) return item.getAsJsonObject();
        }
        return null;
    }

    /** A video as list rows show it (VideoBean). */
    public JsonObject videoItem(JsonObject video, String lang) {
        JsonObject item = new JsonObject();
        int id = video.get("id").getAsInt();
        int episodes = video.getAsJsonArray("episodes").size();
        item.addProperty("id", id);
        item.addProperty("video_id", id);
        item.addProperty("video_type", video.get("video_type").getAsString());
        item.addProperty("title", text(video.get("title"), lang));
        item.addProperty("summary", text(video.get("summary"), lang));
        item.addProperty("cover", image("cover-" + id + ".png"));
        item.addProperty("horizontal_cover", image("cover-h-" + id + ".png"));
        item.addProperty("rating", video.get("rating").getAsFloat());
        item.addProperty("publish_time", video.get("publish_time").getAsInt());
        item.addProperty("is_free", video.get("is_free").getAsInt());
        item.addProperty("duration", video.get("duration").getAsInt());
        // A series still airing names its planned count; the others are complete.
        item.addProperty("total_episode", video.has("total_episode") ? video.get("total_episode").getAsInt() : episodes);
        item.addProperty("episodes_count", episodes);
        JsonArray categories = new JsonArray();
        for (JsonElement categoryId : video.getAsJsonArray("categories")) {
            JsonObject category = findById("categories", categoryId.getAsInt());
            if (category == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", categoryId.getAsInt());
            row.addProperty("name", text(category.get("name"), lang));
            row.addProperty("type", "category");
            categories.add(row);
        }
        item.add("categories", categories);
        return item;
    }

    /**
     * Videos filtered by video_type, category, country and free, ordered by sort ("newest":
     * publish time, "rating"/"hot": rating; default newest).
     */
    public List<JsonObject> filterVideos(String videoType, int category, int country, int free, String sort) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list("videos")) {
            JsonObject video = element.getAsJsonObject();
            if (videoType != null && !videoType.isEmpty() && !videoType.equals(video.get("video_type").getAsString())) continue;
            if (category > 0 && !video.getAsJsonArray("categories").contains(new com.google.gson.JsonPrimitive(category))) continue;
            if (country > 0 && video.get("country").getAsInt() != country) continue;
            if (free == 1 && video.get("is_free").getAsInt() != 1) continue;
            found.add(video);
        }
        Comparator<JsonObject> order = "rating".equals(sort) || "hot".equals(sort)
                ? Comparator.comparingDouble(v -> -v.get("rating").getAsDouble())
                : Comparator.comparingLong(v -> -v.get("publish_time").getAsLong());
        found.sort(order);
        return found;
    }

    /** One page of rows: {"code","message","data":[...],"meta":{current_page,last_page,per_page,total}}. */
    public Reply page(List<JsonObject> rows, int page, int limit) {
        if (page < 1 || limit < 1) throw new HttpError(422, "page and limit must be positive");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) items.add(rows.get(i));
        JsonObject json = new JsonObject();
        json.add("data", items);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", Math.max(1, (rows.size() + limit - 1) / limit));
        meta.addProperty("per_page", limit);
        meta.addProperty("total", rows.size());
        json.add("meta", meta);
        return okRoot(json);
    }

    // ------------------------------------------------------------------ start-up endpoints

    private void registerStartupRoutes() {
        route("GET", "/images/{name}", call -> new Reply(200, "image/png", PLACEHOLDER_PNG));
        route("GET", "/api/v1/check-ip", this::checkIp);
        route("GET", "/api/v1/terminal/android", this::terminalAndroid);
        route("GET", "/api/v4/android/splash-page", this::splashPage);
        route("GET", "/api/v4/mobile/home/top-bars", this::homeTopBars);
        route("GET", "/api/v4/mobile/home/bars/{id}", this::homeBar);
        route("GET", "/api/v4/pull-down-banner", this::pullDownBanner);
        route("GET", "/api/v4/search/filter", this::searchFilter);
    }

    /**
     * The region check-ip answers for callers from this machine: the "name" of one of data.json's
     * regions ("xinjiang", "inland"), from the system property "backend.region"; null (unset) picks
     * the region by the caller's address. The start takes it from its command line; tests set it.
     */
    public volatile String region = System.getProperty("backend.region");

    /**
     * The caller's region: the one named by {@link #region} for a caller on 127.0.0.1, else by IP
     * ("*" is every other address); a blocked region answers 403.
     */
    private Reply checkIp(Call call) {
        JsonObject region = null;
        String named = this.region;
        if (named != null && !named.isEmpty() && call.remoteIp.equals("127.0.0.1")) {
            List<String> names = new ArrayList<>();
            for (JsonElement element : list("regions")) {
                JsonElement name = element.getAsJsonObject().get("name");
                if (name != null && name.getAsString().equals(named)) region = element.getAsJsonObject();
                if (name != null) names.add(name.getAsString());
            }
            if (region == null) throw new HttpError(500, "backend.region=" + named + " names no region of data.json " + names);
        }
        if (region == null) {
            for (JsonElement element : list("regions")) {
                String ip = element.getAsJsonObject().get("ip").getAsString();
                if (ip.equals(call.remoteIp) || (region == null && ip.equals("*"))) {
                    region = element.getAsJsonObject();
                    if (ip.equals(call.remoteIp)) break;
                }
            }
        }
        if (region == null || region.get("blocked").getAsBoolean()) {
            throw new HttpError(403, "zh".equals(call.lang()) ? "您所在的地区暂不提供服务" : "رايونىڭىزدا مۇلازىمەت يوق");
        }
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"city", "province", "source", "xj", "restriction"}) {
            answer.add(key, region.get(key));
        }
        return ok(answer);
    }

    /** The newest Android release, the lowest supported version code and the forced versions. */
    private Reply terminalAndroid(Call call) {
        JsonObject android = data.getAsJsonObject("android");
        JsonObject latest = null;
        for (JsonElement element : android.getAsJsonArray("releases")) {
            JsonObject release = element.getAsJsonObject();
            if (latest == null || release.get("version_code").getAsInt() > latest.get("version_code").getAsInt()) {
                latest = release;
            }
        }
        if (latest == null) throw new HttpError(404, "no release");
        JsonObject answer = latest.deepCopy();
        answer.addProperty("app_name", android.get("app_name").getAsString());
        answer.addProperty("package_name", android.get("package_name").getAsString());
        answer.addProperty("app_icon", image("app-icon.png"));
        answer.addProperty("url", baseUrl() + "/files/flim-" + latest.get("app_version").getAsString() + ".apk");
        answer.addProperty("updated_at", latest.get("created_at").getAsInt());
        answer.add("min_sup_ver_code", android.get("min_sup_ver_code"));
        answer.add("forced", android.get("forced"));
        answer.add("app_download_line", android.get("app_download_line"));
        return ok(answer);
    }

    /** The adverts take turns; with none the answer is 404 and the app skips the splash ad. */
    private Reply splashPage(Call call) {
        JsonArray adverts = list("adverts");
        if (adverts.size() == 0) throw new HttpError(404, "no advert");
        JsonObject advert = adverts.get(Math.floorMod(advertTurn.getAndIncrement(), adverts.size())).getAsJsonObject().deepCopy();
        for (JsonElement image : advert.getAsJsonArray("images")) {
            JsonObject row = image.getAsJsonObject();
            row.addProperty("image", image(row.get("image").getAsString()));
        }
        if (advert.get("link_url").getAsString().startsWith("/")) {
            advert.addProperty("link_url", baseUrl() + advert.get("link_url").getAsString());
        }
        return okRoot(advert);
    }

    /** The home page's top bars (a top-level array); each bar's page is /api/v4/mobile/home/bars/{id}. */
    private Reply homeTopBars(Call call) {
        JsonArray bars = new JsonArray();
        for (JsonElement element : data.getAsJsonObject("home").getAsJsonArray("bars")) {
            JsonObject bar = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", bar.get("id").getAsInt());
            row.addProperty("name", text(bar.get("name"), call.lang()));
            row.addProperty("flag", bar.get("flag").getAsString());
            row.addProperty("url", "/api/v4/mobile/home/bars/" + bar.get("id").getAsInt());
            bars.add(row);
        }
        return Reply.json(200, bars);
    }

    /** One bar's page (HomeBean, top level): sliders, cards, filters and the sections computed from the videos. */
    private Reply homeBar(Call call) {
        String lang = call.lang();
        JsonObject pages = data.getAsJsonObject("home").getAsJsonObject("pages");
        JsonObject page = pages.getAsJsonObject(call.param("id"));
        if (page == null) throw new HttpError(404, "no such bar");
        JsonObject answer = new JsonObject();
        JsonArray sliders = new JsonArray();
        JsonArray cards = new JsonArray();
        for (JsonElement id : page.getAsJsonArray("sliders")) {
            JsonObject video = findById("videos", id.getAsInt());
            if (video == null) continue;
            sliders.add(slider(video));
            JsonObject card = new JsonObject();
            card.addProperty("id", id.getAsInt());
            card.addProperty("target_id", id.getAsInt());
            card.addProperty("target_type", "video");
            card.addProperty("cover", image("cover-h-" + id.getAsInt() + ".png"));
            card.addProperty("video_type", video.get("video_type").getAsString());
            cards.add(card);
        }
        answer.add("sliders", sliders);
        answer.add("bars", cards);
        answer.add("categories", filters("categories", lang));
        answer.add("countries", filters("countries", lang));
        JsonArray body = new JsonArray();
        for (JsonElement element : page.getAsJsonArray("sections")) {
            JsonObject section = element.getAsJsonObject();
            String videoType = section.has("video_type") ? section.get("video_type").getAsString() : null;
            body.add(sectionRow(section, filterVideos(videoType, 0, 0, 0, section.get("sort").getAsString()), lang));
        }
        answer.add("body", body);
        return okRoot(answer);
    }

    /** A home slider that opens the video. */
    public JsonObject slider(JsonObject video) {
        int id = video.get("id").getAsInt();
        JsonObject slider = new JsonObject();
        slider.addProperty("id", id);
        slider.addProperty("type", video.get("video_type").getAsString());
        slider.addProperty("image", image("slider-" + id + ".png"));
        slider.addProperty("link_type", 2);
        slider.addProperty("link_id", id);
        slider.addProperty("episode_id", video.getAsJsonArray("episodes").get(0).getAsJsonObject().get("id").getAsInt());
        return slider;
    }

    /** A home section of the data (id, title, type, cover_show_type, limit) over the given videos. */
    public JsonObject sectionRow(JsonObject section, List<JsonObject> videos, String lang) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < Math.min(videos.size(), section.get("limit").getAsInt()); i++) {
            rows.add(videoItem(videos.get(i), lang));
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", section.get("id").getAsInt());
        row.addProperty("title", text(section.get("title"), lang));
        row.addProperty("type", section.get("type").getAsString());
        row.addProperty("cover_show_type", section.get("cover_show_type").getAsInt());
        row.addProperty("total_video", videos.size());
        row.add("videos", rows);
        row.add("items", rows);
        return row;
    }

    private JsonArray filters(String listName, String lang) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : list(listName)) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", item.get("id").getAsInt());
            row.addProperty("name", text(item.get("name"), lang));
            row.addProperty("bg_image", image(listName + "-" + item.get("id").getAsInt() + ".png"));
            rows.add(row);
        }
        return rows;
    }

    private Reply pullDownBanner(Call call) {
        JsonObject banner = data.getAsJsonObject("home").getAsJsonObject("pull_down_banner");
        JsonObject banners = new JsonObject();
        banners.addProperty("default", image(banner.get("default").getAsString()));
        banners.addProperty("image", image(banner.get("image").getAsString()));
        JsonObject answer = new JsonObject();
        answer.add("banners", banners);
        return okRoot(answer);
    }

    /** Videos filtered and paged: video_type, category, country, free, release_date (a year), sort, limit, page. */
    private Reply searchFilter(Call call) {
        List<JsonObject> videos = filterVideos(call.param("video_type"), call.intParam("category", 0),
                call.intParam("country", 0), call.intParam("free", 0), call.param("sort", "newest"));
        int year = call.intParam("release_date", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject video : videos) {
            if (year == 0 || releaseYear(video) == year) rows.add(videoItem(video, call.lang()));
        }
        return page(rows, call.intParam("page", 1), call.intParam("limit", 24));
    }

    /** The year of a video's publish time (UTC). */
    public static int releaseYear(JsonObject video) {
        return java.time.Instant.ofEpochSecond(video.get("publish_time").getAsLong()).atZone(java.time.ZoneOffset.UTC).getYear();
    }

    // ------------------------------------------------------------------ accounts

    private void registerAccountRoutes() {
        route("POST", "/api/v1/login/one-click", this::loginOneClick);
        route("GET", "/api/v1/user/profile", this::userPage);
        route("GET", "/api/v2/user/page", this::userPage);
        route("GET", "/api/v4/user/messages-unread-count", this::unreadCount);
    }

    /** The signed-in user of the call; no or an unknown token answers 401. */
    public JsonObject requireUser(Call call) {
        String token = call.token();
        Integer id = token == null ? null : tokens.get(token);
        JsonObject user = id == null ? null : findById("users", id);
        if (user == null) throw new HttpError(401, "Unauthenticated.");
        return user;
    }

    /** Gives a user VIP (or takes it away); nothing else makes a user VIP. */
    public void setVip(int userId, boolean vip) {
        JsonObject user = findById("users", userId);
        if (user == null) throw new IllegalArgumentException("no user " + userId);
        user.addProperty("vip", vip ? 1 : 0);
    }

    /** Issues a login token for a user, as a successful login does. */
    public String issueToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** Ends a login: the token is no longer accepted. */
    public void revokeToken(String token) {
        tokens.remove(token);
    }

    /**
     * One-click login: the carrier token is "gw1." + the phone number in URL-safe Base64. The user
     * with that number signs in (a new user is created for a new number).
     */
    private Reply loginOneClick(Call call) {
        String token = call.param("token", call.param("access_token"));
        if (token == null || !token.startsWith("gw1.")) throw new HttpError(422, "invalid login token");
        String mobile;
        try {
            mobile = new String(Base64.getUrlDecoder().decode(token.substring(4)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new HttpError(422, "invalid login token");
        }
        if (!mobile.matches("\\+?[0-9]{5,15}")) throw new HttpError(422, "invalid login token");
        JsonObject user = null;
        for (JsonElement element : list("users")) {
            if (mobile.equals(element.getAsJsonObject().get("mobile").getAsString())) user = element.getAsJsonObject();
        }
        if (user == null) {
            int id = 1;
            for (JsonElement element : list("users")) id = Math.max(id, element.getAsJsonObject().get("id").getAsInt() + 1);
            user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("mobile", mobile);
            user.addProperty("nick_name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            user.addProperty("avatar", "avatar-" + id + ".png");
            user.addProperty("vip", 0);
            user.addProperty("is_plus", 0);
            user.addProperty("vip_month", 0);
            list("users").add(user);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", issueToken(user.get("id").getAsInt()));
        answer.add("user", userJson(user));
        return ok(answer);
    }

    private JsonObject userJson(JsonObject user) {
        JsonObject json = user.deepCopy();
        json.addProperty("avatar", image(user.get("avatar").getAsString()));
        json.add("share_vip_info", VipJobRoutes.shareVipInfo(this, user));
        JsonObject footer = new JsonObject();
        footer.addProperty("provider", user.has("provider") ? user.get("provider").getAsInt() : 0);
        json.add("footer", footer);
        return json;
    }

    private Reply userPage(Call call) {
        JsonObject answer = new JsonObject();
        answer.add("user", userJson(requireUser(call)));
        return ok(answer);
    }

    /** Unread messages of the signed-in user (data "messages": {user_id, read}). */
    private Reply unreadCount(Call call) {
        int userId = requireUser(call).get("id").getAsInt();
        int count = 0;
        for (JsonElement element : list("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (message.get("user_id").getAsInt() == userId && !message.get("read").getAsBoolean()) count++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("unreadCount", count);
        return okRoot(answer);
    }
}
