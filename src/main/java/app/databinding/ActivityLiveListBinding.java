/*
 * Abstract data-binding class for the activity_live_list layout, exposing its RecyclerView and
 * toolbar as final fields. Because it is abstract, executeBindings and the other ViewDataBinding
 * hooks are left to a subclass. Every inflate and bind overload ends in ViewDataBinding, either in
 * inflateInternal with the activity_live_list id or in the three-argument bind. The overloads
 * without a component argument fill in DataBindingUtil's default component.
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

public abstract class ActivityLiveListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiToolBarLyt toolbar;

  public ActivityLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, UiToolBarLyt toolbar) {
    // The base class is built first with the local field count, and only then are the two view
    // references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root gets no container layout params and is left
    // detached for the caller to place.
    return ViewDataBinding.<ActivityLiveListBinding>inflateInternal(inflater, R.layout.activity_live_list, null, false, component);
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
    return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object component) {
    // The root is added to viewGroup only when attachToViewGroup is true; otherwise viewGroup at
    // most supplies layout params.
    return ViewDataBinding.<ActivityLiveListBinding>inflateInternal(inflater, R.layout.activity_live_list, viewGroup, attachToViewGroup, component);
  }

  public static ActivityLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated; the cast gives back the typed binding for the
    // activity_live_list layout id.
    return (ActivityLiveListBinding)bind(component, view, R.layout.activity_live_list);
  }
}
