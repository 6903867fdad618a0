/*
 * Shows the user's favorite videos in a three-column grid, loaded 24 per page, with
 * pull-to-refresh and load-more. onRefresh resets page to 1 and onLoadmore advances it; both then
 * call loadFavorites, whose callback replaces the list on page 1 and appends to it otherwise.
 * lastLoadFailed is shared between the callbacks and onLoadmore: after a failed request the page
 * number is not advanced, so the next load-more asks for the same page again. pageUrl and videosOf
 * are protected, so the request path and the JSON key of the array can be overridden.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoAdapter;
import app.base.BaseFragment;
import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.VideoActivityResolver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VideoBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.xutils.view.annotation.ViewInject;

/**
 * 收藏视频列表
 */
public class FavoriteVideosFragment extends BaseFragment {
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public VideoAdapter videoAdapter;
    public int page = 1;
    /**
     * Set by every callback: false on success, true on not-found or error.
     */
    private boolean lastLoadFailed;

    public FavoriteVideosFragment() {
        // Required empty public constructor
    }

    /**
     * The parameters are not stored; the fragment receives an empty arguments bundle.
     */
    public static FavoriteVideosFragment newInstance(String param1, String param2, String param3) {
        FavoriteVideosFragment fragment = new FavoriteVideosFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void onVideoClick(BaseQuickAdapter adapter, View view, int position) {
        VideoBean videoBean = (VideoBean) adapter.getData().get(position);
        Intent intent = new Intent(_mActivity, VideoActivityResolver.getActivityClass(videoBean.video_type));
        int id = videoBean.video_id;
        // A video_id of 0 falls back to id, so video_id 0 with id 57 opens video 57.
        if (id == 0) {
            id = videoBean.id;
        }
        intent.putExtra("id", String.valueOf(id));
        startActivityFromFragment(intent);
    }


    private void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadFavorites();
        // Clears the adapter's no-more-data footer for the fresh list.
        videoAdapter.showNoMoreData(false);
    }

    private void onLoadmore(RefreshLayout refreshlayout) {
        // If page 2 fails, page stays 2 and the next load-more requests page 2 again instead of 3.
        if (!lastLoadFailed) page++;
        loadFavorites();

    }

    public final void loadFavorites() {
        // Page 1 goes through setList and finishRefresh; later pages go through addData and
        // finishLoadMore. Both paths depend on
        // the current page value.
        presenter.get(pageUrl(),
                 new StringCallback() {
                    @Override
                    public void onSuccess(String json) {
                        lastLoadFailed = false;
                        JSONArray videosArray = videosOf(json);
                        List<VideoBean> videosList = JsonUtil.parseList(videosArray.toString(), VideoBean.class);
                        if (page == 1) {
                            videoAdapter.setList(videosList);
                            refreshLayout.finishRefresh();
                        } else {
                            videoAdapter.addData(videosList);
                            refreshLayout.finishLoadMore();
                        }
                        hideState();
                        // The empty state shows only when both this response and the whole list
                        // are empty. On page 1, setList has already replaced the list, so an empty
                        // first page always shows it.
                        if (videosList.size() <= 0 && videoAdapter.getData().size() <= 0) {
                            showEmptyState();
                        }
                        // An empty page stops further load-more, including an empty first page.
                        if (videosList.size() <= 0) {
                            refreshLayout.setNoMoreData(true);
                            videoAdapter.showNoMoreData(true);
                        }
                    }

            // Both finishRefresh and finishLoadMore are called because the failure does not say which page was
            // requested.
            @Override
                    public void onNotFound(String errorMessage) {
                        lastLoadFailed = true;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideState();
                    }

            @Override
                    public void onError(Throwable throwable) {
                        lastLoadFailed = true;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideState();
                    }

                               });
    }

    protected String pageUrl() {
        // Requests 24 items per page; page is read when the request is built, so page 3 gives
        // "...&page=3".
        return "/api/v4/user/favorite/video?limit=24&page=" + page;
    }

    protected JSONArray videosOf(String json) {
        // Expects the response's "data" field to be a JSON array of videos; onSuccess calls
        // toString on it before parsing.
        return (JSONArray) JsonUtil.getJsonValue(json, "data");
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadFavorites();
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        // Shows the network-error view after the base handling has run.
        showNetErrorState();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        videoAdapter = new VideoAdapter(new ArrayList<>());
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
                            FavoriteVideosFragment.this.onVideoClick(adapter, view, position);
        });
        // Refresh and load-more both lead into loadFavorites, with the page set before the
        // request.
        refreshLayout.setOnRefreshListener(refreshlayout -> FavoriteVideosFragment.this.onRefresh(refreshlayout));
        refreshLayout.setOnLoadMoreListener(refreshlayout -> FavoriteVideosFragment.this.onLoadmore(refreshlayout));

    }

    @Override
    public void updateRtl() {
        if (rtl) {
            // The grid gets the opposite direction to the rtl flag: LTR when rtl is set, RTL
            // otherwise.
            recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_save;
    }

}
