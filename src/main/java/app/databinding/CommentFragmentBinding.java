/*
 * Gives typed access to the views of the fragment_comment layout: text views, image views, a
 * RecyclerView, a SmartRefreshLayout, a DropZoomScrollView and plain views. inflate creates the
 * tree and passes it to bind, which looks up each required child in a fixed order and then builds
 * the binding through the constructor. The first id it cannot find aborts with a
 * NullPointerException naming that id, and later ids are not checked. The root LinearLayout is
 * exposed twice, as rootView and as container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.DropZoomScrollView;
import cn.vellavio.flim.widget.UITxt;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommentFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final UITxt allCommentTv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final UITxt commentContent;

    @NonNull
    public final UITxt commentSizeTv;

    /**
     * The same object as rootView; bind takes it from the root cast rather than from a search.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final UITxt createDate;

    @NonNull
    public final DropZoomScrollView nestedScrollViewBody;

    @NonNull
    public final UITxt nickname;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final UITxt titleTextFour;

    @NonNull
    public final View titleYellowLineFour;

    @NonNull
    public final ImageView userAvatarIv;

    @NonNull
    public final ImageView vipIv;

    @NonNull
    public final ImageView zanIv;

    @NonNull
    public final LinearLayout zanLyt;

    /**
     * Only stores views that were already resolved. Several parameters share a type, so a swapped
     * argument in bind's call would still compile and put the wrong view in a field; keep the
     * argument order in step with this parameter list.
     */
    public CommentFragmentBinding(@NonNull LinearLayout rootView, @NonNull UITxt allCommentTv,
            @NonNull ImageView closeIv, @NonNull UITxt commentContent,
            @NonNull UITxt commentSizeTv, @NonNull LinearLayout container,
            @NonNull UITxt createDate, @NonNull DropZoomScrollView nestedScrollViewBody,
            @NonNull UITxt nickname, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull UITxt titleTextFour,
            @NonNull View titleYellowLineFour, @NonNull ImageView userAvatarIv,
            @NonNull ImageView vipIv, @NonNull ImageView zanIv, @NonNull LinearLayout zanLyt) {
        this.rootView = rootView;
        this.allCommentTv = allCommentTv;
        this.closeIv = closeIv;
        this.commentContent = commentContent;
        this.commentSizeTv = commentSizeTv;
        this.container = container;
        this.createDate = createDate;
        this.nestedScrollViewBody = nestedScrollViewBody;
        this.nickname = nickname;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleTextFour = titleTextFour;
        this.titleYellowLineFour = titleYellowLineFour;
        this.userAvatarIv = userAvatarIv;
        this.vipIv = vipIv;
        this.zanIv = zanIv;
        this.zanLyt = zanLyt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while attach is false lets the inflater build layout parameters for that
        // parent without adding the view; attachment happens only on request below. attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the id just
        // tried; only the path where every view is found returns from inside it.
        missingId: {
            id = R.id.allCommentTv;
            // The generic result is cast to the declared variable type, so a view with the right
            // id but a different class throws ClassCastException here rather than the missing-view
            // error.
            UITxt allCommentTv = ViewBindings.findChildViewById(rootView, id);
            if (allCommentTv == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.commentContent;
            UITxt commentContent = ViewBindings.findChildViewById(rootView, id);
            if (commentContent == null) {
                break missingId;
            }

            id = R.id.commentSizeTv;
            UITxt commentSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (commentSizeTv == null) {
                break missingId;
            }

            // No lookup is made for container because findChildViewById never matches the root
            // itself; the root plays this role directly. The cast throws if the root is not a
            // LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.createDate;
            UITxt createDate = ViewBindings.findChildViewById(rootView, id);
            if (createDate == null) {
                break missingId;
            }

            // Resource ids such as nestedScrollView_body and titleText_Four keep their layout
            // spelling while the fields drop the underscores; renaming an id in the layout means
            // changing the R.id reference here.
            id = R.id.nestedScrollView_body;
            DropZoomScrollView nestedScrollViewBody = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollViewBody == null) {
                break missingId;
            }

            id = R.id.nickname;
            UITxt nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.titleText_Four;
            UITxt titleTextFour = ViewBindings.findChildViewById(rootView, id);
            if (titleTextFour == null) {
                break missingId;
            }

            id = R.id.titleYellowLine_Four;
            // Fetched as a plain View, so a view of any type carrying this id passes the check.
            View titleYellowLineFour = ViewBindings.findChildViewById(rootView, id);
            if (titleYellowLineFour == null) {
                break missingId;
            }

            id = R.id.userAvatarIv;
            ImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarIv == null) {
                break missingId;
            }

            id = R.id.vipIv;
            ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
            if (vipIv == null) {
                break missingId;
            }

            id = R.id.zanIv;
            ImageView zanIv = ViewBindings.findChildViewById(rootView, id);
            if (zanIv == null) {
                break missingId;
            }

            id = R.id.zanLyt;
            LinearLayout zanLyt = ViewBindings.findChildViewById(rootView, id);
            if (zanLyt == null) {
                break missingId;
            }

            return new CommentFragmentBinding((LinearLayout) rootView, allCommentTv, closeIv,
                    commentContent, commentSizeTv, container, createDate, nestedScrollViewBody,
                    nickname, recyclerView, refreshLayout, titleTextFour, titleYellowLineFour,
                    userAvatarIv, vipIv, zanIv, zanLyt);
        }
        // Reached only through a break. id names the first missing view; getResourceName turns it
        // into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
