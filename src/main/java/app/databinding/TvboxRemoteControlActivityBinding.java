/*
 * Declares the typed holder for the TV box remote control screen: final references to its panels,
 * the remote image and three plain views, plus the bound view model. Every inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout. They use DataBindingUtil's default component when none is given. Because the class is
 * abstract, the object those calls return is a subclass, and that subclass supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.view.TvboxRemoteImageView;
import cn.vellavio.flim.viewmodel.TvboxRemoteControlActivityViewModel;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class TvboxRemoteControlActivityBinding extends ViewDataBinding {
  @NonNull
  public final QMUILinearLayout bottomPanel;

  @NonNull
  public final QMUIRelativeLayout controlPanel;

  @NonNull
  public final QMUILinearLayout headerLayout;

  @NonNull
  public final RelativeLayout navPanel;

  @NonNull
  public final RelativeLayout remoteLayout;

  @NonNull
  public final TvboxRemoteImageView remoteImage;

  @NonNull
  public final View muteView;

  @NonNull
  public final View volumeDownView;

  @NonNull
  public final View volumeUpView;

  /**
   * getViewModel returns this field. It stays null until a subclass assigns it.
   */
  @Bindable
  public TvboxRemoteControlActivityViewModel mViewModel;

  /**
   * The parameter order differs from the field order: the three plain views come right after
   * controlPanel, and headerLayout comes after navPanel. Callers must pass views in this
   * signature's order, since each is stored under its own parameter name.
   */
  public TvboxRemoteControlActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUILinearLayout bottomPanel, QMUIRelativeLayout controlPanel,
      View muteView, View volumeDownView, View volumeUpView, RelativeLayout navPanel,
      QMUILinearLayout headerLayout, RelativeLayout remoteLayout, TvboxRemoteImageView remoteImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPanel = bottomPanel;
    this.controlPanel = controlPanel;
    this.muteView = muteView;
    this.volumeDownView = volumeDownView;
    this.volumeUpView = volumeUpView;
    this.navPanel = navPanel;
    this.headerLayout = headerLayout;
    this.remoteLayout = remoteLayout;
    this.remoteImage = remoteImage;
  }

  /**
   * Left abstract, so the concrete binding decides how a new view model is stored and pushed to
   * the views.
   */
  public abstract void setViewModel(@Nullable TvboxRemoteControlActivityViewModel viewModel);

  @Nullable
  public TvboxRemoteControlActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TvboxRemoteControlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TvboxRemoteControlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TvboxRemoteControlActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tvbox_remote_control, null, false, component);
  }

  @NonNull
  public static TvboxRemoteControlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. Whether the root is attached is left to
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TvboxRemoteControlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TvboxRemoteControlActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tvbox_remote_control, root, attachToRoot, component);
  }

  public static TvboxRemoteControlActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvboxRemoteControlActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes the view came from
    // activity_tvbox_remote_control.
    return (TvboxRemoteControlActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_tvbox_remote_control);
  }
}
