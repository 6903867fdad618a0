/*
 * Abstract data-binding base for the item_message_show layout, holding the root QMUILinearLayout
 * and a bindable MessageList.ItemsDTO. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, using the default binding component
 * when none is given. The concrete binding these calls return supplies setItem.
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
import cn.vellavio.flim.bean.ret2.MessageList;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class MessageItemBinding extends ViewDataBinding {
  @NonNull
  public final QMUILinearLayout root;

  /**
   * Nothing in this class assigns mItem; getItem returns whatever a subclass stored.
   */
  @Bindable
  public MessageList.ItemsDTO mItem;

  public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUILinearLayout root) {
    // _localFieldCount sets the size of the superclass's table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setItem(@Nullable MessageList.ItemsDTO item);

  @Nullable
  public MessageList.ItemsDTO getItem() {
    return mItem;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the data binding library which binding to create, and the result is cast
    // to this base type.
    return (MessageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_show, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MessageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_show, null, false, component);
  }

  public static MessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for an already inflated view.
    return (MessageItemBinding)bind(component, view, R.layout.item_message_show);
  }
}
