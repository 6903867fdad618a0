/*
 * Backs a full-width, horizontally scrolling, auto-advancing banner pager. configurePager sets up
 * the UltraViewPager, and the PagerAdapter callbacks build one image page per SliderBean from the
 * shared banners list. Tapping a page's image opens either a video screen or an in-app web page,
 * chosen by the bean's link_type. The page opens only when the hosting Activity is a BaseActivity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.util.ImageLoader;
import app.util.VideoActivityResolver;

import app.view.ScalePageTransformer;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.WebViewActivity;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.SliderBean;

import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    /**
     * getCount and instantiateItem read this list directly, so a pager position is used straight
     * as an index into it.
     */
    public List<SliderBean> banners;

    public BannerAdapter(List<SliderBean> banners) {
        this.banners = banners;
    }

    /**
     * The second argument is not stored, so this behaves like the one-argument constructor.
     */
    public BannerAdapter(List<SliderBean> banners, String s) {
        this.banners = banners;
    }

    public void configurePager(UltraViewPager pager){
        //设置水平方向
        pager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        //设置自动循环轮播模式开启
        pager.setInfiniteLoop(true);

        // Advances to the next banner every 2000 ms.
        pager.setAutoScroll(2000);

        // A ratio of 1.0f sizes each page to the pager's full width.
        pager.setMultiScreen(1.0f);

        pager.setPageTransformer(true, new ScalePageTransformer()::transformPage);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are keyed by their root view, which is exactly the object instantiateItem returns.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent, then attached by container.addView below; destroyItem later
        // removes this same view.
        View root = LayoutInflater.from(container.getContext()).inflate(R.layout.home_banner_item, null);
        SliderBean bean = banners.get(position);
        ImageView bannerIv = root.findViewById(R.id.bannerIv);
        bannerIv.setOnClickListener(bannerClickListener(bean, position));
        // Uses the same transform value of 12 as the ranking and report image rows.
        ImageLoader.loadUrlWithTransform(bannerIv, bean.image, 12);
        container.addView(root);
        return root;
    }

    public final View.OnClickListener bannerClickListener(SliderBean bean, int position) {
return v -> {
            // Find the Activity from this view's context
            Activity activity = (Activity) v.getContext();
            // link_type 2 opens a video page and 3 opens a web page; any other value makes the tap
            // do nothing.
            switch (bean.link_type){
                case 2:
                // The target screen class is picked from bean.type. Ids are sent as strings, and
                // episode_id is added only when positive, so an episode_id of 0 leaves the extra
                // out.
                Intent intent = new Intent(activity, VideoActivityResolver.getActivityClass(bean.type));
                intent.putExtra("id", String.valueOf(bean.link_id));
                if (bean.episode_id > 0) {
                    intent.putExtra("episode_id", String.valueOf(bean.episode_id));
                }
                // Only a BaseActivity host can start the page; in any other host the tap is
                // ignored.
                if (activity instanceof BaseActivity){
                    ((BaseActivity)activity).startPage(intent);
                }
                break;
                case 3:
                Intent webIntent = new Intent(activity, WebViewActivity.class);
                // String.valueOf turns a null link_url into the text "null" instead of throwing.
                webIntent.putExtra("url", String.valueOf(bean.link_url));
                webIntent.putExtra("title", activity.getString(R.string.detailsTxt));
                if (activity instanceof BaseActivity){
                    ((BaseActivity)activity).startPage(webIntent);
                }
                break;
            }
        };
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Removes the root view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
