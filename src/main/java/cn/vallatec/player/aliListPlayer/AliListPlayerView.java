/*
 * Unlike the collection player, this AliPlayer is made once in init and never rebuilt, so every
 * method calls it without a null check and release() ends its use. play stops, sets the source and
 * prepares. Start happens in the prepared listener unless the page is in the background. The
 * playing flag follows only the starts and pauses this class makes, and the two static flags are
 * shared by every instance.
 */
package cn.vallatec.player.aliListPlayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

import player.PlayCallback;

/**
 * The trailer pager's player: one AliPlayer drawing into playerView (also renderView), which the
 * page on screen puts into its item. It reports buffer (type 1) and play position (type 2),
 * preparation with the duration, and completion to the StateListener; the first rendered frame or
 * an error to the render listener; and runs the "trailer played" action once when a trailer has
 * played to its end.
 */
public class AliListPlayerView extends FrameLayout {
    /** True once a trailer player exists; until then the shell only lets the trailer tab open. */
    public static boolean initialized = false;
    /** True while a trailer player is set up for playing; the trailer page clears it on destroy. */
    public static boolean playerActive = false;

    public interface StateListener {
        /**
         * type is the info code's integer value, extra its extra value (a position for both
         * reported codes), and msg its extra message.
         */
        void onInfo(int type, long extra, String msg);

        /**
         * Gets player.getDuration() once preparation ends, before any start.
         */
        void onPrepared(long duration);

        void onCompletion();
    }

    public AliPlayer player;
    public TextureView playerView;
    /**
     * The same object as playerView, set in init; either name reaches the one TextureView.
     */
    public TextureView renderView;
    public Surface surface;
    public String url;
    public StateListener stateListener;
    public PlayCallback renderListener;
    /**
     * Cleared before it runs, so one completion runs it once. It must be set again for a later
     * trailer.
     */
    public Runnable trailerPlayed;
    /**
     * Set when the prepared listener, togglePlay or setOnBackground starts playback. Cleared by
     * stop, pause, errors, completion and release.
     */
    public boolean playing = false;
    /**
     * While true, a trailer that finishes preparing stays unstarted.
     */
    public boolean onBackground = false;

    public AliListPlayerView(Context context) {
        super(context);
        init(context);
    }

    public AliListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AliListPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        playerView = new TextureView(context);
        playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        renderView = playerView;
        playerView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                // player is created later in init, but before playerView can be attached to a
                // window, so it is already set when this runs.
                player.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                player.surfaceChanged();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                player.setSurface(null);
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        player = AliPlayerFactory.createAliPlayer(context);
        player.setOnPreparedListener(() -> {
            // Reported before the start check, so the listener learns the duration even when the
            // page is in the background.
            if (stateListener != null) stateListener.onPrepared(player.getDuration());
            // A page that went to the background meanwhile keeps the trailer paused.
            if (!onBackground) {
                player.start();
                playing = true;
            }
        });
        player.setOnRenderingStartListener(() -> {
            // onPlay marks the first rendered frame, not the call to start.
            if (renderListener != null) renderListener.onPlay();
        });
        player.setOnErrorListener(errorInfo -> {
            // After an error, playing is false while url stays set, so togglePlay or
            // setOnBackground(false) will call start again.
            playing = false;
            if (renderListener != null) renderListener.onError();
        });
        player.setOnInfoListener(info -> {
            if (stateListener == null) return;
            // Only the two position codes pass. For example, a BufferedPosition info reaches
            // onInfo with that code's integer value, its extra value and its message; every other
            // code is dropped.
            if (info.getCode() == InfoCode.BufferedPosition || info.getCode() == InfoCode.CurrentPosition) {
                stateListener.onInfo(info.getCode().getValue(), info.getExtraValue(), info.getExtraMsg());
            }
        });
        player.setOnCompletionListener(() -> {
            playing = false;
            if (trailerPlayed != null) {
                // Copied and cleared before running, so the action runs once even if it sets a new
                // action or calls play.
                Runnable action = trailerPlayed;
                trailerPlayed = null;
                action.run();
            }
            if (stateListener != null) stateListener.onCompletion();
        });
        // Set by any instance and never cleared in this class.
        initialized = true;
    }

    /** Plays url from the start. */
    public void play(String url) {
        this.url = url;
        // Nothing in this class clears it; release leaves it true.
        playerActive = true;
        UrlSource source = new UrlSource();
        source.setUri(url);
        // Stops the old trailer first. playing turns true again only when the prepared listener
        // starts the new one.
        player.stop();
        playing = false;
        player.setDataSource(source);
        player.prepare();
    }

    public void startPlay(String url) {
        play(url);
    }

    /** Plays the current trailer again from the start. */
    public void replay() {
        // Without a url (never played, or after release), replay does nothing.
        if (url != null) {
            play(url);
        }
    }

    public void stop() {
        player.stop();
        playing = false;
    }

    public void stopPlay() {
        stop();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Pauses a playing trailer, or goes on with a paused one. */
    public void togglePlay() {
        if (playing) {
            player.pause();
            playing = false;
        } else if (url != null) {
            player.start();
            playing = true;
        }
    }

    /** A page in the background pauses the trailer; back in front it goes on. */
    public void setOnBackground(boolean onBackground) {
        this.onBackground = onBackground;
        // Going to the background pauses only a playing trailer. Coming back calls start for any
        // trailer that has a url and is not playing, including one that stop or an error left not
        // playing.
        if (onBackground) {
            if (playing) {
                player.pause();
                playing = false;
            }
        } else if (url != null && !playing) {
            player.start();
            playing = true;
        }
    }

    public void seekTo(long positionMs) {
        // Takes milliseconds and passes them to the player unchanged.
        player.seekTo(positionMs);
    }

    public long getDuration() {
        return player.getDuration();
    }

    public float getSpeed() {
        return player.getSpeed();
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    public void setRenderListener(PlayCallback listener) {
        this.renderListener = listener;
    }

    /** The action to run once when the current trailer has played to its end. */
    public void setTrailerPlayed(Runnable action) {
        this.trailerPlayed = action;
    }

    public void release() {
        // No method here builds a new player. url is cleared, so replay, togglePlay and
        // setOnBackground(false) start nothing afterwards.
        player.release();
        playing = false;
        url = null;
    }
}
