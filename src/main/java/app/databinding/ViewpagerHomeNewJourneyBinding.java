/*
 * View binding for a home pager page: a RelativeLayout root holds a news RecyclerView and a top
 * title image. The inflate overloads inflate the page and hand its root to bind. bind resolves the
 * two children by id and throws, naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;

public final class ViewpagerHomeNewJourneyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final ImageView topImageTitle;

  public ViewpagerHomeNewJourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull RecyclerView newsRecycler,
      @NonNull ImageView topImageTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.newsRecycler = newsRecycler;
    this.topImageTitle = topImageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerHomeNewJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerHomeNewJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The page is inflated without attaching, so the page root, not parent, reaches bind. It is
    // then added to parent when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewpager_home_new_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerHomeNewJourneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerLayout is the root itself, so rootView and containerLayout end up as the same
      // RelativeLayout, and a root of any other type fails this cast.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // Lookups run in field order, so a page missing both children reports newsRecycler.
      id = R.id.newsRecycler;
      RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, R.id.newsRecycler);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.topImageTitle;
      ImageView topImageTitle = ViewBindings.findChildViewById(rootView, R.id.topImageTitle);
      if (topImageTitle == null) {
        break missingId;
      }

      return new ViewpagerHomeNewJourneyBinding((RelativeLayout) rootView, containerLayout,
          newsRecycler, topImageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
