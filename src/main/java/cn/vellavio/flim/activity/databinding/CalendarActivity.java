/*
 * Shows a video calendar as a row of tab buttons above a non-swipeable ViewPager2 of
 * CalendarFragment pages. loadData requests the calendar, and on success builds one UiRadioBtn and
 * one fragment per calendar entry in the same loop, so a button's index in radioButtons is its
 * page index. Checking a tab moves the pager and refreshes that page, and highlightRadioButton
 * keeps one tab checked, white and enlarged. A static reference to the background ImageView lets
 * setBackgroundBitmap change the image while this screen is alive.
 */
package cn.vellavio.flim.activity.databinding;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.ret2.CalendarBean;
import cn.vellavio.flim.fragment.CalendarFragment;
import cn.vellavio.flim.widget.UiRadioBtn;

import app.util.Logger2;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import app.network2.ApiRequests;
import app.network2.ResultCallback;

public class CalendarActivity extends BaseActivity {

    @ViewInject(R.id.backgroundImg)
    public ImageView backgroundImg;
    /**
     * Built in loadData in step with fragmentList; index i of both refers to the same calendar
     * entry.
     */
    public List<UiRadioBtn> radioButtons;

    @ViewInject(R.id.radioGrp)
    public RadioGroup radioGrp;
    @ViewInject(R.id.viewPager)
    public ViewPager2 viewPager;

    /**
     * Read by the pager adapter and by the tab listeners, which check its size before refreshing a
     * page.
     */
    public List<Fragment> fragmentList = new ArrayList<>();

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    @Event(R.id.backImg)
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImg) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        // Runs whenever the base class asks for the layout: the status bar is made transparent
        // with dark icons, and content draws under it because fitsSystemWindows is false.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, (float) 0.2)
                .statusBarColor(android.R.color.transparent)
                .keyboardEnable(false)
                .init();
        return R.layout.activity_calendar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so setBackgroundBitmap does nothing after this screen is
        // gone and the field no longer holds its view.
        sharedBackgroundView = null;
    }

    @Override
    public void initViews() {
        super.initViews();
        showLoading();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        sharedBackgroundView = backgroundImg;
        // -1 is MATCH_PARENT. The spacer takes the status bar's height, so the top bar sits below
        // the transparent status bar.
        findViewById(R.id.statusView).setLayoutParams(new LinearLayout.LayoutParams(-1, App.statusBarHeight));
    }


    @Override
    public void initLayoutDirection() {
        super.initLayoutDirection();
        // The top bar gets the direction opposite to layoutRtl: LTR when it is true, RTL
        // otherwise.
        if(layoutRtl){
            findViewById(R.id.topLayout).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }else {
            findViewById(R.id.topLayout).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    public static ImageView sharedBackgroundView;

    /**
     * Does nothing when no CalendarActivity has set the view, or after one was destroyed.
     */
    public static void setBackgroundBitmap(Bitmap bitmap) {
        Logger2.log("RankingActivityNew---backgroundImg--  5");
        if (sharedBackgroundView != null) {
            Logger2.log("RankingActivityNew---backgroundImg--  6   "+sharedBackgroundView);
            sharedBackgroundView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void loadData() {
        radioButtons = new ArrayList<>();
        ApiRequests.videoCalendar(new ResultCallback<CalendarBean>() {
            @Override
            public void onSuccess(CalendarBean data) {
                String logMessage = ": " + data;
                // 动态添加 RadioButton 并设置 Fragment
                radioGrp.removeAllViews();
                for (CalendarBean.CalendarDTO calendarDTO : data.calendar) {
                    UiRadioBtn radioButton = new UiRadioBtn(CalendarActivity.this);
                    radioButton.setButtonDrawable(null);
                    radioButton.setText(calendarDTO.name);
                    radioButton.setGravity(Gravity.CENTER);
                    radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                // Both lists are appended in the same loop, so the button's
                                // position in radioButtons is also its page index.
                                int currentIndex = radioButtons.indexOf(radioButton); // 获取当前选中的索引
                                viewPager.setCurrentItem(currentIndex);
                                if (getFragmentList() != null && getFragmentList().size()>currentIndex && getFragmentList().get(currentIndex) instanceof CalendarFragment){
                                    ((CalendarFragment) getFragmentList().get(currentIndex)).refreshCurrentPage();
                                }
                                // Unchecks the other tabs; their listeners then fire with
                                // isChecked false and do nothing.
                                highlightRadioButton(radioButton);
                            }
                        }
                    });

                    // 设置 RadioButton 宽度: an equal share of the group's width and its full height,
                    // by weight, since the group may not be laid out yet when the answer comes.
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            0, ViewGroup.LayoutParams.MATCH_PARENT, 1f
                    );
                    // Width 0 with weight 1 gives each tab an equal share of the group's width
                    // without needing the group to be laid out yet.
                    radioButton.setLayoutParams(params);

                    radioButtons.add(radioButton);
                    radioGrp.addView(radioButton);

                    String sizeMessage = ": " + radioGrp.getWidth() + "  " + (calendarDTO.items.size() == 0 ? 0 : radioGrp.getWidth() / calendarDTO.items.size());

                    // 创建对应的 Fragment 并传递数据
                    Fragment fragment = CalendarFragment.newInstance(calendarDTO.items);
                    fragmentList.add(fragment);

                }

                // 设置 ViewPager2 的适配器
                FragmentStateAdapter adapter = new FragmentStateAdapter(CalendarActivity.this) {
                    @Override
                    public Fragment createFragment(int position) {
                        return fragmentList.get(position);
                    }

                    @Override
                    public int getItemCount() {
                        return fragmentList.size();
                    }
                };

                viewPager.setAdapter(adapter);
                // Swiping is disabled, so pages change only through the tabs, and the page
                // callback below mirrors those changes.
                viewPager.setUserInputEnabled(false); // 禁止滑动
                viewPager.setOffscreenPageLimit(1);
                // Jumps to the last page, but the highlight at the end of this callback checks the
                // first tab, whose listener sets page 0. The screen therefore opens on the first
                // entry.
                viewPager.setCurrentItem(getFragmentList().size() - 1);
                // ViewPager2 滑动监听，用于同步 RadioButton 状态
                viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        // 更新 RadioButton 选中状态
                        highlightRadioButton(radioButtons.get(position));
                    }
                });
                // Removes the loading state shown in initViews once the tabs and pages exist.
                hideStateLayout();


                // 初始状态，选中第一个 RadioButton
                if (radioButtons.size() > 0) {
                    highlightRadioButton(radioButtons.get(0));
                }
            }
        });


    }

    // 选中状态方法
    public final void highlightRadioButton(UiRadioBtn radioButton) {
        // Resets every other button to unchecked, grey and normal size before marking the chosen
        // one.
        for (Iterator<UiRadioBtn> iterator = radioButtons.iterator(); iterator.hasNext(); ) {
            UiRadioBtn radioButton1 = (UiRadioBtn) iterator.next();
            if (radioButton != radioButton1){
                radioButton1.setChecked(false);
                radioButton1.setTextColor(getResources().getColor(R.color.color_919194)); // 未选中颜色
                radioButton1.setScaleX(1.0f);
                radioButton1.setScaleY(1.0f);
            }
        }
        // 选中当前按钮
        radioButton.setChecked(true);
        radioButton.setTextColor(getResources().getColor(R.color.white)); // 选中颜色
        // A 1.2 scale marks the selected tab; the reset loop returns the others to 1.0.
        radioButton.setScaleX(1.2f); // 放大 1.2 倍
        radioButton.setScaleY(1.2f);
    }
}
