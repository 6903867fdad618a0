/*
 * Abstract data binding for the item_address_prefix_scroll_text layout, exposing one bindable
 * variable of type AreaBean.ItemsDTO. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). getItem reads mItem directly and returns null before any
 * value is stored there.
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
import cn.vellavio.flim.bean.ret2.AreaBean;

public abstract class AddressPrefixScrollTextBinding extends ViewDataBinding {
  @Bindable
  public AreaBean.ItemsDTO mItem;

  public AddressPrefixScrollTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static AddressPrefixScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @Deprecated
  public static AddressPrefixScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot is forwarded to the inflation, so with true and a non-null root the new view is
    // added to root.
    return ViewDataBinding.<AddressPrefixScrollTextBinding>inflateInternal(inflater, R.layout.item_address_prefix_scroll_text, root, attachToRoot, bindingComponent);
  }

  public static AddressPrefixScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AddressPrefixScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AddressPrefixScrollTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressPrefixScrollTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result of ViewDataBinding.bind is cast to this type for the given layout id.
    return (AddressPrefixScrollTextBinding)bind(bindingComponent, view, R.layout.item_address_prefix_scroll_text);
  }

  public abstract void setItem(@Nullable AreaBean.ItemsDTO item);

  @Nullable
  public AreaBean.ItemsDTO getItem() {
    return mItem;
  }
}
