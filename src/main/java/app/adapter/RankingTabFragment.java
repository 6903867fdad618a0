/*
 * Shows a tab strip over a ViewPager2 of video-list pages, built from a TabBarHotBean carried as
 * JSON in the fragment arguments. onInitView creates the pager adapter and the page callback.
 * onRetry needs that adapter and builds one VideoListFragment2 per tab item. Page changes record
 * currentIndex and push the page's blurred background to RankingActivityNew. Tab changes not made
 * by the user are mirrored to the other RankingTabFragments the activity lists.
 */
package app.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import app.util.JsonUtil;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.RankingActivityNew;
import cn.vellavio.flim.bean.TabBarHotBean;
import cn.vellavio.flim.fragment.ManagedFragmentAdapter;
import cn.vellavio.flim.fragment.VideoListFragment2;
import cn.vellavio.flim.widget.HomeTabScrollView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class RankingTabFragment extends BaseFragment {
    @ViewInject(R.id.tabScrollView)
    public HomeTabScrollView tabScrollView;
    @ViewInject(R.id.viewPager)
    public ViewPager2 viewPager;
    public ManagedFragmentAdapter pagerAdapter;
    public int currentIndex = 0;

    /**
     * externalFlag is stored only when it is non-null, so onRetry then reads null and opens the
     * first tab.
     */
    public static RankingTabFragment newInstance(TabBarHotBean tabBarHotBean, String externalFlag) {
        String json = JsonUtil.toJson(tabBarHotBean);
        RankingTabFragment fragment = new RankingTabFragment();
        Bundle args = new Bundle();
        args.putString("tabBarHotBean", json);
        if (externalFlag != null) {
            args.putString("externalFlag", externalFlag);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_viewpager;
    }

    @Override
    public void onRetry(){
        super.onRetry();
        // onInitView must have run first, because pagerAdapter is created there. An absent or
        // empty JSON string leaves the tabs and pages untouched.
        String json = getArguments().getString("tabBarHotBean");
        String externalFlag = getArguments().getString("externalFlag");
        if (json != null && !json.isEmpty()) {
            TabBarHotBean bean = JsonUtil.parseObject(json, TabBarHotBean.class);

            tabScrollView.setTabsFromBeans(bean.items);
            pagerAdapter.clearFragments();
            List<Fragment> fragments = new ArrayList<>();

            int initialIndex = 0;
            // The loop does not stop at a match, so the last matching flag wins. With flags a, b,
            // c and externalFlag b the index is 1; when no flag matches it stays 0.
            for (int i = 0; i < bean.items.size(); ++i) {
                fragments.add(VideoListFragment2.newInstance(bean.url, bean.items.get(i).flag));
                if (externalFlag != null && externalFlag.equals(bean.items.get(i).flag)) {
                    initialIndex = i;
                }
            }

            final int index = initialIndex;
            // The delayed post runs after this method has returned, so the fragments set just
            // below are already in the adapter when the tab and page are selected.
            new Handler().postDelayed(() -> selectTab(index), 500);

            tabScrollView.setChangeListener((idx, byUser) -> syncSiblingTabs(idx, byUser));

            pagerAdapter.setFragments(fragments);
            pagerAdapter.notifyDataSetChanged();
        }
    }


    private void selectTab(int index) {
        tabScrollView.scheduleSelectTab(index);
        viewPager.setCurrentItem(index);
    }

    /**
     * Changes made by the user return at once. For any other change, every RankingTabFragment in
     * the activity's list except this one moves to the same index, which needs that fragment's
     * views to be injected already.
     */
    private void syncSiblingTabs(int index, boolean byUser) {
        if (byUser) return;
        FragmentActivity activity = getActivity();
        if (!(activity instanceof RankingActivityNew)) return;
        List<Fragment> fragments = ((RankingActivityNew) activity).getFragmentList();
        for (Fragment fragment : fragments) {
            if (fragment != this && fragment instanceof RankingTabFragment) {
                RankingTabFragment sibling = (RankingTabFragment) fragment;
                sibling.tabScrollView.scheduleSelectTab(index);
                sibling.viewPager.setCurrentItem(index);
            }
        }
    }

    @Override
    public void onInitView(){
        super.onInitView();
        hideState();

        pagerAdapter = new ManagedFragmentAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        tabScrollView.bindViewPager(viewPager);
        // On each page change, remember the position and, when the page is a VideoListFragment2,
        // pass its blurred background capture to RankingActivityNew's static setter.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                Fragment currentFragment = (Fragment) pagerAdapter.getFragments().get(position);
                if(currentFragment instanceof VideoListFragment2) {
                    VideoListFragment2 videoListFragment2 = (VideoListFragment2) currentFragment;
                    RankingActivityNew.setBackgroundBitmap(videoListFragment2.captureBlurredBackground());
                }
            }
        });
    }

    public void notifyFragmentSelected() {
        // Repeats the page callback's background update for currentIndex. Any exception, such as
        // one from the lookup when no fragment sits at that index yet, is printed and ignored.
        try {
            Fragment currentFragment = (Fragment) pagerAdapter.getFragments().get(currentIndex);
            if(currentFragment instanceof VideoListFragment2) {
                VideoListFragment2 videoListFragment2 = (VideoListFragment2) currentFragment;
                RankingActivityNew.setBackgroundBitmap(videoListFragment2.captureBlurredBackground());
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateRtl(){
        super.updateRtl();
        // Sets a fixed direction on the root view and on topLayout: left-to-right when rtl is
        // true, right-to-left otherwise.
        if(rtl){
            getView().findViewById(R.id.topLayout).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            getView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }else{
            getView().findViewById(R.id.topLayout).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            getView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
