/*
 * Maps a resource, data and transcode class triple to a list of classes, guarding all map access
 * by locking the map. Lookups reuse one MultiClassKey parked in an AtomicReference instead of
 * allocating a key per call. put always stores a new key, because the map keeps its keys and a
 * parked key is mutated on the next lookup.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

/**
 * Caches class lists keyed by three classes.
 */

public class ClassListCache{
    public final AtomicReference<MultiClassKey> getKey =
            new AtomicReference<>();

    public final ArrayMap<MultiClassKey, List<Class<?>>> cache =
            new ArrayMap<>();

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> resourceClass, @NonNull Class<?> dataClass,
                       @NonNull Class<?> transcodeClass) {
        // getAndSet(null) gives this thread sole use of the parked key. A concurrent caller finds
        // null and builds its own, and whichever caller finishes last parks its key for reuse.
        MultiClassKey key = getKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(resourceClass, dataClass, transcodeClass);
        } else {
            key.set(resourceClass, dataClass, transcodeClass);
        }

        List<Class<?>> result;
        synchronized (cache) {
            // A null result means the triple was never stored.
            result = cache.get(key);
        }
        getKey.set(key);

        return result;
    }

    public void put(@NonNull Class<?> resourceClass, @NonNull Class<?> dataClass, @NonNull Class<?> transcodeClass,
             @NonNull List<Class<?>> registeredResourceClasses) {
        synchronized (cache) {
            cache.put(
                    new MultiClassKey(resourceClass, dataClass, transcodeClass), registeredResourceClasses);
        }
    }
}
