/*
 * Builds the home screen. initView sizes the status-bar spacers, creates the icon, filter and
 * video lists with their click handlers, and installs the paging and scroll listeners. initData
 * resets the video grid and sends the IP check, home layout, update check and first video page
 * requests; each callback fills its own part of the screen. The page field is shared: load-more
 * increments it, videoListInfo reads it and rolls it back on failure. The vipActivityDialog
 * reference links vipActivityInfo, which shows the promotion, with onResume, which dismisses it or
 * refreshes the profile after a payment.
 */
package cn.vellavio.flim.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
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
import app.download.AppDownloader;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bace.BaseFragment;
import cn.vellavio.flim.bean.FiltersBean;
import cn.vellavio.flim.bean.HomeBean;
import cn.vellavio.flim.bean.IconsBean;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.config.Constants;
import cn.vellavio.flim.dialog.AppUpdateDialog;
import cn.vellavio.flim.dialog.VipActivityDialog;
import cn.vellavio.flim.network.HttpCallback;
import cn.vellavio.flim.utils.GlideUtils;
import app.contract.ContractManager;
import app.util.JsonUtil;
import cn.vellavio.flim.utils.MoreUtils;
import cn.vellavio.flim.utils.SpData;
import cn.vellavio.flim.utils.SpUserInfo;
import app.util.MessageToast;
import cn.vellavio.flim.widget.ShadowLinerLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fungo.banner.BannerView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.fungo.banner.holder.BannerHolder;
import com.fungo.banner.holder.BannerHolderCreator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

import org.json.JSONObject;

/**
 * The ViewInject fields are bound by xUtils view injection to views in the fragment_home layout.
 */
