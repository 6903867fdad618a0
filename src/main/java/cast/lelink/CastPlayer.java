/*
 * Adapts the Lelink source SDK singleton to the CastController interface. Volume, pause, resume,
 * seek and stop calls pass straight through, while play builds a LelinkPlayerInfo for the chosen
 * playlist entry and device. The listener registered by setPlayListener turns SDK callbacks into
 * updates of the static AppState fields and PlayEvent posts on the default EventBus. It also
 * stores or clears the TV device name in AppPrefs. setPlayListener should run before play so the
 * first callbacks are seen, and the listener reads back the playerInfo that play stored.
 */
package cast.lelink;

import cn.vellavio.flim.bean.PlayListBean;

import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import app.config.AppConfig;
import app.util.AppPrefs;
import app.util.Logger2;

import cast.AppState;
import cast.ConnectInfo;
import app.event.PlayEvent;

import castapi.CastController;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class CastPlayer implements CastController {

    @Override
    public void addVolume() {
        LelinkSourceSDK.getInstance().addVolume();
    }

    @Override
    public void pause() {
        LelinkSourceSDK.getInstance().pause();
    }

    @Override
    public void resume() {
        LelinkSourceSDK.getInstance().resume();
    }

    @Override
    public void seekTo(int position) {
        LelinkSourceSDK.getInstance().seekTo(position);
    }

    /**
     * Set by each play call and read by the listener's onLoading through getPlayerInfo. It is null
     * until play has run, so onLoading depends on play having been called first.
     */
    public LelinkPlayerInfo playerInfo;

    public static LelinkPlayerInfo getPlayerInfo(CastPlayer player) {
        return player.playerInfo;
    }

    @Override
    public void setPlayListener() {
        // Every callback works on the static AppState fields rather than on fields of this object,
        // so all readers of AppState see the same playback state.
        INewPlayerListener playListener = new INewPlayerListener() {
            @Override
            public void onStart(CastBean castBean) {
                AppState.paused = false;
                EventBus.getDefault().post(new PlayEvent("onStart"));
                Logger2.log("playingListener      onStart");
            }

            @Override
            public void onPause(CastBean castBean) {
                AppState.paused = true;
                // onPause also sets isCasting, so casting counts as active even when only a pause
                // was reported.
                AppState.isCasting = true;
                Logger2.log("playingListener      onPause");
                EventBus.getDefault().post(new PlayEvent("onPause"));
            }

            @Override
            public void onStop(CastBean castBean) {
                AppState.isCasting = false;
                AppState.playMode = 0;
                Logger2.log("playingListener      onStop");
                // The event carries the last reported position, read before the reset below sets
                // it back to 0.
                Map<String, Object> data = new HashMap();
                data.put("position", AppState.position);
                PlayEvent event = new PlayEvent("onStop");
                event.setData(data);
                EventBus.getDefault().post(event);
                // Both still being 0 means no onPositionUpdate arrived since the last reset, so
                // the stored TV device name is cleared. A stop right after loading clears it,
                // while a stop after an update to position 5000 keeps it.
                if (AppState.duration == 0 && AppState.position == 0) {
                    AppPrefs.setTvDeviceName("");
                }
                AppState.duration = 0;
                AppState.position = 0;
            }

            @Override
            public void onCompletion(CastBean castBean, int pType) {
                Logger2.log("playingListener      onCompletion");
                String spType = AppState.castVideo.spType;
                AppState.duration = 0;
                AppState.position = 0;
                AppState.playMode = 0;
                EventBus.getDefault().post(new PlayEvent("onCompletion"));
            }

            @Override
            public void onLoading(CastBean castBean) {
                AppState.isCasting = true;
                Logger2.log("playingListener      onLoading");
                // Stores the name of the device that was given to the latest play call, read from
                // playerInfo.
                AppPrefs.setTvDeviceName(getPlayerInfo(CastPlayer.this).getLelinkServiceInfo().getName());
            }

            @Override
            public void onPositionUpdate(CastBean castBean, long duration, long position) {
                Logger2.log("playingListener     onPositionUpdate " + duration + "    " + position);
                // The narrowing casts keep only the low 32 bits, so values above Integer.MAX_VALUE
                // would wrap. The event map carries the already cast values.
                AppState.duration = (int)duration;
                AppState.position = (int)position;
                Map<String, Object> data = new HashMap();
                data.put("duration", AppState.duration);
                data.put("position", AppState.position);
                PlayEvent event = new PlayEvent("onPositionUpdate");
                event.setData(data);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onInfo(CastBean castBean, int i, int i1) {
                Logger2.log("playingListener      onInfo i " + i + "   " + i1);
            }

            @Override
            public void onError(CastBean castBean, int pType, int errorCode) {
                Logger2.log("playingListener      onError  " + pType + "   " + errorCode);
                // A play error clears the stored TV device name, as a stop without any progress
                // does.
                AppPrefs.setTvDeviceName("");
            }

            @Override
            public void onVolumeChanged(CastBean castBean, float volume) {
                Logger2.log("playingListener    onVolumeChanged  " + volume);
            }

            @Override
            public void onSeekComplete(CastBean castBean, int pType) {
                Logger2.log("playingListener      onSeekComplete: " + pType);
            }

            @Override
            public void onInfo(CastBean castBean, int pType, String msg) {
                Logger2.log("playingListener      onInfo i " + pType + "   " + msg);
            }
        };
        LelinkSourceSDK.getInstance().setNewPlayListener(playListener);
    }

    @Override
    public void play(String playId, ConnectInfo connectInfo, int startPosition) {
        // The ConnectInfo must wrap a LelinkServiceInfo, otherwise this cast throws
        // ClassCastException.
        LelinkServiceInfo serviceInfo = (LelinkServiceInfo) connectInfo.getServiceInfo();
        // 播放信息封装类
        playerInfo = new LelinkPlayerInfo();
        //视频格式为TYPE_VIDEO
        playerInfo.setType(102);
        // 设置要连接的设备信息
        playerInfo.setLelinkServiceInfo(serviceInfo);
        //设置要投屏的视频地址
        String playUrl = "";
        // The loop does not break, so if several entries share playId, the last one's URL is used.
        // AppState.playId is set only when some entry matches.
        for (PlayListBean playListBean : AppConfig.currentVideo.playListBeans) {
            if (playId.equals(playListBean.id)) {
                AppState.playId = playId;
                playUrl = playListBean.url;
            }
        }
        // If no entry matches, the URL passed on is the empty string.
        playerInfo.setUrl(playUrl);
        //设置视频的开启位置
        playerInfo.setStartPosition(startPosition);
        // The connection is saved in AppState before startPlayMedia is called.
        AppState.connectInfo = connectInfo;
        LelinkSourceSDK.getInstance().startPlayMedia(playerInfo);
    }

    @Override
    public void stopPlay() {
        LelinkSourceSDK.getInstance().stopPlay();
    }

    @Override
    public void subVolume() {
        LelinkSourceSDK.getInstance().subVolume();
    }

}
