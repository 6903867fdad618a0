/*
 * Stand-in for the iFlytek speech SDK's SpeechRecognizer (com.iflytek.cloud). There is no recognition
 * service here: listening reports the begin of speech, and a result is delivered (end of speech, then the
 * result as the last one) only when one is handed to it through handResult. Without one, listening ends
 * after the VAD_BOS time (or at stopListening) with a "no speech" SpeechError. Callbacks run on the main
 * Looper. createRecognizer answers null until SpeechUtility.createUtility has run, as the SDK does.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    public static final int ERROR_NO_SPEECH = 10118;
    private static final long DEFAULT_VAD_BOS_MS = 5000;

    private static SpeechRecognizer current;
    private static RecognizerResult handedResult;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private final Runnable vadTimeout = this::endWithoutSpeech;
    private RecognizerListener listener;
    private boolean listening;

    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        if (!SpeechUtility.isCreated()) {
            return null;
        }
        current = new SpeechRecognizer();
        if (initListener != null) {
            current.handler.post(() -> initListener.onInit(0));
        }
        return current;
    }

    /**
     * The stand-in's input: the next (or the current) listening session delivers this result.
     */
    public static synchronized void handResult(RecognizerResult result) {
        handedResult = result;
        if (current != null && current.listening) {
            current.handler.post(current::deliverHandedResult);
        }
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        if (listening) {
            return 0;
        }
        this.listener = listener;
        listening = true;
        handler.post(() -> {
            if (!listening) {
                return;
            }
            listener.onBeginOfSpeech();
            deliverHandedResult();
        });
        handler.postDelayed(vadTimeout, vadBeginMs());
        return 0;
    }

    private long vadBeginMs() {
        try {
            return Long.parseLong(parameters.get(SpeechConstant.VAD_BOS));
        } catch (RuntimeException e) {
            return DEFAULT_VAD_BOS_MS;
        }
    }

    private void deliverHandedResult() {
        RecognizerResult result;
        synchronized (SpeechRecognizer.class) {
            result = handedResult;
            if (!listening || result == null) {
                return;
            }
            handedResult = null;
        }
        listening = false;
        handler.removeCallbacksAndMessages(null);
        listener.onEndOfSpeech();
        listener.onResult(result, true);
    }

    private void endWithoutSpeech() {
        if (!listening) {
            return;
        }
        listening = false;
        handler.removeCallbacksAndMessages(null);
        listener.onEndOfSpeech();
        listener.onError(new SpeechError(ERROR_NO_SPEECH, "no speech"));
    }

    public void stopListening() {
        if (!listening) {
            return;
        }
        handler.removeCallbacks(vadTimeout);
        handler.post(() -> {
            deliverHandedResult();
            endWithoutSpeech();
        });
    }

    public void cancel() {
        listening = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isListening() {
        return listening;
    }

    public boolean destroy() {
        cancel();
        synchronized (SpeechRecognizer.class) {
            if (current == this) {
                current = null;
            }
        }
        return true;
    }
}
