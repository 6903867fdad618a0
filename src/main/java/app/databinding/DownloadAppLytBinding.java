/*
 * Abstract data-binding holder for the download_app_lyt layout: it keeps the root, content and
 * bottom layouts, plus a bindable ConfirmDialog variable whose setter a subclass must supply. The
 * inflate and bind overloads differ only in parent, attach flag and component; each one ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.ConfirmDialog;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class DownloadAppLytBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final QMUILinearLayout contentLayout;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Returned by getAppData and written by the subclass's setAppData; null until set.
   */
  @Bindable
  public ConfirmDialog mAppData;

  /**
   * The parameters arrive as root, content, bottom while the fields are declared bottom first;
   * only the parameter order matters to callers.
   */
  public DownloadAppLytBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, QMUILinearLayout contentLayout, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
  }

  public abstract void setAppData(@Nullable ConfirmDialog appData);

  @Nullable
  public ConfirmDialog getAppData() {
    return mAppData;
  }

  @NonNull
  public static DownloadAppLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadAppLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadAppLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadAppLytBinding>inflateInternal(inflater, R.layout.download_app_lyt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DownloadAppLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DownloadAppLytBinding>inflateInternal(inflater, R.layout.download_app_lyt, null, false, component);
  }

  public static DownloadAppLytBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadAppLytBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from download_app_lyt.
    return (DownloadAppLytBinding)bind(component, view, R.layout.download_app_lyt);
  }
}