public class HomeFragment extends BaseFragment {
    @ViewInject(R.id.bannerView)
    public BannerView bannerView;
    @ViewInject(R.id.iconsRec)
    public RecyclerView iconsRec;
    @ViewInject(R.id.filtersIv)
    public ImageView filtersIv;
    @ViewInject(R.id.filtersLyt)
    public ShadowLinerLayout filtersLyt;
    @ViewInject(R.id.filtersRec)
    public RecyclerView filtersRec;
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.statusView)
    public View statusView;
    @ViewInject(R.id.nScrollView)
    public NestedScrollView nScrollView;
    @ViewInject(R.id.contentLyt)
    public LinearLayout contentLyt;
    /**
     * The video grid's page is 1-based. The load-more listener increments it before requesting,
     * initData resets it to 1, and a failed request sets it back to one less than the page it
     * asked for.
     */
    public int page = 1;

    private void adapterInfo() {
        // Videos use three columns and filter cells four.
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        filtersRec.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        // The third argument reverses the horizontal layout, so the first icon sits at the end
        // side of the row.
        iconsRec.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, true));
        // All three adapters start empty; homeInfo and videoListInfo later replace or extend their
        // data.
        iconAdapter = new HomeIconsAdapter(new ArrayList<>());
        iconsRec.setAdapter(iconAdapter);
        adapter = new HomeAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        filtersAdapter = new HomeFiltersAdapter(new ArrayList<>());
        filtersRec.setAdapter(filtersAdapter);

        iconAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only icon ids 1, 2 and 3 lead anywhere. 1 and 2 open RankingActivity for "hot"
                // and "recommended" with the icon's name as title, 3 opens SortableActivity, and
                // any other id does nothing.
                IconsBean iconsBean = (IconsBean) iconAdapter.getData().get(position);
                Intent intent;
                switch (iconsBean.id) {
                    case 1:
                        intent = new Intent(_mActivity, RankingActivity.class);
                        intent.putExtra("id", "hot");
                        intent.putExtra("action", "movie");
                        intent.putExtra("title", iconsBean.name);
                        startActivityZ(intent);
                        break;
                    case 2:
                        intent = new Intent(_mActivity, RankingActivity.class);
                        intent.putExtra("id", "recommended");
                        intent.putExtra("action", "movie");
                        intent.putExtra("title", iconsBean.name);
                        startActivityZ(intent);
                        break;
                    case 3:
                        Gson gson = new Gson();
                        // The whole icon list, not just the tapped item, is serialized with Gson
                        // and passed under "json".
                        String json = gson.toJson(iconAdapter.getData());
                        Intent intent2 = new Intent(_mActivity, SortableActivity.class);
                        intent2.putExtra("id", "1");
                        intent2.putExtra("action", "movie");
                        intent2.putExtra("json", json);
                        startActivityZ(intent2);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter is the listener's parameter, which shadows the field; it is the
                // HomeAdapter the listener is registered on, so position indexes the video list.
                VideoBean videoBean = (VideoBean) adapter.getData().get(position);
                Intent intent = new Intent(_mActivity, VideoShowActivity.class);
                intent.putExtra("id", String.valueOf(videoBean.id));
                // The id travels as a string, and the action is the video's own video_type rather
                // than a fixed "movie".
                intent.putExtra("action", videoBean.video_type);
                startActivityZ(intent);
            }
        });

        filtersAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FiltersBean filtersBean = (FiltersBean) filtersAdapter.getData().get(position);
                Gson gson = new Gson();
                // As in the icon and more handlers, the "json" extra carries the icon list
                // serialized, not the filter list.
                String json = gson.toJson(iconAdapter.getData());
                Intent intent = new Intent(_mActivity, SortableActivity.class);
                intent.putExtra("id", String.valueOf(filtersBean.id));
                intent.putExtra("action", "movie");
                intent.putExtra("json", json);
                // type holds "countries" or "categories", the tag homeInfo stamps on each cell.
                intent.putExtra("type", filtersBean.type);
                // SortableActivity opens with a group's entry chosen only through its "open..."
                // extras, as HomeFragment3.onFilterItemClick passes them: the cell's id as the
                // category or the country, by the list the cell came from (homeInfo's type tags).
                if ("categories".equals(filtersBean.type)) {
                    intent.putExtra("openCategory", String.valueOf(filtersBean.id));
                } else if ("countries".equals(filtersBean.type)) {
                    intent.putExtra("openCountry", String.valueOf(filtersBean.id));
                }
                intent.putExtra("title", filtersBean.name);
                startActivityZ(intent);
            }
        });
        // The more entry opens SortableActivity with an empty id and no type, title or open
        // extras.
        mainView.findViewById(R.id.moreLyt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                String json = gson.toJson(iconAdapter.getData());
                Intent intent = new Intent(_mActivity, SortableActivity.class);
                intent.putExtra("id", "");
                intent.putExtra("action", "movie");
                intent.putExtra("json", json);
                startActivityZ(intent);
            }
        });
    }

    /**
     * Fills the banner, icon row, filter panel and VIP promotion from the movie/home response.
     * Both failure callbacks are empty, so on failure those sections keep what they held before.
     */
    private void homeInfo() {
        retrofitHelper.getRequest("movie/home", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                HomeBean home = JsonUtil.parseObject(json, HomeBean.class);
                // The response is parsed as a HomeBean whose payload sits in a nested HomeBean
                // under data.
                HomeBean data = home.data;
                bannerView.setBannerData(data.slider, new BannerHolderCreator() {
                    @Override
                    public BannerHolder onCreateBannerHolder() {
                        // Each banner holder is created with "movie" as its type.
                        return new BannerViewHolder("movie");
                    }
                });
                iconAdapter.setNewData(data.icons);
                List<FiltersBean> filtersArr = new ArrayList<>();
                GlideUtils.load(filtersIv, data.filters.bg_img.bg_image, 8);
                // Color.parseColor throws IllegalArgumentException when bg_color is not a
                // recognized color string, which stops the rest of this callback.
                filtersLyt.setmBackGroundColor(Color.parseColor(data.filters.bg_img.bg_color));

                FiltersBean filters = data.filters;
                List<FiltersBean> countries = filters.countries;
                List<FiltersBean> categories = filters.categories;

                // Countries are added before categories, so the grid shows all country cells
                // first. The type each gets picks openCountry or openCategory in the click
                // handler.
                for (FiltersBean filtersBean : countries) {
                    filtersBean.type = "countries";
                    filtersArr.add(filtersBean);
                }
                for (FiltersBean filtersBean : categories) {
                    filtersBean.type = "categories";
                    filtersArr.add(filtersBean);
                }
                filtersAdapter.setNewData(filtersArr);

                IconsBean vip_activity = data.vip_activity;
                vipDialog = vip_activity;
                // vipActivityInfo returns early when vip_activity or its image is null or empty,
                // so a response without a promotion shows nothing.
                vipActivityInfo(vip_activity);
                showContent();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNotFound(String model) {

            }
        });
    }

    /**
     * Reloads the user profile and stores its vip flag as a string; optInt yields 0 for a missing
     * field, so a user object without vip is saved as "0". All three callbacks call
     * cancelLoadings, which closes the loading that onResume shows before this request.
     */
    private void profileInfo() {
        retrofitHelper.userInfo(new HttpCallback() {
            @Override
            public void onSuccess(String model) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(model, "data");
                if (data != null) {
                    JSONObject user = data.optJSONObject("user");
                    if (user != null) {
                        SpUserInfo.saveUserInfo("vip",String.valueOf(user.optInt("vip")));
                    }
                }
                cancelLoadings();
            }

            @Override
            public void onError(Throwable e) {
                cancelLoadings();
            }

            @Override
            public void onNotFound(String model) {
                cancelLoadings();
            }
        });
    }

    private void appUpdateInfo(){
        retrofitHelper.getRequest("terminal/android", new HttpCallback() {
            @Override
            public void onSuccess(String model) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(model, "data");
                if (data == null) return;
                //  入库版本号
                int version_code = data.optInt("version_code");
                //  最小支持版本号
                int min_sup_ver_code = data.optInt("min_sup_ver_code");
                // A newer version_code takes this cancelable branch only while the current build
                // is still at or above min_sup_ver_code. Otherwise the forced branch below runs.
                if (version_code > MoreUtils.getVersionCode() && min_sup_ver_code <= MoreUtils.getVersionCode()) {
                    AppUpdateDialog updateDialog = new AppUpdateDialog(_mActivity);
                    updateDialog.contentTv.setText(data.optString("description"));
                    updateDialog.downUrl = data.optString("url");
                    // The download is tagged with whichever version is being offered.
                    AppDownloader.fileSuffix = version_code;
                    updateDialog.show();
                } else if (min_sup_ver_code > MoreUtils.getVersionCode()){
                    AppUpdateDialog updateDialog = new AppUpdateDialog(_mActivity);
                    updateDialog.contentTv.setText(data.optString("description"));
                    updateDialog.downUrl = data.optString("url");
                    updateDialog.setCancelable(false);
                    updateDialog.isDismiss = false;
                    AppDownloader.fileSuffix = min_sup_ver_code;
                    updateDialog.show();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNotFound(String model) {

            }
        });
    }

    private void videoListInfo() {
        // requested captures the page this call asks for, so the rollback in the failure callbacks
        // uses that value even if page changes before the response arrives.
        final int requested = page;
        // Each page holds at most 15 videos, numbered by the page field.
        retrofitHelper.getRequest("/api/v2/movie/home-list-from-es?limit=15&page=" + page, new HttpCallback() {
            @Override
            public void onSuccess(String model) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(model, "data");
                if (data != null) {
                    try {
                        Object getData = data.getJSONArray("data");
                        List<VideoBean> videoArr = JsonUtil.parseList(getData.toString(), VideoBean.class);
                        // Page 1 replaces the grid contents, so a reset by initData does not
                        // append to stale items; later pages append.
                        if (page == 1) {
                            adapter.setNewData(videoArr);
                        } else {
                            adapter.addData(videoArr);
                        }
                        // Only an empty page marks no more data and stops further load-more; a
                        // short page such as 7 items does not.
                        if (videoArr.size() <= 0) {
                            refreshLayout.setNoMoreData(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // finishLoadMore runs even when data is null or parsing throws, so the load-more
                // indicator always stops.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                // Example: if a load-more for page 3 fails, page goes back to 2, and the next pull
                // increments it to 3 again and retries. A failed page 1 leaves page unchanged.
                if (requested > 1) page = requested - 1;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNotFound(String model) {
                if (requested > 1) page = requested - 1;
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        super.initView();
        // Both spacers take the status bar's height so content starts below it.
        statusView.getLayoutParams().height = App.statusBarHeight;
        mainView.findViewById(R.id.statusTopView).getLayoutParams().height = App.statusBarHeight;
        adapterInfo();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request, which is why failures roll it back.
                page++;
                videoListInfo();
            }
        });

        nScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The status view turns white once the scroll comes within 70dp of contentLyt's
                // top. Example: with contentLyt at 800px and 70dp at 210px, it turns white from
                // scrollY 590.
                if (contentLyt.getTop() - SmartUtil.dp2px(70) <= scrollY) {
                    statusView.setBackgroundColor(getResources().getColor(R.color.color_white));
                } else {
                    statusView.setBackgroundColor(getResources().getColor(R.color.color_ffe));
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // When the adapter already exists, the grid is emptied, page returns to 1 and the
        // no-more-data flag is cleared so paging can restart. Without an adapter these steps are
        // skipped and page keeps its value.
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            page = 1;
            refreshLayout.setNoMoreData(false);
        }
        // Four requests are sent here, each filling or checking a separate part of the screen.
        checkInfo();
        homeInfo();
        appUpdateInfo();
        videoListInfo();
    }

    @Override
    public void initNetwork() {
        super.initNetwork();
        showNetLyt();
    }

    private void checkInfo() {
        // A successful IP check shows the content. Only the error path can close the screen.
        retrofitHelper.getRequest("check-ip", new HttpCallback() {
            @Override
            public void onSuccess(String model) {
                showContent();
            }

            @Override
            public void onError(Throwable e) {
                String message = e.getMessage();
                // When the error message is JSON with an integer "code" of 403, the server message
                // is shown and the activity closes.
                Object aInt = JsonUtil.getJsonValue(message, "code");
                // The instanceof check keeps a missing or non-integer code from being cast, so
                // other errors are ignored.
                if (aInt instanceof Integer && (int) aInt == 403) {
                    MessageToast.showMessage((String) JsonUtil.getJsonValue(message, "message"));
                    _mActivity.finish();
                }
            }

            @Override
            public void onNotFound(String model) {
            }
        });
    }


    public IconsBean vipDialog = null;
    /**
     * vipActivityDialog is non-null only while the promotion is on screen. It is set right after
     * show and cleared by the dismiss listener.
     */
    public VipActivityDialog vipActivityDialog;

    @Override
    public void onResume() {
        super.onResume();
        // The vip flag is compared with the "0" and "1" strings that profileInfo stores. A
        // logged-in non-member with the promotion open triggers a contract status fetch. A member
        // with it open has it dismissed.
        if (Constants.IS_LOGIN && SpUserInfo.getUserInfo("vip").equals("0") && vipActivityDialog!=null) {
            ContractManager.fetchWechatContractStatus();
        } else if (Constants.IS_LOGIN && SpUserInfo.getUserInfo("vip").equals("1") && vipActivityDialog!=null) {
            vipActivityDialog.dismiss();
        }

        // paymentSuccess is static and reset below, so this runs once per purchase. Its callbacks close
        // the loading shown here after the delayed profile request.
        if (Constants.IS_VIP && VipActivityDialog.paymentSuccess && vipActivityDialog != null) {
            vipActivityDialog.dismiss();
            showLoadings();
            // The profile request waits 1500 ms, and the loading shown just before stays up until
            // its callbacks cancel it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    profileInfo();
                }
            }, 1500);
            VipActivityDialog.paymentSuccess = false;
        }
    }

    /**
     * Shows the VIP promotion image in a VipActivityDialog when the agreement flag is set, the
     * user's vip flag is empty or "0", and the current hour is later than the hour saved at the
     * last dismissal.
     */
    public void vipActivityInfo(IconsBean vip_activity) {
        int currentHour;
        Calendar cd = Calendar.getInstance();
        currentHour = _mActivity.getSharedPreferences(VipActivityDialog.activityTag, Context.MODE_PRIVATE)
                .getInt(VipActivityDialog.activityTag, 1);
        int hour = cd.get(Calendar.HOUR_OF_DAY);
        // isVip is true when the stored flag is empty or "0", that is, for a non-member.
        Boolean isVip = SpUserInfo.getUserInfo("vip").isEmpty() || SpUserInfo.getUserInfo("vip").equals("0");
        if (vip_activity == null) return;
        if (vip_activity.image == null) return;
        if (vip_activity.image.isEmpty()) return;
        // Example: with a saved hour of 14, the promotion can show at 15:05 but not at 14:50. With
        // a saved hour of 22, only hour 23 passes.
        if (hour > currentHour && isVip && SpData.getAgreement()) {// shown only in a later hour than the one saved on the last dismissal
            VipActivityDialog v = new VipActivityDialog(_mActivity);
            GlideUtils.load(v.activityImage, vip_activity.image);
            v.show();
            vipActivityDialog = v;
            v.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    SharedPreferences sp = _mActivity.getSharedPreferences(VipActivityDialog.activityTag, Context.MODE_PRIVATE);
                    int calendar = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    // The dismissal hour is saved, except that 23 becomes 1. Dismissing at 23:30
                    // allows the next showing from 02:00; dismissing at 15:10 allows it from
                    // 16:00.
                    sp.edit().putInt(VipActivityDialog.activityTag,calendar >= 23?1:calendar).apply();
                    vipActivityDialog = null;
                }
            });
        }
    }

    /**
     * The three adapters are created in adapterInfo. The click handlers and request callbacks read
     * them through these fields.
     */
    public HomeIconsAdapter iconAdapter;
    public HomeAdapter adapter;
    public HomeFiltersAdapter filtersAdapter;
}
