/*
 * Fluent builder for string parameters. put adds entries until build is called. build marks the
 * builder frozen and returns the same map instance, and any later put is silently dropped.
 */
package app.stats;

import java.util.HashMap;

public class ParamMap {
    public boolean frozen = false;

    public HashMap<String, String> values = new HashMap<>();

    public static ParamMap create(){
        return new ParamMap();
    }

    public HashMap<String, String> build() {
        frozen = true;
        return values;
    }

    public ParamMap put(String key, String value) {
        if (!frozen) {
            values.put(key, value);
        }
        return this;
    }
}
