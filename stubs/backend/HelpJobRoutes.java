/*
 * Backend stand-in (see BackendServer): the help job's endpoints of the app's backend — the FAQ list
 * and answers, the WeChat help mini-program page, report categories and reports (multipart, with
 * screenshots), feedback — and the outside servers of the companion apps (translate, input method,
 * dictionary): their version APIs and their APK files, reached when ApiClient.OUTSIDE_BASE_URL
 * points at this stand-in. Data: "faqs", "miniapp_help", "report_categories", "reports",
 * "feedbacks", "companion_apps".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;

final class HelpJobRoutes {

    private HelpJobRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("GET", "/api/v1/faq", call -> faqPage(backend, call));
        backend.route("GET", "/api/v1/faq/{id}", call -> faq(backend, call));
        backend.route("GET", "/api/v3/common/wechat-miniapp-help-page", call -> BackendServer.ok(backend.data().getAsJsonObject("miniapp_help").deepCopy()));
        backend.route("GET", "/api/v1/report/category", call -> reportCategories(backend, call));
        backend.route("POST", "/api/v1/report/{action}/{id}", call -> report(backend, call));
        backend.route("POST", "/api/v1/user/feedback", call -> feedback(backend, call));
        // Outside servers of the companion apps.
        backend.route("GET", "/api/v1/setting/online-version", call -> translateVersion(backend, call));
        backend.route("GET", "/api/public/apk/apk_version", call -> imeVersion(backend, call));
        backend.route("GET", "/apk-oss/{file}", call -> apkFile(backend, call));
    }

    /** FAQs by weight, 10 a page, as a paginator in data: {current_page, data, last_page, per_page, total}. */
    private static Reply faqPage(BackendServer backend, BackendServer.Call call) {
        int page = call.intParam("page", 1);
        if (page < 1) throw new HttpError(422, "page must be positive");
        java.util.List<JsonObject> faqs = new java.util.ArrayList<>();
        for (JsonElement element : backend.list("faqs")) faqs.add(element.getAsJsonObject());
        faqs.sort((a, b) -> b.get("weight").getAsInt() - a.get("weight").getAsInt());
        int perPage = 10;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(faqs.size(), page * perPage); i++) {
            JsonObject faq = faqs.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", faq.get("id").getAsInt());
            row.addProperty("question", BackendServer.text(faq.get("question"), call.lang()));
            row.add("weight", faq.get("weight"));
            row.add("created_at", faq.get("created_at"));
            row.add("updated_at", faq.get("updated_at"));
            rows.add(row);
        }
        JsonObject paginator = new JsonObject();
        paginator.addProperty("current_page", page);
        paginator.add("data", rows);
        paginator.addProperty("last_page", Math.max(1, (faqs.size() + perPage - 1) / perPage));
        paginator.addProperty("per_page", perPage);
        paginator.addProperty("total", faqs.size());
        return BackendServer.ok(paginator);
    }

    private static Reply faq(BackendServer backend, BackendServer.Call call) {
        JsonObject faq = backend.findById("faqs", call.intParam("id", 0));
        if (faq == null) throw new HttpError(404, "no such question");
        JsonObject answer = new JsonObject();
        answer.addProperty("id", faq.get("id").getAsInt());
        answer.addProperty("question", BackendServer.text(faq.get("question"), call.lang()));
        answer.addProperty("answer", BackendServer.text(faq.get("answer"), call.lang()));
        return BackendServer.ok(answer);
    }

    private static Reply reportCategories(BackendServer backend, BackendServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : backend.list("report_categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", category.get("id").getAsInt());
            row.addProperty("name", BackendServer.text(category.get("name"), call.lang()));
            rows.add(row);
        }
        return BackendServer.ok(rows);
    }

    /** A report of the signed-in user on a movie, an episode or an mv, with its screenshots; stored in "reports". */
    private static Reply report(BackendServer backend, BackendServer.Call call) {
        JsonObject user = backend.requireUser(call);
        String action = call.param("action");
        if (!action.equals("movie") && !action.equals("episode") && !action.equals("mv")) throw new HttpError(404, "Not Found");
        int categoryId = call.intParam("category_id", 0);
        if (backend.findById("report_categories", categoryId) == null) throw new HttpError(422, "invalid category_id");
        String content = call.param("content", "").trim();
        if (content.isEmpty()) throw new HttpError(422, "content is required");
        JsonObject report = new JsonObject();
        report.addProperty("id", backend.list("reports").size() + 1);
        report.addProperty("user_id", user.get("id").getAsInt());
        report.addProperty("action", action);
        report.addProperty("target_id", call.intParam("id", 0));
        report.addProperty("category_id", categoryId);
        report.addProperty("content", content);
        report.addProperty("mobile", call.param("mobile", ""));
        JsonArray images = new JsonArray();
        for (Map.Entry<String, byte[]> file : new java.util.TreeMap<>(call.files).entrySet()) {
            JsonObject image = new JsonObject();
            image.addProperty("field", file.getKey());
            image.addProperty("name", call.form.get(file.getKey()));
            image.addProperty("size", file.getValue().length);
            images.add(image);
        }
        report.add("images", images);
        backend.list("reports").add(report);
        return BackendServer.ok(report.deepCopy());
    }

    /** Feedback of the signed-in user, stored in "feedbacks". */
    private static Reply feedback(BackendServer backend, BackendServer.Call call) {
        JsonObject user = backend.requireUser(call);
        String content = call.param("content", "").trim();
        if (content.isEmpty()) throw new HttpError(422, "content is required");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", backend.list("feedbacks").size() + 1);
        feedback.addProperty("user_id", user.get("id").getAsInt());
        feedback.addProperty("content", content);
        feedback.addProperty("contact", call.param("contact", ""));
        backend.list("feedbacks").add(feedback);
        JsonObject json = new JsonObject();
        json.addProperty("message", "zh".equals(call.lang()) ? "感谢您的反馈" : "پىكرىڭىزگە رەھمەت");
        json.add("data", feedback.deepCopy());
        return BackendServer.okRoot(json);
    }

    private static JsonObject app(BackendServer backend, String key) {
        for (JsonElement element : backend.list("companion_apps")) {
            if (key.equals(element.getAsJsonObject().get("key").getAsString())) return element.getAsJsonObject();
        }
        throw new HttpError(404, "no such app");
    }

    /** The translate app's version service: the download page in data.share_url. */
    private static Reply translateVersion(BackendServer backend, BackendServer.Call call) {
        JsonObject app = app(backend, "translate");
        JsonObject data = new JsonObject();
        data.addProperty("version", app.get("version").getAsString());
        data.addProperty("package_name", app.get("package").getAsString());
        data.addProperty("share_url", backend.baseUrl() + "/apk-oss/" + app.get("file").getAsString());
        return BackendServer.ok(data);
    }

    /** The input method's version service: apk_file and new_md5 at the top level. */
    private static Reply imeVersion(BackendServer backend, BackendServer.Call call) {
        JsonObject app = app(backend, "ime");
        JsonObject json = new JsonObject();
        json.addProperty("new_version", app.get("version").getAsString());
        json.addProperty("apk_file", backend.baseUrl() + "/apk-oss/" + app.get("file").getAsString());
        json.addProperty("new_md5", md5(apk(app)));
        return BackendServer.okRoot(json);
    }

    private static Reply apkFile(BackendServer backend, BackendServer.Call call) {
        for (JsonElement element : backend.list("companion_apps")) {
            if (call.param("file").equals(element.getAsJsonObject().get("file").getAsString())) {
                return new Reply(200, "application/vnd.android.package-archive", apk(element.getAsJsonObject()));
            }
        }
        throw new HttpError(404, "Not Found");
    }

    /** A placeholder package: its bytes name the app and version. */
    private static byte[] apk(JsonObject app) {
        return ("APK " + app.get("package").getAsString() + " " + app.get("version").getAsString() + "\n")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
