/*
 * Builds the user account page: a profile header, VIP and recommendation banners, a shared-member
 * avatar row, a four-tab strip of short video lists, and a grid of shortcut entries that open
 * other screens. onInitView wires the views and adapters once. onSupportVisible, onResume and
 * onRetry then refresh the header from stored preferences, fetch the profile, read the local watch
 * history and load the history tab. The four tab loaders share one adapter and one empty-state
 * view, keep a list field per tab, and use static flags to choose between reusing that list and
 * refetching it. Most entries first call isLoggedIn, which starts the login flow when no token is
 * stored, and state that spans screens lives in TokenStore preferences and the AppConfig flags
 * isPlaying, isVipShown and isRefreshing, which this class reads and resets.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.RecommendAppAdapter;
import app.adapter.VideoListAdapter;
import app.analytics.AnalyticsReporter;
import app.base.BaseFragment;
import app.base.SelectableVideoAdapter;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.config.AppConfig;
import app.config.FeatureFlags;
import database.WatchHistoryDao;
import app.event.PlayEvent;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.network2.StringCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.widget.RoundedCornerView;
import app.util.AnalyticsManager;
import app.util.AppInfoUtil;
import app.util.AppPrefs;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.OneClickLogin;
import app.util.TokenStore;
import app.util.VideoActivityResolver;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.HelpActivity;
import cn.vellavio.flim.activity.InvitationActivity;
import cn.vellavio.flim.activity.MyHistoryActivity;
import cn.vellavio.flim.activity.MySaveActivity;
import cn.vellavio.flim.activity.ProviderActivity;
import cn.vellavio.flim.activity.SettingsActivity;
import cn.vellavio.flim.activity.ShareVipActivity;
import cn.vellavio.flim.activity.SubscribeListActivity;
import cn.vellavio.flim.activity.VipActivity;
import cn.vellavio.flim.activity.databinding.LiveListActivity;
import cn.vellavio.flim.activity.databinding.MessageActivity;
import cn.vellavio.flim.activity.databinding.OrderManagementActivity;
import cn.vellavio.flim.activity.databinding.TvboxRemoteControlActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.RecommendBean;
import cn.vellavio.flim.bean.UserBean;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.bean.WatchHistoryBean;
import cn.vellavio.flim.dialog.AppDownloadDialog;
import cn.vellavio.flim.dialog.QrCodeDialog;
import cn.vellavio.flim.widget.DropZoomScrollView;
import cn.vellavio.flim.widget.HomeTabScrollView;
import cn.vellavio.flim.widget.VipBannerTabView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * _mActivity, rootView, presenter, hideState and the visibility callbacks used below are inherited
 * through BaseFragment; the view fields are bound from the layout by their ViewInject annotations.
 */
public class UserFragment extends BaseFragment {
    /**
     * Holds the vip value from the last successful profile reply; it stays 0 until loadUserInfo
     * succeeds.
     */
    public int vipType;
    /**
     * Each tab has a list here that is handed to videoAdapter; each loader either redisplays its
     * list or replaces the field with the padded server reply.
     */
    public List<VideoBean> historyVideos = new ArrayList<>();
    public List<VideoBean> favoriteVideos = new ArrayList<>();
    public List<VideoBean> subscribeVideos = new ArrayList<>();
    public List<VideoBean> purchasedVideos = new ArrayList<>();
    /**
     * These flags are static, so every instance shares them. While a flag is true, its loader
     * refetches on every call. When it is false and the list is non-empty, the cached list is
     * shown again without a request.
     */
    public static boolean historyCacheValid  = true;
    public static boolean favoriteCacheValid  = true;
    public static boolean subscribeCacheValid  = true;
    public static boolean purchasedCacheValid  = true;
    /**
     * padListWithMore writes these values into each VideoBean.stateType, so a tap on the trailing
     * more item knows which full list screen to open.
     */
    public static final int STATE_HISTORY = 1;    // 历史
    public static final int STATE_FAVORITE = 2;   // 收藏
    public static final int STATE_SUBSCRIBE = 3;  // 订阅
    public static final int STATE_PURCHASED = 4;  // 购买
    /**
     * These are the companion app ids; openOtherApp and the RecommendBean ids use the same values
     * 1 and 2 as plain literals.
     */
    public static final int APP_TRANSLATE = 1;
    public static final int APP_IME = 2;
    /**
     * launchAppIfInstalled checks these package names, and the market fallback in openOtherApp
     * receives them.
     */
    public static final String TRANSLATE_PACKAGE = "com.biligyar.vellavio";
    public static final String IME_PACKAGE = "cn.vellavio.ime";
    /**
     * One horizontal list shows whichever tab is selected, and it also shows the local watch
     * history rows from loadWatchHistory.
     */
    @ViewInject(R.id.recyclerView)
    public RecyclerView historyRecycler;
    @ViewInject(R.id.userAvatarIv)
    public ImageView avatarIv;
    @ViewInject(R.id.userNameTv)
    public TextView userNameTv;
    @ViewInject(R.id.moreLyt)
    public LinearLayout moreLayout;
    @ViewInject(R.id.vipIv)
    public ImageView vipIv;
    @ViewInject(R.id.userIdTv)
    public TextView userIdTv;
    @ViewInject(R.id.timeLyt)
    public LinearLayout timeLayout;
    @ViewInject(R.id.dropZoomScrollView)
    public DropZoomScrollView dropZoomScrollView;
    @ViewInject(R.id.providerLyt)
    public View providerLayout;
    /**
     * The four tabs map positions 0 to 3 to subscribe, favorite, purchased and history in
     * onTabChanged.
     */
    @ViewInject(R.id.tabScrollView)
    public HomeTabScrollView tabScrollView;
    public VideoListAdapter videoAdapter;
    @ViewInject(R.id.viewPager2)
    public ViewPager2 viewPager;
    @ViewInject(R.id.bannerTab)
    public VipBannerTabView bannerTab;
    public RecommendAppAdapter recommendAdapter;
    /**
     * All tabs share this one empty-state view; each loader sets it after deciding what the list
     * holds.
     */
    @ViewInject(R.id.noContentText)
    public View noContentText;
    /**
     * This row shows shared-VIP member avatars; null entries draw an add placeholder.
     */
    @ViewInject(R.id.shardUserAvatar)
    public RecyclerView shardAvatarRecycler;
    public SelectableVideoAdapter shardAvatarAdapter;
    @ViewInject(R.id.bannerLayout)
    public LinearLayout bannerLayout;
    /**
     * Its visibility comes from the server config read in loadGiftMenuVisibility, and it is also
     * one of the click ids handled by onClick.
     */
    @ViewInject(R.id.liveLyt)
    public LinearLayout liveLayout;

