/*
 * Application object that, in onCreate, stores itself in the static instance and appContext fields
 * and then runs initSdks. initSdks sets up xUtils, AutoSize, the shared typeface, the WeChat API,
 * a VM policy, locale handling, activity callbacks, third-party SDKs and push registration. Other
 * classes reach this shared state through the statics and through getInstance: the typeface,
 * statusBarHeight, wxApi, and the video cache proxy that getCacheManager builds lazily.
 * initHaMonitor and initAnalytics are public entry points that initSdks does not call directly.
 */
package cn.vellavio.flim.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppConfig;
import app.util.AppInfoUtil;
import app.util.Logger2;
import app.util.OneClickLogin;
import app.util.PendingActions;
import app.util.ScreenUtils;
import app.util.SdkInitializer;

import vellavio.push.PushManager;

import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;

import org.xutils.x;

import app.locale.LocaleUtil;

import com.danikula.videocache.HttpProxyCacheServer;

public class App extends Application {

    @SuppressLint("StaticFieldLeak")
    public static App instance = null;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Fallback status bar height in pixels. BaseActivity.readStatusBarHeight replaces it only when
     * the system dimension resolves to a positive value.
     */
    public static int statusBarHeight = 25;

    public static IWXAPI wxApi;
    public HttpProxyCacheServer cacheManager;
    public App() {
    }

    /**
     * After onCreate has assigned instance, this returns the running application object.
     */
    public static App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    /**
     * The first call builds the proxy and stores it on the application object, so later calls
     * share that one proxy and its cache.
     */
    public static HttpProxyCacheServer getCacheManager() {
        if (getInstance().cacheManager == null) {
            getInstance().cacheManager = getInstance().createCacheManager();
            return getInstance().cacheManager;
        } else {
            return getInstance().cacheManager;
        }
    }

    /**
     * Runs through PendingActions from initSdks. It returns without registering while AppConfig
     * reports child mode.
     */
    public static void initPushService() {
        if (AppConfig.isChildMode()) {
            return;
        }
        PushManager.initialize(getInstance());
    }

    /**
     * Sets only the bottom margin, to 500 px. The start margin is 0, and the top and right margins
     * keep the values just read from the new params.
     */
    public final FrameLayout.LayoutParams createBottomStartParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.START | Gravity.BOTTOM;
        lp.setMargins(0, lp.topMargin, lp.rightMargin, 500);
        return lp;
    }

    /**
     * Runs once from onCreate, before any activity exists. The typeface must be loaded here
     * because the inflater factories in BaseActivity and BaseActivity2 apply
     * App.getInstance().typeface to every TextView they create.
     */
    public final void initSdks() {
        x.Ext.init(this);
        x.Ext.setDebug(false);
        initAutoSize();
        typeface = Typeface.createFromAsset(getAssets(), "fonts/UKIJTor.ttf");


        wxApi = WXAPIFactory.createWXAPI(App.this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // From API 24, a policy is built with no detections enabled and replaces the current VM
        // policy, so no VM-policy checks run after this.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        LocaleUtil.getInstance().init();
        // This needs instance to be set already, because registerActivityCallbacks registers
        // through getInstance().
        registerActivityCallbacks();

        SdkInitializer.initThirdPartySdks(this);

        AppConfig.notificationShown = ScreenUtils.isLargeScreen();

        Logger2.isDebug();

        // Hands push registration to PendingActions as a registerPush action together with the
        // first-launch flag. PendingActions then either runs it now or keeps it for later,
        // depending on that flag.
        PendingActions.getInstance().runOrAdd(
                AppConfig.isFirstLaunch,
                PendingActions.ActionType.registerPush,
                App::initPushService);

        // Outside an APK (under Robolectric) the native library is not on the library path;
        // startup goes on without it.
        try {
            System.loadLibrary("msaoaidsec");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Font scale is left out of AutoSize adaptation, sizes use the full device size, and scaling
     * is based on screen width.
     */
    public final void initAutoSize() {
        AutoSizeConfig.getInstance().setExcludeFontScale(true).setUseDeviceSize(true).setBaseOnWidth(true);
    }

    /**
     * Fills the config from the app's version and channel, adds only the crash reporter plugin and
     * turns debug off. start comes last, so the plugin and the debug setting are in place when the
     * adapter starts.
     */
    public final void initHaMonitor() {
        AliHaAdapter.getInstance().openPublishEmasHa();
        AliHaConfig config = new AliHaConfig();
        config.appKey = "YOUR_EMAS_APP_KEY";
        config.appVersion = AppInfoUtil.getVersionName();
        config.appSecret = "YOUR_EMAS_APP_SECRET";
        config.channel = AppInfoUtil.getChannelName();
        config.userNick = null;
        config.application = this;
        config.context = getApplicationContext();
        config.isAliyunos = false;
        config.rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCIJ1vUEuV2o02Ak6h1wSnauXKuXh+c8AVKjz9jeiOpv3po3NhOOfD9rrKZqTKp3sLikYfArWOTLqTGvA39aMEmZ/t6y3rT5+LLhAAikCmq4A5K14vwB9zI7D0MQgy1MJ+un/5cjCLBe6gTvs6CqmR94DnFM+UjjhpYdrBuwy5iCQIDAQAB";

        AliHaAdapter.getInstance().addPlugin(Plugin.crashreporter);

        AliHaAdapter.getInstance().openDebug(false);
        AliHaAdapter.getInstance().start(config);
        Logger2.log("/*------------------------ 崩溃分析 性能分析" + AppInfoUtil.getVersionName() + "  " + AppInfoUtil.getChannelName());
    }

    /**
     * Debug output is turned on only when Logger2 reports debug. The channel is set before init,
     * and automatic page tracking and the app version are set after it.
     */
    public final void initAnalytics() {
        MANService manService = MANServiceProvider.getService();
        if (Logger2.isDebug()) {
            manService.getMANAnalytics().turnOnDebug();
        }
        manService.getMANAnalytics().turnOffCrashReporter();
        manService.getMANAnalytics().setChannel(AppInfoUtil.getChannelName());
        manService.getMANAnalytics().init(this, getApplicationContext(), "YOUR_EMAS_APP_KEY", "YOUR_EMAS_APP_SECRET");
        manService.getMANAnalytics().turnOffAutoPageTrack();
        manService.getMANAnalytics().setAppVersion(AppInfoUtil.getVersionName());

        Logger2.log("/*------------------------ 移动数据分析 " + AppInfoUtil.getVersionName() + "  " + AppInfoUtil.getChannelName());
    }

    public final HttpProxyCacheServer createCacheManager() {
        // The size is in bytes, so 1024 * 1024 * 1024 caps the cache at 1 GiB.
        HttpProxyCacheServer cacheManager = new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)//设置最大缓存空间
                .build();

        return cacheManager;
    }

    public Typeface typeface;

    public final void registerActivityCallbacks() {
        getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // On the one-click login screen, the locale is forced to Simplified Chinese or
                // English from the user setting, and the activity is published in
                // OneClickLogin.promptActivity. onActivityDestroyed clears it again, so the static
                // does not outlive that screen.
                if (activity instanceof LoginAuthActivity) {
                    Locale current = AppConfig.isChineseUser() ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
                    LocaleUtil.getInstance().setLocale(activity, current);
                    OneClickLogin.promptActivity = activity;
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (activity instanceof LoginAuthActivity) {
                    OneClickLogin.promptActivity = null;
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and appContext are assigned before initSdks because the callback registration
        // and push registration inside it reach the application through getInstance().
        instance = this;
        appContext = this;
        initSdks();
    }
}
