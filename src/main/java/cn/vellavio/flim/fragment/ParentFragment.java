/*
 * Hosts three child tabs in one container and switches between them with a RadioGroup. initView
 * either creates the home, TV and user fragments and loads all three as roots with index 0
 * visible, or, when a HomeFragment child already exists, looks up the existing children again.
 * onCheckedChanged shows the tab for the checked radio, hides the others and marks only that radio
 * as selected. The array slots FIRST, ONE and TOW must match the order used in initView.
 */
package cn.vellavio.flim.fragment;

import android.annotation.SuppressLint;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bace.BaseFragment;

import com.gyf.immersionbar.ImmersionBar;

import me.yokeyword.fragmentation.ISupportFragment;

import org.xutils.view.annotation.ViewInject;

import me.yokeyword.fragmentation.SupportFragment;

public class ParentFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @ViewInject(R.id.homeRadio) public RadioButton homeRadio;
    @ViewInject(R.id.videoRadio) public RadioButton videoRadio;
    @ViewInject(R.id.meRadio) public RadioButton meRadio;
    @ViewInject(R.id.radioGrp) public RadioGroup radioGrp;

    /**
     * Tab fragments in home, TV, user order. initView fills them, and onCheckedChanged and
     * getHomeFragment read them.
     */
    public SupportFragment[] mFragments = new SupportFragment[3];
    public static final int FIRST = 0;
    public static final int ONE = 1;
    public static final int TOW = 2;

    /**
     * Clears the selected state on all three radios so that only the one set next is selected.
     * This selected state is separate from the group's checked state.
     */
    private void setNoSelected(){
        this.homeRadio.setSelected(false);
        this.videoRadio.setSelected(false);
        this.meRadio.setSelected(false);
    }

    public HomeFragment getHomeFragment(){
        // Slot 0 holds a HomeFragment in both branches of initView, so the cast matches what was
        // stored.
        return (HomeFragment) this.mFragments[0];
    }

    @SuppressLint("StaticFieldLeak") @Override public int initLayout() {
        // Status bar setup runs here, when the layout id is requested.
        ImmersionBar.with(this).keyboardEnable(true).init();
        ImmersionBar.with(_mActivity).statusBarDarkFont(true, 0.2f).init();

        return R.layout.fragment_parent;
    }


    @Override public void initView() {
        super.initView();
        SupportFragment homeFragment = findChildFragment(HomeFragment.class);
        // No existing HomeFragment child means a fresh start: create all three tabs and load them
        // with index 0 visible. Otherwise the children already exist, and only the references are
        // restored.
        if (homeFragment == null) {
            this.mFragments[0] = new HomeFragment();
            this.mFragments[1] = new TVFragment();
            this.mFragments[2] = new UserFragment();

            ISupportFragment[] roots = new ISupportFragment[]{this.mFragments[0], this.mFragments[1], this.mFragments[2]};
            loadMultipleRootFragment(R.id.container, 0, roots);
        } else {
            // 这里我们需要拿到mFragments的引用
            this.mFragments[0] = homeFragment;
            this.mFragments[1] = findChildFragment(TVFragment.class);
            this.mFragments[2] = findChildFragment(UserFragment.class);
        }

        this.radioGrp.setOnCheckedChangeListener(this);

        // Posting with a 0 delay runs showContent on a later turn of the main thread's message
        // queue, not inside initView.
        mainView.postDelayed(new Runnable() {
            @Override public void run() {
                showContent();
            }
        },0);
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches on the group's checked id instead of the checkedId parameter. Ids outside the
        // three cases change nothing.
        switch (group.getCheckedRadioButtonId()){
            case R.id.homeRadio:
                setNoSelected();
                this.homeRadio.setSelected(true);
                showHideFragment(this.mFragments[FIRST]);
                break;
            case R.id.videoRadio:
                setNoSelected();
                this.videoRadio.setSelected(true);
                showHideFragment(this.mFragments[ONE]);
                break;
            case R.id.meRadio:
                setNoSelected();
                this.meRadio.setSelected(true);
                showHideFragment(this.mFragments[TOW]);
                break;
        }
    }
}
