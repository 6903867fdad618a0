/*
 * Hosts the address-entry screen: it inflates the generated binding, hides the base class's state
 * overlay at once and binds the view model to the layout.
 */
package cn.vellavio.flim.activity.databinding;

import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.viewmodel.AddressInsertActivityViewModel;

import app.databinding.ActivityAddressInsertBinding;

public class AddressInsertActivity extends BaseActivity2<AddressInsertActivityViewModel, ActivityAddressInsertBinding> {

    @Override
    public ActivityAddressInsertBinding inflateBinding() {
        return ActivityAddressInsertBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        hideStateLayout();

        binding.setViewModel(viewModel);

    }
}
