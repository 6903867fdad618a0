/*
 * Hosts the app's root screen. When no language is saved it shows a language picker with a
 * countdown that selects the langUyLyt option on its own; otherwise it goes straight to the home
 * fragment, which is MainFragment or MainTabsFragment depending on AppConfig.isPlaybackAllowed().
 * Startup steps are ordered through PendingActions: runOrAdd receives a readiness flag, and the
 * matching runPending calls come from checkIpInfo or from the language choice. initViews starts
 * the IP check, the update check and the delayed device-ID setup. onResume refreshes the widget,
 * retries a failed IP check and reads the unread message count, and onNewIntent routes deep links
 * and OpenInstall wake-up data.
 */
package cn.vellavio.flim.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.analytics.Analytics;
import app.analytics.AnalyticsConfig;
import app.base.BaseFragment;
import app.config.AppConfig;
import app.config.DisplayMetricsHelper;
import app.config.FeatureFlags;
import app.contract.ContractManager;
import app.crash.CrashReporter;
import app.download.AppDownloader;
import app.floatview.FloatViewManager;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.AppExecutors;
import app.util.AppInfoUtil;
import app.util.AppPrefs;
import app.util.DeepLinkHelper;
import app.util.DemoHelperCallbacks;
import app.util.GradientUtils;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.MessageToast;
import app.util.PendingActions;
import app.util.TokenStore;
import app.util.VideoActivityResolver;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.AppUpdateInfoBean;
import cn.vellavio.flim.bean.CheckIpBean;
import cn.vellavio.flim.bean.UserBean;
import cn.vellavio.flim.dialog.UpdateDialog;
import cn.vellavio.flim.fragment.MainFragment;
import cn.vellavio.flim.jpush.NotifiIntent;
import cn.vellavio.flim.fragment.MainTabsFragment;
import cn.vellavio.flim.utils.DemoHelper;
import cn.vellavio.flim.widget.desktop.Widget_42_Provider;

import com.gyf.immersionbar.ImmersionBar;

import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;

public class MainActivity extends BaseActivity {

    /**
     * Time in milliseconds of the back press that last showed the exit toast; zero means no press
     * yet.
     */
    public long lastBackPressTime = 0;



    /**
     * Root fragment. It is null until initRootFragment or switchHomeFragment loads one; after
     * that, switchHomeFragment swaps pages through it.
     */
    public BaseFragment currentFragment;

    /**
     * The splash ad is requested only when the agreement is accepted and playback is not allowed.
     * The home fragment is switched in either case, without waiting for the ad response.
     */
    private void checkSplashThenSwitch() {
        if (AppPrefs.getAgreement()&&!AppConfig.isPlaybackAllowed()){
            requestSplashAd();
        }
        switchHomeFragment();
    }

    /**
     * Used after a language is picked. Unlike switchHomeFragment, it always loads a new root and
     * does not check currentFragment.
     */
    private void initRootFragment() {
        currentFragment =
                AppConfig.isPlaybackAllowed()
                        ? new MainFragment()
                        : new MainTabsFragment();
        loadRootFragment(R.id.fr_container, currentFragment);
    }
     /**
      * Handles taps on both language buttons, and is also called by the countdown and by
      * selectChineseLanguage. The timer is cancelled first so the countdown cannot select a
      * language again.
      */
     @Event({R.id.langChLyt,R.id.langUyLyt})
    private void onclick(View v){
        timer.cancel();
        // Both branches reassign the locale, and the langUyLyt option applies Locale.ENGLISH, the
        // same value as this default.
        Locale locale=Locale.ENGLISH;
        switch (v.getId()){
            case R.id.langChLyt:
                 locale= Locale.SIMPLIFIED_CHINESE;
                LocaleUtil.getInstance().changeLanguage(this,locale);
                 break;
            case R.id.langUyLyt:
                 locale=Locale.ENGLISH;
                 LocaleUtil.getInstance().changeLanguage(this,locale);
                 break;

        }
        // After hiding the picker, the home fragment is built now or queued under loadHomeFragment
        // depending on AppConfig.isFirstLaunch, and then the queued version check is released.
        findViewById(R.id.langBoxLyt).setVisibility(View.GONE);
        PendingActions.getInstance().runOrAdd(AppConfig.isFirstLaunch, PendingActions.ActionType.loadHomeFragment, this::initRootFragment);
        PendingActions.getInstance().runPending(PendingActions.ActionType.checkUpdataVersion);
    }

