/*
 * Drives playback on the CrashReporter's player and mirrors its callbacks into the static AppState
 * fields, the saved TV device name in AppPrefs, and PlayEvent posts on the default EventBus. play
 * builds the PlayRequest kept in the request field, and onLoading reads that field's device, so
 * play has to run before loading is reported. onPositionUpdate fills AppState.duration and
 * AppState.position, which onStop and onCompletion later read and reset.
 */
package app.bridge;

import cn.vellavio.flim.bean.PlayListBean;

import app.config.AppConfig;

import app.util.AppPrefs;
import app.util.Logger2;

import app.cast.CrashReporter;

import app.request.PlayRequest;

import app.model.AppState;
import app.model.ConnectInfo;
import app.event.PlayEvent;

import app.device.BrowseItem;

import app.listener.PlayerListener;

import app.api.CastController;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class PlayerBridge implements CastController {
    /**
     * Holds the request from the latest play call; onLoading reads its device name from here.
     */
    public PlayRequest request;

    @Override
    public void setPlayingListener() {

        PlayerListener playerListener = new PlayerListener() {

            @Override
            public void onLoading() {
                // Loading already counts as playing, and the target device's name is saved as soon
                // as loading begins.
                AppState.isPlaying = true;
                Logger2.log("playingListener      onLoading");
                String name = request.getDevice().getName();
                AppPrefs.setTvDeviceName( name);
            }

            @Override
            public void onStart() {
                AppState.isPlaying = true;
                AppState.isPaused = false;
                EventBus.getDefault().post(new PlayEvent("onStart"));
                Logger2.log("playingListener      onStart");
            }

            @Override
            public void onPause() {
                AppState.isPaused = true;
                Logger2.log("playingListener      onPause");
                EventBus.getDefault().post(new PlayEvent("onPause"));
            }

            @Override
            public void onStop() {
                // These are cleared before the event is posted, so a subscriber reading AppState
                // on delivery sees the stopped state.
                AppState.isPlaying = false;
                AppState.castStatus = 0;
                Logger2.log("playingListener      onStop");
                // The last reported position is sent before the reset below zeroes it. For
                // example, after onPositionUpdate(120000, 4500) the event carries position 4500
                // and the device name is kept, while a stop with no prior update sends 0 and
                // clears the name.
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", Integer.valueOf(AppState.position));
                PlayEvent event = new PlayEvent("onStop");
                event.setData(map);
                EventBus.getDefault().post(event);
                // nothing was played at all: forget the device name
                if(AppState.duration == 0 && AppState.position == 0){
                    AppPrefs.setTvDeviceName("");
                }
                // Zeroing here means the zero check in the next onStop passes only if no position
                // update arrives during that session.
                AppState.duration = 0;
                AppState.position = 0;
            }

            @Override
            public void onError(int category, int detail) {
                Logger2.log("playingListener      onError  " + category + "   " + detail);
                // Any error clears the saved device name but leaves the playing and paused flags
                // as they were.
                AppPrefs.setTvDeviceName("");
            }

            @Override
            public void onPositionUpdate(long j, long j2) {
                Logger2.log("playingListener     onPositionUpdate " + j + "    " + j2);
                // The first argument is stored as duration and the second as position; the
                // narrowing casts keep only the low 32 bits, so a value above Integer.MAX_VALUE
                // wraps, possibly to a negative number.
                int duration = (int) j;
                int progress = (int) j2;
                AppState.duration = duration;
                AppState.position = progress;
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("duration", Integer.valueOf(duration));
                hashMap.put("position", Integer.valueOf(progress));
                PlayEvent playEventAssign = new PlayEvent("onPositionUpdate");
                playEventAssign.setData(hashMap);
                EventBus.getDefault().post(playEventAssign);
            }

            @Override
            public void onCompletion() {
                Logger2.log("playingListener      onCompletion");
                String spType = AppState.videoInfo.spType;
                // Completion resets duration, position and castStatus as onStop does, but it
                // leaves isPlaying and the saved device name untouched and posts no position data.
                AppState.duration = 0;
                AppState.position = 0;
                AppState.castStatus = 0;
                EventBus.getDefault().post(new PlayEvent("onCompletion"));
            }

            @Override
            public void onSeekComplete() {

            }

            @Override
            public void onVolumeChanged(float volume) {
                Logger2.log("playingListener    onVolumeChanged  " + volume);
            }
        };
        CrashReporter.getInstance().getPlayer().setPlayerListener(playerListener);
    }


    @Override
    public void resume() {
        CrashReporter.getInstance().getPlayer().resume();
    }

    @Override
    public void addVolume() {
        CrashReporter.getInstance().getPlayer().addVolume();
    }

    @Override
    public void subVolume() {
        CrashReporter.getInstance().getPlayer().subVolume();
    }

    @Override
    public void seekTo(int duration) {
        CrashReporter.getInstance().getPlayer().seekTo(duration);
    }

    @Override
    public void stopPlay() {
        CrashReporter.getInstance().getPlayer().stop();
    }

    @Override
    public void play(String videoUrl, ConnectInfo playInfo, int index) {
        // The device has to be a BrowseItem; any other type throws ClassCastException here.
        BrowseItem browseItem = (BrowseItem) playInfo.getDevice();
        request = new PlayRequest();
        request.setDevice(browseItem);
        // look up the stream url of the entry with the given id
        String url = "";
        // The loop does not stop at a match, so if several entries share the id, the last one's
        // url wins. With no match, url stays empty and AppState.playingId keeps its previous
        // value.
        for (PlayListBean bean : AppConfig.currentVideo.playListBeans) {
            if(videoUrl.equals(bean.id)){
                AppState.playingId = videoUrl;
                url = bean.url;
            }
        }
        request.setUrl(url);
        request.setIndex(index);
        AppState.connectInfo = playInfo;
        CrashReporter.getInstance().getPlayer().play(request);
    }

    @Override
    public void pause() {
        CrashReporter.getInstance().getPlayer().pause();
    }
}
