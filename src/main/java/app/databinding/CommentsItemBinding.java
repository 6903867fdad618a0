/*
 * Binds the comment row layout R.layout.comments_item to typed fields. inflate creates the view,
 * adds it to a parent only when asked, and hands it to bind, which resolves each child view by id
 * in a fixed order and builds the binding. The root itself is not looked up: it is cast and stored
 * twice, as root and contentRoot. The first missing id stops the bind with a NullPointerException
 * naming it, so a caller gets every view or none.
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
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class CommentsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout allCommentsLyt;

  /**
   * Same object as root; bind passes rootView for both.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final UITxt commentContent;

  @NonNull
  public final QMUILinearLayout commentLyt;

  @NonNull
  public final QMUIFrameLayout commentReport;

  @NonNull
  public final ImageView commentReportIv;

  @NonNull
  public final UITxt commentSize;

  @NonNull
  public final UITxt commentSizeTv;

  @NonNull
  public final UITxt createDate;

  @NonNull
  public final ImageView headPortrait;

  /**
   * Filled from R.id.moreLyt, not from an id matching this field's name.
   */
  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final UITxt nickname;

  @NonNull
  public final QMUILinearLayout parentLyt;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUILinearLayout replyLyt;

  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final ImageView zanIv;

  @NonNull
  public final LinearLayout zanLyt;

  public CommentsItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout allCommentsLyt,
      @NonNull LinearLayout contentRoot, @NonNull UITxt commentContent,
      @NonNull QMUILinearLayout commentLyt, @NonNull QMUIFrameLayout commentReport,
      @NonNull ImageView commentReportIv, @NonNull UITxt commentSize,
      @NonNull UITxt commentSizeTv, @NonNull UITxt createDate, @NonNull ImageView headPortrait,
      @NonNull ImageView moreIv, @NonNull UITxt nickname, @NonNull QMUILinearLayout parentLyt,
      @NonNull RecyclerView recyclerView, @NonNull QMUILinearLayout replyLyt,
      @NonNull ImageView vipIv, @NonNull ImageView zanIv, @NonNull LinearLayout zanLyt) {
    this.root = root;
    this.allCommentsLyt = allCommentsLyt;
    this.contentRoot = contentRoot;
    this.commentContent = commentContent;
    this.commentLyt = commentLyt;
    this.commentReport = commentReport;
    this.commentReportIv = commentReportIv;
    this.commentSize = commentSize;
    this.commentSizeTv = commentSizeTv;
    this.createDate = createDate;
    this.headPortrait = headPortrait;
    this.moreIv = moreIv;
    this.nickname = nickname;
    this.parentLyt = parentLyt;
    this.recyclerView = recyclerView;
    this.replyLyt = replyLyt;
    this.vipIv = vipIv;
    this.zanIv = zanIv;
    this.zanLyt = zanLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params have no parent to resolve against, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, is returned; attachToParent true then adds
    // it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.comments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. Example: if
    // zanIv is missing, the lookups before it succeed, id holds R.id.zanIv at the break, and the
    // exception names that resource.
    missingId: {
      id = R.id.allCommentsLyt;
      LinearLayout allCommentsLyt = ViewBindings.findChildViewById(rootView, id);
      if (allCommentsLyt == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so it has no id check; a root that is not a LinearLayout
      // throws ClassCastException here, before the later lookups run.
      LinearLayout contentRoot = (LinearLayout) rootView;

      // Ids mix snake and camel case, such as comment_content and create_date; each field's id is
      // the one used in this block, not one derived from its name.
      id = R.id.comment_content;
      UITxt commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.commentLyt;
      QMUILinearLayout commentLyt = ViewBindings.findChildViewById(rootView, id);
      if (commentLyt == null) {
        break missingId;
      }

      id = R.id.commentReport;
      QMUIFrameLayout commentReport = ViewBindings.findChildViewById(rootView, id);
      if (commentReport == null) {
        break missingId;
      }

      id = R.id.commentReportIv;
      ImageView commentReportIv = ViewBindings.findChildViewById(rootView, id);
      if (commentReportIv == null) {
        break missingId;
      }

      id = R.id.commentSize;
      UITxt commentSize = ViewBindings.findChildViewById(rootView, id);
      if (commentSize == null) {
        break missingId;
      }

      id = R.id.commentSizeTv;
      UITxt commentSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (commentSizeTv == null) {
        break missingId;
      }

      id = R.id.create_date;
      UITxt createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      ImageView headPortrait = ViewBindings.findChildViewById(rootView, id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.moreLyt;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.nickname;
      UITxt nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.parentLyt;
      QMUILinearLayout parentLyt = ViewBindings.findChildViewById(rootView, id);
      if (parentLyt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replyLyt;
      QMUILinearLayout replyLyt = ViewBindings.findChildViewById(rootView, id);
      if (replyLyt == null) {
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

      // The first and third arguments are both rootView, so root and contentRoot end up identical.
      return new CommentsItemBinding((LinearLayout) rootView, allCommentsLyt, contentRoot,
          commentContent, commentLyt, commentReport, commentReportIv, commentSize, commentSizeTv,
          createDate, headPortrait, moreIv, nickname, parentLyt, recyclerView, replyLyt, vipIv,
          zanIv, zanLyt);
    }
    // Only reachable through a break; getResourceName turns the failing numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
