/*
 * Wraps the activity_invitation layout, whose root is a FrameLayout, and hands out typed
 * references to five of its child views. Both inflate overloads build the view tree and pass it to
 * bind, which finds every child by id and only then builds the binding. A binding therefore exists
 * only when all five children were found, because bind throws before the constructor runs if any
 * is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiEdtTxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUILinearLayout centerLyt;

  @NonNull
  public final QMUIRelativeLayout contentLyt;

  @NonNull
  public final UiEdtTxt editTv;

  @NonNull
  public final UITxt okBtn;

  @NonNull
  public final LinearLayout titleLyt;

  /**
   * Stores the views as given, with no checks; only bind guarantees they are non-null, so code
   * calling this directly must pass real views.
   */
  public ActivityInvitationBinding(@NonNull FrameLayout rootView,
      @NonNull QMUILinearLayout centerLyt, @NonNull QMUIRelativeLayout contentLyt,
      @NonNull UiEdtTxt editTv, @NonNull UITxt okBtn, @NonNull LinearLayout titleLyt) {
    this.rootView = rootView;
    this.centerLyt = centerLyt;
    this.contentLyt = contentLyt;
    this.editTv = editTv;
    this.okBtn = okBtn;
    this.titleLyt = titleLyt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break skips the return and lands on the code after the block, with id still holding the
    // failed lookup; when several views are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.centerLyt;
      QMUILinearLayout centerLyt = ViewBindings.findChildViewById(rootView, id);
      if (centerLyt == null) {
        break missingId;
      }

      id = R.id.contentLyt;
      QMUIRelativeLayout contentLyt = ViewBindings.findChildViewById(rootView, id);
      if (contentLyt == null) {
        break missingId;
      }

      id = R.id.editTv;
      UiEdtTxt editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.okBtn;
      UITxt okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.titleLyt;
      LinearLayout titleLyt = ViewBindings.findChildViewById(rootView, id);
      if (titleLyt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a FrameLayout.
      return new ActivityInvitationBinding((FrameLayout) rootView, centerLyt, contentLyt, editTv,
          okBtn, titleLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
