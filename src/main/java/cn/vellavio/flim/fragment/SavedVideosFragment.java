/*
 * Shows a list of VideoBean items in a RecyclerView with pull-to-refresh, and passes a blurred
 * snapshot of the first row's image to CalendarActivity. The list is supplied at construction.
 * refreshData runs on a pull or from onRetry: it copies that list into the adapter, ends the
 * refresh and shows either the content or the empty state, then after half a second runs
 * captureBackground through openCalendar. onInitView must run before refreshData, because it
 * creates the adapter and the listeners that refreshData uses.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RankingAdapter;
import app.base.BaseFragment;
import app.util.BlurUtils;
import app.util.Logger2;
import app.util.VideoActivityResolver;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.CalendarActivity;
import cn.vellavio.flim.bean.VideoBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.helper.internal.VisibleDelegate;

import org.xutils.view.annotation.ViewInject;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.locale.LocaleUtil;

public class SavedVideosFragment extends BaseFragment {

    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public RankingAdapter adapter;
    /**
     * Source for every refresh; the list-taking constructor keeps the caller's reference, so later
     * changes to that list appear on the next refresh.
     */
    public List<VideoBean> videoList;

    public SavedVideosFragment(){
        this.videoList = new ArrayList<VideoBean>();
    }

    public SavedVideosFragment(List<VideoBean> videoList){
        this.videoList = videoList;
    }

    public static SavedVideosFragment newInstance(List<VideoBean> videoList){
        return new SavedVideosFragment(videoList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_save;
    }

    /**
     * Failures here are only printed; captureBackground returns null on its own failures, and that
     * null is still handed to CalendarActivity.
     */
    private void openCalendar() {
        try {
            Bitmap bitmap = captureBackground();
            CalendarActivity.setBackgroundBitmap(bitmap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        if (LocaleUtil.isChinese()) {
            recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        adapter = new RankingAdapter(new ArrayList<VideoBean>());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The activity class is picked from the item's video_type, and the id is sent as a
                // String extra under "id".
                VideoBean videoBean = (VideoBean) adapter.getData().get(position);
                Intent intent = new Intent(_mActivity, VideoActivityResolver.getActivityClass(videoBean.video_type));
                intent.putExtra("id", String.valueOf(videoBean.id));
                Logger2.log("setOnItemClickListener   id:" + videoBean.id);
                startActivityFromFragment(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Only pull-to-refresh is used; load-more is off, and the footer shows no-more-data from
        // the start.
        refreshLayout.setEnableLoadMore(false);
        adapter.showNoMoreData(true);
    }

    public final void refreshData(){
        // The Handler is bound to the calling thread's Looper, so this must run on a Looper thread
        // such as the UI thread; the 500 ms delay lets the rows set below be laid out before
        // captureBackground reads the first child.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                openCalendar();
            }
        }, 500);
        adapter.setList(videoList);
        refreshLayout.finishRefresh();
        hideState();
        // The empty state appears only when both the source list and the adapter data are empty;
        // hideState clears any earlier state first.
        if(videoList.size()<=0&&adapter.getData().size()<= 0) showEmptyState();
    }
    @Override
    public void onRetry() {
        super.onRetry();
        refreshData();
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        showNetErrorState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the library's private mIsFirstVisible flag and, while it is true, calls the
        // private dispatchSupportVisible(true) so the first-visible callbacks run on this resume;
        // a missing field or method is printed and ignored.
        try {
            SupportFragmentDelegate delegate = getSupportDelegate();
            VisibleDelegate visibleDelegate = delegate.getVisibleDelegate();
            Class<?> clazz = visibleDelegate.getClass();
            Field field = clazz.getDeclaredField("mIsFirstVisible");
            field.setAccessible(true);
            boolean isFirstVisible = (boolean) field.get(visibleDelegate);

            if (isFirstVisible) {
                Method method = clazz.getDeclaredMethod("dispatchSupportVisible", boolean.class);
                method.setAccessible(true);
                method.invoke(visibleDelegate, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 截取第一项的图片并模糊化处理
    public Bitmap captureBackground() {
        try {
            Logger2.log("RankingActivityNew---backgroundImg--  3");
            // getChildAt(0) is the first attached row, not adapter position 0; with no rows it is
            // null, the exception goes to the catch, and null is returned. The cache is copied
            // with createBitmap before being disabled, because disabling discards it.
            View firstVisibleItemView = recyclerView.getChildAt(0);
            ImageView imageIv = firstVisibleItemView.findViewById(R.id.imageIv);
            imageIv.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(imageIv.getDrawingCache());
            imageIv.setDrawingCacheEnabled(false);
            return BlurUtils.fastBlur(getContext(), bitmap, 40);
        } catch (Exception e) {
            Logger2.log("RankingActivityNew---backgroundImg--  4");
            return null;
        }
    }
}
