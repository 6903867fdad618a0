/*
 * Static registry of float views by name, shared across the whole process through the public map.
 */
package app.floatview;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Float views shown over screens, by name; removing one takes it off its parent.
 */
public class FloatViewManager {

    public static final Map<String, View> views = new HashMap<>();

    public static void put(String name, View view) {
        // Putting a view under a name already in use drops the old view from the map without
        // detaching it from its parent.
        views.put(name, view);
    }

    public static View get(String name) {
        return views.get(name);
    }

    public static void remove(String name) {
        View view = views.remove(name);
        // A view without a parent, or with a parent that is not a ViewGroup, is only dropped from
        // the map.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
