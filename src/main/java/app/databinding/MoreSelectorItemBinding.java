/*
 * Holds direct references to the views of the more_selector_item layout: the root LinearLayout,
 * the recBox container and a RecyclerView. inflate builds the tree without attaching it, adds it
 * to a parent afterwards only if asked, then hands it to bind. bind looks up each required child
 * by id and fails fast with the missing id's resource name if any is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;

public final class MoreSelectorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout recBox;

  @NonNull
  public final RecyclerView recyclerView;

  public MoreSelectorItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout recBox,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recBox = recBox;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while this
    // method controls attachment. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.more_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSelectorItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recBox;
      LinearLayout recBox = ViewBindings.findChildViewById(rootView, id);
      if (recBox == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new MoreSelectorItemBinding((LinearLayout) rootView, recBox, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
