/*
 * Bottom sheet that shows one VideoShowBean: cover, title with release date, numeric rating and
 * stars, a countries, categories and episodes block, and the summary. setVideo must be called
 * before showing, because onPostShow reads every field from video. LocaleUtil.isChinese chooses
 * the language of the built texts and whether the summary goes to the RichText view or to
 * descriptionTv. In onPreShow it also decides whether several views are mirrored and moved.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zzhoujay.richtext.RichText;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.CategoriesBean;
import cn.vellavio.flim.bean.VideoShowBean;

import app.base.BaseBindingDialog;
import app.databinding.DialogVideoDetailsBinding;
import app.display.DensityUtils;
import app.locale.LocaleUtil;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;

import java.util.List;

/**
 * desc  : 视频详情弹窗 - 显示视频的详细信息
 * <p>
 * 功能说明:
 * 1. 显示视频封面、标题、评分
 * 2. 显示视频分类、国家、集数等信息
 * 3. 显示视频简介（支持中文和维吾尔语）
 * 4. 根据语言自动切换布局方向
 */
public class VideoInfoDialog extends BaseBindingDialog<DialogVideoDetailsBinding> {

    /**
     * Set through setVideo; onPostShow reads it without a null check.
     */
    public VideoShowBean video;

    public VideoInfoDialog(Context context) {
        super(context);
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);
    }

    public void setVideo(VideoShowBean video) {
        this.video = video;
    }

    @Override
    public DialogVideoDetailsBinding createBinding() {
        return DialogVideoDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onPostShow() {
        super.onPostShow();
        Logger2.log(JsonUtil.toJson(video));

        // 从视频对象获取数据
        String title = video.title;
        float rating = video.rating;
        String cover = video.cover;
        String abstract_ = video.summary;
        List<CategoriesBean> categories = video.categories;

        // 如果有分类信息，构建显示文本
        if (categories != null) {
            // Any exception in this block, such as a null or empty countries list at get(0), skips
            // the rest of it, and the three text views keep whatever the layout gave them.
            try {
                String country = video.countries.get(0).name;      // 国家
                // total_episode against episodes_count: when they are equal the series counts as
                // complete.
                int count = video.total_episode;                    // 总集数
                int count2 = video.episodes_count;                  // 已更新集数
                StringBuilder categoryBuilder = new StringBuilder();

                // 拼接分类名称
                for (int categoryIndex = 0; categoryIndex < categories.size(); categoryIndex++) {
                    // Names are joined with " / ", so A, B and C give "A / B / C".
                    if (categoryIndex == 0) {
                        categoryBuilder.append(categories.get(categoryIndex).name);
                    } else {
                        categoryBuilder.append(" / ").append(categories.get(categoryIndex).name);
                    }
                }
                String category = categoryBuilder.toString();

                // 根据语言构建显示文本
                String str, str2, str3;
                if (LocaleUtil.isChinese()) {
                    // 中文显示格式
                    String finished = "";
                    // Equal counts give the finished wording; otherwise both numbers are shown,
                    // for example 12 updated out of 40.
                    if (count == count2) {
                        finished = count2 + "集完";
                    } else {
                        finished = "更新到 " + count2 + " 集/总 " + count + " 集";
                    }
                    str = "国家： " + country;
                    str2 = "分类： " + category;
                    str3 = "集：    " + finished;
                } else {
                    // 维吾尔语显示格式
                    String finished = "";
                    // Same choice for the other language, with the total first and the updated
                    // count second.
                    if (count == count2) {
                        finished = count + " قىسىم تامام";
                    } else {
                        finished = "جەمئىي " + count + " / يېڭىلانغىنى " + count2;
                    }
                    str = "دۆلەت:  " + country;
                    str2 = "تۈرى:    " + category;
                    str3 = "قىسىم:  " + finished;
                }

                // 设置文本内容
                binding.dateTv.setText(str);
                if (video.countries == null || video.countries.size() == 0) {
                    binding.dateTv.setVisibility(View.GONE);
                }

                binding.titleTv.setText(str2);

                // 如果有集数信息，显示副标题
                if (count > 0 && count2 > 0) {
                    // The episode line is set only when both counts are positive.
                    binding.subtitleTv.setText(str3);
                }
            } catch (Exception ignore) {
                // 忽略异常，使用默认显示
            }
        }

        // 加载封面图片
        ImageLoader.loadUrlWithTransform(binding.moreIv, cover, 10);

        // 设置视频简介文本
        if (LocaleUtil.isChinese()) {
            // 中文显示
            binding.descriptionTv.setVisibility(View.GONE);
            // Chinese summary goes through RichText into descriptionZhTv, bound to this dialog;
            // the plain view is hidden.
            RichText.from("  " + abstract_).bind(this).into(binding.descriptionZhTv);
        } else {
            // 维吾尔语显示
            binding.descriptionZhTv.setVisibility(View.GONE);
            // The text is wrapped in U+061C, the Arabic letter mark, so both ends are treated as
            // right-to-left.
            binding.descriptionTv.setText("\u061c  " + abstract_ + "\u061c");
            // Alignment, 8 dp line spacing, the app typeface, 14 sp size and the colour are all
            // set in code for the right-to-left summary.
            binding.descriptionTv.setAlignment(Paint.Align.RIGHT);
            binding.descriptionTv.setLineSpacing((DensityUtils.dpToPx(8)));
            binding.descriptionTv.setTypeFace(App.getInstance().typeface);
            binding.descriptionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.descriptionTv.setTextColor(getContext().getResources().getColor(R.color.color_393));
        }

        // 设置标题和评分
        binding.scoreTv.setText(title + "(" + this.video.release_date + ")");
        // Concatenating with "" turns the float rating into its default text form.
        binding.countTv.setText("" + rating);

        // 评分减半取整，奇数时加一
        int star = (int) (rating / 2);
        // Halves and truncates the rating, then adds one if the result is odd, so the star count
        // is always even: 7.0 gives 3 and then 4, 8.4 gives 4, and 9.8 gives 4.
        if (star % 2 != 0) {
            star += 1;
        }
        Logger2.log("--<><> " + star);
        // Logs the computed star count before passing it to the rating bar.
        binding.ratingBar.setStar(star);
    }

    @Override
    public void onPreShow() {
        super.onPreShow();
        // The layout binds against this dialog as its item.
        binding.setItem(this);

        // 中文环境下调整布局方向和各控件位置
        if (LocaleUtil.isChinese()) {
            // Chinese only: the footer is mirrored and the root content is placed to the left.
            binding.footerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            ((LinearLayout) binding.getRoot()).setGravity(Gravity.LEFT);

            // 调整内容容器的位置
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.contentContainer.getLayoutParams();
            // The content container moves to the right centre, while the divider and infoTv below
            // move to the left centre.
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            binding.contentContainer.setLayoutParams(layoutParams);

            // 调整分隔线的位置
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) binding.divider.getLayoutParams();
            layoutParams2.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            binding.divider.setLayoutParams(layoutParams2);

            // 调整moreTv的位置
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) binding.infoTv.getLayoutParams();
            layoutParams3.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            binding.infoTv.setLayoutParams(layoutParams3);
        }
    }
}
