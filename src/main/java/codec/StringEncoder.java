/*
 * Encoder form for strings: encodeString returns the encoded form of its input, or throws
 * EncodeException.
 */
package codec;

public interface StringEncoder extends Encoder {
    public String encodeString(String plain) throws EncodeException;
}
