/*
 * Accumulates query parameters in one builder. appendParam and its id, limit and page shortcuts
 * add encoded key=value pairs, appendPath adds raw fragments, and toString adds the "?" prefix
 * only when something was added.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the query string that ApiRequests appends to a path: toString() gives "" when nothing was
 * added, otherwise "?" followed by the parameters, e.g. "?id=3&limit=24&page=1".
 */
public class UrlBuilder {

    private final StringBuilder query = new StringBuilder();

    public static UrlBuilder create() {
        return new UrlBuilder();
    }

    /**
     * A null value leaves the parameter out. Values are URL-encoded.
     */
    public UrlBuilder appendParam(String key, Object value) {
        if (key == null || value == null) {
            return this;
        }
        // '&' goes only between parameters, never before the first.
        if (query.length() > 0) {
            query.append('&');
        }
        query.append(encode(key)).append('=').append(encode(String.valueOf(value)));
        return this;
    }

    public UrlBuilder appendId(Object id) {
        return appendParam("id", id);
    }

    public UrlBuilder appendLimit(int limit) {
        return appendParam("limit", limit);
    }

    public UrlBuilder appendPage(int page) {
        return appendParam("page", page);
    }

    /**
     * Appends a ready-made query fragment as given, e.g. "&sort=hot&gender=1".
     */
    public UrlBuilder appendPath(String fragment) {
        // Fragments are not encoded. Example: on an empty builder "&sort=hot" becomes "sort=hot".
        // After "id=3", "sort=hot" gets a '&' added, and "&sort=hot" is kept as given.
        if (fragment != null && !fragment.isEmpty()) {
            if (query.length() > 0 && !fragment.startsWith("&")) {
                query.append('&');
            }
            query.append(query.length() == 0 && fragment.startsWith("&") ? fragment.substring(1) : fragment);
        }
        return this;
    }

    private static String encode(String s) {
        try {
            // URLEncoder writes spaces as '+'. Java always supports UTF-8, so the fallback does
            // not run in practice.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return query.length() == 0 ? "" : "?" + query;
    }
}
