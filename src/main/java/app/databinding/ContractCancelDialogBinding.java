/*
 * Ties the contract_cancel_dialog layout to a data-binding object that exposes its root layout and
 * cancelTv text view and holds an ActionDialog2 as the bindable dialog model. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, with the library default component filled in when the caller passes none.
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
import cn.vellavio.flim.dialog.ActionDialog2;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class ContractCancelDialogBinding extends ViewDataBinding {
  @NonNull
  public final QMUILinearLayout root;

  @NonNull
  public final UITxt cancelTv;

  /**
   * getDialogModel returns this field as is, so it reads null until a value is assigned to it.
   */
  @Bindable
  public ActionDialog2 mDialogModel;

  public ContractCancelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUILinearLayout root, UITxt cancelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.cancelTv = cancelTv;
  }

  /**
   * Abstract here, so the model can only be set through a concrete subclass.
   */
  public abstract void setDialogModel(@Nullable ActionDialog2 dialogModel);

  @Nullable
  public ActionDialog2 getDialogModel() {
    return mDialogModel;
  }

  @NonNull
  public static ContractCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContractCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContractCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to the library, which inflates contract_cancel_dialog and returns its
    // binding; attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<ContractCancelDialogBinding>inflateInternal(inflater, R.layout.contract_cancel_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContractCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContractCancelDialogBinding>inflateInternal(inflater, R.layout.contract_cancel_dialog, null, false, component);
  }

  public static ContractCancelDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContractCancelDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a contract_cancel_dialog tree, because the library
    // resolves the binding from that layout id.
    return (ContractCancelDialogBinding) ViewDataBinding.bind(component, view, R.layout.contract_cancel_dialog);
  }
}
