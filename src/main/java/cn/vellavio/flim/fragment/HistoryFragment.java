/*
 * Shows the user's watch history as a three-column grid, loaded 24 items per page from the history
 * endpoint. Refresh resets to page 1 and replaces the list, while load-more appends the next page.
 * lastLoadFailed is set by the failure callbacks and cleared on success, which keeps load-more
 * from skipping a page that did not arrive.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoAdapter;
import app.base.BaseFragment;
import app.network2.RequestLogger;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.VideoActivityResolver;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VideoBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.xutils.view.annotation.ViewInject;

public class HistoryFragment extends BaseFragment {
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public VideoAdapter adapter;
    /**
     * Page last requested; the success callback uses it to choose between replacing and appending.
     */
    public int page = 1;
    /**
     * True after a not-found or error response; cleared by the next success.
     */
    private boolean lastLoadFailed;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static HistoryFragment newInstance(String param1) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_save;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retries the current page without changing it.
        loadHistory();
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        showNetErrorState();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        adapter = new VideoAdapter(new ArrayList<VideoBean>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void updateRtl(){
        if (rtl){
            recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }else {
            recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        VideoBean item = (VideoBean) baseQuickAdapter.getData().get(i);
        Intent intent = new Intent(_mActivity, VideoActivityResolver.getActivityClass(item.video_type));
        // Sends video_id when it is set, and falls back to the item's own id when video_id is 0;
        // for example, video_id 0 with id 57 sends "57".
        intent.putExtra("id", String.valueOf(item.video_id == 0 ? item.id : item.video_id));
        startActivityFromFragment(intent);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadHistory();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, unless the last load failed.
        if (!lastLoadFailed) page++;
        loadHistory();
    }

    public final void loadHistory() {
        ApiClient.get("/api/v4/user/history?limit=24&page="+page, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }
            @Override
            public void onError(int i, String msg) {
                RequestLogger.logHttpError(this, i, msg);
            }
            @Override
            public void onNotFound(String msg) {
                // Marks the failure so the next onLoadMore requests the same page; for example, a
                // failed page 3 makes the next load-more ask for 3 again. Both spinners stop
                // either way.
                lastLoadFailed = true;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideState();
            }

            @Override
            public void onError(Throwable e) {
                lastLoadFailed = true;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideState();
            }

            @Override
            public void onSuccess(String response) {
                lastLoadFailed = false;
                JSONArray jsonArrayList = (JSONArray) JsonUtil.getJsonValue(response, "data");
                List<VideoBean> videoBean = JsonUtil.parseList(jsonArrayList.toString(), VideoBean.class);
                // Page 1 replaces the grid and ends the refresh spinner, while later pages append
                // and end the load-more spinner.
                if (page == 1) {
                    adapter.setList(videoBean);
                    refreshLayout.finishRefresh();
                } else {
                    adapter.addData(videoBean);
                    refreshLayout.finishLoadMore();
                }
                hideState();
                // The empty state appears only when both the response and the whole list are
                // empty, so a short final page keeps the items already shown.
                if (videoBean.size() <= 0 && adapter.getData().size() <= 0) {
                    showEmptyState();
                }
                // Any empty page, page 1 included, marks the end so load-more stops asking.
                if (videoBean.size() <= 0) {
                    refreshLayout.setNoMoreData(true);
                }
            }
        });
    }
}
