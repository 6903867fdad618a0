/*
 * Handles the splash-ad response. It parses StartAppAdvertBean, schedules clearing of
 * AppConfig.isLoggedIn after the ad's time_out, and hands the ad to AdvertManager together with a
 * SplashAdClickListener. Not-found, errors and parse exceptions all go to finishAdvert.
 */
package cn.vellavio.flim.activity;

import android.os.Handler;
import android.os.Looper;

import vellavio.advert.AdvertManager;
import app.config.AppConfig;
import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.PendingActions;

import cn.vellavio.film.advert.bean.StartAppAdvertBean;

public class SplashAdCallback implements StringCallback {

    public final MainActivity activity;

    public SplashAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            StartAppAdvertBean bean = JsonUtil.parseObject(result, StartAppAdvertBean.class);
            // A null bean only clears the flag; unlike finishAdvert, it does not run the pending
            // trailerAutoOpen action.
            if(bean==null){
                clearAdvertRunning();
                return;
            }
            Logger2.log("isAdvertRunnig  1 " + AppConfig.isLoggedIn);
            // time_out is given in seconds. Example: 5 becomes 5000 ms, after which the flag is
            // cleared even if the ad is still showing.
            new Handler(Looper.myLooper()).postDelayed(SplashAdCallback::clearAdvertRunning, (bean.time_out * 1000));
            AdvertManager.showAdvert(activity, bean, new SplashAdClickListener(this, bean));
        } catch (Exception e) {
            finishAdvert();
        }
    }

    @Override
    public void onNotFound(String error) {
        finishAdvert();
    }

    @Override
    public void onError(Throwable ex) {
        finishAdvert();
    }

    public static void clearAdvertRunning() {
        AppConfig.isLoggedIn = false;
    }

    /**
     * Shared end path for the failures here and for the skip, close and failure events of
     * SplashAdClickListener. It clears the flag and then runs the queued trailerAutoOpen action.
     */
    public void finishAdvert() {
        clearAdvertRunning();
        PendingActions.getInstance().runPending(PendingActions.ActionType.trailerAutoOpen);
    }
}
