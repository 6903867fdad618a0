package app.network2;

/**
 * Works like ResultCallback, but delivers the body as a String and adds onStart.
 */
public interface StringCallback {
    void onStart();
    void onSuccess(String data);
    void onError(int code, String error);
    void onNotFound(String message);
    void onError(Throwable e);
}
