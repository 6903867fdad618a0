/*
 * Shows a ranking screen with two radio tabs above a ViewPager2 of ranking fragments built from
 * the top-bars endpoint. loadData creates the fragments and the pager. The radio group and the
 * pager's page callback both go through updateTabSelection, so the checked tab, its colour and its
 * scale follow the visible page. Swiping is turned off, so pages change only from the radio group.
 * A static ImageView reference, set in initViews and cleared in onDestroy, lets
 * setBackgroundBitmap change the backdrop from code that holds no reference to the activity.
 */
package cn.vellavio.flim.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.TabBarHotBean;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.Logger2;
import app.util.JsonUtil;

import app.adapter.RankingTabFragment;

import app.network2.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class RankingActivityNew extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.backgroundImg)
    public ImageView backgroundImage;

    @ViewInject(R.id.radioGrp)
    public RadioGroup radioGroup;

    @ViewInject(R.id.weekRadio)
    public RadioButton weekRadio;

    @ViewInject(R.id.monthRadio)
    public RadioButton monthRadio;

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;

    @ViewInject(R.id.viewPager)
    public ViewPager2 viewPager;

    public String externalFlag;

    public List<Fragment> fragments = new ArrayList<>();

    public int currentPage = 1;

    public static ImageView backgroundImageView;

    @Override
    public void loadData() {
        // Read before the request so that every fragment created in the callback gets the same
        // flag.
        externalFlag = getIntent().getStringExtra("externalFlag");

        apiClient.get("/api/v4/mobile/ranking-list/top-bars", new StringCallback() {

            @Override
            public void onSuccess(String result) {
                Logger2.log("initViewPager S ---- " + result);
                List<TabBarHotBean> dataList =
                        (List<TabBarHotBean>) JsonUtil.parseList(result, TabBarHotBean.class);
                // Only the first two bars name a radio, but every bar gets a fragment. Inserting
                // at index 0 reverses the order: for bars [A, B], A names the week radio and B the
                // month radio, and fragments ends up [B, A], so page 0 is month and page 1 is
                // week.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == 0)
                        weekRadio.setText(dataList.get(i).name);
                    else if (i == 1)
                        monthRadio.setText(dataList.get(i).name);
                    fragments.add(0, RankingTabFragment.newInstance(dataList.get(i), externalFlag));
                }

                viewPager.setAdapter(new FragmentStateAdapter(RankingActivityNew.this) {
                    @Override
                    public Fragment createFragment(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getItemCount() {
                        return fragments.size();
                    }
                });
                // With swiping off, the radio group is the only way to switch pages.
                viewPager.setUserInputEnabled(false);
                viewPager.setOffscreenPageLimit(1);
                // Opens on the last page, which holds the first bar, so with two bars page 1 and
                // the week tab are shown first.
                viewPager.setCurrentItem(fragments.size() - 1);
                viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        updateTabSelection(position);
                    }
                });
                // Only the success path hides the state layout; onError defers to the callback's
                // default handling and leaves it shown.
                hideStateLayout();
            }

            @Override
            public void onError(Throwable ex) {
                // Parsing or unexpected exception
                StringCallback.super.onError(ex);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Makes the status bar transparent with dark icons and stops content from fitting system
        // windows; initViews then gives statusView the bar's height so the layout starts below it.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true, 0.2F).statusBarColor(android.R.color.transparent).keyboardEnable(false).init();
        return R.layout.activity_ranking_new;
    }

    @Event(value = {R.id.backImg}, type = View.OnClickListener.class)
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImg) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's checked id instead of checkedId. The month radio maps to page 0 and
        // the week radio to page 1, matching the reversed fragment order built in loadData, and
        // the shown fragment is told it was selected.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.monthRadio:
                updateTabSelection(0);
                viewPager.setCurrentItem(0);
                ((RankingTabFragment) fragments.get(0)).notifyFragmentSelected();
                break;
            case R.id.weekRadio:
                updateTabSelection(1);
                viewPager.setCurrentItem(1);
                ((RankingTabFragment) fragments.get(1)).notifyFragmentSelected();
                break;
        }
    }

    public final void updateTabSelection(int position) {
        // Page 0 highlights the month tab; any other position highlights the week tab.
        if (position == 0) { // Month tab
            weekRadio.setChecked(false);
            monthRadio.setChecked(true);
            weekRadio.setTextColor(getResources().getColor(R.color.color_919194));
            monthRadio.setTextColor(getResources().getColor(R.color.white));
            weekRadio.setScaleX(1.0f);
            weekRadio.setScaleY(1.0f);

            // The selected tab is drawn white at 1.2 scale and the other in grey at 1.0.
            monthRadio.setScaleX(1.2f);
            monthRadio.setScaleY(1.2f);
        } else { // Week tab
            weekRadio.setChecked(true);
            monthRadio.setChecked(false);
            weekRadio.setTextColor(getResources().getColor(R.color.white));
            monthRadio.setTextColor(getResources().getColor(R.color.color_919194));

            weekRadio.setScaleX(1.2f);
            weekRadio.setScaleY(1.2f);

            monthRadio.setScaleX(1.0f);
            monthRadio.setScaleY(1.0f);
        }
    }

    public List<Fragment> getFragmentList() {
        // Returns the live list, so callers see and share the same fragments the pager uses.
        return fragments;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field stops setBackgroundBitmap from reaching a destroyed activity's
        // view and keeps the field from holding on to it.
        backgroundImageView = null;
    }

    @Override
    public void onNetworkUnavailable() {
        super.onNetworkUnavailable();
        showEmptyState();
    }

    @Override
    public void initViews() {
        super.initViews();

        backgroundImageView = backgroundImage;

        // Gives statusView a height of App.statusBarHeight so it fills the space under the
        // transparent status bar.
        findViewById(R.id.statusView).setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        App.statusBarHeight));

        radioGroup.setOnCheckedChangeListener(this);
    }

    public static void setBackgroundBitmap(Bitmap bitmap) {
        Logger2.log("RankingActivityNew---backgroundImg--  5");
        // With no live instance the field is null and the call does nothing.
        if (backgroundImageView != null) {
            Logger2.log("RankingActivityNew---backgroundImg--  6 " + "  " + backgroundImageView );
            backgroundImageView.setImageBitmap(bitmap);
        }
    }

    // ==================== RTL Support ====================

    @Override
    public void initLayoutDirection() {
        super.initLayoutDirection();
        // topLayout is given the direction opposite to the layoutRtl flag.
        if (layoutRtl) {
            findViewById(R.id.topLayout).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            findViewById(R.id.topLayout).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
