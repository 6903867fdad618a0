/*
 * Shows a home feed as a three-column grid whose header holds a slider banner, and fills it from
 * one GET request. onInitView builds the grid and the adapter. onRetry clears the list and calls
 * loadHomeData, whose success callback fills the banner, loads the title image and replaces the
 * section list. bindSliders uses the banner, tab indicator and fallback image created by
 * createHeaderView, so the header must exist before data arrives. Scrolling, visibility callbacks
 * and onPause/onResume start, pause, release or resume collection video through PlayerManager.
 */
package cn.vellavio.flim.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.vallatec.player.aliListPlayer.AliCollectionPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.SortableActivity;
import cn.vellavio.flim.activity.SpecialActivity;
import cn.vellavio.flim.bean.HomeBean;
import cn.vellavio.flim.bean.HomeItemSection;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.widget.BannerView;
import cn.vellavio.flim.widget.ScrollGridLayoutManager;
import cn.vellavio.flim.widget.VipBannerTabView;

import app.base.BaseFragment;

import app.adapter.HomeListAdapter;

import app.network2.RequestLogger;
import app.network2.StringCallback;

import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.VideoActivityResolver;

import app.locale.LocaleUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.view.GridSpacingItemDecoration;
import app.display.DensityUtils;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.helper.internal.VisibleDelegate;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ViewInject;

public class HomeJourneyFragment extends  BaseFragment {
    @ViewInject(R.id.newsRecycler)
    private  RecyclerView newsRecycler;
    @ViewInject(R.id.topImageTitle)
    private ImageView topImageTitle;

     /**
      * Created in setupHomeList during onInitView and null before that, which is why onRetry
      * checks it before clearing.
      */
     private HomeListAdapter sectionAdapter;
      /**
       * These three header views are found in createHeaderView; bindSliders uses them without null
       * checks, so it must only run after the header is built.
       */
      private BannerView bannerView;
      private VipBannerTabView vipBannerTab;
      private ImageView bannerDefaultImg;

