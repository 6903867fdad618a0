/*
 * Declares the data-binding holder for the item_live_detail_list layout, exposing its RecyclerView
 * and UITxt title as fields. Each inflate and bind overload reaches ViewDataBinding's
 * inflateInternal or bind with that layout id. When no component is passed, they use
 * DataBindingUtil's default component. The class is abstract, so the object returned is created by
 * the data-binding runtime rather than by this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public abstract class ItemLiveDetailListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView liveDetailList;

  @NonNull
  public final UITxt titleTxt;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding, then keeps
   * the two child views already located by the caller.
   */
  public ItemLiveDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView liveDetailList, UITxt titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveDetailList = liveDetailList;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static ItemLiveDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding built for it with the given component.
    return ViewDataBinding.<ItemLiveDetailListBinding>inflateInternal(inflater, R.layout.item_live_detail_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveDetailListBinding>inflateInternal(inflater, R.layout.item_live_detail_list, null, false, component);
  }

  public static ItemLiveDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to create for this view, which is why the
    // result can be cast to this type.
    return (ItemLiveDetailListBinding)bind(component, view, R.layout.item_live_detail_list);
  }
}
