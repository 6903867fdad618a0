/*
 * Shows one primary comment on a video together with its paged replies, and lets the user like
 * that comment or reply to one of its replies. onInitView fills the header from the CommentBean,
 * onRetry requests the first page and installs the adapter, and load-more raises page before
 * calling loadComments again. The liked flag lives in AppPrefs under the comment id and is
 * mirrored into rootView2, a view outside this fragment. The back key and the close icon both pop
 * the fragment and make the activity's bottom buttons visible again.
 */
package cn.vellavio.flim.fragment;

import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommentAdapter;
import app.base.BaseFragment;
import app.locale.LocaleUtil;
import app.network2.RequestLogger;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.AppPrefs;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.OneClickLogin;
import app.util.TokenStore;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.bean.CommentBean;
import cn.vellavio.flim.dialog.CommentDialog;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class CommentFragment extends BaseFragment {

    @ViewInject(R.id.recyclerView)
    public RecyclerView commentList;

    @ViewInject(R.id.allCommentTv)
    public TextView allCommentText;

    @ViewInject(R.id.nickname)
    public TextView nicknameText;

    @ViewInject(R.id.commentContent)
    public TextView contentText;

    @ViewInject(R.id.createDate)
    public TextView dateText;

    @ViewInject(R.id.userAvatarIv)
    public ImageView avatarImage;

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @ViewInject(R.id.commentSizeTv)
    public TextView commentCountText;

    @ViewInject(R.id.zanIv)
    public ImageView likeIcon;

    @ViewInject(R.id.vipIv)
    public ImageView vipIcon;

    /**
     * Draft reply text handed back by CommentDialog through CommentReplyCallback; it is reused
     * only while the user keeps replying to the same reply, which replyToId tracks.
     */
    public String replyText = "";
    public long replyToId;
    public int page = 1;
    public CommentAdapter adapter;
    public final VideoShowActivity videoActivity;
    public CommentBean comment;
    /**
     * Outside view holding its own zanIv and commentSizeTv, kept in step with this fragment's like
     * icon and count by updateLikeState.
     */
    public View rootView2;

    public CommentFragment(VideoShowActivity root, CommentBean comment, View rootView) {
        videoActivity = root;
        this.comment = comment;
        this.rootView2 = rootView;
    }

    private void setReplyText(Object[] args) {
        replyText = (String) args[0];
    }

    private void onReplyClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from this.adapter, not the adapter argument; this local comment shadows
        // the primary comment field, which still supplies playingId below.
        CommentBean comment = (CommentBean) this.adapter.getData().get(position);
        if (view.getId() == R.id.replyLyt) {
            if (TokenStore.getToken().isEmpty()) {
                OneClickLogin.startOneClickLogin(_mActivity, false);
                return;
            }
            // Switching to a different reply discards the earlier draft; tapping the same reply
            // again restores it, for example after the dialog was closed mid-typing.
            if (replyToId != comment.id) {
                replyText = "";
            }
            CommentDialog commentDialog = new CommentDialog(_mActivity, this.comment.playingId, videoActivity.videoUrl.id, replyText, new CommentReplyCallback(this));
            // replyToId is set here so that the next tap can compare against it.
            commentDialog.replyCommentId = replyToId = comment.id;
            commentDialog.setHintText("@" + comment.nick_name + ":");
            commentDialog.show();
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Advances page before fetching; loadComments' Throwable error callback rolls it back if
        // the request fails.
        page++;
        loadComments();
    }

    private boolean onKeyBack(View view, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP closes the comments once per press, and returning true consumes
        // the key so back is not handled a second time.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // 松开返回键时关闭评论
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                closeComments();
                return true;
            }
        }
        return false;
    }

    @Event({R.id.zanLyt, R.id.closeIv})
    private void onclick(View v) {
        switch (v.getId()) {
            case R.id.closeIv:
                closeComments();
                break;

            case R.id.zanLyt:
                if (TokenStore.getToken().isEmpty()) {
                    OneClickLogin.startOneClickLogin(_mActivity, false);
                    return;
                }

                // The flag is stored on the device per comment id; once it is true, further taps
                // return here, so a comment can be liked but never unliked from this fragment.
                boolean liked = AppPrefs.getBooleanPref(String.valueOf(comment.id));
                if (liked) return;
                // The count is raised locally before the server call, so 4 shows as 5 at once
                // whatever the request's outcome.
                comment.like_count += 1;
                commentCountText.setText(String.valueOf(comment.like_count));
                AppPrefs.setBooleanPref(String.valueOf(comment.id), !liked);
                updateLikeState(rootView2);

                adapter.submitLikeComment(comment.id);

                break;
        }
    }

    public final void loadComments() {
        // page and the fixed limit of 24 select the slice; primary_id limits the results to
        // replies under this comment.
        String url = "/api/v4/video/comments?page=" + page + "&limit=24&video_id=" + comment.playingId + "&primary_id=" + comment.id;
        ApiClient.get(url, new StringCallback() {

            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    jsonObject = null;
                }
                // An unparsable body or a null data field returns early and leaves the list
                // unchanged.
                if(jsonObject == null || jsonObject.isNull("data")) return;
                List<CommentBean> commentBeans = JsonUtil.parseList(jsonObject.optJSONArray("data").toString(), CommentBean.class);

                // Page 1 replaces the list and later pages append; an empty later page turns
                // load-more off, so page 3 returning [] ends paging.
                if (getPage(CommentFragment.this) == 1) {
                    getAdapter(CommentFragment.this).setList(commentBeans);
                } else {
                    if (commentBeans.size() > 0)
                        getAdapter(CommentFragment.this).addData(commentBeans);
                    else
                        refreshLayout.setEnableLoadMore(false);
                }
                try {
                    // When meta is absent optJSONObject returns null and the resulting exception
                    // is caught, so the spinner and state handling below still run.
                    allCommentText.setText(getString(R.string.allComment, String.valueOf(jsonObject.optJSONObject("meta").optInt("total"))));
                } catch (Exception e) { e.printStackTrace(); }
                refreshLayout.finishLoadMore();
                hideState();
            }

            @Override
            public void onError(Throwable ex) {
                // Undoes the increment from onLoadMore so the next attempt asks for the same page;
                // page 1 is never lowered.
                if (page > 1) page--;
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
            public void onError(int code, String err) {
                RequestLogger.logHttpError(this, code, err);
            }
        });
    }

    public final void closeComments() {
        // Without a fragment manager nothing happens, including the bottom-button restore.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
            videoActivity.bottomButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the liked flag fresh from AppPrefs and sets icon, colour and count; a non-null
     * argument also updates the matching widgets in rootView2.
     */
    public final void updateLikeState(View rootView) {
        Resources resources = getResources();
        boolean liked = AppPrefs.getBooleanPref(String.valueOf(comment.id));

        if (liked) {
            likeIcon.setImageResource(R.mipmap.ic_comment_zan_in);
            commentCountText.setTextColor(resources.getColor(R.color.color_ff5));
        } else {
            likeIcon.setImageResource(R.mipmap.ic_comment_zan);
            commentCountText.setTextColor(resources.getColor(R.color.color_393));
        }
        commentCountText.setText(String.valueOf(comment.like_count));

        if (rootView != null) {
            ImageView zanIv2 = rootView2.findViewById(R.id.zanIv);
            TextView commentSizeTv2 = rootView2.findViewById(R.id.commentSizeTv);
            if (liked) {
                zanIv2.setImageResource(R.mipmap.ic_comment_zan_in);
                commentSizeTv2.setTextColor(resources.getColor(R.color.color_ff5));
            } else {
                zanIv2.setImageResource(R.mipmap.ic_comment_zan);
                commentSizeTv2.setTextColor(resources.getColor(R.color.color_393));
            }
            commentSizeTv2.setText(String.valueOf(comment.like_count));
        }
    }

    /**
     * Static accessors through which the anonymous request callback reads the current adapter and
     * page.
     */
    public static CommentAdapter getAdapter(CommentFragment commentFragment) {
        return commentFragment.adapter;
    }

    public static int getPage(CommentFragment commentFragment) {
        return commentFragment.page;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The request is issued first and the adapter is created right after; the success callback
        // reads whatever adapter field exists when it runs.
        loadComments();

        adapter = new CommentAdapter(new ArrayList<>());
        commentList.setAdapter(adapter);

        // Only taps on replyLyt inside a row reach onReplyClick.
        adapter.addChildClickViewIds(R.id.replyLyt);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onReplyClick(adapter, view, position);
        });
    }

    @Override
    public void onInitView() {
        super.onInitView();
        commentList.setLayoutManager(new LinearLayoutManager(_mActivity));

        ImageLoader.loadUrlWithTransform(avatarImage, comment.avatar, 100);
        nicknameText.setText(comment.nick_name);

        contentText.setText(comment.content);

        // created_at is in seconds; multiplying by the long 1000L gives the milliseconds Date
        // expects as a long product.
        Date date = new Date(comment.created_at * 1000L);
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String formattedDate = format.format(date);
        dateText.setText(formattedDate);

        vipIcon.setVisibility(comment.is_vip == 1 ? View.VISIBLE : View.GONE);

        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // null limits the update to this fragment's own widgets.
        updateLikeState(null);
    }

    @Override
    public void updateRtl() {
        super.updateRtl();
        // The content layout gets the direction opposite to LocaleUtil.isRtl().
        rootView.findViewById(R.id.contentLyt).setLayoutDirection(LocaleUtil.isRtl() ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((View) Objects.requireNonNull(getView())).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onKeyBack);
    }

    public static void dispatchReplyResult(CommentFragment commentFragment, Object[] args) {
        // Called from CommentReplyCallback.onEvent; args[0] must be the String draft.
        commentFragment.setReplyText(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment;
    }
}
