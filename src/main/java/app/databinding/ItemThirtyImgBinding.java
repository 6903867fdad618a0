/*
 * Gives typed references to the item_thirty_img layout: a LinearLayout root and two child
 * LinearLayouts with ids line_own and line_two. inflate builds the tree, and bind checks that both
 * children exist before constructing the binding.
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

public final class ItemThirtyImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout lineOwn;

  @NonNull
  public final LinearLayout lineTwo;

  public ItemThirtyImgBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout lineOwn,
      @NonNull LinearLayout lineTwo) {
    this.rootLayout = rootLayout;
    this.lineOwn = lineOwn;
    this.lineTwo = lineTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemThirtyImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirtyImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The root is added below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_thirty_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirtyImgBinding bind(@NonNull View rootView) {
    int id;
    // If line_own is absent, the break skips the line_two search, so the exception names line_own
    // even when both are absent.
    missingId: {
      id = R.id.line_own;
      LinearLayout lineOwn = ViewBindings.findChildViewById(rootView, id);
      if (lineOwn == null) {
        break missingId;
      }

      id = R.id.line_two;
      LinearLayout lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemThirtyImgBinding((LinearLayout) rootView, lineOwn, lineTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
