/*
 * Caches LoadPath objects by data, resource and transcode class triple. A null path is stored as
 * the shared EMPTY_PATH sentinel, so get returning null means nothing was stored, while
 * isEmptyPath recognises a cached result of no path. get borrows the reusable key through
 * createKey and parks it again afterwards, whereas put uses a new key because the map keeps its
 * keys.
 */
package app.registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

/**
 * Caches paths keyed by data, resource and transcode class.
 */
public class DecodePathCache{
    /**
     * Key reused between lookups.
     */
    public final AtomicReference<MultiClassKey> lookupKey = new AtomicReference<>();

    /**
     * Cached paths; reads and writes are synchronized on the map itself.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();

    /**
     * Sentinel value stored when no path is available.
     * 空路径
     */
    public static final LoadPath<?, ?, ?> EMPTY_PATH =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder<>(),
                                    null)),
                    null);
    /**
     * Returns null on a miss, or EMPTY_PATH when a null path was stored; callers separate the two
     * with isEmptyPath. The cast trusts put to have stored a path matching these classes.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        MultiClassKey key = createKey(dataClass, resourceClass, transcodeClass);
        LoadPath<?, ?, ?> cached;
        synchronized (cache) {
            cached = cache.get(key);
        }
        // Parking the key again after the lookup lets the next call reuse it. If createKey runs
        // without this step, the key is lost and the next lookup allocates a new one.
        lookupKey.set(key);
        return (LoadPath<Data, TResource, Transcode>) cached;
    }

    /**
     * Leaves lookupKey empty while the key is in use, so concurrent lookups never mutate the same
     * key; the argument order matches the one put uses.
     */
    public final MultiClassKey createKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        MultiClassKey key = lookupKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    @SuppressWarnings("unchecked")
    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> currentPath) {
        // A null argument gives false, so a cache miss is not mistaken for a stored result of no
        // path.
        return EMPTY_PATH.equals(currentPath);
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            @Nullable LoadPath<?, ?, ?> path) {
        // Storing the sentinel for null records that the triple was already looked up, so a later
        // get can tell a known absence apart from a miss.
        synchronized (cache) {
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_PATH : path);
        }
    }

}
