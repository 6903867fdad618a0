/*
 * Runs a self-repeating advance loop for a Carousel: scheduleNext posts one delayed WHAT_AUTO_PLAY
 * message, and each delivery advances the callback and posts the next one, so every scheduleNext
 * call starts its own chain.
 */
package cn.vellavio.flim.widget;

import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;

/**
 * Sends delayed advance messages to a {@link Carousel}, using a per-index delay when one is configured.
 */
public class AutoPlayHandler extends Handler {
    public static final int WHAT_AUTO_PLAY = 87108;

    public boolean enabled = true;
    public long defaultDelay;
    public SparseIntArray delays;
    public Carousel callback;

    public AutoPlayHandler(Carousel callback, long defaultDelay) {
        this.callback = callback;
        this.defaultDelay = defaultDelay;
    }

    /**
     * A missing index reads as -1, so it and any stored zero or negative delay fall back to
     * defaultDelay; e.g. delays {3: 1500} with defaultDelay 4000 gives 1500 ms for index 3 and
     * 4000 ms for index 2.
     */
    public final long getDelay(int index) {
        if (this.delays != null) {
            long configuredDelay = this.delays.get(index, -1);
            if (configuredDelay > 0) {
                return configuredDelay;
            }
        }
        return this.defaultDelay;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCallback(Carousel callback) {
        this.callback = callback;
    }

    public void setDelays(SparseIntArray delays) {
        this.delays = delays;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void scheduleNext(int currentIndex) {
        sendEmptyMessageDelayed(WHAT_AUTO_PLAY, getDelay(currentIndex));
    }

    @Override
    public void handleMessage(Message msg) {
        // With no callback nothing is posted again, which ends the chain.
        if (WHAT_AUTO_PLAY == msg.what && callback != null) {
            int prevIndex = callback.getCurrentIndex();
            callback.advance();
            // The next wait is keyed by the index shown after advancing.
            scheduleNext(callback.getCurrentIndex());
        }
    }

    public interface Carousel {

        int getCurrentIndex();

        void advance();
    }

}
