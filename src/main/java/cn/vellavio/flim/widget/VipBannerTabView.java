/*
 * Shows a row of page indicators for a looping ViewPager2 whose page positions sit one above
 * indicator indices: with three indicators, pages 1 to 3 map to indicators 0 to 2, page 0 to
 * indicator 2 and page 4 to indicator 0. setCount builds the indicator views, setViewPager
 * registers a callback that stretches and recolors the adjacent pair while the pager scrolls, and
 * clicks move the pager the other way. currentPosition is shared by these paths and holds
 * whichever was written last, a scrolled page position or a selected indicator index.
 */
package cn.vellavio.flim.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;

import app.util.ColorUtils;
import app.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class VipBannerTabView extends HorizontalScrollView {
    public RelativeLayout container;
    public LinearLayout indicatorLayout;
    public List<View> indicators = new ArrayList<>();
    /**
     * Sizes are in pixels, converted from dp once per view instance; the selected indicator is
     * wider than a normal one but equally tall.
     */
    public int selectedWidth = DensityUtil.dip2px(10);
    public int selectedHeight = DensityUtil.dip2px(3.5f);
    public int normalWidth = DensityUtil.dip2px(3.5f);
    public int normalHeight = DensityUtil.dip2px(3.5f);
    public int selectedColor = App.getInstance().getResources().getColor(R.color.color_white);
    public int normalColor = App.getInstance().getResources().getColor(R.color.color_80ffffff);
    public float normalAlpha = 1f;
    public TabSelectListener listener;
    public ViewPager2 viewPager;
    public int currentPosition;

    public VipBannerTabView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public VipBannerTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VipBannerTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * view is the indicator the listener was built for and v the clicked view; the pager target is
     * the indicator index plus one because of the page offset.
     */
    private void onIndicatorClick(View view, View v) {
        setSelectedIndicator(v);
        if (listener != null) {
            listener.onTabSelected(indicators.indexOf(view), true);
        }
        setViewPagerCurrentItem(indicators.indexOf(view) + 1);
    }

    public final void notifyChanged() {

    }

    public void setViewPagerCurrentItem(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index, true);
        }
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Positions at or above the indicator count plus one are the trailing wrap-around
                // page and are left to onPageSelected.
                if (position - 2 >= indicators.size() - 1)
                    return;
                updateIndicatorWidths(position, positionOffset);
                //判断轮播到最后一页
                Logger2.log("bindViewPager       position = " + position + "         positionOffset = " + positionOffset + "     " + (position - 1 >= indicators.size() - 1));
            }

            @Override
            public void onPageSelected(int position) {
                // Landing on the trailing wrap-around page selects the first indicator.
                if (position - 2 >= indicators.size() - 1) {
                    selectIndicator(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                Logger2.log("onPageScrollStateChanged--------" + currentPosition);
                // Once scrolling stops, the stored value is mapped back to an indicator; zero and
                // a value equal to the indicator count are skipped, and an out-of-range index is
                // caught here.
                if (state == ViewPager2.SCROLL_STATE_IDLE && currentPosition > 0 && currentPosition != indicators.size()) {
                    try {
                        selectIndicator(currentPosition - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void syncIndicator() {
        if (viewPager != null) {
            int currentPosition = viewPager.getCurrentItem();
            // Same mapping as the page callbacks: the trailing page selects indicator 0, page 0
            // the last indicator and any other page its position minus one; without a pager the
            // first indicator is selected.
            if (currentPosition - 2 >= indicators.size() - 1)
                selectIndicator(0);
            else if (currentPosition == 0)
                selectIndicator(indicators.size() - 1);
            else
                selectIndicator(currentPosition - 1);
        } else
            selectIndicator(0);

    }

    /**
     * Skips older platforms, a null view and a non-positive radius; the outline reads the view's
     * size each time it is requested, so it follows later resizes.
     */
    public static void setRoundCorners(View v, final int radius) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (v == null) {
            return;
        }
        if (radius <= 0) {
            return;
        }
        v.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        v.setClipToOutline(true);
    }

    /**
     * 初始化
     */
    public final void initViews() {
        onDrawScrollBars(null);
        setHorizontalScrollBarEnabled(false);
        // HorizontalScrollView may hold only one direct child, so the indicator row is wrapped in
        // this container.
        container = new RelativeLayout(getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(container);
        indicatorLayout = new LinearLayout(getContext());
        indicatorLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(indicatorLayout);
    }

    /**
     * 指示器移动
     *
     * @param position
     */
    public void selectIndicator(int position) {
        if (indicators == null || indicators.size() == 0)
            return;
        // An index outside the list throws IndexOutOfBoundsException; only the empty list is
        // guarded.
        View mTabView = indicators.get(position);
        setSelectedIndicator(mTabView);
    }

    /**
     * 更新相邻两个指示器的宽度和背景颜色
     */
    public void updateIndicatorWidths(int left, float offset) {
        // Stores the page position, not an indicator index.
        currentPosition = left;
        // Any exception, such as get(-1) when no indicators exist, abandons the update part way
        // through.
        try {
            View leftView, rightView;
            // Page 0 and positions at or above the indicator count pair the last indicator with
            // the first to cover the wrap-around; otherwise page p pairs indicators p - 1 and p.
            if (left == 0 || left - 1 >= indicators.size() - 1) {//判断到了最后一个
                leftView = indicators.get(indicators.size() - 1);
                rightView = indicators.get(0);
            } else {
                leftView = indicators.get(left - 1);
                rightView = indicators.get(left);
            }
            // The extra width is split by offset between the pair, e.g. selectedWidth 20,
            // normalWidth 7 and offset 0.25 give the left view 7 + (int) 9.75 = 16 and the right
            // view 7 + (int) 3.25 = 10.
            int widthDiff = selectedWidth - normalWidth;
            ViewGroup.LayoutParams leftParams = leftView.getLayoutParams();
            leftParams.width = normalWidth + (int) (widthDiff * (1 - offset));
            leftView.setLayoutParams(leftParams);
            ViewGroup.LayoutParams rightParams = rightView.getLayoutParams();
            rightParams.width = normalWidth + (int) (widthDiff * offset);
            rightView.setLayoutParams(rightParams);
            // 更新背景混合
            ColorUtils.applyBlendedBackground(offset, selectedColor, normalColor, leftView);
            ColorUtils.applyBlendedBackground(offset, normalColor, selectedColor, rightView);
            notifyChanged();
        } catch (Exception e) {
        }

    }

    @SuppressLint("ResourceAsColor")
    public void setSelectedIndicator(View targetView) {
        // A view not in the list gives -1 here and leaves every indicator in its normal size and
        // color.
        currentPosition = indicators.indexOf(targetView);
        for (View indicator : indicators) {
            boolean isTarget = indicator == targetView;
            indicator.setBackgroundColor(isTarget ? selectedColor : normalColor);
            ViewGroup.LayoutParams params = indicator.getLayoutParams();
            params.width = isTarget ? selectedWidth : normalWidth;
            params.height = isTarget ? selectedHeight : normalHeight;
            Logger2.log("ResourceAsColor     " + isTarget + "  width=" + params.width + " height=" + params.height);
            indicator.setLayoutParams(params);
        }
        notifyChanged();
    }

    /**
     * 设置未选中的颜色
     *
     * @param color
     */
    public void setIndicatorColor(@ColorRes int color, float alpha) {
        // Every existing indicator, the selected one included, takes the new color and alpha at
        // once.
        this.normalColor = getResources().getColor(color);
        this.normalAlpha = alpha;
        for (View indicator : indicators) {
            indicator.setBackgroundColor(getResources().getColor(color));
            indicator.setAlpha(alpha);
        }
    }

    /**
     * 设置选中监听
     *
     * @param listener
     */
    public void setChangeListener(TabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置select   传颜色
     *
     * @param color
     */
    @SuppressLint("ResourceAsColor")
    public void setColor(@ColorRes int color) {
        // Only the stored color changes; existing indicators show it at the next selection or
        // scroll update.
        this.selectedColor = getContext().getResources().getColor(color);
    }

    public void clearIndicators() {
        indicatorLayout.removeAllViews();
        indicators.clear();
    }

    public void setCount(int count) {
        // Rebuilding discards the old indicator views and their listeners, so the selection is
        // restored only by the posted sync below.
        clearIndicators();
        for (int i = 0; i < count; i++) {

            // 创建 Indicator View
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(normalWidth, normalHeight); // 默认未选中宽度
            // Each indicator gets 1.75 dp on every side, so neighbours sit 3.5 dp apart.
            layoutParams.setMargins(DensityUtil.dip2px(1.75f), DensityUtil.dip2px(1.75f), DensityUtil.dip2px(1.75f), DensityUtil.dip2px(1.75f)); // 添加间距
            View indicator = new View(getContext());
            // 默认未选中的颜色
            indicator.setBackgroundColor(normalColor);
            indicator.setLayoutParams(layoutParams);
            indicatorLayout.addView(indicator);
            setRoundCorners(indicator, 25);
            indicator.setOnClickListener(view -> onIndicatorClick(indicator, view));
            // 添加到列表
            indicators.add(indicator);
        }
        // Posting defers selection until the current call returns, so a pager attached or moved
        // right after setCount is seen by syncIndicator.
        post(() -> syncIndicator());
    }

    public interface TabSelectListener {

        /**
         * Called from indicator clicks with fromUser true; index is the indicator index, not the
         * page position.
         */
        void onTabSelected(int index, boolean fromUser);
    }
}
