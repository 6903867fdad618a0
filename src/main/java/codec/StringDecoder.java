/*
 * Decoder form for strings: decodeString returns the decoded form of its input, or throws
 * DecodeException.
 */
package codec;

public interface StringDecoder extends Decoder {
    public String decodeString(String encoded) throws DecodeException;
}
