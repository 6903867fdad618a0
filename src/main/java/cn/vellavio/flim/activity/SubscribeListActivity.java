/*
 * Lists either the user's subscribed series or, with the "buy_video" extra set, purchased videos,
 * in a single VideoListFragment inside a ViewPager, with an edit mode for deleting subscriptions.
 * The toolbar's left text toggles edit mode through onEditClick, which switches the current page's
 * adapter filter and slides the delete bar in or out. Selections come back through the listener
 * that getCurrentAdapter installs. The delete button sends one DELETE request, refreshes the page
 * on success and leaves edit mode by clicking the left text again.
 */
package cn.vellavio.flim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.SelectableVideoAdapter;

import app.analytics.AnalyticsReporter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.fragment.VideoListFragment;

import app.util.JsonUtil;
import app.util.MessageToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import com.github.florent37.viewanimator.ViewAnimator;

import app.locale.LocaleUtil;

import app.adapter.FragmentListAdapter;
import app.adapter.VideoAdapter;

import app.network2.StringCallback;

public class SubscribeListActivity extends BaseActivity {

    /**
     * Read after initViews has put "subscribe" into the intent's "type" extra, so it always holds
     * that value.
     */
    public String type;
    public String editLabel;
    public List<Fragment> fragments = new ArrayList<>();
    public boolean editing = false;
    /**
     * Refreshed from the adapter on each selection change; onClick reads the adapter's list
     * directly instead.
     */
    public List<String> selectedIds = new ArrayList<>();
    public String deletePath = "user/delete-movie-likes";
    /**
     * Chooses the endpoint in loadData and the title text in initViews.
     */
    public boolean buyVideoMode = false;
    @ViewInject(R.id.viewPager)
    public ViewPager viewPager;
    @ViewInject(R.id.deleteTv)
    public TextView deleteView;

    /**
     * Toggles edit mode on the visible page: filter index 1 while editing and 0 otherwise, with
     * the delete bar animated between 0 and 50 dp over 200 ms.
     */
    private void onEditClick(View view) {
        ((VideoAdapter) getCurrentAdapter()).singleSelect = true;
        // Leaving edit mode also runs exitEditMode, which resets the filter on every page, not
        // just the visible one.
        if (editing) {
            toolbar.leftTitleTv.setText(editLabel);
            ViewAnimator.animate(deleteView)
                    .height(DensityUtil.dip2px(50), 0)
                    .duration(200)
                    .start();
            getCurrentAdapter().setFilterIndex(0);

            editing = false;
            exitEditMode();
        } else {
            toolbar.leftTitleTv.setText(getString(R.string.completeTxt));
            ViewAnimator.animate(deleteView)
                    .height(0, DensityUtil.dip2px(50))
                    .duration(200)
                    .start();
            getCurrentAdapter().setFilterIndex(1);
            editing = true;
        }
    }

    /**
     * Called by the listener that getCurrentAdapter installs; copies the current selection and
     * resets the delete label.
     */
    private void onSelectionChanged(SelectableVideoAdapter adapter, int position) {
        selectedIds = adapter.getSelectedIdList();
        deleteView.setText(getString(R.string.delete));
    }

