/*
 * Wraps an Aliyun AliPlayer in a RelativeLayout that also hosts the view the video is drawn on.
 * Construction creates the player, registers its listeners and then adds a texture-based render
 * view, whose surface events reach the player through SurfaceListener. Player events go to an
 * optional PlayerCallback, some after local handling: preparing starts playback, while completion
 * and errors stop the player. Playback begins with setUrl, which sets the source and prepares,
 * after which the prepared listener calls start. The paused and completed flags and two seconds
 * counters are shared state updated by these listeners and the control methods.
 */
package cn.vallatec.player.aliListPlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.RelativeLayout;

import cn.vallatec.player.widget.AliyunRenderView;
import cn.vallatec.player.widget.SurfaceRenderView;
import cn.vallatec.player.widget.TextureRenderView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

import player.VideoView2;

import java.lang.ref.WeakReference;

public class AliMicroPlayerView extends RelativeLayout {
    /**
     * Receives the player events forwarded by the listeners below; every forward is skipped while
     * no callback is set, including after release.
     */
    public interface PlayerCallback {
        void onError2(int code, String msg, String extraMsg);

        void onPrepared();

        void onCompletion();

        void onInfo2(int type, long value, String extraMsg);

        void onSnapShot2(Bitmap bitmap);

        void onLoadingBegin();

        void onLoadingProgress(int percent, float kbps);

        void onLoadingEnd();
    }

    public Context context;

    public AliPlayer player;
    public VideoView2 renderView;
    public PlayerCallback callback;
    /**
     * Seconds counter driven by wall-clock ticks of position events; callers may preset it with
     * setCurrentPosition.
     */
    public int currentPosition;
    /**
     * Playback position in whole seconds, taken from the last position info event.
     */
    public int realPlayTime;
    /**
     * Wall-clock milliseconds of the last counter tick, reset on each prepare.
     */
    public long lastUpdateTime;
    public boolean paused = false;
    public boolean completed = false;

    public AliMicroPlayerView(Context context) {
        super(context);
        init(context);
    }

    public AliMicroPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AliMicroPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The context must be stored before setSurfaceType, which builds the render view from it.
     */
    public final void init(Context context) {
        this.context = context;
        player = AliPlayerFactory.createAliPlayer(context);
        player.setTraceId("15");
        bindListeners();
        setSurfaceType(AliyunRenderView.SurfaceType.TEXTURE_VIEW);
    }

    public final void bindListeners() {
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                errorInfo.getCode();
                String codeMsg = errorInfo.getMsg();
                String msg = errorInfo.getExtra();
                // Playback is stopped before the callback hears of the error, so the callback sees
                // a stopped player.
                player.stop();
                if (callback != null) callback.onError2(errorInfo.getCode().getValue(), codeMsg, msg);
            }
        });
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Playback starts automatically once preparing finishes, so setUrl and prepare
                // both lead to playing.
                player.start();
                AliMicroPlayerView.this.completed = false;
                if (AliMicroPlayerView.this.callback != null) AliMicroPlayerView.this.callback.onPrepared();
                // Restarts the tick clock so time spent preparing is not counted as a played
                // second.
                lastUpdateTime = System.currentTimeMillis();
            }
        });
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                player.stop();
                // Stays true until the next prepare, letting isCompleted tell a finished video
                // from a paused one.
                AliMicroPlayerView.this.completed = true;
                if (AliMicroPlayerView.this.callback != null) AliMicroPlayerView.this.callback.onCompletion();
            }
        });
        player.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean info) {
                InfoCode code = info.getCode();
                String extraMsg = info.getExtraMsg();
                long extraVal = info.getExtraValue();
                if (info.getCode() == InfoCode.CurrentPosition) {
                    // The position value is divided by 1000 and truncated, so 65432 becomes 65.
                    int position = (int) (info.getExtraValue() / 1000);
                    long currentTime = System.currentTimeMillis();
                    // Counts elapsed seconds of playback, capped at 300
                    if ((currentTime - lastUpdateTime >= 1000) && currentPosition < 300) {
                        currentPosition++;
                        lastUpdateTime = currentTime;
                    }
                    realPlayTime = position;
                }

                // Every info event is forwarded, including the position events consumed above.
                if (AliMicroPlayerView.this.callback != null)
                    AliMicroPlayerView.this.callback.onInfo2(code.getValue(), extraVal, extraMsg);
            }
        });
        player.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int i, int i1) {
                if (AliMicroPlayerView.this.callback != null)
                    AliMicroPlayerView.this.callback.onSnapShot2(bitmap);
            }
        });
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                if (AliMicroPlayerView.this.callback != null) AliMicroPlayerView.this.callback.onLoadingBegin();
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
                if (AliMicroPlayerView.this.callback != null)
                    AliMicroPlayerView.this.callback.onLoadingProgress(percent, netSpeed);
            }

            @Override
            public void onLoadingEnd() {
                if (AliMicroPlayerView.this.callback != null) AliMicroPlayerView.this.callback.onLoadingEnd();
            }
        });
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * The flag is set before the player call, so isPaused reports the request rather than the
     * player's state.
     */
    public void pause() {
        paused = true;
        player.pause();
    }

    /**
     * Resets before preparing; the prepared listener then starts playback again.
     */
    public void prepare() {
        player.reset();
        player.prepare();
    }

    public void seekTo(long timeMs) {
        player.seekTo(timeMs);
    }

    public void play() {
        paused = false;
        player.start();
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public long getDuration() {
        return player.getDuration();
    }

    public int getRealPlayTime() {
        return this.realPlayTime;
    }

    public float getSpeed() {
        return player.getSpeed();
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    public void setSurfaceType(final AliyunRenderView.SurfaceType surfaceType) {
        if (surfaceType == AliyunRenderView.SurfaceType.TEXTURE_VIEW) {
            renderView = new TextureRenderView(context);
        } else {
            renderView = new SurfaceRenderView(context);
        }

        // The listener holds the view only weakly and checks both the view and the player before
        // each call.
        renderView.setSurfaceCallback(new SurfaceListener(this));
        this.addView(renderView.getView());
    }

    public void release() {
        // The callback is cleared so events arriving after release are dropped; the player field
        // still refers to the released player.
        player.release();
        this.callback = null;
    }

    /**
     * Static, with a WeakReference, so the render view's callback does not keep this layout
     * reachable.
     */
    public static class SurfaceListener implements VideoView2.SurfaceCallback {
        public WeakReference<AliMicroPlayerView> viewRef;

        public SurfaceListener(AliMicroPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSurfaceReady(Surface surface) {
            AliMicroPlayerView view = viewRef.get();
            if (view != null) {
                if (view.player != null)
                    view.player.setSurface(surface);
            }
        }

        @Override
        public void onSizeChanged(int width, int height) {
            AliMicroPlayerView view = viewRef.get();
            if (view != null) {
                if (view.player != null)
                    view.player.surfaceChanged();
            }
        }

        @Override
        public void onSurfaceCreated() {
            AliMicroPlayerView view = viewRef.get();
            if (view != null) {
                if (view.player != null)
                    view.player.setSurface(null);
            }
        }
    }

    public void setUrl(String url) {
        new StringBuilder().append(": ").append(url);
        UrlSource source = new UrlSource();
        source.setUri(url);

        // Preparing right after setting the source triggers the prepared listener, which starts
        // playback.
        player.setDataSource(source);
        player.prepare();
    }
}
