/*
 * Data-binding base for item_live_watch. It extends ViewDataBinding, holds five child views and a
 * bindable LinksDTO variable, and leaves setLinks abstract for a concrete subclass. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout, and every bind overload ends
 * in ViewDataBinding.bind. The shorter overloads supply DataBindingUtil.getDefaultComponent() as
 * the component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.LiveDetailBean;
import cn.vellavio.flim.widget.UITxt;

public abstract class LiveWatchItemBinding extends ViewDataBinding {
  @NonNull
  public final UITxt titleTxt;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final UITxt countTxt;

  @Bindable
  public LiveDetailBean.LinksDTO mLinks;

  public LiveWatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UITxt titleTxt, ImageView coverImg, FrameLayout container, ImageView liveIcon,
      UITxt countTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTxt = titleTxt;
    this.coverImg = coverImg;
    this.container = container;
    this.liveIcon = liveIcon;
    this.countTxt = countTxt;
  }

  /**
   * Only declared here, so the concrete subclass decides what setting the value involves, while
   * getLinks reads mLinks directly.
   */
  public abstract void setLinks(@Nullable LiveDetailBean.LinksDTO links);

  @Nullable
  public LiveDetailBean.LinksDTO getLinks() {
    return mLinks;
  }

  @NonNull
  public static LiveWatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so callers that pass no
    // component get the same result as passing getDefaultComponent() themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveWatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveWatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveWatchItemBinding>inflateInternal(inflater, R.layout.item_live_watch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveWatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveWatchItemBinding>inflateInternal(inflater, R.layout.item_live_watch, null, false, component);
  }

  public static LiveWatchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveWatchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the framework which binding to produce for this view, and the result is
    // cast to this type.
    return (LiveWatchItemBinding)bind(component, view, R.layout.item_live_watch);
  }
}
