/*
 * Hosts the app's five-tab bottom navigation: onInitView creates or restores one child fragment
 * per tab in tabFragments, wires each tab cell to selectTab, and sets up the agreement dialog and
 * the once-a-day bouncing guide button. selectTab swaps the visible child fragment, restyles the
 * icons and labels, and resizes the container. Side views are driven separately: loadLiveRoom
 * fills the live-room badge, bindMicroHistory the micro-video resume float, and showFloatingBubble
 * adds an expanding bubble. A static instance, set in onInitView and cleared in onDestroy, lets
 * other classes reach the collection player. handler and guideAnimator share the guide bounce
 * loop, which onGuideFinished, onDestroy and hiding the guide bring to an end.
 */
package cn.vellavio.flim.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.github.florent37.viewanimator.ViewAnimator;
import app.base.BaseFragment;
import app.config.AppConfig;
import app.config.FeatureFlags;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.theme.ThemeHelper;
import app.util.AppExecutors;
import app.util.AppPrefs;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.OneClickLogin;
import app.util.SdkInitializer;
import app.util.TokenStore;
import app.util.VibrationHelper;
import app.widget.RoundedCornerView;

import cn.vallatec.player.aliListPlayer.AliCollectionPlayerView;
import cn.vallatec.player.aliListPlayer.AliListPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.HomeTabScrollView;
import cn.vellavio.flim.activity.databinding.LiveListDetailActivity;
import cn.vellavio.flim.activity.databinding.MicroVideoShowActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.MicroHistory;
import cn.vellavio.flim.dialog.AgreementDialog;
import cn.vellavio.flim.view.LiveRoundImageView;
import cn.vellavio.flim.widget.FloatLayout;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.shadow.BitmapMeshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ViewInject;

/**
 * Extends BaseFragment, from whose ancestors come the rootView, the rtl flag, hideState and the
 * fragment helpers findChildFragment, loadMultipleRootFragment and showHideFragment used below.
 */
public class MainTabsFragment extends BaseFragment{

    public String pendingLanguage;
    /**
     * Assigned in onInitView and cleared in onDestroy, so the static getters return null until the
     * first view setup.
     */
    public static MainTabsFragment instance;

    // 静态方法，用于获取当前实例的 aliCollectionPlayerView，无实例时取 MainFragment 的播放器
    public static AliCollectionPlayerView getPlayerView() {
        // 获取 MainTabsFragment 的实例
        MainTabsFragment instance = getInstance();
        if (instance != null) {
            return instance.aliCollectionPlayerView;
        }else{
            return MainFragment.getInstance().getCollectionPlayer();
        }
    }

    /**
     * Uses this fragment's player if an instance exists, otherwise MainFragment's. Either way,
     * prepare() runs before the player is returned.
     */
    public static AliCollectionPlayerView preparePlayer() {
        AliCollectionPlayerView aliCollectionPlayerView;

        MainTabsFragment instance = getInstance();
        if (instance != null) {
            aliCollectionPlayerView = instance.aliCollectionPlayerView;
        }else{
            MainFragment manager2 = MainFragment.getInstance();
            aliCollectionPlayerView = manager2.getCollectionPlayer();
        }
        aliCollectionPlayerView.prepare();
        return aliCollectionPlayerView;
    }
    @ViewInject(R.id.tabImage1)
    public ImageView tabImage1;
    @ViewInject(R.id.tabImage2)
    public ImageView tabImage2;
    @ViewInject(R.id.tabImage3)
    public ImageView tabImage3;
    @ViewInject(R.id.tabImage4)
    public ImageView tabImage4;
    @ViewInject(R.id.tabImage5)
    public ImageView tabImage5;
    @ViewInject(R.id.tabText1)
    public TextView tabText1;
    @ViewInject(R.id.tabText2)
    public TextView tabText2;
    @ViewInject(R.id.tabText3)
    public TextView tabText3;
    @ViewInject(R.id.tabText4)
    public TextView tabText4;
    @ViewInject(R.id.tabText5)
    public TextView tabText5;
    /**
     * Bouncing hint shown at most once per 24h by onInitView; tapping it acts as a tap on the
     * second tab, and selectTab may play its mesh animation before switching.
     */
    @ViewInject(R.id.guideButton)
    public RelativeLayout guideButton;
    /**
     * Handed out by the static getPlayerView and preparePlayer, and released in onDestroy.
     */
    @ViewInject(R.id.aliCollectionPlayer)
    public AliCollectionPlayerView aliCollectionPlayerView;
    /**
     * Live-room badge, shown only on the home tab and only when loadLiveRoom finds a room to show.
     */
    @ViewInject(R.id.liveLyt)
    public RelativeLayout liveLyt;
    @ViewInject(R.id.liveIv)
    public LiveRoundImageView liveIv;
    @ViewInject(R.id.liveTv)
    public UITxt liveTv;

