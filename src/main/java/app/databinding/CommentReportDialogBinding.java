/*
 * Keeps direct references to the views of the comment report dialog layout, so callers reach them
 * as fields instead of searching the view tree. Both inflate overloads build the hierarchy and
 * hand its root to bind. bind looks up each required child by ID and either constructs the holder
 * or throws if one is absent. The constructor only stores what bind found.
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
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;

public final class CommentReportDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView checkRecyclerView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ShadowLinerLayout sendCommentLayout;

  @NonNull
  public final UITxt sendText;

  @NonNull
  public final LinearLayout topBarLayout;

  /**
   * This is the same object as rootView: bind does not look it up by ID but reuses the cast root.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final UITxt userTitleText;

  public CommentReportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView checkRecyclerView, @NonNull ImageView closeButton,
      @NonNull ShadowLinerLayout sendCommentLayout, @NonNull UITxt sendText,
      @NonNull LinearLayout topBarLayout, @NonNull LinearLayout dialogLayout,
      @NonNull UITxt userTitleText) {
    this.rootView = rootView;
    this.checkRecyclerView = checkRecyclerView;
    this.closeButton = closeButton;
    this.sendCommentLayout = sendCommentLayout;
    this.sendText = sendText;
    this.topBarLayout = topBarLayout;
    this.dialogLayout = dialogLayout;
    this.userTitleText = userTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is requested, so parent only
    // supplies layout params. The explicit addView below does the attaching, so a caller passing
    // true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.comment_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReportDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labeled block therefore
    // leaves id naming the first view that was not found.
    missingId: {
      id = R.id.check_recyclerView;
      RecyclerView checkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkRecyclerView == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.send_comment;
      ShadowLinerLayout sendCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentLayout == null) {
        break missingId;
      }

      id = R.id.sendTex;
      UITxt sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // The root itself serves as the dialog layout. The cast requires the inflated root to be a
      // LinearLayout, or a ClassCastException is thrown here.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.userTitle;
      UITxt userTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userTitleText == null) {
        break missingId;
      }

      return new CommentReportDialogBinding((LinearLayout) rootView, checkRecyclerView,
          closeButton, sendCommentLayout, sendText, topBarLayout, dialogLayout, userTitleText);
    }
    // Converts the failing numeric ID into its resource name, so the exception message names the
    // view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
