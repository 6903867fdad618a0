/*
 * Data binding for one row of a live-detail child list: it keeps the row's container, its title,
 * subtitle and duration texts, and a bindable member bean. Each factory without a component passes
 * DataBindingUtil.getDefaultComponent() to an overload that has ViewDataBinding inflate or wrap
 * R.layout.item_live_detail_child_list. That overload casts the result to this type. setMembers is
 * abstract, so the subclass decides how a new member reaches the views.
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
import cn.vellavio.flim.bean.ret2.LiveDetailBean;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class LiveDetailChildItemBinding extends ViewDataBinding {
  @NonNull
  public final QMUILinearLayout container;

  @NonNull
  public final UITxt durationText;

  @NonNull
  public final UITxt subtitleText;

  @NonNull
  public final UITxt titleText;

  /**
   * getMembers returns this field directly, and it stays null until a member is assigned, so code
   * that reads it must allow for null.
   */
  @Bindable
  public LiveDetailBean.ItemsDTO.MembersDTO mMembers;

  /**
   * Views arrive in the order title, subtitle, duration, container, which is not the field order.
   * The three texts share the UITxt type, so a caller that swaps two of them still compiles but
   * wires the wrong view.
   */
  public LiveDetailChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UITxt titleText, UITxt subtitleText, UITxt durationText, QMUILinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.container = container;
  }

  public abstract void setMembers(@Nullable LiveDetailBean.ItemsDTO.MembersDTO members);

  @Nullable
  public LiveDetailBean.ItemsDTO.MembersDTO getMembers() {
    return mMembers;
  }

  @NonNull
  public static LiveDetailChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveDetailChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToParent false still lets the inflater take the root's layout
    // params from parent without attaching the row.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveDetailChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LiveDetailChildItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_live_detail_child_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LiveDetailChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (LiveDetailChildItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_live_detail_child_list, parent, attachToParent, component);
  }

  public static LiveDetailChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveDetailChildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LiveDetailChildItemBinding) bind(component, view, R.layout.item_live_detail_child_list);
  }
}
