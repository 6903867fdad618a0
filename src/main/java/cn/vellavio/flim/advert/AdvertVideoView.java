/*
 * Wraps the ad video player in a full-screen RelativeLayout that starts invisible. setVideoSource
 * chooses the data source, either a proxy URL or the raw one. hide and show switch visibility.
 * hide stores the player's width and height and zeroes them, and the next show writes them back.
 */
package cn.vellavio.flim.advert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.vallatec.player.widget.AliyunVodPlayer;
import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * \u5E7F\u544A\u64AD\u653E\u5668\u95E8\u9762
 */
public class AdvertVideoView extends RelativeLayout {

    @ViewInject(R.id.videoView)
    public AliyunVodPlayer player;

    private boolean playerSizeCleared;
    private int playerWidth;
    private int playerHeight;


    public AdvertVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdvertVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AdvertVideoView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adver_lyt, this, true);
        // Injection fills the player field, so it has to run before setupCover, which dereferences
        // player.
        x.view().inject(view);
        setVisibility(INVISIBLE);
        setupCover();
    }
    public final void setupCover() {
        player.applyScreenLockUi(true);
        player.setCoverResource(R.mipmap.ic_default_screen);
    }

    public void setVideoSource(String source)  {
        String dataSource;
        String url = source;
        // Any source containing ".mp4" anywhere, including in a query string, goes through the
        // cache manager's proxy URL. Other sources pass through unchanged. A null source throws
        // here.
        if(source.indexOf(".mp4") > -1) {
            dataSource = App.getCacheManager().getProxyUrl(url);
        }else{
            dataSource = url;
        }

        player.setLocalSource(dataSource);
    }

    public void show() {
        if(getVisibility() == INVISIBLE || getVisibility() == GONE) {
            setVisibility(VISIBLE);
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The sizes are restored only after a hide has saved them. This keeps a first show
            // from writing zero sizes.
            if(playerSizeCleared) {
                ViewGroup.LayoutParams playerParams = player.getLayoutParams();
                playerParams.width = playerWidth;
                playerParams.height = playerHeight;
                player.setLayoutParams(playerParams);
                playerSizeCleared = false;
            }
        }
    }

    public void hide() {
        if(getVisibility() == VISIBLE) {
            setVisibility(INVISIBLE);
            // The cast requires the player's parent layout to use FrameLayout.LayoutParams.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) player.getLayoutParams();
            playerWidth = params.width;
            playerHeight = params.height;
            playerSizeCleared = true;
            params.height = 0;
            params.width = 0;
        }

        // Screen-lock UI is switched off on every hide call, even when the view was already
        // invisible.
        player.applyScreenLockUi(false);
    }
}
