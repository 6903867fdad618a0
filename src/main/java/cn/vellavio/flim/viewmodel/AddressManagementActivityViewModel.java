/*
 * Drives the saved-address list. It lazily builds a binding adapter whose rows either pick an
 * address for the order screen or delete it, loads the list from the server, and opens the
 * add-address screen. loadAddresses and deleteAddress use the adapter field directly, so
 * getOrCreateAdapter must run before either request completes. The isFirstLoad flag makes the
 * empty-list redirect to the add screen happen once per view model instance.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.base.BaseBindingAdapter;
import app.base.BaseViewModel;

import app.databinding.ItemAddressBinding;

import model.AddressModel;

import app.network2.ApiRequests;
import app.network2.ResultCallback;

import app.util.Logger2;
import app.util.UrlBuilder;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.AddressInsertActivity;
import cn.vellavio.flim.bean.ret2.AddressBean;

public class AddressManagementActivityViewModel extends BaseViewModel<cn.vellavio.flim.activity.databinding.AddressManagementActivity, AddressModel> {
    public BaseBindingAdapter adapter;
    /**
     * Cleared after the first empty result, so returning from the add screen with still no
     * addresses does not open it again.
     */
    public boolean isFirstLoad = true;

    public AddressManagementActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseBindingAdapter getOrCreateAdapter() {
        if (adapter == null) {
            adapter = new BaseBindingAdapter<ItemAddressBinding, AddressBean.ItemsDTO>(R.layout.item_address) {
                @Override
                public void onBindItem(ItemAddressBinding binding, AddressBean.ItemsDTO item) {
                    binding.setItem(item);
                    // A tap on the row selects the address, while a tap on the avatar image
                    // deletes it.
                    binding.rootLayout.setOnClickListener(v -> selectAddress(item, v));
                    binding.avatarImage.setOnClickListener(v -> onDeleteClick(item, v));

                }

                private void selectAddress(AddressBean.ItemsDTO item, View v) {
                    Logger2.log("内容");
                    // Hands the choice over through a static field on the order view model, then
                    // closes this screen.
                    PlaceAnOrderActivityViewModel.selectedAddress = item;
                    activity.finish();

                }

                private void onDeleteClick(AddressBean.ItemsDTO item, View v) {
                    Logger2.log("删除 " + this.getRecyclerView().getChildCount());
                    deleteAddress(item);
                }
            };
        }
        return adapter;
    }

    public void deleteAddress(AddressBean.ItemsDTO address) {
        ApiRequests.deleteAddress(UrlBuilder.create().appendId(address.id), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The row is removed only after the server confirms; failures leave the list
                // unchanged.
                adapter.remove(address);
            }

            @Override
            public void onError(int code, String jsonStringError) {
                ResultCallback.super.onError(code, jsonStringError);
            }


            @Override
            public void onError(Throwable e) {
                ResultCallback.super.onError(e);
            }

            @Override
            public void onNotFound(String message) {
                ResultCallback.super.onNotFound(message);
            }
        });
    }

    public void loadAddresses() {
        ApiRequests.addressList(new ResultCallback<AddressBean>() {
            @Override
            public void onSuccess(AddressBean data) {
                // The empty view and redirect happen only on an empty first load; the data is
                // applied afterward in every success case.
                if (data.items.size() == 0 && isFirstLoad) {
                    adapter.showEmptyView();
                    isFirstLoad = false;
                    openAddressInsert();
                }
                adapter.setNewData(data.items);
            }

            @Override
            public void onError(int code, String JsonStringError) {
                ResultCallback.super.onError(code, JsonStringError);
            }


            @Override
            public void onError(Throwable e) {
                ResultCallback.super.onError(e);
            }

            @Override
            public void onNotFound(String message) {
                ResultCallback.super.onNotFound(message);
            }
        });
    }

    public void openAddressInsert() {
        activity.startActivity(new Intent(activity, AddressInsertActivity.class));

    }
}
