/*
 * Abstract data-binding class for the agreement_dialog_2 layout, holding its text views, root
 * QMUILinearLayout, tab scroll view and ViewPager2, plus a bindable AgreementDialog2 model. The
 * static inflate and bind helpers delegate to ViewDataBinding with the agreement_dialog_2 layout
 * id, using DataBindingUtil's default component when none is given. getModel reads the model
 * field, while setModel is abstract and left to the implementing subclass.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.AgreementDialog2;
import cn.vellavio.flim.widget.HomeTabScrollView;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class AgreementDialogBinding2 extends ViewDataBinding {
  @NonNull
  public final UITxt cancelTv;

  @NonNull
  public final UITxt confirmTv;

  @NonNull
  public final QMUILinearLayout rootLayout;

  @NonNull
  public final HomeTabScrollView tabScrollView;

  @NonNull
  public final UITxt titleTv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * getModel reads this field; nothing in this class assigns it, so it stays null until setModel's
   * implementation stores a value.
   */
  @Bindable
  public AgreementDialog2 mModel;

  /**
   * The parameters take rootLayout before confirmTv, unlike the field order, so arguments must
   * follow this parameter order rather than the field list.
   */
  public AgreementDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UITxt cancelTv, QMUILinearLayout rootLayout, UITxt confirmTv,
      HomeTabScrollView tabScrollView, UITxt titleTv, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.rootLayout = rootLayout;
    this.confirmTv = confirmTv;
    this.tabScrollView = tabScrollView;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable AgreementDialog2 model);

  @Nullable
  public AgreementDialog2 getModel() {
    return mModel;
  }

  @NonNull
  public static AgreementDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AgreementDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller decides where the dialog content is placed.
    return ViewDataBinding.<AgreementDialogBinding2>inflateInternal(inflater, R.layout.agreement_dialog_2, null, false, component);
  }

  @NonNull
  public static AgreementDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
    return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AgreementDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object component) {
    // The root is added to viewGroup only when attachToViewGroup is true.
    return ViewDataBinding.<AgreementDialogBinding2>inflateInternal(inflater, R.layout.agreement_dialog_2, viewGroup, attachToViewGroup, component);
  }

  public static AgreementDialogBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AgreementDialogBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree inflated from agreement_dialog_2; the cast gives back the typed
    // binding.
    return (AgreementDialogBinding2)bind(component, view, R.layout.agreement_dialog_2);
  }
}
