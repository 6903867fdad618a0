/*
 * Keeps the AliPlayer and the TextureView's Surface apart, so either may appear first; whichever
 * comes second hooks them together, in onSurfaceTextureAvailable or in prepare. The mute and
 * paused flags live in the view, not the player, so they survive destroy and are applied to each
 * new player. play is the usual entry point and calls prepare itself. destroy calls release first,
 * so detaching always happens before the player is freed.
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
import com.aliyun.player.source.UrlSource;

/**
 * The root shell's shared player for the home feed's collection rows. It owns one AliPlayer that
 * draws into playerView; a row that comes on screen adds playerView into its own videoLayout and
 * calls play(url). release() stops playback and takes playerView out of that row, so the next row
 * can take it; destroy() frees the player, and prepare() makes a new one when needed.
 */
public class AliCollectionPlayerView extends FrameLayout {
    /** What the pages that host the player hand to PlayerViewBinder. */
    public interface Listener {
    }

    /**
     * Null after destroy() until prepare() or play() builds a new one. pause, resume, stop,
     * setMute and the surface callbacks check for null first.
     */
    public AliPlayer player;
    public TextureView playerView;
    /**
     * Set while the TextureView has a live SurfaceTexture and null once it is destroyed. prepare
     * hands it to any newly built player.
     */
    public Surface surface;
    /**
     * Null until play and again after release. resume relies on it to tell whether a video was
     * started.
     */
    public String url;
    /** Feed previews play without sound; the row's voice icon shows this state. */
    public boolean mute = true;
    /**
     * Set by pause and cleared by play and resume. The prepared listener reads it, so a video
     * paused while it is still preparing does not start when preparation ends.
     */
    public boolean paused = false;

    public AliCollectionPlayerView(Context context) {
        super(context);
        init(context);
    }

    public AliCollectionPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AliCollectionPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        playerView = new TextureView(context);
        playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playerView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // If no player exists yet, the surface is kept here and prepare attaches it later.
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                if (player != null) {
                    player.surfaceChanged();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // The player is detached before the texture goes away. Returning true lets the
                // TextureView release the SurfaceTexture itself.
                if (player != null) {
                    player.setSurface(null);
                }
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        // Builds the first player at construction, so player is non-null until the first destroy.
        prepare();
    }

    /** Makes sure a player exists (a new one after destroy) before a row uses this view. */
    public void prepare() {
        // Returns early, so repeated calls keep the current player and its listeners.
        if (player != null) {
            return;
        }
        player = AliPlayerFactory.createAliPlayer(getContext());
        // Applies the stored mute flag, so a rebuilt player keeps the row's sound state.
        player.setMute(mute);
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Playback starts in this callback, not in play, because the player is only ready
                // here. The paused check honours a pause() made during preparation.
                if (!paused) {
                    player.start();
                }
            }
        });
        // On any error the player is only stopped; nothing is reported to the row.
        player.setOnErrorListener(errorInfo -> player.stop());
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    /** Plays url from the start in playerView, wherever a row has put it. */
    public void play(String url) {
        // Makes sure a player exists even after destroy.
        prepare();
        this.url = url;
        // Cleared before preparing, so the prepared listener starts this video even if the
        // previous one was paused.
        paused = false;
        UrlSource source = new UrlSource();
        source.setUri(url);
        // Ends the previous video before the new source is set and prepared; start then comes from
        // the prepared listener.
        player.stop();
        player.setDataSource(source);
        player.prepare();
    }

    public void pause() {
        paused = true;
        if (player != null) {
            player.pause();
        }
    }

    /** Goes on after pause(); nothing happens when no video was started. */
    public void resume() {
        if (player == null || url == null) {
            return;
        }
        paused = false;
        player.start();
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public boolean getMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setMute(mute);
        }
    }

    /** Stops playback and takes playerView out of the row that held it; the player stays usable. */
    public void release() {
        stop();
        // With url cleared, resume does nothing until the next play.
        url = null;
        // Removal happens only when playerView has a ViewGroup parent, so a second release, or one
        // before any row took the view, changes nothing here.
        if (playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
    }

    /** Frees the player; prepare() or play() makes a new one. */
    public void destroy() {
        // Detaches and stops before the player is freed.
        release();
        if (player != null) {
            player.release();
            // Nulled so that prepare builds a fresh player and the null checks skip the freed one.
            player = null;
        }
    }
}
