/*
 * Mutable event carrying a name and a map of values; subscribers read getName to pick the case and
 * getData for the values.
 */
package app.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Event posted on the EventBus: a name (e.g. "showBindDialog", "bindPhoneSuccess",
 * "onPositionUpdate") and, for player events, a data map (e.g. duration and position).
 */
public class PlayEvent {
    private String name;
    /**
     * The map starts empty, so getData never returns null on a new event.
     */
    private Map<String, Object> data = new HashMap<>();

    public PlayEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Renames the event, e.g. before reposting it under another name.
     */
    public void setAction(String name) {
        this.name = name;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        // A null map becomes an empty one, which keeps getData non-null; a non-null map is kept as
        // given, not copied.
        this.data = data != null ? data : new HashMap<>();
    }

    @Override
    public String toString() {
        return "PlayEvent{name=" + name + ", data=" + data + "}";
    }
}
