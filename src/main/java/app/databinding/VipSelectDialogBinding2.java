/*
 * Abstract data-binding holder for the VIP selection dialog layout dialog_vip_select_6, exposing
 * its close icon, title and subtitle, price text, plan list and cancel and confirm areas, plus a
 * bindable VipPurchaseDialog2. The constructor only stores views handed in by the concrete
 * subclass, which the inflate and bind methods obtain from ViewDataBinding by layout id. Callers
 * set the dialog after creating the binding, and the subclass decides how that reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.VipPurchaseDialog2;
import cn.vellavio.flim.widget.UITxt;

public abstract class VipSelectDialogBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout titleLyt;

  @NonNull
  public final UITxt titleTv2;

  @NonNull
  public final LinearLayout contentLyt;

  @NonNull
  public final LinearLayout cancelLyt;

  @NonNull
  public final LinearLayout confirmLyt;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final UITxt subtitleTv2;

  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final RecyclerView vipList;

  /**
   * Stays null until something assigns it; getSelectDialog reads it directly.
   */
  @Bindable
  public VipPurchaseDialog2 dialog;

  /**
   * _localFieldCount is the number of observed fields the subclass watches; the views arrive
   * already found, and their order here must match the subclass's call.
   */
  public VipSelectDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, LinearLayout titleLyt, UITxt titleTv2, LinearLayout contentLyt,
      LinearLayout cancelLyt, LinearLayout confirmLyt, TextView priceTv, UITxt subtitleTv2,
      ImageView vipIv, RecyclerView vipList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.titleLyt = titleLyt;
    this.titleTv2 = titleTv2;
    this.contentLyt = contentLyt;
    this.cancelLyt = cancelLyt;
    this.confirmLyt = confirmLyt;
    this.priceTv = priceTv;
    this.subtitleTv2 = subtitleTv2;
    this.vipIv = vipIv;
    this.vipList = vipList;
  }

  /**
   * Abstract here, so the layout's concrete subclass supplies the body that handles the new
   * dialog.
   */
  public abstract void setDialog(@Nullable VipPurchaseDialog2 dialog);

  @Nullable
  public VipPurchaseDialog2 getSelectDialog() {
    return dialog;
  }

  @NonNull
  public static VipSelectDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which may be null when none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipSelectDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipSelectDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads pass the same layout id, so each inflate path yields a
    // binding for dialog_vip_select_6.
    return ViewDataBinding.<VipSelectDialogBinding2>inflateInternal(inflater, R.layout.dialog_vip_select_6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipSelectDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipSelectDialogBinding2>inflateInternal(inflater, R.layout.dialog_vip_select_6, null, false, component);
  }

  /**
   * Binds to a view that already exists rather than inflating a new one.
   */
  public static VipSelectDialogBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipSelectDialogBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_vip_select_6.
    return (VipSelectDialogBinding2)bind(component, view, R.layout.dialog_vip_select_6);
  }
}
