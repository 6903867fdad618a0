/*
 * Abstract data-binding base for the item_address_area_text layout, holding its single TextView
 * and the bound Area value. setArea is left to a concrete subclass, and getArea returns whatever
 * mArea holds. The static factories pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which pick the concrete subclass. The overloads without a component use
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.AreaBean;

public abstract class ItemAddressAreaTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaText;

  @Bindable
  public AreaBean.ItemsDTO.Area mArea;

  public ItemAddressAreaTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaText = areaText;
  }

  public abstract void setArea(@Nullable AreaBean.ItemsDTO.Area area);

  @Nullable
  public AreaBean.ItemsDTO.Area getArea() {
    return mArea;
  }

  @NonNull
  public static ItemAddressAreaTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so each of the three non-deprecated factories
    // ends in one of the deprecated overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressAreaTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddressAreaTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressAreaTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressAreaTextBinding>inflateInternal(inflater, R.layout.item_address_area_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddressAreaTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressAreaTextBinding>inflateInternal(inflater, R.layout.item_address_area_text, null, false, component);
  }

  @Deprecated
  public static ItemAddressAreaTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for item_address_area_text is a subclass of this
    // class.
    return (ItemAddressAreaTextBinding) ViewDataBinding.bind(component, view, R.layout.item_address_area_text);
  }
}
