/*
 * Builds the detail page beneath the player of VideoShowActivity: it takes the video id from the
 * activity and loads the detail (cached copy, then network), comments, trailers and VIP price
 * plans, binding them to views injected with @ViewInject. State flows both ways: it reuses the
 * activity's episodeAdapter and writes videoInfo, videoId, intentVideoId and share data back into
 * the activity, which does the playing. Choosing a related or series video rewrites those ids and
 * then calls onRetry, which reruns the detail, comment and trailer loaders. loadVideoDetail and
 * loadComments rely on activity and the adapters that onInitView assigns.
 */
package cn.vellavio.flim.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseBindingAdapter;
import app.base.BaseFragment;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.TrailerActivity;
import cn.vellavio.flim.activity.TrailerListActivity;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.activity.databinding.StarShowActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.ActorBean;
import cn.vellavio.flim.bean.CategoriesBean;
import cn.vellavio.flim.bean.CommentBean;
import cn.vellavio.flim.bean.IconsBean;
import cn.vellavio.flim.bean.MiniprogramShare;
import cn.vellavio.flim.bean.TrailerVideoBean;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.bean.VideoShowBean;
import cn.vellavio.flim.bean.VipPlusData;
import cn.vellavio.flim.dialog.AgreementDialog3;
import cn.vellavio.flim.dialog.CommentDialog;
import cn.vellavio.flim.dialog.SectionDialog;
import cn.vellavio.flim.widget.DropZoomScrollView;
import cn.vellavio.flim.widget.QMUIRoundButton;
import cn.vellavio.flim.widget.UITxt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.analytics.AnalyticsReporter;
import app.config.AppConfig;
import app.databinding.ItemCategoryBinding;
import app.util.AnalyticsManager;
import app.util.ClickThrottle;
import app.util.GradientUtils;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.OneClickLogin;
import app.util.ThrottleHelper;
import app.util.TokenStore;
import app.util.UrlCacheHelper;
import app.view.GridSpacingItemDecoration;