    /**
     * 视频点击事件
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The adapter holds VideoBean items; a bad position or cast lands in the empty catch,
            // and the tap then does nothing.
            VideoBean videoBean = (VideoBean) adapter.getData().get(position);
            // VideoActivityResolver picks the player screen from the item's video_type, and the id
            // travels as a string extra.
            Intent intent = new Intent(_mActivity, VideoActivityResolver.getActivityClass(videoBean.video_type));
            intent.putExtra("id", String.valueOf(videoBean.id));
            startActivityFromFragment(intent);
        } catch (Exception e) {
        }
    }

    /**
     * tabScrollView 切换
     */
    private void onTabChanged(int position, boolean isClick){
        // The list is emptied first, so the previous tab's items do not stay on screen while a
        // request is pending or after a loader returns early.
        videoAdapter.setNewInstance(new ArrayList<>());
        // Positions follow the title order set in onInitView: 0 subscribe, 1 favorite, 2
        // purchased, 3 history. Any other position leaves the list empty.
        switch (position) {
            case 0:
                loadSubscribeVideos();
                break;
            case 1:
                loadFavoriteVideos();
                break;
            case 2:
                loadPurchasedVideos();
                break;
            case 3:
                loadHistoryVideos();
                break;
        }
    }

    /**
     * 默认选中观看标签
     */
    private void selectDefaultTab(){
        // This selects the history tab at position 3 and also loads its data directly.
        tabScrollView.scheduleSelectTab(3);
        loadHistoryVideos();
    }

    private void onShardAvatarClick(BaseQuickAdapter adapter, View view, int position){
        // Once logged in, a tap on any avatar in the row, member or placeholder, opens the same
        // share screen.
        if (!isLoggedIn()) return;
        Intent intent = new Intent(_mActivity, ShareVipActivity.class);
        startActivityFromFragment(intent);
    }

    @Event({R.id.avatarLyt, R.id.helpLyt, R.id.mySaveLyt, R.id.myShopLyt,
            R.id.ic_qr_code, R.id.orderLyt, R.id.message, R.id.translateLyt,
            R.id.subscribeLyt, R.id.settingLyt, R.id.vipLyt, R.id.invitationLyt,
            R.id.proposalLyt, R.id.vipCardLyt, R.id.remoteDevice, R.id.liveLyt,
            R.id.providerLyt, R.id.myAgentLyt})
    private void onClick(View view) {
        // This one handler serves every shortcut; it only receives the ids listed in the Event
        // annotation.
        switch (view.getId()) {
            default:
                break;
            case R.id.avatarLyt:
                // A token is required here. When TokenStore.isVip is false the case ends through
                // break with no screen opened; otherwise VipActivity opens.
                if (!isLoggedIn()) {
                    return;
                }
                if (!TokenStore.isVip()) {
                    break;
                }
                startActivityFromFragment(new Intent(_mActivity, VipActivity.class));
                break;
            case R.id.proposalLyt:
                if (!isLoggedIn()) return;
                HelpActivity.openMiniProgramHelp();
                break;
            case R.id.orderLyt:
                if (!isLoggedIn()) return;
                startActivityFromFragment(new Intent(_mActivity,
                        OrderManagementActivity.class));
                break;
            case R.id.liveLyt:
                if (!isLoggedIn()) return;
                startActivityFromFragment(new Intent(_mActivity,
                        LiveListActivity.class));
                break;
            case R.id.message:
                if (!isLoggedIn()) return;
                startActivity(new Intent(_mActivity,
                        MessageActivity.class));
                break;
            case R.id.helpLyt:
                if (!isLoggedIn()) return;
                startActivityFromFragment(new Intent(_mActivity,
                        HelpActivity.class));
                break;
            case R.id.mySaveLyt:
                if (!isLoggedIn()) {
                    return;
                }
                Intent saveIntent = new Intent(_mActivity,
                        MySaveActivity.class);
                saveIntent.putExtra("title", getResources().getString(R.string.collectionTxt));
                saveIntent.putExtra("tag", "collectionTxt");
                saveIntent.putExtra("type", "save");
                startActivityFromFragment(saveIntent);
                break;
            case R.id.myShopLyt:
                if (!isLoggedIn()) {
                    return;
                }
                Intent shopIntent = new Intent(_mActivity,
                        MySaveActivity.class);
                shopIntent.putExtra("title", getResources().getString(R.string.shoppingTxt));
                shopIntent.putExtra("tag", "shoppingTxt");
                shopIntent.putExtra("type", "buy");
                startActivityFromFragment(shopIntent);
                break;
            case R.id.myAgentLyt:
                if (!isLoggedIn()) return;
                // Asks the shared App.wxApi to open a mini program at the given page path in its
                // release build.
                WXLaunchMiniProgram.Req agentReq = new WXLaunchMiniProgram.Req();
                agentReq.userName = "YOUR_MINIPROGRAM_ID";
                agentReq.path = "pages/my/my";
                agentReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                App.wxApi.sendReq(agentReq);
                break;
            case R.id.vipCardLyt:
                // loadUserInfo writes the vip preference as a string. The value 1 opens the
                // external page in a viewer app and stops here; any other value falls through to
                // the vipLyt case.
                if (TokenStore.getPrefString("vip").equals("1")) {
                    Uri uri = Uri.parse("https://tv.movieapp.example/");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    startActivity(intent);
                    return;
                }
                // 非VIP时继续进入VIP页面
            case R.id.vipLyt:
                // This case is reached both directly and by fall-through from vipCardLyt; the id
                // check keeps vipCardLyt taps out of the analytics event.
                if (R.id.vipLyt == view.getId()) {
                    AnalyticsReporter.trackEventWithParams("mine_vip_click",
                            AnalyticsManager.getInstance()
                                    .buildParams("动画VIP"));
                }
                // Login is checked after tracking, so the event is recorded even when the login
                // flow starts instead of VipActivity.
                if (!isLoggedIn()) return;
                startActivityFromFragment(new Intent(_mActivity, VipActivity.class));
                break;
            case R.id.ic_qr_code:
                // The QR, settings, invitation, translate and remote entries open without the
                // login check.
                new QrCodeDialog(getActivity()).show();
                break;
            case R.id.subscribeLyt:
                if (!isLoggedIn()) return;
                startActivityFromFragment(new Intent(_mActivity,
                        SubscribeListActivity.class));
                break;
            case R.id.settingLyt:
                startActivityFromFragment(new Intent(_mActivity,
                        SettingsActivity.class));
                break;
            case R.id.invitationLyt:
                startActivityFromFragment(new Intent(_mActivity,
                        InvitationActivity.class));
                break;
            case R.id.translateLyt:
                // 1 is the translate app id, the same value as APP_TRANSLATE.
                openOtherApp(1);
                break;
            case R.id.remoteDevice:
                startActivity(new Intent(getActivity(), TvboxRemoteControlActivity.class));
                break;
            case R.id.providerLyt:
                if (!isLoggedIn()) return;
                startActivityFromFragment(new Intent(_mActivity, ProviderActivity.class));
                break;
        }
    }

