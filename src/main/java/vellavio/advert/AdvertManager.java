/*
 * Checks that the advert has an image, then stores a static listener that turns advert-screen
 * events into AdvertCallback calls, and starts AdvertActivity with the image url, the countdown
 * and the image media type. The static field is the only link between that screen and the caller's
 * callback.
 */
package vellavio.advert;

import android.app.Activity;
import android.content.Intent;

import app.advert.callback.AdvertCallback;
import app.media.MediaType;
import cn.vellavio.film.advert.activity.AdvertActivity;
import cn.vellavio.film.advert.bean.StartAppAdvertBean;

/**
 * Shows a start-up advert in AdvertActivity and reports its outcome. The advert screens report
 * through the static callback, which is cleared once the advert (or the web page it opened) ends.
 */
public class AdvertManager {

    /** Events of the advert screens. */
    public interface AdvertListener {
        /** The advert screen closed by skip or at the end of its countdown. */
        void onAdvertFinish();

        void onAdvertClick();

        /** The web page opened from the advert closed. */
        void onWebPageClose();
    }

    /**
     * Holds one listener at a time; a later showAdvert replaces it, so only the newest caller is
     * told.
     */
    public static AdvertListener callback;

    /**
     * Shows the first image of the advert for bean.time_out seconds. An advert without an image
     * fails at once.
     */
    public static void showAdvert(Activity activity, StartAppAdvertBean bean, AdvertCallback advertCallback) {
        // Only the first image is checked and used; a null or empty url fails without starting any
        // screen.
        if (bean.images == null || bean.images.isEmpty() || bean.images.get(0).image == null
                || bean.images.get(0).image.isEmpty()) {
            advertCallback.onAdFailed();
            return;
        }
        // Finishing the advert and closing its web page both map to onAdClosed, so the caller
        // cannot tell them apart.
        callback = new AdvertListener() {
            @Override
            public void onAdvertFinish() {
                advertCallback.onAdClosed();
            }

            @Override
            public void onAdvertClick() {
                advertCallback.onAdClicked();
            }

            @Override
            public void onWebPageClose() {
                advertCallback.onAdClosed();
            }
        };
        Intent intent = new Intent(activity, AdvertActivity.class);
        intent.putExtra("url", bean.images.get(0).image);
        intent.putExtra("second", bean.time_out);
        intent.putExtra("advertType", MediaType.IMAGE);
        activity.startActivity(intent);
    }
}
