/*
 * Declares the data-binding contract for the VIP selection dialog layout. It holds six views,
 * including two RecyclerViews, and a bindable VipPlusDialog variable. All four inflate overloads
 * end in inflateInternal with the dialog_vip_select_8 layout, and both bind overloads end in
 * ViewDataBinding.bind with that same layout. DataBindingUtil's default component is substituted
 * whenever none is passed. Concrete subclasses supply setVipSelect, and getVipSelect reads back
 * mVipSelect.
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

import cn.vellavio.flim.dialog.VipPlusDialog;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class DialogVipSelect8Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QMUILinearLayout container;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final UITxt titleText;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * Marked Bindable so change notifications can be raised for it; it is null until something
   * assigns it.
   */
  @Bindable
  public VipPlusDialog mVipSelect;

  /**
   * The views arrive in a fixed positional order, and two share the RecyclerView type, so a caller
   * that swaps recyclerView and secondRecyclerView gets no type error.
   */
  public DialogVipSelect8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView imageView, QMUILinearLayout container,
      LinearLayout linearLayout, UITxt titleText, RecyclerView secondRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.container = container;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.secondRecyclerView = secondRecyclerView;
  }

  public abstract void setVipSelect(@Nullable VipPlusDialog vipSelect);

  @Nullable
  public VipPlusDialog getVipSelect() {
    return mVipSelect;
  }

  @NonNull
  public static DialogVipSelect8Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and the default component, so the inflated dialog view starts
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipSelect8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipSelect8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the root and attachToRoot values go straight to the library, which performs the
    // inflation and binding for this layout.
    return ViewDataBinding.<DialogVipSelect8Binding>inflateInternal(inflater, cn.vellavio.flim.R.layout.dialog_vip_select_8, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVipSelect8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and no attachment.
    return ViewDataBinding.<DialogVipSelect8Binding>inflateInternal(inflater, cn.vellavio.flim.R.layout.dialog_vip_select_8, null, false, component);
  }

  public static DialogVipSelect8Binding bind(@NonNull View view) {
    // Uses the default component, so this works only on a view whose layout is
    // dialog_vip_select_8.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipSelect8Binding bind(@NonNull View view, @Nullable Object component) {
    // The library's layout-based bind result is cast to this abstract type.
    return (DialogVipSelect8Binding)bind(component, view, cn.vellavio.flim.R.layout.dialog_vip_select_8);
  }
}
