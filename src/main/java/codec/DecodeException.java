/*
 * Checked exception for decoding failures. It has the four standard constructors: message, cause,
 * both, or neither.
 */
package codec;

public class DecodeException extends Exception {
    private static final long serialVersionUID = 1L;

    public DecodeException() {
    }

    public DecodeException(String detailMessage) {
        super(detailMessage);
    }

    public DecodeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DecodeException(Throwable throwable) {
        super(throwable);
    }
}
