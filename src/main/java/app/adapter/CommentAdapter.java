/*
 * Binds each top-level comment row. It fills in the author, a VIP badge, the timestamp with the
 * region, the like count, an optional quoted parent comment and a nested list of replies, then
 * wires the like, more and report controls. Likes are stored as a boolean preference keyed by the
 * comment id, so updateZanState reads the key that the like click writes. submitLikeComment sends
 * the id to the server only after the local count and icon have changed. Liking and reporting both
 * need a non-empty token; without one they start one-click login.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.SelectableVideoAdapter;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.AppPrefs;
import app.util.ImageLoader;
import app.util.OneClickLogin;
import app.util.TokenStore;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.CommentBean;
import cn.vellavio.flim.dialog.CommentReportDialog;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.locale.LocaleUtil;

/**
 * Uses the comments_item layout, and convert casts each item in the raw data list to CommentBean.
 */
public class CommentAdapter extends SelectableVideoAdapter {

    public CommentAdapter(@Nullable List dataList) {
        super(R.layout.comments_item, dataList);
    }

    /**
     * Runs on every bind and on every rebind of a recycled row, so most branches below set both
     * the shown and the hidden state of a view; otherwise a reused row would keep the previous
     * comment's badge, parent block or reply list.
     */
    @Override
    public void convert(BaseViewHolder adapterHelper,  Object item) {
        LocaleUtil.getInstance().applyDirection(adapterHelper.getView(R.id.commentBoxLyt));
        CommentBean bean = (CommentBean) item;
        ImageView headIv = adapterHelper.getView(R.id.head_portrait);
        TextView createDateTv = adapterHelper.getView(R.id.create_date);
        TextView nicknameTv = adapterHelper.getView(R.id.nickname);
        TextView contentTv = adapterHelper.getView(R.id.comment_content);
        ImageView viplytIv = adapterHelper.getView(R.id.vipIv);
        // The badge appears when either flag is 1, and plus takes priority: with is_vip 1 and
        // is_plus 1 the plus image is shown.
        if (bean.is_vip == 1 || bean.is_plus == 1) {
            viplytIv.setVisibility(View.VISIBLE);
            if (bean.is_plus == 1) {
                viplytIv.setImageResource(R.mipmap.vip_plus);
            } else {

                viplytIv.setImageResource(cn.vallatec.player.R.mipmap.vip_small);
            }
        } else {
            viplytIv.setVisibility(View.GONE);
        }
        // created_at is treated as seconds; multiplying by the long literal 1000 runs in long
        // arithmetic and gives the epoch milliseconds that Date expects.
        long time = bean.created_at * 1000l;
        Date d = new Date(time);
        // hh formats hours as 1 to 12 with no AM/PM marker, so 13:05 prints as 01:05; the pattern
        // uses the device's default locale.
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd hh:mm");
        String date = s.format(d);
        // Left-to-right locales read "date · region", others "region · date".
        if (LocaleUtil.isLtr()) {
            date = date + " · " + bean.ip_region;
        } else {
            date = bean.ip_region + " · " + date;
        }

        createDateTv.setText(date);
        nicknameTv.setText(bean.nick_name);
        ImageLoader.loadUrlWithTransform(headIv, bean.avatar, 100);
        contentTv.setText(bean.content);
        TextView commentSizeTv = adapterHelper.getView(R.id.commentSizeTv);
        commentSizeTv.setText(String.valueOf(bean.like_count));
        ImageView zanIv = adapterHelper.getView(R.id.zanIv);
        Resources resource = zanIv.getResources();
        // Sets the like icon and count color from the stored preference before any click happens.
        updateZanState(bean, commentSizeTv, zanIv, resource);
        RecyclerView recyclerView = adapterHelper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<CommentBean> linkedList = bean.children;
        CommentBean parent = bean.parent;
        // When this comment replies to another, the parent's name, HTML-rendered text and avatar
        // fill the quoted block; otherwise the block is hidden so a recycled row does not show a
        // stale parent.
        if (parent != null) {
            TextView nameTv = adapterHelper.getView(R.id.nameTv);
            nameTv.setText("　　" + parent.nick_name + " :");
            TextView commentContentTv = adapterHelper.getView(R.id.commentContentTv);
            commentContentTv.setTextDirection(LocaleUtil.isLtr() ? View.TEXT_DIRECTION_LTR : View.TEXT_DIRECTION_RTL);
            nameTv.setTextDirection(LocaleUtil.isLtr() ? View.TEXT_DIRECTION_LTR : View.TEXT_DIRECTION_RTL);
            commentContentTv.setText(Html.fromHtml(formatTitleHtml(parent.nick_name, parent.content)));
            ImageLoader.loadUrlWithTransform(adapterHelper.getView(R.id.headIv), parent.avatar, 100);

            adapterHelper.getView(R.id.parentLyt).setVisibility(View.VISIBLE);
        } else {
            adapterHelper.getView(R.id.parentLyt).setVisibility(View.GONE);
        }
        // Replies appear only when the children list exists and comment_count is positive. The
        // count shown comes from comment_count, not from the list size, and a new
        // CommentReplyAdapter is built on every bind.
        if (linkedList != null && bean.comment_count > 0) {
            adapterHelper.setText(R.id.commentSize, String.valueOf(bean.comment_count));
            CommentReplyAdapter replyItemAdapter = new CommentReplyAdapter(linkedList);
            recyclerView.setAdapter(replyItemAdapter);
            adapterHelper.getView(R.id.allCommentsLyt).setVisibility(View.VISIBLE);
            adapterHelper.getView(R.id.commentLyt).setVisibility(View.VISIBLE);
        } else {
            adapterHelper.getView(R.id.allCommentsLyt).setVisibility(View.GONE);
            adapterHelper.getView(R.id.commentLyt).setVisibility(View.GONE);
        }
        // Caches the nickname's original colors in a view tag on first bind, so the admin color
        // can be undone when this view is reused for a non-admin comment.
        if (nicknameTv.getTag(R.id.nickname) == null) {
            nicknameTv.setTag(R.id.nickname, nicknameTv.getTextColors());
        }
        if (bean.is_admin == 1) {
            nicknameTv.setTextColor(getContext().getResources().getColor(cn.vallatec.player.R.color.color_ff0));
        } else {
            nicknameTv.setTextColor((ColorStateList) nicknameTv.getTag(R.id.nickname));
        }
        //主评论-点赞
        adapterHelper.getView(R.id.zanLyt).setOnClickListener(v -> {
            // Without a token, one-click login starts and the like is not recorded.
            if (TokenStore.getToken().isEmpty()) {
                OneClickLogin.startOneClickLogin(ReflectionUtils.getActivity(), false);
                return;
            }
            // A true value for this id means the device has already liked the comment, so repeat
            // clicks do nothing and the local count rises at most once.
            boolean isZanin = AppPrefs.getBooleanPref(String.valueOf(bean.id));
            if (isZanin) {
                return;
            }
            // The count, the stored flag and the icon change before the request is sent. The
            // request's callbacks only log, so these local changes stay whatever the server
            // answers.
            bean.like_count += 1;
            commentSizeTv.setText(String.valueOf(bean.like_count));
            AppPrefs.setBooleanPref(String.valueOf(bean.id), !isZanin);
            updateZanState(bean, commentSizeTv, zanIv, resource);
            submitLikeComment(bean.id);
        });
        //举报
        adapterHelper.getView(R.id.moreLyt).setOnClickListener(v -> {
            // Toggles between VISIBLE and INVISIBLE, so the report button keeps its space in the
            // layout, then hides the report view in every other row.
            View commentReport = adapterHelper.getView(R.id.commentReport);
            if (commentReport.getVisibility() == View.VISIBLE) {
                commentReport.setVisibility(View.INVISIBLE);
            } else {
                commentReport.setVisibility(View.VISIBLE);
            }
            hideReportViews(commentReport);
        });
        //举报弹窗
        adapterHelper.getView(R.id.commentReport).setOnClickListener(v -> {
            // Reporting also needs a token; after the dialog opens for this comment id, the report
            // button is hidden again.
            if (TokenStore.getToken().isEmpty()) {
                OneClickLogin.startOneClickLogin(ReflectionUtils.getActivity(), false);
                return;
            }
            CommentReportDialog dialog = new CommentReportDialog(getContext(), bean.id);
            dialog.show();
            v.setVisibility(View.INVISIBLE);
        });
        // Turns the report icon 180 degrees in left-to-right locales and leaves it unrotated
        // otherwise.
        adapterHelper.getView(R.id.commentReportIv).setRotation(LocaleUtil.isLtr() ? 180 : 0);
    }

