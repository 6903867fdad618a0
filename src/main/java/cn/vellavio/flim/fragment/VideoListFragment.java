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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

/**
 * One page of the user's video lists (subscribed or purchased): loads "url" page by page with the
 * "type" argument and shows the rows in a selectable grid, so the host can pick rows to delete.
 */
public class VideoListFragment extends BaseFragment {
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public VideoAdapter videoAdapter;
    public int page = 1;

    /**
     * purchased marks the list of bought videos; it is kept in the arguments as "purchased".
     */
    public static VideoListFragment newInstance(String url, String type, boolean purchased) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("type", type);
        args.putBoolean("purchased", purchased);
        fragment.setArguments(args);
        return fragment;
    }

    private void onVideoClick(BaseQuickAdapter adapter, View view, int position) {
        VideoBean videoBean = (VideoBean) adapter.getData().get(position);
        Intent intent = new Intent(_mActivity, VideoActivityResolver.getActivityClass(videoBean.video_type));
        // video_id is preferred; id is used only when video_id is 0.
        int id = videoBean.video_id;
        if (id == 0) {
            id = videoBean.id;
        }
        intent.putExtra("id", String.valueOf(id));
        startActivityFromFragment(intent);
    }

    public final void loadVideos() {
        String url = getArguments().getString("url");
        url += (url.contains("?") ? "&" : "?") + "type=" + getArguments().getString("type") + "&page=" + page;
        presenter.get(url, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                // Subscriptions come as data.tvs and purchases as items, as UserFragment reads them.
                Object data = JsonUtil.getJsonValue(json, "data");
                JSONArray videosArray = data instanceof JSONObject ? ((JSONObject) data).optJSONArray("tvs")
                        : (JSONArray) JsonUtil.getJsonValue(json, "items");
                List<VideoBean> videosList = videosArray == null ? new ArrayList<>()
                        : JsonUtil.parseList(videosArray.toString(), VideoBean.class);
                if (page == 1) {
                    videoAdapter.setList(videosList);
                    refreshLayout.finishRefresh();
                } else {
                    videoAdapter.addData(videosList);
                    refreshLayout.finishLoadMore();
                }
                hideState();
                if (videosList.size() <= 0 && videoAdapter.getData().size() <= 0) {
                    showEmptyState();
                }
                if (videosList.size() <= 0) {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onNotFound(String errorMessage) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideState();
            }

            @Override
            public void onError(Throwable throwable) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideState();
            }
        });
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadVideos();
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
        videoAdapter = new VideoAdapter(new ArrayList<>());
        // Purchased rows show their rental expiry instead of the play progress.
        videoAdapter.showProgress = !getArguments().getBoolean("purchased");
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoClick(adapter, view, position));
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            refreshLayout.setNoMoreData(false);
            loadVideos();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            loadVideos();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_save;
    }
}
