/*
 * Checked exception for encoding failures. It has the four standard constructors: message, cause,
 * both, or neither.
 */
package codec;

public class EncodeException extends Exception {
    private static final long serialVersionUID = 1L;

    public EncodeException() {
    }

    public EncodeException(String detailMessage) {
        super(detailMessage);
    }

    public EncodeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public EncodeException(Throwable throwable) {
        super(throwable);
    }
}
