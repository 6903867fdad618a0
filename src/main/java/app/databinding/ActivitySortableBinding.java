/*
 * Holds typed references to the views of the activity_sortable layout: image, text and edit
 * widgets, filter rows, a SmartRefreshLayout and RecyclerView, and an included section wrapped in
 * its own MoreMoviesBinding. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every child by id and throws if any is absent, so a binding returned by bind or
 * inflate has every field set. getRoot exposes the LinearLayout root for use as an activity's
 * content or a child of another view.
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
import cn.vellavio.flim.widget.UiEdtTxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySortableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * This field holds a binding for the included layout, not a raw view; bind wraps the view found
   * under id btmMoreLyt with MoreMoviesBinding.bind before constructing this object.
   */
  @NonNull
  public final MoreMoviesBinding btmMoreLyt;

  @NonNull
  public final LinearLayout filterContentLyt;

  @NonNull
  public final LinearLayout filterLyt;

  @NonNull
  public final UITxt filterTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final UiEdtTxt searchEdt;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ShadowLinerLayout searchViewLayout;

  /**
   * Looked up under id searchView, which is a different id from search_view used for
   * searchViewLayout; only a plain View is required here.
   */
  @NonNull
  public final View searchViewMask;

  @NonNull
  public final LinearLayout statusBox;

  @NonNull
  public final UiToolBarLyt uiToolbar;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one
   * came from the layout and is non-null.
   */
  public ActivitySortableBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull MoreMoviesBinding btmMoreLyt, @NonNull LinearLayout filterContentLyt,
      @NonNull LinearLayout filterLyt, @NonNull UITxt filterTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull UiEdtTxt searchEdt,
      @NonNull ImageView searchImage, @NonNull ShadowLinerLayout searchViewLayout,
      @NonNull View searchViewMask, @NonNull LinearLayout statusBox,
      @NonNull UiToolBarLyt uiToolbar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btmMoreLyt = btmMoreLyt;
    this.filterContentLyt = filterContentLyt;
    this.filterLyt = filterLyt;
    this.filterTv = filterTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEdt = searchEdt;
    this.searchImage = searchImage;
    this.searchViewLayout = searchViewLayout;
    this.searchViewMask = searchViewMask;
    this.statusBox = statusBox;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned View is the layout's own root,
    // which bind needs, while a non-null parent still supplies layout params. When attachToParent
    // is true the caller must pass a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_sortable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortableBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; only a complete pass returns from inside it.
    missingId: {
      // The back image is found under the id bacIv, while the field is named backIv.
      id = R.id.bacIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btmMoreLyt;
      View btmMoreLyt = ViewBindings.findChildViewById(rootView, id);
      if (btmMoreLyt == null) {
        break missingId;
      }
      MoreMoviesBinding btmMoreBinding = MoreMoviesBinding.bind(btmMoreLyt);

      id = R.id.filterContentLyt;
      LinearLayout filterContentLyt = ViewBindings.findChildViewById(rootView, id);
      if (filterContentLyt == null) {
        break missingId;
      }

      id = R.id.filterLyt;
      LinearLayout filterLyt = ViewBindings.findChildViewById(rootView, id);
      if (filterLyt == null) {
        break missingId;
      }

      id = R.id.filterTv;
      UITxt filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchEdt;
      UiEdtTxt searchEdt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdt == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_view;
      ShadowLinerLayout searchViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchViewLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchViewMask = ViewBindings.findChildViewById(rootView, id);
      if (searchViewMask == null) {
        break missingId;
      }

      id = R.id.statusBox;
      LinearLayout statusBox = ViewBindings.findChildViewById(rootView, id);
      if (statusBox == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivitySortableBinding((LinearLayout) rootView, backIv, btmMoreBinding,
          filterContentLyt, filterLyt, filterTv, recyclerView, refreshLayout, searchEdt, searchImage,
          searchViewLayout, searchViewMask, statusBox, uiToolbar);
    }
    // getResourceName turns the failing id into a full name of the form package:id/entry, so a
    // layout lacking the filter row yields a message ending in id/filterLyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
