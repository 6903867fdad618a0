/*
 * Lists the viewers of one video page by page, using the video id passed as a string extra. Each
 * request asks the audiences endpoint for 24 rows of the current page and maps each item into a
 * ProviderBean for the shared IncomeAdapter. The first page also fills the header (cover, title,
 * total income, play count) from the response's tv object; later pages only append rows. The
 * load-more listener and the request callbacks share the page field.
 */
package cn.vellavio.flim.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.ProviderBean;
import cn.vellavio.flim.bean.ProviderShowListBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ImageLoader;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import org.xutils.view.annotation.ViewInject;

import app.adapter.IncomeAdapter;
import app.network2.RequestLogger;
import app.network2.StringCallback;

public class ProviderAudiencesActivity extends BaseActivity {

    /**
     * 1-based page number. It is incremented before each load-more request and stepped back after
     * an HTTP error.
     */
    public int page = 1;
    @ViewInject(R.id.recyclerView)
    public RecyclerView audienceList;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.titleTv)
    public TextView titleText;
    @ViewInject(R.id.playTv)
    public TextView playText;
    @ViewInject(R.id.totalIncomeTv)
    public TextView totalIncomeText;
    @ViewInject(R.id.image)
    public ImageView coverImage;
    public IncomeAdapter audienceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_provider_audiences;
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();
        audienceList.setLayoutManager(new LinearLayoutManager(this));
        audienceAdapter = new IncomeAdapter(new ArrayList<>());
        audienceList.setAdapter(audienceAdapter);
        refreshLayout.setOnLoadMoreListener(ProviderAudiencesActivity.this::onLoadMore);
    }

    @Override
    public void loadData() {
        super.loadData();
        loadAudiences();
    }

    /**
     * Example: with page 1 shown, pulling up sets page to 2 and requests page=2, and the success
     * handler then appends the rows.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadAudiences();
    }

    public final void loadAudiences() {
        apiClient.get("/api/v2/provider/video/" + getIntent().getStringExtra("id") + "/audiences?limit=24&page=" + page, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String json) {
                // Expects data to be an object. The bean holds both the items array and the nested
                // tv header.
                ProviderShowListBean list = JsonUtil.parseObject(((JSONObject) JsonUtil.getJsonValue(json, "data")).toString(), ProviderShowListBean.class);
                List<ProviderBean> adapterList = new ArrayList<>();
                // Each viewer row: amount holds what the viewer paid, created_at the viewer's name.
                for (ProviderShowListBean item : list.items) {
                    ProviderBean m = new ProviderBean();
                    m.amount = item.total_income;
                    m.created_at = item.title;
                    m.id = item.id;
                    adapterList.add(m);
                }
                // Page 1 replaces the adapter contents and binds the header; any other page is
                // appended to what is shown.
                if (page == 1) {
                    bindVideoInfo(list);
                    audienceAdapter.setList(adapterList);
                } else {
                    audienceAdapter.addData(adapterList);
                }
                // Each callback also ends the load-more footer, so it closes whatever the response
                // was.
                refreshLayout.finishLoadMore();
                hideStateLayout();
            }

            @Override
            public void onError(int code, String msg) {
                RequestLogger.logHttpError(this, code, msg);
                // Rolling back lets the next pull retry the same page. A failed page 3 sets page
                // back to 2, so the next load-more asks for 3 again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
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

    public final void bindVideoInfo(ProviderShowListBean data) {
        ProviderShowListBean tv = data.tv;
        ImageLoader.loadUrl(coverImage, tv.cover);
        titleText.setText(tv.title);
        totalIncomeText.setText("¥" + tv.total_income);
        // The condition reads episodes_count from the outer data object, but the number shown
        // comes from data.tv. When the outer count is 0, the text starts directly with the
        // play-count label.
        String episode = data.episodes_count > 0 ? tv.episodes_count + " قىسىم | " : "";
        playText.setText(episode + " ئۈنۈملۈك كۆرۈلۈش: " + tv.play_count);
    }
}
