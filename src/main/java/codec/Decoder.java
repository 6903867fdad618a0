/*
 * Root decoding contract: turns one object into another, or throws DecodeException on failure.
 */
package codec;

public interface Decoder {
    public Object decode(Object object) throws DecodeException;
}
