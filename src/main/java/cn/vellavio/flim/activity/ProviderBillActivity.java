/*
 * Holds two bill lists in a ViewPager, with a radio-button tab bar kept in step both ways:
 * checking a tab moves the pager, and swiping checks the matching tab. Page index 0 is the "cash"
 * list and index 1 is the list created with ProviderListFragment.typeArg. Both listeners hard-code
 * this 0/1 order, so adding or reordering fragments means updating both.
 */
package cn.vellavio.flim.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.fragment.ProviderListFragment;

import app.adapter.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ProviderBillActivity extends BaseActivity {

    // 选项
    @ViewInject(R.id.radioGrp)
    public RadioGroup tabGroup;
    @ViewInject(R.id.incomeRadio)
    public RadioButton incomeTab;
    @ViewInject(R.id.cashRadio)
    public RadioButton cashTab;
    @ViewInject(R.id.viewPager)
    public ViewPager billPager;

    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_provider_bill;
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();
        tabGroup.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    @Override
    public void loadData() {
        super.loadData();
        fragments.add(ProviderListFragment.newInstance("cash"));
        fragments.add(ProviderListFragment.newInstance(ProviderListFragment.typeArg));
        billPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // With two pages the limit is 1, so both fragments stay alive and keep their loaded data
        // when switching.
        billPager.setOffscreenPageLimit(fragments.size() - 1);
        // Opens on the last page (index 1, the income tab). The page listener is added after this
        // call, so this first selection does not change which tab is checked.
        billPager.setCurrentItem(fragments.size() - 1);
        billPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // Checking a tab calls back into onCheckedChanged, which sets the pager to the
                    // page already shown. ViewPager ignores that, so the two listeners do not
                    // loop.
                    cashTab.setChecked(true);
                } else {
                    incomeTab.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        hideStateLayout();
    }

    public void onCheckedChanged (RadioGroup group, int checkedId) {
        // Reads the group's current selection, which is the same value as checkedId here.
        switch (tabGroup.getCheckedRadioButtonId()) {
            case R.id.incomeRadio:
                // 收益
                billPager.setCurrentItem(1);
                break;
            case R.id.cashRadio:
                // 兑现记录
                billPager.setCurrentItem(0);
                break;
        }
    }
}
