/*
 * Base fragment for the Fragmentation library that wraps each subclass layout in a shared shell.
 * The shell holds a StateLyt for the loading, empty and no-network states. onCreateView inflates
 * the shell and the subclass layout and injects views. onLazyInitView runs onInitView, schedules
 * onRetry and installs an error callback on the ApiClient. onSupportVisible reapplies the saved
 * language and may switch the home fragment again. The no-network retry goes through
 * FragmentRetryCallback and reloadFrom to reloadData, which reloads only when the network is up.
 * Launches can use a slide-in animation chosen from where the source view sits on screen.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.dialog.LoadingDialog;
import cn.vellavio.flim.fragment.MainFragment;
import cn.vellavio.flim.fragment.MainTabsFragment;
import cn.vellavio.flim.widget.StateLyt;

import app.config.AppConfig;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.AppInfoUtil;
import app.util.AppPrefs;
import app.util.Logger2;
import app.util.MessageToast;

import java.util.Locale;

import me.yokeyword.fragmentation.SupportFragment;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import app.locale.LocaleUtil;

public abstract class BaseFragment extends SupportFragment {
    /**
     * Set from ApiClient.getInstance in onCreateView, so it is null before the view is created.
     */
    public ApiClient presenter;
    /**
     * Bound by xUtils injection on rootView. Every state method below assumes onCreateView has
     * already run.
     */
    @ViewInject(R.id.state_lyt)
    public StateLyt stateLayout;
    public Bundle savedBundle;
    public View rootView;
    public LoadingDialog loadingDialog;
    public boolean rtl;

    /**
     * Runs when the retry action on the no-network state fires. Offline, it only shows a toast and
     * keeps the current state. Online, it shows the loading state and then calls onRetry.
     */
    private void reloadData(Object[] objArr) {
        if (!AppInfoUtil.isNetworkAvailable()) {
            MessageToast.showMessage(getString(R.string.state_no_net));
            return;
        }
        showLoadingState();
        onRetry();
    }

    public void dismissLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.dismiss();
    }

    public void updateRtl() {
        // Stores the value returned by LocaleUtil.isLtr as it is.
        rtl = LocaleUtil.isLtr();
    }


    public void hideState() {
        stateLayout.hideWarning();
        stateLayout.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.base_lyt, container, false);
        FrameLayout baseView = rootView.findViewById(R.id.baseView);
        // The subclass layout takes its layout parameters from baseView but is attached by hand
        // with addView.
        View childView = getLayoutInflater().inflate(getLayoutId(), baseView, false);
        baseView.addView(childView);
        // Injecting on rootView binds fields from both the shell and the subclass layout,
        // stateLayout included.
        x.view().inject(this, rootView);
        presenter = ApiClient.getInstance();
        if (_mActivity instanceof MainActivity) {
            // onSupportVisible checks AppConfig.recentKeywords for the class name recorded here.
            String key = getClass().getSimpleName();
            AppConfig.recentKeywords.add(key);
        }
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        savedBundle = savedInstanceState;
        onInitView();
        rtl = LocaleUtil.isLtr();
        updateRtl();
        // Posting delays the first onRetry until this callback returns, so onInitView and the
        // no-network check run first.
        post(this::onRetry);
        if (!AppInfoUtil.isNetworkAvailable()) {
            onNoNetwork();
        }
        presenter.setGlobalCallback(new StringCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(int code, String message) {
                RequestLogger.logHttpError(this, code, message);
            }

            @Override
            public void onError(Throwable throwable) {

                // When a request throws and the network is up, the state layout is hidden.
                // Otherwise the subclass's onNoNetwork handles it.
                if (AppInfoUtil.isNetworkAvailable()) {
                    hideState();
                } else {
                    onNoNetwork();
                }

            }

            @Override
            public void onNotFound(String result) {
            }

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }
        });
        Logger2.log("=========" + getClass().getSimpleName());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The saved language is reapplied each time the fragment becomes visible: "en" gives
        // English, and anything else gives simplified Chinese.
        boolean en = LocaleUtil.getInstance().language.equals("en");
        LocaleUtil.getInstance().setLocale(_mActivity, en ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE);
        String current = LocaleUtil.getInstance().language;
        boolean contains = AppConfig.recentKeywords.contains(getClass().getSimpleName());
        boolean notCurrent = !AppConfig.lastUrl.equalsIgnoreCase(current);
        boolean isMain = _mActivity instanceof MainActivity;
        // All four conditions must hold: AppConfig.lastUrl differs from the language ignoring
        // case, the host is MainActivity, the agreement was accepted, and this class name is
        // missing from recentKeywords. onCreateView fills recentKeywords for MainActivity hosts.
        if (notCurrent && isMain && !contains && AppPrefs.getAgreement()) {
            boolean isEn = LocaleUtil.getInstance().language.equals("en");
            LocaleUtil.getInstance().setLocale(_mActivity, isEn ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE);
            //重新切换fragment
            if (this instanceof MainTabsFragment || this instanceof MainFragment) {
                ((MainActivity) _mActivity).switchHomeFragment();
            }
        }
    }

    public abstract int getLayoutId();

    public void onInitView() {
    }

    public void onRetry() {
    }

    public void onNoNetwork() {
    }

    public void showLoadingState() {
        stateLayout.showLoading();
        stateLayout.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.show();
    }

    public void showNetErrorState() {
        stateLayout.showNoNetwork();
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.setCallBack(new FragmentRetryCallback(this));
    }

    public void showEmptyState() {
        stateLayout.showEmpty();
        stateLayout.setVisibility(View.VISIBLE);
    }

    public void startActivityFromFragment(Intent intent) {
        // The host must be a BaseActivity or null; any other activity type makes this cast throw.
        BaseActivity activity = (BaseActivity) _mActivity;
        if (activity != null) {
            activity.startPage(intent);
        }
    }

    public void startActivityWithAnim(Intent intent, View view) {
        startAnimatedActivity(intent, view, false);
    }

    public void startAnimatedActivity(Intent intent, View view, boolean forResult) {
        try {
            int screenHeight = DensityUtil.getScreenHeight();
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int top = location[1];
            // The view's top edge, in window pixels, is passed as the "y" extra.
            intent.putExtra("y", top);
            if (forResult) {
                // Request code 100 identifies the result when it comes back to this fragment.
                startActivityForResult(intent, 100);
            } else {
                startActivityFromFragment(intent);
            }
            // The first threshold that top does not exceed picks the enter animation. For example,
            // on a 2000 px screen with top 700, 700 is above 600 but not above 800, so trailer4_in
            // is used. Tops below 90% of the screen fall back to trailer5_in.
            if (top <= screenHeight * 0.3) {
                _mActivity.overridePendingTransition(R.anim.trailer3_in, R.anim.trailer_in_alpha);

            } else if (top <= screenHeight * 0.4) {
                _mActivity.overridePendingTransition(R.anim.trailer4_in, R.anim.trailer_in_alpha);

            } else if (top <= screenHeight * 0.5) {
                _mActivity.overridePendingTransition(R.anim.trailer5_in, R.anim.trailer_in_alpha);

            } else if (top <= screenHeight * 0.6) {
                _mActivity.overridePendingTransition(R.anim.trailer6_in, R.anim.trailer_in_alpha);

            } else if (top <= screenHeight * 0.7) {
                _mActivity.overridePendingTransition(R.anim.trailer7_in, R.anim.trailer_in_alpha);

            } else if (top <= screenHeight * 0.8) {
                _mActivity.overridePendingTransition(R.anim.trailer8_in, R.anim.trailer_in_alpha);

            } else if (top <= screenHeight * 0.9) {
                _mActivity.overridePendingTransition(R.anim.trailer9_in, R.anim.trailer_in_alpha);

            } else {
                _mActivity.overridePendingTransition(R.anim.trailer5_in, R.anim.trailer_in_alpha);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static bridge that lets FragmentRetryCallback reach the private reloadData.
     */
    public static void reloadFrom(BaseFragment fragment, Object[] objArr) {
        fragment.reloadData(objArr);
    }
}
