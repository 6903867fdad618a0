/*
 * Actor detail screen. It loads the actor from the int extra "id" and shows a three-column video
 * grid and a horizontal actor list, both from view-model adapters, plus a share button. The
 * description toggles by animating its max height between 70 and 300 dp. A max height of
 * Integer.MAX_VALUE marks the expanded state. Scrolling blends the toolbar icons from white to
 * black and the header from transparent to white over the first 140 dp.
 */
package cn.vellavio.flim.activity.databinding;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.bean.ret2.ActorDetail;
import cn.vellavio.flim.dialog.VideoShareDialog;
import cn.vellavio.flim.viewmodel.StarShowActivityViewModel;

import com.gyf.immersionbar.ImmersionBar;

import app.util.ColorUtils;
import app.util.GradientUtils;
import app.util.Logger2;

import app.config.FeatureFlags;

import app.databinding.ActivityStarShowBinding;

import org.xutils.common.util.DensityUtil;

public class StarShowActivity extends BaseActivity2<StarShowActivityViewModel, ActivityStarShowBinding> {

    @Override
    public ActivityStarShowBinding inflateBinding() {
        return ActivityStarShowBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {

        int actorId = getIntent().getIntExtra("id", -1);
        // A missing extra yields -1, which closes the screen without loading.
        if (actorId == -1) {
            finish();
            return;
        }

        viewModel.loadActor(actorId);

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initViews() {

        binding.setViewModel(viewModel);

        ImmersionBar immersionBar = ImmersionBar.with(this);

        // fitsSystemWindows(false) lets content draw under the transparent status bar, which uses
        // dark icons.
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.transparent)
                .init();

        binding.gridView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.gridView.setAdapter(viewModel.getVideoAdapter());

        binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.listView.setAdapter(viewModel.getActorAdapter());

        // The toolbar's left image serves as the share button.
        binding.toolBar.leftImg.setImageResource(R.mipmap.ic_video_share);
        binding.toolBar.leftImg.setVisibility(View.VISIBLE);
        binding.toolBar.leftImg.setOnClickListener(this::onShareClick);

        // Bottom-to-top gradient behind the title, opaque black at the bottom fading to
        // transparent.
        binding.titleTv.setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.BOTTOM_TOP,
                new String[]{"#ff000000", "#00000000"}));

        // Icons start white, matching the blend at scroll offset 0 in onScrollChanged.
        binding.toolBar.backImg.setColorFilter(Color.WHITE);
        binding.toolBar.leftImg.setColorFilter(Color.WHITE);

        binding.scrollView.setDropZoomView(binding.backIv);
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

        binding.divider.setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.BOTTOM_TOP,
                new String[]{"#ffffffff", "#00ffffff"}));

        // Tapping the divider does the same as tapping the description text.
        binding.divider.setOnClickListener(this::onExpandClick);
        binding.moreTv.setOnClickListener(this::toggleExpand);


    }


    //  点击展开
    private void onExpandClick(View view) {
        binding.moreTv.callOnClick();
    }

    /**
     * Runs each frame of the collapse from 300 to 70 dp. Only the final value of 70 makes the text
     * clickable again and shows the divider and arrow, so taps are ignored mid-animation.
     */
    private void onCollapseUpdate(ValueAnimator animation) {
        float maxHeight = (float) animation.getAnimatedValue();
        binding.moreTv.setMaxHeight(DensityUtil.dip2px(maxHeight));

        if (maxHeight == 70) {
            binding.moreTv.setClickable(true);
            binding.divider.setVisibility(View.VISIBLE);
            binding.moreIv.setVisibility(View.VISIBLE);
        }
    }

    private void onExpandUpdate(ValueAnimator animation) {
        binding.moreTv.setClickable(false);
        float maxH = (float) animation.getAnimatedValue();
        binding.moreTv.setMaxHeight(DensityUtil.dip2px(maxH));

        // At the end the cap is lifted to Integer.MAX_VALUE, so text longer than 300 dp shows in
        // full, and toggleExpand reads that value as expanded.
        if (maxH == 300) {
            binding.moreTv.setMaxHeight(Integer.MAX_VALUE);
            binding.moreTv.setClickable(true);
        }
    }


    private void toggleExpand(View view) {
        //折叠
        if (binding.moreTv.getMaxHeight() == Integer.MAX_VALUE) {
            binding.moreTv.setClickable(false);
            ValueAnimator valueAnimator = ObjectAnimator.ofFloat(300f, 70f)
                    .setDuration(300);
            valueAnimator.addUpdateListener(this::onCollapseUpdate);
            valueAnimator.start();
        }
        //展开
        else {
            // The divider and arrow are hidden before expanding and return only at the end of a
            // collapse.
            binding.divider.setVisibility(View.GONE);
            binding.moreIv.setVisibility(View.GONE);
            ValueAnimator valueAnimator = ObjectAnimator.ofFloat(70f, 300f)
                    .setDuration(300);
            valueAnimator.addUpdateListener(this::onExpandUpdate);
            valueAnimator.start();
        }
    }

    private void onShareClick(View view) {
        ActorDetail actorDetail = viewModel.model.actor.get();
        // Sharing does nothing until the actor has loaded.
        if (actorDetail == null) return;
        // The region flag picks the Chinese name or the default name.
        VideoShareDialog shareDialog = new VideoShareDialog(this, 0, FeatureFlags.isZhRegion() ? actorDetail.name_zh : actorDetail.name, actorDetail.description, actorDetail.avatar, actorDetail.share.h5, actorDetail.share.miniprogram);
        shareDialog.setShareOptions(false, true, true, true);
        shareDialog.show();

    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        try {
            // Fraction of the first 140 dp scrolled, capped at 1. Example at density 3: 140 dp is
            // 420 px, so an offset of 210 px gives 0.5, halfway between the start and end colours.
            float offset = (float) binding.scrollView.computeVerticalScrollOffset() / DensityUtil.dip2px(140);
            Logger2.log("setOnScrollChangeListener: " + binding.scrollView.computeVerticalScrollOffset() + "        percent: " + offset);
            if (offset > 1) {
                offset = 1;
            }
            ColorUtils.applyBlendedColorFilter(offset, Color.WHITE, Color.BLACK, binding.toolBar.backImg);
            ColorUtils.applyBlendedColorFilter(offset, Color.WHITE, Color.BLACK, binding.toolBar.leftImg);
            ColorUtils.applyBlendedBackground(offset, Color.TRANSPARENT, Color.WHITE, binding.headerLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
