/*
 * Shows one micro-drama list page in a ViewPager2, with a top bar for history and search and a
 * pull-down holiday banner. onRetry rebuilds the adapter and its single page, then fetches the
 * banner URLs. When both URLs are present, loadHolidayImages loads them and chains delayed Handler
 * posts that expand the banner and later shrink it. onResume reads the visibility delegate of the
 * fragmentation library by reflection, and on first visibility it forces the visible dispatch.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MyHistoryActivity;
import cn.vellavio.flim.activity.SortableActivity;
import cn.vellavio.flim.application.App;

import app.base.BaseFragment;
import app.network2.StringCallback;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.OneClickLogin;
import app.util.TokenStore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.helper.internal.VisibleDelegate;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import com.github.florent37.viewanimator.ViewAnimator;

public class MicroFragment extends BaseFragment {

    /**
     * Injected by the ViewInject annotation; it must be bound before setupViewPager runs.
     */
    @ViewInject(R.id.viewPager)
    public ViewPager2 viewPager;

    /**
     * onRetry clears and refills this list, so the adapter always gets exactly one page.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public ManagedFragmentAdapter adapter;

    /**
     * Times count from this call: the expand starts at 1000 ms and ends at 1480 ms, and the
     * collapse starts at 4000 ms, so the banner stays fully open for about 2520 ms.
     */
    private void scheduleHolidayAnimations() {
        new Handler().postDelayed(this::showHolidayLayout, 1000);
        new Handler().postDelayed(this::hideHolidayLayout, 4000);
    }

    @Event(value = {R.id.historyIconView, R.id.searchBgView})
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.historyIconView) {
            // An empty token means no login, so the one-click login flow opens instead of the
            // history screen.
            if (TokenStore.getToken().isEmpty()) {
                OneClickLogin.startOneClickLogin(_mActivity, false);
            } else {
                startActivity(new Intent(getContext(), MyHistoryActivity.class));
            }
        } else if (id == R.id.searchBgView) {
            // 搜索微短剧内容
            Intent intent = new Intent(_mActivity, SortableActivity.class);
            // Passes the type "micro" so that the search screen receives the micro-drama type.
            intent.putExtra("openVideoType", "micro");
            startActivityFromFragment(intent);
        }
    }

    /**
     * Each call makes a fresh adapter, which drops pages held by an earlier one; onRetry calls
     * this before setFragments.
     */
    public final void setupViewPager() {
        adapter = new ManagedFragmentAdapter(this);
        viewPager.setAdapter(adapter);
    }

    public final void showHolidayLayout() {
        try {
            // The catch swallows any failure here, such as getView() returning null when the
            // delayed post runs after the view is gone.
            getView().findViewById(R.id.holidayLayout).setVisibility(View.VISIBLE);
            ViewAnimator.animate(getView().findViewById(R.id.holidayLayout)).height(0, DensityUtil.dip2px(170)).duration(480).start();
        } catch (Exception ignored) {
        }
    }

    public void loadHolidayImages(String defaultUrl, final String holidayUrl) {
        // A network callback that arrives after the view is destroyed returns here, loading no
        // images and scheduling no animation.
        if (getView() == null) {
            return;
        }
        // 加载默认的 节日 图片
        ImageLoader.loadUrl((ImageView) getView().findViewById(R.id.holidayDefaultImage), defaultUrl);
        ImageLoader.loadUrl((ImageView) getView().findViewById(R.id.holidayImage), holidayUrl);
        // With this extra 1000 ms, the expand begins about 2 s after the image loads start and the
        // collapse about 5 s after.
        new Handler().postDelayed(this::scheduleHolidayAnimations, 1000);
    }

    public final void hideHolidayLayout() {
        try {
            View holidayLayout = getView().findViewById(R.id.holidayLayout);
            View holidayImageView = getView().findViewById(R.id.holidayImage);
            // Shrinks the layout from 170dp to 60dp while fading the holiday image to transparent;
            // the image becomes GONE only when the animation stops.
            ViewAnimator.animate(holidayLayout)
                    .height(DensityUtil.dip2px(170), DensityUtil.dip2px(60))
                    .andAnimate(holidayImageView)
                    .alpha(1, 0)
                    .duration(480)
                    .onStop(() -> hideView(holidayImageView))
                    .start();
        } catch (Exception ignored) {
        }
    }

    public static void hideView(View view) {
        // 隐藏元素
        view.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_micro;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        setupViewPager();

        // 只保留一个微短剧列表页面
        fragments.clear();
        // The single page uses the micro home path with the type "micro".
        fragments.add(HomeFragment3.newInstance("/api/v4/mobile/home/micro", "micro"));
        adapter.setFragments(fragments);
        adapter.notifyDataSetChanged();
        hideState();

        // 加载活动图片的数据
        presenter.get("/api/v4/pull-down-banner", new StringCallback() {
            @Override
            public void onSuccess(String result) {
                // 从 JSON 字符串寻找 banners 区域
                JSONObject jsonObject = (JSONObject) JsonUtil.getJsonValue(result, "banners");
                if (jsonObject != null) {
                    try {
                        // 解析 banners 区域返回
                        String defaultUrl = jsonObject.getString("default");
                        String imageUrl = jsonObject.getString("image");
                        // Both URLs must be non-empty, or nothing is loaded or animated.
                        if (!TextUtils.isEmpty(defaultUrl) && !TextUtils.isEmpty(imageUrl)) {
                            loadHolidayImages(defaultUrl, imageUrl);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Full width, with height equal to App.statusBarHeight, so the top bar sits below the
        // status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, App.statusBarHeight);
        getView().findViewById(R.id.statusView).setLayoutParams(layoutParams);
        getActivity().setTheme(R.style.startAppThemeNoBg);
    }

    @Override
    public void updateRtl() {
        super.updateRtl();
        // When rtl is true the top row is laid out left-to-right, otherwise right-to-left.
        if (this.rtl) {
            (getView().findViewById(R.id.topLinear)).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            (getView().findViewById(R.id.topLinear)).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            VisibleDelegate visibleDelegate = getSupportDelegate().getVisibleDelegate();
            Class<?> delegate = visibleDelegate.getClass();
            // Reads the private mIsFirstVisible field; if the field or method is not found, the
            // exception is printed and the resume continues normally.
            Field isFirstVisibleField = delegate.getDeclaredField("mIsFirstVisible");
            isFirstVisibleField.setAccessible(true);
            Object isFirstVisibleValue = isFirstVisibleField.get(visibleDelegate);
            if ((boolean) isFirstVisibleValue) {
                // 如果是第一次执行 onResume 方法，那么我们需要强制调用 dispatchSupportVisible 方法
                Method dispatchSupportVisibleMethod = delegate.getDeclaredMethod("dispatchSupportVisible", boolean.class);
                dispatchSupportVisibleMethod.setAccessible(true);
                // On the first resume this calls dispatchSupportVisible(true) directly, so the
                // visible callback fires.
                dispatchSupportVisibleMethod.invoke(visibleDelegate, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
