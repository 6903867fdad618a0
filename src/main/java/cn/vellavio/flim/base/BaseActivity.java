/*
 * Abstract base for screens built on SupportActivity. onCreate installs an inflater factory that
 * puts the application typeface on each TextView. It then either shows the agreement dialog or,
 * after the child-mode redirect check, runs initActivity. initActivity nests the subclass layout
 * from getLayoutId inside base_lyt, injects the xUtils view fields, points the shared ApiClient
 * and NetClient contexts at this activity, and calls the hooks in the order initViews, setupViews,
 * initData, loadData. The state helpers switch the injected StateLyt between loading, error, empty
 * and content, and the network handlers reload through loadData.
 */
package cn.vellavio.flim.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.LayoutInflaterCompat;

import app.base.ActivityTaskCallback;
import app.base.ActivityTaskCallbackAlt;
import app.config.AppConfig;
import app.config.DisplayMetricsHelper;
import app.network2.ApiClient;
import app.network2.NetClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.AppInfoUtil;
import app.util.AppPrefs;
import app.util.LocaleHelper;
import app.util.Logger2;
import app.util.MessageToast;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.activity.WebViewActivity;
import cn.vellavio.flim.activity.databinding.ChildModeActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.dialog.AgreementDialog2;
import cn.vellavio.flim.dialog.DialogListener;
import cn.vellavio.flim.dialog.LoadingDialog;
import cn.vellavio.flim.dialog.UpdateDialog;
import cn.vellavio.flim.widget.StateLyt;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import me.jessyan.autosize.AutoSizeCompat;
import me.yokeyword.fragmentation.SupportActivity;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import app.locale.LocaleUtil;

import com.gyf.immersionbar.OSUtils;

public abstract class BaseActivity extends SupportActivity {

    /**
     * toolbar and stateLayout are filled only by x.view().inject in initActivity. They stay null
     * until then, including when onCreate shows the agreement dialog or redirects to child mode,
     * so the state helpers and bindToolbarBack need initActivity to have run.
     */
    @ViewInject(R.id.uiToolbar)
    public UiToolBarLyt toolbar;
    @ViewInject(R.id.state_lyt)
    public StateLyt stateLayout;

    /**
     * Set in onResume by both base classes, unless the activity is redirected to child mode.
     * Nothing in this class clears it.
     */
    public static Activity currentActivity;

    /**
     * Layout resource that initActivity inflates into the baseView container of base_lyt.
     */
    public abstract int getLayoutId();

    public void initViews() {
    }

    /**
     * Runs right after initViews, for pages that finish their view setup here.
     */
    public void setupViews() {
    }

