/*
 * Shows a vertical list whose adapter comes from the view model's ensureAdapter. This screen
 * neither binds the view model to the layout nor hides the state layout itself.
 */
package cn.vellavio.flim.activity.databinding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.viewmodel.LiveListViewModel;

import app.databinding.ActivityLiveListBinding;

public class LiveListActivity extends BaseActivity2<LiveListViewModel,ActivityLiveListBinding> {

    @Override
    public ActivityLiveListBinding inflateBinding() {
        return ActivityLiveListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(viewModel.ensureAdapter());

    }
}
