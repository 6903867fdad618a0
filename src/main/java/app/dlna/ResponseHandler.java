package app.dlna;

/**
 * The asynchronous response handler.
 *
 */
public interface ResponseHandler {
    /**
     * 成功
     * @param result The result.
     */
    void onSuccess(String result);

    /**
     * 无资源
     */
    void onNotFound(String result);

    /**
     * 出错
     * @param statusCode The status code of response.
     * @param result     The result.
     */
    void onError(int statusCode, String result);

    /**
     * 异常
     */
    void onError(Throwable throwable);
}
