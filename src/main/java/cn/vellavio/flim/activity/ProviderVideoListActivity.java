/*
 * Lists income for each movie or each TV show, as chosen by the "type" extra. That extra sets the
 * toolbar title and forms the endpoint /api/v2/provider/{type}-income. Pages of 24 are loaded on
 * open and on each load-more; page 1 replaces the list and later pages are appended. In TV mode,
 * tapping a row opens ProviderShowActivity for that show's episodes; in other modes taps do
 * nothing.
 */
package cn.vellavio.flim.activity;

import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.ProviderListBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.JsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

import app.adapter.ProviderVideoListAdapter;

import app.network2.RequestLogger;
import app.network2.StringCallback;

public class ProviderVideoListActivity extends BaseActivity {

    public int page = 1;
    @ViewInject(R.id.recyclerView)
    public RecyclerView videoList;
    public ProviderVideoListAdapter listAdapter;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.listTime)
    public TextView timeText;
    /**
     * Read from the intent in initViews and must be non-null there, because equals is called on it
     * directly.
     */
    public String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_provider_video_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();
        videoList.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ProviderVideoListAdapter(new ArrayList<>());
        videoList.setAdapter(listAdapter);
        refreshLayout.setOnLoadMoreListener(ProviderVideoListActivity.this::onLoadMore);
        listAdapter.setOnItemClickListener(ProviderVideoListActivity.this::onItemClick);
        // Formats the current device date into the header text, replacing the y, M and d pattern
        // letters.
        CharSequence chineseDate = DateFormat.format("yyyy يىل MM-ئاينىڭ dd-كۈندىكى كىرىم تەپسىلاتى", System.currentTimeMillis());
        timeText.setText(chineseDate);
        type = getIntent().getStringExtra("type");
        // Any value other than "tv" gets the second title, so "movie" and unknown types look the
        // same.
        if (type.equals("tv")) {
            toolbar.titleTv.setText("تېلېۋىزىيە-تىياتىرى");
        } else {
            toolbar.titleTv.setText("كىنو");
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        loadList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadList();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (type.equals("tv")) {
            ProviderListBean data = (ProviderListBean) adapter.getData().get(position);
            Intent intent = new Intent(ProviderVideoListActivity.this, ProviderShowActivity.class);
            // Sent as a String because ProviderShowActivity reads it with getStringExtra; an int
            // extra would arrive there as null.
            intent.putExtra("id", data.id + "");
            startPage(intent);
        }
    }

    public final void loadList() {
        // Example: type "tv" on the second page requests
        // /api/v2/provider/tv-income?limit=24&page=2.
        apiClient.get("/api/v2/provider/" + type + "-income?limit=24&page=" + page, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = (JSONObject) JsonUtil.getJsonValue(json, "data");
                    List<ProviderListBean> data = JsonUtil.parseList(object.optJSONArray("items").toString(), ProviderListBean.class);
                    if (page == 1) {
                        listAdapter.setList(data);
                    } else {
                        listAdapter.addData(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try, so the footer and loading state close even if parsing
                // failed; in that case the page number is not rolled back.
                refreshLayout.finishLoadMore();
                hideStateLayout();
            }

            @Override
            public void onError(int code, String msg) {
                RequestLogger.logHttpError(this, code, msg);
                if (page > 1) {
                    page--;
                }
                // Passing false tells SmartRefreshLayout the load failed, while the other two
                // failure callbacks end it as a normal finish.
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onError(Throwable ex) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNotFound(String msg) {
                refreshLayout.finishLoadMore();
            }
        });
    }
}
