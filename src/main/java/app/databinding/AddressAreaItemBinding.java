/*
 * Binding for the item_address_area layout, exposing its RecyclerView and a bindable
 * AreaBean.ItemsDTO item. The inflate overloads without a component supply DataBindingUtil's
 * default component and delegate to the overloads that call inflateInternal with
 * R.layout.item_address_area, and bind does the same for a view that is already inflated. setItem
 * is abstract, so storing the item and scheduling a rebind are left to a concrete subclass.
 * getItem returns mItem as it stands.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.AreaBean;

public abstract class AddressAreaItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public AreaBean.ItemsDTO mItem;

  public AddressAreaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(@Nullable AreaBean.ItemsDTO item);

  @Nullable
  public AreaBean.ItemsDTO getItem() {
    return mItem;
  }

  @NonNull
  public static AddressAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddressAreaItemBinding>inflateInternal(inflater, R.layout.item_address_area, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddressAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false gives a detached view, and the layout_ attributes on
    // the layout's root are not applied.
    return ViewDataBinding.<AddressAreaItemBinding>inflateInternal(inflater, R.layout.item_address_area, null, false, component);
  }

  public static AddressAreaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressAreaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for R.layout.item_address_area is of this type.
    return (AddressAreaItemBinding)bind(component, view, R.layout.item_address_area);
  }
}
