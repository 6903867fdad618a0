package cn.vellavio.flim.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.ProviderShowListBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ImageLoader;

import org.xutils.view.annotation.ViewInject;

import app.network2.RequestLogger;
import app.network2.StringCallback;

public class ProviderAudiencesActivity extends BaseActivity {

    /**
     * Pages are 1-based. Each load-more request increments page before fetching, and nothing here
     * resets it.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_provider_audiences;
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();
        audienceList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(ProviderAudiencesActivity.this::onLoadMore);
    }

    @Override
    public void loadData() {
        super.loadData();
        loadAudiences();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadAudiences();
    }

    public final void loadAudiences() {
        // The video id comes from the "id" string extra, and the page size is fixed at 24.
        apiClient.get("/api/v2/provider/video/" + getIntent().getStringExtra("id") + "/audiences?limit=24&page=" + page, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String json) {
                refreshLayout.finishLoadMore();
                hideStateLayout();
            }

            @Override
            public void onError(int code, String msg) {
                RequestLogger.logHttpError(this, code, msg);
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

    /**
     * Expects data.tv to be non-null. The episode prefix appears only when the outer
     * episodes_count is above zero, but the number printed comes from tv.episodes_count.
     */
    public final void bindVideoInfo(ProviderShowListBean data) {
        ProviderShowListBean tv = data.tv;
        ImageLoader.loadUrl(coverImage, tv.cover);
        titleText.setText(tv.title);
        totalIncomeText.setText("¥" + tv.total_income);
        String episode = data.episodes_count > 0 ? tv.episodes_count + " قىسىم | " : "";
        playText.setText(episode + " ئۈنۈملۈك كۆرۈلۈش: " + tv.play_count);
    }
}
