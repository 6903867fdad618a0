/*
 * Loads one order's detail from the server into model.order and then lets the screen open a dialog
 * or the express tracking screen for that order. loadOrder fills model.order and hides the
 * activity's state layout. openExpressInformation reads the order id back from that same field, so
 * it depends on a load having succeeded first. Request failures are handed to CallbackDispatcher
 * unchanged.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;

import app.model.OrderModel;

import app.network2.ApiRequests;
import app.network2.CallbackDispatcher;
import app.network2.ResultCallback;

import app.util.UrlBuilder;

import cn.vellavio.flim.activity.databinding.ExpressInformationActivity;
import cn.vellavio.flim.activity.databinding.OrderShowActivity;
import cn.vellavio.flim.bean.ret2.OrderShowBean;
import cn.vellavio.flim.dialog.SimpleDialog;

public class OrderShowActivityViewModel extends BaseViewModel<OrderShowActivity, OrderModel> {
    public OrderShowActivityViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * The id goes into the request through UrlBuilder.appendId, and the activity's state layout
     * stays up until onSuccess runs.
     */
    public void loadOrder(int id) {
        ApiRequests.tvboxOrderDetail(UrlBuilder.create().appendId(id), new ResultCallback<OrderShowBean>() {
            @Override
            public void onSuccess(OrderShowBean result) {
                // The model is filled before the state layout is hidden, so the content is
                // revealed only after the order is in place.
                model.order.set(result);
                activity.hideStateLayout();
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

    public void showDialog() {
        SimpleDialog dialog = new SimpleDialog(activity);
        dialog.show();
    }

    public void openExpressInformation() {
        Intent intent = new Intent(activity, ExpressInformationActivity.class);
        // The "id" extra is an int taken from the last order loaded, not from any value passed
        // into this method.
        intent.putExtra("id", model.order.get().id);
        activity.startActivity(intent);
    }
}
