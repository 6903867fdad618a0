/*
 * Declares the abstract data-binding class for the activity_star_show layout. It holds final
 * references to eleven views of that layout and a bindable view-model field, and a concrete
 * subclass supplies setViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_star_show, so
 * callers get the binding instance that the data-binding library creates for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.viewmodel.StarShowActivityViewModel;
import cn.vellavio.flim.widget.DropZoomScrollView;
import cn.vellavio.flim.widget.UiToolBarLyt;

public abstract class ActivityStarShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final DropZoomScrollView scrollView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final UiToolBarLyt toolBar;

  /**
   * Read back by getViewModel; it stays null until something assigns it, because the constructor
   * never sets it.
   */
  @Bindable
  public StarShowActivityViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the concrete
   * binding watches; the view arguments arrive already located in the inflated layout and are
   * stored as given.
   */
  public ActivityStarShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView titleTv, ImageView moreIv, TextView moreTv, View divider,
      LinearLayout headerLayout, DropZoomScrollView scrollView, RecyclerView listView,
      RecyclerView gridView, View shadowView, UiToolBarLyt toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.moreIv = moreIv;
    this.moreTv = moreTv;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.listView = listView;
    this.gridView = gridView;
    this.shadowView = shadowView;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable StarShowActivityViewModel viewModel);

  @Nullable
  public StarShowActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStarShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component, which is null unless the app registered one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStarShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStarShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it;
    // component is passed on to that binding for use by binding adapters.
    return ViewDataBinding.<ActivityStarShowBinding>inflateInternal(inflater, R.layout.activity_star_show, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStarShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityStarShowBinding>inflateInternal(inflater, R.layout.activity_star_show, null, false, component);
  }

  public static ActivityStarShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStarShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_star_show, since bind looks up
    // the binding class by that layout id.
    return (ActivityStarShowBinding)ViewDataBinding.bind(component, view, R.layout.activity_star_show);
  }
}
