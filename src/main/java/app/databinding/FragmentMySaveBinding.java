/*
 * Holds direct references to the views of the fragment_my_save layout: a LinearLayout root with
 * two RecyclerViews, a SmartRefreshLayout and two more LinearLayouts inside it. Callers can
 * inflate the layout through either inflate overload or pass an already inflated tree to bind.
 * Both inflate overloads end in bind, which looks up each child by id and builds a holder whose
 * fields never change afterwards.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMySaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewActor;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout relatedVideoTextLayout;

  /**
   * Stores the views as given with no lookup or check, so the views passed in should come from one
   * inflated tree, as they do when bind calls this.
   */
  public FragmentMySaveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actorLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewActor,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout relatedVideoTextLayout) {
    this.rootView = rootView;
    this.actorLayout = actorLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewActor = recyclerViewActor;
    this.refreshLayout = refreshLayout;
    this.relatedVideoTextLayout = relatedVideoTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach false lets the inflater build layout params from that
    // parent while still returning the layout's own root. addView then attaches that root only
    // when asked. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySaveBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view not found.
    // For example, if refreshLayout is absent, the first three lookups succeed and id is
    // R.id.refreshLayout when the block exits.
    missingId: {
      id = R.id.actorLayout;
      LinearLayout actorLayout = ViewBindings.findChildViewById(rootView, id);
      if (actorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewActor;
      RecyclerView recyclerViewActor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActor == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relatedVideoTextLayout;
      LinearLayout relatedVideoTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideoTextLayout == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new FragmentMySaveBinding((LinearLayout) rootView, actorLayout, recyclerView,
          recyclerViewActor, refreshLayout, relatedVideoTextLayout);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
