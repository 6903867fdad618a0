/*
 * Declares the data-binding contract for the live detail list dialog layout: one RecyclerView and
 * a bindable LiveLinksDialog variable. Every inflate overload ends in inflateInternal with the
 * dialog_live_detail_list layout, and both bind overloads end in ViewDataBinding.bind with that
 * same layout. DataBindingUtil's default component is used whenever the caller supplies none.
 * Concrete subclasses must implement setLiveDetail, while getLiveDetail simply returns whatever is
 * currently stored in mLiveDetail.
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

import cn.vellavio.flim.dialog.LiveLinksDialog;

public abstract class DialogLiveDetailListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Marked Bindable so property-change notifications can be raised for it; it holds null until
   * something assigns it.
   */
  @Bindable
  public LiveLinksDialog mLiveDetail;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observed local
   * fields from it; the RecyclerView is stored as given, without a null check.
   */
  public DialogLiveDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setLiveDetail(@Nullable LiveLinksDialog liveDetail);

  @Nullable
  public LiveLinksDialog getLiveDetail() {
    return mLiveDetail;
  }

  @NonNull
  public static DialogLiveDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library performs the inflation and returns the binding typed to this class; root and
    // attachToRoot are forwarded unchanged.
    return ViewDataBinding.<DialogLiveDetailListBinding>inflateInternal(inflater, cn.vellavio.flim.R.layout.dialog_live_detail_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLiveDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveDetailListBinding>inflateInternal(inflater, cn.vellavio.flim.R.layout.dialog_live_detail_list, null, false, component);
  }

  public static DialogLiveDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library's layout-based bind is cast to this abstract type.
    return (DialogLiveDetailListBinding)bind(component, view, cn.vellavio.flim.R.layout.dialog_live_detail_list);
  }
}