    @Event({R.id.deleteTv})
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.deleteTv) {
            // With nothing selected the tap does nothing and edit mode stays on.
            if (getCurrentAdapter().getSelectedIds().size() <= 0) {
                return;
            }
            showLoadingDialog();
            List<String> selectedIds = getCurrentAdapter().getSelectedIdList();
            // deleteSubscription receives only the first selected id; its callbacks close the
            // loading dialog shown above.
            deleteSubscription(selectedIds.get(0));
            for (String selectedId : selectedIds) {
            }
            // Clicking the left text runs onEditClick, which, with editing true, leaves edit mode
            // at once without waiting for the request.
            toolbar.leftTitleTv.callOnClick();
            return;

        } else {
            return;
        }
    }

    public final SelectableVideoAdapter getCurrentAdapter() {
        // Registers the selection listener again on every call, so whichever page is current
        // reports to onSelectionChanged; the result is null if the fragment has not built its
        // adapter yet.
        SelectableVideoAdapter adapter = ((VideoListFragment) fragments.get(viewPager.getCurrentItem())).videoAdapter;
        if (adapter != null) {
            adapter.setOnSelectListener(position -> {
                onSelectionChanged(adapter, position);
            });
        }
        return adapter;
    }

    /**
     * autoRefresh reloads the visible fragment's list through that fragment's own refresh layout.
     */
    public final void reloadCurrentFragment() {
        ((VideoListFragment) fragments.get(viewPager.getCurrentItem())).refreshLayout.autoRefresh();
    }

    public final void exitEditMode() {
        for (int i = 0; i < fragments.size(); i++) {
            SelectableVideoAdapter videoAdapter = ((VideoListFragment) fragments.get(i)).videoAdapter;
            if (videoAdapter != null) {
                videoAdapter.setFilterIndex(0);
                deleteView.setText(getString(R.string.delete));
                // Collapses the delete bar and restores the edit label only while the bar still
                // has height.
                if (deleteView.getLayoutParams().height > 0) {
                    toolbar.leftTitleTv.setText(editLabel);
                    ViewAnimator.animate(deleteView)
                            .height(DensityUtil.dip2px(50), 0)
                            .duration(200)
                            .start();
                    editing = false;
                }
            }
        }
    }

    public final void deleteSubscription(String videoId) {
        // Success reloads the list, shows the server's "message" as a toast, closes the dialog and
        // logs the mine_subscribe_del event; failures only close the dialog.
        apiClient.delete("/api/v3/tv/" + videoId + "/subscribe", new HashMap<>(), new StringCallback() {
            @Override
            public void onSuccess(String result) {
                reloadCurrentFragment();
                MessageToast.showMessage((String) JsonUtil.getJsonValue(result, "message"));
                hideLoadingDialog();

                AnalyticsReporter.trackEvent("mine_subscribe_del");

            }

            @Override
            public void onError(Throwable ex) {
                hideLoadingDialog();
            }

            @Override
            public void onNotFound(String msg) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Purchased videos use the v4 endpoint with the fragment's flag true, subscriptions use v3
        // with false; each call appends one more fragment to the list.
        if (buyVideoMode) {
            fragments.add(VideoListFragment.newInstance("/api/v4/user/purchased-videos", "tv", true));
        } else {

            fragments.add(VideoListFragment.newInstance("/api/v3/user/subscribe/tvs", "tv", false));
        }
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        hideStateLayout();
    }

    @Override
    public void initViews() {
        super.initViews();
        buyVideoMode = getIntent().getBooleanExtra("buy_video", false);
        bindToolbarBack();
        // Forces the "type" extra to "subscribe" before it is read back below.
        getIntent().putExtra("type", "subscribe");
        findViewById(R.id.radioGrpLyt).setVisibility(View.GONE);
        toolbar.titleTv.setText(getIntent().getStringExtra("title"));
        toolbar.titleTv.setText(getIntent().getStringExtra("title"));

        String stringExtra = getIntent().getStringExtra("tag");
        if (stringExtra != null && !stringExtra.isEmpty()) {
            // Tags the title so that LocaleUtil applies the text keyed by the "tag" extra.
            toolbar.titleTv.setTag("skin:" + stringExtra + ":text");
            LocaleUtil.getInstance().apply(toolbar.titleTv);
        }
        type = getIntent().getStringExtra("type");

        editLabel = getString(R.string.editTxt);
        toolbar.leftTitleTv.setText(editLabel);
        // The edit control starts hidden in both modes.
        toolbar.leftTitleTv.setVisibility(View.GONE);
        toolbar.leftTitleTv.setOnClickListener(this::onEditClick);
        if (buyVideoMode) {
            toolbar.leftTitleTv.setVisibility(View.GONE);
            // Buy mode replaces the title with a fixed string chosen by layout direction.
            toolbar.titleTv.setText(LocaleUtil.isRtl()
                    ? "\u0633\u06d0\u062a\u0649\u06cb\u0627\u0644\u063a\u0627\u0646\u0644\u0649\u0631\u0649\u0645"
                    : "购买记录");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_save;
    }
}
