/*
 * View binding for the loading dialog layout: a root LinearLayout holding a FrameLayout and a
 * ProgressBar. inflate uses loding_dialog and attaches only on request. bind checks both children
 * in order and throws with the resource name of whichever is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ProgressBar prLoading;

  /**
   * Stores the views unchecked; use bind to get the null checks.
   */
  public LoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loadingLayout, @NonNull ProgressBar prLoading) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.prLoading = prLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root. Attaching follows only if requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.loding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // If loadingLayout is missing, the block exits before prLoading is looked up, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.prLoading;
      ProgressBar prLoading = ViewBindings.findChildViewById(rootView, id);
      if (prLoading == null) {
        break missingId;
      }

      // Requires the layout's root view to be a LinearLayout, else ClassCastException.
      return new LoadingDialogBinding((LinearLayout) rootView, loadingLayout, prLoading);
    }
    // Converts the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
