/*
 * Order-placing screen bound to its view model; on every resume it copies the static
 * selectedAddress from the view model class into the model's address field, so a choice made
 * elsewhere shows up on return.
 */
package cn.vellavio.flim.activity.databinding;

import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.bean.ret2.AddressBean;
import cn.vellavio.flim.viewmodel.PlaceAnOrderActivityViewModel;

import app.databinding.PlaceAnOrderBinding;

public class PlaceAnOrderActivity extends BaseActivity2<PlaceAnOrderActivityViewModel, PlaceAnOrderBinding> {

    @Override
    public PlaceAnOrderBinding inflateBinding(){
        return PlaceAnOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();

        AddressBean.ItemsDTO address = PlaceAnOrderActivityViewModel.selectedAddress;
        // A null selection leaves the current address untouched.
        if (address != null) {
            viewModel.model.address.set(address);
        }
    }


    @Override
    public void initViews() {

        binding.setViewModel(viewModel);
    }
}
