package cn.vellavio.flim.activity.databinding;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.bean.CheckIpBean;
import cn.vellavio.flim.viewmodel.ChildModeHomeActivityViewModel;

import util.Logger2;
import app.util.MessageToast;
import app.util.JsonUtils;

import app.databinding.ActivityChildModeHomeBinding;

import app.network2.StringCallback;
import app.network2.ApiClient;
import app.config.AppConfig;

public class ChildModeHomeActivity extends BaseActivity2<ChildModeHomeActivityViewModel, ActivityChildModeHomeBinding> {

    @Override
    public ActivityChildModeHomeBinding inflateBinding() {
        return ActivityChildModeHomeBinding.inflateView(getLayoutInflater());
    }

    @Override
    public void loadData() {
        viewModel.loadVideos();
    }

    @Override
    public void initViews() {

        binding.setViewModel(viewModel);
        hideLoadingLayout();

        checkIpInfo();

        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycler.setAdapter(viewModel.getOrCreateAdapter());
    }

    public final void checkIpInfo() {
        Logger2.log("checkIpInfo-------");
        ApiClient.getInstance().getSimple("check-ip", new StringCallback() {

            @Override
            public void onSuccess(String data) {
                AppConfig.checkIpData = JsonUtils.parseObject(data, CheckIpBean.class).data;
                AppConfig.isFirstLaunch = true;
            }

            @Override
            public void onNotFound(String message) {
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    String jsonString = throwable.getMessage();
                    if ((Integer) JsonUtils.getJsonValue(jsonString, "code") == 403) {

                        MessageToast.showMessage((String) JsonUtils.getJsonValue(jsonString, "message"));
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
