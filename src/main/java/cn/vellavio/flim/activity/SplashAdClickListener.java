package cn.vellavio.flim.activity;

import android.content.Intent;

import app.advert.callback.AdvertCallback;
import app.util.VideoActivityResolver;

import cn.vellavio.film.advert.activity.WebViewActivity;
import cn.vellavio.film.advert.bean.StartAppAdvertBean;

/**
 * Reacts to splash-ad events. A click opens the ad's link target, while skip, close and failure
 * end the ad through SplashAdCallback.finishAdvert.
 */
public class SplashAdClickListener implements AdvertCallback {
    public final SplashAdCallback callback;
    public final StartAppAdvertBean bean;

    public SplashAdClickListener(SplashAdCallback callback, StartAppAdvertBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onAdClicked() {
        // link_type 2 opens the video page chosen by video_type, and 3 opens link_url in
        // WebViewActivity. Any other type does nothing, and a click does not call finishAdvert.
        switch (bean.link_type) {
            case 2:
                Intent intent = new Intent(callback.activity, VideoActivityResolver.getActivityClass(bean.video_type));
                intent.putExtra("id", String.valueOf(bean.video_id));
                int episodeId = bean.episode_id;
                // The episode is added only when positive, and as a string: for example, 0 leaves
                // the extra out. The wake-up path in MainActivity passes an int instead.
                if (episodeId > 0) {
                    intent.putExtra("episode_id", String.valueOf(episodeId));
                }
                callback.activity.startActivity(intent);
                break;
            case 3:
                Intent intent2 = new Intent(callback.activity, WebViewActivity.class);
                intent2.putExtra("url", bean.link_url);
                callback.activity.startActivity(intent2);
                break;
        }
    }
    @Override
    public void onAdSkipped() {
        callback.finishAdvert();
    }
    @Override
    public void onAdClosed() {
        callback.finishAdvert();
    }
    @Override
    public void onAdFailed() {
        callback.finishAdvert();
    }
}
