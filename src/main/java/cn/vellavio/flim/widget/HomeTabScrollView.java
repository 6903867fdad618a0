/*
 * A horizontally scrolling tab strip that builds one TextView per name inside a RelativeLayout,
 * with a gradient indicator drawn beneath the tabs, and keeps the selected tab enlarged,
 * recoloured and centred. Tabs come from addTabs or setTabsFromBeans. Selection comes from taps
 * through onTabClicked, from a bound ViewPager2's callbacks, or from delayed posts through
 * scheduleSelectTab. While a page is dragged, updateScrollOffset interpolates scale, text colour
 * and indicator margin between two neighbouring tabs. Once a page settles, selectTab snaps every
 * tab back to an end state and scrolls the strip. tabViews, selectPosition and the colour fields
 * are shared by all these paths, and tab positions are only valid after layout.
 */
package cn.vellavio.flim.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.TabBarBean;
import cn.vellavio.flim.bean.TabBarHotBean;

import app.util.AppExecutors;
import app.util.GradientUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * 自定义水平滚动的头部 实现选中时缩放 渐变色 滚动时头部水平滚动
 */
public class HomeTabScrollView extends HorizontalScrollView {

    /**
     * Set by bindViewPager; while it is null, setViewPagerCurrentItem does nothing.
     */
    public ViewPager2 viewPager;//联动ViewPager

    /**
     * Sole child of the scroll view; centerIndicator reads its width through getChildAt(0) to
     * bound the scroll range.
     */
    public RelativeLayout container;//包裹tab与指示器
    public LinearLayout tabContainer;//包裹tab用于滚动
    /**
     * Added to container before tabContainer, so the tabs draw over it; its start margin, not its
     * translation, places it under a tab.
     */
    public View indicator;//指示器
    public TabChangeListener changeListener;//tab切换监听

    //指示器尺寸 dip类型
    public static final int INDICATOR_WIDTH_DP = 29;
    public static final int INDICATOR_HEIGHT_DP = 7;
    //平滑自定义
    public int indicatorWidth = DensityUtil.dip2px(INDICATOR_WIDTH_DP);
    /**
     * Pixel sizes converted from the dp constants; instance field initializers run before the
     * constructor body, so these are ready when initLayout builds the indicator.
     */
    public int indicatorHeight = DensityUtil.dip2px(INDICATOR_HEIGHT_DP);
    //渐变的色值
    public float normalRed = 102, normalGreen = 102, normalBlue = 102;
    /**
     * Channel values from 0 to 255, kept as floats so updateScrollOffset can interpolate them; the
     * defaults leave a gap of 36 per channel between normal 102 and selected 66.
     */
    public float selectedRed = 66,selectedGreen = 66,selectedBlue = 66;
    //tab的字号
    public static final int TAB_TEXT_SIZE = 14;
    //缩放的大小
    public static final float NORMAL_SCALE = 1.0f;
    public static final float SELECTED_SCALE = 1.3f;
    /**
     * Equals SELECTED_SCALE minus NORMAL_SCALE, so the drag interpolation lands exactly on the two
     * end scales at offsets 0 and 1.
     */
    public static final float SCALE_DELTA = 0.3f;

    //指示器颜色，开始颜色结束颜色
    public static final String[] INDICATOR_COLORS = {"#fff8aa", "#ffeb01"};
    public static final int INDICATOR_RADIUS_DP = 25;

    //tab的padding dip类型
    public int paddingStart = DensityUtil.dip2px(15);
    public int paddingEnd = DensityUtil.dip2px(15);
    public int paddingTop = DensityUtil.dip2px(15);
    /**
     * Pixel paddings applied to each new tab; setTabPadding replaces only the start and end
     * values.
     */
    public int paddingBottom = DensityUtil.dip2px(15);
    //tab列表
    public List<View> tabViews = new ArrayList<>();
    //当前选中位置
    public int selectPosition;


    public HomeTabScrollView(@NonNull Context context) {
        super(context);
        initLayout();
    }

