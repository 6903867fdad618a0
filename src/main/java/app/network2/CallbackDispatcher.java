/*
 * Static hooks that ResultCallback's default error methods call with the callback itself. The
 * onError and onNotFound overloads forward to callbackError, callbackException and
 * callbackNotFound, so both entry points reach one handler per event; callbackSuccess takes the
 * result object.
 */
package app.network2;

public final class CallbackDispatcher<T> {

    public static void callbackSuccess(ResultCallback callback, Object data) {
    }

    public static void callbackError(ResultCallback callback, int code, String message) {
    }

    public static void callbackNotFound(ResultCallback callback, String message) {
    }

    public static void callbackException(ResultCallback callback, Throwable e) {
    }

    public static void onError(ResultCallback callback, int code, String message) { callbackError(callback, code, message); }

    public static void onError(ResultCallback callback, Throwable e) { callbackException(callback, e); }

    public static void onNotFound(ResultCallback callback, String message) { callbackNotFound(callback, message); }
}
