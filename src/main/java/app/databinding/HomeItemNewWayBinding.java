/*
 * Abstract data-binding holder for the home_item_new_way layout, exposing a container LinearLayout
 * and a title TextView. Every static inflate and bind method ends in the base class's
 * inflateInternal or bind with this layout's resource id. The overloads without a component
 * argument fill in DataBindingUtil's default component. A concrete subclass supplies the binding
 * behaviour.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;

public abstract class HomeItemNewWayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  /**
   * Passes the component, root and local field count straight to the base class, then keeps the
   * two child views it was given, without checks.
   */
  public HomeItemNewWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
  }

  @NonNull
  public static HomeItemNewWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemNewWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the item is inflated with no parent and left unattached.
    return ViewDataBinding.<HomeItemNewWayBinding>inflateInternal(inflater, R.layout.home_item_new_way, null, false, component);
  }

  @NonNull
  public static HomeItemNewWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemNewWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemNewWayBinding>inflateInternal(inflater, R.layout.home_item_new_way, root, attachToRoot, component);
  }

  public static HomeItemNewWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemNewWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for this layout id.
    return (HomeItemNewWayBinding)bind(component, view, R.layout.home_item_new_way);
  }
}