    /**
     * Reads the data object from terminal/android. A dialog appears when version_code is above the
     * installed code, or when the installed code is listed in forced. The dialog is blocking when
     * min_sup_ver_code is above the installed code or forced matched. Example: installed 120,
     * version_code 125, min 100 gives an optional dialog; min 121 makes it forced. Not-found and
     * errors are ignored.
     */
    public final void checkAppUpdate() {
        ApiClient.getInstance().getWithSslOption("terminal/android", new StringCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject appUpdateInfo = JsonUtil.getJsonValue(result, "data");
                if (appUpdateInfo != null) {
                    // The same data object is also parsed into a bean, only to take the download
                    // line.
                    AppUpdateInfoBean bean = (AppUpdateInfoBean) JsonUtil.getJsonValueAs(result, "data", AppUpdateInfoBean.class);
                    AppConfig.selectedDownloadLine = bean.appDownloadLine;

                    // optInt yields 0 for a missing key, so a missing version_code never counts as
                    // newer, and a missing minimum never forces an update.
                    int latestVersionCode = appUpdateInfo.optInt("version_code");
                    int minVersionCode = appUpdateInfo.optInt("min_sup_ver_code");
                    Logger2.log("appUpdateInfo -----> " + latestVersionCode +
                            "     " + AppInfoUtil.getVersionCode());
                    boolean isForcedUpdate = false;
                    // A missing or non-array forced entry throws JSONException, which is caught
                    // here, so isForcedUpdate stays false.
                    try {
                        JSONArray forcedVersions = appUpdateInfo.getJSONArray("forced");
                        List<Integer> forcedVersionList = JsonUtil.parseList(forcedVersions.toString(), Integer.class);
                        isForcedUpdate = forcedVersionList.contains(AppInfoUtil.getVersionCode());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    boolean hasNewVersion = latestVersionCode > AppInfoUtil.getVersionCode();
                    if (hasNewVersion || isForcedUpdate) {
                        UpdateDialog dialog = new UpdateDialog(MainActivity.this);
                        dialog.contentText.setText(appUpdateInfo.optString("description"));
                        dialog.downloadUrl = appUpdateInfo.optString("url");

                        // A forced dialog cannot be cancelled, stays open when finished, and
                        // closes the app's other activities.
                        if (minVersionCode > AppInfoUtil.getVersionCode() || isForcedUpdate) {
                            dialog.setCancelable(false);
                            dialog.dismissOnFinish = false;
                            // The flag is static, so both branches set it; each dialog shown
                            // overwrites the value from any earlier check.
                            UpdateDialog.forceUpdate = true;
                            dialog.finishOtherActivities();
                        } else {
                            UpdateDialog.forceUpdate = false;
                        }

                        // The latest version code is stored for the downloader before the dialog
                        // appears.
                        AppDownloader.fileSuffix = latestVersionCode;
                        dialog.show();
                    }
                }
            }


            @Override
            public void onNotFound(String error) {
            }

            @Override
            public void onError(Throwable ex) {
            }
        }, true);
    }

    /**
     * Drives the language countdown; onclick cancels it.
     */
    public Timer timer = new Timer();
    /**
     * Decremented on the timer thread once per second. When the posted update reads zero or less,
     * it taps langUyLyt.
     */
    public int countdownSeconds = 4;
    /**
     * Set when check-ip fails with an error other than a timeout or a 403. onResume clears it and
     * calls checkIpInfo again.
     */
    public boolean retryCheckIp=false;

    /**
     * On success it stores the response data in AppConfig.checkIpData, sets isFirstLaunch and runs
     * the queued loadHomeFragment and registerPush actions. The failure paths either fake a
     * permissive result, close the activity, or mark a retry.
     */
    public final void checkIpInfo() {

        Logger2.log("checkIpInfo-------");
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String result) {

                CheckIpBean bean= JsonUtil.parseObject(result,CheckIpBean.class);
                AppConfig.checkIpData = bean.data;
                // Only source 1 sets isServiceRunning; source 2 and any other value leave it as it
                // was.
                if (AppConfig.checkIpData.source == 1) {
                    AppConfig.isServiceRunning=true;
                } else if (bean.data.source == 2) {

                }
                AppConfig.isFirstLaunch = true;
                PendingActions.getInstance().runPending(PendingActions.ActionType.loadHomeFragment);
                PendingActions.getInstance().runPending(PendingActions.ActionType.registerPush);
            }
            @Override
            public void onError(Throwable ex) {
                AppConfig.isServiceRunning=false;
                // On a timeout, and on every Samsung device, a local result is built with xj and
                // all four restriction flags set to 1. Startup then goes on as it does on success,
                // so the home screen still loads.
                if (ex instanceof SocketTimeoutException || ex instanceof TimeoutException ||AppInfoUtil.isSamsung()) {
                    CheckIpBean.DataDTO dataDTO = new CheckIpBean.DataDTO();
                    dataDTO.xj = 1;
                    CheckIpBean.DataDTO.RestrictionDTO restriction = new CheckIpBean.DataDTO.RestrictionDTO();
                    restriction.xj_ug = 1;
                    restriction.xj_zh = 1;
                    restriction.nd_zh = 1;
                    restriction.nd_ug = 1;
                    dataDTO.restriction = restriction;
                    AppConfig.checkIpData = dataDTO;
                    AppConfig.isFirstLaunch = true;
                    PendingActions.getInstance().runPending(PendingActions.ActionType.loadHomeFragment);
                    PendingActions.getInstance().runPending(PendingActions.ActionType.registerPush);
                } else {
                    // On other errors the exception message is read as a JSON body. A code of 403
                    // shows the server message and closes the activity. Parse failures are caught
                    // and fall through to the retry flag.
                    try {
                        String responseBody = ex.getMessage();
                        int code=JsonUtil.getJsonValue(responseBody,"code");
                        if (code==403){
                            String message=JsonUtil.getJsonValue(responseBody,"message");
                            MessageToast.showMessage(message);
                            finish();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The pending actions are not run on this path; the next onResume calls the
                    // request again.
                    retryCheckIp=true;
                }
            }
            @Override
            public void onNotFound(String error) {

            }

        };
        ApiClient.get("check-ip", callback);
    }


    /**
     * AppConfig.isLoggedIn is set to true while the splash ad is handled. SplashAdCallback sets it
     * back to false on failure, after the ad's timeout, or when the ad ends.
     */
    public final void requestSplashAd() {
        AppConfig.isLoggedIn=true;
        ApiClient.get("/api/v4/android/splash-page", new SplashAdCallback(MainActivity.this));
    }

    /**
     * Picks the same fragment type as initRootFragment. If a root exists, the new page replaces it
     * through that fragment; otherwise the new page is loaded as the root.
     */
    public void switchHomeFragment() {
        if (currentFragment != null) {
            BaseFragment targetFragment =
                    AppConfig.isPlaybackAllowed()
                            ? new MainFragment()
                            : new MainTabsFragment();

            currentFragment.replaceFragment(targetFragment, false);
        } else {
            // 如果当前还没有 Fragment，初始化它
            currentFragment =
                    AppConfig.isPlaybackAllowed()
                            ? new MainFragment()
                            : new MainTabsFragment();

            loadRootFragment(R.id.fr_container, currentFragment);
        }
    }





    /**
     * The wake-up data is JSON with "id", "type" and an optional numeric-string "episode_id",
     * which is passed on as an int extra. Empty data is ignored, and malformed data is logged and
     * ignored.
     */
    public AppWakeUpAdapter wakeUpListener = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData wakeUpData) {
            new StringBuilder().append("getWakeUp : wakeupData = ").append(wakeUpData.toString());
            if (!wakeUpData.getData().isEmpty()) {
                String data = wakeUpData.getData();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws JSONException when id or type is missing, so nothing is
                    // started; type picks the target activity through VideoActivityResolver.
                    String id = jsonObject.getString("id");
                    String type = jsonObject.getString("type");
                    Intent intent = new Intent(MainActivity.this, VideoActivityResolver.getActivityClass(type));
                    intent.putExtra("id", id);
                    if (!jsonObject.isNull("episode_id")){
                        intent.putExtra("episode_id", Integer.parseInt(jsonObject.getString("episode_id")));
                    }
                    MainActivity.this.startActivity(intent);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Two presses within 2000 ms exit. Example: a press at 10000 shows the toast; a press at 11500
     * exits; a press at 12500 instead would show the toast again and restart the window.
     */
    @Override
    public void onBackPressedSupport() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            MessageToast.showMessage(getString(R.string.backToast));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Calls the provider's onUpdate directly with every placed widget id instead of sending a
     * broadcast. Exceptions are only logged, so onResume carries on.
     */
    public final void refreshWidget(){
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            ComponentName thisWidget = new ComponentName(this, Widget_42_Provider.class);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

            // 手动触发更新
            Widget_42_Provider myWidget = new Widget_42_Provider();
            myWidget.onUpdate(this, appWidgetManager, appWidgetIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化获取用户设备ID
     */
    public final void initDeviceIds() {
        try {
            DemoHelper helper = new DemoHelper(new DemoHelper.DeviceIdCallback() {
                @Override
                public void onOaid(String oaid) {
                    Logger2.log(" oaid:  " + oaid);

                }

                @Override
                public void onDeviceIdReady(String deviceId) {
                    // Here this is the anonymous DeviceIdCallback, not the activity.
                    DemoHelperCallbacks.onDemoFinished(this, deviceId);
                }
            });
            helper.getDeviceIds(this);
            if (AppInfoUtil.isNetworkAvailable()) {
                AnalyticsConfig initPamas = AnalyticsConfig.Builder.create(this)
                        .appId("YOUR_APP_ID")
                        .appName("exampleapp")
                        .channel(AppInfoUtil.getChannelName())
                        .build();
                Analytics.init(initPamas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The crash reporter is set up before any other startup work.
        CrashReporter.init(this);

        
        System.out.println("app-runnig-debugger: " + FeatureFlags.isDebugFeatureOn());
        // 检查当前Activity是否是任务栈的根Activity
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String intentAction = intent.getAction();
                // 判断是否由桌面图标（Launcher）启动的入口 Activity，
                final boolean isLauncherIntent = intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(intentAction);
                if (isLauncherIntent) {
                    finish();
                }
            }
        }
        // A tapped JPush notification (jpush.MyReceiver) names its page under "notifi".
        String notifi = getIntent().getStringExtra("notifi");
        if (notifi != null) {
            // Constructed for its side effects; the instance is not kept.
            new NotifiIntent(this, notifi);
        }
    }

    @Override
    public void onDestroy() {
        // Clears shared state held in static helpers (recent keywords, executors, the
        // serviceFloatView overlay) before the activity goes away.
        wakeUpListener = null;
        AppConfig.recentKeywords.clear();
        AppExecutors.release();
        FloatViewManager.remove("serviceFloatView");
        super.onDestroy();
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // DeepLinkHelper reads the link from getIntent(), so the new intent replaces the old one.
        setIntent(intent);
        // Until the agreement is accepted, deep links and wake-up data from new intents are
        // dropped.
        if (!AppPrefs.getAgreement()){
            return;
        }
        if (DeepLinkHelper.isFromDouyin(this)){
            DeepLinkHelper.checkDeepLink(this);
        }
        OpenInstall.getWakeUp(intent, wakeUpListener);  //APP已启动时，此处接收唤醒数据
    }

    /**
     * For request code 1, a denial or an empty result opens this app's system settings page so the
     * user can grant the permission by hand. Other codes go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
         if (requestCode==1){
             if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                 Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                 Uri uri = Uri.fromParts("package", getPackageName(), null);
                 intent.setData(uri);
                 startPage(intent);
             }
         }else {
             super.onRequestPermissionsResult(requestCode, permissions, grantResults);
         }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshWidget();
        // The retry happens at most once per resume, because the flag is cleared before the
        // request is sent.
        if (retryCheckIp){
            retryCheckIp=false;
            checkIpInfo();
        }
        // The unread count is fetched only when a token is stored. It is kept in
        // FeatureFlags.logLevel and reset to 0 on error.
        if (!TokenStore.getToken().isEmpty()) {
            ApiClient.get("/api/v4/user/messages-unread-count", new StringCallback() {
                @Override
                public void onSuccess(String result) {
                    Integer count =JsonUtil.getJsonValue(result,"unreadCount");
                    Logger2.log("unreadCount---> "+count);
                    FeatureFlags.logLevel = count;
                }

                @Override
                public void onError(int errorCode, String error) {
                    FeatureFlags.logLevel = 0;
                }
            });
        }

        ContractManager.resumeContractCheck(this);

    }
    @Override
    public void loadData() {
        // With a token, fetches the profile and caches vip and is_plus as strings in TokenStore.
        // The phone number is cached only when present, so an earlier value is never replaced by
        // null.
        if (!TokenStore.getToken().isEmpty()) {
            StringCallback callback=new StringCallback() {
                @Override
                public void onSuccess(String result) {
                    UserBean user= JsonUtil.parseObject(result,UserBean.class).data.user;
                    String phone=user.mobile;
                    if(phone!=null) {
                        TokenStore.setPrefString("phone", phone);
                    }
                    TokenStore.setPrefString("vip",String.valueOf(user.vip));
                    TokenStore.setPrefString("is_plus",String.valueOf(user.is_plus));

                }
            };

            ApiClient.getInstance().getUserProfile(true,callback);
        }
    }

    @Override
    public void initViews() {

        // Display metrics are saved before the base initViews runs.
        DisplayMetricsHelper.saveMetrics(App.appContext);
        super.initViews();

        if(AppPrefs.getAgreement()) {
            new Handler(Looper.myLooper()).postDelayed(MainActivity.this::initDeviceIds, 2000);
        }
        // A non-empty saved language skips the picker and continues straight to the splash check
        // and home fragment.
        String lastUrl=LocaleUtil.getInstance().language;
        AppConfig.lastUrl = lastUrl;

        if (!lastUrl.isEmpty()){
            findViewById(R.id.langBoxLyt).setVisibility(View.GONE);
            PendingActions.getInstance().runOrAdd(AppConfig.isFirstLaunch, PendingActions.ActionType.loadHomeFragment, this::checkSplashThenSwitch);
        }else {
            findViewById(R.id.langBoxLyt).setVisibility(View.VISIBLE);
            findViewById(R.id.langUyLyt).setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.TL_BR,new String[]{
                    "#ffa96f", "#ff5d3e"
            }));
            // The first tick runs at once and then every 1000 ms. The tick runs on the timer
            // thread, so the label update is posted to the main thread, and the count is
            // decremented on the timer thread after each post.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    AppExecutors.mainHandler().post(() -> {
                        updateCountdownText();
                    });

                    countdownSeconds--;
                }

                private void updateCountdownText() {
                    ((TextView)findViewById(R.id.uyBtnText)).setText(
                            "ئۇيغۇرچە (" + countdownSeconds + ")"
                    );


                    // At zero, tapping langUyLyt goes through onclick, which also cancels this
                    // timer.
                    if (countdownSeconds <= 0) {
                        onclick(findViewById(R.id.langUyLyt));
                    }
                }
            }, 0, 1000);

        }

        // The stored check-ip time is renewed only when over 24 hours old (86,400,000 ms);
        // checkIpInfo itself runs on every launch.
        if ((System.currentTimeMillis() - AppPrefs.getCheckIpTime()) > 24 * 60 * 60 * 1000) {//一天刷新一次
            AppPrefs.setCheckIpTime(System.currentTimeMillis());
        }
        checkIpInfo();
        // The version check runs now only if a language was already saved; otherwise it waits for
        // onclick to release it.
        PendingActions.getInstance().runOrAdd(!lastUrl.isEmpty(), PendingActions.ActionType.checkUpdataVersion, this::checkAppUpdate);
        hideStateLayout();

        if (FeatureFlags.isDebugFeatureOn()) {
            String token = TokenStore.getToken();
            // Debug builds print only a mask for a non-empty token, never the token itself.
            System.out.println("qwe====" + (token != null && !token.isEmpty() ? "***" : token));
        }

    }

    @Override
    public int getLayoutId() {
        // The status bar is set up as transparent with dark icons before the layout id is
        // returned.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.transparent)
                .keyboardEnable(true)
                .init();
        return R.layout.activity_main;
    }

    /**
     * 选中中文
     */
    public void selectChineseLanguage() {
        onclick(findViewById(R.id.langChLyt));
    }

    /**
     * 打开应用内的指定Activity页面
     */
    public void openPageFromJson(){

        // The target page and its params come from this fixed JSON string.
        String info ="{\"page\":\"cn.izdax.flim.activity.VideoShowActivity\",\"params\":{\"id\":10381,\"action\":\"movie\"}}";
        Logger2.log("info----------"+info);
        String page =  JsonUtil.getJsonValue(info,"page");//页面路径
        // The component pairs the package cn.vellavio.flim with the class name taken from page.
        ComponentName componentName = new ComponentName("cn.vellavio.flim", page);
        Intent intent = new Intent();
        JSONObject paramsObject;//参数
        paramsObject = JsonUtil.getJsonValue(info, "params");
        if (paramsObject != null) {
            String paramsJson = paramsObject.toString();
            Iterator<String> keys = paramsObject.keys();
            while (keys.hasNext()){
                String key = keys.next();
                Object value = JsonUtil.getJsonValue(paramsJson, key);
                // For VideoShowActivity, the id value is cast to int and passed as a string extra.
                // Every other key is passed to AcceptPushActivity.putExtraByType, which returns a
                // type label that is logged.
                if ("id".equals(key) && "cn.vellavio.flim.activity.VideoShowActivity".equals(page)){//视频详情
                    intent.putExtra("id",String.valueOf(((int)value)));
                }else {
                    String type = AcceptPushActivity.putExtraByType(key,value,intent);
                    Logger2.log("page----------***** :"+key + "   "+ value+"   "+type);
                }
            }
        }
        Logger2.log("page----------***** :"+info);
        intent.setComponent(componentName);
        this.startActivity(intent);

    }

}
