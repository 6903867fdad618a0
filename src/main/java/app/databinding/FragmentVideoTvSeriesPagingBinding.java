/*
 * Holds typed references into the fragment_video_tv_series_paging layout using plain view binding,
 * with no bindable variables. inflate builds the view tree and hands its root to bind. bind looks
 * up five required children by id in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names the missing resource. The root view itself is cast to
 * LinearLayout and stored in both rootView and rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class FragmentVideoTvSeriesPagingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeFragment;

  @NonNull
  public final UITxt descriptionTv;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView topBtnList;

  @NonNull
  public final LinearLayout topBtnLinear;

  @NonNull
  public final ViewPager viewPager;

  public FragmentVideoTvSeriesPagingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closeFragment,
      @NonNull UITxt descriptionTv, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView topBtnList, @NonNull LinearLayout topBtnLinear,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeFragment = closeFragment;
    this.descriptionTv = descriptionTv;
    this.rootLayout = rootLayout;
    this.topBtnList = topBtnList;
    this.topBtnLinear = topBtnLinear;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTvSeriesPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTvSeriesPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout parameters; the add below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_tv_series_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTvSeriesPagingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path.
    missingId: {
      id = R.id.closeFragment;
      FrameLayout closeFragment = ViewBindings.findChildViewById(rootView, id);
      if (closeFragment == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      UITxt descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // The root needs no lookup; the cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The id top_btn is stored in the field topBtnList.
      id = R.id.top_btn;
      RecyclerView topBtnList = ViewBindings.findChildViewById(rootView, id);
      if (topBtnList == null) {
        break missingId;
      }

      id = R.id.topBtnLinear;
      LinearLayout topBtnLinear = ViewBindings.findChildViewById(rootView, id);
      if (topBtnLinear == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootLayout is passed twice, so rootView and rootLayout refer to the same object.
      return new FragmentVideoTvSeriesPagingBinding(rootLayout,
          closeFragment, descriptionTv, rootLayout, topBtnList, topBtnLinear, viewPager);
    }
    // Example: if descriptionTv is absent, id still equals R.id.descriptionTv, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
