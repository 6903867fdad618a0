/*
 * Interface for keying ImageLoader instances by string, with release to drop them all.
 */
package app.cache;

import app.util.ImageLoader;

public interface Cache {
    void put(String key, ImageLoader imageLoader);
    ImageLoader get(String key);
    void release();
}
