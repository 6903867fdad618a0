/*
 * Drives a DLNA renderer over UPnP SOAP. The request and Async methods hand work to ThreadUtils.
 * The worker methods build a body with SoapBodies, post it to the AVTransport or RenderingControl
 * URL, parse the reply with SoapParser and report to the PlayerListener held by DlnaManager.
 * Polling through queryTransportInfo and queryPositionInfo updates the PositionInfo singleton and
 * the static stoppedCount. setUri opens playback and queues a seek and a play; poll replies that
 * arrive after CastSession is closed are dropped.
 */
package app.dlna;

import listener.PlayerListener;

import manager.DlnaManager;

import media.PlayRequest;
import media.PositionInfo;

import org.dom4j.Element;

import session.CastSession;

import soap.SoapBodies;
import soap.SoapParser;

import util.ThreadUtils;
import util.TimeUtils;

public class DlnaController {
    /**
     * Counts consecutive parsed STOPPED polls in queryTransportInfo. Any other parsed state resets
     * it to 0, and it is also reset once a stop or completion has been reported.
     */
    public static int stoppedCount = 0;
    /**
     * prepare runs on the calling thread, so it has finished before the queued SetAVTransportURI
     * request starts.
     */
    public static void setMedia(final PlayRequest request) {
        DlnaManager.getInstance().prepare();
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                setUri(request);
            }
        });
    }

    public static void adjustVolume(final int change) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                changeVolume(change);
            }
        });
    }

    /**
     * Hands ThreadUtils.executeThen the remote Stop request together with the local follow-up,
     * which notifies any listener with onStop and then runs the caller's runnable.
     */
    public static void stopThen(final Runnable then) {
        ThreadUtils.executeThen(new Runnable() {
            @Override
            public void run() {
                stop();
            }
        }, new Runnable() {
            @Override
            public void run() {
                stopLocal(then);
            }
        });
    }

    public static void requestPositionInfo() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                queryPositionInfo();
            }
        });
    }

    public static void requestTransportInfo() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                queryTransportInfo();
            }
        });
    }

    public static void requestVolume() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                queryVolume();
            }
        });

    }

    public static void queryPositionInfo() {
        String url = ServiceUrls.getAvTransportUrl();
        String raw = SoapBodies.getPositionInfoBody();
        String response = WrapButtonIn.getInstance().request(url, raw, "GetPositionInfo");
        // A reply that arrives after the session has closed is discarded, so it cannot overwrite
        // PositionInfo or call a listener for a finished cast.
        if(CastSession.getInstance().isClosed()) return;
        new StringBuilder().append(": ").append(response);
        Element positionInfo = SoapParser.parse(response, "GetPositionInfo");

        if (positionInfo != null) {
            // The reply is expected to carry TrackDuration, RelTime and AbsTime children. They are
            // stored as text, and the listener receives the duration and position that
            // PositionInfo reports afterwards.
            String duration = positionInfo.element("TrackDuration").getText();
            String elapsed = positionInfo.element("RelTime").getText();
            String abs = positionInfo.element("AbsTime").getText();

            PositionInfo progressInfo = PositionInfo.getInstance();
            progressInfo.setTrackDuration(duration);
            progressInfo.setRelTime(elapsed);
            progressInfo.setAbsTime(abs);
            // Skipped when no listener is set at this point.
            PlayerListener listener = DlnaManager.getInstance().getPlayerListener();
            if (listener != null) listener.onPositionUpdate(progressInfo.getDuration(), progressInfo.getPosition());
        }
    }


    /**
     * 查询播放和停止
     */
    public static void queryTransportInfo() {
        new StringBuilder().append("GetTransportInfo: ").append(DlnaManager.getInstance().getDevice());
        String response = WrapButtonIn.getInstance().request(ServiceUrls.getAvTransportUrl(), SoapBodies.getTransportInfoBody(), "GetTransportInfo");
        if(CastSession.getInstance().isClosed()) return;
        Element transportInfo = SoapParser.parse(response, "GetTransportInfo");
        PlayerListener listener = DlnaManager.getInstance().getPlayerListener();
        // If the reply does not parse or no listener is set, nothing is reported and stoppedCount
        // keeps its value.
        if (transportInfo != null && listener != null) {
            String playbackState = transportInfo.element("CurrentTransportState").getText();
            new StringBuilder().append("GetTransportInfo: ").append(playbackState).append("   ").append(stoppedCount)
                    .append("     absTime: ").append(PositionInfo.getInstance().getAbsTime()).append("     trackDuration: ")
                    .append(PositionInfo.getInstance().getDuration());

            boolean transitioning = playbackState.equals("TRANSITIONING");
            boolean stopped = playbackState.equals("STOPPED");
            boolean paused = playbackState.equals("PAUSED_PLAYBACK");
            boolean playing = playbackState.equals("PLAYING");
            playbackState.equals("NO_MEDIA_PRESENT");
            // NO_MEDIA_PRESENT and any unrecognised state raise no callback, but they still reset
            // stoppedCount through the last line of this block.
            if (transitioning) {
                listener.onLoading();
            } else if (stopped) {
                // STOPPED is reported at once after the device has played. Otherwise it is only
                // counted: with the count starting at 0, the seventh consecutive STOPPED poll is
                // the first to pass, because the sixth still sees 5 > 5 as false.
                if (stoppedCount > 5 || DlnaManager.getInstance().getDevice().hasPlayed()) {
                    // A stop near the end counts as completion. For example, position 118 with
                    // duration 120 gives 121 >= 120. Any earlier stop is reported as onStop, and
                    // the listener is cleared so later polls report nothing.
                    if(PositionInfo.getInstance().getPosition()+3L >= PositionInfo.getInstance().getDuration()){
                        DlnaManager.getInstance().getPlayerListener().onCompletion();
                    }else{
                        listener.onStop();
                        DlnaManager.getInstance().setPlayerListener(null);
                    }
                    // Returning here skips the counter update below, so the count stays at 0 for
                    // the next session.
                    DlnaManager.getInstance().stopTracking();
                    stoppedCount=0;
                    return;
                }

            } else if (paused) {
                listener.onPause();

            } else if (playing) {
                // Marking the device as played makes any later STOPPED poll report immediately
                // instead of waiting for the count.
                DlnaManager.getInstance().getDevice().setPlayed(true);
                listener.onStart();
            }
            // Keeps the count running only across back-to-back STOPPED replies.
            stoppedCount = stopped ? stoppedCount + 1 : 0;
        }
    }

    /**
     * Unlike the AVTransport calls, this goes through the blocking HttpClient with the
     * RenderingControl SOAPACTION.
     */
    public static void queryVolume() {
        String url = ServiceUrls.getRenderingUrl();
        String raw = SoapBodies.getVolumeBody();
        String response = HttpClient.postRenderingControl(url, raw, "GetVolume");
        SoapParser.parse(response, "GetVolume");
    }

    /**
     * Blocks the calling thread; pauseAsync is the queued form. The listener hears onPause only
     * when the reply parses to a Pause response.
     */
    public static void pause() {
        String url = ServiceUrls.getAvTransportUrl();
        String raw = SoapBodies.pauseBody();
        String response = WrapButtonIn.getInstance().request(url, raw, "Pause");
        Element pauseResponse = SoapParser.parse(response, "Pause");
        if (pauseResponse != null) {
            DlnaManager.getInstance().getPlayerListener().onPause();
        }
    }

    public static void play() {
        String url = ServiceUrls.getAvTransportUrl();
        String raw = SoapBodies.playBody();
        String response = WrapButtonIn.getInstance().request(url, raw, "Play");
        Element response2 = SoapParser.parse(response, "Play");
        if (response2 != null) {
            DlnaManager.getInstance().getPlayerListener().onStart();
        }
    }

    /**
     * setUri passes a time string produced by TimeUtils.formatTime. onSeekComplete fires only when
     * the Seek reply parses.
     */
    public static void seek(String time) {
        String url = ServiceUrls.getAvTransportUrl();
        String raw = SoapBodies.seekBody(time);
        String response = WrapButtonIn.getInstance().request(url, raw, "Seek");
        Element response2 = SoapParser.parse(response, "Seek");
        if (response2 != null) {
            DlnaManager.getInstance().getPlayerListener().onSeekComplete();
        }
    }

    /**
     * Runs on a worker thread queued by setMedia. A parsed reply starts position tracking and
     * queues a seek to the requested start.
     */
    public static void setUri(PlayRequest request) {

        String url = ServiceUrls.getAvTransportUrl();
        String raw = SoapBodies.setAvTransportUriBody(request.getUrl());
        String response = WrapButtonIn.getInstance().request(url, raw, "SetAVTransportURI");
        Element setUri = SoapParser.parse(response, "SetAVTransportURI");
        if (setUri != null) {
            DlnaManager.getInstance().startTracking();
            // The start position is multiplied by 1000 before formatting, so a start of 90 is
            // passed to formatTime as 90000.
            seekAsync(TimeUtils.formatTime(request.getStartPosition()*1000L));
        }
        // The stored volume is set to 0 and play is queued whether or not SetAVTransportURI
        // parsed, so changeVolume then counts from 0.
        DlnaManager.getInstance().getDevice().getDeviceInfo().setVolume(0);
        playAsync();
    }

    /**
     * Does nothing while no volume is stored. Otherwise it clamps the new value to 0..100: 95 with
     * +10 gives 100, and 3 with -5 gives 0. The stored value changes before the request is sent,
     * even if the request then fails.
     */
    public static void changeVolume(int change) {
        Integer value = DlnaManager.getInstance().getDevice().getDeviceInfo().getVolume();
        if (value != null) {
            value =value+change;
            if(value<0){
                value=0;
            }

            if(value>100){
                value=100;
            }
            DlnaManager.getInstance().getDevice().getDeviceInfo().setVolume(value);
            String controlUrl = ServiceUrls.getRenderingUrl();
            float volume = value;
            String set = SoapBodies.setVolumeBody(volume);
            String set_response = HttpClient.postRenderingControl(controlUrl, set, "SetVolume");
            Element setVolume = SoapParser.parse(set_response, "SetVolume");
            PlayerListener listener = DlnaManager.getInstance().getPlayerListener();
            if(setVolume!=null && listener!=null)listener.onVolumeChanged(volume);


        }
    }

    /**
     * Blocking; the reply is parsed but raises no callback, because stopLocal delivers onStop to
     * the listener.
     */
    public static void stop() {
        String url = ServiceUrls.getAvTransportUrl();
        String raw = SoapBodies.stopBody();
        String response = WrapButtonIn.getInstance().request(url, raw, "Stop");
        SoapParser.parse(response, "Stop");
    }

    /**
     * then must not be null; it runs even when no listener is set.
     */
    public static void stopLocal(final Runnable then) {
        PlayerListener listener = DlnaManager.getInstance().getPlayerListener();
        if (listener != null) listener.onStop();
        then.run();
    }

    public static void pauseAsync() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                pause();
            }
        });
    }

    public static void playAsync() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                play();
            }
        });
    }

    /**
     * setUri queues seekAsync and playAsync as separate tasks, so which request reaches the
     * renderer first is left to ThreadUtils.
     */
    public static void seekAsync(final String time) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                seek(time);
            }
        });
    }
}
