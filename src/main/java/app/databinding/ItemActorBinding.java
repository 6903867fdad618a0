/*
 * Declares the binding for the item_actor2 layout, with one bindable variable, data, of type
 * StarFilterBean.DataDTO. A subclass supplies setData and the views. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with layout id item_actor2. The
 * shorter overloads fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.StarFilterBean;

public abstract class ItemActorBinding extends ViewDataBinding {
  /**
   * Assigned by a subclass's setData. getData returns the last value stored, or null before any
   * call.
   */
  @Bindable
  public StarFilterBean.DataDTO data;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight
   * through to ViewDataBinding.
   */
  public ItemActorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable StarFilterBean.DataDTO data);

  @Nullable
  public StarFilterBean.DataDTO getData() {
    return data;
  }

  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@code DataBindingUtil.inflate(inflater, R.layout.item_actor2, null, false,
   *     component)}
   */
  @NonNull
  @Deprecated
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is created detached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ItemActorBinding>inflateInternal(inflater, R.layout.item_actor2, null, false, component);
  }

  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@code DataBindingUtil.inflate(inflater, R.layout.item_actor2, root,
   *     attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActorBinding>inflateInternal(inflater, R.layout.item_actor2, root, attachToRoot, component);
  }

  public static ItemActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@code DataBindingUtil.bind(view, component)}
   */
  @Deprecated
  public static ItemActorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on layout id item_actor2 producing an ItemActorBinding; a view from another
    // layout would fail here.
    return (ItemActorBinding)bind(component, view, R.layout.item_actor2);
  }
}
