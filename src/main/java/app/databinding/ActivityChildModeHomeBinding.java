/*
 * Data binding for the child-mode home layout: it holds the layout's RecyclerView and a bindable
 * view-model slot, and its static factories either inflate the layout or bind a view already
 * inflated from it. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component overloads. Those overloads
 * have ViewDataBinding build the binding and cast it to this abstract type. setViewModel is
 * abstract, so storing the view model and triggering a rebind are left to the subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.viewmodel.ChildModeHomeActivityViewModel;

public abstract class ActivityChildModeHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * getViewModel returns this field as it is, so it reads null until something assigns it.
   */
  @Bindable
  public ChildModeHomeActivityViewModel mViewModel;

  public ActivityChildModeHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setViewModel(@Nullable ChildModeHomeActivityViewModel viewModel);

  @Nullable
  public ChildModeHomeActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChildModeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChildModeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChildModeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the returned root is detached, and the caller
    // must add it to a view hierarchy itself.
    return (ActivityChildModeHomeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_child_mode_home, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChildModeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityChildModeHomeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_child_mode_home, parent, attachToParent, component);
  }

  public static ActivityChildModeHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChildModeHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind helper wraps a view that was already inflated, and that view must come
    // from activity_child_mode_home.
    return (ActivityChildModeHomeBinding) bind(component, view, R.layout.activity_child_mode_home);
  }
}
