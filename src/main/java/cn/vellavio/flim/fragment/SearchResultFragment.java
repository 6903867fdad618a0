/*
 * Runs a keyword search and shows the matching videos in a three-column grid, 24 per page, with
 * matching actors in a horizontal header row on page 1. newInstance stores the endpoint, an
 * optional video type and the keyword as arguments, and loadSearchResults builds each request from
 * them and the current page. onRefresh and onRetry reset page to 1, onLoadmore increments it, and
 * a failed request rolls it back. The actor row is the layout's actorLayout view, moved into the
 * video adapter as a header on each successful page-1 load; its adapter is created once by
 * ensureActorAdapter.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoAdapter;
import app.base.BaseBindingAdapter;
import app.base.BaseFragment;
import app.config.AppConfig;
import app.databinding.ItemActorBinding2;
import app.locale.LocaleUtil;
import app.network2.StringCallback;
import app.util.AppPrefs;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.TokenStore;
import app.util.VideoActivityResolver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.StarShowActivity;
import cn.vellavio.flim.bean.ActorBean;
import cn.vellavio.flim.bean.VideoBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.xutils.view.annotation.ViewInject;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页
 */
public class SearchResultFragment extends BaseFragment {
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public VideoAdapter videoAdapter;
    /**
     * Created lazily by ensureActorAdapter and kept across loads.
     */
    public BaseBindingAdapter actorAdapter;
    /**
     * Looked up once in onInitView; after the first successful page-1 load it is attached as the
     * video adapter's header rather than to its original parent.
     */
    public View actorLayout;
    public int page = 1;

    public SearchResultFragment() {
        // Required empty public constructor
    }

    public static SearchResultFragment newInstance(String param1, String param2, String param3) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        // "url" is the search endpoint, "action" becomes the video_type filter, and "keyword" is
        // the search text.
        args.putString("url", param1);
        args.putString("action", param2);
        args.putString("keyword", param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * position indexes the adapter's getData() list. The id is passed as a String extra.
     */
    private void onVideoClick(BaseQuickAdapter adapter, View view, int position) {
        VideoBean videoBean = (VideoBean) adapter.getData().get(position);
        Intent intent = new Intent(_mActivity, VideoActivityResolver.getActivityClass(videoBean.video_type));
        intent.putExtra("id", String.valueOf(videoBean.id));
        startActivityFromFragment(intent);
    }


    private void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadSearchResults();
        videoAdapter.showNoMoreData(false);
    }

    private void onLoadmore(RefreshLayout refreshlayout) {
        // There is no guard here; on failure the callback sets page back. A failed page 3 leaves
        // page at 2, so the next load-more asks for 3 again.
        page++;
        loadSearchResults();

    }

