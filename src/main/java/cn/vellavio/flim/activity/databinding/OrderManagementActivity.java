/*
 * Lists orders in a vertical RecyclerView whose adapter belongs to the view model, so filling and
 * updating the list happens there; the activity only attaches the layout manager and the adapter.
 */
package cn.vellavio.flim.activity.databinding;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.viewmodel.OrderManagementActivityViewModel;

import app.databinding.ActivityOrderManagementBinding;

public class OrderManagementActivity
        extends BaseActivity2<OrderManagementActivityViewModel, ActivityOrderManagementBinding> {

    @Override
    public ActivityOrderManagementBinding inflateBinding(){
        return ActivityOrderManagementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(viewModel.getOrderAdapter());

    }


}
