/*
 * Abstract data-binding holder for one order-list row, carrying the screen's
 * OrderManagementActivityViewModel and the row's OrderListBean.ItemsDTO. Every static inflate and
 * bind method funnels into ViewDataBinding with the item_order_list layout id, which returns the
 * concrete subclass for that layout. Callers then set the two variables, and the subclass decides
 * how the row's views are refreshed from them.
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
import cn.vellavio.flim.bean.ret2.OrderListBean;
import cn.vellavio.flim.viewmodel.OrderManagementActivityViewModel;

public abstract class ItemOrderListBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass assigns it; getViewModel returns it as is.
   */
  @Bindable
  public OrderManagementActivityViewModel mViewModel;

  /**
   * Holds the row's data; getItem returns it unchanged and may return null before setItem runs.
   */
  @Bindable
  public OrderListBean.ItemsDTO mItem;

  public ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract here, so the layout's concrete subclass supplies the body that stores the model and
   * schedules any rebind.
   */
  public abstract void setViewModel(@Nullable OrderManagementActivityViewModel viewModel);

  @Nullable
  public OrderManagementActivityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable OrderListBean.ItemsDTO item);

  @Nullable
  public OrderListBean.ItemsDTO getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which may be null when none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pass the same layout id, so every inflate path yields a binding
    // for item_order_list.
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, null, false, component);
  }

  /**
   * Binds to a view that already exists instead of inflating one, again with the default
   * component.
   */
  public static ItemOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_order_list.
    return (ItemOrderListBinding)bind(component, view, R.layout.item_order_list);
  }
}