    /**
     * 为列表数据添加"更多"项
     * 如果数据量小于6，在末尾追加一个更多项
     * 否则把最后一个替换为更多项
     *
     * @param list 原始数据列表
     * @param state 状态类型：STATE_HISTORY(历史)、STATE_FAVORITE(收藏)、STATE_SUBSCRIBE(订阅)、STATE_PURCHASED(购买)
     * @return 处理后的数据列表
     */
    public final List<VideoBean> padListWithMore(List<VideoBean> list, int state) {
        // Every item is tagged before anything else, so an empty list comes back tagged and
        // otherwise unchanged.
        for (VideoBean e : list) {
            e.stateType = state;
        }
        // An empty reply gets no more item, and this is what lets the loaders show the empty-state
        // view.
        if (list.size() == 0) return list;

        final int TARGET_SIZE = 6;
        VideoBean moreBean;
        // Example: 4 items become 5, with a new more item appended. 6 items stay 6, and the sixth
        // video is overwritten, so only 5 real videos show. A 7-item list would also keep its
        // length, with only the last item replaced.
        if (list.size() < TARGET_SIZE) {
            moreBean = new VideoBean();
            list.add(moreBean);
        } else {
            moreBean = list.get(list.size() - 1);
        }

        // lastData tells the click listener in onInitView to open the full list screen instead of
        // a player. The count, free and category fields are reset so nothing from an overwritten
        // video carries over.
        moreBean.title = getResources().getString(R.string.moreTxt);
        moreBean.stateType = state;
        moreBean.lastData = true;
        moreBean.total_episode = 0;
        moreBean.episodes_count = 0;
        moreBean.is_free = 1;
        moreBean.categories = new ArrayList<>();

        return list;
    }

