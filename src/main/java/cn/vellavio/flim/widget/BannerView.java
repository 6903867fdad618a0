/*
 * Runs one delayed Runnable, turnPage, which moves the pager forward a page and then reschedules
 * itself. scheduleTurn always removes the pending post before making a new one, so at most one
 * post is queued. A post is made only while visible is true and there are at least two sliders; it
 * is removed while the pager moves and dropped on detach. The adapter converts every page position
 * to a slider index through sliderIndex.
 */
package cn.vellavio.flim.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BannerAdapter;
import app.util.ImageLoader;
import cn.vellavio.flim.bean.SliderBean;

/**
 * The home banner: a ViewPager2 of slider images that turns by itself every few seconds while the
 * banner is visible. With more than one slider the pages loop: page 0 repeats the last slider and
 * page size + 1 the first, and the pager jumps from those to the real page when it settles (the
 * indicator view, VipBannerTabView, maps pages the same way). A tap opens what the slider links to.
 */
public class BannerView extends FrameLayout {

    /**
     * The delay between automatic turns, in milliseconds.
     */
    private static final long TURN_DELAY = 3000L;

    public ViewPager2 viewPager;
    public List<SliderBean> data = new ArrayList<>();
    /**
     * False until setVisible(true), so a new banner does not turn by itself.
     */
    public boolean visible;
    /**
     * Set by the page callback; turnPage does not move the pager while this is true.
     */
    public boolean scrolling;
    public final PagerAdapter adapter = new PagerAdapter();
    /**
     * Held in one field so that removeCallbacks matches the very instance that was posted.
     */
    private final Runnable turnPage = this::turnPage;

    public BannerView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public BannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Both dragging and settling count as scrolling.
                scrolling = state != ViewPager2.SCROLL_STATE_IDLE;
                if (!scrolling) {
                    int size = data.size();
                    int current = viewPager.getCurrentItem();
                    // The repeated pages at both ends hand over to the real ones.
                    if (size > 1 && current == 0) {
                        // With 3 sliders there are pages 0 to 4: settling on page 0 jumps to page
                        // 3, and settling on page 4 jumps to page 1, with no animation.
                        viewPager.setCurrentItem(size, false);
                    } else if (size > 1 && current == size + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                    // After the pager settles, the timer restarts from zero.
                    scheduleTurn();
                } else {
                    // A pending turn is cancelled while the pager moves.
                    removeCallbacks(turnPage);
                }
            }
        });
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void setData(List<SliderBean> sliders) {
        // The list is copied, so later changes to the caller's list do not reach the pages until
        // the next setData.
        data = sliders == null ? new ArrayList<>() : new ArrayList<>(sliders);
        adapter.notifyDataSetChanged();
        // A looping banner starts at page 1, the first real slider; a single slider sits on page
        // 0.
        viewPager.setCurrentItem(data.size() > 1 ? 1 : 0, false);
        scheduleTurn();
    }

    /**
     * The banner turns only while its screen is visible.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        scheduleTurn();
    }

    public boolean isScrolling() {
        return scrolling;
    }

    /**
     * True when at least half of the banner is on screen.
     */
    public boolean isVisibleInPlaybackArea() {
        Rect rect = new Rect();
        // A banner 400 px high with 200 px on screen passes, since 200 * 2 >= 400.
        return isShown() && getGlobalVisibleRect(rect) && rect.height() * 2 >= getHeight();
    }

    public final void scheduleTurn() {
        removeCallbacks(turnPage);
        if (visible && data.size() > 1) {
            postDelayed(turnPage, TURN_DELAY);
        }
    }

    private void turnPage() {
        // Rechecked when the post runs, because the state may have changed since it was posted.
        if (visible && !scrolling && data.size() > 1 && isAttachedToWindow()) {
            // From the last real page, size, this moves to size + 1, which the page callback then
            // replaces with 1.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
        // The next turn is scheduled even when this one was skipped.
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    /**
     * The slider shown on a pager page.
     */
    public final int sliderIndex(int page) {
        int size = data.size();
        // With 3 sliders, page 0 gives 2, pages 1 to 3 give 0 to 2, and page 4 gives 0; with one
        // slider, page 0 gives 0.
        return size > 1 ? (page - 1 + size) % size : page;
    }

    public class PagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            int size = data.size();
            // One slider gets a single page with no loop, and no sliders give no pages.
            return size > 1 ? size + 2 : size;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // ViewPager2 pages must fill the pager.
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(imageView) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int index = sliderIndex(position);
            // Duplicate end pages bind the same slider as the real page they stand beside.
            SliderBean bean = data.get(index);
            ImageView imageView = (ImageView) holder.itemView;
            ImageLoader.loadUrlWithTransform(imageView, bean.image, 12);
            // Each bind gets a new BannerAdapter built on the current data, given the real slider
            // index rather than the page position.
            imageView.setOnClickListener(new BannerAdapter(data).bannerClickListener(bean, index));
        }
    }
}
