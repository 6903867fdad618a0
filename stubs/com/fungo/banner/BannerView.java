// Stand-in for the fungo banner library's BannerView (com.fungo.banner), which no registry serves:
// a ViewPager banner whose pages are made and bound by the holders of a BannerHolderCreator, that
// turns to the next page every few seconds while shown and reports page clicks to the holder.
// Written from the app's callers.
package com.fungo.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fungo.banner.holder.BannerHolder;
import com.fungo.banner.holder.BannerHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {

    private static final long TURN_INTERVAL_MS = 3000;

    private final ViewPager viewPager;
    private final List<Object> data = new ArrayList<>();
    private BannerHolderCreator holderCreator;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, TURN_INTERVAL_MS);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per item, each made by a holder from creator, and starts turning the pages. */
    public void setBannerData(List<?> items, BannerHolderCreator creator) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        holderCreator = creator;
        viewPager.setAdapter(new BannerAdapter());
        restartTurning();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            restartTurning();
        } else {
            removeCallbacks(turnPage);
        }
    }

    private void restartTurning() {
        removeCallbacks(turnPage);
        if (data.size() > 1 && isAttachedToWindow()) {
            postDelayed(turnPage, TURN_INTERVAL_MS);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final BannerHolder holder = holderCreator.onCreateBannerHolder();
            final View itemView = LayoutInflater.from(container.getContext())
                    .inflate(holder.getHolderResId(), container, false);
            final Object item = data.get(position);
            holder.onBindData(itemView, item);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.onPageClick(itemView, position, item);
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
