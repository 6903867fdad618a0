/*
 * Lists locally stored watch history for one video action in a three-column grid and lets the host
 * MySeeActivity drive a multi-select delete. onRetry queries WatchHistoryDao by the "action"
 * argument and replaces the adapter's list; reloadData runs it again. Tapping an item reopens the
 * video with its saved watch_length, and each selection change updates the host's delete count and
 * select-all label. onInitView registers this fragment with the host as its current fragment.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WatchHistoryAdapter;
import app.base.BaseFragment;
import cn.vellavio.flim.interfaces.SelectListener;
import app.util.VideoActivityResolver;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MySeeActivity;
import cn.vellavio.flim.bean.WatchHistoryBean;

import database.WatchHistoryDao;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 观看历史
 */
public class WatchHistoryFragment extends BaseFragment {
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    public WatchHistoryAdapter historyAdapter;
    public MySeeActivity hostActivity;
    /**
     * Refreshed from the adapter on every selection change.
     */
    public List<String> selectedIds = new ArrayList<>();
    public List<WatchHistoryBean> histories;

    public WatchHistoryFragment() {
        // Required empty public constructor
    }

    public static WatchHistoryFragment newInstance(String action) {
        WatchHistoryFragment fragment = new WatchHistoryFragment();
        Bundle args = new Bundle();
        args.putString("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Any exception while building or starting the intent is caught, and the tap then does
            // nothing.
            WatchHistoryBean bean = (WatchHistoryBean) adapter.getData().get(position);
            Intent intent = new Intent(_mActivity, VideoActivityResolver.getActivityClass(bean.video_action));
            intent.putExtra("id", String.valueOf(bean.video_id));
            intent.putExtra("action", bean.video_action);
            intent.putExtra("position", bean.watch_length);
            // Only "tv" entries pass an episode number, and only when part_numd is above 0.
            if (bean.video_action.equals("tv")) {
                if (bean.part_numd > 0) {
                    intent.putExtra("num", bean.part_numd);
                }
            }

            startActivityFromFragment(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        String action = getArguments().getString("action");
        try {
            histories = WatchHistoryDao.queryByAction(action);
            historyAdapter.setNewInstance(histories);
            hideState();
            // The empty state shows when the query returns nothing and the adapter holds nothing.
            if (histories.size() <= 0 && historyAdapter.getData().size() <= 0) {
                showEmptyState();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed query closes the host activity rather than showing an error state.
            _mActivity.finish();
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The host must be a MySeeActivity, because the selection listener writes its deleteText,
        // allSelectText and hasSelectAll.
        hostActivity = (MySeeActivity) getActivity();
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        historyAdapter = new WatchHistoryAdapter(new ArrayList<>());
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            WatchHistoryFragment.this.onItemClick(adapter, view, position);
        });
        historyAdapter.setOnSelectListener(new SelectListener() {
            @Override
            public void onSelect(int sum) {
                // hasSelectAll is true only when every listed item is selected. It picks the
                // select-all or select-none label.
                selectedIds = historyAdapter.getSelectedIdList();
                hostActivity.deleteText.setText(getResources().getString(R.string.selectDelTxt) + " ( " + sum + " )");
                // With 5 items listed, selecting all 5 sets hasSelectAll and the label becomes
                // selectNoAllTxt; 4 of 5 shows selectAllTxt.
                hostActivity.hasSelectAll = selectedIds.size() == historyAdapter.getData().size();
                hostActivity.allSelectText.setText(getString(hostActivity.hasSelectAll ? R.string.selectNoAllTxt : R.string.selectAllTxt));

            }
        });
        hostActivity.setCurrentFragment(this);
    }

    @Override
    public void updateRtl() {
        if (rtl) {
            // The direction is set only when rtl is on; otherwise the layout's own direction is
            // kept.
            recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    public void reloadData() {
        onRetry();
    }
}
