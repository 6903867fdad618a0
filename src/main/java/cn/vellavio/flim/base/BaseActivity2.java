/*
 * Generic base for data-binding screens whose ViewModel class comes from the first type argument.
 * onCreate installs the typeface factory and locks portrait, then checks the child-mode redirect.
 * It nests the subclass binding inside BaseLayoutBinding's contentView and creates and attaches
 * the ViewModel. It then points ApiClient and NetClient at this activity, sets up the toolbar and
 * status bar, shows the loading state and calls initViews. loadData does not run inside onCreate:
 * refreshView calls it from a message posted 100 ms later. The state, keyboard and loading-dialog
 * helpers match BaseActivity's but work on layoutBinding.stateLayout.
 */
package cn.vellavio.flim.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import app.base.Activity2TaskCallback;
import app.base.Activity2TaskCallbackAlt;
import app.base.BaseViewModel;
import app.databinding.BaseLayoutBinding;
import app.network2.ApiClient;
import app.network2.NetClient;
import app.util.AppInfoUtil;
import app.util.LocaleHelper;
import app.util.MessageToast;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.ChildModeActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.dialog.LoadingDialog;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.jessyan.autosize.AutoSizeCompat;
import me.yokeyword.fragmentation.SupportActivity;

import app.locale.LocaleUtil;

public abstract class BaseActivity2<VM extends BaseViewModel, BD extends ViewDataBinding> extends SupportActivity {

    public final String tag = this.getClass().getSimpleName();

    /**
     * layoutBinding, viewModel and binding stay null when onCreate returns early for the
     * child-mode redirect.
     */
    public BaseLayoutBinding layoutBinding;
    public VM viewModel;
    public BD binding;

    /**
     * onCreate detaches the returned root from any parent before adding it to contentView, so a
     * binding inflated with a parent is also accepted.
     */
    @NonNull
    public abstract BD inflateBinding();

    public void initViews() {
    }

    public void loadData() {
    }

