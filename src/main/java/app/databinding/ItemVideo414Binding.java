/*
 * Abstract data-binding holder for the item_video_414 layout: a cover image, a title view and one
 * bindable VideoBean variable. Every inflate and bind overload ends in the base class's
 * inflateInternal or bind with this layout id. DataBindingUtil's default component fills in when
 * the caller gives none. setVideo is left to a concrete subclass, while getVideo returns the
 * mVideo field as it stands.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.widget.UITxt;

public abstract class ItemVideo414Binding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final UITxt title;

  /**
   * Starts as null and is returned unchanged by getVideo.
   */
  @Bindable
  public VideoBean mVideo;

  /**
   * Hands the first three arguments to the base class and keeps the two child views exactly as
   * passed, without null checks.
   */
  public ItemVideo414Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, UITxt title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
  }

  public abstract void setVideo(@Nullable VideoBean video);

  @Nullable
  public VideoBean getVideo() {
    return mVideo;
  }

  @NonNull
  public static ItemVideo414Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideo414Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the item has no parent and is not attached.
    return ViewDataBinding.<ItemVideo414Binding>inflateInternal(inflater, R.layout.item_video_414, null, false, component);
  }

  @NonNull
  public static ItemVideo414Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideo414Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is passed through so layout params come from it; attachToRoot decides whether the
    // inflated view is also added to it.
    return ViewDataBinding.<ItemVideo414Binding>inflateInternal(inflater, R.layout.item_video_414, root, attachToRoot, component);
  }

  public static ItemVideo414Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideo414Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for item_video_414.
    return (ItemVideo414Binding)bind(component, view, R.layout.item_video_414);
  }
}