    /**
     * Resume float for the last micro video, driven by bindMicroHistory; coverIv shows its cover
     * and closeIv dismisses it.
     */
    @ViewInject(R.id.floatLyt)
    public FloatLayout floatLyt;

    @ViewInject(R.id.coverIv)
    public ImageView coverIv;
    @ViewInject(R.id.closeIv)
    public ImageView closeIv;
    /**
     * Bottom tab bar; the container sits above it on every tab but the trailer tab, where it
     * extends underneath.
     */
    @ViewInject(R.id.tabLayout)
    public QMUILinearLayout tabLayout;
    @ViewInject(R.id.container)
    public FrameLayout container;
    /**
     * Positions in tabFragments; the tab cell tabLayoutN maps to index N-1, e.g. tabLayout3 to
     * tabTrailerIndex 2.
     */
    public final int tabHomeIndex = 0;
    public final int tabMicroIndex = 1;
    public final int tabTrailerIndex = 2;
    public final int tabAllIndex = 3;
    public final int tabMineIndex = 4;

    /**
     * Casts slot 0 to HomeFragment, which both branches of onInitView put there once it has run.
     */
    public HomeFragment getRecommendFragment() {
        return (HomeFragment) tabFragments[tabHomeIndex];
    }

    /**
     * Filled in onInitView with new instances or with the existing child fragments; the slot order
     * must match the index constants above.
     */
    public SupportFragment[] tabFragments = new SupportFragment[5];
    /**
     * Runs the guide bounce loop; its callbacks are removed in onGuideFinished and onDestroy.
     */
    public Handler handler = new Handler();
    /**
     * Keeps the resume float from replaying its show animation on every visit; the close button
     * resets it to false.
     */
    public boolean coverShown = false;
    // 引导按钮可见时循环上下弹动
    public Runnable guideAnimator = new Runnable() {
        // Direction of the next step: true moves the button down 18dp, false moves it back to 0,
        // so two runs make one full bounce.
        public boolean animator = true;

        @Override
        public void run() {
            if (animator) {
                ViewAnimator
                        .animate(guideButton)
                        .translationY(DensityUtil.dip2px(18))
                        .duration(380)
                        .start();
                animator = false;
            } else {
                ViewAnimator
                        .animate(guideButton)
                        .translationY(DensityUtil.dip2px(0))
                        .duration(380)
                        .start();
                animator = true;
            }
            // Reposts after 380ms, the same as the animation duration, so each step starts as the
            // previous one ends; once the button is hidden the loop stops on its own.
            if (guideButton.getVisibility() == View.VISIBLE)
                handler.postDelayed(guideAnimator, 380);
        }
    };
    public static MainTabsFragment getInstance() {
        return instance;
    }

    /**
     * Besides returning the layout, configures the immersion bar whenever the base class asks for
     * it: keyboard handling for this fragment and dark status-bar text for the host activity.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).keyboardEnable(true).init();
        ImmersionBar.with(_mActivity).statusBarDarkFont(true,.2f).init();
        return R.layout.fragment_parent;
    }

    @Override
    public void onRetry() {

    }

    /**
     * Static, so it needs only the dialog; the agreement is persisted first so a later onInitView
     * skips the dialog, then the third-party SDKs are started with the application instance.
     */
    public static void onDialogConfirmed(AgreementDialog dialog2, View view) {
        AppPrefs.setAgreement(true);
        dialog2.dismiss();
        App app = App.getInstance();
        SdkInitializer.initThirdPartySdks(app);

    }

    /**
     * Declining dismisses the dialog and finishes the host activity.
     */
    private void onDialogCancelled(AgreementDialog dialog2, View view) {
        dialog2.dismiss();
        _mActivity.finish();
    }

