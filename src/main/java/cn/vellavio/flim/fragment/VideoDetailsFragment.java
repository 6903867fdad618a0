/*
 * Fills a video detail panel hosted in VideoShowActivity from the videoBean field, which must be
 * set before onInitView, because bindVideoInfo reads it there. bindVideoInfo builds the title,
 * score, star count, country, category and episode texts, loads the cover, and shows the summary
 * either as rich text or, in the other locale branch, in a right-aligned justified view. updateRtl
 * mirrors the header when the base class's rtl flag is set, and the close button asks the activity
 * to hide the series paging.
 */
package cn.vellavio.flim.fragment;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zzhoujay.richtext.RichText;

import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;

import app.base.BaseFragment;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.CategoriesBean;
import cn.vellavio.flim.bean.VideoShowBean;
import cn.vellavio.flim.justifiedText.JustifiedTextView;

import com.hedgehog.ratingbar.RatingBar;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import app.locale.LocaleUtil;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class VideoDetailsFragment extends BaseFragment {

    @ViewInject(R.id.detailsTitle)
    public TextView titleView;

    @ViewInject(R.id.detailsScore)
    public TextView scoreView;

    @ViewInject(R.id.detailsStar)
    public RatingBar starBar;

    @ViewInject(R.id.detailsCountries)
    public TextView countriesView;

    @ViewInject(R.id.detailsClassify)
    public TextView classifyView;

    @ViewInject(R.id.detailsCount)
    public TextView countView;

    @ViewInject(R.id.detailsInfo)
    public TextView infoView;

    @ViewInject(R.id.detailsJustifiedInfo)
    public JustifiedTextView justifiedInfoView;

    @ViewInject(R.id.detailsCoverImage)
    public ImageView coverImage;

    @ViewInject(R.id.closeVideoDetails)
    public FrameLayout closeButton;

    @ViewInject(R.id.topLinear)
    public LinearLayout topLayout;

    @ViewInject(R.id.LinearTex)
    public LinearLayout textLayout;

    /**
     * Data read by bindVideoInfo; the caller assigns it, and this fragment never does.
     */
    public VideoShowBean videoBean;
    /**
     * Set from getActivity() in onInitView; the cast requires the host to be a VideoShowActivity,
     * which onCloseClicked depends on.
     */
    public VideoShowActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_details;
    }

    private void onCloseClicked(View view) {
        activity.hideSeriesPaging();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        activity = (VideoShowActivity)getActivity();
        closeButton.setOnClickListener(view -> onCloseClicked(view));
        // Binding errors, such as a null videoBean, are only printed, so hideState below still
        // runs.
        try {
            bindVideoInfo();
        }catch (Exception e){
            e.printStackTrace();
        }
        hideState();
    }


    @Override
    public void updateRtl() {
        super.updateRtl();
        // Only the RTL case changes anything; with rtl false the layout's own directions and
        // gravities stay as they are.
        if(rtl){
            topLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            textLayout.setGravity(Gravity.LEFT);
            // The close button moves to the right edge and the title line and title text move to
            // the left; each view's FrameLayout gravity is rewritten and its params are set back
            // so the change is applied.
            FrameLayout.LayoutParams titleCloseParams = (FrameLayout.LayoutParams)closeButton.getLayoutParams();
            titleCloseParams.gravity=Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            closeButton.setLayoutParams(titleCloseParams);

            FrameLayout.LayoutParams titleLineParams = (FrameLayout.LayoutParams)getView().findViewById(R.id.titleLine).getLayoutParams();
            titleLineParams.gravity=Gravity.LEFT | Gravity.CENTER_VERTICAL;
            getView().findViewById(R.id.titleLine).setLayoutParams(titleLineParams);

            FrameLayout.LayoutParams titleTextParams = (FrameLayout.LayoutParams)getView().findViewById(R.id.titleText).getLayoutParams();
            titleTextParams.gravity=Gravity.LEFT | Gravity.CENTER_VERTICAL;
            getView().findViewById(R.id.titleText).setLayoutParams(titleTextParams);
        }
    }

    public void bindVideoInfo() {
        Logger2.log(JsonUtil.toJson(videoBean));
        String title = videoBean.title;
        float rating = videoBean.rating;
        String cover = videoBean.cover;
        String info = videoBean.summary;
        String country ="";
        List<CategoriesBean> categoriesBeans = videoBean.categories;
        // Country, category and episode texts are set only when categories is non-null; otherwise
        // those views are not touched, and any exception inside this block is swallowed.
        if(categoriesBeans!=null){
            try {
                if (videoBean.countries != null && videoBean.countries.size() > 0) {
                    // Only the first country is shown.
                    country = videoBean.countries.get(0).name;
                }
                int episode = videoBean.total_episode;
                int episodes_count = videoBean.episodes_count;
                String fullType = "";

                StringBuilder typeName = new StringBuilder();
                // Joins the category names with " / ", so [A, B, C] gives "A / B / C"; an empty
                // list gives an empty string.
                for (int i = 0; i < categoriesBeans.size(); i++) {
                    if (i == 0)
                        typeName.append(categoriesBeans.get(i).name);
                    else
                        typeName.append(" / ").append(categoriesBeans.get(i).name);
                }
                fullType = typeName.toString();


                String countryStr = "";
                String classifyStr = "";
                String totalCount = "";
                // Equal totals give a finished label, otherwise both numbers are shown; e.g.
                // total_episode 30 and episodes_count 12 give the updated-to-12-of-30 form, with
                // the order of the numbers differing between the two branches.
                if(LocaleUtil.isChinese()){
                    countryStr = "国家： ";
                    classifyStr = "分类： ";
                    totalCount = "集：    ";
                    if (episode == episodes_count)
                        totalCount += episodes_count + "集完";
                    else
                        totalCount += "更新到 " + episodes_count + " 集/总 " + episode + " 集";
                }else{
                    countryStr =  "دۆلەت:  ";
                    classifyStr = "تۈرى:    ";
                    totalCount = "قىسىم:  ";
                    if (episode == episodes_count)
                        totalCount += episode + " قىسىم تامام";
                    else
                        totalCount += "جەمئىي " + episode + " / يېڭىلانغىنى " + episodes_count;
                }
                countriesView.setText(countryStr+country);
                // The label is set first, then the whole row is hidden when there are no
                // countries.
                if (videoBean.countries == null || videoBean.countries.size() == 0){
                    countriesView.setVisibility(View.GONE);
                }
                classifyView.setText(classifyStr+ fullType);
                // The count view is left unchanged unless both totals are positive.
                if (episode > 0 && episodes_count > 0 ) {
                    countView.setText(totalCount);
                }
            }catch (Exception e){

            }
        }

        ImageLoader.loadUrlWithTransform(coverImage, cover, 10);
        if(LocaleUtil.isChinese()){
            //中
            justifiedInfoView.setVisibility(View.GONE);
            RichText.from("  " + info).bind(this).into(infoView);
        }else{
            infoView.setVisibility(View.GONE);
            // The summary is wrapped in U+061C, the Arabic Letter Mark, so bidirectional layout
            // treats both ends as right-to-left; line spacing is 8 dp converted to pixels, and the
            // text size is 14 sp.
            justifiedInfoView.setText("\u061C  " + info+"\u061C");
            justifiedInfoView.setAlignment(Paint.Align.RIGHT);
            justifiedInfoView.setLineSpacing(SmartUtil.dp2px(8.0F));
            justifiedInfoView.setTypeFace(App.getInstance().typeface);
            justifiedInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            justifiedInfoView.setTextColor(getResources().getColor(R.color.color_393));
        }

        titleView.setText(title + "(" + videoBean.release_date + ")");
        // Concatenating with "" turns the float into text, so 7.5 shows as "7.5".
        scoreView.setText("" + rating);

        // The rating is halved and truncated, then odd results are raised by one: 7.4 gives 3.7,
        // then 3, then 4; 8.0 gives 4 and stays 4; 9.9 gives 4.95, then 4.
        int score = (int)(rating / 2);
        if (score %2!=0) score=score+1;
        Logger2.log("--<><> " + score);
        starBar.setStar(score);
    }
}
