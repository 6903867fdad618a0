/*
 * Receives speech recognition events as plain values: final and partial text, speech start and
 * end, error codes and volume levels.
 */
package speech;

/**
 * 语音识别回调接口 (Recognition listener)，封装开始、结束、错误、音量及结果回调
 */
public interface RecognitionListener {

    void onResult(String results);

    void onPartialResult(String partialResults);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onError(int errorCode);

    void onVolumeChanged(int volume);
}
