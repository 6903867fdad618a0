/*
 * Typed references to the five views of dialog_micro_vip (a close image, content container, title,
 * confirm text and a RecyclerView) plus a bindable VipPlusDialog2. The static inflate and bind
 * factories resolve the layout through ViewDataBinding and return the concrete subclass that
 * implements setMicroVipViewModel; callers create the binding first, then set that reference so
 * bound expressions can read it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.VipPlusDialog2;
import cn.vellavio.flim.widget.UITxt;

public abstract class DialogMicroVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout contentLyt;

  @NonNull
  public final UITxt titleTxt;

  @NonNull
  public final UITxt confirmTxt;

  @NonNull
  public final RecyclerView vipList;

  @Bindable
  public VipPlusDialog2 microVipViewModel;

  /**
   * titleTxt and confirmTxt are both UITxt, so swapping them compiles but binds the wrong text;
   * keep the order matched with the caller.
   */
  public DialogMicroVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, LinearLayout contentLyt, UITxt titleTxt, UITxt confirmTxt,
      RecyclerView vipList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.contentLyt = contentLyt;
    this.titleTxt = titleTxt;
    this.confirmTxt = confirmTxt;
    this.vipList = vipList;
  }

  /**
   * No body here; the instance from inflate or bind supplies it, and null is permitted.
   */
  public abstract void setMicroVipViewModel(@Nullable VipPlusDialog2 microVipViewModel);

  @Nullable
  public VipPlusDialog2 getMicroVipViewModel() {
    return microVipViewModel;
  }

  @NonNull
  public static DialogMicroVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component from DataBindingUtil and no parent, so the root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMicroVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMicroVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_micro_vip and returns its binding, typed by the
    // generic argument.
    return ViewDataBinding.<DialogMicroVipBinding>inflateInternal(inflater, R.layout.dialog_micro_vip, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogMicroVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMicroVipBinding>inflateInternal(inflater, R.layout.dialog_micro_vip, null, false, component);
  }

  public static DialogMicroVipBinding bind(@NonNull View view) {
    // Binds an existing tree, which should be rooted at dialog_micro_vip since the lookup is keyed
    // by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMicroVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMicroVipBinding)bind(component, view, R.layout.dialog_micro_vip);
  }
}
