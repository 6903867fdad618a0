/*
 * Abstract data-binding base for the activity_order_management layout, exposing its RecyclerView
 * and toolbar. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. Each fills in DataBindingUtil's default component when none is given, and
 * the object returned is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UiToolBarLyt;

public abstract class ActivityOrderManagementBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiToolBarLyt toolbar;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
   * it; recyclerView and toolbar are set after super returns.
   */
  public ActivityOrderManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, UiToolBarLyt toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOrderManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderManagementBinding>inflateInternal(inflater, R.layout.activity_order_management, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityOrderManagementBinding>inflateInternal(inflater, R.layout.activity_order_management, null, false, component);
  }

  public static ActivityOrderManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and layout id to the data-binding runtime; the cast assumes the view was
    // inflated from activity_order_management.
    return (ActivityOrderManagementBinding)bind(component, view, R.layout.activity_order_management);
  }
}
