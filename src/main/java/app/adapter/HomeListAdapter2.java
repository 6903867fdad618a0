/*
 * Drives the sectioned home feed: header entries become collection blocks and plain entries become
 * single video cards, while entries whose pri is 500 are left unbound. A collection block has a
 * looping ViewPager2 carousel of up to three videos with a thumbnail strip, a "more" row, and a
 * nested RecyclerView whose layout depends on cover_show_type. Taps on nested video cards open the
 * activity that VideoActivityResolver picks. Carousel page changes and thumbnail taps both go
 * through updateCollectionSelection, which highlights the matching thumbnail and, for taps only,
 * moves the pager.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base.SelectableVideoAdapter;
import app.config.DisplayMetricsHelper;
import app.locale.LocaleUtil;
import app.util.ImageLoader;
import app.util.Logger2;
import app.util.VideoActivityResolver;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.CategoriesBean;
import cn.vellavio.flim.bean.HomeListBean;
import cn.vellavio.flim.bean.MySection;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.fragment.HomeFragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class HomeListAdapter2 extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    public HomeListAdapter2(List<MySection> data) {
        // Header entries inflate home_collections_layout and ordinary entries home_item; view type
        // 500 is mapped to activity_settings.
        super(R.layout.home_collections_layout, R.layout.home_item, data);
        addItemType(500, R.layout.activity_settings);
    }

    @Override
    public boolean isFixedViewType(int viewType) {
        // Reporting type 500 as fixed makes the base adapter give it a full row in grid or
        // staggered layouts, as it does for its own header types.
        if(viewType == 500) {
            return true;
        }
        return super.isFixedViewType(viewType);
    }

    @Override
    public void convert(BaseViewHolder helper, MySection item) {
        Logger2.log("HomeListAdapter --- convert  asd: " + item.pri + "       " + helper.getAdapterPosition());
        // Type-500 entries carry no video, so their layout is left as inflated.
        if(item.pri == 500) {
            return;
        }
        DisplayMetricsHelper.applyToContext(getContext());
        VideoBean video = (VideoBean) item.getObject();
        ImageLoader.loadUrl((QMUIRadiusImageView2) helper.getView(R.id.videoIv), video.cover);
        helper.setText(R.id.titleTv, video.title);

        List<CategoriesBean> cate = video.categories;
        // Categories are joined with " / ", e.g. [Drama, Action] gives "Drama / Action"; a null
        // list leaves contentTv untouched.
        if (cate != null) {
            StringBuilder s2 = new StringBuilder();
            for (int i = 0; i < cate.size(); i++) {
                if (i == 0) {
                    s2.append(cate.get(i).name);
                } else {
                    s2.append(" / ").append(cate.get(i).name);
                }
            }
            helper.setText(R.id.contentTv, s2);
        }
        TextView episodeTxt = helper.getView(R.id.episodeTv);
        TextView totalEpisodeTxt = helper.getView(R.id.totalEpisode);
        TextView scoreTxt = helper.getView(R.id.scoreTv);
        EpisodeTextHelper.bindEpisodeCounts(video.total_episode, video.episodes_count, video.rating, episodeTxt, totalEpisodeTxt, scoreTxt);
        // The newIv badge shows only when is_free is 0; any exception while finding or toggling it
        // is printed and ignored.
        try{
            ImageView imageView = helper.getView(R.id.newIv);
            if(video.is_free == 0) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void K(BaseViewHolder holder, MySection item, List<?> payloads) {
        super.K(holder, item, payloads);
    }

    @Override
    public void convertHeader(@Nullable BaseViewHolder helper, MySection item) {
        Logger2.log("HomeListAdapter --- convertHeader  pri: " + item.pri + "       " + helper.getAdapterPosition());
        if(item.pri == 500) {
            return;
        }
        if (item.isHeader()) {
            Boolean isRl = LocaleUtil.isChinese();
            int adapterPosition1 = helper.getAdapterPosition();
            HomeListBean headbean = (HomeListBean) item.getObject();
            helper.setText(R.id.moreTitleTv, headbean.title);
            // The arrow and "more" label appear only for 7 or more videos: 6 hides them and 7
            // shows them.
            if(headbean.total_video < 7) {
                helper.getView(R.id.arrowIv).setVisibility(View.GONE);
                helper.getView(R.id.moreTv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.arrowIv).setVisibility(View.VISIBLE);
                helper.getView(R.id.moreTv).setVisibility(View.VISIBLE);
            }

            bindCollectionPager((HomeListBean) item.getObject(), helper);

            View lyt = helper.getView(R.id.moreLyt);
            // isChinese() selects right-to-left direction and the _zh arrow icon here, and the
            // nested list below follows the same rule.
            lyt.setLayoutDirection(isRl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            ImageView arrowIv = helper.getView(R.id.arrowIv);
            arrowIv.setImageResource(isRl ? R.mipmap.ic_arrow_black_zh : R.mipmap.ic_arrow_black);
            int titleVis = headbean.title != null ? View.VISIBLE : View.GONE;
            lyt.setVisibility(titleVis);
            RecyclerView rc_list = helper.getView(R.id.newsRecycler);
            rc_list.setHasFixedSize(true);
            rc_list.setLayoutDirection(isRl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

            // Type 1 gives a two-column grid, 2 a reversed horizontal list with its margins
            // zeroed, and 3 a reversed horizontal HistoryVideoAdapter without the click handler.
            // Any other value keeps whatever layout manager and adapter the recycled list already
            // had.
            switch (headbean.cover_show_type) {
                case 1 :
                    rc_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    rc_list.setAdapter(withItemClick(new VideoAdapter(R.layout.home_special_item, headbean.videos, headbean.cover_show_type)));
                    break;
                case 2 :
                    rc_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
                    rc_list.setAdapter(withItemClick(new VideoAdapter(headbean.videos, headbean.cover_show_type)));
                    // The cast fails when the list's parent is not a LinearLayout; that exception
                    // is swallowed and the margins stay as they were.
                    try {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rc_list.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, 0);
                        rc_list.setLayoutParams(layoutParams);
                    } catch (Exception e) {}
                    break;
                case 3 :
                        rc_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
                        rc_list.setAdapter(new HistoryVideoAdapter(headbean.videos));
                    break;
            }
            // On a section's first bind its adapter position is recorded in indexRec and the flag
            // is cleared, so later binds keep that first position.
            if (((HomeListBean) item.getObject()).isAdapter) {
                ((HomeListBean) item.getObject()).isAdapter = false;
                ((HomeListBean) item.getObject()).indexRec = adapterPosition1;
            }

            // The nested list shows only while the header is bound at the recorded position:
            // recorded at 2 and later bound at 4, it is hidden.
            rc_list.setVisibility(((HomeListBean) item.getObject()).indexRec == helper.getAdapterPosition() ? View.VISIBLE : View.GONE);
        }
    }
    // 系列 视频选择器
    public final RecyclerView.Adapter createVideoSelectAdapter(RecyclerView recyclerView, ViewPager2 pager, List<VideoBean> subList) {

       // Each thumbnail's click passes the adapter position captured at bind time with fromClick
       // true, so the pager moves to that same position.
       return  new BaseQuickAdapter(R.layout.item_home_collection_select_video, subList) {
            @Override
            public void convert(BaseViewHolder holder, Object item) {
                int adapterPosition = holder.getAdapterPosition();
                QMUIFrameLayout qmuiLayout = holder.getView(R.id.qmuiLayout);
                ImageView imageView = holder.getView(R.id.imageView);
                ImageLoader.loadUrl(imageView, ((VideoBean)item).cover);
                holder.itemView.setOnClickListener(t -> {
                    onItemChildClick(adapterPosition, recyclerView, pager, t);
                });
            }
            private void onItemChildClick(int adapterPosition, RecyclerView recyclerView, ViewPager2 pager, View t) {
                Logger2.log("setOnItemChildClick t ------- ");
                HomeListAdapter2.refreshSelection(HomeListAdapter2.this, adapterPosition, recyclerView, pager, true);
            }
        };
    }
    public final SelectableVideoAdapter withItemClick(SelectableVideoAdapter baseQuickAdapter) {

        // Returns the same adapter so a constructor can be wrapped inline, as convertHeader does.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCollectionItemClick(adapter, view, position);
        });

        return baseQuickAdapter;
    }
    // 每个item 点击事件
    private void onCollectionItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoBean videoBean = (VideoBean) adapter.getData().get(position);
        Intent intent = new Intent(getContext(), VideoActivityResolver.getActivityClass(videoBean.video_type));
        // type falls back to video_type. If both are null, the item is not treated as "tv".
        String type = videoBean.type != null ? videoBean.type : videoBean.video_type;
        intent.putExtra("action", type);
        if("tv".equals(type)) {
            // An episode number is attached only for "tv" items with a positive part_num.
            int num = videoBean.part_num;
            if(num > 0) {
                intent.putExtra("num", num);
            }
        }
        // A non-null video_type sends the video's id; otherwise video_id goes out as id and the
        // item's id as collectionId, e.g. id 12 and video_id 40 give id "40" and collectionId
        // "12".
        if(videoBean.video_type != null){
            intent.putExtra("id", String.valueOf(videoBean.id));
        }else {
            intent.putExtra("id", String.valueOf(videoBean.video_id));
            intent.putExtra("collectionId", String.valueOf(videoBean.id));
        }

        getContext().startActivity(intent);
    }
    // 切换时 刷新选择器样式
    public final void updateCollectionSelection(int position, RecyclerView recyclerView, ViewPager2 pager, boolean fromClick) {
        // getChildCount counts the attached child views, so position is matched against child
        // index, not adapter position; a position with no matching child leaves every thumbnail
        // dimmed.
        int itemCount = recyclerView.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View child = recyclerView.getChildAt(i);
            QMUIFrameLayout qmuiLayout = child.findViewById(R.id.qmuiLayout);
            // The selected thumbnail is opaque with a 1dp border; the rest are half transparent
            // with no border.
            if(i == position) {
                qmuiLayout.setAlpha(1f);
                qmuiLayout.setBorderWidth(DensityUtil.dip2px(1));
            } else {
                qmuiLayout.setAlpha(0.5f);
                qmuiLayout.setBorderWidth(0);
            }
        }

        // Only thumbnail taps move the pager; the page callback passes false, so selecting a page
        // does not call setCurrentItem again from here.
        if(fromClick) {
            pager.setCurrentItem(position);
        }
    }
    public static void refreshSelection(HomeListAdapter2 homeListAdapter, int position, RecyclerView recyclerView, ViewPager2 pager, boolean fromClick) {
        homeListAdapter.updateCollectionSelection(position, recyclerView, pager, fromClick);
    }
    /**
     * Builds the looping pager and its thumbnail strip. A null bean or an empty video list leaves
     * both untouched. At most the first three videos are used.
     */
    public final void bindCollectionPager(HomeListBean bean, BaseViewHolder holder) {
        ViewPager2 collectionPager = holder.getView(R.id.collectionViewPager);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        if(bean != null && bean.videos.size() != 0) {
            holder.getView(R.id.collectionVideoLayout).setVisibility(View.VISIBLE);
            // The first three videos are copied into a new list, so the padding below leaves
            // bean.videos unchanged.
            List<VideoBean> videos = new ArrayList<>(bean.videos.subList(0, Math.min(3, bean.videos.size())));
            // 首尾各补一项，用于循环滚动
            VideoBean videoBean = videos.get(0);
            videos.add(0, videos.get(videos.size() - 1));
            videos.add(videoBean);
            collectionPager.setAdapter(new DensityHelper(videos));
            collectionPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // Positions 0 and count - 1 hold the padding copies, so landing on either
                    // jumps without animation to the matching real page: with five items, 0 jumps
                    // to 3 and 4 jumps to 1.
                    if (position == 0) {
                        collectionPager.setCurrentItem(collectionPager.getAdapter().getItemCount()-2, false);
                    } else if (position == collectionPager.getAdapter().getItemCount() - 1) {
                        collectionPager.setCurrentItem(1, false);
                    }
                    Logger2.log("registerOnPageChangeCallback---- " + position + "   " + collectionPager.getItemDecorationCount());
                    HomeListAdapter2.refreshSelection(HomeListAdapter2.this, position, recyclerView, collectionPager, false);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // State 0 is ViewPager2's idle state, and it is reported to HomeFragment;
                    // nothing in this adapter sets the flag back to false.
                    if (state == 0) {
                        HomeFragment.setPagerIdle(true);
                    }
                }
            });

            // The strip runs reversed unless isChinese() is true, and it holds the unpadded first
            // three videos, so strip child i is what updateCollectionSelection compares with pager
            // position i.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, LocaleUtil.isChinese() ? false : true));
            recyclerView.setAdapter(createVideoSelectAdapter(recyclerView, collectionPager, bean.videos.subList(0, Math.min(3, bean.videos.size()))));

        }
    }
}
