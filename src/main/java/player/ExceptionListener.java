/*
 * Single-method callback carrying an exception as a message string only.
 */
package player;

public interface ExceptionListener {
    void onException(String message);
}
