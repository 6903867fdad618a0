/*
 * View binding for a state layout with a FrameLayout root holding a progress bar, a reload text, a
 * box, a state image and a state text. inflate uses state_lyt, attaches on request, and calls
 * bind. bind looks up five children in order and throws on the first one missing. rootFrame is not
 * looked up: bind sets it to the root view itself, so rootView and rootFrame refer to the same
 * FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class StateLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ProgressBar prLoading;

  @NonNull
  public final UITxt reLoadTv;

  @NonNull
  public final LinearLayout stateBox;

  @NonNull
  public final ImageView stateImg;

  @NonNull
  public final UITxt stateLytTv;

  /**
   * Parameter order differs from field order, with rootFrame last. A direct caller can pass
   * different objects for rootView and rootFrame; only bind makes them the same.
   */
  public StateLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar prLoading, @NonNull UITxt reLoadTv, @NonNull LinearLayout stateBox,
      @NonNull ImageView stateImg, @NonNull UITxt stateLytTv, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    // When built by bind, this is the same object as rootView.
    this.rootFrame = rootFrame;
    this.prLoading = prLoading;
    this.reLoadTv = reLoadTv;
    this.stateBox = stateBox;
    this.stateImg = stateImg;
    this.stateLytTv = stateLytTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the FrameLayout root. It is added to the parent
    // only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.state_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLayoutBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // Each id is recorded before its lookup so a break reports that view, for example
    // R.id.state_img when stateImg is null.
    missingId: {
      id = R.id.prLoading;
      ProgressBar prLoading = ViewBindings.findChildViewById(rootView, id);
      if (prLoading == null) {
        break missingId;
      }

      id = R.id.re_load_tv;
      UITxt reLoadTv = ViewBindings.findChildViewById(rootView, id);
      if (reLoadTv == null) {
        break missingId;
      }

      id = R.id.state_box;
      LinearLayout stateBox = ViewBindings.findChildViewById(rootView, id);
      if (stateBox == null) {
        break missingId;
      }

      id = R.id.state_img;
      ImageView stateImg = ViewBindings.findChildViewById(rootView, id);
      if (stateImg == null) {
        break missingId;
      }

      id = R.id.state_lyt_tv;
      UITxt stateLytTv = ViewBindings.findChildViewById(rootView, id);
      if (stateLytTv == null) {
        break missingId;
      }

      // The root is reused under a second name rather than found as a child, so it needs no id or
      // null check.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // Both casts require the layout root to be a FrameLayout.
      return new StateLayoutBinding((FrameLayout) rootView, prLoading, reLoadTv,
          stateBox, stateImg, stateLytTv, rootFrame);
    }
    // The id left by the break becomes the resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
