/*
 * Declares the binding for one VIP list item. It holds three layout references and three bindable
 * variables (a VipBean, a position and a flag), each read by a plain getter while a concrete
 * subclass supplies its setter. Every static inflate and bind overload resolves item_vip_list_3
 * and uses the default binding component unless one is given.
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

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.widget.MyQMUILinearLayout;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class VipListBinding extends ViewDataBinding {
  @NonNull
  public final MyQMUILinearLayout myLayout;

  @NonNull
  public final QMUILinearLayout linearLayout;

  @NonNull
  public final QMUIRelativeLayout relativeLayout;

  @Bindable
  public VipBean mVip;

  /**
   * Being primitives, position and flag read as 0 and false until they are set.
   */
  @Bindable
  public int mPosition;

  @Bindable
  public boolean mFlag;

  public VipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyQMUILinearLayout myLayout, QMUILinearLayout linearLayout,
      QMUIRelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myLayout = myLayout;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
  }

  public abstract void setVip(@Nullable VipBean vip);

  @Nullable
  public VipBean getVip() {
    return mVip;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setFlag(boolean flag);

  public boolean isFlag() {
    return mFlag;
  }

  @NonNull
  public static VipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated overload that
    // takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated item is added to root; with false, root can still
    // be passed.
    return ViewDataBinding.<VipListBinding>inflateInternal(inflater, R.layout.item_vip_list_3, root, attachToRoot, component);
  }

  @NonNull
  public static VipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<VipListBinding>inflateInternal(inflater, R.layout.item_vip_list_3, null, false, component);
  }

  public static VipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipListBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the item_vip_list_3 layout id, and the result is cast to this type.
    return (VipListBinding)bind(component, view, R.layout.item_vip_list_3);
  }
}