    /**
     * 加载购买的视频列表
     */
    public final void loadPurchasedVideos() {
        // Without a token the cached list is dropped and only the empty view is shown;
        // onTabChanged has already emptied the adapter.
        if (TokenStore.getToken().isEmpty()) {
            purchasedVideos.clear();
            noContentText.setVisibility(View.VISIBLE);
            return;
        }
        // This follows the same rule as the other loaders, written the other way round: refetch
        // when the flag is set or nothing is cached, otherwise redisplay the cache.
        if (purchasedCacheValid || purchasedVideos.isEmpty()) {
            purchasedVideos.clear();
        } else {
            videoAdapter.setNewInstance(purchasedVideos);
            if (purchasedVideos.isEmpty()) {
                noContentText.setVisibility(View.VISIBLE);
            } else {
                noContentText.setVisibility(View.GONE);
            }
            return;
        }
        // Only the first six entries are requested; padListWithMore turns the sixth into the more
        // item.
        String url = "/api/v4/user/purchased-videos?page=1&limit=6";
        presenter.getSimple(url, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                // Purchased items are read from the top-level items array, unlike the data array
                // used for favorites and history.
                JSONArray jsonArray = (JSONArray) JsonUtil.getJsonValue(result, "items");
                List<VideoBean> tempList = JsonUtil.parseList(jsonArray.toString(), VideoBean.class);
                // The field is replaced rather than refilled, so the list cleared above is
                // discarded.
                purchasedVideos = padListWithMore(tempList, STATE_PURCHASED);

                videoAdapter.setNewInstance(purchasedVideos);
                if (purchasedVideos.size() == 0) {
                    noContentText.setVisibility(View.VISIBLE);
                } else {
                    noContentText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载收藏的视频列表
     */
    public final void loadFavoriteVideos() {
        if (TokenStore.getToken().isEmpty()) {
            favoriteVideos.clear();
            noContentText.setVisibility(View.VISIBLE);
            return;
        }
        // The cache is reused only when the flag is off and the list holds items; otherwise the
        // list is cleared and refetched.
        if (!favoriteCacheValid && favoriteVideos.size() != 0) {
            videoAdapter.setNewInstance(favoriteVideos);
            if (favoriteVideos.size() == 0) {
                noContentText.setVisibility(View.VISIBLE);
            } else {
                noContentText.setVisibility(View.GONE);
            }
            return;
        } else {
            favoriteVideos.clear();
        }
        String url = "/api/v4/user/favorite/video?page=1&limit=6";
        presenter.getSimple(url, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                // Favorites are read from the top-level data array.
                JSONArray jsonArray = (JSONArray) JsonUtil.getJsonValue(result, "data");
                List<VideoBean> tempList = JsonUtil.parseList(jsonArray.toString(), VideoBean.class);
                favoriteVideos = padListWithMore(tempList, STATE_FAVORITE);

                videoAdapter.setNewInstance(favoriteVideos);
                if (favoriteVideos.size() == 0) {
                    noContentText.setVisibility(View.VISIBLE);
                } else {
                    noContentText.setVisibility(View.GONE);
                }
            }
        });
    }

    // 用空位填满4个共享头像
    public final void fillShardAvatars() {
        // This returns early if called before onInitView has created the adapter.
        if (shardAvatarAdapter == null) return;
        // The list starts empty, so the loop always adds four nulls and the row shows four add
        // placeholders, as in the logged-out state.
        List<UserBean.Member> emptyList = new ArrayList<>();
        int fillCount = emptyList.size();
        for (int i = 0; i < 4 - fillCount; i++) {
            emptyList.add(null);
        }
        shardAvatarAdapter.setNewInstance(emptyList);
    }

    /**
     * 设置推荐应用信息并初始化轮播适配器
     */
    public final void setupRecommend() {
        // There are three cards, and only the first carries a page URL. The other two go through
        // openOtherApp with their ids: 1 for translate, 2 for the input method.
        List<RecommendBean> recommendBeans = new ArrayList<>();
        recommendBeans.add(new RecommendBean(
                2,
                getResources().getString(R.string.vellavioForTv),
                getResources().getString(R.string.vellavioForTvContent),
                R.mipmap.ic_logo,
                "https://tv.movieapp.example/"
        ));
        recommendBeans.add(new RecommendBean(
                1,
                getResources().getString(R.string.translate),
                getResources().getString(R.string.translateContent),
                R.mipmap.ic_translate_logo
        ));
        recommendBeans.add(new RecommendBean(
                2,
                getResources().getString(R.string.vellavio_ime),
                getResources().getString(R.string.inputMethodContent),
                R.mipmap.ic_input_method_logo
        ));

        // The indicator count is set to the number of beans, which is three.
        bannerTab.setCount(recommendBeans.size());
        recommendAdapter.setNewInstance(recommendBeans);
        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int i) {
                try {
                    // Only the card button reacts. A card without a page_url uses its id to pick
                    // the companion app; otherwise the URL opens in a viewer app. So the first
                    // card, id 2 with a URL, opens the page, and the third card, id 2 without one,
                    // goes to the input method app.
                    if (view.getId() == R.id.vipBottun) {
                        RecommendBean recommendBean = (RecommendBean) quickAdapter.getData().get(i);
                        Logger2.log("downloadAppAdapter---- " + recommendBean.name);
                        String pageUrl = recommendBean.page_url;
                        if (pageUrl == null) {
                            openOtherApp(recommendBean.id);
                        } else {
                            Uri uri = Uri.parse(pageUrl);
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // Registering the button id lets BaseQuickAdapter forward its clicks to the child listener
        // above.
        recommendAdapter.addChildClickViewIds(R.id.vipBottun);
    }

    /**
     * 加载订阅的视频列表
     */
    public final void loadSubscribeVideos() {
        if (TokenStore.getToken().isEmpty()) {
            subscribeVideos.clear();
            noContentText.setVisibility(View.VISIBLE);
            return;
        }
        // The cache is reused only when the flag is off and the list holds items; otherwise the
        // list is cleared and refetched.
        if (!subscribeCacheValid && subscribeVideos.size() != 0) {
            videoAdapter.setNewInstance(subscribeVideos);
            if (subscribeVideos.size() == 0) {
                noContentText.setVisibility(View.VISIBLE);
            } else {
                noContentText.setVisibility(View.GONE);
            }
            return;
        } else {
            subscribeVideos.clear();
        }
        String url = "/api/v3/user/subscribe/tvs?page=1&limit=6";
        presenter.getSimple(url, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                // Subscriptions are nested one level deeper: the data object holds a tvs array.
                JSONObject jsonObject = (JSONObject) JsonUtil.getJsonValue(result, "data");
                JSONArray jsonArray = (JSONArray) JsonUtil.getJsonValue(jsonObject.toString(), "tvs");
                List<VideoBean> tempList = JsonUtil.parseList(jsonArray.toString(), VideoBean.class);
                subscribeVideos = padListWithMore(tempList, STATE_SUBSCRIBE);

                videoAdapter.setNewInstance(subscribeVideos);
                if (subscribeVideos.size() == 0) {
                    noContentText.setVisibility(View.VISIBLE);
                } else {
                    noContentText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载历史记录列表
     */
    public final void loadHistoryVideos() {
        // Unlike the other loaders, this one empties the adapter itself, because selectDefaultTab
        // and onSupportVisible call it without going through onTabChanged.
        if (TokenStore.getToken().isEmpty()) {
            historyVideos.clear();
            videoAdapter.setNewInstance(new ArrayList<>());
            videoAdapter.notifyDataSetChanged();
            noContentText.setVisibility(View.VISIBLE);
            return;
        }
        if (!historyCacheValid && !historyVideos.isEmpty()) {
            videoAdapter.setNewInstance(historyVideos);
            if (historyVideos.isEmpty()) {
                noContentText.setVisibility(View.VISIBLE);
            } else {
                noContentText.setVisibility(View.GONE);
            }
            return;
        } else {
            historyVideos.clear();
        }
        // These are server-side history entries; loadWatchHistory can fill the same adapter from
        // the local database instead.
        String url = "/api/v4/user/history?page=1&limit=6";
        presenter.getSimple(url, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                // History is read from the top-level data array.
                JSONArray jsonArray = (JSONArray) JsonUtil.getJsonValue(result, "data");
                List<VideoBean> tempList = JsonUtil.parseList(jsonArray.toString(), VideoBean.class);
                historyVideos = padListWithMore(tempList, STATE_HISTORY);

                videoAdapter.setNewInstance(historyVideos);
                if (historyVideos.size() == 0) {
                    noContentText.setVisibility(View.VISIBLE);
                } else {
                    noContentText.setVisibility(View.GONE);
                }
            }
        });
    }

    // 未登录时跳转登录
    public final boolean isLoggedIn() {
        // An empty token counts as logged out. The one-click login screen starts, and every caller
        // in this class returns when false comes back.
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(_mActivity, false);
            return false;
        }
        return true;
    }

    public final void refreshUserHeader() {
        String avatarUrl;
        // The && binds tighter than the ||. With no token, the header shows the login prompt. With
        // a token and isPlaying or isVipShown set, avatar and name reload from preferences and
        // both flags are cleared. With a token and both flags false, the header is left as it is.
        if (!AppConfig.isPlaying && !AppConfig.isVipShown || TokenStore.getToken().isEmpty()) {
            if (TokenStore.getToken().isEmpty()) {
                avatarIv.setImageResource(R.mipmap.ic_default_avatar);
                userNameTv.setText(getString(R.string.onclickLoginTxt));
                vipIv.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                providerLayout.setVisibility(View.GONE);
            }
        } else {
            avatarUrl = TokenStore.getPrefString("avatar");
            ImageLoader.loadUrlWithPlaceholder(avatarIv, avatarUrl, 100, R.mipmap.ic_default_avatar);
            String name = TokenStore.getPrefString("name");
            userNameTv.setText(name);
            // The profile is fetched again only after playback or while the fragment is visible.
            // loadUserInfo calls back into this method only when the token is empty, which this
            // branch excludes, so the two never recurse.
            if (AppConfig.isPlaying || isSupportVisible()) {
                loadUserInfo();
            }
            AppConfig.isPlaying = false;
            AppConfig.isVipShown = false;
        }
        // The banner image depends on the stored vip string and on the region, giving four
        // possible images. It is set on every call, whichever branch ran above.
        if (TokenStore.getPrefString("vip").equals("1")) {
            String url = FeatureFlags.isZhRegion() ? "https://img.movieapp.example/miniprogram/down_tv_bg_zh.png" : "https://img.movieapp.example/miniprogram/down_tv_bg_ug.png";
            ImageLoader.loadUrl((ImageView) rootView.findViewById(R.id.vipImage), url);
        } else {
            String url = FeatureFlags.isZhRegion() ? "https://img.movieapp.example/vip/play_page_vip_zh.png" : "https://img.movieapp.example/vip/play_page_vip_ug.png";
            ImageLoader.loadUrl((ImageView) rootView.findViewById(R.id.vipImage), url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_new;
    }

    @Override
    public void onRetry() {
        // Reloads everything after a retry. isRefreshing is set right before loadWatchHistory so
        // that call rebinds the local rows once and clears the flag.
        super.onRetry();
        Logger2.log("user/page ------------ 3");
        String avatarUrl = TokenStore.getPrefString("avatar");
        if (!avatarUrl.isEmpty()) {
            ImageLoader.loadUrlWithPlaceholder(avatarIv, avatarUrl, 100, R.mipmap.ic_default_avatar);
        } else {
            avatarIv.setImageResource(R.mipmap.ic_default_avatar);
        }
        loadUserInfo();
        AppConfig.isRefreshing = true;
        loadWatchHistory();
        setupRecommend();
    }

    // 绑定手机号成功，刷新页面信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhoneEvent(PlayEvent event) {
        // Only the bindPhoneSuccess event triggers a full refresh; other PlayEvent names are
        // ignored here.
        if (event.getName().equals("bindPhoneSuccess")) {
            onSupportVisible();
        }
    }

    public final boolean launchAppIfInstalled(String packageName) {
        // Returns true after starting the installed app in a new task; false makes openOtherApp
        // offer a download instead.
        if (AppInfoUtil.isAppInstalled(_mActivity, packageName)) {
            Intent launchIntent = _mActivity.getPackageManager().getLaunchIntentForPackage(packageName);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);
            return true;
        }
        return false;
    }

    /**
     * 根据配置显示礼物菜单
     */
    public final void loadGiftMenuVisibility() {
        // liveLayout shows only when is_show_gift_menu is exactly 1; a network error, a missing
        // key or unparseable JSON all hide it.
        presenter.get("/api/v5/config/app/mine", new StringCallback() {
            @Override
            public void onError(Throwable ex) {
                liveLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject data = new JSONObject(result);
                    int visible = data.getInt("is_show_gift_menu");
                    if (visible == 1) {
                        liveLayout.setVisibility(View.VISIBLE);
                    } else {
                        liveLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    liveLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onInitView() {
        super.onInitView();

        // On API level 27 and below, the 5 dp corner radius is applied in code.
        if (Build.VERSION.SDK_INT <= 27){
            // 设置圆角
            RoundedCornerView roundedCornerView = getView().findViewById(R.id.new_message_layout);
            roundedCornerView.setRadius(DensityUtil.dip2px(5.0F));
        }

        // The banner is hidden on the device brands checked through AppInfoUtil, or when
        // AppConfig.isPlaybackAllowed is true.
        if (AppInfoUtil.isVivo() || AppInfoUtil.isHonor() || AppConfig.isPlaybackAllowed()){
            bannerLayout.setVisibility(View.GONE);
        }else {
            bannerLayout.setVisibility(View.VISIBLE);
        }

        // In that mode the tabs, the video list, and the message and order entries are all hidden.
        if (AppConfig.isPlaybackAllowed()) {
            tabScrollView.setVisibility(View.GONE);
            getView().findViewById(R.id.recyclerViewLayout).setVisibility(View.GONE);
            getView().findViewById(R.id.messageLyt).setVisibility(View.GONE);
            getView().findViewById(R.id.orderLyt).setVisibility(View.GONE);
        }

        LocaleUtil.getInstance().apply(rootView);
        // The status spacer takes the status bar height so the header starts below it.
        rootView.findViewById(R.id.statusView).getLayoutParams().height = App.statusBarHeight;
        dropZoomScrollView.setDropZoomView(rootView.findViewById(R.id.topView));
        // reverseLayout is on when the locale is not Chinese; the avatar row further down uses the
        // opposite setting.
        LinearLayoutManager playHistoryManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, !LocaleUtil.isChinese());
        historyRecycler.setLayoutManager(playHistoryManager);
        videoAdapter = new VideoListAdapter(new ArrayList<>());
        historyRecycler.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((quickAdapter, view, i) -> onVideoItemClick(quickAdapter, view, i));

        // tabScrollView 配置
        String[] ug_titles = {"مۇشتەرى", "ساقلىۋالغانلىرىم", "سېتىۋالغانلىرىم", "كۆرگەنلىرىم"};
        String[] ch_titles = {"订阅", "收藏", "购买", "观看"};
        // The non-Chinese titles are used whenever LocaleUtil.isChinese is false, and in either
        // set the order must match the positions in onTabChanged.
        String[] tab_titles = !LocaleUtil.isChinese() ? ug_titles : ch_titles;// 动态语言标题
        tabScrollView.setTabPadding(12, 12);
        // Titles are added before the change listener is set. The default selection is posted, so
        // it runs on the UI thread after this method returns.
        tabScrollView.addTabs(tab_titles);
        // tabScrollView 监听
        tabScrollView.setChangeListener((position, isClick) -> onTabChanged(position, isClick));
        // 延迟执行
        tabScrollView.post(() -> selectDefaultTab());

        // The recommendation banner is a ViewPager2 driven by recommendAdapter, with bannerTab as
        // its indicator; setupRecommend fills it later.
        recommendAdapter = new RecommendAppAdapter();
        viewPager.setAdapter(recommendAdapter);
        bannerTab.setViewPager(viewPager);
        bannerTab.setColor(R.color.color_ff7612);
        bannerTab.setIndicatorColor(R.color.color_ccc, 1.0F);

        // 添加页面监听
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // This is the last selected page; onPageSelected updates it, and it is read whenever
            // the scroll state changes.
            public int selectedPosition = 0;

            @Override
            public void onPageScrollStateChanged(int state) {
                // Edge pages wrap around without animation. For example, with an adapter count of
                // 5, landing on 0 jumps to 3 and landing on 4 jumps to 1.
                if (selectedPosition == 0) {
                    // 切换到倒数第二项（实际的最后一页）
                    viewPager.setCurrentItem(viewPager.getAdapter().getItemCount() - 2, false);
                }
                if (selectedPosition == viewPager.getAdapter().getItemCount() - 1) {
                    // 切换到第二项（实际的第一页）
                    viewPager.setCurrentItem(1, false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
            }
        });

        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                try {
                    VideoBean videoBean = (VideoBean) quickAdapter.getData().get(position);
                    Intent intent = null;
                    // The more item needs a login and is routed by stateType; the purchased case
                    // reuses SubscribeListActivity with the buy_video flag.
                    if (videoBean.lastData) {
                        if (!isLoggedIn()) return;
                        switch (videoBean.stateType) {
                            case STATE_HISTORY: // 历史
                                intent = new Intent(_mActivity, MyHistoryActivity.class);
                                intent.putExtra("title", getResources().getString(R.string.seeTxt));
                                intent.putExtra("tag", "seeTxt");
                                break;
                            case STATE_FAVORITE: // 收藏
                                intent = new Intent(_mActivity, MySaveActivity.class);
                                intent.putExtra("title", getResources().getString(R.string.collectionTxt));
                                intent.putExtra("tag", "collectionTxt");
                                intent.putExtra("type", "save");
                                break;
                            case STATE_SUBSCRIBE: // 订阅
                                intent = new Intent(_mActivity, SubscribeListActivity.class);
                                break;
                            case STATE_PURCHASED: // 购买
                                intent = new Intent(_mActivity, SubscribeListActivity.class);
                                intent.putExtra("buy_video", true);
                                break;
                        }
                    } else {
                        intent = new Intent(_mActivity, VideoActivityResolver.getActivityClass(videoBean.video_type));
                        // Local history rows carry video_id, while server items may only set id.
                        // With video_id 0 and id 42, the extra is "42".
                        int videoId = videoBean.video_id != 0 ? videoBean.video_id : videoBean.id;
                        intent.putExtra("id", String.valueOf(videoId));
                    }
                    // intent stays null for a more item with an unrecognised stateType, and then
                    // nothing starts.
                    if (intent != null) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });

        // A null member draws the add placeholder; a real member draws its avatar URL.
        shardAvatarAdapter = new SelectableVideoAdapter(R.layout.item_shard_avatar, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, Object o) {
                UserBean.Member member = (UserBean.Member) o;
                if (member != null) {
                    ImageLoader.loadUrlWithTransform((ImageView) baseViewHolder.itemView, member.avatar, 100);
                } else {
                    ImageLoader.loadResourceWithTransform((ImageView) baseViewHolder.itemView, R.mipmap.ic_shard_avatar_add, 100);
                }
            }
        };
        // Here reverseLayout is on for Chinese, the opposite of the video row.
        shardAvatarRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, LocaleUtil.isChinese()));
        shardAvatarRecycler.setAdapter(shardAvatarAdapter);
        shardAvatarAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
            onShardAvatarClick(quickAdapter, view, position);
        });
        // Registration happens once here and is undone in onDestroy, so onBindPhoneEvent receives
        // events for the rest of the fragment's life.
        EventBus.getDefault().register(this);
    }

    // 加载播放历史记录
    public final void loadWatchHistory() {
        try {
            List<WatchHistoryBean> list = WatchHistoryDao.queryAll();
            // On every call, the row and the more link are shown or hidden depending on whether
            // the local database has any rows.
            if (null != list && list.size() > 0) {
                moreLayout.setVisibility(View.VISIBLE);
                historyRecycler.setVisibility(View.VISIBLE);
            } else {
                moreLayout.setVisibility(View.GONE);
                historyRecycler.setVisibility(View.GONE);
            }
            // Rows are rebound only while isRefreshing is set, for example by onRetry. The flag is
            // cleared afterwards, so later calls only toggle visibility.
            if (AppConfig.isRefreshing) {
                if (null != list && null != videoAdapter) {
                    // At most five local rows are shown.
                    if (list.size() > 5) {
                        list = list.subList(0, 5);
                    }
                    // The row's adapter binds VideoBean, so the device's rows go in as
                    // watched-state cards (progress from the stored lengths).
                    List<VideoBean> rows = new ArrayList<>();
                    for (WatchHistoryBean watched : list) {
                        VideoBean row = new VideoBean();
                        row.video_id = watched.video_id;
                        row.title = watched.title;
                        row.cover = watched.cover;
                        row.rating = watched.rating;
                        row.total_episode = watched.total_episode;
                        row.episodes_count = watched.episodes_count;
                        // Integer division truncates, so a watch_length of 90500 gives a
                        // play_position of 90.
                        row.play_position = (int) (watched.watch_length / 1000);
                        row.duration = (int) (watched.video_length / 1000);
                        row.stateType = STATE_HISTORY;
                        rows.add(row);
                    }
                    ((BaseQuickAdapter) videoAdapter).setList(rows);
                    videoAdapter.notifyDataSetChanged();
                }
                AppConfig.isRefreshing = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 下载或启动其它App
    public final void openOtherApp(int id) {
        // For any id other than 1 or 2 neither branch runs, so the fallback sees a null
        // packageName, an empty url and isStart false.
        String packageName = null;
        String url = "";
        boolean isStart = false;

        if (id == 1) {
            packageName = TRANSLATE_PACKAGE;
            url = ApiClient.outsideUrl("https://api.learnapp.example/api/v1/setting/online-version?device_type=WECHAT&app_bundle_id=com.biligyar.vellavio&app_version=6.0.5&lang=zh&os=devtools&os_version=iOS%2010.0.1&from=movietv");
            isStart = launchAppIfInstalled(packageName);
        } else if (id == 2) {
            packageName = IME_PACKAGE;
            url = ApiClient.outsideUrl("https://publicapi.inputapp.example/api/public/apk/apk_version?from=movietv");
            isStart = launchAppIfInstalled(packageName);
        }
        if (!isStart) {
            // When the app is not installed, devices matched by AppConfig.isHuaweiDevice go to the
            // market with the package name. Other devices fetch a download link and show
            // AppDownloadDialog.
            if (AppConfig.isHuaweiDevice()) {
                AppInfoUtil.openMarket(getContext(), packageName, packageName);
            } else {
                presenter.get2(url, new StringCallback() {
                    @Override
                    public void onError(Throwable ex) {
                        Logger2.log("startOrDownloadOtherApp  onError :" + ex.toString());
                    }

                    @Override
                    public void onNotFound(String msg) {
                        Logger2.log("startOrDownloadOtherApp  onNotFound :" + msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        Logger2.log("startOrDownloadOtherApp  onSuccess :" + result);
                        String downloadUrl = "", md5 = "";
                        // The two services answer differently: id 1 reads share_url inside data,
                        // while id 2 reads apk_file and new_md5 at the top level. new_md5 is
                        // stored in the dialog's fallbackUrl field.
                        if (id == 1) {
                            JSONObject json = (JSONObject) JsonUtil.getJsonValue(result, "data");
                            downloadUrl = (String) JsonUtil.getJsonValue(json.toString(), "share_url");
                        } else if (id == 2) {
                            downloadUrl = (String) JsonUtil.getJsonValue(result, "apk_file");
                            md5 = (String) JsonUtil.getJsonValue(result, "new_md5");
                        }
                        Logger2.log("startOrDownloadOtherApp asd--  " + downloadUrl);
                        AppDownloadDialog infoDialog = new AppDownloadDialog(getContext(), id);
                        infoDialog.downloadUrl = downloadUrl;
                        infoDialog.fallbackUrl = md5;
                        infoDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public void updateRtl() {
        // For Chinese, the scroll view is set RTL while the VIP card and flex box are forced LTR,
        // the name is left-aligned and vipShareImage is rotated 180 degrees. Other locales get the
        // reverse directions and a right-aligned name.
        boolean isChinese = LocaleUtil.isChinese();
        if (isChinese) {
            dropZoomScrollView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            userNameTv.setGravity(Gravity.LEFT);
            rootView.findViewById(R.id.vipCardLyt).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            rootView.findViewById(R.id.flexBox).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            getView().findViewById(R.id.vipShareImage).setRotation(180);

        } else {
            dropZoomScrollView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            rootView.findViewById(R.id.vipCardLyt).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            rootView.findViewById(R.id.flexBox).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            userNameTv.setGravity(Gravity.RIGHT);
        }
    }

    public final void loadUserInfo() {
        // With no token, both flags are cleared and the logged-out header, four placeholder
        // avatars and the hidden state view are shown without any request.
        if (TokenStore.getToken().isEmpty()) {
            AppConfig.isPlaying = false;
            AppConfig.isVipShown = false;
            refreshUserHeader();
            fillShardAvatars();
            hideState();
            return;
        }
        Logger2.log("user/page ------------ 2");
        // On error the header is redrawn from stored preferences; a not-found reply only hides the
        // state view.
        presenter.getUserProfile(true, new StringCallback() {
            @Override
            public void onError(Throwable ex) {
                refreshUserHeader();
                hideState();
            }

            @Override
            public void onSuccess(String result) {
                // Profile fields are cached in preferences, where refreshUserHeader and the VIP
                // card click read them later.
                UserBean userBean = JsonUtil.parseObject(result, UserBean.class);
                UserBean user = userBean.data.user;
                String phone = user.mobile;
                if (null != phone)
                    TokenStore.setPrefString("phone", phone);
                ImageLoader.loadUrlWithPlaceholder(avatarIv, user.avatar, 100, R.mipmap.ic_default_avatar);
                userNameTv.setText(user.nick_name);
                TokenStore.setPrefString("vip", String.valueOf(user.vip));
                TokenStore.setPrefString("is_plus", String.valueOf(user.is_plus));
                TokenStore.setPrefString("vipMonth", String.valueOf(user.vip_month));
                AppPrefs.setInvitationCode(user.invite_code);
                vipType = user.vip;
                userIdTv.setText("ID:" + user.id);
                // The badge shows when vip is 1 or is_plus is 1, and the plus image wins when both
                // are set.
                if (vipType == 1 || user.is_plus == 1) {
                    vipIv.setVisibility(View.VISIBLE);
                    if (user.is_plus == 1){
                        vipIv.setImageResource(R.mipmap.vip_plus);
                    }else {
                        vipIv.setImageResource(R.mipmap.vip_bg);
                    }
                } else {
                    vipIv.setVisibility(View.GONE);
                }
                timeLayout.setVisibility(View.VISIBLE);
                int footer = user.footer.provider;
                UserBean.ShareVipInfo shareVipInfo = user.share_vip_info;
                // When there is a primary user, only that avatar is shown. Otherwise members are
                // padded with nulls to four: 1 member gets 3 placeholders, and 4 or more get none.
                if (shareVipInfo.primary_user != null) {
                    List<UserBean.Member> list = new ArrayList<>();
                    list.add(user.share_vip_info.primary_user);
                    shardAvatarAdapter.setNewInstance(list);
                } else {
                    List<UserBean.Member> members = shareVipInfo.members;
                    int fillCount = members.size();
                    for (int i = 0; i < 4 - fillCount; i++) {
                        user.share_vip_info.members.add(null);
                    }
                    shardAvatarAdapter.setNewInstance(user.share_vip_info.members);
                }
                shardAvatarAdapter.notifyDataSetChanged();

                hideState();
            }

            @Override
            public void onNotFound(String msg) {
                hideState();
            }
        });
    }

    @Override
    public void onDestroy() {
        // This matches the register call in onInitView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Each resume redraws the header and rechecks local history; the profile request only
        // happens inside refreshUserHeader when its flags allow it.
        super.onResume();
        refreshUserHeader();
        loadWatchHistory();
    }

    @Override
    public void onSupportVisible() {
        // This full refresh runs whenever the fragment becomes visible, and onBindPhoneEvent also
        // triggers it. It reselects and reloads the history tab every time.
        super.onSupportVisible();
        Logger2.log("显示-----=====");
        refreshUserHeader();
        loadWatchHistory();
        loadUserInfo();
        loadGiftMenuVisibility();

        try {
            tabScrollView.scheduleSelectTab(3);
            loadHistoryVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The message badge shows FeatureFlags.logLevel as a count, with the text capped: 7 shows
        // 7, 150 shows 99+, and zero or below hides the badge.
        if (FeatureFlags.logLevel > 0) {
            getView().findViewById(R.id.new_message_layout).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.new_message_layout);
            TextView textView = getView().findViewById(R.id.new_message_text);

            String messageCount = FeatureFlags.logLevel > 99 ? "99+" : String.valueOf(FeatureFlags.logLevel);
            textView.setText(messageCount);

        } else {
            getView().findViewById(R.id.new_message_layout).setVisibility(View.GONE);
        }
    }
}
