/*
 * Wraps one AliPlayer, created from the application context in every constructor, together with a
 * display view that is added as this frame's only full-size child. setSurfaceType builds that
 * display view and attaches a RenderSurfaceCallback to it, so its surface events reach the player
 * through setSurface and surfaceChanged. Every other public method forwards straight to the same
 * player. The player therefore exists from construction on, and calls such as setDataSource and
 * prepare work whether or not a display view has been set. Until setSurfaceType is called, this
 * class hands the player no surface.
 */
package cn.vallatec.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;

import java.lang.ref.WeakReference;

import player.VideoView2;

/**
 * A view that owns one player and the surface it draws on. Playback calls go straight to the
 * player; setSurfaceType picks the TextureView or SurfaceView the picture is drawn into.
 */
public class AliyunRenderView extends FrameLayout {

    public enum SurfaceType {
        TEXTURE_VIEW, SURFACE_VIEW
    }

    /**
     * Kept so setSurfaceType can build display views after construction.
     */
    public Context context;
    /**
     * Made once in init; the surface callback reaches it through this field each time an event
     * arrives.
     */
    public AliPlayer player;
    /**
     * Null until the first setSurfaceType call; after that it is the only child this class adds.
     */
    public VideoView2 displayView;

    public AliyunRenderView(Context context) {
        super(context);
        init(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        // The application context is passed, so the player is not handed the context the view was
        // inflated with.
        player = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
    }

    /**
     * Replaces the display view; any type other than TEXTURE_VIEW gives a SurfaceView.
     */
    public void setSurfaceType(SurfaceType surfaceType) {
        // Removing the old child first means repeated calls leave exactly one display view in the
        // frame.
        if (displayView != null) {
            removeView(displayView.getView());
        }
        if (surfaceType == SurfaceType.TEXTURE_VIEW) {
            displayView = new TextureRenderView(context);
        } else {
            displayView = new SurfaceRenderView(context);
        }
        // Each new display view gets its own callback that points back to this view.
        displayView.setSurfaceCallback(new RenderSurfaceCallback(this));
        addView(displayView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Weak, so the display view's callback does not keep this view reachable.
     */
    public static class RenderSurfaceCallback implements VideoView2.SurfaceCallback {
        /**
         * Read afresh on every event; once the view has been collected, events are dropped.
         */
        public WeakReference<AliyunRenderView> viewRef;

        public RenderSurfaceCallback(AliyunRenderView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSurfaceReady(Surface surface) {
            AliyunRenderView view = viewRef.get();
            // The player is checked as well as the view before any call is made on it.
            if (view != null && view.player != null) {
                view.player.setSurface(surface);
            }
        }

        @Override
        public void onSizeChanged(int width, int height) {
            AliyunRenderView view = viewRef.get();
            if (view != null && view.player != null) {
                // The width and height are not passed on; the player is only told that its surface
                // changed.
                view.player.surfaceChanged();
            }
        }

        @Override
        public void onSurfaceCreated() {
            AliyunRenderView view = viewRef.get();
            if (view != null && view.player != null) {
                // Passes null to setSurface, so the player holds no surface after this event.
                view.player.setSurface(null);
            }
        }
    }

    public void setDataSource(UrlSource source) {
        player.setDataSource(source);
    }

    public void prepare() {
        player.prepare();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void release() {
        player.release();
    }

    public void seekTo(long position, IPlayer.SeekMode seekMode) {
        player.seekTo(position, seekMode);
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void setAutoPlay(boolean autoPlay) {
        player.setAutoPlay(autoPlay);
    }

    public MediaInfo getMediaInfo() {
        return player.getMediaInfo();
    }

    public PlayerConfig getPlayerConfig() {
        return player.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        player.setConfig(config);
    }

    public TrackInfo currentTrack(int type) {
        return player.currentTrack(type);
    }

    public void selectTrack(int index) {
        player.selectTrack(index);
    }

    /**
     * Listeners are registered on the player itself; this view keeps no reference to them.
     */
    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        player.setOnErrorListener(listener);
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
        player.setOnLoadingStatusListener(listener);
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        player.setOnStateChangedListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        player.setOnInfoListener(listener);
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        player.setOnRenderingStartListener(listener);
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener listener) {
        player.setOnTrackChangedListener(listener);
    }
}
