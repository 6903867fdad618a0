/*
 * Glide DataRewinder for ByteBuffer data: the nested factory wraps each buffer in a rewinder, and
 * rewindAndGet sets its position back to zero so a decoder can read it again from the start.
 */
package app.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Resets position only, leaving limit and mark alone; the Buffer cast calls Buffer.position,
     * avoiding the ByteBuffer override that newer JDKs declare and older runtimes lack.
     */
    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    /**
     * getDataClass tells Glide which data type this factory serves; build makes a new rewinder for
     * each buffer.
     */
    public static class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {
        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }

}
