// Stand-in for videocache's HttpProxyCacheServer (com.danikula.videocache), which no registry
// serves: the object the player code asks for the URL to play. This plain form keeps no cache and
// runs no local proxy: getProxyUrl hands back the source URL, so the player streams it directly.
// Written from the app's callers.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    /** The URL the player should open for url: here the source URL itself. */
    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        /** The most bytes a cache may hold; this plain form keeps no cache. */
        public Builder maxCacheSize(long maxCacheSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
