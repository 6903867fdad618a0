/*
 * Shows a list of videos fetched from the URL and flag in the arguments, with pull-to-refresh and
 * no load-more. Results come through UrlCacheHelper, and a successful first page also hands a
 * blurred copy of the first row's image to RankingActivityNew as its background. Tapping a row
 * opens the activity VideoActivityResolver picks for that video's type. onResume uses reflection
 * on the fragmentation VisibleDelegate to dispatch visibility while the first-visible flag is
 * still set.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RankingAdapter;
import app.base.BaseFragment;
import app.locale.LocaleUtil;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.BlurUtils;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.UrlCacheHelper;
import app.util.VideoActivityResolver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.RankingActivityNew;
import cn.vellavio.flim.bean.VideoBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.helper.internal.VisibleDelegate;

import org.xutils.view.annotation.ViewInject;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class VideoListFragment2 extends BaseFragment {
    public int page = 1;
    public RankingAdapter adapter;
    public String pageType;

    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @Override
    public void onRetry() {
        super.onRetry();
        loadVideos();
    }

    public final void loadVideos() {
        String url = getArguments().getString("url");
        String flag = getArguments().getString("flag");
        // The flag is appended with & when the URL already has a query and with ? otherwise:
        // /list?type=1 becomes /list?type=1&flag=hot, and /list becomes /list?flag=hot.
        if (url.indexOf("?") > -1) {
            url += "&flag=" + flag;
        } else {
            url += "?flag=" + flag;
        }

        UrlCacheHelper.fetchCached(10, url, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                List<VideoBean> meets = JsonUtil.parseList(result, VideoBean.class);

                if (getPage(VideoListFragment2.this) == 1) {
                    // The capture is deferred 500 ms, after setList below has handed the new rows
                    // to the RecyclerView.
                    new Handler(Looper.myLooper()).postDelayed(() -> {
                        applyBackgroundBitmap();
                    }, 500);
                    adapter.setList(meets);
                    refreshLayout.finishRefresh();
                } else {
                    adapter.addData(meets);
                    refreshLayout.finishLoadMore();
                }

                hideState();

                // The empty state shows only when both this response and the adapter's data are
                // empty.
                if (meets.size() <= 0 && adapter.getData().size() <= 0) {
                    showEmptyState();
                }
            }
            private void applyBackgroundBitmap() {
                try {
                    Bitmap bgBitmap = captureBlurredBackground();
                    RankingActivityNew.setBackgroundBitmap(bgBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex) {
                // Finishing both spinners covers a refresh and a load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }



            @Override
            public void onNotFound(String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int code, String err) {
                RequestLogger.logHttpError(this, code, err);
            }
        });
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        showNetErrorState();
    }

    public static VideoListFragment2 newInstance(String url, String flag) {
        VideoListFragment2 fragment = new VideoListFragment2();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitView() {
        super.onInitView();

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setLayoutDirection(LocaleUtil.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        adapter = new RankingAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        pageType = getArguments().getString("pageType");

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoBean video = (VideoBean) adapter.getData().get(position);
                Intent intent = new Intent(_mActivity, VideoActivityResolver.getActivityClass(video.video_type));
                intent.putExtra("id", String.valueOf(video.id));
                Logger2.log("setOnItemClickListener   id:" + video.id);
                startActivityFromFragment(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which replaces the list in onSuccess.
                page = 1;
                loadVideos();
            }
        });
        // With load-more off, the listeners set here never raise page, so only the replace branch
        // in onSuccess runs from them.
        refreshLayout.setEnableLoadMore(false);

        adapter.showNoMoreData(true);
    }

    public Bitmap captureBlurredBackground() {
        try {
            Logger2.log("RankingActivityNew---backgroundImg--  3");
            // Takes imageIv from the first visible child; with no child the lookup throws and null
            // is returned.
            ImageView firstItem = recyclerView.getChildAt(0).findViewById(R.id.imageIv);
            firstItem.setDrawingCacheEnabled(true);
            // The cache is copied before it is disabled, because disabling the drawing cache
            // releases the cached bitmap.
            Bitmap source = Bitmap.createBitmap(firstItem.getDrawingCache());
            firstItem.setDrawingCacheEnabled(false);
            return BlurUtils.fastBlur(getContext(), source, 40); // 模糊半径
        } catch (Exception e) {
            Logger2.log("RankingActivityNew---backgroundImg--  4");
            return null;
        }
    }
    public static int getPage(VideoListFragment2 videoListFragment) {
        return videoListFragment.page;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Class<?> delegateClass;
            VisibleDelegate visibleDelegate = getSupportDelegate().getVisibleDelegate();
            delegateClass = visibleDelegate.getClass();
            Field firstVisibleField = delegateClass.getDeclaredField("mIsFirstVisible");
            firstVisibleField.setAccessible(true);
            // dispatchSupportVisible(true) is invoked only while mIsFirstVisible is still true;
            // any reflection failure is printed and ignored.
            if ((boolean) firstVisibleField.get(visibleDelegate)) {
                Method dispatchMethod = delegateClass.getDeclaredMethod("dispatchSupportVisible", boolean.class);
                dispatchMethod.setAccessible(true);
                dispatchMethod.invoke(visibleDelegate, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_save;
    }
}
