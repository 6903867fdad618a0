/*
 * Base screen that wraps each subclass layout in a shared frame holding a toolbar and a state
 * overlay, then runs a fixed startup order: status bar styling, locale registration, layout build,
 * view injection, network helper setup, and finally the initView, initData and (when offline)
 * initNetwork hooks. Subclasses supply only the layout id and whichever hooks they need. Request
 * errors, the reload tap and the show methods all drive the same state_lyt between loading,
 * no-network, empty and hidden. Locale registration in onCreate is undone in onDestroy.
 */
package cn.vellavio.flim.bace;

import android.annotation.SuppressLint;

import app.locale.LocaleUtil;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.dialog.LoadingDialog;
import cn.vellavio.flim.network.HttpCallback;
import cn.vellavio.flim.network.RetrofitHelper;
import app.util.Logger2;
import cn.vellavio.flim.utils.MoreUtils;
import app.util.MessageToast;
import cn.vellavio.flim.widget.StateLyt;
import cn.vellavio.flim.widget.UiToolBarLyt;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * activity基类
 */
public abstract class BaseActivity extends SupportActivity {

    /**
     * Both injected fields stay null until x.view().inject runs in onCreate, and stay null if the
     * inflated hierarchy has no view with that id.
     */
    @ViewInject(R.id.uiToolbar)
    public UiToolBarLyt uiTollBar;
    @ViewInject(R.id.state_lyt)
    public StateLyt state_lyt;
    public LoadingDialog loadingDialog;
    public RetrofitHelper retrofitHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //init statusbar
        initStatusBar();
        //事件
        LocaleUtil.getInstance().register(this);
        //添加状态栏
        View view = View.inflate(this, R.layout.base_lyt, null);
        FrameLayout baseView = view.findViewById(R.id.baseView);
        // The subclass layout is inflated against baseView with attachToRoot false, so its root
        // keeps the layout params from its XML, and is then added to that frame.
        baseView.addView(getLayoutInflater().inflate(initLayout(), baseView, false));
        // The content view must be set before inject, so the injector can find uiToolbar and
        // state_lyt in the window.
        setContentView(view);
        //状态栏高度
        initStatusBarHeight();
        x.view().inject(this);
        // Assigned before getInstance so the helper has a context when fetched; each new activity
        // overwrites this shared static field.
        RetrofitHelper.mContext = this;
        retrofitHelper = RetrofitHelper.getInstance();

