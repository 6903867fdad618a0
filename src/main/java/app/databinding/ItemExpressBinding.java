/*
 * Declares the data binding class for the item_express layout. It holds the LinearLayout root and
 * two bindable variables, an ExpressDetailDTO and its position. Getters read the fields directly,
 * while the setters are abstract, so a concrete subclass decides how a new value reaches the
 * views. The inflate and bind overloads delegate to ViewDataBinding with that layout id, using
 * DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.ExpressBean;

public abstract class ItemExpressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public ExpressBean.ExpressDetailDTO mExpressDetail;

  /**
   * Boxed Integer rather than int, so null is a valid value and callers must check it before
   * unboxing.
   */
  @Bindable
  public Integer mPosition;

  /**
   * The root layout comes from the caller, while ViewDataBinding keeps the component, root and
   * field count.
   */
  public ItemExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @Nullable
  public ExpressBean.ExpressDetailDTO getExpressDetail() {
    return mExpressDetail;
  }

  public abstract void setExpressDetail(@Nullable ExpressBean.ExpressDetailDTO expressDetail);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so inflateInternal handles attachment.
    return ViewDataBinding.<ItemExpressBinding>inflateInternal(inflater, R.layout.item_express,
      root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExpressBinding>inflateInternal(inflater, R.layout.item_express,
      null, false, component);
  }

  public static ItemExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExpressBinding)bind(component, view, R.layout.item_express);
  }
}
