package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class ResourceEncoderRegistry {
    /**
     * Searched front to back; the first entry that handles the class wins, so order is priority.
     */
    public final List<ResourceEncoderEntry<?>> entries = new ArrayList<>();

    /**
     * Adds the given encoder for the given class to the end of the current list so that it will be
     * considered after any existing resource encoders that might apply.
     *
     * @param resourceClass The class that the encoder can encode.
     * @param encoder  The encoder that can encode resources of the given class.
     * @param <Z>       The type of resource contained in the resource.
     */
    @SuppressWarnings("unchecked")
    public synchronized <Z> void append(@NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        entries.add(new ResourceEncoderEntry<>(resourceClass, encoder));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <Z> ResourceEncoder<Z> getEncoder(
            @NonNull Class<Z> resourceClass) {
        // Size is read once; the lock stops the list changing during the loop.
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry<?> entry = entries.get(i);
            // A subclass resource matches an encoder registered for its supertype.
            if (entry.handles(resourceClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    /**
     * Adds the given encoder for the given class so that it will be considered before any existing
     * resource encoders that might apply.
     *
     * @param resourceClass The class that the encoder can encode.
     * @param encoder  The encoder that can encode resources of the given class.
     * @param <Z>       The type of resource contained in the resource.
     */
    @SuppressWarnings("unchecked")
    public synchronized <Z> void prepend(@NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        // Goes to index 0, so the latest prepend is chosen over every earlier entry.
        entries.add(0, new ResourceEncoderEntry<>(resourceClass, encoder));
    }

    public static final class ResourceEncoderEntry<T> {
        public final Class<T> resourceClass;
        public final ResourceEncoder<T> encoder;

        public ResourceEncoderEntry(@NonNull Class<T> resourceClass, @NonNull ResourceEncoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull  Class<?> resourceClass) {
            // True for the registered class itself or any subclass or implementer.
            return this.resourceClass.isAssignableFrom(resourceClass);
        }
    }
}