    public static HomeJourneyFragment newInstance() {
        HomeJourneyFragment fragment = new HomeJourneyFragment();
        return fragment;
    }
    /**
     * Item entry animation: fades from 0.9 to full alpha while stretching horizontally from 90% to
     * 100% width. Because setAnimationFirstOnly(false) is set, it replays whenever an item appears
     * again, not only the first time.
     */
    private static Animator[] createEntryAnimators(@NonNull View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "alpha", 0.9f, 1f),
                ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f)
        };
    }
     private static SupportActivity activityForSpecial(HomeJourneyFragment fragment) {
        return fragment._mActivity;
    }

    private static SupportActivity activityForSort(HomeJourneyFragment fragment) {
        return fragment._mActivity;
    }

    private static HomeListAdapter sectionAdapterOf(HomeJourneyFragment fragment) {
        return fragment.sectionAdapter;
    }

    /**
     * Looks up the clicked section by adapter position. Only item type -100 acts: it opens the
     * activity that VideoActivityResolver returns for the video's type and passes the video id as
     * a string extra. Any other type is logged and ignored.
     */
    private void onSectionItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeItemSection data = (HomeItemSection) sectionAdapter.getData().get(position);
        Logger2.log("homeItemListAdapterClick---   "+data.getItemType());
            if(data.getItemType() == -100) {
                // For type -100 the section payload must be a VideoBean, or this cast throws.
                final VideoBean vi = (VideoBean)data.getObject();
                final Class<?> aClass = VideoActivityResolver.getActivityClass(vi.video_type);
                Intent intent = new Intent(_mActivity, aClass);
                intent.putExtra("id", String.valueOf(vi.id));
                startActivity(intent);
            }

    }

    /**
     * The locale is applied to rootView before the lists are built. setupRecycler must run before
     * setupHomeList because the autoplay scroll listener added there casts the layout manager that
     * setupRecycler installs. No request is made here; data comes from loadHomeData, which onRetry
     * calls.
     */
    @Override
    public void onInitView() {
        super.onInitView();
        LocaleUtil.getInstance().apply(rootView);
        setupRecycler();
        setupHomeList();


      }

    @Override
    public int getLayoutId() {
        return R.layout.viewpager_home_new_journey;
    }
    private void setupHomeList() {
         // The header is added before the adapter is attached, so it occupies adapter position 0
         // from the first layout onward.
         sectionAdapter = new HomeListAdapter(new ArrayList<>());
        sectionAdapter.addHeaderView(createHeaderView());
        sectionAdapter.setAdapterAnimation(HomeJourneyFragment::createEntryAnimators);
        sectionAdapter.setAnimationFirstOnly(false);
        newsRecycler.setAdapter(sectionAdapter);
         // This is the second scroll listener; setupRecycler adds the title-fade one. Collection
         // pagers are started only when scrolling reaches SCROLL_STATE_IDLE and the banner reports
         // that it is outside its playback area. If bannerView is still null, nothing is started.
         newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 只有在滑动停止时才播放 collection video
                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if( layoutManager == null ) return;
                    // The cast assumes the ScrollGridLayoutManager set in setupRecycler is a
                    // GridLayoutManager.
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    if( bannerView!=null && !bannerView.isVisibleInPlaybackArea()) {
                        playVisibleCollections(gridLayoutManager);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
             }
        });

        sectionAdapter.setOnItemClickListener((adapter, view, position) -> onSectionItemClick(adapter, view, position));

        sectionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Child clicks come from the two ids registered at the end of this method and both
                // share this branch.
                final HomeItemSection data = (HomeItemSection) sectionAdapterOf(HomeJourneyFragment.this).getData().get(position);

                switch (view.getId()) {
                    case R.id.arrowIv:
                    case R.id.moreTv: {
                        // uiType 101 opens SortableActivity with no extras. Otherwise the payload
                        // is a HomeBean.Body: id 0 does nothing, id -1000 opens SortableActivity
                        // with an empty "id" extra, and any other id opens SpecialActivity with
                        // that id as a string. For example, id 42 sends "42".
                        if (data.getUiType() == 101) {
                            startActivity(new Intent(getContext(), SortableActivity.class));
                        } else {
                           final HomeBean.Body item = (HomeBean.Body)data.getObject();
                             if(item.id==0) break;
                            if (item.id==-1000) { // GO TO SORT ACTIVITY
                                Intent intent =  new Intent(activityForSort(HomeJourneyFragment.this), SortableActivity.class);
                                intent.putExtra("id","");
                                startActivityFromFragment(intent);

                            }else {
                                // GO TO SPECIAL ACTIVITY
                                Intent intent =  new Intent(activityForSpecial(HomeJourneyFragment.this), SpecialActivity.class);
                                intent.putExtra("id",String.valueOf((item.id)));
                                startActivityFromFragment(intent);
                            }
                        }
                    }
                    break;
                }
            }
        });
        // Without registering these ids, the child-click listener above is never called.
        sectionAdapter.addChildClickViewIds(R.id.arrowIv, R.id.moreTv);
    }
    /**
     * Mirrors the homeBoxLyt container to match the current locale direction; onRetry calls it
     * after starting the request.
     */
    private  void updateLayoutDirection() {
       if ( LocaleUtil.isRtl()) {
           rootView.findViewById(R.id.homeBoxLyt).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
       } else {
           rootView.findViewById(R.id.homeBoxLyt).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
       }
    }
    /**
     * Each step of the success callback that can fail sits in its own try block, so a bad banner
     * bind or a missing title_img does not stop the section list from being filled. formatData and
     * setList are outside those blocks. onError(Throwable) and onNotFound do nothing, so after
     * onRetry the list stays empty.
     */
    private void loadHomeData() {
        String appUrl = "/api/v4/mobile/home/new-journey";
        presenter.get(appUrl, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                HomeBean push = JsonUtil.parseObject(result,HomeBean.class);
                try {
                    bindSliders(push);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The title image is read directly from the raw JSON, separately from the
                    // parsed HomeBean.
                    String title_img = (String)JsonUtil.getJsonValue(result,"title_img");
                    ImageLoader.loadUrl(topImageTitle,title_img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                 // setList replaces the whole section list; the header view is kept separately by
                 // the adapter.
                 List<HomeItemSection> items = HomeItemSection.formatData(push);
                  sectionAdapterOf(HomeJourneyFragment.this).setList(items);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onError(int code, String msg) {
                RequestLogger.logHttpError(this, code, msg);
            }

             @Override
                public void onStart() {
                    RequestLogger.logStart(this);
                }

            @Override
            public void onNotFound(String msg) {

            }

        });
    }
    /**
     * Inflates the header with no parent and stores the banner, tab and fallback views in fields.
     * The banner starts out with the fragment's current visibility and is toggled later by
     * onSupportVisible/onSupportInvisible. The tab indicator is driven by the banner's own
     * ViewPager. Several sections are hidden; filterLayout is hidden and then shown again, so it
     * ends up visible.
     */
    private View createHeaderView() {
        View votView = getLayoutInflater().inflate(R.layout.home_header_item_new, null);
        bannerView = votView.findViewById(R.id.bannerView);
        bannerView.setVisible(isVisible());
        vipBannerTab = votView.findViewById(R.id.vipBannerTab);
        vipBannerTab.setViewPager(bannerView.viewPager);
         bannerDefaultImg = votView.findViewById(R.id.bannerDefaultImg);
        votView.findViewById(R.id.contentLyt).setVisibility(View.GONE);
        votView.findViewById(R.id.iconsRec).setVisibility(View.GONE);
        votView.findViewById(R.id.filterLayout).setVisibility(View.GONE);
        votView.findViewById(R.id.filtersRec).setVisibility(View.GONE);
        votView.findViewById(R.id.barRecycler).setVisibility(View.GONE);
        votView.findViewById(R.id.shareVipLayout).setVisibility(View.GONE);
        votView.findViewById(R.id.filterLayout).setVisibility(View.VISIBLE);
      return votView;
    }

    /**
     * Sets a three-column grid with 12dp spacing. The decoration is added only when none exists,
     * so a repeated call does not stack spacing. The grid direction follows the locale.
     */
    private void setupRecycler() {
        newsRecycler.setLayoutManager(new ScrollGridLayoutManager(_mActivity, 3));
        newsRecycler.setHasFixedSize(true);
        if( newsRecycler.getItemDecorationCount() <= 0 )
            newsRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(12), false));
        // The grid follows the locale's direction.
        newsRecycler.setLayoutDirection( LocaleUtil.isRtl() ?
                View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR
        );
        // Fades the title image while the header (adapter position 0) scrolls up. top is the
        // header's top minus 90dp, and alpha is 1 − |top| / 90dp, clamped to 0..1. With a density
        // of 2, 90dp is 180px; a header top of 90px gives top = −90 and alpha 0.5, and a header
        // top of 0 gives alpha 0. Once the header is fully off screen, findViewByPosition returns
        // null and the last alpha stays.
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                View child = recyclerView.getLayoutManager().findViewByPosition(0);
                if (child != null) {
                    int top = child.getTop() - DensityUtil.dip2px(90);
                       if (top <= 0) {
                        float alpha =  1.0f -  Float.parseFloat((String.valueOf(Math.abs(top))))/ Float.parseFloat((String.valueOf(DensityUtil.dip2px(90))));
                         if (alpha > 1.0f) alpha = 1.0f;
                        if (alpha < 0)alpha = 0.0f;
                        topImageTitle.setAlpha(alpha);
                      } else  topImageTitle.setAlpha(1.0f);
                }
             }
        });
     }
    /**
     * The fallback image shows when sliders are null or empty. The banner still receives the list
     * as it is, null included, and the tab count becomes 0 for null. hideState is called at the
     * end, so the state overlay clears once the banner is bound.
     */
    public void bindSliders(HomeBean data) {
        if( data.sliders==null || data.sliders.size()==0  ) bannerDefaultImg.setVisibility(View.VISIBLE);
         else bannerDefaultImg.setVisibility(View.GONE);
        bannerView.setData(data.sliders);
        vipBannerTab.setCount(data.sliders==null ? 0 : data.sliders.size());
         hideState();
    }
    /**
     * 播放当前可见的 collection video
     */
    private void playVisibleCollections(GridLayoutManager layoutManager) {
        int visibleCount = 0;
        boolean isOutOfScreen = false;
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // The loop index is a child index within the layout manager, not an adapter position; it
        // runs over as many children as there are visible positions.
        for (int i = 0; i <= (lastVisible - firstVisible); i++) {
            View itemView = layoutManager.getChildAt(i);

            ViewPager2 viewPager2 = itemView.findViewById(R.id.collectionViewPager);
            View collectionVideoLayout = itemView.findViewById(R.id.collectionVideoLayout);

            // Only rows that contain a collection pager whose video layout is not GONE are counted
            // in visibleCount.
            if (viewPager2 != null && collectionVideoLayout != null && collectionVideoLayout.getVisibility() != View.GONE) {
                int[] location = new int[2];
                viewPager2.getLocationOnScreen(location);
                int y = location[1];

                // 获取当前屏幕尺寸
                WindowManager windowManager = (WindowManager) (getContext().getSystemService(Context.WINDOW_SERVICE));
                int screenHeight = windowManager.getDefaultDisplay().getHeight();

                // third actually holds a quarter of the screen height. The play window is strictly
                // between one quarter and three quarters: on a 2000px screen that is y in (500,
                // 1500), so a pager whose top is at 800 plays.
                int third = screenHeight / 4 ;
                if(y > third && y <  third * 3 && viewPager2.getAdapter() != null){
                        // The plain tag marks a pager as already started, so repeated idle events
                        // do not restart it. On the first start, both tags are set and the pager
                        // jumps without animation to its last page.
                        Boolean tag  = (Boolean) viewPager2.getTag();
                        if (tag == null || !tag) {
                            viewPager2.setTag(true);
                            viewPager2.setTag(R.id.view_pager_play,true);
                            viewPager2.setCurrentItem(viewPager2.getAdapter().getItemCount() - 1, false);

                        }
                }else {
                    // A pager outside the window loses its started mark, so it starts again when
                    // it returns.
                    viewPager2.setTag(false);
                    isOutOfScreen = true;
                }
                visibleCount++;
            }

            Logger2.log("findFirstVisibleItemPosition    "+viewPager2);
        }
        // The player is released when no collection row is visible, or when exactly one is visible
        // and it lies outside the window.
        if((visibleCount==1 && isOutOfScreen) ||visibleCount==0 ){
            PlayerManager.release();
        }
    }

    /**
     * 暂停所有 collection video
     */
    private void pauseVisibleCollections(GridLayoutManager layoutManager) {
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        for (int i = 0; i <= (lastVisible - firstVisible); i++) {
            View itemView = layoutManager.getChildAt(i);
            if (itemView == null) continue;
            ViewPager2 viewPager2 = itemView.findViewById(R.id.collectionViewPager);
            if (viewPager2 == null) continue;
            viewPager2.setTag(false);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The old list is cleared before the request, so stale sections do not stay on screen
        // during the reload.
        if (sectionAdapter != null) {
            sectionAdapter.getData().clear();
            sectionAdapter.notifyDataSetChanged();
        }
        loadHomeData();
        updateLayoutDirection();
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        showNetErrorState();
     }

    /**
     * Any exception from getting or pausing the player is printed and swallowed.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            PlayerManager.getPlayerView().pause();
         } catch (Exception e) {
            e.printStackTrace();
        }
     }
    /**
     * Uses reflection on the fragmentation library's VisibleDelegate. It reads the private
     * mIsFirstVisible flag, and while that flag is true it calls the private
     * dispatchSupportVisible(true) so the visibility callbacks run. A missing field or method, or
     * a wrapped IllegalAccessException, lands in the outer catch. The player is then resumed in a
     * separate try block, so a reflection failure does not prevent the resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            VisibleDelegate visibleDelegate = getSupportDelegate().getVisibleDelegate();
            Class<? extends VisibleDelegate> aClass = visibleDelegate.getClass();
            boolean fff = false;
            {
                Field field = aClass.getDeclaredField("mIsFirstVisible");
                field.setAccessible(true);
                try {
                    Object o = field.get(visibleDelegate);
                     if( o instanceof Boolean){
                         fff = (boolean) o;
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            if(fff){
                Method method = aClass.getDeclaredMethod("dispatchSupportVisible", boolean.class);
                method.setAccessible(true);
                method.invoke(visibleDelegate,true);
             }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AliCollectionPlayerView collectionPlayer = PlayerManager.getPlayerView();
            if(collectionPlayer!=null){
                collectionPlayer.resume();
             }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Stops the banner, clears the started marks of the visible pagers, and then always releases
     * the player, even when there is no layout manager.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if( bannerView!=null ) bannerView.setVisible(false);
        final RecyclerView.LayoutManager layoutManager = newsRecycler.getLayoutManager();
          if(layoutManager!=null) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            try {
                pauseVisibleCollections(gridLayoutManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PlayerManager.release();
    }
    /**
     * Restarts the banner and re-runs the autoplay check. Unlike the idle scroll listener, it does
     * not check the banner's playback area first.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if(bannerView!=null) bannerView.setVisible(true);
        final RecyclerView.LayoutManager layoutManager = newsRecycler.getLayoutManager();
         if(layoutManager!=null) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
              try {
                playVisibleCollections(gridLayoutManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