    //状态栏配置页面
    public final void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(android.R.color.white).init();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reloads data and invalidates the binding root. onCreate posts this with a 100 ms delay.
     */
    private void refreshView() {
        loadData();
        binding.getRoot().invalidate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Installed before super.onCreate so every TextView inflated for this activity gets the
        // application typeface while AppCompat still creates the views.
        LayoutInflaterCompat.setFactory2(LayoutInflater.from(this), new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                return null;
            }

            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                final View view = getDelegate().createView(parent, name, context, attrs);
                if (view != null && view instanceof TextView) {
                    ((TextView) view).setTypeface(App.getInstance().typeface);
                }
                return view;
            }

        });
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // On a redirect, the binding, ViewModel, toolbar and refresh setup are all skipped.
        if (ChildModeActivity.redirectIfChildMode(this)) {
            return;
        }
        layoutBinding = BaseLayoutBinding.inflate(getLayoutInflater());
        binding = inflateBinding();
        // A view that already has a parent cannot be added to another ViewGroup, because addView
        // throws, so the root is removed from its parent first.
        ViewParent parent = binding.getRoot().getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(binding.getRoot());
        }
        layoutBinding.contentView.addView(binding.getRoot());
        setContentView(layoutBinding.getRoot());
        // Layout direction is taken from LocaleUtil.isRtl once, at creation.
        layoutBinding.getRoot().setLayoutDirection(LocaleUtil.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        initViewModel();
        ApiClient.appContext = BaseActivity2.this;
        NetClient.context = BaseActivity2.this;
        initToolbar();
        initImmersionBar();
        // The loading state shows from the start and stays until a helper such as showContent or
        // hideStateLayout changes it.
        showLoading();
        initViews();
        LocaleHelper.updateLocale(BaseActivity2.this);
        // onCreate runs on the main thread, so this posts to the main looper. loadData therefore
        // starts after onCreate has returned.
        new Handler(Looper.myLooper()).postDelayed(this::refreshView, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ChildModeActivity.redirectIfChildMode(this)) {
            return;
        }
        // Writes the same static currentActivity that BaseActivity uses.
        BaseActivity.currentActivity = this;
    }

    @Override
    public void onDestroy() {
        // The shared contexts are cleared before super.onDestroy, only while they still point at this activity.
        if (ApiClient.appContext == BaseActivity2.this) {
            ApiClient.appContext = null;
        }
        if (NetClient.context == BaseActivity2.this) {
            NetClient.context = null;
        }
        super.onDestroy();
    }

    public void initToolbar() {
        View statusView = findViewById(R.id.statusView);
        if (statusView != null) {
            // The spacer height comes from App.statusBarHeight. In the shown code only
            // BaseActivity.readStatusBarHeight updates it, so the spacer uses the fallback of 25
            // until a BaseActivity has initialized.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, App.statusBarHeight);
            statusView.setLayoutParams(params);
        }
        View viewById = findViewById(R.id.uiToolbar);
        // Layouts without uiToolbar get no back handling.
        if (viewById == null) return;

        UiToolBarLyt toolBar = (UiToolBarLyt) viewById;
        toolBar.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                hideKeyboard();
            }
        });
    }

    public void initViewModel() {
        if (viewModel == null) {
            // getGenericSuperclass is parameterized only when the concrete class names the type
            // arguments itself, as in class X extends BaseActivity2<MyVm, MyBinding>; otherwise
            // plain BaseViewModel is requested. ViewModelProviders gives back the same instance
            // across configuration changes, and attach binds it to the current activity.
            Type genericSuperclass = getClass().getGenericSuperclass();
            Class vmClass = (Class) BaseViewModel.class;
            if (genericSuperclass instanceof ParameterizedType) {
                vmClass = (Class) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            }
            viewModel = (VM) ViewModelProviders.of(BaseActivity2.this).get(vmClass);
            viewModel.attach(BaseActivity2.this);
        }
    }

    public void hideStateLayout() {
        layoutBinding.stateLayout.hideWarning();
        layoutBinding.stateLayout.setVisibility(View.GONE);
    }

    public void showErrorMessage(String msg) {
        layoutBinding.stateLayout.showError(msg);
        layoutBinding.stateLayout.setVisibility(View.VISIBLE);
        // The error state attaches an Activity2TaskCallbackAlt bound to this activity, and
        // showEmptyState attaches an Activity2TaskCallback.
        layoutBinding.stateLayout.setCallBack(new Activity2TaskCallbackAlt(this));
    }

    public void showLoading() {
        layoutBinding.stateLayout.showLoading();
        layoutBinding.stateLayout.setVisibility(View.VISIBLE);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public void showEmptyState() {
        layoutBinding.stateLayout.showEmpty();
        layoutBinding.stateLayout.setVisibility(View.VISIBLE);
        layoutBinding.stateLayout.setCallBack(new Activity2TaskCallback(this));
    }

    public void showContent() {
        layoutBinding.stateLayout.hideWarning();
        layoutBinding.stateLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Both handlers behave the same way: with no network they show the no-network message, and
     * otherwise they show loading and call loadData.
     */
    public static void dispatchNetworkEvent(BaseActivity2 activity, Object[] data) {
        activity.handleNetworkRetry(data);
    }

    public static void dispatchNetworkRetry(BaseActivity2 activity, Object[] data) {
        activity.handleNetworkEvent(data);
    }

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

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        // Density conversion happens only on the main thread. Unlike BaseActivity, the font scale
        // is not reset here.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources);
        }
        return resources;
    }


    /**
     * 输入法弹出框隐藏
     */
    public void hideKeyboard() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public LoadingDialog loadingDialog;

    public void hideLoadingDialog() {
        // If no dialog exists yet, one is created first so that dismiss always has a target.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        loadingDialog.dismiss();
    }

}
