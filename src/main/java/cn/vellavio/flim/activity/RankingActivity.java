/*
 * Shows ranking lists as swipeable pages, choosing them from the "id" and "action" intent extras.
 * initData builds the fragment list, and each fragment gets its own endpoint path. The ViewPager
 * and the RadioGroup keep each other in step through two listeners: a swipe checks the matching
 * button, and a checked button moves the pager. requestData is a separate paged loader that fills
 * the adapter and drives the refresh layout's load-more state.
 */
package cn.vellavio.flim.activity;

import app.adapter.FragmentListAdapter;
import app.adapter.VideoListAdapter;
import app.network2.StringCallback;
import app.video.module.fragment.RankingListFragment;
import app.util.JsonUtil;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.VideoBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

/**
 * 榜单
 */
public class RankingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    
    @ViewInject(R.id.radioGrp)
    public RadioGroup radioGroup;
    
    @ViewInject(R.id.tvRadio)
    public RadioButton tvRadio;
    @ViewInject(R.id.videoRadio)
    public RadioButton videoRadio;

    @ViewInject(R.id.viewPager)
    public ViewPager viewPager;
    
    @ViewInject(R.id.radioGrpLinear)
    public LinearLayout radioGrpLinear;

    /**
     * Holds the list that requestData fills; it must be set before a response arrives, because
     * onSuccess calls it directly.
     */
    public VideoListAdapter adapter;
    
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * One-based page number sent as the page query parameter; 1 means replace the list and any
     * higher value means append.
     */
    public int page = 1;

    private void requestData() {
        String id = getIntent().getStringExtra("id");
        String action = getIntent().getStringExtra("action");
        // Builds a path such as /api/v2/movie/7?limit=24&page=2 when action is "movie" and id is
        // "7". The server's page size is 24 items.
        apiClient.getSimple("/api/v2/" + action + "/" + id + "?limit=24&page=" + page, new StringCallback() {
            @Override
            public void onError(int code, String message) {
                // Every outcome ends the load-more spinner, so a failed request does not leave it
                // running.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(result, "data");
                List<VideoBean> list = JsonUtil.parseList(data.optJSONArray("items").toString(), VideoBean.class);

                if (page == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                refreshLayout.finishLoadMore();

                showContent();
                // The empty state appears only when this page and the adapter are both empty. For
                // example, if page 2 returns 0 items while 24 are already shown, the content
                // stays.
                if (list.size() <= 0 && adapter.getData().size() <= 0) {
                    showEmptyState();
                }

                // no more pages
                if (list.size() <= 0) {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onError(Throwable ex) {
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String id = getIntent().getStringExtra("id");
        String action = getIntent().getStringExtra("action");
        // When id is "hot", there are two pages: index 0 is monthly and index 1 is weekly. Any
        // other id gives one recommended page, and the month/week switch is hidden.
        if ("hot".equals(id)) {
            fragments.add(RankingListFragment.newInstance("/api/v2/" + action + "/monthly-hot-list"
                    , action, "month"));
            fragments.add(RankingListFragment.newInstance("/api/v2/" + action + "/weekly-hot-list"
                    , action, "week"));
        }else{
            radioGrpLinear.setVisibility(View.GONE);
            fragments.add(RankingListFragment.newInstance("/api/v2/search?sort=recommend&video_type=" + action
                    , action, "recommended"));
        }

        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // For two pages this is 1, so the other page stays alive. For one page it is 0, which
        // ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // Opens the last page, which is the weekly list in the hot case. This runs before the
        // listener below is attached, so it does not change the radio buttons.
        viewPager.setCurrentItem(fragments.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Page 0 checks tvRadio, and any other page checks videoRadio.
                if (arg0 == 0) {
                    videoRadio.setChecked(false);
                    tvRadio.setChecked(true);
                } else {
                    tvRadio.setChecked(false);
                    videoRadio.setChecked(true);
                }
            }
        });
        
        showContent();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();

        toolbar.titleTv.setText(getIntent().getStringExtra("title"));
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int i) {
        // Reads the checked id from the group, not the callback argument. tvRadio maps to page 0
        // and videoRadio to page 1.
        int id = radioGroup.getCheckedRadioButtonId();
        switch (id) {
            case R.id.tvRadio:
                videoRadio.setChecked(false);
                tvRadio.setChecked(true);
                viewPager.setCurrentItem(0);
                break;

            case R.id.videoRadio:
                tvRadio.setChecked(false);
                videoRadio.setChecked(true);
                viewPager.setCurrentItem(1);
                break;

            default:
                break;
        }
    }
}
