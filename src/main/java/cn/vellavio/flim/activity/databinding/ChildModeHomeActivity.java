/*
 * Child-mode home screen: a three-column grid of videos whose adapter comes from the view model,
 * filled when loadData asks the view model to load. While the views are set up, it also calls the
 * check-ip endpoint and stores the result in AppConfig.
 */
package cn.vellavio.flim.activity.databinding;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.bean.CheckIpBean;
import cn.vellavio.flim.viewmodel.ChildModeHomeActivityViewModel;

import app.util.Logger2;
import app.util.MessageToast;
import app.util.JsonUtil;

import app.databinding.ActivityChildModeHomeBinding;

import app.network2.StringCallback;
import app.network2.ApiClient;
import app.config.AppConfig;

public class ChildModeHomeActivity extends BaseActivity2<ChildModeHomeActivityViewModel, ActivityChildModeHomeBinding> {

    @Override
    public ActivityChildModeHomeBinding inflateBinding() {
        return ActivityChildModeHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {
        viewModel.loadVideos();
    }

    @Override
    public void initViews() {

        binding.setViewModel(viewModel);
        hideStateLayout();

        checkIpInfo();

        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycler.setAdapter(viewModel.getOrCreateAdapter());
    }

    /**
     * On success, stores the parsed data in AppConfig.checkIpData and sets AppConfig.isFirstLaunch
     * to true. A not-found answer is ignored.
     */
    public final void checkIpInfo() {
        Logger2.log("checkIpInfo-------");
        ApiClient.getInstance().getSimple("check-ip", new StringCallback() {

            @Override
            public void onSuccess(String data) {
                AppConfig.checkIpData = JsonUtil.parseObject(data, CheckIpBean.class).data;
                AppConfig.isFirstLaunch = true;
            }

            @Override
            public void onNotFound(String message) {
            }

            @Override
            public void onError(Throwable throwable) {
                // The error message is read as JSON. A code of 403 shows the server's message and
                // closes the screen. Unparseable text or a code that is not an integer is caught
                // and only printed.
                try {
                    String jsonString = throwable.getMessage();
                    if ((Integer) JsonUtil.getJsonValue(jsonString, "code") == 403) {

                        MessageToast.showMessage((String) JsonUtil.getJsonValue(jsonString, "message"));
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
