/*
 * Builds the TV tab: a top banner, a row of icons, a grid of country and category filters, and a
 * paged three-column video list inside one scroll view. initView sizes the status views, calls
 * adapterInfo to create the adapters and click handlers, and adds the load-more and scroll
 * listeners. initData resets the list to page 1 and starts two separate requests. homeInfo fills
 * the banner, icons and filters from "tv/home", and videoListInfo fills the video grid one page at
 * a time. The clicks launch RankingActivity, SortableActivity or VideoShowActivity with "tv" as
 * the action; SortableActivity also receives the current icons as JSON.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.RankingActivity;
import cn.vellavio.flim.activity.SortableActivity;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.adapter.BannerViewHolder;
import cn.vellavio.flim.adapter.HomeAdapter;
import cn.vellavio.flim.adapter.HomeFiltersAdapter;
import cn.vellavio.flim.adapter.HomeIconsAdapter;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bace.BaseFragment;
import cn.vellavio.flim.bean.FiltersBean;
import cn.vellavio.flim.bean.HomeBean;
import cn.vellavio.flim.bean.IconsBean;
import cn.vellavio.flim.bean.SliderBean;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.network.HttpCallback;
import cn.vellavio.flim.utils.GlideUtils;
import app.util.JsonUtil;
import cn.vellavio.flim.widget.ShadowLinerLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fungo.banner.BannerView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.fungo.banner.holder.BannerHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

import org.json.JSONObject;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class TVFragment extends BaseFragment {
    @ViewInject(R.id.statusView) public View statusView;

    /*滚动播放*/
    @ViewInject(R.id.bannerView) public BannerView bannerView;

    /*icon Rec*/
    @ViewInject(R.id.iconsRec) public RecyclerView iconsRec;
    /**
     * Filled by homeInfo. Its list is also serialized with Gson and passed to SortableActivity.
     */
    public HomeIconsAdapter iconAdapter;

    //过滤器
    @ViewInject(R.id.filtersLyt) public ShadowLinerLayout filtersLyt;
    @ViewInject(R.id.filtersIv) public ImageView filtersIv;
    @ViewInject(R.id.filtersRec) public RecyclerView filtersRec;
    /**
     * Holds the countries followed by the categories, each tagged with its type string in
     * homeInfo.
     */
    public HomeFiltersAdapter filtersAdapter;

    /*视频列表*/
    @ViewInject(R.id.recyclerView) public RecyclerView recyclerView;
    @ViewInject(R.id.refreshLayout) public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.nScrollView) public NestedScrollView nScrollView;
    @ViewInject(R.id.contentLyt) public LinearLayout contentLyt;
    public HomeAdapter adapter;

    /**
     * Page for the next videoListInfo call. initData resets it to 1, and load-more increments it.
     */
    public int page = 1;

    /**
     * Creates all three adapters with empty lists and wires their clicks. It must run before a
     * homeInfo or videoListInfo response arrives, because those callbacks write into these
     * adapters.
     */
    private void adapterInfo(){
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity,3));
        filtersRec.setLayoutManager(new GridLayoutManager(_mActivity,4));

        // Horizontal with reverseLayout set to true, so the first icon sits at the end side: the
        // right in a left-to-right layout.
        LinearLayoutManager cManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL,true);
        iconsRec.setLayoutManager(cManager);

        iconAdapter = new HomeIconsAdapter(new ArrayList<IconsBean>());
        iconsRec.setAdapter(iconAdapter);

        adapter = new HomeAdapter(new ArrayList<VideoBean>());
        recyclerView.setAdapter(adapter);

        filtersAdapter = new HomeFiltersAdapter(new ArrayList<FiltersBean>());
        filtersRec.setAdapter(filtersAdapter);

        iconAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener(){
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IconsBean item = (IconsBean) iconAdapter.getData().get(position);
                // Only ids 4, 5 and 6 act; clicks on other icons do nothing. Ids 4 and 5 open
                // RankingActivity with id "hot" or "recommended" and the icon name as title. Id 6
                // opens SortableActivity with id "1" and the whole icon list as JSON.
                switch (item.id){
                    case 4:
                        Intent intent4 = new Intent(_mActivity, RankingActivity.class);
                        intent4.putExtra("id","hot");
                        intent4.putExtra("action","tv");
                        intent4.putExtra("title",item.name);
                        startActivityZ(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(_mActivity, RankingActivity.class);
                        intent5.putExtra("id","recommended");
                        intent5.putExtra("action","tv");
                        intent5.putExtra("title",item.name);
                        startActivityZ(intent5);
                        break;
                    case 6:
                        String icons6 = new Gson().toJson(iconAdapter.getData());
                        Intent intent6 = new Intent(_mActivity, SortableActivity.class);
                        intent6.putExtra("id","1");
                        intent6.putExtra("action","tv");
                        intent6.putExtra("json",icons6);
                        startActivityZ(intent6);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter,View view, int position) {
                VideoBean item = (VideoBean) adapter.getData().get(position);
                Intent intent = new Intent(_mActivity, VideoShowActivity.class);
                intent.putExtra("id",String.valueOf(item.id));
                intent.putExtra("action","tv");
                startActivityZ(intent);
            }
        });

        filtersAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter,View view, int position) {
                FiltersBean item = (FiltersBean) filtersAdapter.getData().get(position);
                // Sends the filter id and name, the type tag set in homeInfo, and the icon list as
                // JSON.
                String icons = new Gson().toJson(iconAdapter.getData());
                Intent intent = new Intent(_mActivity, SortableActivity.class);
                intent.putExtra("id",String.valueOf(item.id));
                intent.putExtra("action","tv");
                intent.putExtra("json",icons);
                intent.putExtra("type",item.type);
                intent.putExtra("title",item.name);
                startActivityZ(intent);
            }
        });

        // The more link opens SortableActivity with an empty id and no type or title.
        mainView.findViewById(R.id.moreLyt).setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v) {
                String icons = new Gson().toJson(iconAdapter.getData());
                Intent intent = new Intent(_mActivity, SortableActivity.class);
                intent.putExtra("id","");
                intent.putExtra("action","tv");
                intent.putExtra("json",icons);
                startActivityZ(intent);
            }
        });
    }

    private void homeInfo(){
        // Uses the relative path "tv/home". The data object of the response supplies the slider,
        // icons and filters.
        retrofitHelper.getRequest("tv/home", new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                HomeBean homeBean = JsonUtil.parseObject(response,HomeBean.class);
                HomeBean data = homeBean.data;
                topSlider(data.slider);
                iconAdapter.setNewData(data.icons);

                List<FiltersBean> filtersList=new ArrayList<>();
                // The image and background color of the filter panel come from the response.
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // and then the filter list and showContent below do not run.
                GlideUtils.load(filtersIv,data.filters.bg_img.bg_image,8);
                filtersLyt.setmBackGroundColor(Color.parseColor(data.filters.bg_img.bg_color));
                List<FiltersBean> countries = data.filters.countries;
                List<FiltersBean> categories = data.filters.categories;

                // Countries go first, then categories. For example, 3 countries and 5 categories
                // give 8 cells, which fill two rows of the 4-column grid.
                for(FiltersBean cItem:countries){
                    cItem.type="countries";
                    filtersList.add(cItem);
                }
                for (FiltersBean cItem:categories){
                    cItem.type="categories";
                    filtersList.add(cItem);
                }
                filtersAdapter.setNewData(filtersList);

                // Reached only on success; onNotFound and onError leave the views as they are.
                showContent();
            }

            @Override
            public void onNotFound(String response) {

            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }

    /**
     * 渲染顶部滚动图
     * */
    private void topSlider(final List<SliderBean> banners){
        // Every banner holder is created with "tv", the same action the other launches here pass.
        bannerView.setBannerData(banners, new com.fungo.banner.holder.BannerHolderCreator() {
            @Override public BannerHolder onCreateBannerHolder() {
                return new BannerViewHolder("tv");
            }
        });
    }


    //获取home视频列表
    private void videoListInfo(){
        String url = "/api/v2/tv/home-list";
        // Captures this request's page so a failure rolls back only its own increment.
        final int requested = page;
        retrofitHelper.getRequest(url + "?limit=15&page=" + page, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                JSONObject dataObj = (JSONObject) JsonUtil.getJsonValue(response,"data");
                // A missing data object or a parse exception leaves the list unchanged, but
                // finishLoadMore below still ends the spinner.
                if(dataObj!=null){
                    try {
                        List<VideoBean> data = JsonUtil.parseList(dataObj.getJSONArray("items").toString(),VideoBean.class);
                        // Checks the current page field. Page 1 replaces the grid and later pages
                        // append; an empty page turns off further load-more.
                        if(page == 1){
                            adapter.setNewData(data);
                        }else{
                            adapter.addData(data);
                        }
                        if(data.size()<=0){
                            refreshLayout.setNoMoreData(true);
                        }
                    }catch (Exception e){e.printStackTrace();}
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNotFound(String response) {
                // Rolls back a failed load-more: if page 4 fails, page becomes 3 and the next
                // load-more asks for 4 again. Page 1 stays as is.
                if (requested > 1) page = requested - 1;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable ex) {
                if (requested > 1) page = requested - 1;
                refreshLayout.finishLoadMore();
            }

        });
    }

    @Override public void initData() {
        super.initData();

        // adapter is null only before adapterInfo has run. Otherwise the grid is cleared, page
        // returns to 1 and load-more is turned back on, since an earlier empty page may have
        // called setNoMoreData(true).
        if(adapter!=null){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            page = 1;
            refreshLayout.setNoMoreData(false);
        }
        // The two requests are separate and may finish in either order; each writes to its own
        // adapters.
        homeInfo();
        videoListInfo();
    }

    @Override public void initNetwork() {
        super.initNetwork();
        showNetLyt();
    }

    @Override public void initView() {
        super.initView();

        // Both status spacer views are sized to App.statusBarHeight.
        statusView.getLayoutParams().height = App.statusBarHeight;
        mainView.findViewById(R.id.statusTopView).getLayoutParams().height = App.statusBarHeight;

        adapterInfo();

        // Only load-more is wired here; with no refresh listener, initData is the one path that
        // restarts at page 1.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                videoListInfo();
            }
        });

        //处理顶部栏背景色
        nScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Turns the status view color_white once scrollY reaches 70dp above the top of
                // contentLyt, and color_ffe before that. For example, with contentLyt.getTop() at
                // 600px and 70dp at 210px (density 3), the switch happens at scrollY 390.
                if(contentLyt.getTop() - SmartUtil.dp2px(70.0F) <= scrollY){
                    statusView.setBackgroundColor(getResources().getColor(R.color.color_white));
                }else{
                    statusView.setBackgroundColor(getResources().getColor(R.color.color_ffe));
                }
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_home;
    }

}
