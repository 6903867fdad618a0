/*
 * Shows one order by loading it from the int extra "id" after binding the view model.
 */
package cn.vellavio.flim.activity.databinding;

import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.viewmodel.OrderShowActivityViewModel;

import app.databinding.OrderShowActivityBinding;

public class OrderShowActivity extends BaseActivity2<OrderShowActivityViewModel, OrderShowActivityBinding> {

    @Override
    public OrderShowActivityBinding inflateBinding(){
        return OrderShowActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {

        binding.setViewModel(viewModel);

        // -1 is the default for a missing extra, so an intent with no id, or one carrying -1,
        // closes the screen before any load.
        int orderId = getIntent().getIntExtra("id", -1);
        if (orderId == -1) {
            finish();
            return;
        }

        ((OrderShowActivityViewModel)viewModel).loadOrder(orderId);

    }

}
