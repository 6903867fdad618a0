/*
 * Declares the binding for the order-placing screen: a toolbar reference and a bindable view
 * model, whose setter a concrete subclass supplies. Every static inflate and bind overload
 * resolves the activity_place_an_order layout and uses the default binding component unless one is
 * passed.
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
import cn.vellavio.flim.viewmodel.PlaceAnOrderActivityViewModel;
import cn.vellavio.flim.widget.UiToolBarLyt;

public abstract class PlaceAnOrderBinding extends ViewDataBinding {
  @NonNull
  public final UiToolBarLyt toolBar;

  /**
   * Returned by getViewModel; the abstract setViewModel is the setter subclasses supply.
   */
  @Bindable
  public PlaceAnOrderActivityViewModel mViewModel;

  public PlaceAnOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiToolBarLyt toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable PlaceAnOrderActivityViewModel viewModel);

  @Nullable
  public PlaceAnOrderActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlaceAnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated overload that
    // takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceAnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaceAnOrderBinding>inflateInternal(inflater, R.layout.activity_place_an_order, root, attachToRoot, component);
  }

  @NonNull
  public static PlaceAnOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceAnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<PlaceAnOrderBinding>inflateInternal(inflater, R.layout.activity_place_an_order, null, false, component);
  }

  public static PlaceAnOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaceAnOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_place_an_order layout id, and the result is cast to this
    // type.
    return (PlaceAnOrderBinding)bind(component, view, R.layout.activity_place_an_order);
  }
}
