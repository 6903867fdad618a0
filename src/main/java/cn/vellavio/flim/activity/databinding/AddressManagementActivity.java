/*
 * Lists saved addresses in a vertical RecyclerView whose adapter comes from the view model, with a
 * swipe touch listener attached to the rows.
 */
package cn.vellavio.flim.activity.databinding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.viewmodel.AddressManagementActivityViewModel;

import app.databinding.AddressManagementActivityBinding;

import listener.SwipeTouchListener;

import org.xutils.common.util.DensityUtil;

public class AddressManagementActivity extends BaseActivity2<AddressManagementActivityViewModel, AddressManagementActivityBinding> {

    @Override
    public AddressManagementActivityBinding inflateBinding() {
        return AddressManagementActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the addresses on every resume, including the first, so changes made elsewhere
        // show when the user returns.
        viewModel.loadAddresses();
    }

    @Override
    public void initViews() {
        hideStateLayout();

        binding.setViewModel(viewModel);

        // The 63 dp argument is converted to pixels first, so it scales with density: about 189 px
        // on a 3x screen.
        SwipeTouchListener swipeTouchListener = new SwipeTouchListener(DensityUtil.dip2px(63f));
        binding.list.addOnItemTouchListener(swipeTouchListener);

        binding.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.list.setAdapter(viewModel.getOrCreateAdapter());
    }
}
