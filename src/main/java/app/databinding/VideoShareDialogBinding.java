/*
 * Gives typed access to a view inflated from video_share_dialog: its share rows, their captions,
 * the close control and the cancel text. Inflation and lookup are split. inflate only produces the
 * root view, and bind then searches that root for each required child by id, in a fixed order,
 * before building the binding. getRoot returns the same root view that bind cast to LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;

/**
 * A view binding class for the layout: <code>video_share_dialog</code> => {@link R.layout#video_share_dialog}
 * @see androidx.viewbinding.ViewBinding
 */
public final class VideoShareDialogBinding implements ViewBinding {
  /**
   * Binding for video_share_dialog. All ten child views are required, and bind throws if any
   * is absent.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final UITxt cancelText;

  @NonNull
  public final UITxt circleText;

  @NonNull
  public final ShadowLinerLayout closeIcon;

  @NonNull
  public final UITxt complaintText;

  @NonNull
  public final UITxt linkText;

  @NonNull
  public final LinearLayout shareCircleFriend;

  @NonNull
  public final LinearLayout shareLink;

  @NonNull
  public final LinearLayout shareReport;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final UITxt wechatText;

  /**
   * Stores the views exactly as bind resolved them; rootLayout is the inflated view itself, not a
   * child found by id.
   */
  public VideoShareDialogBinding(@NonNull LinearLayout rootLayout, @NonNull UITxt cancelText,
      @NonNull UITxt circleText, @NonNull ShadowLinerLayout closeIcon,
      @NonNull UITxt complaintText, @NonNull UITxt linkText, @NonNull LinearLayout shareCircleFriend,
      @NonNull LinearLayout shareLink, @NonNull LinearLayout shareReport,
      @NonNull LinearLayout shareWechat, @NonNull UITxt wechatText) {
    this.rootLayout = rootLayout;
    this.cancelText = cancelText;
    this.circleText = circleText;
    this.closeIcon = closeIcon;
    this.complaintText = complaintText;
    this.linkText = linkText;
    this.shareCircleFriend = shareCircleFriend;
    this.shareLink = shareLink;
    this.shareReport = shareReport;
    this.shareWechat = shareWechat;
    this.wechatText = wechatText;
  }

  /**
   * Create an instance of this view binding class.
   */
  @NonNull
  public static VideoShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Create an instance of this view binding class and inflate it with the given layout inflater.
   * If <code>true</code> is passed to <code>addToParent</code>, the inflated view
   * is  added to the given <code>parent</code>. Otherwise, the inflated view is
   * returned without being added to any view group.
   * @see LayoutInflater#inflate(int, ViewGroup, boolean)
   */
  @NonNull
  public static VideoShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // Passing parent while the attach flag is false lets the inflater use the parent to create
    // layout params for the root without adding it; any adding happens separately below.
    View root = inflater.inflate(R.layout.video_share_dialog, parent, false);
    // When addToParent is true, parent must be non-null, because addView is called on it directly.
    if (addToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind inflated views.
   */
  @NonNull
  public static VideoShareDialogBinding bind(@NonNull View inflatedView) {
    // id always holds the most recent id looked up, so when a lookup fails the break leaves it
    // naming the missing view.
    int id;
    // Each lookup leaves this labeled block on a null result, and the return inside runs only when
    // every lookup succeeds. For example, if cancelItTex and circleTex are found but closeIv is
    // not, the block exits with id set to closeIv and the exception message names that resource.
    missingId: {
      id = R.id.cancelItTex;
      UITxt cancelText = (UITxt) ViewBindings.findChildViewById(inflatedView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.circleTex;
      UITxt circleText = (UITxt) ViewBindings.findChildViewById(inflatedView, id);
      if (circleText == null) {
        break missingId;
      }

      id = R.id.closeIv;
      // The close control is held as a ShadowLinerLayout, not an ImageView. A view with this id
      // but of another type fails the cast with ClassCastException, not with the missing-view
      // exception.
      ShadowLinerLayout closeIcon = (ShadowLinerLayout) ViewBindings.findChildViewById(inflatedView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.complaintTex;
      UITxt complaintText = (UITxt) ViewBindings.findChildViewById(inflatedView, id);
      if (complaintText == null) {
        break missingId;
      }

      id = R.id.linkTex;
      UITxt linkText = (UITxt) ViewBindings.findChildViewById(inflatedView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.share_circle_friend;
      LinearLayout shareCircleFriend = (LinearLayout) ViewBindings.findChildViewById(inflatedView, id);
      if (shareCircleFriend == null) {
        break missingId;
      }

      id = R.id.share_link;
      LinearLayout shareLink = (LinearLayout) ViewBindings.findChildViewById(inflatedView, id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.share_report;
      LinearLayout shareReport = (LinearLayout) ViewBindings.findChildViewById(inflatedView, id);
      if (shareReport == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      LinearLayout shareWechat = (LinearLayout) ViewBindings.findChildViewById(inflatedView, id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.wechatTex;
      UITxt wechatText = (UITxt) ViewBindings.findChildViewById(inflatedView, id);
      if (wechatText == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout whose root is another type fails here
      // even after every child was found.
      return new VideoShareDialogBinding((LinearLayout) inflatedView, cancelText, circleText,
          closeIcon, complaintText, linkText, shareCircleFriend, shareLink, shareReport,
          shareWechat, wechatText);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = inflatedView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
