/*
 * Holds typed references to a home-screen section layout: the root LinearLayout, a more button and
 * a RecyclerView. inflate builds the tree from the layout resource and passes it to bind. bind
 * resolves the two children by id, reuses the root as the container, and throws if either child is
 * missing.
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

public final class HomeCollectionsRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  public HomeCollectionsRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout moreButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCollectionsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCollectionsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent, and bind
    // always receives the section's own layout; attaching, when requested, is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.home_collections_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCollectionsRecommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The container is the root view itself, not a separate child, so rootView and container
      // always refer to the same object; the cast throws ClassCastException for a root of any
      // other type.
      LinearLayout container = (LinearLayout) rootView;
      // moreBtn is checked before recyclerView, so if both are missing the error names moreBtn.
      id = R.id.moreBtn;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; the root is passed twice, once as rootView and
      // once as container.
      return new HomeCollectionsRecommendBinding((LinearLayout) rootView, container, moreButton,
          recyclerView);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
