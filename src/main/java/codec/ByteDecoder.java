/*
 * Decoder form that maps a byte array to a decoded byte array, or throws DecodeException.
 */
package codec;

public interface ByteDecoder extends Decoder {
    public byte[] decode(byte[] data) throws DecodeException;
}
