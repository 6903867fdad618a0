/*
 * Declares the data-binding class for the item_address_area_select_text layout, with a single
 * bindable variable of type AreaBean.ItemsDTO.Area. A concrete subclass supplies setArea, while
 * getArea reads the stored field. Every inflate and bind overload ends in ViewDataBinding's own
 * inflation or binding with this layout's id, and uses DataBindingUtil's default component when
 * none is given.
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

public abstract class ItemAddressAreaSelectTextBinding extends ViewDataBinding {
  /**
   * Stays null until something assigns it; getArea returns it as is.
   */
  @Bindable
  public AreaBean.ItemsDTO.Area mArea;

  public ItemAddressAreaSelectTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the behaviour on assignment is defined by the implementing subclass.
   */
  public abstract void setArea(@Nullable AreaBean.ItemsDTO.Area area);

  @Nullable
  public AreaBean.ItemsDTO.Area getArea() {
    return mArea;
  }

  @NonNull
  public static ItemAddressAreaSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressAreaSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressAreaSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; component may be null.
    return ViewDataBinding.<ItemAddressAreaSelectTextBinding>inflateInternal(inflater, R.layout.item_address_area_select_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAddressAreaSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressAreaSelectTextBinding>inflateInternal(inflater, R.layout.item_address_area_select_text, null, false, component);
  }

  public static ItemAddressAreaSelectTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressAreaSelectTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding's bind is cast to this class.
    return (ItemAddressAreaSelectTextBinding)bind(component, view, R.layout.item_address_area_select_text);
  }
}
