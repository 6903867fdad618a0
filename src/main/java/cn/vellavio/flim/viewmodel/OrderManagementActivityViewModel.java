/*
 * Loads the user's order list once the view model is attached and shows it through a binding
 * adapter that is created on first use. Tapping a row opens the order detail screen, and each
 * row's layout can open express tracking through openExpressInfo. Both screens receive the order
 * id as the id extra.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.base.BaseBindingAdapter;
import app.base.BaseViewModel;

import app.databinding.ItemOrderListBinding;

import model.OrderManagementModel;

import app.network2.ApiRequests;
import app.network2.ResultCallback;

import app.util.UrlBuilder;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.ExpressInformationActivity;
import cn.vellavio.flim.activity.databinding.OrderManagementActivity;
import cn.vellavio.flim.activity.databinding.OrderShowActivity;
import cn.vellavio.flim.bean.ret2.OrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class OrderManagementActivityViewModel extends BaseViewModel<OrderManagementActivity, OrderManagementModel> {
    public BaseBindingAdapter orderAdapter;

    public OrderManagementActivityViewModel(@NonNull Application application) {
        super(application);

    }

    @Override
    public void onAttached() {
        // Uses the orderAdapter field directly, so getOrderAdapter must have created it before the
        // response arrives. An empty result shows the empty view and still sets the empty list; an
        // error shows the empty view and leaves the list as it was.
        ApiRequests.tvboxOrderList(UrlBuilder.create(), new ResultCallback<OrderListBean>() {

            @Override
            public void onSuccess(OrderListBean data) {
                if (data.items.size() == 0) {
                    orderAdapter.showEmptyView();
                }
                orderAdapter.setNewInstance(data.items);
                activity.hideStateLayout();
            }

            @Override
            public void onError(int code, String message) {
                orderAdapter.showEmptyView();
                activity.hideStateLayout();
            }
        });
    }

    public BaseBindingAdapter getOrderAdapter() {
        if (orderAdapter == null) {
            // Each row's binding gets the item and this view model, so the row layout can call
            // openExpressInfo.
            orderAdapter = new BaseBindingAdapter<ItemOrderListBinding, OrderListBean.ItemsDTO>(R.layout.item_order_list) {
                @Override
                public void onBindItem(ItemOrderListBinding binding, OrderListBean.ItemsDTO item) {
                    binding.setItem(item);
                    binding.setViewModel(OrderManagementActivityViewModel.this);
                }
            };
            orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                    // The clicked position indexes the adapter's current data list.
                    OrderListBean.ItemsDTO itemsDTO = (OrderListBean.ItemsDTO) orderAdapter.getData().get(i);
                    Intent intent = new Intent(activity, OrderShowActivity.class);
                    intent.putExtra("id", itemsDTO.id);
                    activity.startActivity(intent);
                }
            });
        }
        return orderAdapter;
    }


    public void openExpressInfo(OrderListBean.ItemsDTO data) {
        // A null item opens nothing.
        if (data == null)
            return;
        Intent intent = new Intent(activity, ExpressInformationActivity.class);
        intent.putExtra("id", data.id);
        activity.startActivity(intent);
    }

}
