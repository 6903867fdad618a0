/*
 * Shows one ranking list in pages of 24. onInitView reads the arguments and wires the adapter and
 * the load-more listener, onRetry starts again from page 1, and each scroll to the end raises page
 * and calls requestData. requestData fetches url with limit and page through the presenter, then
 * replaces or extends the adapter's list. On failure it rolls page back, so the next scroll
 * retries the same page.
 */
package app.video.module.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoListAdapter;
import app.base.BaseFragment;
import app.network2.StringCallback;
import app.util.JsonUtil;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VideoBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

/**
 * One ranking tab: the videos of url, 24 a page, loading the next page on scroll.
 */
public class RankingListFragment extends BaseFragment {
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public VideoListAdapter adapter;
    public String url;
    public String action;
    public String type;
    /**
     * The page of the request in flight or of the last one loaded. requestData reads it when
     * building the url.
     */
    public int page = 1;

    /**
     * action is the video kind of the list, and type names the list (month, week or recommended).
     */
    public static RankingListFragment newInstance(String url, String action, String type) {
        RankingListFragment fragment = new RankingListFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("action", action);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    public void onInitView() {
        url = getArguments().getString("url");
        action = getArguments().getString("action");
        type = getArguments().getString("type");
        adapter = new VideoListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so only onRetry reloads from the first page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            requestData();
        });
    }

    @Override
    public void onRetry() {
        // Restarting from page 1 makes the success handler replace the list rather than append to
        // it.
        page = 1;
        requestData();
    }

    private void requestData() {
        // The url may already carry a query string.
        String separator = url.contains("?") ? "&" : "?";
        // Captures the page asked for, since page may change before the answer arrives. Example:
        // url "rank?type=week" at page 2 requests "rank?type=week&limit=24&page=2".
        final int requested = page;
        presenter.getSimple(url + separator + "limit=24&page=" + page, new StringCallback() {
            @Override
            public void onError(int code, String message) {
                // Undoes the load-more listener's increment, so the next scroll asks for the same
                // page again. Page 1 stays 1.
                if (requested > 1) {
                    page = requested - 1;
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(result, "data");
                List<VideoBean> list = JsonUtil.parseList(data.optJSONArray("items").toString(), VideoBean.class);
                // Page 1 replaces the list; later pages append.
                if (page == 1) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
                refreshLayout.finishLoadMore();
                hideState();
                // The empty state shows only when nothing has been loaded at all. hideState runs
                // first, so a non-empty list clears any earlier state.
                if (list.isEmpty() && adapter.getData().isEmpty()) {
                    showEmptyState();
                }
                // An empty page ends paging, and the layout stops offering load-more.
                if (list.isEmpty()) {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onError(Throwable ex) {
                if (requested > 1) {
                    page = requested - 1;
                }
                refreshLayout.finishLoadMore();
            }
        });
    }
}
