/*
 * Abstract data-binding holder for the item_home_bar layout. It exposes no child views and one
 * bindable HomeBean.Bar variable. Every inflate and bind overload delegates to the base class with
 * this layout id, using DataBindingUtil's default component when none is passed. setBar is left to
 * a concrete subclass, and getBar only reads back the stored field.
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
import cn.vellavio.flim.bean.HomeBean;

public abstract class ItemHomeBarBinding extends ViewDataBinding {
  /**
   * Backing value for getBar; it holds null until something assigns it.
   */
  @Bindable
  public HomeBean.Bar mBar;

  public ItemHomeBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding; the annotation allows null.
   */
  public abstract void setBar(@Nullable HomeBean.Bar bar);

  @Nullable
  public HomeBean.Bar getBar() {
    return mBar;
  }

  @NonNull
  public static ItemHomeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the item is inflated with no parent and is not attached.
    return ViewDataBinding.<ItemHomeBarBinding>inflateInternal(inflater, R.layout.item_home_bar, null, false, component);
  }

  @NonNull
  public static ItemHomeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params, and attachToRoot decides whether the inflated view is also
    // added to it.
    return ViewDataBinding.<ItemHomeBarBinding>inflateInternal(inflater, R.layout.item_home_bar, root, attachToRoot, component);
  }

  public static ItemHomeBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeBarBinding)bind(component, view, R.layout.item_home_bar);
  }
}
