/*
 * Holds a number item's divider, number text and root FrameLayout from tv_page_top_part_num_item.
 * inflate builds the layout and optionally adds it to a parent; bind finds the divider and text by
 * id, reuses the root as numLyt and throws naming the first view not found.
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
import cn.vellavio.flim.widget.UITxt;

public final class TvPageTopPartNumItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout numLyt;

  @NonNull
  public final UITxt numTv;

  public TvPageTopPartNumItemBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull FrameLayout numLyt, @NonNull UITxt numTv) {
    this.rootView = rootView;
    this.line = line;
    this.numLyt = numLyt;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvPageTopPartNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvPageTopPartNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.tv_page_top_part_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvPageTopPartNumItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view; line is checked
    // before numTv.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // numLyt is the root itself, taken without a lookup, so it cannot be missing; the cast
      // requires a FrameLayout root.
      FrameLayout numLyt = (FrameLayout) rootView;

      id = R.id.numTv;
      UITxt numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      return new TvPageTopPartNumItemBinding((FrameLayout) rootView, line, numLyt, numTv);
    }
    // The int id is turned into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
