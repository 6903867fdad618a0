/*
 * Abstract data-binding holder for the dialog_box_protection_agreement layout. It exposes no view
 * fields, only a bindable SimpleDialog used as its view model. Every inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout ID. When
 * none is supplied, the overloads use DataBindingUtil's default component. A concrete subclass
 * implements setViewModel.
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
import cn.vellavio.flim.dialog.SimpleDialog;

public abstract class DialogBoxProtectionAgreementBinding extends ViewDataBinding {
  /**
   * Returned by getViewModel. This class never writes it, so it stays null until it is assigned
   * elsewhere.
   */
  @Bindable
  public SimpleDialog mViewModel;

  public DialogBoxProtectionAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SimpleDialog viewModel);

  @Nullable
  public SimpleDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBoxProtectionAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated dialog content comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBoxProtectionAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBoxProtectionAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout ID and, when attachToRoot is true, adds the views
    // under root.
    return ViewDataBinding.<DialogBoxProtectionAgreementBinding>inflateInternal(inflater, R.layout.dialog_box_protection_agreement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBoxProtectionAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBoxProtectionAgreementBinding>inflateInternal(inflater, R.layout.dialog_box_protection_agreement, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout with the default component instead of inflating a
   * new one.
   */
  public static DialogBoxProtectionAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBoxProtectionAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the framework returning a binding of this type for the layout ID.
    return (DialogBoxProtectionAgreementBinding)bind(component, view, R.layout.dialog_box_protection_agreement);
  }
}
