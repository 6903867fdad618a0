/*
 * Shows a modal consent dialog with two language pages, Chinese and Uyghur, held in a ViewPager2
 * that an AgreementPageAdapter fills and a tab strip drives. onPreShow wires the tabs, the pager
 * and the page-change callback, then gives the adapter the codes "zh" and "ug", which pick each
 * page's HTML. Selecting a page swaps the title and button labels and resizes the pager. Agreeing
 * and declining both dismiss first and then report to the optional DialogListener.
 */
package cn.vellavio.flim.dialog;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseBindingAdapter;
import app.base.BaseBindingDialog;

import app.databinding.AgreementDialogBinding2;

import app.util.GradientUtils;

import cn.vellavio.flim.R;

import java.util.Arrays;

import org.xutils.common.util.DensityUtil;

/**
 * 用户协议和隐私协议弹框
 *
 */
public class AgreementDialog2 extends BaseBindingDialog<AgreementDialogBinding2> {
    /**
     * Created once per dialog and given this dialog, so link clicks on its pages start activities
     * from the adapter's context.
     */
    public BaseBindingAdapter agreementAdapter;
    public DialogListener listener;

    public AgreementDialog2(Activity context, DialogListener listener) {
        super(context);
        this.listener = listener;
        agreementAdapter=new AgreementPageAdapter(this,R.layout.item_textview);
    }

    @Override
    public AgreementDialogBinding2 createBinding() {
        return AgreementDialogBinding2.inflate(getLayoutInflater());
    }

    @Override
    public void onPreShow() {
        setCanceledOnTouchOutside(false);
        binding.rootLayout.setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.TL_BR, new String[]{"#ffa96f", "#ff5d3e"}));
        binding.setModel(this);
        binding.tabScrollView.addTabs(
                "中文",
                "ئۇيغۇرچە"
        );
        binding.tabScrollView.bindViewPager(binding.viewPager);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(agreementAdapter);
        // Swiping is turned off, so pages change only through the tab strip or setCurrentItem.
        binding.viewPager.setUserInputEnabled(false);
        //监听视图切换
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 gets a height of 110 dp and every other position gets 180 dp; the
                // params must be set back on the pager for the new height to apply.
                ViewGroup.LayoutParams layoutParams=binding.viewPager.getLayoutParams();
                if(position==0){
                    binding.confirmTv.setText("用户协议和隐私政策");
                    binding.cancelTv.setText("同意并继续");
                    binding.titleTv.setText("不同意");
                    layoutParams.height= DensityUtil.dip2px(110);
                }else{
                    binding.confirmTv.setText("ئىشلەتكۈچىلەر كېلىشىمى ۋە شەخسىيەت سىياسىتى");
                    binding.cancelTv.setText("قوشۇلىمەن");
                    binding.titleTv.setText("قوشۇلمايمەن");
                    layoutParams.height= DensityUtil.dip2px(180);
                }
                binding.viewPager.setLayoutParams(layoutParams);
            }
        });
        // Android 10 及以上在下一帧切换到第二页
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Posting defers the switch until this method has returned and the adapter list below
            // has been set; on older versions the pager stays on page 0.
            new Handler().post(()->{
                selectSecondPage();
            });
        }

        // List order fixes page order: position 0 is the Chinese page and position 1 the Uyghur
        // page.
        agreementAdapter.setList(Arrays.asList("zh","ug"));
        agreementAdapter.notifyDataSetChanged();
    }

    // 切换到第二个选择器
    private void selectSecondPage(){
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * 不同意
     */
    @Override
    public void cancel(){
        // Dismissal comes before the callback, so the listener sees the dialog already closed;
        // with a null listener the dialog just closes.
        dismiss();
        if (listener != null) {
            listener.cancel();
        }
    }

    /**
     * 同意
     */

    public void onAgree(){
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }


    /**
     * Left empty so the back key does not close the dialog; with outside touches also disabled,
     * only the two buttons close it.
     */
    @Override
    public void onBackPressed() {
    }
}
