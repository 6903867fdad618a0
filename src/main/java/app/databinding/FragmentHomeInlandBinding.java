/*
 * Binds the fragment_home_inland_new layout: a RelativeLayout root holding two ImageViews, a
 * nested RelativeLayout, a status View, a LinearLayout and a ViewPager2. inflate creates the
 * layout and delegates to bind, which resolves six children by id and stops at the first absent
 * one with a NullPointerException naming it. Several fields differ from their ids. defaultImageIv,
 * holidayIv and holidayLyt are found under holidayDefaultImage, holidayImage and holidayLayout,
 * and rootLyt is the root itself rather than a child that is looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;

public final class FragmentHomeInlandBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView defaultImageIv;

  @NonNull
  public final ImageView holidayIv;

  @NonNull
  public final RelativeLayout holidayLyt;

  /**
   * Refers to the same RelativeLayout object as rootView; see bind.
   */
  @NonNull
  public final RelativeLayout rootLyt;

  @NonNull
  public final View statusView;

  @NonNull
  public final LinearLayout topLinear;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHomeInlandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView defaultImageIv, @NonNull ImageView holidayIv,
      @NonNull RelativeLayout holidayLyt, @NonNull RelativeLayout rootLyt,
      @NonNull View statusView, @NonNull LinearLayout topLinear, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.defaultImageIv = defaultImageIv;
    this.holidayIv = holidayIv;
    this.holidayLyt = holidayLyt;
    this.rootLyt = rootLyt;
    this.statusView = statusView;
    this.topLinear = topLinear;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeInlandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeInlandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout params without adding the view. It
    // is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_inland_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeInlandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so the exception reports exactly the view not
      // found. For example, a layout without statusView fails after the three holiday views
      // resolve.
      id = R.id.holidayDefaultImage;
      ImageView defaultImageIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultImageIv == null) {
        break missingId;
      }

      id = R.id.holidayImage;
      ImageView holidayIv = ViewBindings.findChildViewById(rootView, id);
      if (holidayIv == null) {
        break missingId;
      }

      id = R.id.holidayLayout;
      RelativeLayout holidayLyt = ViewBindings.findChildViewById(rootView, id);
      if (holidayLyt == null) {
        break missingId;
      }

      // No lookup here, because the root is reused. It must be a RelativeLayout, or this cast
      // throws ClassCastException before the remaining lookups.
      RelativeLayout rootLyt = (RelativeLayout) rootView;

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.topLinear;
      LinearLayout topLinear = ViewBindings.findChildViewById(rootView, id);
      if (topLinear == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every required view was found, so the error path below is skipped.
      return new FragmentHomeInlandBinding((RelativeLayout) rootView, defaultImageIv, holidayIv,
          holidayLyt, rootLyt, statusView, topLinear, viewPager);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
