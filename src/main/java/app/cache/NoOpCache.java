package app.cache;

import app.util.ImageLoader;

/**
 * Cache that stores nothing: put is ignored and get always returns null, so every lookup misses.
 */
public class NoOpCache implements Cache {
    @Override
    public void put(String key, ImageLoader imageLoader) {

    }

    @Override
    public ImageLoader get(String key) {
        return null;
    }

    @Override
    public void release() {

    }
}
