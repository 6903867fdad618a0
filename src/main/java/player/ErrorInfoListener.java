/*
 * Callback delivering an error as a numeric code plus model and message strings.
 */
package player;

public interface ErrorInfoListener {
    void onErrorInfo(int errorCode, String errorModel, String errorMessage);
}
