/*
 * Abstract data-binding base for a live-list row with a cover image, a title and a container, plus
 * a bindable LiveListBean item. Every inflate and bind overload ends in ViewDataBinding with the
 * item_live_list layout. The overloads without a component argument fill in DataBindingUtil's
 * default component. setItem is abstract, so a subclass decides how the item reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.LiveListBean;
import cn.vellavio.flim.view.LiveRoundImageView;
import cn.vellavio.flim.widget.UITxt;

public abstract class LiveItemBinding extends ViewDataBinding {
  @NonNull
  public final LiveRoundImageView coverImage;

  @NonNull
  public final UITxt titleView;

  @NonNull
  public final FrameLayout container;

  @Bindable
  public LiveListBean mItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * from it. The three views arrive already located by the caller.
   */
  public LiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UITxt titleView, FrameLayout container, LiveRoundImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
    this.coverImage = coverImage;
  }

  public abstract void setItem(@Nullable LiveListBean item);

  @Nullable
  public LiveListBean getItem() {
    return mItem;
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, then wraps the result in a binding of this
    // type.
    return ViewDataBinding.<LiveItemBinding>inflateInternal(inflater, R.layout.item_live_list, null, false, bindingComponent);
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LiveItemBinding>inflateInternal(inflater, R.layout.item_live_list, parent, attachToParent, bindingComponent);
  }

  public static LiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library resolves the binding for item_live_list, and this cast assumes the view was
    // inflated from that layout.
    return (LiveItemBinding)bind(bindingComponent, view, R.layout.item_live_list);
  }
}
