/*
 * Hosts a ViewPager2 of home tabs and an optional pull-down holiday banner. onRetry builds an
 * empty pager, then fills it with one HomeFragment3 per top-bar entry whose flag is variety, and
 * separately fetches the banner images. When both banner URLs are present the images load, and a
 * chain of delayed Handler posts expands statusView to reveal holidayLayout, then shrinks it again
 * while the holiday image fades out. The pager is also published through the static sharedPager.
 */
package cn.vellavio.flim.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import app.network2.RequestLogger;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.TabBarBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ViewInject;

import com.github.florent37.viewanimator.ViewAnimator;

public class HomeInlandFragment extends BaseFragment {
    /**
     * Reassigned on each initViewPager call to this fragment's pager so code elsewhere can reach
     * it.
     */
    public static ViewPager2 sharedPager;

    /**
     * Delays count from this call: the layout appears at 1 s and the out-animation starts at 4 s,
     * which is 2 s and 5 s after loadHolidayImages runs.
     */
    private void startHolidayAnimation() {
        // 1秒后显示节日布局
        new Handler().postDelayed(() -> {
            showHolidayLayout();
        }, 1000);

        // 再过3秒后开始撤回动画
        new Handler().postDelayed(() -> {
            animateStatusOut();
        }, 1000 + 3000);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The pager and its adapter are set up before the tab request, so pagerAdapter exists when
        // onSuccess fills it.
        initViewPager();

        ApiClient.get("/api/v4/mobile/home/top-bars", new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String result) {
                Logger2.log("initViewPager S ---- " + result);
                List<TabBarBean> cates = JsonUtil.parseList(result, TabBarBean.class);
                // A new list replaces the old fragments and the adapter is cleared, so a retry
                // does not duplicate tabs.
                fragments = new ArrayList<>();
                pagerAdapter.clearFragments();

                for (TabBarBean cate : cates) {
                    // Only entries flagged variety become pages; every other entry is skipped.
                    if (!"variety".equals(cate.flag)) {
                        continue;
                    }
                    Fragment fragment = HomeFragment3.newInstance(cate.url, cate.flag);
                    fragments.add(fragment);
                }

                pagerAdapter.setFragments(fragments);
                pagerAdapter.notifyDataSetChanged();
                hideState();
            }

            @Override
            public void onError(Throwable ex) {
                ex.printStackTrace();
                // A thrown error shows the network-error state after 100 ms, while a not-found or
                // HTTP error shows it at once.
                new Handler().postDelayed(this::showNetError, 100);
            }

            private void showNetError() {
                showNetErrorState();
            }


            @Override
            public void onNotFound(String msg) {
                RequestLogger.logInfo(this, msg);
                showNetError();
            }

            @Override
            public void onError(int code, String err) {
                RequestLogger.logHttpError(this, code, err);
                showNetError();
            }
        });

        ApiClient.get("/api/v4/pull-down-banner", new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }
            @Override
            public void onSuccess(String result) {
                // A missing banners key gives null and no banner is shown.
                JSONObject banners = (JSONObject) JsonUtil.getJsonValue(result, "banners");
                if (banners != null) {
                    try {
                        String defaultImageUrl = banners.getString("default");
                        String todayImageUrl = banners.getString("image");
                        // The animation runs only when both the default and today's image URL are
                        // non-empty; getString throws on a missing key, which is caught below.
                        if (!TextUtils.isEmpty(defaultImageUrl) && !TextUtils.isEmpty(todayImageUrl)) {
                            loadHolidayImages(defaultImageUrl, todayImageUrl);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                RequestLogger.logException(this, ex);
            }

            @Override
            public void onNotFound(String msg) {
                RequestLogger.logInfo(this, msg);
            }

            @Override
            public void onError(int code, String err) {
                RequestLogger.logHttpError(this, code, err);
            }
        });
    }

    @ViewInject(R.id.viewPager)
    public ViewPager2 viewPager;

    public static void hideView(View v) {
        v.setVisibility(View.GONE);
    }

    public final void initViewPager() {
        sharedPager = viewPager;

        pagerAdapter = new ManagedFragmentAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        // Both values come from the fragments list at call time: with 3 fragments the limit and
        // start page are 2, and with 0 or 1 fragments both fall back to 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1 > 0 ? fragments.size() - 1 : 1);
        viewPager.setCurrentItem(fragments.size() - 1 > 0 ? fragments.size() - 1 : 1);
        viewPager.requestDisallowInterceptTouchEvent(true);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Each page change notifies PlayerManager.
                PlayerManager.onFragmentSelected();
            }
        });
    }

    public final void showHolidayLayout() {
        try {
            // getView() can be null when this delayed post runs after the view is gone; the empty
            // catch swallows that and any failed lookup.
            View layout = getView().findViewById(R.id.holidayLayout);
            layout.setVisibility(View.VISIBLE);

            View statusView = getView().findViewById(R.id.statusView);
            ViewAnimator.animate(statusView)
                    .height(0, DensityUtil.dip2px(170))     // 向下移动 170dp
                    .duration(680)            // 动画时长 680ms
                    .start();                   // 开始动画
        } catch (Exception e) {}

    }

    /**
     * Both images are requested one second before the timed sequence starts. Unlike the animation
     * methods this has no try; it returns early when getView() is null.
     */
    public void loadHolidayImages(String defaultImageUrl, String todayImageUrl) {
        if (getView() == null) {
            return;
        }
        // 1. 加载默认图到 defaultImage
        ImageView defaultImageView = getView().findViewById(R.id.holidayDefaultImage);
        ImageLoader.loadUrl(defaultImageView, defaultImageUrl);

        // 2. 加载节日图到 holidayImage
        ImageView holidayImageView = getView().findViewById(R.id.holidayImage);
        ImageLoader.loadUrl(holidayImageView, todayImageUrl);

        // 3. 延迟1秒后启动时序逻辑
        new Handler().postDelayed(() -> {
            startHolidayAnimation();
        }, 1000);
    }

    public final void animateStatusOut() {
        try {
            // Starts from the 170 dp height showHolidayLayout reached, and both animations share
            // the 680 ms duration.
            View statusView = getView().findViewById(R.id.statusView);
            View holidayImageView = getView().findViewById(R.id.holidayImage);

            // 状态栏从 170dp 移到 77dp，同时中间图透明度渐变为透明
            ViewAnimator.animate(statusView)
                    .height(DensityUtil.dip2px(170), DensityUtil.dip2px(77))    // 向上移动
                    .andAnimate(holidayImageView)
                    .alpha(1f, 0f)                    // 透明度从 1 -> 0
                    .duration(680)
                    .onStop(() -> {
                        // 动画结束后隐藏中间图
                        hideView(holidayImageView);
                    })
                    .start();
        } catch (Exception e) {}

    }

    @Override
    public void onInitView() {
        super.onInitView();

        // 1. 获取状态栏高度
        int statusBarHeight = App.statusBarHeight;

        // 2. 创建 LayoutParams
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight
        );
        // 3. 设置到状态栏 View
        View targetView = getView().findViewById(R.id.statusView);
        // The status placeholder's height equals the system status bar height until the holiday
        // animation resizes it.
        targetView.setLayoutParams(layoutParams);
    }

    @Override
    public void updateRtl() {
        super.updateRtl();
        // rtl comes from BaseFragment; the top row gets the direction opposite to it.
        if (rtl) {
            getView().findViewById(R.id.topLinear).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            getView().findViewById(R.id.topLinear).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts empty, so the first initViewPager call sees a size of 0.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public ManagedFragmentAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_inland_new;
    }
}