        //加载
        initView();
        // initView runs before initData so views exist when data is loaded; initNetwork is an
        // extra hook that runs after initData, only when no connection is reported at startup.
        initData();
        if (!MoreUtils.networkConnected()) {
            initNetwork();
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // On error the callback checks connectivity: offline calls initNetwork, online just hides
        // the state overlay; success and not-found do nothing here.
        retrofitHelper.setHttpCallback(new HttpCallback() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(Throwable mE) {
                //检查是否有网络
                if (!MoreUtils.networkConnected()) {
                    initNetwork();
                } else {
                    showContent();
                }
            }

            @Override
            public void onNotFound(String code) {

            }
        });
        Logger2.log("=========" + (getClass().getSimpleName()));
    }

    /**
     * 布局
     *
     * @return
     */
    public abstract int initLayout();

    /**
     * 初始化View
     */
    public void initView() {
    }

    /**
     * 开始加载数据
     */
    public void initData() {
    }

    /**
     * 没有网络继续
     */
    public void initNetwork() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register(this) call in onCreate on the same object, so keep the two calls in
        // step.
        LocaleUtil.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //主题更新
        if (OSUtils.isEMUI3_x()) {
            // Immersion styling is applied again on resume only for EMUI 3.x systems, as reported
            // by OSUtils.
            ImmersionBar.with(this).init();
        }
        //极光
        JAnalyticsInterface.onPageStart(BaseActivity.this, getClass().getCanonicalName());
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void initStatusBar() {
        //state status boat
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(android.R.color.white)
                .keyboardEnable(true)
                .init();

        // Every screen built on this class is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 跳转
     *
     * @param it
     */
    public void startActivityZ(Intent it) {
        startActivity(it);
    }

    /**
     * 跳转
     *
     * @param it
     */
    public void startActivityZ(Intent it, Bundle bundle) {
        // The bundle travels as one nested extra under the key "bundle", so the target must read
        // it with getBundleExtra("bundle"); a null bundle starts the intent unchanged.
        if (bundle != null) {
            it.putExtra("bundle", bundle);
        }
        startActivity(it);
    }

    /**
     * setBack
     */
    public void setBack() {
        // Requires uiTollBar to be injected; finish only schedules destruction, so the window
        // token still exists when hideKeyboard runs next.
        uiTollBar.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                hideKeyboard();
            }
        });
    }

    /**
     * 点击监听
     *
     * @param v
     */
    @Event({R.id.re_load_tv})
    private void onClick(View v) {
        // Offline taps only show the no-network toast and leave the overlay as it is; online taps
        // show the loading state and rerun initData.
        if (v.getId() == R.id.re_load_tv) {
            //检查是否有网络
            if (!MoreUtils.networkConnected()) {
                String state_no_net = getString(R.string.state_no_net);
                MessageToast.showMessage(state_no_net);
                return;
            }
            showLoading();
            initData();
        }
    }

    /**
     * 关闭键盘事件
     */
    public void hideKeyboard() {
        // peekDecorView returns null before the window has a decor view, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 获得状态栏的高度
     */
    public void initStatusBarHeight() {
        // App.statusBarHeight keeps its previous value when the platform dimen is missing (id
        // 0) or resolves to 0 px.
        int statusBarHeightDDD = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // Example: if status_bar_height resolves to 72 px, App.statusBarHeight becomes 72.
            statusBarHeightDDD = getResources().getDimensionPixelSize(resourceId);
            if (statusBarHeightDDD > 0) {
                App.statusBarHeight = statusBarHeightDDD;
            }
        }
    }

    private boolean isWifiProxy() {
        String proxyAddress = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        int proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        return !TextUtils.isEmpty(proxyAddress) && (proxyPort != -1);
    }


    /**
     * 奇葩手机
     *
     * @return
     */
    public boolean isStrangePhone() {
        // && binds tighter than ||, so the last two entries match only when both device and
        // manufacturer match, while the others match on device name alone, ignoring case.
        return "mx5".equalsIgnoreCase(Build.DEVICE) ||
                "Redmi Note2".equalsIgnoreCase(Build.DEVICE) ||
                "Z00A_1".equalsIgnoreCase(Build.DEVICE) ||
                "hwH60-L02".equalsIgnoreCase(Build.DEVICE) ||
                "hermes".equalsIgnoreCase(Build.DEVICE) ||
                "V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER) ||
                "m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void showLoadings() {
        // The dialog is created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(BaseActivity.this);
        }
        loadingDialog.show();
    }

    public void cancelLoadings() {
        // Creating the dialog here too means dismiss never runs on null, even if nothing was
        // shown.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(BaseActivity.this);
        }
        loadingDialog.dismiss();
    }

    //状态栏显示

    public void showLoading() {
        // Each state method sets the overlay mode first and then its visibility; showContent uses
        // GONE so the overlay takes no space.
        state_lyt.showLoading();
        state_lyt.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        state_lyt.hideWarning();
        state_lyt.setVisibility(View.GONE);
    }

    public void showNetLyt() {
        state_lyt.showNoNetwork();
        state_lyt.setVisibility(View.VISIBLE);
    }

    public void showNoContentLyt() {
        state_lyt.showEmpty();
        state_lyt.setVisibility(View.VISIBLE);
    }


    public String getAppCHANNEL(){
        ApplicationInfo appInfo = null;
        try {
            // A lookup failure is only logged, leaving appInfo null, which turns into the
            // exception below; a missing APP_CHANNEL key makes getString return null.
            appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo==null)throw new IllegalArgumentException(" get application info = null, has no meta data! ");
        return appInfo.metaData.getString("APP_CHANNEL");
    }

}
