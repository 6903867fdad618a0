/*
 * Shows a two-column grid of fullscreen trailers for one video, loaded 24 per page by the video id
 * and type from the intent, and opens TrailerActivity on the tapped item together with the whole
 * loaded list. Each load-more raises page and runs loadData again, which rolls page back when a
 * later page fails, so the next attempt asks for the same page.
 */
package cn.vellavio.flim.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.TrailerVideoBean;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.JsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

import app.locale.LocaleUtil;

import app.adapter.TrailerListAdapter;

import app.network2.StringCallback;

public class TrailerListActivity extends BaseActivity {

    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public TrailerListAdapter adapter;
    /**
     * Both this and videoType must come from the intent, otherwise initViews finishes the
     * activity.
     */
    public int videoId = 0;
    public int page = 1;
    public String videoType = "";

    /**
     * Runs loadData directly, so super.loadData also runs for every page, not only the first.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, TrailerActivity.class);
        intent.putExtra("index", position);
        // The full list loaded so far is passed as Gson JSON together with the tapped index.
        intent.putExtra("list",new Gson().toJson(this.adapter.getData()));
        startPage(intent);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Copy of the page this request asks for, used by the failure paths to roll back.
        final int requested = page;
        apiClient.get("/api/v3/fullscreen-trailer?video_id=" + videoId + "&video_type=" + videoType + "&limit=24&page=" + page, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = (JSONObject) JsonUtil.getJsonValue(result, "data");
                    List<TrailerVideoBean> list = JsonUtil.parseList(jsonObject.getJSONArray("items").toString(), TrailerVideoBean.class);
                    // Reads the current page field; page 1 replaces the list and later pages
                    // append to it.
                    if (page == 1) {
                        adapter.setList(list);
                    } else {
                        adapter.addData(list);
                    }
                    // An empty page turns off load-more and shows the no-more-data footer; a null list skips them.
                    if (list != null && list.size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                        adapter.showNoMoreData(true);
                    }
                    refreshLayout.finishLoadMore();
                    hideStateLayout();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex) {
                // A failed later page undoes the increment: if page 3 fails, page goes back to 2
                // and the next load-more asks for 3 again; a failed page 1 is left unchanged.
                if (requested > 1) page = requested - 1;
                refreshLayout.finishLoadMore(false);
                hideStateLayout();
            }

            @Override
            public void onNotFound(String msg) {
                if (requested > 1) page = requested - 1;
                refreshLayout.finishLoadMore(false);
                hideStateLayout();
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();

        videoId = getIntent().getIntExtra("video_id", 0);
        videoType = getIntent().getStringExtra("video_type");
        // finish() does not return here, so the views below are still set up.
        if (videoId == 0 || videoType == null || videoType.isEmpty()) {
            finish();
        }

        toolbar.titleTv.setText(getIntent().getStringExtra("title"));
        // The grid direction is the opposite of the locale's: LTR in RTL locales and RTL
        // otherwise.
        recyclerView.setLayoutDirection((!LocaleUtil.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new TrailerListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        adapter.setOnItemClickListener(this::onItemClick);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trailer_list;
    }
}
