/*
 * Stand-in for the LeBo cast SDK's LelinkSourceSDK (com.hpplay.sdk.source.api). There is no TV on the
 * network here: browsing finds one stand-in receiver, this machine itself, named after the device model.
 * Connecting, disconnecting and playing on it report through the listeners the app registers, on the
 * main Looper. Playback runs on the clock from the start position over the media's length (read through
 * MediaMetadataRetriever; 0 when the source does not tell it, and then no completion comes), reporting
 * positions in seconds once a second. Volume changes move this machine's music volume.
 */
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LelinkSourceSDK {
    private static final int BROWSE_FOUND = 1;
    private static final int PROTOCOL_LOCAL = 1;
    private static final int DISCONNECT = 212000;
    private static final int CONNECT_FAILED = 212010;
    private static final int NOT_ONLINE = 212018;
    private static final int PLAY_ERROR = 210000;
    private static final int PLAY_ERROR_NO_URL = 210001;
    private static final int PLAY_ERROR_UNREADABLE = 210002;

    private static LelinkSourceSDK instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable positionTask = this::reportPosition;
    private final LelinkServiceInfo receiver = new LelinkServiceInfo(Build.MODEL);
    private final List<LelinkServiceInfo> connected = new ArrayList<>();

    private Context context;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private INewPlayerListener playerListener;

    private CastBean castBean;
    private long durationSec;
    private long positionSec;
    private long startedAtMs;
    private boolean playing;

    public static synchronized LelinkSourceSDK getInstance() {
        if (instance == null) {
            instance = new LelinkSourceSDK();
        }
        return instance;
    }

    /**
     * The app id and secret are ignored and binding always reports success, whereas the real SDK
     * authenticates them with its service before calling back.
     */
    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        this.context = context.getApplicationContext();
        handler.post(() -> {
            if (listener != null) {
                listener.onBindCallback(true);
            }
        });
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void startBrowse() {
        handler.post(() -> {
            if (browseListener != null) {
                List<LelinkServiceInfo> found = new ArrayList<>();
                found.add(receiver);
                browseListener.onBrowse(BROWSE_FOUND, found);
            }
        });
    }

    /**
     * Does nothing, since browsing here posts one result and ends; in the real SDK this stops an
     * ongoing search of the network.
     */
    public void stopBrowse() {
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void connect(LelinkServiceInfo info) {
        handler.post(() -> {
            if (info != receiver) {
                if (connectListener != null) {
                    connectListener.onDisconnect(info, CONNECT_FAILED, NOT_ONLINE);
                }
                return;
            }
            if (!connected.contains(info)) {
                connected.add(info);
            }
            if (connectListener != null) {
                connectListener.onConnect(info, PROTOCOL_LOCAL);
            }
        });
    }

    public boolean disConnect(LelinkServiceInfo info) {
        if (!connected.remove(info)) {
            return false;
        }
        if (castBean != null) {
            stopPlay();
        }
        handler.post(() -> {
            if (connectListener != null) {
                connectListener.onDisconnect(info, DISCONNECT, 0);
            }
        });
        return true;
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>(connected);
    }

    public void setNewPlayListener(INewPlayerListener listener) {
        playerListener = listener;
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        handler.removeCallbacks(positionTask);
        final CastBean bean = new CastBean(info.getUrl());
        castBean = bean;
        playing = false;
        handler.post(() -> {
            if (castBean != bean) {
                return;
            }
            LelinkServiceInfo service = info.getLelinkServiceInfo();
            if (service != receiver) {
                fail(bean, CONNECT_FAILED, NOT_ONLINE);
                return;
            }
            if (!connected.contains(service)) {
                connected.add(service);
                if (connectListener != null) {
                    connectListener.onConnect(service, PROTOCOL_LOCAL);
                }
            }
            if (playerListener != null) {
                playerListener.onLoading(bean);
            }
            if (TextUtils.isEmpty(info.getUrl())) {
                fail(bean, PLAY_ERROR, PLAY_ERROR_NO_URL);
                return;
            }
            try {
                durationSec = readDurationMs(info.getUrl()) / 1000;
            } catch (RuntimeException e) {
                fail(bean, PLAY_ERROR, PLAY_ERROR_UNREADABLE);
                return;
            }
            positionSec = Math.max(0, info.getStartPosition());
            if (durationSec > 0 && positionSec > durationSec) {
                positionSec = durationSec;
            }
            startPlayback(bean);
        });
    }

    private static long readDurationMs(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.contains("://")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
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

    private void startPlayback(CastBean bean) {
        playing = true;
        startedAtMs = SystemClock.uptimeMillis();
        if (playerListener != null) {
            playerListener.onStart(bean);
        }
        handler.removeCallbacks(positionTask);
        handler.postDelayed(positionTask, 1000);
    }

    private long currentPositionSec() {
        long position = positionSec;
        if (playing) {
            position += (SystemClock.uptimeMillis() - startedAtMs) / 1000;
        }
        if (durationSec > 0 && position > durationSec) {
            position = durationSec;
        }
        return position;
    }

    private void reportPosition() {
        if (!playing || castBean == null) {
            return;
        }
        CastBean bean = castBean;
        long position = currentPositionSec();
        if (playerListener != null) {
            playerListener.onPositionUpdate(bean, durationSec, position);
        }
        if (durationSec > 0 && position >= durationSec) {
            playing = false;
            castBean = null;
            if (playerListener != null) {
                playerListener.onCompletion(bean, PROTOCOL_LOCAL);
            }
            return;
        }
        handler.postDelayed(positionTask, 1000);
    }

    private void fail(CastBean bean, int what, int extra) {
        playing = false;
        if (castBean == bean) {
            castBean = null;
        }
        if (playerListener != null) {
            playerListener.onError(bean, what, extra);
        }
    }

    public void pause() {
        if (!playing || castBean == null) {
            return;
        }
        positionSec = currentPositionSec();
        playing = false;
        handler.removeCallbacks(positionTask);
        CastBean bean = castBean;
        handler.post(() -> {
            if (playerListener != null) {
                playerListener.onPause(bean);
            }
        });
    }

    public void resume() {
        if (playing || castBean == null) {
            return;
        }
        CastBean bean = castBean;
        handler.post(() -> {
            if (castBean == bean && !playing) {
                startPlayback(bean);
            }
        });
    }

    public void seekTo(int position) {
        if (castBean == null) {
            return;
        }
        positionSec = Math.max(0, position);
        if (durationSec > 0 && positionSec > durationSec) {
            positionSec = durationSec;
        }
        startedAtMs = SystemClock.uptimeMillis();
        CastBean bean = castBean;
        handler.post(() -> {
            if (playerListener != null) {
                playerListener.onSeekComplete(bean, PROTOCOL_LOCAL);
                playerListener.onPositionUpdate(bean, durationSec, currentPositionSec());
            }
        });
    }

    public void stopPlay() {
        if (castBean == null) {
            return;
        }
        CastBean bean = castBean;
        castBean = null;
        playing = false;
        handler.removeCallbacks(positionTask);
        handler.post(() -> {
            if (playerListener != null) {
                playerListener.onStop(bean);
            }
        });
    }

    public void addVolume() {
        changeVolume(1);
    }

    public void subVolume() {
        changeVolume(-1);
    }

    private void changeVolume(int step) {
        if (context == null || castBean == null) {
            return;
        }
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return;
        }
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = Math.max(0, Math.min(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC) + step));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        float percent = max <= 0 ? 0F : audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100F / max;
        CastBean bean = castBean;
        handler.post(() -> {
            if (playerListener != null) {
                playerListener.onVolumeChanged(bean, percent);
            }
        });
    }
}
