package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * Contains registered {@link ResourceDecoder} entries grouped by key. Within the same key entries keep their
 * order, that is, entries added earlier will be listed as elements of the list earlier
 */
public class ModelLoaderRegistry {
    /**
     * keys fixes which group's loaders come first in lookups; loaders holds each group's entries.
     */
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<ModelLoaderEntry<?, ?>>>
            loaders = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T, R> void append(@NonNull String name, @NonNull ResourceDecoder<T, R> loader,
            @NonNull Class<T> modelClass, @NonNull Class<R> dataClass) {
        // Creates the name and its empty list on first use.
        List<ModelLoaderEntry<?, ?>> modelLoaders = getEntries(name);
        ModelLoaderEntry<T, R> entry =
                new ModelLoaderEntry<>(modelClass, dataClass, loader);
        modelLoaders.add(entry);
    }

    @NonNull
    public synchronized <A, T> List<ResourceDecoder<A, T>> getModelLoaders(
            @NonNull Class<A> modelClass, @NonNull Class<T> dataClass) {
        List<ResourceDecoder<A, T>> matchingModelLoaders = new ArrayList<>();
        // Results follow key order first, then list order within each key.
        for (String key : keys) {
            List<ModelLoaderEntry<?, ?>> loaders = this.loaders.get(key);
            // Skips a name in keys that has no list, such as one added only through setKeyOrder.
            if (loaders == null) {
                continue;
            }
            for (ModelLoaderEntry<?, ?> entry : loaders) {
                // The requested model must be a subtype of the entry's model class; the entry's
                // data class must be a subtype of the requested one.
                if (entry.matches(modelClass, dataClass)) {
                    @SuppressWarnings("unchecked")
                    ModelLoaderEntry<A, T> typedEntry =
                            (ModelLoaderEntry<A, T>) entry;
                    matchingModelLoaders.add((ResourceDecoder<A, T>) typedEntry.loader);
                }
            }
        }

        return matchingModelLoaders;
    }

    @NonNull
    public final synchronized List<ModelLoaderEntry<?, ?>> getEntries(@NonNull String name) {
        // A new name goes to the end, so first registration fixes its order until setKeyOrder.
        if (!keys.contains(name)) {
            keys.add(name);
        }
        List<ModelLoaderEntry<?, ?>> modelLoaders = loaders.get(name);
        if (modelLoaders == null) {
            modelLoaders = new ArrayList<>();
            loaders.put(name, modelLoaders);
        }
        return modelLoaders;
    }

    /**
     * Returns a list of the data classes of all entries that match the given classes.
     *
     * @param <T>        The type of the model.
     * @param modelClass The model class to match.
     * @param dataClass  The class of data that will be loaded.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @NonNull
    public synchronized <T, R> List<Class<R>> getDataClasses(
            @NonNull Class<T> modelClass, @NonNull Class<R> dataClass) {
        // Each data class appears once, at the place it first matched.
        List<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<ModelLoaderEntry<?, ?>> entries = loaders.get(key);
            if (entries == null) {
                continue;
            }
            for (ModelLoaderEntry<?, ?> entry : entries) {
                // Avoid adding duplicate data types.
                if (entry.matches(modelClass, dataClass) && !result.contains(entry.dataClass)) {
                    result.add((Class<R>) entry.dataClass);
                }
            }
        }

        return result;
    }

    /**
     * Adds the given {@link ResourceDecoder} to the start of the entries previously registered
     * under the given key.
     *
     * @param <T>        The type of the model to load data for.
     * @param <R>        The type of data that will be loaded.
     * @param modelClass The class representing the model to load data for.
     * @param dataClass  The class representing the data that will be loaded.
     * @param loader     The entry to add.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T, R> void prepend(@NonNull String name, @NonNull ResourceDecoder<T, R> loader,
            @NonNull Class<T> modelClass, @NonNull Class<R> dataClass) {
        // Takes precedence only within this name; other names keep their order.
        getEntries(name).add(0, new ModelLoaderEntry<T, R>(modelClass, dataClass, loader));
    }

    public synchronized void setKeyOrder(@NonNull List<String> keyOrder) {
        // Copied first because keys is cleared next.
        List<String> previousKeys = new ArrayList<>(keys);
        keys.clear();
        // Given names come first in the given order, including unregistered names and duplicates.
        for (String key : keyOrder) {
            keys.add(key);
        }
        // Leftover names keep their old relative order at the end; e.g. keys [a,b,c] with keyOrder
        // [c,x] gives [c,x,a,b].
        for (String previousKey : previousKeys) {
            if (!keyOrder.contains(previousKey)) {
                keys.add(previousKey);
            }
        }
    }

    public static class ModelLoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ResourceDecoder<Model, Data> loader;

        public ModelLoaderEntry(
                @NonNull Class<Model> modelClass,
                @NonNull Class<Data> dataClass,
                ResourceDecoder<Model, Data> loader) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.loader = loader;
        }

        public boolean matches(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
            // Model is matched upward and data downward, so an entry loading a narrower data type
            // still qualifies.
            return this.modelClass.isAssignableFrom(modelClass)
                    && dataClass.isAssignableFrom(this.dataClass);
        }
    }
}
