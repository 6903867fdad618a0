/*
 * Backend stand-in, push job (the device bind before login, and the Oppo tag subscription):
 * replaces those endpoints of the app's backend, which cannot be had. The signed-in bind
 * (v3/push/device/bind) is AccountJobRoutes'. Registered by BackendServer; what the app posts is
 * kept in the live data ("push_devices_unauthorized", "push_tags").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import backend.BackendServer.Call;
import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;

final class PushJobRoutes {

    private PushJobRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("POST", "/api/v3/push/unauthorized/device/bind", call -> bindDevice(backend, call));
        backend.route("POST", "/api/v3/oppo/push/tag/subscribe", call -> subscribeTags(backend, call));
    }

    /** A device without a login: one row per reg_id, {reg_id, device_type}. */
    private static Reply bindDevice(BackendServer backend, Call call) {
        String regId = call.param("reg_id", "");
        if (regId.isEmpty()) throw new HttpError(422, "reg_id required");
        JsonObject device = row(backend, "push_devices_unauthorized", "reg_id", regId);
        device.addProperty("device_type", call.intParam("device_type", -1));
        return BackendServer.ok(new JsonObject());
    }

    /** Comma-separated tags added to the registration id's row, {registration_id, tags: [...]}. */
    private static Reply subscribeTags(BackendServer backend, Call call) {
        String regId = call.param("registration_id", "");
        String tags = call.param("tags", "");
        if (regId.isEmpty() || tags.isEmpty()) throw new HttpError(422, "registration_id and tags required");
        JsonObject row = row(backend, "push_tags", "registration_id", regId);
        if (!row.has("tags")) row.add("tags", new JsonArray());
        JsonArray stored = row.getAsJsonArray("tags");
        for (String tag : tags.split(",")) {
            JsonPrimitive value = new JsonPrimitive(tag.trim());
            if (!tag.trim().isEmpty() && !stored.contains(value)) stored.add(value);
        }
        return BackendServer.ok(new JsonObject());
    }

    /** The row of the list under name whose key field is value, added when there is none. */
    private static JsonObject row(BackendServer backend, String name, String key, String value) {
        if (!backend.data().has(name)) backend.data().add(name, new JsonArray());
        JsonArray rows = backend.data().getAsJsonArray(name);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (value.equals(row.get(key).getAsString())) return row;
        }
        JsonObject row = new JsonObject();
        row.addProperty(key, value);
        rows.add(row);
        return row;
    }
}
