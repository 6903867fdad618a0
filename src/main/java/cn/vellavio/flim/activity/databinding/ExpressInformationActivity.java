/*
 * Shows express information for the id passed in the "id" int extra, in a vertical list whose
 * adapter comes from the view model after loadExpress fetches it.
 */
package cn.vellavio.flim.activity.databinding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.viewmodel.ExpressInformationActivityViewModel;

import app.databinding.ActivityExpressInformationBinding;

public class ExpressInformationActivity extends BaseActivity2<ExpressInformationActivityViewModel, ActivityExpressInformationBinding> {

    @Override
    public ActivityExpressInformationBinding inflateBinding() {
        return ActivityExpressInformationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData(){
        int id = getIntent().getIntExtra("id",-1);

        // -1 is the default when the extra is missing, so a missing id, or an id of -1, closes the
        // screen without loading.
        if (id == -1){
            finish();
            return;
        }

        viewModel.loadExpress(id);
    }

    @Override
    public void initViews() {

        binding.setViewModel(viewModel);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(viewModel.getOrCreateAdapter());
    }
}
