/*
 * Static notify methods, one for each RecognitionListener callback, each taking the listener and
 * the event value. Every body is empty, so calling them delivers nothing to the listener.
 */
package speech;

/**
 * 接收 RecognitionListener 的空实现静态方法
 */
public final class SpeechCallbacks {

    public static void notifyBeginOfSpeech(RecognitionListener listener) {
    }

    public static void notifyEndOfSpeech(RecognitionListener listener) {
    }

    public static void notifyResult(RecognitionListener listener, String text) {
    }

    public static void notifyPartialResult(RecognitionListener listener, String text) {
    }

    public static void notifyError(RecognitionListener listener, int errorCode) {
    }

    public static void notifyVolumeChanged(RecognitionListener listener, int volume) {
    }
}
