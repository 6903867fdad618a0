/*
 * Backs the box introduction screen: on attach it fetches the box product info and stores it in
 * model.tvBox, and the buy action opens the order screen. The order screen's view model fetches
 * the same info again on its own attach, so the intent carries no extras.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;

import app.model.TvBoxModel;

import app.network2.ApiRequests;
import app.network2.CallbackDispatcher;
import app.network2.ResultCallback;

import app.util.Logger2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.PlaceAnOrderActivity;
import cn.vellavio.flim.activity.databinding.TvboxIntroduceActivity;
import cn.vellavio.flim.bean.ret2.TvBoxBean;

public class TvboxIntroduceActivityViewModel extends BaseViewModel<TvboxIntroduceActivity, TvBoxModel> {

    public TvboxIntroduceActivityViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onAttached() {
        // Reads the buy label through activity before the request, so an activity must be attached
        // when onAttached runs.
        Logger2.log("TvboxIntroduceActivityViewModel --> " + activity.getString(R.string.buy));
        ApiRequests.tvboxInfos(new ResultCallback<TvBoxBean>() {
            @Override
            public void onSuccess(TvBoxBean result) {
                model.tvBox.set(result);
                // Hides the state layout only while an activity is still attached when the
                // response arrives.
                if (activity != null) {
                    activity.hideStateLayout();
                }
            }

            @Override
            public void onError(int code, String message) {
                CallbackDispatcher.onError(this, code, message);
            }

            @Override
            public void onError(Throwable t) {
                CallbackDispatcher.onError(this, t);
            }

            @Override
            public void onNotFound(String message) {
                CallbackDispatcher.onNotFound(this, message);
            }
        });
    }

    public void openPlaceAnOrder() {
        Intent intent = new Intent(activity, PlaceAnOrderActivity.class);
        activity.startActivity(intent);
    }
}
