package cn.vellavio.flim.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b9.j_2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.FaqBean;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.GradientUtils;
import app.util.JsonUtils;

import f9.b_2;
import f9.d_2;

import j5.f_2;

import app.adapter.FaqAdapter;

import java.util.ArrayList;
import java.util.List;

import miniprogram.MiniProgramUtil;

import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import skin.SkinManager;

import network.ApiClient;
import app.network2.StringCallback;

/**
 * FAQ list with pull-to-refresh and paging. currentPage is the page the next request asks for, and
 * it starts at 1.
 */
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
        // Static so other screens, such as the FAQ detail, can open the help mini program without
        // this activity.
        ApiClient.getInstance().getSimple("/api/v3/common/wechat-miniapp-help-page", new StringCallback() {
            @Override
            public void onSuccess(@NonNull String result) {
                try {
                    // The data object is read for "original_id" and "path", which are passed on.
                    // "id" is read but not passed. Any exception while reading falls back to the
                    // fixed page in the catch.
                    JSONObject data = (JSONObject) JsonUtils.getJsonValue(result, "data");
                    String miniprogramId = (String) JsonUtils.getJsonValue(data.toString(), "id");
                    String miniprogramOriginalId = (String) JsonUtils.getJsonValue(data.toString(), "original_id");
                    String miniprogramPath = (String) JsonUtils.getJsonValue(data.toString(), "path");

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
                    // The catch, onError and onNotFound all open the same fixed path, so a tap
                    // always ends in opening a mini program.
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

        // The title text comes from the skin's "helpTxt" entry, applied right after the tag is
        // set.
        titleBar.titleTv.setTag("skin:helpTxt:text");
        SkinManager.getInstance().applySkin(titleBar.titleTv);

        findViewById(R.id.helpBtn).setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.TL_BR, new String[]{"#ffa96f", "#ff5d3e"}));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        faqAdapter = new FaqAdapter(new ArrayList<>());
        recyclerView.setAdapter(faqAdapter);

        faqAdapter.f(this::onFaqItemClick);

        refreshLayout.m(new d_2() {
            @Override
            public void b(@NonNull j_2 refreshLayout) {
                // A refresh resets to page 1, so onSuccess takes the branch that replaces the
                // list.
                currentPage = 1;

                loadFaqPage();
            }
        });

        refreshLayout.O(new b_2() {
            @Override
            public void f(@NonNull j_2 refreshLayout) {
                // The page advances before the request and is not lowered if it fails, so the next
                // load-more asks for the page after it.
                currentPage += 1;

                loadFaqPage();
            }
        });
    }

    private void onFaqItemClick(f_2 adapter, View view, int position) {
        // The item at the clicked position is cast to FaqBean. Its id goes to the detail screen as
        // the "id" extra.
        FaqBean faqBean = (FaqBean) adapter.T().get(position);
        Intent toHelpContentIntent = new Intent(this, HelpContentActivity.class);
        toHelpContentIntent.putExtra("id", faqBean.id);
        startPage(toHelpContentIntent);
    }

    @Override
    public void loadData() {
        super.loadData();
        loadFaqPage();
    }

    public final void loadFaqPage() {
        apiClient.getSimple("faq?page="+currentPage, new StringCallback() {
            @Override
            public void onSuccess(@NonNull String result) {
                JSONObject data = (JSONObject) JsonUtils.getJsonValue(result, "data");
                try {
                    List<FaqBean> faqList = JsonUtils.parseList(data.getJSONArray("data").toString(), FaqBean.class);

                    // Page 1 goes through v1 and p; later pages go through x and J. Which branch
                    // runs depends only on currentPage at reply time.
                    if(currentPage == 1){
                        faqAdapter.v1(faqList);
                        refreshLayout.p();
                    } else {
                        faqAdapter.x(faqList);
                        refreshLayout.J();
                    }

                } catch (Exception e){
                    // When parsing fails, both p and J are called, whatever page was asked for.
                    refreshLayout.p();
                    refreshLayout.J();
                    e.printStackTrace();
                }
                // The state layout is hidden after success and after a parse failure, but not in
                // onError.
                hideStateLayout();
            }

            @Override
            public void onError(Throwable e) {
                if(currentPage == 1){
                    refreshLayout.p();
                } else {
                    refreshLayout.J();
                }
            }
            @Override
            public void onNotFound(@NonNull String body) {

            }
        });
    }
}
