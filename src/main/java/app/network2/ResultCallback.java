/*
 * A typed result listener: only onSuccess must be written, while the error and not-found defaults
 * defer to CallbackDispatcher unless overridden.
 */
package app.network2;

public interface ResultCallback<T> {
    void onSuccess(T data);
    default void onError(int code, String message) { CallbackDispatcher.callbackError(this, code, message); }
    default void onNotFound(String message) { CallbackDispatcher.callbackNotFound(this, message); }
    default void onError(Throwable e) { CallbackDispatcher.callbackException(this, e); }
}
