package app.registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import f3.g_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import n3.l_2;

import s2.i_2;
import s2.t_2;

/**
 * Caches paths keyed by data, resource and transcode class.
 */
public class DecodePathCache{
    /**
     * Key reused between lookups.
     */
    public final AtomicReference<l_2> lookupKey = new AtomicReference<>();

    /**
     * Cached paths; reads and writes are synchronized on the map itself.
     */
    public final ArrayMap<l_2, t_2<?, ?, ?>> cache = new ArrayMap<>();

    /**
     * Sentinel value stored when no path is available.
     * 空路径
     */
    public static final t_2<?, ?, ?> EMPTY_PATH =
            new t_2<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new i_2<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new g_2<>(),
                                    null)),
                    null);
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Nullable
    public <Data, TResource, Transcode> t_2<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        // Key fields are overwritten for these three classes; the key object may be reused.
        l_2 key = createKey(dataClass, resourceClass, transcodeClass);
        t_2<?, ?, ?> cached;
        // ArrayMap is not thread-safe, so every read and write locks on the map.
        synchronized (cache) {
            cached = cache.get(key);
        }
        // The key goes back for reuse only after the map read has finished with it.
        lookupKey.set(key);
        // Null means nothing cached yet; EMPTY_PATH means a cached result of no path.
        return (t_2<Data, TResource, Transcode>) cached;
    }

    public final l_2 createKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) gives one caller sole use; concurrent callers see null and allocate
        // their own.
        l_2 key = lookupKey.getAndSet(null);
        if (key == null) {
            key = new l_2();
        }
        key.b(dataClass, resourceClass, transcodeClass);
        return key;
    }

    @SuppressWarnings("unchecked")
    public boolean isEmptyPath(@Nullable t_2<?, ?, ?> currentPath) {
        // Called on the sentinel, so a null argument never dereferences null here.
        return EMPTY_PATH.equals(currentPath);
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            @Nullable t_2<?, ?, ?> path) {
        synchronized (cache) {
            // A new key is stored because the lookup key keeps changing. Null is stored as
            // EMPTY_PATH so misses are cached too.
            cache.put(new l_2(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_PATH : path);
        }
    }

}
