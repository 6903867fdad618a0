/*
 * Displays one message: loadData takes the string extra "id" and asks the view model to load it,
 * closing the screen when the extra is absent, and initViews hands the view model to the layout
 * binding.
 */
package cn.vellavio.flim.activity.databinding;

import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.viewmodel.MessageShowActivityViewModel;

import app.databinding.ActivityMessageShowBinding;

public class MessageShowActivity extends BaseActivity2<MessageShowActivityViewModel, ActivityMessageShowBinding> {

    @Override
    public ActivityMessageShowBinding inflateBinding(){
        return ActivityMessageShowBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {

        String messageId = getIntent().getStringExtra("id");
        if(messageId == null){
            finish();
            return;
        }

        viewModel.loadMessage(messageId);
    }

    @Override
    public void initViews() {

        binding.setViewModel(viewModel);

    }

}