    public HomeTabScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public HomeTabScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }


    /**
     * Takes a raw list of either TabBarBean or TabBarHotBean.Item, with the type chosen by the
     * first element; later items of another type get an empty name. If the list is null or empty,
     * or the first element is neither type, the existing tabs are left untouched.
     */
    public void setTabsFromBeans(List data){
        if (data == null || data.isEmpty()){
            return;
        }

        int size=data.size();

        String[] names = new String[size];

        // Becomes true only once a supported element type is found, so lists of other types never
        // reach addTabs.
        boolean all=false;
        if (data.get(0) instanceof TabBarBean) {
            for (int i = 0; i < size; i++) {
                Object item = data.get(i);
                if (item instanceof TabBarBean)
                    names[i] = ((TabBarBean) item).name;
                else
                    names[i] = "";
            }

            all=true;
        }else if (data.get(0) instanceof TabBarHotBean.Item) {
            for (int i = 0; i < size; i++) {
                Object item = data.get(i);
                if (item instanceof TabBarHotBean.Item)
                    names[i] = ((TabBarHotBean.Item) item).name;
                else
                    names[i] = "";
            }

            all=true;
        }

        if (all)
            addTabs(names);
    }

    //获取当前选中位置
    public int getSelectPosition() {
        return selectPosition;
    }

    //批量添加Tab
    public void addTabs(String... tabTexts) {
        // Existing tabs are removed before the null check, so a null argument leaves the strip
        // empty.
        clearTabs();
        if (tabTexts == null) return;
        // This one LayoutParams instance is shared by every tab.
        ViewGroup.LayoutParams tabLayoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (String tabText : tabTexts) {
            TextView tab = new TextView(getContext());
            tab.setTypeface(App.getInstance().typeface);

            tab.setText(tabText);
            tab.setTextSize(TAB_TEXT_SIZE);
            tab.setLayoutParams(tabLayoutParam);
            tab.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
            tabContainer.addView(tab);
            // The view passed to the listener is the tab itself, so both arguments refer to the
            // same TextView.
            tab.setOnClickListener(v -> onTabClicked(tab, v));
            //把tab添加到列表
            tabViews.add(tab);

            // Runs once per tab, so n tabs queue n delayed selections of position 0; the first tab
            // shows as selected once those posts run.
            scheduleSelectTab(0);
        }
    }

    //绑定VP2
    public void bindViewPager(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (tabViews.isEmpty()) return;
                //检查边界 你可以屏蔽边界判断 这样移动时选中的tab一直居中
                if (position < 0 || position >= tabViews.size() - 1) {
                    return;
                }
                if (positionOffset > 0) {
                    updateScrollOffset(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // selectPosition changes at once, but the visuals follow about 350 ms later: 100
                // ms here plus the 250 ms inside scheduleSelectTab.
                selectPosition = position;
                if (changeListener != null) {
                    // click is false here, so listeners can tell page swipes apart from taps.
                    changeListener.onTabSelected(position, false);
                }
                HomeTabScrollView.this.postDelayed(() -> applyPage(position), 100);
            }

            private void applyPage(int position) {
                if (indicator == null) {
                    return;
                }
                if (position < 0 || position >= tabViews.size()) {
                    return;
                }
                scheduleSelectTab(position);
            }
        });
    }

    //设置tab切换监听
    public void setChangeListener(TabChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    //清空Tabs重置数据
    public void clearTabs() {
        // selectPosition is not reset, so it can point past the new list until a tab is selected
        // again.
        tabContainer.removeAllViews();
        tabViews.clear();
    }

    //初始化布局
    public final void initLayout() {
        // Runs from every constructor, which is why the method is final; the resulting hierarchy
        // is scroll view, then container, then indicator and tabContainer as siblings.
        onDrawScrollBars(null);
        //禁用滚动条
        setHorizontalScrollBarEnabled(false);
        //外层容器
        container = new RelativeLayout(getContext());
        ViewGroup.LayoutParams container_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(container_params);
        addView(container);
        //指示器
        indicator = new View(getContext());

        indicator.setBackground(GradientUtils.createBottomLeftGradient(INDICATOR_COLORS));
        RelativeLayout.LayoutParams indicatorParam = new RelativeLayout.LayoutParams(indicatorWidth, indicatorHeight);
        // Only the vertical position is fixed here; the horizontal place is set later through the
        // start margin in selectTab and updateScrollOffset.
        indicatorParam.addRule(RelativeLayout.CENTER_VERTICAL);//垂直方向居中
        indicator.setLayoutParams(indicatorParam);
        applyRoundCorners(indicator, INDICATOR_RADIUS_DP);
        container.addView(indicator);
        //tab容器 tab们会被加到这里 所以必须viewgroup
        tabContainer = new LinearLayout(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabContainer.setLayoutParams(params);
        //设置水平方向
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(tabContainer);
    }

    //为View设置圆角
    public static void applyRoundCorners(View view, int radius) {
        if (view == null) return;
        // A non-positive radius leaves the view unchanged.
        if (radius <= 0) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline reads the view's current width and height on each request, so the
                // rounding follows later size changes; setClipToOutline below then clips drawing
                // to it.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    //点击Tab的事件处理
    private void onTabClicked(TextView tab, View v) {
        // The tap updates the visuals at once, unlike the delayed path used for page changes.
        selectTab(v);
        // 通知tab切换
        if (changeListener != null) {
            changeListener.onTabSelected(tabViews.indexOf(tab), true);
        }
        // Jumps without smooth scrolling; if the page actually changes, onPageSelected fires too,
        // so the listener can hear the same position again with click false.
        setViewPagerCurrentItem(tabViews.indexOf(tab));
    }

    //设置VP2索引
    public void setViewPagerCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item, false);
        }
    }

    //延迟选中Tab
    public void scheduleSelectTab(int position) {
        // Bounds are checked only when the post runs, because tabs may be replaced during the 250
        // ms wait; the delay also gives the tabs time to lay out, since selectTab reads their
        // getLeft and getWidth.
        AppExecutors.mainHandler().postDelayed(() -> selectTabAt(position), 250);
    }

    //选中Tab
    private void selectTabAt(int position) {
        if (tabViews == null || tabViews.isEmpty()) return;
        if (position < 0 || position >= tabViews.size()) return;
        selectTab(tabViews.get(position));
    }


    //跟随VP2滚动更新缩放、颜色与指示器
    public void updateScrollOffset(int position, float positionOffset) {
        // Any exception, such as a failed cast of the indicator's layout params, is swallowed, and
        // the strip keeps whatever state the earlier steps set.
        try {
            if (tabViews == null || tabViews.isEmpty()) {
                return;
            }
            //检查边界
            if (position < 0 || position + 1 >= tabViews.size()) {
                return;
            }

            View currentTab = tabViews.get(position);
            View nextTab = tabViews.get(position + 1);
            if (currentTab == null || nextTab == null) {
                return;
            }
            //处理缩放
            float currentScale = SELECTED_SCALE - positionOffset * SCALE_DELTA;
            currentTab.setScaleX(currentScale);
            currentTab.setScaleY(currentScale);
            float nextScale = NORMAL_SCALE + positionOffset * SCALE_DELTA;
            nextTab.setScaleX(nextScale);
            nextTab.setScaleY(nextScale);

            //处理渐变色
            if (currentTab instanceof TextView && nextTab instanceof TextView) {
                TextView currentTextView = (TextView) currentTab;
                TextView nextTextView = (TextView) nextTab;
                //计算颜色渐变
                float rDelta = (normalRed > selectedRed ? normalRed - selectedRed : selectedRed - normalRed) * positionOffset;
                float gDelta = (normalGreen > selectedGreen ? normalGreen - selectedGreen : selectedGreen - normalGreen) * positionOffset;
                float bDelta = (normalBlue > selectedBlue ? normalBlue - selectedBlue : selectedBlue - normalBlue) * positionOffset;
                int currentColor = Color.rgb(
                        (int) (normalRed > selectedRed ? selectedRed + rDelta : selectedRed - rDelta),
                        (int) (normalGreen > selectedGreen ? selectedGreen + gDelta : selectedGreen - gDelta),
                        (int) (normalBlue > selectedBlue ? selectedBlue + bDelta : selectedBlue - bDelta)
                );
                int nextColor = Color.rgb(
                        (int) (normalRed < selectedRed ? normalRed + rDelta : normalRed - rDelta),
                        (int) (normalGreen < selectedGreen ? normalGreen + gDelta : normalGreen - gDelta),
                        (int) (normalBlue < selectedBlue ? normalBlue + bDelta : normalBlue - bDelta)
                );
                currentTextView.setTextColor(currentColor);
                nextTextView.setTextColor(nextColor);
            }


            // The margins centre the indicator on each tab and are interpolated linearly. Example:
            // current tab left 0 and width 100, next tab left 100 and width 120, indicator width
            // 58: centres 50 and 160, margins 21 and 131, so an offset of 0.5 gives 76.
            int currentTabCenter = currentTab.getLeft() + currentTab.getWidth() / 2;
            int nextTabCenter = nextTab.getLeft() + nextTab.getWidth() / 2;
            int currentMargin = currentTabCenter - indicator.getWidth() / 2;
            int nextMargin = nextTabCenter - indicator.getWidth() / 2;
            float indicatorMargin = currentMargin + (nextMargin - currentMargin) * positionOffset;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            //需要考虑RTL
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                int containerWidth = tabContainer.getWidth();
                int currentMarginRtl = containerWidth - currentTabCenter - indicator.getWidth() / 2;
                int nextMarginRtl = containerWidth - nextTabCenter - indicator.getWidth() / 2;
                indicatorMargin = currentMarginRtl + (nextMarginRtl - currentMarginRtl) * positionOffset;
            }
            // The strip is not scrolled during a drag; centring happens only in selectTab.
            lp.setMarginStart((int) indicatorMargin);
            indicator.setLayoutParams(lp);
        } catch (Exception e) {
            //忽略异常
        }
    }

    //手动选中Tab
    public void selectTab(View tab) {
        // Does nothing for null, for an empty list or for a view not in tabViews, so only managed
        // tabs can change selectPosition.
        if (tab == null) return;

        if (tabViews == null || tabViews.isEmpty()) return;

        //边界最好也判断一下
        if (!tabViews.contains(tab)) return;

        //记录选中位置
        selectPosition = tabViews.indexOf(tab);

        //刷新tab状态
        int normalColor = Color.rgb((int) normalRed, (int) normalGreen, (int) normalBlue);
        int selectedColor = Color.rgb((int) selectedRed, (int) selectedGreen, (int) selectedBlue);
        // Every tab is reset to normal scale and colour first, which clears any half-interpolated
        // state left by updateScrollOffset.
        for (View tabView : tabViews) {
            if (tabView == null) continue;
            tabView.setScaleX(NORMAL_SCALE);
            tabView.setScaleY(NORMAL_SCALE);
            if (tabView instanceof TextView) {
                ((TextView) tabView).setTextColor(normalColor);
            }
        }
        //选中的放大并设置颜色
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(selectedColor);
        }
        tab.setScaleX(SELECTED_SCALE);
        tab.setScaleY(SELECTED_SCALE);

        //指示器位置移动
        if (indicator != null) {
            // Translation is zeroed so that only the start margin positions the indicator.
            indicator.setTranslationX(0);
            int indicatorMargin;
            //处理ltr和rtl适配
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                // This is the same centring formula as updateScrollOffset, mirrored from the right
                // edge in RTL.
                indicatorMargin = tabContainer.getWidth() - tab.getLeft() - tab.getWidth() / 2 - indicator.getWidth() / 2;
            } else {
                indicatorMargin = tab.getLeft() + tab.getWidth() / 2 - indicator.getWidth() / 2;
            }
            RelativeLayout.LayoutParams indicatorParam = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParam.setMarginStart(indicatorMargin);
            indicator.setLayoutParams(indicatorParam);
            //调用滚动到中间的方法
            centerIndicator();
        }
    }

    //滚动到中间
    public final void centerIndicator() {
        if (indicator == null) return;
        // Before layout the width is 0, so no scrolling is attempted.
        if (getWidth() == 0) return;
        int center = indicator.getLeft() + indicator.getWidth() / 2;
        int half = getWidth() / 2;
        int offset = center - half;
        // 限制滚动范围
        int maxScroll = getChildAt(0).getWidth() - getWidth();
        // The offset is clamped to the range from 0 to content width minus view width; when the
        // content is narrower, the bound is negative and the result is 0. Example: view width 400,
        // indicator centre 500, content width 900 give an offset of 300 within a bound of 500, so
        // the strip scrolls to 300.
        offset = Math.max(0, Math.min(offset, maxScroll));
        scrollTo(offset, 0);
    }

    //供外部调用动态改变内边距更新tab
    public void setTabPadding(int paddingStart, int paddingEnd) {

        // The arguments are in dp and stored as pixels, so later addTabs calls use them too; the
        // top and bottom padding of existing tabs are kept.
        this.paddingStart = DensityUtil.dip2px(paddingStart);
        this.paddingEnd = DensityUtil.dip2px(paddingEnd);

        if (tabViews == null || tabViews.isEmpty()) return;

        //重新设置tabs的padding
        for (View tabView : tabViews) {
            if (tabView == null) continue;
            tabView.setPadding(
                    this.paddingStart,
                    tabView.getPaddingTop(),
                    this.paddingEnd,
                    tabView.getPaddingBottom()
            );
        }
    }

    //外部调用方法切换指示器背景色
    public void setLineBackground(Drawable drawable) {
        // Replaces the gradient that initLayout set.
        indicator.setBackground(drawable);
    }


    //切换动态修改tab颜色
    public void setTextColors(int nr, int ng, int nb, int sr, int sg, int sb) {
        // Stores the new channels for later interpolation and recolours existing tabs at once
        // according to selectPosition; tab scales are left as they are.
        this.normalRed = nr;
        this.normalGreen = ng;
        this.normalBlue = nb;
        this.selectedRed = sr;
        this.selectedGreen = sg;
        this.selectedBlue = sb;
        for (int i = 0; i < tabViews.size(); i++) {
            if (tabViews.get(i) instanceof TextView) {
                if (i == selectPosition) {
                    ((TextView) tabViews.get(i)).setTextColor(Color.rgb(sr, sg, sb));
                } else {
                    ((TextView) tabViews.get(i)).setTextColor(Color.rgb(nr, ng, nb));
                }
            }
        }
    }

    /**
     * click is true for taps from onTabClicked and false for page changes from the bound
     * ViewPager2.
     */
    public interface TabChangeListener {
        void onTabSelected(int position, boolean click);
    }

}
