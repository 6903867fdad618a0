/*
 * FAQ list screen with pull-to-refresh paging, plus a help button that opens a mini program.
 * currentPage is shared by the refresh and load-more listeners and by the callback in loadFaqPage.
 * That callback reads it to choose between replacing and appending items, and to pick which
 * indicator to stop. Tapping an item starts HelpContentActivity with that item's id.
 * openMiniProgramHelp is static so HelpContentActivity can reuse it: it asks the server for the
 * target path and original id, and falls back to a fixed path when that fails.
 */
package cn.vellavio.flim.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.FaqBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.GradientUtils;
import app.util.JsonUtil;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.FaqAdapter;

import java.util.ArrayList;
import java.util.List;

import share.MiniProgramUtil;

import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import app.locale.LocaleUtil;

import app.network2.ApiClient;
import app.network2.StringCallback;

public class HelpActivity extends BaseActivity{

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    public FaqAdapter faqAdapter;
    public int currentPage = 1;

    @Event(R.id.helpBtn)
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.helpBtn) {
            openMiniProgramHelp();
        }
    }

    /**
     * 跳转到腾讯客服小程序
     */
    public static void openMiniProgramHelp() {
        // Every outcome ends in navigateTo. It gets the server values on success, or the fixed
        // pages/my/help path and id after a failed request, a not-found reply, or any exception
        // while reading the data object.
        ApiClient.getInstance().getSimple("/api/v3/common/wechat-miniapp-help-page", new StringCallback() {
            @Override
            public void onSuccess(@NonNull String result) {
                try {
                    JSONObject data = (JSONObject) JsonUtil.getJsonValue(result, "data");
                    String miniprogramId = (String) JsonUtil.getJsonValue(data.toString(), "id");
                    String miniprogramOriginalId = (String) JsonUtil.getJsonValue(data.toString(), "original_id");
                    String miniprogramPath = (String) JsonUtil.getJsonValue(data.toString(), "path");

                    //路径里没有 from 参数时补上 from=app
                    if(miniprogramPath.indexOf("from=") == -1){
                        if(miniprogramPath.indexOf("?") == -1){
                            miniprogramPath += "?from=app";
                        } else {
                            miniprogramPath += "&from=app";
                        }
                    }

                    navigateTo(miniprogramPath, miniprogramOriginalId);
                } catch (Exception e){
                    e.printStackTrace();
                    navigateTo("pages/my/help", "YOUR_MINIPROGRAM_ORIGINAL_ID");
                }
            }

            @Override
            public void onError(Throwable e) {
                navigateTo("pages/my/help", "YOUR_MINIPROGRAM_ORIGINAL_ID");
            }

            @Override
            public void onNotFound(@NonNull String body) {
                navigateTo("pages/my/help", "YOUR_MINIPROGRAM_ORIGINAL_ID");
            }
        });
    }

    static void navigateTo(String miniprogramPath, String miniprogramOriginalId){
        MiniProgramUtil.openMiniProgram(miniprogramPath, miniprogramOriginalId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initViews() {
        super.initViews();

        bindToolbarBack();

        toolbar.titleTv.setTag("skin:helpTxt:text");
        LocaleUtil.getInstance().apply(toolbar.titleTv);

        // Builds the gradient button background in code, with the same two colours
        // HelpContentActivity uses for its service button.
        findViewById(R.id.helpBtn).setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.TL_BR, new String[]{"#ffa96f", "#ff5d3e"}));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        faqAdapter = new FaqAdapter(new ArrayList<>());
        recyclerView.setAdapter(faqAdapter);

        faqAdapter.setOnItemClickListener(this::onFaqItemClick);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the list instead of appending to it.
                currentPage = 1;

                loadFaqPage();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and the callback then appends the
                // results and stops the load-more indicator.
                currentPage += 1;

                loadFaqPage();
            }
        });
    }

    private void onFaqItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter's current data, so position refers to the list as last
        // set or appended.
        FaqBean faqBean = (FaqBean) adapter.getData().get(position);
        Intent toHelpContentIntent = new Intent(this, HelpContentActivity.class);
        // HelpContentActivity reads this id extra as its faqId, and id 1 is the item that can
        // offer contract cancellation there.
        toHelpContentIntent.putExtra("id", faqBean.id);
        startPage(toHelpContentIntent);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load uses the initial currentPage of 1, so it takes the replace path.
        loadFaqPage();
    }

    public final void loadFaqPage() {
        // The page number comes from currentPage at call time, and the items sit in the nested
        // data array inside the response's data object.
        apiClient.getSimple("faq?page="+currentPage, new StringCallback() {
            @Override
            public void onSuccess(@NonNull String result) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(result, "data");
                try {
                    List<FaqBean> faqList = JsonUtil.parseList(data.getJSONArray("data").toString(), FaqBean.class);

                    // currentPage is read when the reply arrives, not when the request was sent.
                    if(currentPage == 1){
                        faqAdapter.setList(faqList);
                        refreshLayout.finishRefresh();
                    } else {
                        faqAdapter.addData(faqList);
                        refreshLayout.finishLoadMore();
                    }

                } catch (Exception e){
                    // After a parse failure the paging mode is not known, so both indicators are
                    // stopped.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    e.printStackTrace();
                }
                hideStateLayout();
            }

            @Override
            public void onError(Throwable e) {
                // Only the indicator for the active mode is stopped, and the state layout is left
                // as it was.
                if(currentPage == 1){
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            @Override
            public void onNotFound(@NonNull String body) {

            }
        });
    }
}
