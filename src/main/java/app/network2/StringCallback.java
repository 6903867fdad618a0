/*
 * A listener for raw string responses: only onSuccess must be written, while onStart and the
 * failure defaults go to RequestLogger, with not-found logged as info.
 */
package app.network2;

public interface StringCallback {
    default void onStart() { RequestLogger.logStart(this); }
    void onSuccess(String data);
    default void onError(int code, String error) { RequestLogger.logHttpError(this, code, error); }
    default void onNotFound(String message) { RequestLogger.logInfo(this, message); }
    default void onError(Throwable e) { RequestLogger.logException(this, e); }
}