    /**
     * Wires both buttons before the dialog appears, then shows it after 1000ms through a new
     * Handler bound to the calling thread's looper.
     */
    public final void showExitDialog() {
        final AgreementDialog dialog = new AgreementDialog(_mActivity);
        dialog.submitButton.setOnClickListener(view -> onDialogConfirmed(dialog, view));
        dialog.cancelButton.setOnClickListener(view -> onDialogCancelled(dialog, view));
        new Handler().postDelayed(dialog::show, 1000);
    }

    /**
     * Called on a background executor from onInitView, and only while AppConfig.isServiceRunning
     * is set.
     */
    private void initPlatformSdk() {
        SdkInitializer.onPageCreated(App.appContext, _mActivity);
    }

    /**
     * Each tab cell's listener forwards its own id to selectTab, which decides whether the tap has
     * any effect.
     */
    private void onHomeTabClick(View view) {
        selectTab(R.id.tabLayout1);
    }

    private void onMicroTabClick(View view) {
        selectTab(R.id.tabLayout2);
    }

    private void onTrailerTabClick(View view) {
        selectTab(R.id.tabLayout3);
    }

    private void onAllTabClick(View view) {
        selectTab(R.id.tabLayout4);
    }

    private void onMineTabClick(View view) {
        selectTab(R.id.tabLayout5);
    }

    /**
     * Goes through the second tab's click listener, so a guide tap gets the same gating and mesh
     * animation as tapping that tab.
     */
    private void onGuideClick(View view) {
        View guideTarget = getView().findViewById(R.id.tabLayout2);
        guideTarget.callOnClick();
    }

    /**
     * Callback for the guide's mesh animation: stops the bounce loop and only then shows the micro
     * fragment, so the switch waits for the animation to finish.
     */
    private void onGuideFinished() {
        handler.removeCallbacks(guideAnimator);
        showHideFragment(tabFragments[tabMicroIndex]);
    }

    /**
     * Same effect as removeLayoutViewNow; used as the deferred step of removeLayoutViewDelayed.
     */
    public static void removeLayoutView(RelativeLayout parent, QMUILinearLayout view) {
        parent.removeView(view);
    }

    /**
     * Removes the bubble 1000ms later on the calling thread's looper, so the expanded bubble stays
     * on screen for a second after its animation ends.
     */
    public static void removeLayoutViewDelayed(RelativeLayout parent, QMUILinearLayout view) {
        new Handler(Looper.myLooper()).postDelayed(() -> removeLayoutView(parent, view), 1000);
    }

    public static void removeLayoutViewNow(RelativeLayout parent, QMUILinearLayout view) {
        parent.removeView(view);
    }

