/*
 * Abstract data binding for the dialog_address_select layout. It exposes three RecyclerViews,
 * named for province, city and district lists, and one bindable dialog variable. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or the base bind for this layout, and uses
 * DataBindingUtil's default component when none is passed. getDialog reads mDialog directly, while
 * setting it is left to the concrete subclass.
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
import cn.vellavio.flim.dialog.AddressSelectDialog;

public abstract class AddressSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final RecyclerView districtList;

  @NonNull
  public final RecyclerView provinceList;

  /**
   * The dialog bound to the layout, read back by getDialog; null until something sets it.
   */
  @Bindable
  public AddressSelectDialog mDialog;

  public AddressSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cityList, RecyclerView districtList, RecyclerView provinceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityList = cityList;
    this.districtList = districtList;
    this.provinceList = provinceList;
  }

  /**
   * Implemented by the concrete subclass; null is an accepted argument.
   */
  public abstract void setDialog(@Nullable AddressSelectDialog dialog);

  @Nullable
  public AddressSelectDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static AddressSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules: the view is added to root only when
    // root is non-null and attachToRoot is true.
    return ViewDataBinding.<AddressSelectDialogBinding>inflateInternal(inflater, R.layout.dialog_address_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddressSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddressSelectDialogBinding>inflateInternal(inflater, R.layout.dialog_address_select, null, false, component);
  }

  public static AddressSelectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind producing the binding for dialog_address_select, which is
    // the layout passed here.
    return (AddressSelectDialogBinding)bind(component, view, R.layout.dialog_address_select);
  }
}
