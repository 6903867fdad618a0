/*
 * Binds the activity_message layout through the data binding library. It exposes the tab scroll
 * view, toolbar and ViewPager2 as final fields and holds a MessageActivityViewModel for the
 * layout's expressions. Callers get an instance from an inflate overload, which builds the view
 * tree, or from bind, which attaches to a tree that is already inflated. Every path ends in a
 * ViewDataBinding helper keyed by R.layout.activity_message. The overloads not marked deprecated
 * fill in DataBindingUtil's default component, so ordinary callers never pass one.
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
import cn.vellavio.flim.viewmodel.MessageActivityViewModel;
import cn.vellavio.flim.widget.HomeTabScrollView;
import cn.vellavio.flim.widget.UiToolBarLyt;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final HomeTabScrollView homeTabScroll;

  @NonNull
  public final UiToolBarLyt toolBar;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public MessageActivityViewModel mViewModel;

  public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTabScrollView homeTabScroll, UiToolBarLyt toolBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTabScroll = homeTabScroll;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so each concrete binding must define how a new view model is applied; getViewModel
   * below only reads the mViewModel field.
   */
  public abstract void setViewModel(@Nullable MessageActivityViewModel viewModel);

  @Nullable
  public MessageActivityViewModel getViewModel() {
    // Null until a view model has been stored in mViewModel.
    return mViewModel;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree whose root layout params are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper building the binding that matches R.layout.activity_message
    // for this view.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
