/*
 * Encoder form that maps a byte array to an encoded byte array, or throws EncodeException.
 */
package codec;

public interface ByteEncoder extends Encoder {
    public byte[] encode(byte[] data) throws EncodeException;
}
