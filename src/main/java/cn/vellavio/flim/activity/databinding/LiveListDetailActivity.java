/*
 * Loads the detail for the "id" int extra through the view model and shows its items over a green
 * gradient. onResume handles two one-time triggers. When FeatureFlags.enabled is set, it reloads
 * after a short delay. When a contract is pending with a ticket, it shows a loading dialog, polls
 * ContractManager, and reloads and hides the dialog when a message or event comes back. Each flag
 * is reset once used.
 */
package cn.vellavio.flim.activity.databinding;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.dialog.VipDialog3;
import cn.vellavio.flim.viewmodel.LiveListDetailViewModel;

import app.util.MessageToast;

import app.config.FeatureFlags;

import app.databinding.ActivityLiveListDetailBinding;

import app.gesture.PlaybackListener;

import app.contract.ContractManager;

import app.util.GradientUtils;

public class LiveListDetailActivity extends BaseActivity2<LiveListDetailViewModel, ActivityLiveListDetailBinding> {

    @Override
    public ActivityLiveListDetailBinding inflateBinding() {
        return ActivityLiveListDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {
        super.loadData();

        int id = getIntent().getIntExtra("id", -1);

        // A missing id (the default -1) closes the screen without loading.
        if (id == -1) {
            finish();
            return;
        }

        viewModel.loadDetail(id);
    }

    @Override
    public void onDestroy() {
        // Resets VipDialog3.activityId to -1 before the base class tears the screen down.
        VipDialog3.activityId = -1;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FeatureFlags.enabled) {
            // The 10 ms post runs the reload after onResume returns. The flag is cleared at once,
            // so later resumes do not reload again.
            new Handler().postDelayed(this::loadData, 10L);
            FeatureFlags.enabled = false;
        } else {
            if (ContractManager.contractPending && ContractManager.contractTicket != null) {
                showLoadingDialog();
                ContractManager.pollContractStatusDelayed(new PlaybackListener() {

                    @Override
                    public void onMessage(String msg) {
                        MessageToast.showMessage(msg);
                        loadData();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onEvent(Object... data) {
                        loadData();
                        hideLoadingDialog();
                    }
                });
                // Cleared right after the poll is scheduled, so coming back to the screen does not
                // start a second poll.
                ContractManager.contractPending = false;
            }
        }
    }

    @Override
    public void initViews() {

        binding.setViewModel(viewModel);
        // A left-to-right gradient between the two green colours, used as the list container's
        // background.
        binding.listContainer.setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.LEFT_RIGHT, new String[]{"#67ED4D", "#33CC15"}));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(viewModel.ensureItemAdapter());
    }
}
