package app.network2;

/**
 * One onError overload carries an HTTP code and message, the other a thrown failure. Not-found has
 * its own method.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);
    void onError(int code, String message);
    void onNotFound(String message);
    void onError(Throwable e);
}
