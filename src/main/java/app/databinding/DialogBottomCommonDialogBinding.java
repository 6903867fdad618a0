/*
 * Declares the typed data-binding handle for the dialog_bottom_common_dialog layout, with five
 * view references and a bindable VipPurchaseDialog3 variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that is already
 * inflated. The object returned is a concrete subclass that implements setCommonDialog. Callers
 * inflate or bind first, then set the dialog so layout expressions can read it on the next binding
 * pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.VipPurchaseDialog3;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class DialogBottomCommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final QMUILinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public VipPurchaseDialog3 mCommonDialog;

  public DialogBottomCommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, QMUILinearLayout contentLayout, FrameLayout frameContainer,
      RecyclerView recyclerView, LinearLayout bottomLayout) {
    // The view fields are final, so each reference is fixed when the binding is built and is not
    // looked up again.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setCommonDialog(@Nullable VipPurchaseDialog3 commonDialog);

  @Nullable
  public VipPurchaseDialog3 getCommonDialog() {
    return mCommonDialog;
  }

  @NonNull
  public static DialogBottomCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters; with
    // true, the inflated view is added to it.
    return ViewDataBinding.<DialogBottomCommonDialogBinding>inflateInternal(inflater, R.layout.dialog_bottom_common_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBottomCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomCommonDialogBinding>inflateInternal(inflater, R.layout.dialog_bottom_common_dialog, null, false, component);
  }

  public static DialogBottomCommonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomCommonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_bottom_common_dialog.
    return (DialogBottomCommonDialogBinding)bind(component, view, R.layout.dialog_bottom_common_dialog);
  }
}
