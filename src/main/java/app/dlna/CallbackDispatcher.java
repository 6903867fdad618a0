/*
 * Static entry points for handing success, not-found, error and exception outcomes to a
 * ResponseHandler; none of them reads its arguments or calls the handler.
 */
package app.dlna;

/**
 * 事件分发器（当前为空实现）
 */
public final class CallbackDispatcher {

    public static void dispatchSuccess(final ResponseHandler callback, final String result) {
    }

    public static void dispatchNotFound(final ResponseHandler callback, final String result) {
    }

    public static void dispatchError(final ResponseHandler callback, final int statusCode, final String result) {
    }

    public static void dispatchException(final ResponseHandler callback, final Throwable throwable) {
    }
}
