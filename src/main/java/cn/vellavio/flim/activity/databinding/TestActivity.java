/*
 * Inflates the test layout and, in initViews, only calls requestTest on the view model, which is
 * never set on the binding.
 */
package cn.vellavio.flim.activity.databinding;

import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.viewmodel.TestActivityViewModel;

import app.databinding.ActivityTestBinding;

public class TestActivity extends BaseActivity2<TestActivityViewModel, ActivityTestBinding> {

    @Override
    public ActivityTestBinding inflateBinding(){
        return ActivityTestBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {

        ((TestActivityViewModel) viewModel).requestTest();

    }
}
