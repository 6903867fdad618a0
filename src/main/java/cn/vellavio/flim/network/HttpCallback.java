/*
 * Outcome of one request: success body, not-found body, or failure.
 */
package cn.vellavio.flim.network;

public interface HttpCallback {
    void onSuccess(String result);
    void onNotFound(String result);
    void onError(Throwable errorMsg);
}