    /**
     * 初始化Toolbar
     */
    public void bindToolbarBack() {
        // Uses the injected toolbar, so call this only after initActivity, for example from
        // initViews.
        toolbar.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                hideKeyboard();
            }
        });
    }

    /**
     * Runs after initViews and before loadData, e.g. to show the loading state while data loads.
     */
    public void initData() {
    }

    public void loadData() {
    }

    public void onNetworkUnavailable() {
    }

    public void hideStateLayout() {
        stateLayout.hideWarning();
        stateLayout.setVisibility(View.GONE);
    }

    /**
     * The error state gets an ActivityTaskCallback bound to this activity, while showEmptyState
     * attaches an ActivityTaskCallbackAlt.
     */
    public void showErrorMessage(String msg) {
        stateLayout.showError(msg);
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.setCallBack(new ActivityTaskCallback(this));
    }

    public void showLoading() {
        stateLayout.showLoading();
        stateLayout.setVisibility(View.VISIBLE);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public void showEmptyState() {
        stateLayout.showEmpty();
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.setCallBack(new ActivityTaskCallbackAlt(this));
    }

    /**
     * Hides the warning but leaves the state layout visible, unlike hideStateLayout, which sets it
     * to GONE.
     */
    public void showContent() {
        stateLayout.hideWarning();
        stateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();
        // onDestroy calls removeActivity as well, so an activity closed through finish is removed
        // twice.
        AppConfig.removeActivity(this);
    }

    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        // A font scale other than 1 is reset by updating the shared Resources with a default
        // Configuration. This keeps the system font size setting from resizing text. The same
        // Resources object is returned after these adjustments.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认

            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // AutoSize density conversion is applied only on the main thread. Calls from other threads
        // get the resources without it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        }
        // Only VideoShowActivity also gets DisplayMetricsHelper applied to its resources.
        if (this instanceof VideoShowActivity) {
            DisplayMetricsHelper.applyToResources(super.getResources());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // For a non-default font scale, getResources is called first so the scale is reset to 1
        // before the superclass handles the change.
        if (newConfig.fontScale != 1)//非默认值
        {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 输入法弹出框隐藏
     */
    public void hideKeyboard() {
        // peekDecorView returns null while no decor view exists. In that case there is no window
        // token, and the keyboard is left alone.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideLoadingDialog() {
        // If no dialog exists yet, one is created first so that dismiss always has a target.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        loadingDialog.dismiss();
    }

    //状态栏配置页面
    @SuppressLint("SourceLockedOrientationActivity")
    private void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(android.R.color.white).keyboardEnable(true).init();
        // Every BaseActivity is locked to portrait here, after the status bar is set up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The factory is set before super.onCreate. LayoutInflater accepts only one factory
            // and throws if one is already set, which is why the call is wrapped in the catch.
            // Returning null from the three-argument overload lets the inflater create the view
            // itself.
            LayoutInflaterCompat.setFactory2(LayoutInflater.from(this), new LayoutInflater.Factory2() {
                @Override
                public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                    return null;
                }

                @Override
                public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                    // AppCompat's delegate still creates the view, so its widget substitution is
                    // kept; the factory only adds the typeface.
                    final View view = getDelegate().createView(parent, name, context, attrs);
                    if (view != null && view instanceof TextView) {
                        ((TextView) view).setTypeface(App.getInstance().typeface);
                    }
                    return view;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        // Until the agreement flag is stored, every screen except WebViewActivity shows the
        // agreement dialog instead of initializing. Confirming stores the flag and runs
        // initActivity; cancelling finishes the activity.
        if (!AppPrefs.getAgreement() && !(this instanceof WebViewActivity)) {
            AgreementDialog2 agreementDialog = new AgreementDialog2(BaseActivity.this, new DialogListener() {
                @Override
                public void onConfirm() {
                    AppPrefs.setAgreement(true);
                    initActivity();
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
            agreementDialog.show();
        } else {
            // On a child-mode redirect, initActivity and the locale update at the end of onCreate
            // are both skipped.
            if (ChildModeActivity.redirectIfChildMode(this)) {
                return;
            }
            initActivity();
        }
        LocaleHelper.updateLocale(BaseActivity.this);
    }

    /**
     * Static route into initActivity for code outside this class.
     */
    public static void onPrivacyAccepted(BaseActivity activity) {
        activity.initActivity();
    }

    public final void initActivity() {
        // Adds this activity to the shared stack. finish and onDestroy remove it again.
        AppConfig.activityStack.add(this);
        initImmersionBar();
        LocaleUtil.getInstance().register(this);
        // Start point for getElapsedMinutes.
        startTime = System.currentTimeMillis();
        View contentView = View.inflate(this, R.layout.base_lyt, null);
        FrameLayout baseView = contentView.findViewById(R.id.baseView);
        View bodyView = View.inflate(this, getLayoutId(), null);
        baseView.addView(bodyView);
        setContentView(contentView);
        // Runs after setContentView. The stored App.statusBarHeight is what
        // BaseActivity2.initToolbar uses for its status spacer.
        readStatusBarHeight();
        // Injection comes after setContentView because the ViewInject fields are looked up in the
        // inflated content.
        x.view().inject(this);
        // Each newly initialized activity takes over the shared request contexts. onDestroy clears
        // them only while they still point at this activity.
        ApiClient.appContext = this;
        NetClient.context = this;
        layoutRtl = LocaleUtil.isRtl();
        apiClient = ApiClient.getInstance();
        // initViews runs before initData and loadData, so views exist when data arrives.
        initViews();
        setupViews();
        initLayoutDirection();
        initData();
        loadData();
        // Checked after loadData has started, so onNetworkUnavailable follows the first load
        // attempt when there is no connection.
        if (!AppInfoUtil.isNetworkAvailable()) {
            onNetworkUnavailable();
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // On a failure with no network, the callback calls onNetworkUnavailable; on any other
        // failure it hides the state layout. Request starts and HTTP errors are only logged, and
        // success and not-found do nothing here.
        apiClient.setGlobalCallback(new StringCallback() {
            @Override
            public void onError(Throwable throwable) {
                if (!AppInfoUtil.isNetworkAvailable()) {
                    onNetworkUnavailable();
                } else {
                    hideStateLayout();
                }
            }

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int code, String message) {
                RequestLogger.logHttpError(this, code, message);
            }

            @Override
            public void onNotFound(String id) {
            }

            @Override
            public void onSuccess(String result) {
            }
        });
        Logger2.log("=========" + getClass().getSimpleName());
        // While a forced update is pending, every screen other than MainActivity closes right
        // after setup.
        if (!(this instanceof MainActivity)) {
            if (UpdateDialog.forceUpdate) {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When redirected, currentActivity and the analytics resume event are not recorded for
        // this activity.
        if (ChildModeActivity.redirectIfChildMode(this)) {
            return;
        }
        currentActivity = this;
        MobclickAgent.onResume(this);
        // EMUI 3.x keeps the navigation bar background after the user hides the bar, so the bar
        // setup runs again on resume there.
        if (OSUtils.isEMUI3_x()) {
            ImmersionBar.with(BaseActivity.this).init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared contexts only while they still point at this activity; they stay null
        // until the next initActivity.
        if (ApiClient.appContext == this) {
            ApiClient.appContext = null;
        }
        if (NetClient.context == this) {
            NetClient.context = null;
        }
        // Undoes the LocaleUtil registration made in initActivity.
        LocaleUtil.getInstance().unregister(this);
        AppConfig.removeActivity(this);
    }

    public ApiClient apiClient;
    public boolean layoutRtl;
    public long startTime = 0;

    public LoadingDialog loadingDialog;

    public void initLayoutDirection() {
        layoutRtl = LocaleUtil.isRtl();
    }

    /**
     * 读取状态栏高度
     */
    public void readStatusBarHeight() {
        // height stays -1 unless the system dimension exists and resolves. Only a positive result
        // replaces App.statusBarHeight; otherwise the fallback of 25 stays.
        int height = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        if (height > 0) {
            App.statusBarHeight = height;
        }
    }

    /**
     * Counts whole minutes since initActivity set startTime. For example, 150000 ms divided by
     * 60000 gives 2. A negative difference, such as after the clock moves back, returns 0.
     */
    public int getElapsedMinutes() {
        try {
            long elapsedMillis = System.currentTimeMillis() - this.startTime;
            long elapsedMinutes = elapsedMillis / 60000;
            if (elapsedMinutes < 0L) {
                return 0;
            } else {
                return (int) elapsedMinutes;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public final boolean isProxyEnabled() {
        String property = System.getProperty("http.proxyHost");
        int port = -1;
        String portStr = System.getProperty("http.proxyPort");
        if (portStr == null) {
            portStr = "-1";
        }

        if (portStr != null) {
            port = Integer.parseInt(portStr);
        }
        return !TextUtils.isEmpty(property) && port != -1;
    }

    /**
     * Both static entry points pass the array through to their handler, and the handlers do not
     * read it.
     */
    public static void dispatchNetworkEvent(BaseActivity activity, Object[] data) {
        activity.handleNetworkEvent(data);
    }

    public static void dispatchNetworkRetry(BaseActivity activity, Object[] data) {
        activity.handleNetworkRetry(data);
    }

    /**
     * With no network, the no-network message is shown and nothing reloads. Otherwise the loading
     * state is shown and loadData runs again.
     */
    private void handleNetworkEvent(Object[] data) {
        if (!AppInfoUtil.isNetworkAvailable()) {
            MessageToast.showMessage(getString(R.string.state_no_net));
            return;
        }
        showLoading();
        loadData();
    }

    private void handleNetworkRetry(Object[] data) {
        if (!AppInfoUtil.isNetworkAvailable()) {
            MessageToast.showMessage(getString(R.string.state_no_net));
            return;
        }
        showLoading();
        loadData();
    }

    public void startPage(Intent intent) {
        startActivity(intent);
    }

    /**
     * The bundle is attached under the extra key "bundle" only when it is non-null, so the
     * receiving screen reads it with getBundleExtra("bundle").
     */
    public void startPageWithBundle(Intent intent, Bundle bundle) {
        if (null != bundle) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }
}