    /**
     * Runs as the expanding bubble starts, so it grows as a black disc rather than in its initial
     * color.
     */
    private void applyDarkBackground(QMUILinearLayout bubble) {
        bubble.setBackgroundColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // On API 27 and below the unread dot's corner radius is set in code to 4dp.
        if (Build.VERSION.SDK_INT <= 27) {
            RoundedCornerView roundedCornerView = getView().findViewById(R.id.newMessagePoint);
            roundedCornerView.setRadius(DensityUtil.dip2px(4));
        }
        // Published before the tab fragments are built, so the static getters return this fragment
        // from here on.
        instance = this;
        if (!AppPrefs.getAgreement()) {
            showExitDialog();
        }
        if (AppConfig.isServiceRunning) {
            AppExecutors.background().execute(() -> initPlatformSdk());
        }

        // A HomeFragment already among the children means the tabs exist, e.g. after recreation,
        // and creating new ones would add duplicates.
        SupportFragment firstFragment = findChildFragment(HomeFragment.class);
        if (firstFragment == null) {
            tabFragments[tabHomeIndex] = new HomeFragment();
            tabFragments[tabMicroIndex] = new MicroFragment();
            tabFragments[tabTrailerIndex] = new TrailerFragment();
            tabFragments[tabAllIndex] = new FreeFragment();
            tabFragments[tabMineIndex] = new UserFragment();
            // Adds all five roots at once with tabTrailerIndex (2) as the one shown first;
            // selectTab(tabLayout3) then styles the bar to match.
            loadMultipleRootFragment(R.id.container, tabTrailerIndex,
                    tabFragments[tabHomeIndex],
                    tabFragments[tabMicroIndex],
                    tabFragments[tabTrailerIndex],
                    tabFragments[tabAllIndex],
                    tabFragments[tabMineIndex]
            );
            selectTab(R.id.tabLayout3);
        } else {
            // Restore path reuses the existing children in the same index order and does not call
            // selectTab.
            tabFragments[tabHomeIndex] = firstFragment;
            tabFragments[tabMicroIndex] = findChildFragment(MicroFragment.class);
            tabFragments[tabTrailerIndex] = findChildFragment(TrailerFragment.class);
            tabFragments[tabAllIndex] = findChildFragment(FreeFragment.class);
            tabFragments[tabMineIndex] = findChildFragment(UserFragment.class);
        }

        // Deferred until the root view's message queue runs the posted task.
        rootView.post(this::hideState);
        getView().findViewById(R.id.tabLayout1).setOnClickListener(this::onHomeTabClick);
        getView().findViewById(R.id.tabLayout2).setOnClickListener(this::onMicroTabClick);
        getView().findViewById(R.id.tabLayout3).setOnClickListener(this::onTrailerTabClick);
        getView().findViewById(R.id.tabLayout4).setOnClickListener(this::onAllTabClick);
        getView().findViewById(R.id.tabLayout5).setOnClickListener(this::onMineTabClick);
        // Shows the guide at most once per 24h: with the stored time T it reappears only when now
        // exceeds T + 86,400,000 ms, and the new time is stored at once so reopening within that
        // window keeps it hidden.
        if (System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS > AppPrefs.getFreeGuideTime()) {
            AppPrefs.setFreeGuideTime(System.currentTimeMillis());
            guideButton.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = buildGuideLayoutParams();
            guideButton.setLayoutParams(params);
            guideButton.setOnClickListener(this::onGuideClick);
            handler.post(guideAnimator);
        } else {
            guideButton.setVisibility(View.GONE);
        }
    }

