/*
 * Declares typed references to the views of the bind-phone dialog layout for the data binding
 * library. Being abstract, it is created only through the library's inflate and bind paths, which
 * choose the implementation for this layout. Every inflate and bind overload funnels into
 * ViewDataBinding with the bind_phone_dialog layout id; overloads without a component argument
 * fill in DataBindingUtil's default component, while the ones taking a component are deprecated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiEdtTxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class BindPhoneDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final UiEdtTxt phoneInput;

  @NonNull
  public final UITxt titleText;

  @NonNull
  public final UiEdtTxt codeInput;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final UITxt tipText;

  @NonNull
  public final QMUILinearLayout cardLayout;

  @NonNull
  public final UiToolBarLyt toolbar;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * The first three arguments go straight to ViewDataBinding: the binding component, the root view
   * and the count of observable fields this binding tracks; the rest are stored unchanged in the
   * public view fields.
   */
  public BindPhoneDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, ImageView logoImage, UiEdtTxt phoneInput, UITxt titleText,
      UiEdtTxt codeInput, LinearLayout formLayout, ScrollView scrollContainer, UITxt tipText,
      QMUILinearLayout cardLayout, UiToolBarLyt toolbar, LinearLayout buttonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.logoImage = logoImage;
    this.phoneInput = phoneInput;
    this.titleText = titleText;
    this.codeInput = codeInput;
    this.formLayout = formLayout;
    this.scrollContainer = scrollContainer;
    this.tipText = tipText;
    this.cardLayout = cardLayout;
    this.toolbar = toolbar;
    this.buttonLayout = buttonLayout;
  }

  @NonNull
  public static BindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout with no parent and no attachment, then builds the
    // binding for it; the type argument fixes the return type.
    return ViewDataBinding.<BindPhoneDialogBinding>inflateInternal(inflater, R.layout.bind_phone_dialog, null, false, component);
  }

  @NonNull
  public static BindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflated view takes its layout params from it, and is added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<BindPhoneDialogBinding>inflateInternal(inflater, R.layout.bind_phone_dialog, root, attachToRoot, component);
  }

  public static BindPhoneDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPhoneDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the layout id to pick the binding implementation for this view; the
    // cast narrows its general return type.
    return (BindPhoneDialogBinding)bind(component, view, R.layout.bind_phone_dialog);
  }
}
