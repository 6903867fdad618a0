/*
 * Stand-in for the Aliyun player SDK's AliPlayer (com.aliyun.player). No decoder is available here, so
 * this is a renderer on the clock: it accepts the data source, reads the media's length through
 * MediaMetadataRetriever (0 when the source does not tell it, as for a live stream), and plays it by
 * elapsed time, posting the listener callbacks on the main Looper as the real player does: prepare,
 * start, pause, seek, loading, position/buffer info, completion, stop and error. It knows no tracks
 * and takes no snapshots (a snapshot reports a null bitmap).
 */
package com.aliyun.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;

import java.util.HashMap;

public class AliPlayer implements IPlayer {
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = this::reportProgress;

    private UrlSource source;
    private MediaInfo mediaInfo;
    private long durationMs;
    private PlayerConfig config = new PlayerConfig();
    private int state = idle;
    private boolean autoPlay;
    private boolean released;
    private boolean renderingStarted;
    private float speed = 1.0F;
    private long positionMs;
    private long startedAtMs;
    private String traceId;
    private Surface surface;
    private boolean mute;

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnLoadingStatusListener loadingStatusListener;
    private OnStateChangedListener stateChangedListener;
    private OnRenderingStartListener renderingStartListener;
    private OnTrackChangedListener trackChangedListener;
    private OnSnapShotListener snapShotListener;

    AliPlayer(Context context) {
        this.context = context;
    }

    public void setDataSource(UrlSource source) {
        if (released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        this.source = source;
        mediaInfo = null;
        durationMs = 0;
        positionMs = 0;
        setState(initalized);
    }

    public void prepare() {
        if (released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        final UrlSource preparing = source;
        positionMs = 0;
        renderingStarted = false;
        handler.post(() -> finishPrepare(preparing));
    }

    private void finishPrepare(UrlSource preparing) {
        if (released || preparing != source) {
            return;
        }
        String uri = preparing == null ? null : preparing.getUri();
        if (TextUtils.isEmpty(uri)) {
            fail(ErrorCode.ERROR_DATASOURCE_EMPTY, "no data source", uri);
            return;
        }
        try {
            durationMs = readDuration(uri);
        } catch (RuntimeException e) {
            fail(ErrorCode.ERROR_DATASOURCE_UNREADABLE, String.valueOf(e.getMessage()), uri);
            return;
        }
        mediaInfo = new MediaInfo();
        mediaInfo.setDuration((int) durationMs);
        setState(prepared);
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        if (autoPlay && state == prepared) {
            startPlayback();
            postInfo(InfoCode.AutoPlayStart, 0);
        }
    }

    private static long readDuration(String uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri.contains("://")) {
                retriever.setDataSource(uri, new HashMap<String, String>());
            } else {
                retriever.setDataSource(uri);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void start() {
        if (released) {
            return;
        }
        if (state == prepared || state == paused) {
            startPlayback();
        }
    }

    private void startPlayback() {
        startedAtMs = SystemClock.uptimeMillis();
        setState(started);
        if (!renderingStarted) {
            renderingStarted = true;
            reportLoading();
            if (renderingStartListener != null) {
                renderingStartListener.onRenderingStart();
            }
        }
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }

    private void reportLoading() {
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingBegin();
            loadingStatusListener.onLoadingProgress(100, 0F);
            loadingStatusListener.onLoadingEnd();
        }
    }

    private long currentPosition() {
        long position = positionMs;
        if (state == started) {
            position += (long) ((SystemClock.uptimeMillis() - startedAtMs) * speed);
        }
        if (durationMs > 0 && position > durationMs) {
            position = durationMs;
        }
        return position;
    }

    private void reportProgress() {
        if (released || state != started) {
            return;
        }
        long position = currentPosition();
        postInfo(InfoCode.BufferedPosition, position);
        postInfo(InfoCode.CurrentPosition, position);
        if (durationMs > 0 && position >= durationMs) {
            positionMs = durationMs;
            setState(completion);
            if (completionListener != null) {
                completionListener.onCompletion();
            }
            return;
        }
        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }

    public void pause() {
        if (released || state != started) {
            return;
        }
        positionMs = currentPosition();
        handler.removeCallbacks(progressTask);
        setState(paused);
    }

    public void stop() {
        if (released) {
            return;
        }
        if (state == prepared || state == started || state == paused || state == completion) {
            positionMs = currentPosition();
            handler.removeCallbacksAndMessages(null);
            setState(stopped);
        }
    }

    /**
     * Back to the state before prepare; the data source is kept, so prepare() plays it again.
     */
    public void reset() {
        if (released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        mediaInfo = null;
        durationMs = 0;
        positionMs = 0;
        setState(idle);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        released = true;
        state = idle;
        surface = null;
    }

    public void seekTo(long positionMs) {
        seekTo(positionMs, SeekMode.Inaccurate);
    }

    public void seekTo(long position, SeekMode mode) {
        if (released) {
            return;
        }
        if (position < 0) {
            position = 0;
        }
        if (durationMs > 0 && position > durationMs) {
            position = durationMs;
        }
        positionMs = position;
        startedAtMs = SystemClock.uptimeMillis();
        if (state == prepared || state == started || state == paused) {
            handler.post(() -> {
                if (released) {
                    return;
                }
                reportLoading();
                postInfo(InfoCode.CurrentPosition, currentPosition());
            });
        }
    }

    public long getDuration() {
        return durationMs;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        positionMs = currentPosition();
        startedAtMs = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** There is no audio output here; the muted state is kept for isMute(). */
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * The body is empty, so a resized surface changes nothing here; the SDK player uses this call
     * to fit its video output to the surface's new size.
     */
    public void surfaceChanged() {
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    /**
     * A URL source here carries no track list, so there is no current track of any type.
     */
    public TrackInfo currentTrack(int type) {
        return null;
    }

    /**
     * No tracks are known, so there is nothing to switch to and no track callback follows.
     */
    public void selectTrack(int index) {
    }

    /**
     * Nothing is rendered, so the snapshot fails: the listener gets a null bitmap.
     */
    public void snapshot() {
        handler.post(() -> {
            if (!released && snapShotListener != null) {
                snapShotListener.onSnapShot(null, 0, 0);
            }
        });
    }

    private void postInfo(InfoCode code, long value) {
        if (infoListener != null) {
            InfoBean bean = new InfoBean();
            bean.setCode(code);
            bean.setExtraValue(value);
            infoListener.onInfo(bean);
        }
    }

    private void fail(ErrorCode code, String msg, String extra) {
        handler.removeCallbacksAndMessages(null);
        setState(error);
        if (errorListener != null) {
            errorListener.onError(new ErrorInfo(code, msg, extra));
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        loadingStatusListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        trackChangedListener = listener;
    }

    public void setOnSnapShotListener(OnSnapShotListener listener) {
        snapShotListener = listener;
    }
}
