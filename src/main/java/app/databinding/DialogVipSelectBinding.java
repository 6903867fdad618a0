/*
 * Typed references to the four views of dialog_vip_select (close and confirm images, a price text
 * and a plan RecyclerView) plus a bindable VipPurchaseDialog. Instances come from the static
 * inflate and bind factories, which hand the layout id to ViewDataBinding and return the concrete
 * subclass implementing setVipSelectViewModel; after creating the binding, callers set that
 * reference so bound expressions can read it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.VipPurchaseDialog;
import cn.vellavio.flim.widget.UITxt;

public abstract class DialogVipSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final UITxt priceTxt;

  @NonNull
  public final RecyclerView planList;

  /**
   * Null until setVipSelectViewModel stores it.
   */
  @Bindable
  public VipPurchaseDialog vipSelectViewModel;

  /**
   * closeImage and confirmImage are both ImageView, so swapping them compiles but wires the wrong
   * button; keep the order matched to the caller.
   */
  public DialogVipSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, ImageView confirmImage, UITxt priceTxt, RecyclerView planList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.confirmImage = confirmImage;
    this.priceTxt = priceTxt;
    this.planList = planList;
  }

  /**
   * Has no body here; null is allowed by the annotation.
   */
  public abstract void setVipSelectViewModel(@Nullable VipPurchaseDialog vipSelectViewModel);

  @Nullable
  public VipPurchaseDialog getVipSelectViewModel() {
    return vipSelectViewModel;
  }

  @NonNull
  public static DialogVipSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root; attachToParent true also adds the
    // root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_vip_select and returns its binding typed by the
    // generic argument.
    return ViewDataBinding.<DialogVipSelectBinding>inflateInternal(inflater, R.layout.dialog_vip_select, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogVipSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVipSelectBinding>inflateInternal(inflater, R.layout.dialog_vip_select, null, false, component);
  }

  public static DialogVipSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view is the root of dialog_vip_select, since the lookup is keyed by
    // that layout id.
    return (DialogVipSelectBinding)bind(component, view, R.layout.dialog_vip_select);
  }
}