import app.adapter.CommentAdapter;
import app.adapter.PartNumAdapter;
import app.adapter.TrailerListAdapter;
import app.adapter.VideoAdapter;
import app.adapter2.ActorAdapter;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import share.MiniProgramUtil;
import app.locale.LocaleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class VideoDetailFragment extends BaseFragment {
    @ViewInject(R.id.tabAbout)
    public View tabAboutView;

    @ViewInject(R.id.tabComment)
    public View tabCommentView;
    public VipPlanAdapter vipPlanAdapter;
    public CommentFragment commentFragment;
    /**
     * Page number for the comment request. It starts at 1, grows on each load-more, is reset to 1
     * by onRetry and is stepped back after a failed request.
     */
    public int commentPage = 1;
    /**
     * Substituted into the mini-program share url by updateShareInfo; this class only reads it.
     */
    public int partNumber = 1;
    /**
     * Set in onInitView from getActivity(), so the fragment assumes VideoShowActivity hosts it;
     * reloadWhenAttached treats null as not yet initialised.
     */
    public VideoShowActivity activity;

    @ViewInject(R.id.categoryRecyclerView)
    public RecyclerView categoryRecycler;
    /**
     * Items are Objects so that a Float can be styled apart from Strings. bindVideoInfo fills the
     * list in this order: rating, release date, countries, categories, then episode progress.
     */
    public BaseBindingAdapter<ItemCategoryBinding, Object> categoryAdapter;

    @ViewInject(R.id.vipList)
    public RecyclerView vipRecycler;
    @ViewInject(R.id.vipBtmBox)
    public RelativeLayout vipBottomBox;
    @ViewInject(R.id.vipActivityIv)
    public ImageView vipActivityImage;
    @ViewInject(R.id.vipActivityLyt)
    public LinearLayout vipActivityLayout;


    @ViewInject(R.id.comments_recycler)
    public RecyclerView commentsRecycler;
    @ViewInject(R.id.nestedScrollView_body)
    public NestedScrollView bodyScrollView;
    @ViewInject(R.id.comment_frame)
    public RelativeLayout commentFrame;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.comment_empty)
    public TextView commentEmptyView;

    @ViewInject(R.id.sectionMoreIv)
    public ImageView sectionMoreIcon;
    @ViewInject(R.id.sectionMoreTitle)
    public TextView sectionMoreTitleView;

    @ViewInject(R.id.descriptionTv)
    public TextView descriptionView;

    /**
     * Starts as "0" and is replaced by activity.intentVideoId in onInitView. The detail, comment
     * and trailer urls read it; loadVipPlans reads the activity id instead.
     */
    public String videoId = "0";
    /**
     * likeButton is visible while the user is subscribed and its click unsubscribes; dislikeButton
     * shows the opposite state and its click subscribes.
     */
    @ViewInject(R.id.bingeWatchLikeBtn)
    public QMUIRoundButton likeButton;
    @ViewInject(R.id.bingeWatchDislikeBtn)
    public QMUIRoundButton dislikeButton;

    public CommentAdapter commentAdapter;
    public VideoAdapter relatedAdapter;
    /**
     * Time of the last accepted related-video click, used for a 2000 ms debounce.
     */
    public long lastClickTime = 0;
    @ViewInject(R.id.trailerRec)
    public RecyclerView trailerRecycler;
    public TrailerListAdapter trailerAdapter;

    /**
     * Holds the endless pulse started by startPulseAnimation.
     */
    public AnimatorSet pulseAnimator;
    @ViewInject(R.id.recyclerViewActor)
    public RecyclerView actorRecycler;
    public ActorAdapter actorAdapter;


    /**
     * Lists VIP price items with layout video_show_vip_item. convert alternates the card
     * background by position: even positions get the first gradient and odd ones the second. In
     * the two-column grid this gives the left column one gradient and the right column the other.
     */
    public static class VipPlanAdapter extends BaseQuickAdapter<VipPlusData.ItemsDTO, BaseViewHolder> {
        public VipPlanAdapter() {
            super(R.layout.video_show_vip_item);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, VipPlusData.ItemsDTO itemsDTO) {
            QMUIFrameLayout qmuiFrameLayout = holder.getView(R.id.itemLyt);
            UITxt titleTv = holder.getView(R.id.titleTv);
            titleTv.setText(itemsDTO.getTitle());
            if (getItemPosition(itemsDTO) % 2 == 0) {
                qmuiFrameLayout.setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.LEFT_RIGHT, new String[]{"#7365EE", "#70ADFF"}));
            } else {
                qmuiFrameLayout.setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.LEFT_RIGHT, new String[]{"#00CA9C", "#00E043"}));
            }

        }
    }

    @ViewInject(R.id.videoTitleTv)
    public TextView titleView;
    @ViewInject(R.id.relatedRec)
    public RecyclerView relatedRecycler;
    @ViewInject(R.id.partNumRec)
    public RecyclerView partNumRecycler;
    @ViewInject(R.id.partNumLinear)
    public LinearLayout partNumLayout;
    @ViewInject(R.id.commentCount)
    public TextView commentCountView;
    public PartNumAdapter episodeAdapter;
    public VideoShowBean videoInfo;
    public List<VideoBean> seriesVideos;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_down_bottom;
    }

    /**
     * Reloads the page for the current videoId: detail, the first comment page and trailers.
     * Callers set videoId and the activity ids first. commentPage must be reset before
     * loadComments because that call builds its url from the counter.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadVideoDetail();
        commentPage = 1;
        loadComments();
        loadTrailers();

    }


    @Override
    public void onInitView() {
        super.onInitView();
        // For non-Chinese locales the version text is prefixed with U+202B, the right-to-left
        // embedding mark, so it renders right to left.
        if (!LocaleUtil.isChinese()) {
            ((TextView) getView().findViewById(R.id.tvAppText)).setText("\u202b" + getString(R.string.tvVersion));
        }
        categoryAdapter = new BaseBindingAdapter<ItemCategoryBinding, Object>(R.layout.item_category) {

            @Override
            public void onBindItem(ItemCategoryBinding binding, Object item) {
                // Float items show the icon and the accent colour, and String items hide the icon.
                // An item of any other type keeps whatever state the recycled binding already had.
                if (item instanceof Float) {
                    binding.icon.setVisibility(View.VISIBLE);
                    binding.label.setTextColor(getContext().getResources().getColor(R.color.color_f55a34));
                } else if (item instanceof String) {
                    binding.icon.setVisibility(View.GONE);
                    binding.label.setTextColor(getContext().getResources().getColor(R.color.color_999));
                }
                binding.label.setText(String.valueOf(item));
            }
        };
        categoryRecycler.setLayoutManager(new FlexboxLayoutManager(getContext(), 1));
        categoryRecycler.setAdapter(categoryAdapter);
        // The tab clicks record the chosen tab in each view's tag and scroll the body; the scroll
        // listener below restyles the tabs.
        tabAboutView.setOnClickListener(v -> {
            tabAboutView.setTag(true);
            tabCommentView.setTag(false);
            bodyScrollView.smoothScrollTo(0, 0);
        });
        tabCommentView.setOnClickListener(v -> {
            tabAboutView.setTag(false);
            tabCommentView.setTag(true);
            // Scrolls to 20 px above the top of the comment frame's parent. That is past the
            // listener's 40 px threshold, so the comment tab ends up highlighted.
            bodyScrollView.smoothScrollTo(0, ((ViewGroup) commentFrame.getParent()).getTop() - 20);
        });
        if (LocaleUtil.isChinese()) {

        }
        bodyScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Tab restyling runs only once AppConfig.isUpdateChecked is set; until then
                // scrolling leaves the tabs as they are.
                if (!AppConfig.isUpdateChecked) {
                    return;
                }
                // With the comment section's parent at top 1200, any scrollY of 1160 or more
                // highlights the comment tab (scaled to 1.125, yellow line shown). Anything less
                // highlights the about tab.
                if (scrollY >= ((ViewGroup) commentFrame.getParent()).getTop() - 40) {
                    Boolean isComment = (Boolean) tabCommentView.getTag();
                    if (isComment == null) {
                    } else if (isComment) {
                    }
                    tabAboutView.setTag(false);
                    tabCommentView.setTag(true);
                    tabCommentView.setScaleX(1.125f);
                    tabCommentView.setScaleY(1.125f);
                    tabAboutView.setScaleX(1.0f);
                    tabAboutView.setScaleY(1.0f);
                    commentCountView.setScaleX(1.0f);
                    commentCountView.setScaleY(1.0f);
                    ((TextView) (getView().findViewById(R.id.tabAoutText))).setTextColor(getContext().getResources().getColor(R.color.color_666));
                    ((TextView) (getView().findViewById(R.id.tabCommentText))).setTextColor(getContext().getResources().getColor(R.color.color_424));
                    getView().findViewById(R.id.tabCommentYellowLine).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.tabAoutYellowLine).setVisibility(View.GONE);
                } else {
                    Boolean isComment = (Boolean) tabAboutView.getTag();
                    if (isComment == null) {
                    } else if (isComment) {
                    }
                    tabCommentView.setTag(false);
                    tabAboutView.setTag(true);
                    tabAboutView.setScaleX(1.125f);
                    tabAboutView.setScaleY(1.125f);
                    tabCommentView.setScaleX(1.0f);
                    tabCommentView.setScaleY(1.0f);
                    // commentCountView is enlarged together with the about tab and returns to 1.0
                    // with the comment tab.
                    commentCountView.setScaleX(1.125f);
                    commentCountView.setScaleY(1.125f);
                    ((TextView) (getView().findViewById(R.id.tabAoutText))).setTextColor(getContext().getResources().getColor(R.color.color_424));
                    ((TextView) (getView().findViewById(R.id.tabCommentText))).setTextColor(getContext().getResources().getColor(R.color.color_666));
                    getView().findViewById(R.id.tabAoutYellowLine).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.tabCommentYellowLine).setVisibility(View.GONE);
                }
                System.out.println("onScrollChange      scrollY:" + scrollY + "     (ViewGroup)commentFrame.getParent()).getTop():" + ((ViewGroup) commentFrame.getParent()).getTop());

            }
        });

        // When AppConfig.isPlaybackAllowed() is true, the related-video section and the
        // binge-watch row are hidden. bindVideoInfo applies the same check to the related header.
        if (AppConfig.isPlaybackAllowed()) {
            getView().findViewById(R.id.relatedHeaderLayout).setVisibility(View.GONE);
            getView().findViewById(R.id.relatedRec).setVisibility(View.GONE);
            getView().findViewById(R.id.bingeWatchLikeLayout).setVisibility(View.GONE);
        }
        getView().findViewById(R.id.makeMoney).setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#ff5d3e", "#ff9d3e"}));
        getView().findViewById(R.id.tvApp).setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#7365ee", "#70adff"}));
        getView().findViewById(R.id.share_vip_btn).setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#00ca9c", "#00e043"}));
        refreshLayout.setVisibility(View.VISIBLE);
        // The cast assumes VideoShowActivity hosts the fragment; later code reads its player, ids
        // and adapters.
        activity = ((VideoShowActivity) getActivity());
        relatedRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        relatedAdapter = new VideoAdapter(new ArrayList<>());
        relatedRecycler.setAdapter(relatedAdapter);
        // This is the activity's own adapter instance, so selectedPosition and the episode list
        // are shared with the activity.
        episodeAdapter = activity.episodeAdapter;

        DropZoomScrollView dropZoomScrollView = getView().findViewById(R.id.nestedScrollView_body);
        // The body scroll view is a DropZoomScrollView and is given topView as its zoom target.
        dropZoomScrollView.setDropZoomView(getView().findViewById(R.id.topView));

        actorRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        actorAdapter = new ActorAdapter();
        actorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                ActorBean.DataDTO item = (ActorBean.DataDTO) actorAdapter.getData().get(position);
                Intent intent = new Intent(_mActivity, StarShowActivity.class);
                intent.putExtra("id", item.id);
                _mActivity.startActivity(intent);
            }
        });
        actorRecycler.setAdapter(actorAdapter);
        // The episode row reverses its layout only when rtl is false.
        partNumRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, !rtl));
        partNumRecycler.setAdapter(episodeAdapter);
        // Any episode selection scrolls the row to the selected item after a delay.
        episodeAdapter.setOnSelectListener(position -> {
            scheduleScrollToEpisode();
        });
        // videoId is taken from the activity here, so a request built before this point carries
        // the default "0".
        videoId = activity.intentVideoId;
        commentsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Non-Chinese locales lay the comments out right to left.
        commentsRecycler.setLayoutDirection(!LocaleUtil.isChinese() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        commentAdapter = new CommentAdapter(new ArrayList<>());
        commentsRecycler.setAdapter(commentAdapter);
        // Only replyLyt and allCommentsLyt are registered for child clicks, matching the two
        // branches below.
        commentAdapter.addChildClickViewIds(R.id.replyLyt, R.id.allCommentsLyt);
        commentAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            CommentBean commentBean = (CommentBean) commentAdapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.allCommentsLyt) {
                commentBean.playingId = videoId;
                // The zanLyt view of the clicked row is passed into CommentFragment.
                View shareView = baseQuickAdapter.getViewByPosition(position, R.id.zanLyt);
                // getChildFragmentManager needs the fragment attached, so a click that arrives
                // after detachment is dropped.
                if (!this.isAdded()) {
                    return;
                }
                // Opens CommentFragment for this comment in commentFr and adds it to the back
                // stack so Back closes it. The same animations are used for enter, exit, pop enter
                // and pop exit.
                getChildFragmentManager().beginTransaction().addToBackStack(null).setCustomAnimations(R.anim.up_down_in, R.anim.up_down_out, R.anim.up_down_in, R.anim.up_down_out).replace(R.id.commentFr, new CommentFragment(activity, commentBean, shareView)).commit();
                // The activity's bottom button layout is hidden while the comment page is open.
                activity.bottomButtonLayout.setVisibility(View.GONE);
            } else if (id == R.id.replyLyt) {
                // Replying needs a token; without one, one-click login starts instead of the
                // dialog.
                if (TokenStore.getToken().isEmpty()) {
                    OneClickLogin.startOneClickLogin(_mActivity, false);
                    return;
                }
                // A draft is kept only while replying to the same comment. Picking a different
                // comment id starts empty; replyTargetId begins at 0.
                if (replyTargetId != commentBean.id) {
                    replyDraft = "";
                }

                // The dialog receives the saved draft. onReplyDraftChanged stores the text the
                // dialog reports into replyDraft, ready for the next dialog.
                CommentDialog commentDialog = new CommentDialog(_mActivity, videoId, activity.episodeId, replyDraft, this::onReplyDraftChanged);
                replyTargetId = commentBean.id;
                commentDialog.replyCommentId = replyTargetId;
                commentDialog.setHintText("@" + commentBean.nick_name + ":");
                commentDialog.show();
            }
        });
        relatedAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Clicks within 2000 ms of the last accepted one are ignored, and lastClickTime is set
            // only after the check passes. For example, with clicks at 0 ms and 1500 ms the second
            // is dropped, while one at 2100 ms goes through.
            if ((System.currentTimeMillis() - lastClickTime) < 2000) {
                return;
            }
            AnalyticsReporter.trackEventWithParams("video_detail_film_list_index", AnalyticsManager.getInstance().indexParams(position));

            lastClickTime = System.currentTimeMillis();
            // Reports the player's stallInterval for the video being left, then zeroes it so
            // counting starts afresh for the next one.
            activity.reportPlayingProgress(activity.player.stallInterval);
            activity.player.stallInterval = 0;//清空
            VideoBean b = (VideoBean) baseQuickAdapter.getData().get(position);
            Logger2.log("bean.toString()  " + b);
            // If the video being left has several episodes, the shared episode selection goes back
            // to the first; this reads the old videoInfo.
            if (hasMultipleEpisodes()) {
                episodeAdapter.selectedPosition = 0;
            }
            // The ids are updated before onRetry, because loadVideoDetail reads videoId while
            // loadVipPlans reads activity.intentVideoId; the favourite, rating and order read
            // activity.videoId, and the favourite state is reloaded for the new video.
            videoId = String.valueOf(b.id);
            activity.intentVideoId = String.valueOf(b.id);
            activity.videoId = videoId;
            activity.loadFavoriteState();

            // After the reload starts, the player is released, loading is shown and the activity
            // refreshes its advert state.
            onRetry();
            activity.onPlayerReleased();
            showLoading();
            activity.showAdvertState();
        });
        // Episode clicks are delegated to the activity, which owns playback of the chosen episode.
        episodeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            activity.onEpisodeSelected(position);
            Logger2.log(videoInfo.toString());
        });
        // Load-more asks for the next page. loadComments steps commentPage back if that request
        // fails with an exception.
        refreshLayout.setNoMoreData(false);
        refreshLayout.setOnLoadMoreListener(refresh -> {
            commentPage++;
            loadComments();
        });
        // Both buttons act only after videoInfo is loaded, and each calls the request matching the
        // visibility state it represents.
        likeButton.setOnClickListener(v -> {
            if (videoInfo != null)
                unsubscribe(videoInfo.id);
        });
        dislikeButton.setOnClickListener(v -> {
            if (videoInfo != null)
                subscribe(videoInfo.id);
        });
        vipPlanAdapter = new VipPlanAdapter();
        vipRecycler.setAdapter(vipPlanAdapter);
        vipPlanAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // ClickThrottle drops repeated taps; a login is then required before any purchase.
            if (ClickThrottle.isDebounced()) {
                return;
            }
            if (TokenStore.getToken().isEmpty()) {
                OneClickLogin.startOneClickLogin(_mActivity, false);
                return;
            }
            // A price_type of 1 goes through AgreementDialog3 first. On confirm it creates an
            // order when the plan's subscription is non-zero, and otherwise calls wxPayVip. The
            // dialog's agreement type is that same subscription value. Other price types pay at
            // once.
            if (vipPlanAdapter.getItem(position).getPrice_type() == 1) {
                AgreementDialog3 ageementDialog;
                if (vipPlanAdapter.getItem(position).getSubscription() != 0) {
                    ageementDialog = new AgreementDialog3(getContext(), true, () -> {
                        activity.createOrder(vipPlanAdapter.getItem(position).getId());
                    });
                } else {
                    ageementDialog = new AgreementDialog3(getContext(), true, () -> {
                        activity.wxPayVip(vipPlanAdapter.getItem(position).getId());
                    });
                }
                ageementDialog.setAgreementType(vipPlanAdapter.getItem(position).getSubscription());
                ageementDialog.show();
            } else {
                if (vipPlanAdapter.getItem(position) != null)
                    activity.wxPayVip(vipPlanAdapter.getItem(position).getId());
            }

        });
    }

    @Event({R.id.showPartNumFragment, R.id.showDetailsFrameLeft, R.id.sectionMoreTitle, R.id.tvApp, R.id.makeMoney, R.id.vipActivityIv, R.id.share_vip_btn})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.makeMoney: {
                if (videoInfo == null) {
                    break;
                }
                // Opens the mini-program detail page for the loaded video; before videoInfo
                // arrives the click does nothing.
                MiniProgramUtil.openMiniProgram("subPackages/index/videoDetail/index?video_id=" + videoInfo.id, "YOUR_MINIPROGRAM_ID");
                break;
            }
            case R.id.share_vip_btn: {
                shareVip();
                break;
            }
            case R.id.showDetailsFrameLeft: {
                activity.showVideoInfoDialog();
                AnalyticsReporter.trackEventWithParams("video_detail_button", AnalyticsManager.getInstance().buildParams("影视详情更多"));
                break;
            }
            case R.id.showPartNumFragment: {
                activity.showPartNumList();
                AnalyticsReporter.trackEventWithParams("video_detail_button", AnalyticsManager.getInstance().buildParams("更多集数"));
                break;
            }
            case R.id.sectionMoreTitle: {
                // Without series videos no dialog is shown.
                if (seriesVideos == null || seriesVideos.isEmpty()) {
                    return;
                }
                SectionDialog sectionDialog = new SectionDialog(_mActivity, seriesVideos);
                // Choosing a season repeats the related-video switch, but without the 2000 ms
                // debounce and always resetting the episode selection to 0; the dialog then
                // closes.
                sectionDialog.sectionAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    VideoBean b = (VideoBean) baseQuickAdapter.getData().get(position);
                    activity.reportPlayingProgress(activity.player.stallInterval);
                    activity.player.stallInterval = 0;//清空
                    episodeAdapter.selectedPosition = 0;
                    videoId = String.valueOf(b.id);
                    activity.intentVideoId = String.valueOf(b.id);
                    activity.videoId = videoId;
                    activity.loadFavoriteState();
                    onRetry();
                    activity.onPlayerReleased();
                    showLoading();
                    activity.showAdvertState();
                    sectionDialog.dismiss();
                });
                sectionDialog.show();
                break;
            }
            case R.id.tvApp: {
                Uri uri = Uri.parse("https://tv.video.example/");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
                break;
            }

            case R.id.vipActivityIv: {
                // The warning layout is hidden before the login check. Without a token, login
                // starts and AppConfig.isDownloading is set before returning.
                activity.vipWarningLayout.setVisibility(View.GONE);
                if (TokenStore.getToken().isEmpty()) {
                    OneClickLogin.startOneClickLogin(_mActivity, false);
                    AppConfig.isDownloading = true;
                    return;
                }
                activity.playMode = 1;
                activity.startPlayback();
                break;
            }
        }
    }

    /**
     * Starts the share-VIP chain: a login check, a 1000 ms throttle, then the user profile
     * request. Its ShareVipCallback chooses between opening ShareVipActivity and generating a
     * share link.
     */
    public void shareVip() {
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(_mActivity, false);
            return;
        }
        if (ThrottleHelper.isThrottled(this, 1000)) {
            return;
        }
        presenter.getUserProfile(true, new ShareVipCallback(this));
    }


    /**
     * Hides vipBottomBox, then pulses its scale on both axes from 1 to 0.97 and back. The
     * AnimatorSet duration of 500 ms applies to each child animation, and each cycle repeats
     * without end.
     */
    public void startPulseAnimation() {
        vipBottomBox.setVisibility(View.GONE);
        int durationMillis = 500;

        pulseAnimator = new AnimatorSet();

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(vipBottomBox, "scaleY", 1f, 0.97f, 1f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(vipBottomBox, "scaleX", 1f, 0.97f, 1f);

        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimator.play(scaleYAnimator).with(scaleXAnimator);
        pulseAnimator.setDuration(durationMillis);

        pulseAnimator.start();
    }

    /**
     * Defers the scroll by 1000 ms. scrollToEpisode reads selectedPosition when it runs, so a
     * later selection within that second wins.
     */
    public final void scheduleScrollToEpisode() {
        try {
            partNumRecycler.postDelayed(() -> {
                scrollToEpisode();
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void scrollToEpisode() {
        partNumRecycler.smoothScrollToPosition(episodeAdapter.selectedPosition);
    }

    /**
     * Unfinished reply text; replyTargetId is the comment it was typed for.
     */
    public String replyDraft = "";
    public long replyTargetId;

    private void onReplyDraftChanged(Object[] args) {
        replyDraft = (String) args[0];
    }

    /**
     * Static bridges that let outside code reach the private handlers. Each expects args[0] to be
     * a String.
     */
    public static void callOnReplyDraftChanged(VideoDetailFragment fragment, Object[] args) {
        fragment.onReplyDraftChanged(args);
    }

    public static void callOnVideoInfoCached(VideoDetailFragment fragment, Object[] args) {
        fragment.onVideoInfoCached(args);
    }

    /**
     * Fetches 24 comments per page. On page 1 meta.total drives the counter, which is capped for
     * display (1500 shows "999+"). A total of 0 swaps the counter for the empty view. An empty
     * later page goes to refreshLayout.finishLoadMoreWithNoMoreData() instead of being appended.
     */
    public final void loadComments() {
        // commentPage and videoId are read when the url is built, so later changes do not affect a
        // request already in flight.
        String url = "/api/v4/video/comments?page=" + commentPage + "&limit=24&video_id=" + videoId;
        presenter.get(url,
                new StringCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        // A coded HTTP error is only logged.
                        RequestLogger.logHttpError(this, code, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls the counter back so the next load-more asks for the same page
                        // again; page 1 is never decremented. finishLoadMore(false) ends the
                        // load-more as failed.
                        if (commentPage > 1) {
                            commentPage--;
                        }
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onNotFound(String msg) {
                    }

                    @Override
                    public void onStart() {
                        RequestLogger.logStart(this);
                    }

                    @Override
                    public void onSuccess(String json) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Unparseable json or a missing or null data field ends the callback
                        // without touching the list.
                        if (jsonObject == null || jsonObject.isNull("data")) {
                            return;
                        }

                        List<CommentBean> list = JsonUtil.parseList(jsonObject.optJSONArray("data").toString(), CommentBean.class);

                        // Page 1 replaces the whole list and refreshes the counter from
                        // meta.total; later pages append to it.
                        if (commentPage == 1) {
                            JSONObject meta = jsonObject.optJSONObject("meta");
                            Integer total = (Integer) JsonUtil.getJsonValue(meta.toString(), "total");
                            commentCountView.setText(total > 999 ? "999+" : String.valueOf(total));
                            commentAdapter.setList(list);
                            if (total == 0) {
                                commentCountView.setVisibility(View.INVISIBLE);
                                commentEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                commentCountView.setVisibility(View.VISIBLE);
                                commentEmptyView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // finishLoadMore below runs whether or not this later page had items.
                            if (list.size() > 0) {
                                commentAdapter.addData(list);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    /**
     * Reloads only after onInitView has set activity, so an earlier call does nothing.
     */
    public void reloadWhenAttached() {
        if(activity!=null) {
            onRetry();
        }
    }

    /**
     * Precondition: videoInfo must already be bound. The result is true only for a total_episode
     * of 2 or more.
     */
    public final boolean hasMultipleEpisodes() {
        return videoInfo.total_episode > 1;
    }

    /**
     * Rewrites the mini-program share url for the current episode and stores it on the activity.
     * Returns early when the video, its share data or the miniprogram entry is missing.
     */
    public void updateShareInfo() {
        if (videoInfo == null) {
            return;
        }
        if (videoInfo.share == null) {
            return;
        }

        MiniprogramShare miniprogram = videoInfo.share.miniprogram;
        if (miniprogram == null) {
            return;
        }
        String url = miniprogram.url;

        // Everything from the key onward is replaced: "p?a=1&partnum=3" splits into "p?a=1&" and
        // "=3", giving "p?a=1&partnum=" followed by partNumber.
        if (url != null && url.contains("partnum")) {
            String[] partnum = url.split("partnum");
            miniprogram.url = partnum[0] + "partnum=" + partNumber;
        }

        // This check also splits the original url, so when both keys are present the episode_id
        // form replaces the partnum rewrite. For example, "p?partnum=2&episode_id=9" becomes
        // "p?partnum=2&episode_id=" followed by the episode id.
        if (url != null && url.contains("episode_id")) {
            String[] partnum = url.split("episode_id");
            miniprogram.url = partnum[0] + "episode_id=" + activity.getEpisodeId();
        }


        // The miniprogram object is changed in place, so videoInfo.share.miniprogram holds the
        // same rewritten url.
        activity.miniprogramShare = miniprogram;
        Logger2.log("minishare  " + miniprogram);
    }


    /**
     * Only types above 1 fetch the price list; otherwise the VIP list is hidden. The request needs
     * videoInfo already bound for video_type, and it uses activity.intentVideoId rather than
     * videoId.
     */
    public void loadVipPlans(int type) {
        if (type > 1) {
            String lang = LocaleUtil.isChinese() ? "zh" : "ug";
            ApiClient.getInstance().get2("/api/v5/vip/price-list?type=" + videoInfo.video_type + "&lang=" + lang + "&video_id=" + activity.intentVideoId
                    ,
                    new StringCallback() {
                        @Override
                        public void onError(int code, String msg) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            RequestLogger.logException(this, e);
                        }

                        @Override
                        public void onNotFound(String msg) {
                            RequestLogger.logInfo(this, msg);
                        }

                        @Override
                        public void onStart() {
                            RequestLogger.logStart(this);
                        }

                        @Override
                        public void onSuccess(String json) {
                            // A missing items array or an empty parsed list leaves the current
                            // list as it was.
                            JSONArray rspJson = JsonUtil.getJsonValueAs(json, "items", JSONArray.class);
                            if (rspJson == null) {
                                return;
                            }
                            List<VipPlusData.ItemsDTO> itemsBeans = JsonUtil.parseList(rspJson.toString(), VipPlusData.ItemsDTO.class);
                            if (itemsBeans == null || itemsBeans.isEmpty()) {
                                return;
                            }
                            // Grid spacing is 2 dp for non-Chinese locales and 8 dp otherwise,
                            // converted to pixels with the display metrics.
                            int itemspecing_top_bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, !LocaleUtil.isChinese() ? 2 : 8, App.getInstance().getResources().getDisplayMetrics());
                            // A single plan gets a full-width list. Two or more go into a
                            // two-column grid with the spacing decoration.
                            if (itemsBeans.size() == 1) {
                                vipRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
                            } else {
                                vipRecycler.addItemDecoration(new GridSpacingItemDecoration(2, itemspecing_top_bottom, true));
                                vipRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 2));
                            }
                            vipRecycler.setVisibility(View.VISIBLE);
                            vipPlanAdapter.setList(itemsBeans);
                        }
                    });
        } else {
            vipRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the trailer adapter on every call and requests page 1, with at most 6 trailers, for
     * videoId. The row reverses its layout for the Chinese locale.
     */
    public final void loadTrailers() {
        trailerRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, LocaleUtil.isChinese()));
        trailerAdapter = new TrailerListAdapter(new ArrayList<>());
        trailerRecycler.setAdapter(trailerAdapter);
        trailerAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(getContext(), TrailerActivity.class);
            intent.putExtra("index", position);
            // TrailerActivity receives the tapped index plus the whole current list serialised
            // with Gson.
            intent.putExtra("list", new Gson().toJson(trailerAdapter.getData()));
            startActivityFromFragment(intent);
        });
        String url = "/api/v3/fullscreen-trailer?video_id=" + videoId + "&limit=6&page=1";
        presenter.get(url,
                new StringCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        RequestLogger.logHttpError(this, code, msg);

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNotFound(String msg) {
                    }

                    @Override
                    public void onStart() {
                        RequestLogger.logStart(this);
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            // Expects data.items. A missing items array throws JSONException,
                            // which is printed, and the rest of the callback is skipped, including
                            // hideState.
                            List<TrailerVideoBean> trailerVideoBeanList = JsonUtil.parseList(((JSONObject) JsonUtil.getJsonValue(json, "data")).getJSONArray("items").toString(), TrailerVideoBean.class);
                            // The header shows for one or more trailers and the more link only for
                            // three or more; with 2 trailers the header shows but the link stays
                            // hidden.
                            if (trailerVideoBeanList.size() > 0) {
                                getView().findViewById(R.id.trailerHeader).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.trailerHeader).setVisibility(View.GONE);
                            }
                            if (trailerVideoBeanList.size() > 2) {
                                getView().findViewById(R.id.moreTrailerOpen).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.moreTrailerOpen).setVisibility(View.GONE);

                            }
                            getView().findViewById(R.id.moreTrailerOpen).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (videoInfo == null) {
                                        return;
                                    }
                                    Intent intent = new Intent(getContext(), TrailerListActivity.class);
                                    intent.putExtra("video_id", videoInfo.id);
                                    intent.putExtra("video_type", videoInfo.video_type);
                                    intent.putExtra("title", videoInfo.title);
                                    startActivity(intent);
                                }
                            });
                            trailerAdapter.setList(trailerVideoBeanList);


                            // The state view is cleared once the trailers are bound.
                            hideState();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Requests the detail for videoId through UrlCacheHelper. A cached copy goes to
     * onVideoInfoCached and the network result to onSuccess, and both bind through
     * bindVideoDetail. Exceptions and not-found show the empty state, while coded errors are only
     * logged.
     */
    public final void loadVideoDetail() {
        Intent intent = activity.getIntent();
        String collectionID = intent.getStringExtra("collectionId");
        UrlCacheHelper.fetchCachedThen("/api/v4/video/detail?video_id=" + videoId, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int code, String msg) {
                RequestLogger.logHttpError(this, code, msg);
            }

            @Override
            public void onError(Throwable e) {
                showEmptyState();
            }

            @Override
            public void onNotFound(String msg) {
                showEmptyState();
            }

            @Override
            public void onSuccess(String json) {
                VideoShowBean bean = JsonUtil.parseObject(json, VideoShowBean.class);
                Logger2.log(" showVideoInfoRequest--------- request " + json);
                Logger2.log(" showVideoInfoRequest--------- request " + bean.advert);
                // Videos without episodes must still be bound
                if (bean.video.episodes != null && !bean.video.episodes.isEmpty()) {
                    Logger2.log(" showVideoInfoRequest--------- request " + String.valueOf(bean.video.episodes.get(0)));
                    Logger2.log(" showVideoInfoRequest--------- request " + bean.video.episodes.get(0).id);
                }
                // Only the network result tells the activity it can proceed with the player; the
                // cache path never calls onPlayerReady.
                bindVideoDetail(bean);
                activity.onPlayerReady();
            }
        }, this::onVideoInfoCached);
    }

    /**
     * Binds a parsed detail: it stores the video here and on the activity, then refreshes share
     * data, the section label, advert and url, the VIP activity image, tags and episodes through
     * bindVideoInfo, the subscription controls and the actors. bean.video must be non-null.
     */
    public void bindVideoDetail(VideoShowBean bean) {
        Logger2.log("*-*-*-*-*:    " + bean);
        videoInfo = bean.video;
        // Only a non-empty status description is copied to activity.episodeDescription, so a
        // missing one leaves the earlier value in place.
        if (videoInfo.status_description != null && !videoInfo.status_description.isEmpty()) {
            descriptionView.setText(videoInfo.status_description);
            activity.episodeDescription = videoInfo.status_description;
        } else {
            descriptionView.setText(R.string.total_episodes);
        }
        seriesVideos = bean.series_videos;
        activity.videoInfo = videoInfo;
        // updateShareInfo reads videoInfo, so it must run after the assignment above.
        updateShareInfo();
        if (seriesVideos != null && seriesVideos.size() > 0) {
            sectionMoreIcon.setVisibility(View.VISIBLE);
            // Chapter 0 shows the generic part title; any other chapter, for example 2, is
            // formatted into the section title.
            if (videoInfo.chapter == 0) {
                sectionMoreTitleView.setText(getString(R.string.tvPart));
            } else {
                sectionMoreTitleView.setText(getString(R.string.tvSection, String.valueOf(videoInfo.chapter)));
            }
            AnalyticsReporter.trackEventWithParams("video_detail_button", AnalyticsManager.getInstance().buildParams("更多季数"));
        } else {
            sectionMoreIcon.setVisibility(View.GONE);
            sectionMoreTitleView.setText(getString(R.string.episode));
        }
        // A failure in applyVideoUrl is only logged, so the rest of the page still binds.
        try {
            // videoInfo is the same object held in activity.videoInfo, so applyVideoUrl can see
            // the advert copied here.
            videoInfo.advert = bean.advert;
            activity.applyVideoUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (videoInfo.summary == null) {
            videoInfo.summary = "";
        }
        IconsBean vip_activity = bean.vip_activity;
        String vipMonth = TokenStore.getPrefString("vipMonth");
        // An empty vipMonth preference counts as 0. The VIP activity image loads only when that
        // value is 0 or less and the image url is non-empty.
        int vipMonthInt = Integer.parseInt(vipMonth.isEmpty() ? "0" : vipMonth);
        Logger2.log(" vipActivityLyt--------- " + vipActivityLayout);
        if (vip_activity != null && vip_activity.image != null && !vip_activity.image.isEmpty() && vipMonthInt <= 0) {
            vipActivityLayout.setVisibility(View.GONE);
            ImageLoader.loadUrl(vipActivityImage, vip_activity.image);
        }
        bindVideoInfo(bean);
        hideState();
        dismissLoading();

        // A series that is still airing, for example 8 of 12 episodes out, first shows
        // dislikeButton. It then asks the server for the real subscription state, which may switch
        // to likeButton.
        if (hasMultipleEpisodes() && videoInfo.episodes_count < videoInfo.total_episode) {
            likeButton.setVisibility(View.GONE);
            dislikeButton.setVisibility(View.VISIBLE);
            loadSubscriptionStatus(videoInfo.id);
        }
        List<ActorBean.DataDTO> actorBeans = videoInfo.actors;
        // The actor section is hidden when the list is null or empty.
        if (actorBeans == null || actorBeans.size() == 0) {
            getView().findViewById(R.id.actorLayout).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.actorLayout).setVisibility(View.VISIBLE);
            actorAdapter.setNewInstance(videoInfo.actors);
        }

    }

    /**
     * Sets the title on this page and on the player as "title(release_date)". It then builds the
     * tag list, binds the episode row or hides it, starts first play and shows related videos.
     */
    public final void bindVideoInfo(VideoShowBean bean) {
        titleView.setText(videoInfo.title);
        titleView.setLayoutDirection(!LocaleUtil.isChinese() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        activity.player.setTitle(videoInfo.title + "(" + videoInfo.release_date + ")");//片名

        List<CategoriesBean> categoriesBeans = videoInfo.categories;
        List<Object> list = new ArrayList<>();
        list.add(videoInfo.rating);
        list.add(String.valueOf(videoInfo.release_date));
        // countries and categories must be non-null here, because both are iterated without
        // checks.
        for (VideoShowBean country : videoInfo.countries) {
            list.add(country.name);
        }
        for (CategoriesBean category : videoInfo.categories) {
            list.add(category.name);
        }


        // The progress tag appears only for multi-episode videos that have at least one episode
        // out, for example "8/12 集" in Chinese.
        if (hasMultipleEpisodes() && videoInfo.episodes_count > 0) {
            list.add(videoInfo.episodes_count + "/" + videoInfo.total_episode + (LocaleUtil.isChinese() ? " 集" : " قىسىم "));
        }
        categoryAdapter.setNewInstance(list);
        if (videoInfo.episodes != null && hasMultipleEpisodes()) {
            getView().findViewById(R.id.showPartNumFragment).setVisibility(View.VISIBLE);
            partNumRecycler.setVisibility(View.VISIBLE);
            partNumLayout.setVisibility(View.VISIBLE);
            episodeAdapter.setList(videoInfo.episodes);
            activity.player.setTvNumberInfo(JsonUtil.parseList(new Gson().toJson(videoInfo.episodes), cn.vallatec.player.bean.PartNumBean.class));
            // If the kept selection is beyond the new list, for example position 5 for a 3-episode
            // video, the activity selects episode 0 before the player is told the selected
            // position.
            if (episodeAdapter.selectedPosition >= videoInfo.episodes.size()) {
                activity.onEpisodeSelected(0);
            }
            activity.player.setTvNumberUpdate(episodeAdapter.selectedPosition);
        } else {
            // Without an episode row, partNumLayout stays visible only when series videos exist,
            // since it also carries the section control.
            if (seriesVideos != null && seriesVideos.size() > 0) {
                partNumLayout.setVisibility(View.VISIBLE);
            } else {
                partNumLayout.setVisibility(View.GONE);
            }
            getView().findViewById(R.id.showPartNumFragment).setVisibility(View.GONE);
            partNumRecycler.setVisibility(View.GONE);
        }
        // First play starts only after the episode list and selection have been handed to the
        // player.
        activity.startFirstPlay();
        List<VideoBean> recommend = bean.related_videos;
        if (!AppConfig.isPlaybackAllowed() && recommend != null && !recommend.isEmpty()) {
            getView().findViewById(R.id.relatedHeaderLayout).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.relatedHeaderLayout).setVisibility(View.GONE);
        }
        relatedAdapter.setNewInstance(recommend);
        // relatedAdapter is notified again 100 ms later, on a Handler bound to the current
        // thread's looper.
        new Handler().postDelayed(() -> {
            refreshRelatedAdapter();
        }, 100);
    }

    private void refreshRelatedAdapter() {
        relatedAdapter.notifyDataSetChanged();
    }

    /**
     * Returns silently without a token. A data.subscribe value of 1 shows likeButton; any other
     * value shows dislikeButton.
     */
    public final void loadSubscriptionStatus(int id) {
        if (TokenStore.getToken().isEmpty()) {
            return;
        }
        String url = "/api/v3/tv/" + id + "/subscribe";
        presenter.get(url, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String json) {

                Logger2.log("AAAAAAAA-" + json);
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(json, "data");
                Logger2.log("AAAAAAAA-" + data.toString());
                int isSubscribe = (Integer) JsonUtil.getJsonValue(data.toString(), "subscribe");
                Logger2.log("AAAAAAAA-" + isSubscribe);
                if (isSubscribe == 1) {
                    likeButton.setVisibility(View.VISIBLE);
                    dislikeButton.setVisibility(View.GONE);
                } else {
                    likeButton.setVisibility(View.GONE);
                    dislikeButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                RequestLogger.logHttpError(this, code, msg);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNotFound(String msg) {
            }
        });
    }

    /**
     * Needs a login. A POST to the subscribe url subscribes, and on success likeButton replaces
     * dislikeButton.
     */
    public final void subscribe(int id) {
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(_mActivity, false);
            return;
        }
        String url = "/api/v3/tv/" + id + "/subscribe";
        presenter.post(url, new HashMap<>(),
                new StringCallback() {
                    @Override
                    public void onStart() {
                        RequestLogger.logStart(this);
                    }

                    @Override
                    public void onSuccess(String json) {
                        likeButton.setVisibility(View.VISIBLE);
                        dislikeButton.setVisibility(View.GONE);
                        AnalyticsReporter.trackEventWithParams("video_detail_subscribe", AnalyticsManager.getInstance().buildParams("订阅"));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        RequestLogger.logHttpError(this, code, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNotFound(String msg) {
                    }
                });
    }

    /**
     * Needs a login. A DELETE on the same url unsubscribes, and on success dislikeButton replaces
     * likeButton.
     */
    public final void unsubscribe(int id) {
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(_mActivity, false);
            return;
        }
        String url = "/api/v3/tv/" + id + "/subscribe";
        presenter.delete(url, new HashMap<>(),
                new StringCallback() {
                    @Override
                    public void onStart() {
                        RequestLogger.logStart(this);
                    }

                    @Override
                    public void onSuccess(String json) {
                        likeButton.setVisibility(View.GONE);
                        dislikeButton.setVisibility(View.VISIBLE);
                        AnalyticsReporter.trackEventWithParams("video_detail_subscribe", AnalyticsManager.getInstance().buildParams("取消订阅"));

                    }

                    @Override
                    public void onError(int code, String msg) {
                        RequestLogger.logHttpError(this, code, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNotFound(String msg) {
                    }
                });
    }

    /**
     * In RTL the top row is laid out right to left and three images are turned 180 degrees;
     * nothing here reverts them when rtl is false.
     */
    @Override
    public void updateRtl() {
        super.updateRtl();
        if (rtl) {
            getView().findViewById(R.id.topLinear).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            getView().findViewById(R.id.titleDetailsImage_One).setRotation(180);
            getView().findViewById(R.id.titleDetailsImage_Two).setRotation(180);
            getView().findViewById(R.id.trailerIcon_One).setRotation(180);
        }
    }

    /**
     * objects[0] holds the cached json. Null or empty input is skipped; otherwise it is bound
     * without calling activity.onPlayerReady.
     */
    private void onVideoInfoCached(Object[] objects) {
        String json = (String) objects[0];
        Logger2.log(" showVideoInfoRequest--------- cache " + json);
        if (json != null && !"".equals(json)) {
            bindVideoDetail(JsonUtil.parseObject(json, VideoShowBean.class));
        }
    }

}
