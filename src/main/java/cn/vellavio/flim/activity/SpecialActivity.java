/*
 * Shows one video collection: a header with cover, title, collapsible description and like and
 * share controls, above a three-column grid of its videos loaded page by page. loadData fires two
 * independent requests, loadCollectionInfo for the header and loadVideos for the grid, and both
 * put into their URLs the collectionId read from the intent's "id" extra. The header response
 * fills collectionData and miniprogramShare, which both share paths need, and sets the liked flag
 * that updateLikeImage and likeCollection toggle together. Scrolling fades the title bar in over
 * the first 130 dp and switches the status bar and toolbar icons between white and dark.
 */
package cn.vellavio.flim.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.MiniprogramShare;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.dialog.VideoShareDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.GradientUtils;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.OneClickLogin;
import app.util.TokenStore;
import app.util.VideoActivityResolver;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import app.adapter.VideoAdapter;

import app.network2.StringCallback;

public class SpecialActivity extends BaseActivity {


    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.statusView)
    public View statusView;
    @ViewInject(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @ViewInject(R.id.titleBox)
    public View titleBox;
    @ViewInject(R.id.picIv)
    public ImageView picIv;
    @ViewInject(R.id.detailContent)
    public TextView detailContent;

    /**
     * Holds the grid's videos; loadVideos replaces its contents on page 1 and appends on later
     * pages, and startVideoActivity reads items from it by position.
     */
    public VideoAdapter adapter;
    public String collectionId;
    /**
     * 1-based page number sent to the videos endpoint; only loadNextPage advances it and nothing
     * resets it.
     */
    public int page = 1;
    /**
     * Filled from the server's is_liked flag and then flipped by every updateLikeImage call, so
     * once the header has loaded it holds the opposite of what the icon shows.
     */
    public boolean liked = false;
    @ViewInject(R.id.detailShadow)
    public View detailShadow;
    @ViewInject(R.id.detailArrow)
    public View detailArrow;
    /**
     * Null until loadCollectionInfo succeeds; both share paths return early while it is null.
     */
    public JSONObject collectionData;
    /**
     * Stays null if the share block fails to parse, and is passed to VideoShareDialog as it is.
     */
    public MiniprogramShare miniprogramShare;

    /**
     * Reads the item from the adapter field, not the parameter, and opens the activity class
     * chosen by the video type, passing the video id, its type as "action" and the item's own id
     * as "collectionId".
     */
    private void startVideoActivity(BaseQuickAdapter adapter, View view, int position) {
        VideoBean videoBean = (VideoBean) this.adapter.getData().get(position);

        Intent intent = new Intent(this, VideoActivityResolver.getActivityClass(videoBean.video_type));
        intent.putExtra("id", String.valueOf(videoBean.video_id));
        intent.putExtra("action", videoBean.type);
        intent.putExtra("collectionId", String.valueOf(videoBean.id));
        startPage(intent);
    }


    /**
     * Advances page before loadVideos builds its URL, so the request asks for the next 24 items.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page += 1;
        loadVideos();
    }

    /**
     * share
     */
    private void showShareDialog(View view) {
        // Nothing can be shared until the header has loaded.
        if (collectionData == null) return;
        try {
            String title = collectionData.getString("title");

            // A missing "title" or "cover" key makes getString throw, and then no dialog is shown.
            VideoShareDialog videoShareDialog = new VideoShareDialog(this, 0, title, title, collectionData.getString("cover"), "https://share.example", miniprogramShare);
            videoShareDialog.setShareOptions(false, true, true, true);
            videoShareDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击更多,展开简介
     */
    private void expandDescriptionClick(View view) {
        // Forwards to detailContent's click listener, toggleDescription, so tapping the fade
        // shadow expands the text.
        detailContent.callOnClick();
    }

    /**
     * Drives the collapse from 800 dp down to 85 dp by setting detailContent's max height,
     * converted to pixels, on each frame.
     */
    private void onCollapseAnimUpdate(ValueAnimator animation) {
        // 获取动画的当前值
        float value = (Float) animation.getAnimatedValue();
        detailContent.setMaxHeight(DensityUtil.dip2px(value)); // dp 转 px
        // Only the final frame makes the text tappable again and brings back the fade shadow and
        // arrow that the expand branch hid.
        if (value == 85) {
            detailContent.setClickable(true);
            detailShadow.setVisibility(View.VISIBLE);
            detailArrow.setVisibility(View.VISIBLE);
        }

    }

    private void onExpandAnimUpdate(ValueAnimator animation) {
        // Taps are blocked while the animation runs, so a second toggle cannot start partway
        // through.
        detailContent.setClickable(false);
        // 获取动画的当前值
        float value = (Float) animation.getAnimatedValue();
        detailContent.setMaxHeight(DensityUtil.dip2px(value)); // dp 转 px
        // At 800 dp the limit is lifted to Integer.MAX_VALUE, so text taller than 800 dp is not
        // cut off, and this value is what toggleDescription reads as expanded.
        if (value == 800) {
            detailContent.setClickable(true);
            detailContent.setMaxHeight(Integer.MAX_VALUE);
        }
    }

    private void toggleDescription(View view) {
        // Integer.MAX_VALUE is set only at the end of the expand animation, so any other max
        // height is treated as collapsed.
        if (detailContent.getMaxHeight() == Integer.MAX_VALUE) {
            detailContent.setClickable(false);
            // 折叠
            ValueAnimator collapseAnimator = ObjectAnimator
                    .ofFloat( 800,85)
                    .setDuration(300); // 设置动画时长
            collapseAnimator.addUpdateListener(this::onCollapseAnimUpdate);
            collapseAnimator.start();
        } else {
            // 展开
            detailShadow.setVisibility(View.GONE);
            detailArrow.setVisibility(View.GONE);
            ValueAnimator expandAnimator = ObjectAnimator
                    .ofFloat( 85,800)
                    .setDuration(300); // 设置动画时长
            expandAnimator.addUpdateListener(this::onExpandAnimUpdate);
            expandAnimator.start();
        }
    }


    /**
     * 列表滑动
     */
    private void onContentScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Trace: on a device where 130 dp is 390 px, scrollY 195 gives progress 0.5, title alpha
        // 0.5 and still white icons; from scrollY 390 on, the alpha is clamped to 1 and the icons
        // are dark.
        float dy = Float.parseFloat(String.valueOf(scrollY));//起始滑动位置为0
        float startDy = Float.parseFloat(String.valueOf(SmartUtil.dp2px(130.0F)));//标题栏完全显示所需的滑动距离
        float progress = dy / startDy;

        titleBox.setAlpha(progress <= 1 ? progress : 1);
        // Past half the fade distance the status bar text turns dark and both toolbar icons take
        // color_393; at or below it they go back to white.
        if (progress > 0.5) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
            int color = getResources().getColor(R.color.color_393);
            toolbar.backImg.setColorFilter(color);
            toolbar.leftImg.setColorFilter(color);
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
            toolbar.backImg.setColorFilter(Color.WHITE);
            toolbar.leftImg.setColorFilter(Color.WHITE);
        }
    }


    /**
     * Bound by xUtils event injection to the like and share buttons.
     */
    @Event({R.id.likeBtn, R.id.shareBtn})
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.likeBtn) {
            // With an empty token the one-click login flow starts instead of the like request.
            if (TokenStore.getToken().isEmpty()) {
                OneClickLogin.startOneClickLogin(currentActivity, false);
                return;
            }
            likeCollection();

        } else if (id == R.id.shareBtn) {
            // Builds the same dialog as showShareDialog, with the same early return while
            // collectionData is null.
            if (collectionData == null) return;
            try {
                String title = collectionData.getString("title");

                VideoShareDialog videoShareDialog = new VideoShareDialog(this, 0, title, title, collectionData.getString("cover"), "https://share.example", miniprogramShare);
                videoShareDialog.setShareOptions(false, true, true, true);
                videoShareDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public final void loadCollectionInfo() {
        // Only onSuccess acts; errors and not-found leave the header and collectionData unchanged.
        apiClient.get("/api/v2/collection/show/" + collectionId, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Each getString or getJSONObject throws on a missing key, and the catch then
                    // skips every later step; for example, a missing "share" object leaves
                    // miniprogramShare null and the like icon unset.
                    collectionData = (JSONObject) JsonUtil.getJsonValue(result, "data");
                    ImageLoader.loadBannerUrl(picIv, collectionData.getString("cover"));
                    ((TextView) findViewById(R.id.title)).setText(collectionData.getString("title"));
                    String descriptionText = collectionData.getString("description");
                    // An empty or null description hides the whole description block.
                    if (!TextUtils.isEmpty(descriptionText)) {
                        findViewById(R.id.descriptionLayout).setVisibility(View.VISIBLE);
                        detailContent.setText(descriptionText);
                    } else {
                        findViewById(R.id.descriptionLayout).setVisibility(View.GONE);
                    }

                    JSONObject jsonObject = collectionData.getJSONObject("share");
                    MiniprogramShare miniprogramShare1 = JsonUtil.parseObject(jsonObject.toString(),
                            MiniprogramShare.class);
                    // Only the nested miniprogram part is kept for the share dialog.
                    miniprogramShare = miniprogramShare1.miniprogram;
                    Logger2.log("collectionShow   miniprogram   "+miniprogramShare +"     \n"+jsonObject.toString());


                    // Set just before updateLikeImage, which shows the icon for this value and
                    // then flips it.
                    liked = collectionData.getInt("is_liked") == 1;
                    updateLikeImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onNotFound(String msg) {

            }
        });
    }

    /**
     * Posts the toggle with an empty body behind a loading dialog. On success the icon is redrawn
     * from liked, which the previous updateLikeImage already flipped; for example, is_liked 0
     * leaves liked true, so a successful like shows ic_save. Failures only close the dialog and
     * leave the icon and flag unchanged.
     */
    public final void likeCollection() {
        showLoadingDialog();
        apiClient.post("/api/v2/user/collection-like/" + collectionId, new HashMap<>(), new StringCallback() {
            @Override
            public void onSuccess(String result) {
                updateLikeImage();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex) {
                hideLoadingDialog();
            }

            @Override
            public void onNotFound(String msg) {
                hideLoadingDialog();
            }
        });
    }

    // 按当前状态设置图标,然后翻转状态
    public final void updateLikeImage() {
        // is_liked 1 maps to ic_save and 0 to ic_video_fav.
        if (liked) {
            ((ImageView)findViewById(R.id.likeImage)).setImageResource(R.mipmap.ic_save);

        } else {
            ((ImageView)findViewById(R.id.likeImage)).setImageResource(R.mipmap.ic_video_fav);
        }
        liked = !liked;

    }

    @Override
    public void loadData() {
        // Header and first video page load in parallel; both URLs need the collectionId set in
        // initViews.
        super.loadData();
        loadCollectionInfo();
        loadVideos();
    }

    @Override
    public int getLayoutId() {
        // The status bar is made transparent and content is not fitted below it, which is why
        // initViews sizes statusView to the status bar height.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false, 0.2f).statusBarColor(android.R.color.transparent).keyboardEnable(false).init();
        return R.layout.activity_special;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Pads the header by the status bar height because the window draws behind the transparent
        // status bar.
        statusView.getLayoutParams().height = App.statusBarHeight;
        bindToolbarBack();
        // leftImg becomes the share button, white against the header until scrolling tints it.
        ImageLoader.loadResource(toolbar.leftImg, R.mipmap.ic_video_share);
        toolbar.leftImg.setColorFilter(Color.WHITE);
        toolbar.leftImg.setVisibility(View.VISIBLE);

        toolbar.backImg.setColorFilter(Color.WHITE);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new VideoAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this::startVideoActivity);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        toolbar.leftImg.setOnClickListener(this::showShareDialog);
        // Vertical fade from opaque white at the bottom to transparent white at the top, laid over
        // the clipped end of the description.
        detailShadow.setBackground(
                GradientUtils.createGradient(GradientDrawable.Orientation.BOTTOM_TOP, new String[]{"#ffffffff", "#00ffffff"}));
        detailShadow.setOnClickListener(this::expandDescriptionClick);
        detailContent.setOnClickListener(this::toggleDescription);

        setScrollListener();

        // Read last; it is concatenated into both request paths, so a missing extra puts "null"
        // into the URL.
        collectionId = getIntent().getStringExtra("id");
    }

    public final void setScrollListener() {
        // The cast selects NestedScrollView's listener type as the target for the method
        // reference.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onContentScrolled);
    }

    /**
     * Pages hold 24 items. Page 1 goes to setList and later pages go to addData. Only an empty items array
     * triggers setNoMoreData(true) and showNoMoreData(true).
     */
    public final void loadVideos() {
        apiClient.get("/api/v2/collection/" + collectionId + "/videos?limit=24&page=" + page, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                // A response without a "data" object skips the list update but still hides the
                // state layout.
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(result, "data");
                if (data != null) {
                    try {
                        List<VideoBean> videoList = JsonUtil.parseList(data.getJSONArray("items").toString(), VideoBean.class);
                        if (page == 1) {
                            adapter.setList(videoList);
                        } else {
                            adapter.addData(videoList);
                        }
                        // Called on every parsed page, an empty one included, before load-more is
                        // switched off.
                        refreshLayout.finishLoadMore();
                        if (videoList.size() <= 0) {

                            refreshLayout.setNoMoreData(true);
                            adapter.showNoMoreData(true);
                        }

                    } catch (Exception e) {
                        // A parse failure leaves the load-more spinner running, because
                        // finishLoadMore comes after the parse.
                        e.printStackTrace();
                    }
                }
                hideStateLayout();
            }

            @Override
            public void onError(Throwable ex) {
                // Failures only stop the spinner; page keeps the value loadNextPage gave it and
                // the state layout is left as it is.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNotFound(String msg) {
                refreshLayout.finishLoadMore();
            }
        });
    }
}
