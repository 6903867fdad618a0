/*
 * Shows the locally stored watch history in two pages, "tv" at index 0 and "movie" at index 1, and
 * lets the user pick entries and delete them from the local database. watchHistoryFragment and
 * historyAdapter hold the current page; setCurrentFragment and page changes set them, and onClick,
 * onEditClick and onResume read them. Batch mode hides the radio row and locks the pager's
 * swiping, so the current page cannot change while items are selected. Deleting parses the
 * selected ids as integers, removes them through WatchHistoryDao, reloads the page and sets
 * AppConfig.isRefreshing.
 */
package cn.vellavio.flim.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.fragment.WatchHistoryFragment;
import cn.vellavio.flim.widget.NoScrollViewPager;

import app.util.Logger2;

import app.config.AppConfig;

import database.WatchHistoryDao;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import com.github.florent37.viewanimator.ViewAnimator;

import app.locale.LocaleUtil;

import app.adapter.FragmentListAdapter;
import app.adapter.WatchHistoryAdapter;

/**
 * 播放历史
 */
public class MySeeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;

    @ViewInject(R.id.deleteTv)
    public TextView deleteText;

    @ViewInject(R.id.allSelectTv)
    public TextView allSelectText;

    @ViewInject(R.id.deleteLyt)
    public LinearLayout deleteLayout;

    @ViewInject(R.id.radioGrp)
    public RadioGroup radioGroup;

    @ViewInject(R.id.tvRadio)
    public RadioButton tvRadioButton;

    @ViewInject(R.id.videoRadio)
    public RadioButton videoRadioButton;

    @ViewInject(R.id.viewPager)
    public NoScrollViewPager viewPager;

    @ViewInject(R.id.radioGrpLinear)
    public LinearLayout radioLayout;

    /**
     * True while the delete row is open and the adapter uses filter index 1.
     */
    public boolean isBatchMode = false;
    /**
     * Starts true and is not assigned elsewhere in this class; the select-all button passes its
     * negation.
     */
    public boolean hasSelectAll = true;

    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Adapter of the current page; null until setCurrentFragment or a page change sets it, and
     * onClick and onEditClick use it without a check.
     */
    public WatchHistoryAdapter historyAdapter;
    public WatchHistoryFragment watchHistoryFragment;
    public String commonTxt;

    /**
     * The delete branch throws NumberFormatException if a selected id is not an integer string,
     * before anything is deleted. After the database delete it reloads the current page, sets
     * AppConfig.isRefreshing to true, and leaves batch mode through the toolbar label's listener.
     */
    @Event(value = {R.id.allSelectTv, R.id.deleteTv})
    private void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.allSelectTv:
                historyAdapter.selectAll(!hasSelectAll);
                break;
            case R.id.deleteTv:
                List<Integer> ids = new ArrayList<>();
                List<String> list = watchHistoryFragment.selectedIds;
                for (String id1 : list) {
                    ids.add(Integer.parseInt(id1));
                }
                for (Integer id2 : ids){
                    Logger2.log( id2+ "-----onclock");
                }
                WatchHistoryDao.deleteByVideoIds(ids);

                watchHistoryFragment.reloadData();
                AppConfig.isRefreshing = true;
                toolbar.leftTitleTv.callOnClick();
                break;
        }

    }

    /**
     * Leaving shows the radio row, unlocks swiping, collapses the delete row from 50dp to 0 and
     * returns to filter 0. Entering reverses each step and also clears any earlier selection,
     * resetting the select-all label through LocaleUtil.
     */
    private void onEditClick(View view) {
        if (isBatchMode) {
            radioLayout.setVisibility(View.VISIBLE);
            viewPager.setScrollable(true);
            toolbar.leftTitleTv.setText(commonTxt);
            ViewAnimator.animate(deleteLayout)
                    .height(DensityUtil.dip2px(50), 0)
                    .duration(200)
                    .start();
            historyAdapter.setFilterIndex(0);
            isBatchMode = false;
        } else {
            radioLayout.setVisibility(View.GONE);
            viewPager.setScrollable(false);
            toolbar.leftTitleTv.setText(getString(R.string.cancelIt));
            ViewAnimator.animate(deleteLayout)
                    .height(0,DensityUtil.dip2px(50))
                    .duration(200)
                    .start();
            historyAdapter.setFilterIndex(1);
            isBatchMode = true;

            historyAdapter.selectAll(false);
            allSelectText.setText(getResources().getString(R.string.selectAllTxt));
            LocaleUtil.getInstance().apply(allSelectText);
        }
    }

    /**
     * Lets a page make itself current by storing both the fragment and its historyAdapter.
     */
    public void setCurrentFragment(WatchHistoryFragment fragment){
        this.watchHistoryFragment = fragment;
        this.historyAdapter = fragment.historyAdapter;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Index 0 holds the "tv" page and index 1 the "movie" page, which matches the radio
        // mapping in onCheckedChanged.
        fragments.add(WatchHistoryFragment.newInstance("tv"));
        fragments.add(WatchHistoryFragment.newInstance("movie"));

        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(),fragments));
        // With two pages the limit is 1, so both pages stay created, and the pager opens on index
        // 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setCurrentItem(fragments.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 0 selects the tv radio and page; any other index selects the movie page.
                // The current fragment and adapter move with the page, so later deletes act on the
                // visible list.
                if (i == 0){
                    videoRadioButton.setChecked(false);
                    tvRadioButton.setChecked(true);
                    historyAdapter = ((WatchHistoryFragment) fragments.get(0)).historyAdapter;
                    watchHistoryFragment = (WatchHistoryFragment) fragments.get(0);
                }else {
                    tvRadioButton.setChecked(false);
                    videoRadioButton.setChecked(true);
                    historyAdapter = ((WatchHistoryFragment) fragments.get(1)).historyAdapter;
                    watchHistoryFragment = (WatchHistoryFragment) fragments.get(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        hideStateLayout();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Sets both radios by hand and moves the pager; the page change listener then updates the
        // current fragment and adapter.
        int id = radioGroup.getCheckedRadioButtonId();
        switch (id) {
            case R.id.videoRadio:
                tvRadioButton.setChecked(false);
                videoRadioButton.setChecked(true);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tvRadio:
                videoRadioButton.setChecked(false);
                tvRadioButton.setChecked(true);
                viewPager.setCurrentItem(0);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume no page is current yet, so nothing reloads; any exception from
        // reloadData is dropped so resuming continues.
        try {
            WatchHistoryFragment fragment = watchHistoryFragment;
            if (fragment!=null)
                fragment.reloadData();
        }catch (Exception e){

        }

    }

    @Override
    public void onNetworkUnavailable() {
        super.onNetworkUnavailable();

        // Replaces the content with the empty state when the network is unavailable.
        showEmptyState();
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();

        // 设置标题
        toolbar.titleTv.setTag("skin:seeTxt:text");
        LocaleUtil.getInstance().apply(toolbar.titleTv);

        LocaleUtil.applyLanguage();

        // The label shown outside batch mode; onEditClick writes it back when batch mode ends.
        commonTxt = getString(R.string.remove);
        toolbar.leftTitleTv.setText(commonTxt);

        toolbar.leftTitleTv.setOnClickListener(this::onEditClick);

        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_see;
    }
}
