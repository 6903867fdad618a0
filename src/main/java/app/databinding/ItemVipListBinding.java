/*
 * Abstract data-binding base for the item_vip_list_4 layout. It holds three views and three
 * bindable variables, and a concrete subclass implements the setters and the rebinding they
 * trigger. Every factory method goes through the data binding runtime with this layout. The
 * overloads that take no component use DataBindingUtil's default component.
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

public abstract class ItemVipListBinding extends ViewDataBinding {
  @NonNull
  public final MyQMUILinearLayout vipLayout;

  @NonNull
  public final QMUILinearLayout contentLayout;

  @NonNull
  public final QMUIRelativeLayout badgeLayout;

  /**
   * The getters return these fields exactly as stored. Because the fields are public and not
   * final, a direct write skips the subclass setter and whatever rebinding it performs.
   */
  @Bindable
  public VipBean vipBean;

  @Bindable
  public int count;

  @Bindable
  public boolean selected;

  public ItemVipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyQMUILinearLayout vipLayout, QMUILinearLayout contentLayout,
      QMUIRelativeLayout badgeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipLayout = vipLayout;
    this.contentLayout = contentLayout;
    this.badgeLayout = badgeLayout;
  }

  public abstract void setVipBean(@Nullable VipBean vipBean);

  @Nullable
  public VipBean getVipBean() {
    return vipBean;
  }

  public abstract void setCount(int count);

  public int getCount() {
    return count;
  }

  public abstract void setSelected(boolean selected);

  public boolean isSelected() {
    return selected;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the two-argument form, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the runtime maps item_vip_list_4 to a subclass of this type; if it does
    // not, a ClassCastException is thrown.
    return (ItemVipListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_list_4, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemVipListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_list_4, null, false, component);
  }

  public static ItemVipListBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the runtime can pick the matching binding class for the view.
    return (ItemVipListBinding)ViewDataBinding.bind(component, view, R.layout.item_vip_list_4);
  }
}
