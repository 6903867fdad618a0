package errors;

/**
 * Carries a checked exception through code that cannot declare it.
 */
public class UncheckedException extends RuntimeException {
    public UncheckedException(String message, Throwable cause) {
        super(message, cause);
    }
}
