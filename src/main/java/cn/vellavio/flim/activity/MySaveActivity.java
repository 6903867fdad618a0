/*
 * Shows the user's saved videos in a ViewPager of FavoriteVideosFragment pages and lets the user
 * pick entries in a batch mode and delete them through the server. initViews reads the "type"
 * extra into contentType, and loadData passes it to the page, so initViews must run first for the
 * page to receive it. Tapping the toolbar's left title runs onEditClick, which slides the delete
 * bar and switches the current adapter between filter 1 and 0. Each call to
 * getCurrentFragmentController registers a selection listener that feeds selectedIdList and the
 * bar's count. A delete bar tap sends a DELETE request and refreshes the current page on success.
 */
package cn.vellavio.flim.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.SelectableVideoAdapter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.fragment.FavoriteVideosFragment;

import app.util.MessageToast;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import com.github.florent37.viewanimator.ViewAnimator;

import app.locale.LocaleUtil;

import app.adapter.FragmentListAdapter;
import app.adapter.VideoAdapter;

import app.network2.StringCallback;

/**
 * 我的收藏Activity
 */
public class MySaveActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.radioGrp)
    public RadioGroup radioGroup;

    @ViewInject(R.id.tvRadio)
    public RadioButton tvRadioButton;

    @ViewInject(R.id.videoRadio)
    public RadioButton videoRadioButton;

    @ViewInject(R.id.assembleRadio)
    public RadioButton assembleRadioButton;

    @ViewInject(R.id.viewPager)
    public ViewPager viewPager;

    @ViewInject(R.id.deleteTv)
    public TextView deleteText;

    /**
     * Pages backing the pager, in pager index order, each cast back to FavoriteVideosFragment by
     * index; loadData adds the only page.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Edit label from resources, written back to the toolbar whenever batch mode ends.
     */
    public String commonTxt;

    /**
     * True while the delete bar is open and the current adapter uses filter index 1; onEditClick
     * flips it and batchModify clears it.
     */
    public boolean isBatchMode = false;

    /**
     * Replaced by the adapter's returned list on each selection callback and read by
     * deleteSelectedItem.
     */
    public List<String> selectedIdList = new ArrayList<>();

    /**
     * The intent's "type" extra; null when absent, and passed to the page in loadData.
     */
    public String contentType;

    /**
     * Set by selectPage from the page index; starts at the value chosen for index 2 and above.
     */
    public String deleteUrl = "user/delete-movie-likes";


    /**
     * Toggles batch mode for the current page; the cast needs the current adapter to be a non-null
     * VideoAdapter. Leaving shrinks the bar from 50dp to 0, puts the adapter on filter 0, then
     * resets every page through batchModify. Entering grows the bar from 0 to 50dp and switches to
     * filter 1.
     */
    private void onEditClick(View view) {
        ((VideoAdapter)getCurrentFragmentController()).singleSelect = true;
        if (isBatchMode) {
            toolbar.leftTitleTv.setText(commonTxt);
            ViewAnimator.animate(deleteText)
                    .height(DensityUtil.dip2px(50), 0)
                    .duration(200)
                    .start();
            getCurrentFragmentController().setFilterIndex(0);
            isBatchMode = false;
            batchModify();
        } else {
            toolbar.leftTitleTv.setText(getString(R.string.completeTxt));
            ViewAnimator.animate(deleteText)
                    .height(0,DensityUtil.dip2px(50))
                    .duration(200)
                    .start();
            // Going through getCurrentFragmentController also registers the listener that keeps
            // the bar's count current.
            getCurrentFragmentController().setFilterIndex(1);
            isBatchMode = true;
        }
    }

    /**
     * Does nothing unless at least one id is selected. The dialog opens before the request because
     * every callback closes it, and callOnClick then leaves batch mode at once through
     * onEditClick, before any reply.
     */
    @Event(value = {R.id.deleteTv})
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.deleteTv) {
            if (getCurrentFragmentController().getSelectedIds().size() > 0) {
                showLoadingDialog();
                deleteSelectedItem();
                toolbar.leftTitleTv.callOnClick();
            }
        }
    }

    /**
     * Moves the pager and clears all three radios so exactly one ends checked: 0 the assemble
     * radio, 1 the tv radio, any other index the video radio.
     */
    public final void selectPage(int index) {
        viewPager.setCurrentItem(index);

        if (index == 0) {
            radioUnChecked();
            assembleRadioButton.setChecked(true);
            deleteUrl = "/api/v2/user/delete-liked-collections";
        } else if(index==1) {
            radioUnChecked();
            tvRadioButton.setChecked(true);
            deleteUrl = "user/delete-tv-likes";
        }
        else {
            radioUnChecked();
            videoRadioButton.setChecked(true);
            deleteUrl = "user/delete-movie-likes";
        }
    }

    public final void deleteSelectedItem() {

        Map<String,Object> params = new HashMap<>();
        for (int i=0;i<selectedIdList.size();i++){
            params.put("id",selectedIdList.get(i));
        }

        // Success refreshes the list, shows the server's "message" field and closes the dialog;
        // not-found and error only close the dialog.
        apiClient.delete("/api/v4/user/favorite/video", params, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                refreshCurrentList();
                MessageToast.showMessage((String) JsonUtil.getJsonValue(result, "message"));
                hideLoadingDialog();
            }

            @Override
            public void onNotFound(String result) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Returns null when the page's videoAdapter is unset, while onEditClick and onClick
     * dereference the result, so the page must have its adapter first. Every call registers the
     * listener that routes counts to updateSelectedState.
     */
    public final SelectableVideoAdapter getCurrentFragmentController() {
        SelectableVideoAdapter controller = ((FavoriteVideosFragment)fragments.get(viewPager.getCurrentItem())).videoAdapter;
        if (controller != null) {
            controller.setOnSelectListener(num -> updateSelectedState(controller, num));
        }

        return controller;
    }

    /**
     * Refreshes whichever page is current when called, which after a delete means when the reply
     * arrives.
     */
    public final void refreshCurrentList(){
        ((FavoriteVideosFragment) fragments.get(viewPager.getCurrentItem())).refreshLayout.autoRefresh();
    }

    /**
     * For a count of 2 the bar reads " ( " + selectDelTxt + " 2 )".
     */
    private void updateSelectedState(SelectableVideoAdapter controller, int num) {

        selectedIdList = controller.getSelectedIdList();

        deleteText.setText(" ( " + getString(R.string.selectDelTxt) + " " + num + " )");
    }

    /**
     * Returns every page with an adapter to filter 0 with a zero count, and collapses the bar,
     * restores the label and clears the flag only while the bar's height is above 0. It also runs
     * on page change in batch mode, so swiping ends batch mode.
     */
    public final void batchModify() {

        for (int i = 0; i < fragments.size(); ++i) {
            SelectableVideoAdapter controller = ((FavoriteVideosFragment)fragments.get(i)).videoAdapter;
            if (controller != null) {
                controller.setFilterIndex(0);

                deleteText.setText(" ( " + getString(R.string.selectDelTxt) + " 0  )");
                if (deleteText.getLayoutParams().height > 0) {
                    toolbar.leftTitleTv.setText(commonTxt);
                    ViewAnimator.animate(deleteText)
                            .height(DensityUtil.dip2px(50), 0)
                            .duration(200)
                            .start();
                    isBatchMode = false;
                }
            }
        }
    }

    public final void radioUnChecked() {
        assembleRadioButton.setChecked(false);
        videoRadioButton.setChecked(false);
        tvRadioButton.setChecked(false);
    }

    @Override
    public void loadData() {
        super.loadData();

        // Passes contentType, so initViews must already have set it or the page receives null.
        fragments.add(FavoriteVideosFragment.newInstance("","",contentType));

        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(),fragments));
        // One page gives 0 for both the offscreen limit and the start item; ViewPager raises a
        // limit below 1 to 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setCurrentItem(fragments.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectPage(i);
                if (isBatchMode) {
                    batchModify();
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

        // Uses the group's current checked id rather than the argument; unmatched ids fall through
        // with no effect.
        int id = radioGroup.getCheckedRadioButtonId();

        switch (id) {
            case R.id.videoRadio:
                selectPage(2);
                break;
            case R.id.tvRadio:
                selectPage(1);
                break;
            case R.id.assembleRadio:
                selectPage(0);
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        bindToolbarBack();

        toolbar.titleTv.setText(getIntent().getStringExtra("title"));
        String tag = getIntent().getStringExtra("tag");
        if (tag != null && !tag.isEmpty()) {
            toolbar.titleTv.setTag("skin:"+tag+":text");
            LocaleUtil.getInstance().apply(toolbar.titleTv);
        }

        // When the value is "buy", the edit label is hidden here.
        contentType = getIntent().getStringExtra("type");
        if (contentType != null){
            if (contentType.equals("buy")){
                toolbar.leftTitleTv.setVisibility(View.GONE);
            }
        }

        LocaleUtil.applyLanguage();

        commonTxt = getString(R.string.editTxt);

        toolbar.leftTitleTv.setText(commonTxt);

        radioGroup.setOnCheckedChangeListener(this);

        // The edit label is hidden for every type, but the click listener is still set below so
        // callOnClick in onClick reaches onEditClick.
        toolbar.leftTitleTv.setVisibility(View.GONE);

        toolbar.leftTitleTv.setOnClickListener(this::onEditClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_save;
    }
}
