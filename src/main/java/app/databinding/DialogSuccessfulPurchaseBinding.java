/*
 * Declares the data-binding base for the dialog_tvbox_successful_purchase layout, which exposes
 * one bindable OrderDialog variable. Every inflate and bind overload routes into ViewDataBinding
 * with that layout id, using the default binding component unless one is passed in.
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
import cn.vellavio.flim.dialog.OrderDialog;

public abstract class DialogSuccessfulPurchaseBinding extends ViewDataBinding {
  /**
   * Holds the dialog variable for the layout's expressions; it stays null until a value is stored
   * here.
   */
  @Bindable
  public OrderDialog mPurchaseDialog;

  public DialogSuccessfulPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses supply this setter, and getPurchaseDialog only reads the field, so a value shows up
   * there only if the implementation writes mPurchaseDialog.
   */
  public abstract void setPurchaseDialog(@Nullable OrderDialog purchaseDialog);

  @Nullable
  public OrderDialog getPurchaseDialog() {
    return mPurchaseDialog;
  }

  @NonNull
  public static DialogSuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSuccessfulPurchaseBinding>inflateInternal(inflater, R.layout.dialog_tvbox_successful_purchase, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSuccessfulPurchaseBinding>inflateInternal(inflater, R.layout.dialog_tvbox_successful_purchase, null, false, component);
  }

  public static DialogSuccessfulPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuccessfulPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind produces a binding for the layout id, and the cast expects it to be of
    // this type.
    return (DialogSuccessfulPurchaseBinding)bind(component, view, R.layout.dialog_tvbox_successful_purchase);
  }
}
