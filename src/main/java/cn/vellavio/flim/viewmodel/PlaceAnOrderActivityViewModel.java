/*
 * Drives the box checkout screen: on attach it fetches the box product info, keeps a quantity in
 * the model, works out a quantity-dependent express fee and sends the order for WeChat payment.
 * onAttached sets model.tvBox and resets model.count to 1. changeCount, getPrice and placeOrder
 * all read those two fields, and placeOrder also needs model.address to be set. Server errors go
 * to CallbackDispatcher.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;

import app.model.CheckoutModel;

import app.network2.ApiRequests;
import app.network2.CallbackDispatcher;
import app.network2.ResultCallback;

import app.util.JsonUtil;
import app.util.MessageToast;
import app.util.OneClickLogin;
import app.util.PreciseMath;
import app.util.TokenStore;
import app.util.UrlBuilder;
import app.util.VibrationHelper;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.AddressManagementActivity;
import cn.vellavio.flim.activity.databinding.PlaceAnOrderActivity;
import cn.vellavio.flim.bean.WxPayBean;
import cn.vellavio.flim.bean.ret2.AddressBean;
import cn.vellavio.flim.bean.ret2.TvBoxBean;
import cn.vellavio.flim.dialog.SimpleDialog;
import cn.vellavio.flim.wxapi.PayHelper;

import java.util.List;

public class PlaceAnOrderActivityViewModel extends BaseViewModel<PlaceAnOrderActivity, CheckoutModel> {
    /**
     * Static, so it outlives any single view model instance and is reachable from other classes.
     * onCleared resets it to null.
     */
    public static AddressBean.ItemsDTO selectedAddress;


    public PlaceAnOrderActivityViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onAttached() {
        ApiRequests.tvboxInfos(new ResultCallback<TvBoxBean>() {
            @Override
            public void onSuccess(TvBoxBean result) {
                model.tvBox.set(result);
                // The count restarts at 1 after each fetch, which is the smallest count placeOrder
                // and changeCount accept.
                model.count.set(1);
                // Hides the state layout only while an activity is attached.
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

    /**
     * Returns the price of the first express tier whose inclusive min..max range contains
     * quantity, or 0 when there is no product, no tier list or no matching tier. Example: tiers
     * {min 1, max 2, price 10} and {min 3, max 5, price 8} give 10 for quantity 2, 8 for quantity
     * 3 and 0 for quantity 6. With overlapping tiers, the earlier one in the list wins.
     */
    public Float getPrice(int quantity) {
        if (model.tvBox.get() == null) return 0.0f;
        List<TvBoxBean.ExpressDTO> express = model.tvBox.get().express;
        if (express == null) return 0.0f;
        for (TvBoxBean.ExpressDTO expressDTO : express) {
            if (quantity >= expressDTO.min && quantity <= expressDTO.max)
                return expressDTO.price;
        }
        return 0.0f;
    }

    public void selectAddress() {
        // An empty token sends the user to one-click login instead of the address screen, and this
        // method returns without opening anything else.
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(activity, false);
            return;
        }
        Intent intent = new Intent(activity, AddressManagementActivity.class);
        activity.startActivity(intent);
    }

    public void showDialog() {
        SimpleDialog dialog = new SimpleDialog(activity);
        dialog.show();
    }

    /**
     * The checks run in this order: product loaded, count positive, address chosen. The first one
     * that fails shows a toast and stops before any request is sent.
     */
    public void placeOrder() {
        TvBoxBean tvBox = model.tvBox.get();
        if (tvBox == null) {
            MessageToast.showMessage(activity.getString(R.string.state_no_net));
            return;
        }
        if (model.count.get() <= 0) {
            MessageToast.showMessage("请选择数量");
            return;
        }
        if (model.address.get() == null) {
            MessageToast.showMessage(activity.getString(R.string.pleaseSelectAddress));
            return;
        }


        // total_amount is PreciseMath.multiply2 of the product price and the count, passed with
        // getPrice(count) into PreciseMath.add2. The express fee therefore follows the same tier
        // lookup the screen uses.
        ApiRequests.wechatPayTvbox(UrlBuilder.create()
                        .appendParam("product_id", tvBox.id)
                        .appendParam("count", model.count.get())
                        .appendParam("address_id", model.address.get().id)
                        .appendParam("total_amount", PreciseMath.add2(PreciseMath.multiply2(model.tvBox.get().price, model.count.get()), getPrice(model.count.get()))),
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The payment parameters are read from the signParams member of the JSON
                        // response and handed to PayHelper, tagged as a box purchase.
                        WxPayBean payBean = JsonUtil.getJsonValueAs(result, "signParams", WxPayBean.class);
                        PayHelper.startPay(payBean, PayHelper.PayType.buy_tvbox_pay);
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

    /**
     * Adds i to the count, clamps the result to the product's max_count, and ignores any result of
     * 0 or less. Example: with max_count 5 and count 5, i = 1 gives 6, which is clamped to 5. With
     * count 1, i = -1 gives 0, which is discarded and leaves 1. It vibrates on every call, even
     * when the count does not change, and it needs model.tvBox to be loaded.
     */
    public void changeCount(int i) {
        VibrationHelper.vibrate();
        int count = model.count.get() + i;
        if (count > model.tvBox.get().max_count) {
            count = model.tvBox.get().max_count;
        }
        if (count > 0) {
            model.count.set(count);
        }
    }


    @Override
    public void onCleared() {
        super.onCleared();
        // Clears the static selection so a later checkout does not start with this one's address.
        selectedAddress = null;
    }
}
