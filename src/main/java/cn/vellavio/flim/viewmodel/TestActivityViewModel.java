/*
 * Sends one purchased-videos request with no parameters and ignores the response body, so only
 * failures have any effect, and they go to CallbackDispatcher. The model type is plain Object, and
 * nothing here reads the model.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;

import app.network2.ApiRequests;
import app.network2.CallbackDispatcher;
import app.network2.ResultCallback;

import app.util.UrlBuilder;

import cn.vellavio.flim.activity.databinding.TestActivity;

public class TestActivityViewModel extends BaseViewModel<TestActivity, Object> {

    public TestActivityViewModel(@NonNull Application application) {
        super(application);
    }


    public void requestTest() {
        ApiRequests.purchasedVideos(UrlBuilder.create(), new ResultCallback<String>() {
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

            // A successful response is dropped without being parsed or stored.
            @Override
            public void onSuccess(String result) {
            }
        });
    }
}
