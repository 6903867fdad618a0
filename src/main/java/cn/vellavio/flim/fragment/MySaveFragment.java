/*
 * Shows a paged three-column grid of videos loaded from a URL chosen at creation, with
 * pull-to-refresh and load-more. getInstance stores url, action and type as arguments. likedInfo
 * reads url and type to build each request and to pick the JSON array, and the item click reads
 * action to build the VideoShowActivity intent. The refresh listener sets the shared page field to
 * 1 and the load-more listener increments it, each before calling likedInfo. A failed request
 * rolls page back.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.adapter.HomeAdapter;
import cn.vellavio.flim.bace.BaseFragment;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.network.HttpCallback;
import app.util.JsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

import org.json.JSONObject;

public class MySaveFragment extends BaseFragment {
    /**
     * 1-based page for the next request; page 1 replaces the grid, higher pages append to it.
     */
    public int page = 1;
    @ViewInject(R.id.refreshLayout) public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.recyclerView) public RecyclerView recyclerView;
    public HomeAdapter adapter;

    /**
     * All three strings must be non-null, because likedInfo calls equals on type and the item
     * click calls equals on action.
     */
    public static MySaveFragment getInstance(String url,String action,String type){
        MySaveFragment fragment = new MySaveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putString("action",action);
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void likedInfo(){
        String url = getArguments().getString("url");
        // Captures the page this request is for, so a failure rolls back only this request's own
        // increment.
        final int requested = page;
        // Builds the URL from the argument URL, limit=15 and the page; for example, page 3 gives
        // url?limit=15&page=3.
        retrofitHelper.getRequest(url + "?limit=15&page=" + page, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                JSONObject dataObj = (JSONObject) JsonUtil.getJsonValue(response,"data");
                List<VideoBean> data;
                // A type of "buy" reads the "items" array and turns off isPageType on the adapter;
                // any other type reads "videos".
                if(getArguments().getString("type").equals("buy")){
                    adapter.isPageType = false;
                    data = JsonUtil.parseList(dataObj.optJSONArray("items").toString(),VideoBean.class);
                }else{
                    data = JsonUtil.parseList(dataObj.optJSONArray("videos").toString(),VideoBean.class);
                }
                // Uses the current page field. Page 1 replaces the list and ends the refresh
                // spinner; later pages append and end the load-more spinner.
                if(page == 1){
                    adapter.setNewData(data);
                    refreshLayout.finishRefresh();
                }else{
                    adapter.addData(data);
                    refreshLayout.finishLoadMore();
                }
                showContent();
                // The empty view appears only when this page returned nothing and the grid already
                // holds nothing, as with a first page of zero videos. An empty later page only
                // stops further load-more.
                if(data.size()<=0 && adapter.getData().size() <= 0){
                    showNoContentLyt();
                }
                if(data.size()<=0){
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onNotFound(String response) {
                // Undoes the load-more increment: if page 3 failed, page returns to 2 and the next
                // load-more asks for 3 again. Page 1 is left as is. Both spinners stop because the
                // callback does not know which gesture started the call.
                if(requested > 1) page = requested - 1;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable ex) {
                if(requested > 1) page = requested - 1;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

        });
    }

    @Override public void initData() {
        super.initData();

        likedInfo();
    }

    @Override public void initNetwork() {
        super.initNetwork();
        // Only shows the layout from showNetLyt; no request is made here.
        showNetLyt();
    }

    @Override public void initView() {
        super.initView();

        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity,3));
        adapter=new HomeAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter,View view, int position) {
                // Reads from the adapter passed to the callback, whose data is the list that
                // likedInfo filled.
                VideoBean item = (VideoBean) adapter.getData().get(position);
                Intent intent = new Intent(_mActivity, VideoShowActivity.class);
                intent.putExtra("id",String.valueOf(item.id));
                String action = getArguments().getString("action");
                intent.putExtra("action",action);
                // Only the "tv" action also passes part_num as "num".
                if(action.equals("tv"))
                    intent.putExtra("num",String.valueOf(item.part_num));
                startActivityZ(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes likedInfo replace the list
                // instead of appending.
                page=1;
                likedInfo();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before the call; onNotFound and onError undo it if the request fails.
                page++;
                likedInfo();
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_my_save;
    }
}
