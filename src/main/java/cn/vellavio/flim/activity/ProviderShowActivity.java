/*
 * Lists the income of each episode of one TV show, 24 episodes per page, using the string "id"
 * extra sent by ProviderVideoListActivity. Each server item becomes a ProviderBean whose
 * created_at holds an episode label built from part_num, which IncomeAdapter shows next to the
 * amount. The first page also fills the header from the response's tv object. Later pages,
 * requested by the load-more listener, are appended.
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

public class ProviderShowActivity extends BaseActivity {

    /**
     * 1-based page number shared by onLoadMore and the request callbacks.
     */
    public int page = 1;
    @ViewInject(R.id.recyclerView)
    public RecyclerView episodeList;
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
    public IncomeAdapter episodeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_provider_show;
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();
        episodeList.setLayoutManager(new LinearLayoutManager(this));
        episodeAdapter = new IncomeAdapter(new ArrayList<>());
        episodeList.setAdapter(episodeAdapter);
        refreshLayout.setOnLoadMoreListener(ProviderShowActivity.this::onLoadMore);
    }

    @Override
    public void loadData() {
        super.loadData();
        loadEpisodes();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadEpisodes();
    }

    public final void loadEpisodes() {
        // The id is read with getStringExtra, so the caller must put it as a String;
        // ProviderVideoListActivity converts it with + "".
        apiClient.get("/api/v2/provider/tvs/" + getIntent().getStringExtra("id") + "/episode-income?limit=24&page=" + page, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String json) {
                ProviderShowListBean list = JsonUtil.parseObject(((JSONObject) JsonUtil.getJsonValue(json, "data")).toString(), ProviderShowListBean.class);
                List<ProviderBean> adapterList = new ArrayList<>();
                for (ProviderShowListBean item: list.items) {
                    ProviderBean m = new ProviderBean();
                    m.amount = item.total_income;
                    // Example: part_num 3 gives the label "3-قىسىم".
                    m.created_at = item.part_num + "-قىسىم";
                    m.id = item.id;
                    adapterList.add(m);
                }
                // Page 1 replaces the rows and binds the header; later pages only append, so the
                // header is bound once per fresh load.
                if (page == 1) {
                    bindVideoInfo(list);
                    episodeAdapter.setList(adapterList);
                } else {
                    episodeAdapter.addData(adapterList);
                }
                refreshLayout.finishLoadMore();
                hideStateLayout();
            }

            @Override
            public void onError(int code, String msg) {
                RequestLogger.logHttpError(this, code, msg);
                // The page is stepped back so the next pull repeats it. A failed page 2 returns to
                // 1, and the retry asks for 2 again; page stays at 1 at minimum.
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
        // The prefix depends on the outer data.episodes_count, while the number printed is
        // tv.episodes_count.
        String episode = data.episodes_count > 0 ? tv.episodes_count + " قىسىم | " : "";
        playText.setText(episode + " ئۈنۈملۈك كۆرۈلۈش: " + tv.play_count);
    }
}