    /**
     * Created once and reused for every first-page result. Because of that, the click listener is
     * attached only once. The listener reads the clicked actor from actorAdapter.getData().
     */
    public BaseBindingAdapter ensureActorAdapter() {
        if (actorAdapter == null) {
            actorAdapter = new BaseBindingAdapter<ItemActorBinding2, ActorBean.DataDTO>(R.layout.item_actor_414) {
                @Override
                public void onBindItem(ItemActorBinding2 binding, ActorBean.DataDTO item) {
                    binding.setData(item);
                }
            };
            actorAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    ActorBean.DataDTO dto = (ActorBean.DataDTO) actorAdapter.getData().get(i);
                    Intent intent = new Intent(_mActivity, StarShowActivity.class);
                    // The actor is read from actorAdapter's own data at the clicked index, and its
                    // id is sent unchanged as the "id" extra.
                    intent.putExtra("id", dto.id);
                    // Started directly on the host activity, not through
                    // startActivityFromFragment.
                    _mActivity.startActivity(intent);
                }
            });
        }
        return actorAdapter;
    }

    /**
     * With no arguments, or with url or keyword null, this only calls finishRefresh and finishLoadMore and sends no
     * request.
     */
    public final void loadSearchResults() {
        if (getArguments() == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String url = getArguments().getString("url");
        String action = getArguments().getString("action");
        String keyword = getArguments().getString("keyword");
        if (url == null || keyword == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String lang = AppConfig.getLanguageCode();
        // Captures the page this request asks for. The failure callbacks roll back relative to it,
        // while onSuccess reads page as it is when the reply arrives.
        final int requested = page;
        // Page 2 with keyword "a b" gives url?limit=24&page=2&keyword=a%20b&lang= followed by
        // AppConfig's language code; Uri.encode escapes spaces and reserved characters.
        String requestUrl = url + "?limit=24&page=" + page + "&keyword=" + Uri.encode(keyword) + "&lang=" + lang;
        if (action != null && !action.isEmpty()) {
            // A null or empty action leaves the type filter off.
            requestUrl += "&video_type=" + action;
        }
        if (page == 1) {
            // Asks for actors only on page 1, which matches the page-1-only actor handling in
            // onSuccess.
            requestUrl += "&actor=1";
        }
        String url2 = requestUrl;
        presenter.getSimple(url2, 
                 new StringCallback() {
                    private void notifyVideoChanged() {
                        videoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(String json) {
                        Logger2.log(url2);
                        Logger2.log(json);
                        // token 为空时保存 user_identifier
                        JSONArray videosArray = (JSONArray) JsonUtil.getJsonValue(json, "data");
                        String userIdentifier = JsonUtil.getJsonValueAs(json, "user_identifier", String.class);
                        String token = TokenStore.getToken();
                        if (token.isEmpty()) {
                            AppPrefs.setNewUserTime(userIdentifier);
                        }
                        // Stays null unless page-1 actor parsing succeeds; the empty-state check
                        // treats null the same as an empty list.
                        List<ActorBean.DataDTO> actorsList = null;
                        List<VideoBean> videosList = JsonUtil.parseList(videosArray.toString(), VideoBean.class);
                        // 仅第一页时显示演员列表
                        if (page == 1) {
                            videoAdapter.setList(videosList);
                            // Posts one more full rebind on this thread's looper, 100 ms after
                            // setList.
                            new Handler(Looper.myLooper()).postDelayed(this::notifyVideoChanged, 100);
                            refreshLayout.finishRefresh();
                            // The actor handling is wrapped, so a missing or malformed actors
                            // field only skips the header; the video list has already been set
                            // above.
                            try {
                                JSONArray actorsArray = (JSONArray) JsonUtil.getJsonValue(json, "actors");
                                actorsList = JsonUtil.parseList(actorsArray.toString(), ActorBean.DataDTO.class);
                                // A view can have only one parent, so actorLayout is detached from
                                // wherever it was attached before addHeaderView runs: the fragment
                                // layout on the first load, the adapter header on later loads.
                                if (actorLayout.getParent() != null) {
                                    ((ViewGroup) actorLayout.getParent()).removeView(actorLayout);
                                }
                                if (!actorsList.isEmpty()) {//当返回的数组不为空时
                                    actorLayout.setVisibility(View.VISIBLE);
                                    ((RecyclerView) actorLayout.findViewById(R.id.recyclerViewActor)).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));//设置layoutManager
                                    ((RecyclerView) actorLayout.findViewById(R.id.recyclerViewActor)).setAdapter(ensureActorAdapter());//设置adapter
                                    videoAdapter.addHeaderView(actorLayout);//设置headerView
                                    ensureActorAdapter().setNewInstance(actorsList);//设置数据
                                    // relatedVideoTextLayout is hidden when no videos came back
                                    // alongside the actors.
                                    if (videosList.isEmpty()) {
                                        actorLayout.findViewById(R.id.relatedVideoTextLayout).setVisibility(View.GONE);
                                    } else {
                                        actorLayout.findViewById(R.id.relatedVideoTextLayout).setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // With no actors, the view has just been detached and is not
                                    // added back; it is also set to GONE.
                                    actorLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            videoAdapter.addData(videosList);
                            refreshLayout.finishLoadMore();
                        }
                        hideState();
                        // The empty state shows only on page 1, with no videos in the reply or the
                        // list and no actors; actors alone keep the results visible.
                        if (videosList.isEmpty() && videoAdapter.getData().isEmpty() && page == 1 && (actorsList == null || actorsList.isEmpty())) {
                            showEmptyState();
                        }
                        // An empty page stops load-more on any page, including a first page that
                        // returns only actors.
                        if (videosList.isEmpty()) {
                            refreshLayout.setNoMoreData(true);
                            videoAdapter.showNoMoreData(true);

                        }
                    }

            // Both finishRefresh and finishLoadMore are called because the failure does not tell page 1
            // from later pages. The shown state view is left as it is.
            @Override
                    public void onNotFound(String errorMessage) {
                        // Undoes the increment: a failed page 3 sets page back to 2, and a failed
                        // page 1 leaves it at 1.
                        if (requested > 1) page = requested - 1;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

            @Override
                    public void onError(Throwable throwable) {
                        if (requested > 1) page = requested - 1;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                               });
    }

    //刷新数据
    public void refresh() {
        // Same as onRetry: resets to page 1 and reloads.
        onRetry();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        page = 1;
        loadSearchResults();
        // Clears the no-more-data flags set by an earlier empty page, so load-more works again for
        // the new results.
        refreshLayout.setNoMoreData(false);
        videoAdapter.showNoMoreData(false);
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        showNetErrorState();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Must run before any load, because the page-1 branch reads actorLayout.
        actorLayout=getView().findViewById(R.id.actorLayout);
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        // The grid's direction follows the current locale.
        recyclerView.setLayoutDirection(LocaleUtil.isLtr() ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        videoAdapter = new VideoAdapter(new ArrayList<>());
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
                            SearchResultFragment.this.onVideoClick(adapter, view, position);
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                SearchResultFragment.this.onRefresh(refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                SearchResultFragment.this.onLoadmore(refreshlayout);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_save;
    }

}
