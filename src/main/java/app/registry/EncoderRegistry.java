package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.Encoder;

/**
 * 注册和管理编码器 ， 通过 数据类型 注册
 */
public class EncoderRegistry {
    /**
     * Searched front to back and the first matching entry wins, so list order is priority.
     */
    public final List<EncoderEntry<?>> encoderEntries = new ArrayList<>();

    /**
     * Adds the encoder for the given data class and to the end of the list so that it will be
     * considered after any existing encoders.
     *
     * @param dataClass The data class the encoder can encode.
     * @param encoder   The encoder.
     * @param <T>       The type of data the given encoder can encode.
     */
    public synchronized <T> void append(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
        encoderEntries.add(new EncoderEntry<>(dataClass, encoder));
    }

    /**
     * Returns the first {@link Encoder} capable of encoding the given data class or
     * {@code null} if no such encoders are registered.
     *
     * @param dataClass The class that will be encoded.
     * @param <T>       The type of data that will be encoded.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <T> Encoder<T> findEncoder(@NonNull Class<T> dataClass) {
        // A subclass matches an encoder registered for any supertype, so an earlier broad entry
        // hides later narrow ones.
        for (EncoderEntry<?> entry : encoderEntries) {
            if (entry.handles(dataClass)) {
                return (Encoder<T>) entry.encoder;
            }
        }
        return null;
    }

    /**
     * 为给定的数据类添加编码器并将其添加到列表的开头，以便将其视为首选编码器。
     * Adds the encoder for the given data class and to the beginning of the list so that it will be
     * considered before any existing encoders.
     *
     * @param dataClass The data class the encoder can encode.
     * @param encoder   The encoder.
     * @param <T>       The type of data the given encoder can encode.
     */
    public synchronized <T> void prepend(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
        // Index 0 shifts all existing entries, so the most recent prepend always wins.
        encoderEntries.add(0, new EncoderEntry<>(dataClass, encoder));
    }

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        /**
         * Returns whether this entry's data class is assignable from the given class.
         */
        public boolean handles(@NonNull Class<?> dataClass) {
            // True for the registered class itself or any subclass or implementer of it.
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
