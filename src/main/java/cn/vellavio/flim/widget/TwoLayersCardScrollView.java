/*
 * Horizontal strip of two offset rows of 15 image cards that scrolls by itself and moves cards
 * between its ends so it looks endless. A Runnable on a Handler scrolls 2 px every 30 ms while no
 * touch is active, and attaching and detaching the view restart and stop it. onScrollChanged moves
 * a card from one end of each row to the other and shifts the scroll by one card width. Touch
 * handling pauses the auto-scroll and turns HomeFragment's scrolling off while the user drags.
 */
package cn.vellavio.flim.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vellavio.flim.R;
import cn.vellavio.flim.fragment.HomeFragment;

import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TwoLayersCardScrollView extends HorizontalScrollView {

    public LinearLayout rowTop;
    public LinearLayout rowBottom;
    public List<ImageView> topImages = new ArrayList<>();
    public List<ImageView> bottomImages = new ArrayList<>();

    /**
     * Created on the looper of the constructing thread; scrollTask reposts itself, so one post
     * keeps it running until removeCallbacks.
     */
    public Handler handler;
    public Runnable scrollTask;

    public long lastScrollTime;
    /**
     * True from down or move until up or cancel; while it is set, autoScroll does nothing.
     */
    public boolean touching = false;

    public TwoLayersCardScrollView(@NonNull Context context) {
        super(context);
        initViews();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    public TwoLayersCardScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TwoLayersCardScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        handler = new Handler(Looper.myLooper());
        scrollTask = new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions are swallowed so the repost below still happens and the loop
                    // keeps going.
                    autoScroll(2, 0);
                } catch (Exception e) {
                }
                handler.postDelayed(scrollTask, 30);
            }
        };
        // Runs once after posting, scrolling 2 px back.
        post(this::nudgeBack);
        handler.post(scrollTask);
        onDrawScrollBars(null);
        setHorizontalScrollBarEnabled(false);
        LinearLayout container = new LinearLayout(getContext());
        // Fixed to LTR so the card order and the bottom row's left padding are not mirrored in RTL
        // locales.
        container.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);

        rowTop = new LinearLayout(getContext());
        rowTop.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rowTop.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(rowTop);

        rowBottom = new LinearLayout(getContext());
        rowBottom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rowBottom.setOrientation(LinearLayout.HORIZONTAL);
        // 105 is half the 210 px card width, so bottom cards sit half a card to the right of top
        // cards.
        rowBottom.setPadding(105, 0, 0, 0);
        container.addView(rowBottom);
        populateImages();
    }

    public void populateImages() {
        int[] randomTop = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        int[] randomBottom = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

        // Tags are the strings "1" to "15". Both rows get the same list, so they hold equal child
        // counts, which onScrollChanged relies on.
        for (int r = 0; r < randomTop.length; r++) {
            int res = randomTop[r];
            ImageView topImage = createImageView();
            topImage.setTag(res + "");
            // imageResFor cycles through three images: 1 gives test_a2, 2 gives test_a3 and 3
            // gives test_a1.
            ImageLoader.loadResource(topImage, imageResFor(res));
            bindImage(rowTop, topImage);
            topImages.add(topImage);
        }

        for (int r = 0; r < randomBottom.length; r++) {
            int res = randomBottom[r];
            ImageView bottomImage = createImageView();
            bottomImage.setTag(res + "");
            ImageLoader.loadResource(bottomImage, imageResFor(res));
            bindImage(rowBottom, bottomImage);
            bottomImages.add(bottomImage);
        }
    }


    public final ImageView createImageView() {
        ImageView iv = new ImageView(getContext());
        // 210 matches the scrollBy step in onScrollChanged, so moving one card shifts the content
        // by exactly one card.
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(210, 288);
        iv.setLayoutParams(lp);
        return iv;
    }

    public final void bindImage(LinearLayout container, ImageView iv) {
        // A tap shows the card's tag in a toast.
        iv.setOnClickListener(view -> onImageClick(iv, view));
        container.addView(iv);
    }

    private void onImageClick(ImageView imageView, View view) {
        Toast.makeText(getContext(), imageView.getTag().toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void fling(int velocityX) {
        // Divides the fling speed by 100, so a 5000 px/s flick becomes 50 and the strip barely
        // coasts.
        super.fling(velocityX / 100);
    }

    public final void autoScroll(int delt, int dlt2) {
        if (!touching) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            int screenX = location[0];
            int screenY = location[1];
            // Scrolls only when screenY is non-zero, greater than minus the view height, and less
            // than getTop() minus the height.
            if ((screenY > 0 - getHeight()) && ((getTop() - getHeight() - screenY) > 0) && (screenY != 0)) {
                scrollBy(delt, dlt2);
            }
        }
    }

    private void nudgeBack() {
        autoScroll(-2, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single self-reposting chain, because initViews already posted one
        // at construction.
        handler.removeCallbacks(scrollTask);
        handler.post(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                touching = true;
                // Asks ancestors not to intercept, so horizontal drags stay with this strip.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_DOWN:
                touching = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                // Lifting the finger turns back on the HomeFragment scrolling that
                // onInterceptTouchEvent turned off.
                HomeFragment.setScrollEnabled(true);
                break;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Turning HomeFragment scrolling off on down stops it from competing for the same
                // gesture.
                HomeFragment.setScrollEnabled(false);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                HomeFragment.setScrollEnabled(true);
                break;
        }
        // HorizontalScrollView intercepts only drags, so taps still reach the cards.
        return super.onInterceptTouchEvent(ev);
    }

    public int imageResFor(int index) {
        int res = R.mipmap.test_a1;
        // For a negative index the remainder is negative, and the initial test_a1 is kept.
        switch (index % 3) {
            case 0:
                res = R.mipmap.test_a1;
                break;
            case 1:
                res = R.mipmap.test_a2;
                break;
            case 2:
                res = R.mipmap.test_a3;
                break;
        }
        return res;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldL, int oldT) {
        super.onScrollChanged(l, t, oldL, oldT);
        // Both branches run at most once per 25 ms. With a width of 900 the thresholds are 300 and
        // 600, because the division happens before doubling. Below 300 the last card of each row
        // moves to the front and scrollBy(210) keeps the visible cards in place. Above 600 the
        // first card moves to the end and scrollBy(-210) does the same.
        long currentTime = System.currentTimeMillis();
        // Near either edge, move a card from one end to the other so scrolling appears endless
        if (l < getWidth() / 3 && (currentTime - lastScrollTime) > 25) {
            lastScrollTime = currentTime;
            int topIndex = rowTop.getChildCount() - 1;
            View lastTop = rowTop.getChildAt(topIndex);
            rowTop.removeView(lastTop);
            rowTop.addView(lastTop, 0);
            // topIndex is reused for the bottom row because both rows hold the same number of
            // cards.
            View lastBottom = rowBottom.getChildAt(topIndex);
            rowBottom.removeView(lastBottom);
            rowBottom.addView(lastBottom, 0);
            scrollBy(210, 0);
        } else if (l > getWidth() / 3 * 2 && (currentTime - lastScrollTime) > 25) {
            lastScrollTime = currentTime;
            View firstTop = rowTop.getChildAt(0);
            rowTop.removeView(firstTop);
            rowTop.addView(firstTop);
            View firstBottom = rowBottom.getChildAt(0);
            rowBottom.removeView(firstBottom);
            rowBottom.addView(firstBottom);
            scrollBy(-210, 0);
        }
    }
}