    @NonNull
    public final RelativeLayout.LayoutParams buildGuideLayoutParams() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) guideButton.getLayoutParams();
        if (!LocaleUtil.isChinese()) {
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            params.removeRule(RelativeLayout.ALIGN_PARENT_START);
            params.setMarginEnd(DensityUtil.dip2px(18));
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
            params.setMarginStart(DensityUtil.dip2px(18));
        }
        return params;
    }

    /**
     * Runs on every onSupportVisible. An empty stored string leaves the float untouched; otherwise
     * the stored MicroHistory is parsed and both listeners are rebound so they act on the latest
     * record.
     */
    public final void bindMicroHistory() {
        String json = AppPrefs.getMicroHistory();
        if (!json.isEmpty()) {
            MicroHistory record = JsonUtil.parseObject(json, MicroHistory.class);
            if (!coverShown) {
                floatLyt.showFloat();
                coverShown = true;
            }
            floatLyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the record's video_id as id and its own id as episode_id.
                    Intent intent = new Intent(_mActivity, MicroVideoShowActivity.class);
                    intent.putExtra("id", record.video_id);
                    intent.putExtra("episode_id", record.id);
                    startActivity(intent);
                }
            });
            ImageLoader.loadUrl(coverIv, record.img);
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the stored history makes later bindMicroHistory calls skip until a
                    // new record is saved, and resetting coverShown lets that record show the
                    // float again.
                    floatLyt.slideOut();
                    AppPrefs.clearMicroHistory();
                    coverShown = false;
                }
            });
        }
    }

    public final void loadLiveRoom() {
        String language;
        // Query language is zh for Chinese locales and ug for all others.
        if (LocaleUtil.isChinese()) {
            language = "zh";
        } else {
            language = "ug";
        }
        ApiClient.getInstance().get2("/api/v5/live/rooms?lang=" + language, new StringCallback() {
            @Override
            public void onStart() {
                StringCallback.super.onStart();
            }

            @Override
            public void onSuccess(String data) {
                // Any JSONException, including a missing or non-integer show_home, is only logged
                // and leaves liveLyt as it was.
                try {
                    JSONObject root = new JSONObject(data);
                    // A show_home other than 1, or an empty or missing items array, hides the
                    // badge.
                    if (root.getInt("show_home") != 1) {
                        liveLyt.setVisibility(View.GONE);
                        return;
                    }
                    JSONArray items = root.optJSONArray("items");
                    if (items == null || items.length() == 0) {
                        liveLyt.setVisibility(View.GONE);
                        return;
                    }
                    // Only the first room is shown; a null first entry hides the badge.
                    JSONObject room = items.optJSONObject(0);
                    if (room == null) {
                        liveLyt.setVisibility(View.GONE);
                        return;
                    }
                    liveLyt.setVisibility(View.VISIBLE);
                    liveIv.setAnimStar(true);
                    liveTv.setText(room.optString("name"));
                    ImageLoader.loadUrl(liveIv, room.optString("avatar"));
                    liveLyt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without a token the tap starts one-click login instead of opening
                            // the room.
                            if (TokenStore.getToken().isEmpty()) {
                                OneClickLogin.startOneClickLogin(_mActivity, false);
                                return;
                            }

                            try {
                                // room_id is read at tap time; if it is missing the exception is
                                // logged and nothing opens.
                                Intent intent = new Intent(_mActivity, LiveListDetailActivity.class);
                                intent.putExtra("id", room.getInt("room_id"));
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNotFound(String data) {
                // A not-found response hides the badge; the error callbacks defer to
                // StringCallback's defaults and leave it as it is.
                liveLyt.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable error) {
                StringCallback.super.onError(error);
            }

            @Override
            public void onError(int errorCode, String message) {
                StringCallback.super.onError(errorCode, message);
            }
        });
    }

    /**
     * Applies a selection by tab cell id. Until AliListPlayerView.initialized is set the tap is
     * ignored entirely, with no vibration, except for the trailer tab, which always goes through;
     * the trailer tab dismisses the global float view and any other id shows it.
     */
    public final void selectTab(int id) {
        // Declare and initialize layoutParams
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();

        // Set width and height
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The container always fills its parent; each case then decides whether it sits above the
        // tab bar.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        if (cn.vallatec.player.aliListPlayer.AliListPlayerView.initialized || id == R.id.tabLayout3) {
            if (id == R.id.tabLayout3) {
                AppConfig.dismissFloatView();
            } else {
                AppConfig.showFloatView(_mActivity);
            }

            // Cases for tabs 1, 2, 4 and 5 reset all five icons and labels so only the chosen one
            // gets its select image and color_f55a34, while the trailer case leaves all five
            // unselected; the second argument to updateTabColors is the 1-based tab number.
            switch (id) {
                case R.id.tabLayout1:
                    tabImage1.setImageResource(R.mipmap.home_select);
                    tabImage2.setImageResource(R.mipmap.micro);
                    tabImage3.setImageResource(R.mipmap.tab_trailer);
                    tabImage4.setImageResource(R.mipmap.all);
                    tabImage5.setImageResource(R.mipmap.mine);
                    tabText1.setTextColor(getResources().getColor(R.color.color_f55a34));
                    tabText2.setTextColor(getResources().getColor(R.color.color_666));
                    tabText3.setTextColor(getResources().getColor(R.color.color_666));
                    tabText4.setTextColor(getResources().getColor(R.color.color_666));
                    tabText5.setTextColor(getResources().getColor(R.color.color_666));
                    showHideFragment(tabFragments[tabHomeIndex]);
                    guideButton.setVisibility(View.GONE);
                    // Selects position 0 again when it is already the current position. The tab
                    // strip is the home tab's homeTabScrollView, which the legacy home layout lacks.
                    HomeTabScrollView homeTabs = getRecommendFragment().getView().findViewById(R.id.homeTabScrollView);
                    if (homeTabs != null && homeTabs.getSelectPosition() == 0) {
                        homeTabs.scheduleSelectTab(0);
                    }
                    // The live badge is refreshed each time the home tab is picked; every other
                    // tab hides it.
                    loadLiveRoom();
                    layoutParams.addRule(RelativeLayout.ABOVE, tabLayout.getId());
                    container.setLayoutParams(layoutParams);
                    ThemeHelper.updateTabColors(false, 1);
                    break;
                case R.id.tabLayout2:
                    tabImage1.setImageResource(R.mipmap.home);
                    tabImage2.setImageResource(R.mipmap.micro_select);
                    tabImage3.setImageResource(R.mipmap.tab_trailer);
                    tabImage4.setImageResource(R.mipmap.all);
                    tabImage5.setImageResource(R.mipmap.mine);
                    tabText1.setTextColor(getResources().getColor(R.color.color_666));
                    tabText2.setTextColor(getResources().getColor(R.color.color_f55a34));
                    tabText3.setTextColor(getResources().getColor(R.color.color_666));
                    tabText4.setTextColor(getResources().getColor(R.color.color_666));
                    tabText5.setTextColor(getResources().getColor(R.color.color_666));
                    // With the guide on screen the fragment switch waits for the mesh animation
                    // through onGuideFinished; otherwise the guide is hidden and the switch
                    // happens immediately.
                    if (guideButton instanceof BitmapMeshLayout && guideButton.getVisibility() == View.VISIBLE) {
                        ((BitmapMeshLayout) guideButton).animateWithCallback(() -> onGuideFinished());
                    } else {
                        guideButton.setVisibility(View.GONE);
                        showHideFragment(tabFragments[tabMicroIndex]);
                    }
                    liveLyt.setVisibility(View.GONE);
                    layoutParams.addRule(RelativeLayout.ABOVE, tabLayout.getId());
                    container.setLayoutParams(layoutParams);
                    ThemeHelper.updateTabColors(true, 2);
                    break;
                case R.id.tabLayout3:
                    // Trailer tab: the container drops the ABOVE rule so it extends under the tab
                    // bar, which gets a dark background and a 14dp shadow, and the tint on the
                    // second icon is cleared.
                    ThemeHelper.updateTabColors(true, 3);
                    tabImage1.setImageResource(R.mipmap.home);
                    tabImage2.setImageResource(R.mipmap.micro);
                    DrawableCompat.setTintList(tabImage2.getDrawable(), null);
                    tabImage3.setImageResource(R.mipmap.tab_trailer);
                    tabImage4.setImageResource(R.mipmap.all);
                    tabImage5.setImageResource(R.mipmap.mine);
                    tabText1.setTextColor(getResources().getColor(R.color.color_666));
                    tabText2.setTextColor(getResources().getColor(R.color.color_666));
                    tabText3.setTextColor(getResources().getColor(R.color.color_666));
                    tabText4.setTextColor(getResources().getColor(R.color.color_666));
                    tabText5.setTextColor(getResources().getColor(R.color.color_666));
                    guideButton.setVisibility(View.GONE);
                    showHideFragment(tabFragments[tabTrailerIndex]);
                    liveLyt.setVisibility(View.GONE);
                    tabLayout.setBackgroundColor(getResources().getColor(R.color.color_0b0b08));
                    tabLayout.setShadowElevation(DensityUtil.dip2px(14));
                    tabLayout.setShowBorderOnlyBeforeL(true);
                    layoutParams.removeRule(RelativeLayout.ABOVE);
                    container.setLayoutParams(layoutParams);
                    break;
                case R.id.tabLayout4:
                    tabImage1.setImageResource(R.mipmap.home);
                    tabImage2.setImageResource(R.mipmap.micro);
                    tabImage3.setImageResource(R.mipmap.tab_trailer);
                    tabImage4.setImageResource(R.mipmap.all_select);
                    tabImage5.setImageResource(R.mipmap.mine);
                    tabText1.setTextColor(getResources().getColor(R.color.color_666));
                    tabText2.setTextColor(getResources().getColor(R.color.color_666));
                    tabText3.setTextColor(getResources().getColor(R.color.color_666));
                    tabText4.setTextColor(getResources().getColor(R.color.color_f55a34));
                    tabText5.setTextColor(getResources().getColor(R.color.color_666));
                    showHideFragment(tabFragments[tabAllIndex]);
                    guideButton.setVisibility(View.GONE);
                    liveLyt.setVisibility(View.GONE);
                    layoutParams.addRule(RelativeLayout.ABOVE, tabLayout.getId());
                    container.setLayoutParams(layoutParams);
                    ThemeHelper.updateTabColors(true, 4);
                    break;
                case R.id.tabLayout5:
                    tabImage1.setImageResource(R.mipmap.home);
                    tabImage2.setImageResource(R.mipmap.micro);
                    tabImage3.setImageResource(R.mipmap.tab_trailer);
                    tabImage4.setImageResource(R.mipmap.all);
                    tabImage5.setImageResource(R.mipmap.mine_select);
                    tabText1.setTextColor(getResources().getColor(R.color.color_666));
                    tabText2.setTextColor(getResources().getColor(R.color.color_666));
                    tabText3.setTextColor(getResources().getColor(R.color.color_666));
                    tabText4.setTextColor(getResources().getColor(R.color.color_666));
                    tabText5.setTextColor(getResources().getColor(R.color.color_f55a34));
                    showHideFragment(tabFragments[tabMineIndex]);
                    guideButton.setVisibility(View.GONE);
                    liveLyt.setVisibility(View.GONE);
                    layoutParams.addRule(RelativeLayout.ABOVE, tabLayout.getId());
                    container.setLayoutParams(layoutParams);
                    ThemeHelper.updateTabColors(true, 5);
                    break;
            }

            // Haptic feedback for every selection that passes the gate above.
            VibrationHelper.vibrate();
        }

    }

    @Override
    public void updateRtl() {
        super.updateRtl();
        if (rtl) {
            tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            getView().findViewById(R.id.newMessagePointLayout).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            getView().findViewById(R.id.newMessagePointLayout).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Adds a temporary 50dp bubble to topRelativeLayout at the given pixel margins and animates
     * its scale over duration ms; the bubble removes itself once its animation stops.
     */
    public void showFloatingBubble(int marginLeft, int marginTop, int duration, boolean shouldAnimateIn) {
        QMUILinearLayout circleFrame = new QMUILinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(50), DensityUtil.dip2px(50));
        params.setMargins(marginLeft, marginTop, 0, 0);
        circleFrame.setLayoutParams(params);
        circleFrame.setBackgroundColor(getResources().getColor(R.color.color_ff8));
        // A 25dp radius is half the 50dp side, which makes the frame a circle.
        circleFrame.setRadius(DensityUtil.dip2px(25));
        // The pending QR bitmap, if set, fills the circle; it is cleared at the end so each bitmap
        // is shown only once.
        if (AppConfig.qrCodeBitmap != null) {
            ImageView qrCode = new ImageView(getContext());
            qrCode.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            qrCode.setImageBitmap(AppConfig.qrCodeBitmap);
            qrCode.setScaleType(ImageView.ScaleType.CENTER_CROP);
            circleFrame.addView(qrCode);
        }
        RelativeLayout topRelativeLayout = getView().findViewById(R.id.topRelativeLayout);
        topRelativeLayout.addView(circleFrame);

        // Animating in grows it from 1x to 30x (50dp to about 1500dp), turns it black at the start
        // and removes it 1000ms after it stops; otherwise it shrinks from 30x to 1x and is removed
        // as soon as it stops.
        if (shouldAnimateIn) {
            ViewAnimator.animate(circleFrame).scale(1.f, 30f).duration(duration).
                    onStart(() -> applyDarkBackground(circleFrame)).onStop(() -> removeLayoutViewDelayed(topRelativeLayout, circleFrame)).start();
        } else {
            ViewAnimator.animate(circleFrame).scale(30f, 1f).duration(duration).onStop(() -> removeLayoutViewNow(topRelativeLayout, circleFrame)).start();
        }
        AppConfig.qrCodeBitmap = null;
    }

    @Override
    public void onDestroy() {
        // Stops the guide loop so it cannot touch views after destruction.
        handler.removeCallbacks(guideAnimator);
        // Clears the static reference only if it still points here, so a newer instance that has
        // already set itself is kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        // A failure while releasing the player is logged and does not escape onDestroy.
        try {
            aliCollectionPlayerView.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // When not logged in, leaving the fragment hides the guide, which also ends the bounce
        // loop because guideAnimator reposts only while the button is visible.
        if (!AppConfig.isLoggedIn) {
            guideButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The unread dot shows only when FeatureFlags.logLevel is above 0.
        if(FeatureFlags.logLevel>0) {
            View newMessagePointView = getView().findViewById(R.id.newMessagePoint);
            newMessagePointView.setVisibility(View.VISIBLE);
        }else{
            View newMessagePointView = getView().findViewById(R.id.newMessagePoint);
            newMessagePointView.setVisibility(View.GONE);
        }
        // Refreshes the micro-video resume float each time this fragment becomes visible.
        bindMicroHistory();
    }
}
