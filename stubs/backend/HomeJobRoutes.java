/*
 * Part of the backend stand-in (BackendServer): the free tab's home, the category screen's filter
 * options and the other shell's home tab, computed from the data file's videos, categories and countries.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.TreeSet;

final class HomeJobRoutes {
    private HomeJobRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("GET", "/api/v4/mobile/free/home", call -> freeHome(backend, call));
        backend.route("GET", "/api/v4/search/filter-options", call -> filterOptions(backend, call));
        backend.route("GET", "/api/v1/movie/home", call -> legacyHome(backend, call));
        backend.route("GET", "/api/v2/movie/home-list-from-es", call -> legacyList(backend, call));
    }

    private static JsonArray named(BackendServer backend, String listName, String lang) {
        TreeSet<Integer> ids = new TreeSet<>();
        for (JsonElement item : backend.list(listName)) ids.add(item.getAsJsonObject().get("id").getAsInt());
        return named(backend, listName, ids, lang);
    }

    /** The MainTabsFragment shell's home tab: the first bar's sliders and the filter row. */
    private static BackendServer.Reply legacyHome(BackendServer backend, BackendServer.Call call) {
        JsonArray sliders = new JsonArray();
        JsonObject first = backend.data().getAsJsonObject("home").getAsJsonObject("pages").getAsJsonObject("1");
        for (JsonElement id : first.getAsJsonArray("sliders")) {
            JsonObject video = backend.findById("videos", id.getAsInt());
            if (video != null) sliders.add(backend.slider(video));
        }
        JsonObject background = new JsonObject();
        background.addProperty("bg_image", backend.image("filters-bg.png"));
        background.addProperty("bg_color", "#F5F5F5");
        JsonObject filters = new JsonObject();
        filters.add("bg_img", background);
        filters.add("countries", named(backend, "countries", call.lang()));
        filters.add("categories", named(backend, "categories", call.lang()));
        JsonObject answer = new JsonObject();
        answer.add("slider", sliders);
        answer.add("icons", new JsonArray());
        answer.add("filters", filters);
        return BackendServer.ok(answer);
    }

    /** The home tab's endless list: every video, newest first, paged. */
    private static BackendServer.Reply legacyList(BackendServer backend, BackendServer.Call call) {
        int page = call.intParam("page", 1), limit = call.intParam("limit", 15);
        List<JsonObject> videos = backend.filterVideos(null, 0, 0, 0, "newest");
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(videos.size(), page * limit); i++) {
            rows.add(backend.videoItem(videos.get(i), call.lang()));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", rows);
        answer.addProperty("current_page", page);
        return BackendServer.ok(answer);
    }

    /** Sliders of the free videos, and one collection per free_home section, filled with free videos. */
    private static BackendServer.Reply freeHome(BackendServer backend, BackendServer.Call call) {
        String lang = call.lang();
        JsonArray sliders = new JsonArray();
        for (JsonObject video : backend.filterVideos(null, 0, 0, 1, "newest")) {
            sliders.add(backend.slider(video));
        }
        JsonArray collections = new JsonArray();
        for (JsonElement element : backend.list("free_home")) {
            JsonObject section = element.getAsJsonObject();
            collections.add(backend.sectionRow(section, backend.filterVideos(null, 0, 0, 1, section.get("sort").getAsString()), lang));
        }
        JsonObject answer = new JsonObject();
        answer.add("sliders", sliders);
        answer.add("collections", collections);
        return BackendServer.okRoot(answer);
    }

    /**
     * The filter groups for the videos of the chosen video_type: sorts, free, the video types, and
     * the categories, countries and release years those videos have.
     */
    private static BackendServer.Reply filterOptions(BackendServer backend, BackendServer.Call call) {
        String lang = call.lang();
        boolean zh = "zh".equals(lang);
        List<JsonObject> videos = backend.filterVideos(call.param("video_type"), 0, 0, 0, "newest");
        TreeSet<String> types = new TreeSet<>();
        TreeSet<Integer> categories = new TreeSet<>();
        TreeSet<Integer> countries = new TreeSet<>();
        TreeSet<Integer> years = new TreeSet<>();
        for (JsonObject video : backend.filterVideos(null, 0, 0, 0, "newest")) {
            types.add(video.get("video_type").getAsString());
        }
        for (JsonObject video : videos) {
            for (JsonElement category : video.getAsJsonArray("categories")) categories.add(category.getAsInt());
            countries.add(video.get("country").getAsInt());
            years.add(BackendServer.releaseYear(video));
        }
        JsonObject answer = new JsonObject();
        answer.add("sort", options(new String[][]{{"newest", zh ? "最新" : "يېڭى"}, {"rating", zh ? "评分" : "نومۇر"}}));
        answer.add("free", options(new String[][]{{"1", zh ? "免费" : "ھەقسىز"}}));
        JsonArray typeRows = new JsonArray();
        for (String type : types) typeRows.add(option(type, type));
        answer.add("video_type", typeRows);
        answer.add("category", named(backend, "categories", categories, lang));
        answer.add("country", named(backend, "countries", countries, lang));
        JsonArray yearRows = new JsonArray();
        for (int year : years.descendingSet()) {
            JsonObject row = new JsonObject();
            row.addProperty("id", year);
            row.addProperty("name", year);
            yearRows.add(row);
        }
        answer.add("release_date", yearRows);
        return BackendServer.okRoot(answer);
    }

    private static JsonArray options(String[][] pairs) {
        JsonArray rows = new JsonArray();
        for (String[] pair : pairs) rows.add(option(pair[0], pair[1]));
        return rows;
    }

    private static JsonObject option(String id, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", name);
        return row;
    }

    private static JsonArray named(BackendServer backend, String listName, TreeSet<Integer> ids, String lang) {
        JsonArray rows = new JsonArray();
        for (int id : ids) {
            JsonObject item = backend.findById(listName, id);
            if (item == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("name", BackendServer.text(item.get("name"), lang));
            rows.add(row);
        }
        return rows;
    }
}
