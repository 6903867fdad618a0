/*
 * Abstract data binding base for the VIP selection dialog layout, exposing its close icon, its
 * recycler view and one bindable VipDialog variable. Every inflate and bind overload routes to the
 * ViewDataBinding helpers with the same layout resource. When no component is given, they use
 * DataBindingUtil's default component. Because the class is abstract, the object those helpers
 * return is a concrete subclass, and that subclass supplies setVipSelect.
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
import cn.vellavio.flim.dialog.VipDialog;

public abstract class DialogVipSelectBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public VipDialog mVipSelect;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it as the number of observable
   * fields the binding tracks.
   */
  public DialogVipSelectBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
  }

  public abstract void setVipSelect(@Nullable VipDialog vipSelect);

  @Nullable
  public VipDialog getVipSelect() {
    return mVipSelect;
  }

  @NonNull
  public static DialogVipSelectBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipSelectBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipSelectBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged, so here the inflater itself does any
    // attaching.
    return ViewDataBinding.<DialogVipSelectBinding2>inflateInternal(inflater, R.layout.dialog_vip_select_3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVipSelectBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the result is never attached.
    return ViewDataBinding.<DialogVipSelectBinding2>inflateInternal(inflater, R.layout.dialog_vip_select_3, null, false, component);
  }

  public static DialogVipSelectBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipSelectBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_vip_select_3; the base bind picks the
    // binding type registered for that layout id.
    return (DialogVipSelectBinding2)bind(component, view, R.layout.dialog_vip_select_3);
  }
}
