/*
 * Base fragment that wraps the subclass layout in the shared frame, injects annotated views, and
 * defers initView and initData to the first lazy init from the Fragmentation library rather than
 * view creation. Each time it becomes visible it reports an analytics page start, and the page end
 * is sent from onDestroy. Inside MainActivity, becoming visible may rerun initData once per
 * fragment class, tracked by simple class name in Constants.UPDATE_FR_LIST. The state overlay
 * methods and reload tap work as in the activity base, on this fragment's own state_lyt.
 */
package cn.vellavio.flim.bace;

import android.content.Intent;

import app.locale.LocaleUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.config.Constants;
import cn.vellavio.flim.dialog.LoadingDialog;
import cn.vellavio.flim.fragment.HomeFragment;
import cn.vellavio.flim.fragment.TVFragment;
import cn.vellavio.flim.network.HttpCallback;
import cn.vellavio.flim.network.RetrofitHelper;
import app.util.Logger2;
import cn.vellavio.flim.utils.MoreUtils;
import app.util.MessageToast;
import cn.vellavio.flim.widget.StateLyt;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * BaseFragment
 */
public abstract class BaseFragment extends SupportFragment {
    public View mainView;
    @ViewInject(R.id.state_lyt)
    public StateLyt state_lyt;

    public Bundle mBundle;

    public LoadingDialog loadingDialog;

    public RetrofitHelper retrofitHelper;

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

    public void initNetwork() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //事件
        LocaleUtil.getInstance().register(_mActivity);
        // The subclass layout is added to baseView with attachToRoot false so it keeps its XML
        // layout params; injection uses mainView as root because the fragment's view is not yet
        // returned.
        mainView = inflater.inflate(R.layout.base_lyt, container, false);
        FrameLayout baseView = mainView.findViewById(R.id.baseView);
        baseView.addView(getLayoutInflater().inflate(initLayout(), baseView, false));
        x.view().inject(this, mainView);
        retrofitHelper = RetrofitHelper.getInstance();
        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JAnalyticsInterface.onPageEnd(getContext(), getClass().getCanonicalName());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // mBundle is the saved state handed to lazy init, not the fragment arguments, and is null
        // when nothing was saved.
        mBundle = savedInstanceState;

        // initView and initData run only on the first lazy init; initNetwork runs in addition when
        // offline at that moment.
        initView();
        initData();
        if (!MoreUtils.networkConnected()) {
            initNetwork();
        }

        // On error, offline calls this fragment's initNetwork and online hides its state overlay;
        // success and not-found do nothing.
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
     * 跳转
     *
     * @param it
     */
    public void startActivityZ(Intent it) {
        // The legacy fragments live in this package's BaseActivity, which starts the screen through
        // startActivityZ, or in another host (MainActivity, whose MainTabsFragment shell shows
        // HomeFragment), which starts it plainly. A null _mActivity, for example after detach,
        // silently drops the navigation.
        if (_mActivity instanceof BaseActivity) {
            ((BaseActivity) _mActivity).startActivityZ(it);
        } else if (_mActivity != null) {
            _mActivity.startActivity(it);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        JAnalyticsInterface.onPageStart(getContext(), getClass().getCanonicalName());

        String lang = LocaleUtil.getInstance().language;
        String frname = getClass().getSimpleName();
        // A reload happens only when the language differs, ignoring case, from LANG_UI_UPDATE, the
        // host is MainActivity and this class name is not in the list; adding the name afterwards
        // stops later visibility from reloading. Example: HomeFragment shown in MainActivity with
        // an empty list shows loading, reloads, and is added, so the next visibility skips it.
        boolean needupdate = Constants.UPDATE_FR_LIST.contains(frname);
        if (!Constants.LANG_UI_UPDATE.equalsIgnoreCase(lang) &&
                _mActivity instanceof MainActivity && !needupdate) {
            //首页主界面，第一次进入
            if (this instanceof HomeFragment) {
                // Only HomeFragment and TVFragment show the loading overlay before the reload;
                // other fragments reload without it.
                showLoading();
            } else if (this instanceof TVFragment) {
                showLoading();
            }
            initData();
            Constants.UPDATE_FR_LIST.add(frname);
        }
    }

    /**
     * 点击监听
     *
     * @param v
     */
    @Event({R.id.re_load_tv})
    private void onClick(View v) {
        // Offline taps show a toast and leave the overlay unchanged; online taps show loading and
        // rerun initData.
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


    public void showLoadings() {
        if (loadingDialog == null) {
            // The dialog is bound to _mActivity and created on first use; cancel also creates it,
            // so dismiss never runs on null.
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.show();
    }

    public void cancelLoadings() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.dismiss();
    }

    //状态栏显示

    public void showLoading() {
        // These methods require state_lyt to be injected in onCreateView; showContent uses GONE so
        // the overlay takes no space.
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

}
