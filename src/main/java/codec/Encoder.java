/*
 * Root encoding contract: turns one object into another, or throws EncodeException on failure.
 */
package codec;

public interface Encoder {
    public Object encode(Object object) throws EncodeException;
}