    /**
     * Walks every adapter position and sets the report view to INVISIBLE in each row except
     * selectView. Any exception during the walk, such as from a position with no bound view, is
     * caught and printed and skips the remaining positions.
     */
    public final void hideReportViews(View selectView) {
        try {
            int itemCount = getItemCount();
            for (int i = 0; i < itemCount; i++) {
                View report = (View) getViewByPosition(i, R.id.commentReport);
                if (selectView != report) {
                    report.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the id as the comment_id parameter to the thumbs-up endpoint. Success, not-found and
     * throwable callbacks do nothing; the start and HTTP errors are only logged.
     */
    public void submitLikeComment(long commentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("comment_id", commentId);
        ApiClient.getInstance().getWithParams("/api/v4/video/comment/thumbs-up", params, new StringCallback() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(int errorCode, String message) {
                RequestLogger.logHttpError(this, errorCode, message);
            }

            @Override
            public void onNotFound(String message) {
            }


            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }


            @Override
            public void onError(Throwable error) {
            }


        });
    }

    /**
     * Returns without changes when there is no token, leaving the icon and color as they were.
     * Otherwise the stored flag picks either the filled icon with the highlight count color, or
     * the outline icon with its own tint and count color. The tint is applied after
     * setImageResource so it targets the newly set drawable.
     */
    public final void updateZanState(CommentBean bean, TextView commentSizeTv, ImageView zanIv, Resources resource) {
        if (TokenStore.getToken().isEmpty()) {
            return;
        }
        if (AppPrefs.getBooleanPref(String.valueOf(bean.id))) {
            zanIv.setImageResource(R.mipmap.ic_comment_zan_in);
            commentSizeTv.setTextColor(resource.getColor(R.color.color_ff5));
        } else {
            zanIv.setImageResource(R.mipmap.ic_comment_zan);
            Drawable drawable = zanIv.getDrawable();
            DrawableCompat.setTint(drawable, getContext().getResources().getColor(cn.vallatec.player.R.color.color_999));
            commentSizeTv.setTextColor(resource.getColor(cn.vallatec.player.R.color.color_393));
        }
    }

}
