/*
 * Wraps an iFlytek SpeechRecognizer for cloud dictation with a Uyghur accent and forwards its
 * events to a single RecognitionListener. startListening creates the engine on first use,
 * reapplies the parameters, then starts a session with recognizerListener. That listener relays
 * engine callbacks: partial results are cached by their segment number, and the final result joins
 * all cached segments before converting them. setListener must be called before startListening,
 * because every callback path uses listener without a null check.
 */
package speech;

import android.os.Bundle;

import cn.vellavio.flim.application.App;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 科大讯飞语音识别封装 (Voice recognizer wrapper)，负责初始化引擎、处理结果并回调
 */
public class VoiceRecognizer {

    public static final int STATE_IDLE = 0;
    public static final int STATE_BUSY = 1;
    public static final int STATE_FAILED = 2;
    /**
     * Static, so it is shared by all instances. It is set after the listener has already been told
     * of the error.
     */
    public static int lastErrorCode;
    public int status = STATE_IDLE;

    public SpeechRecognizer recognizer;
    public RecognitionListener listener;
    /**
     * The LinkedHashMap keeps segment numbers in insertion order, so joined text follows spoken
     * order. A repeated sn replaces its text but keeps its position.
     */
    public final HashMap<String, String> resultCache = new LinkedHashMap<>();

    /**
     * Scratch buffer for joining segments. It is emptied at the end of each final result.
     */
    public StringBuffer strBuf = new StringBuffer();

    public final InitListener initListener = code -> {
        // A nonzero init code means engine setup failed and is reported as an ordinary error code.
        if (code != 0) {
            listener.onError(code);
        }
    };

    public final RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            listener.onBeginOfSpeech();
        }

        @Override
        public void onEndOfSpeech() {
            listener.onEndOfSpeech();
        }

        @Override
        public void onError(SpeechError error) {
            listener.onError(error.getErrorCode());
            lastErrorCode = error.getErrorCode();
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Only the last callback of an utterance produces the joined text. Earlier ones report
            // just their own segment.
            if (isLast) {
                listener.onResult(appendFinalResult(results));
            } else {
                listener.onPartialResult(getPartialResult(results));
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            listener.onVolumeChanged(volume);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    /**
     * This is set even when engine creation leaves recognizer null, so later starts report error
     * -1 instead of retrying.
     */
    public boolean initialized;

    public void release() {
        if (recognizer != null) {
            // Cancel runs before destroy so any running session is dropped first.
            recognizer.cancel();
            recognizer.destroy();
        }
    }

    public final void initRecognizer() {
        SpeechUtility.createUtility(App.appContext, "appid=YOUR_APP_ID");
        recognizer = SpeechRecognizer.createRecognizer(App.getInstance(), initListener);
    }

    public final String appendFinalResult(RecognizerResult results) {
        String text = ResultParser.parse(results.getResultString());
        // This starts as null, so if the JSON fails to parse, the final segment is cached under a
        // null key, which HashMap accepts.
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Example: partials with sn 1 = "a" and sn 2 = "b", then a final with sn 3 = "c", join to
        // "abc".
        resultCache.put(sn, text);
        for (String key : resultCache.keySet()) {
            strBuf.append(resultCache.get(key));
        }

        String translated = strBuf.toString();
        UyghurNumberParser converter = new UyghurNumberParser();
        translated = converter.convertText(translated);

        // Clearing both here lets the next utterance start with no leftover segments.
        strBuf.delete(0, strBuf.length());
        resultCache.clear();

        return translated;
    }

    public final String getPartialResult(RecognizerResult results) {
        String text = ResultParser.parse(results.getResultString());
        String sn = "";
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        resultCache.put(sn, text);

        return text;
    }

    public void setListener(RecognitionListener listener) {
        this.listener = listener;
    }

    public final void applyParameters() {
        // Passing null for PARAMS clears earlier settings before each new set. VAD_BOS and VAD_EOS
        // are silence timeouts in milliseconds before and after speech, and ASR_PTT 0 turns
        // punctuation off.
        recognizer.setParameter(SpeechConstant.PARAMS, null);
        recognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
        recognizer.setParameter(SpeechConstant.ASR_PTT, "0");
        recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        recognizer.setParameter(SpeechConstant.ACCENT, "uyghur");
        recognizer.setParameter(SpeechConstant.VAD_BOS, "10000");
        recognizer.setParameter(SpeechConstant.VAD_EOS, "5000");
        recognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, "/sdcard/asd/iat.wav");
    }

    public void startListening() {
        if (!initialized) {
            initRecognizer();
            initialized = true;
        }
        if (recognizer != null) {
            // A start request during a running session is ignored.
            if (!recognizer.isListening()) {
                applyParameters();
                int ret = recognizer.startListening(recognizerListener);
                // A nonzero return means the session did not start, and the code is passed on to
                // the listener.
                if (ret != 0) {
                    listener.onError(ret);
                }
            }
        } else {
            listener.onError(-1);
        }
    }

    public void stopListening() {
        // Does nothing unless a session is running, so extra calls are harmless.
        if (recognizer != null && recognizer.isListening()) {
            recognizer.stopListening();
        }
    }
}
