/*
 * Abstract data binding for the dialog_vip_select_4 layout. It exposes an icon image, a list
 * RecyclerView and a bindable model variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind for that layout, and uses DataBindingUtil's
 * default component when none is given. getModel reads mModel directly, while the setter is
 * implemented by the concrete subclass.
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
import cn.vellavio.flim.dialog.VipDialog2;

public abstract class VipSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RecyclerView vipList;

  /**
   * The bound model; null until something sets it.
   */
  @Bindable
  public VipDialog2 mModel;

  public VipSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIv, RecyclerView vipList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.vipList = vipList;
  }

  /**
   * Implemented by the concrete subclass; null is an accepted argument.
   */
  public abstract void setModel(@Nullable VipDialog2 model);

  @Nullable
  public VipDialog2 getModel() {
    return mModel;
  }

  @NonNull
  public static VipSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when root is non-null and attachToRoot is true, following
    // LayoutInflater's rules.
    return ViewDataBinding.<VipSelectDialogBinding>inflateInternal(inflater, R.layout.dialog_vip_select_4, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipSelectDialogBinding>inflateInternal(inflater, R.layout.dialog_vip_select_4, null, false, component);
  }

  public static VipSelectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for this layout.
    return (VipSelectDialogBinding)bind(component, view, R.layout.dialog_vip_select_4);
  }
}
