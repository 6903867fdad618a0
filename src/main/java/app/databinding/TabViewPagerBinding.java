/*
 * Wraps the tab_viewpager layout, pairing a HomeTabScrollView tab strip with a ViewPager2 under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind finds the two children
 * by id and throws a NullPointerException naming whichever one is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.HomeTabScrollView;

public final class TabViewPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeTabScrollView tabScrollView;

  /**
   * Same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ViewPager2 viewPager;

  public TabViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull HomeTabScrollView tabScrollView, @NonNull LinearLayout rootContainer,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabScrollView = tabScrollView;
    this.rootContainer = rootContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added with addView here
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.tab_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tabScrollView;
      HomeTabScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so no id is recorded and this step cannot break out
      // of the block; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // If viewPager is missing, id now holds R.id.viewPager, so the message names it rather than
      // tabScrollView.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabViewPagerBinding((LinearLayout) rootView, tabScrollView, rootContainer,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
