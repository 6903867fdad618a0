/*
 * Holds the views of the base_layout resource: the root FrameLayout, a content FrameLayout and a
 * StateLyt, both children found by id in bind. The root is cast and stored as both rootView and
 * rootLayout, so those two fields refer to the same object. Each inflate variant ends in bind,
 * which throws when a required child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.StateLyt;

public final class BaseLayoutBinding implements ViewBinding {
  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final StateLyt stateLayout;

  public BaseLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull FrameLayout  contentView, @NonNull StateLyt stateLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView runs only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(cn.vellavio.flim.R.layout.base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block lets the exception name
    // the view that was not found, for example contentView when both are absent.
    missingId: {
      FrameLayout frameLayout = (FrameLayout) rootView;
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.state_lyt;
      StateLyt stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new BaseLayoutBinding((FrameLayout) rootView, frameLayout, contentView, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
