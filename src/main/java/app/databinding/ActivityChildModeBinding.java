/*
 * Binds the activity_child_mode layout to four views and a ChildModeViewModel through the data
 * binding runtime. Every inflate overload funnels into ViewDataBinding.inflateInternal with that
 * layout id, and both bind overloads go through the static ViewDataBinding.bind, so the runtime
 * decides which concrete binding object comes back. The view model lives in the @Bindable field
 * mViewModel, read by getViewModel and paired with the abstract setViewModel that a subclass must
 * implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.viewmodel.ChildModeViewModel;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class ActivityChildModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QMUILinearLayout linearLayout;

  @NonNull
  public final UITxt textView;

  @NonNull
  public final EditText editText;

  @Bindable
  public ChildModeViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the four view references are stored once
   * and, being final, never change afterwards.
   */
  public ActivityChildModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, QMUILinearLayout linearLayout, UITxt textView, EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.editText = editText;
  }

  public abstract void setViewModel(@Nullable ChildModeViewModel viewModel);

  /**
   * Returns mViewModel as it stands; nothing in this class assigns it, so its value depends on how
   * a subclass implements setViewModel.
   */
  @Nullable
  public ChildModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChildModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ActivityChildModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChildModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChildModeBinding>inflateInternal(inflater, R.layout.activity_child_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChildModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChildModeBinding>inflateInternal(inflater, R.layout.activity_child_mode, null, false, component);
  }

  public static ActivityChildModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChildModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding by layout id and returns it as a ViewDataBinding; the cast
    // assumes the view was inflated from activity_child_mode.
    return (ActivityChildModeBinding)bind(component, view, R.layout.activity_child_mode);
  }
}
