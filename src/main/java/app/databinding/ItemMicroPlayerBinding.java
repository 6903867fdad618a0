/*
 * Declares the typed data-binding handle for the item_micro_player layout, with four view
 * references and a bindable episode object. The inflate overloads pass that layout id to
 * ViewDataBinding.inflateInternal and default to DataBindingUtil's component, while bind wraps an
 * existing view. The object returned is a concrete subclass that implements setEpisode. The caller
 * uses setEpisode to push an episode in before the next binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.VideoDetailBean;

public abstract class ItemMicroPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final RelativeLayout playerLyt;

  /**
   * The episode the layout expressions read; getEpisode returns it directly, and it may be null.
   */
  @Bindable
  public VideoDetailBean.VideoDTO.EpisodesDTO mEpisode;

  public ItemMicroPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView coverIv, @NonNull ProgressBar loadingPb, @NonNull ImageView playIv,
      @NonNull RelativeLayout playerLyt) {
    // The base class receives the root and the count of local observable fields before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverIv = coverIv;
    this.loadingPb = loadingPb;
    this.playIv = playIv;
    this.playerLyt = playerLyt;
  }

  public abstract void setEpisode(@Nullable VideoDetailBean.VideoDTO.EpisodesDTO episode);

  @Nullable
  public VideoDetailBean.VideoDTO.EpisodesDTO getEpisode() {
    return mEpisode;
  }

  @NonNull
  public static ItemMicroPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMicroPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMicroPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still supplies layout parameters without the view
    // being added to it.
    return ViewDataBinding.<ItemMicroPlayerBinding>inflateInternal(inflater, R.layout.item_micro_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMicroPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMicroPlayerBinding>inflateInternal(inflater, R.layout.item_micro_player, null, false, component);
  }

  public static ItemMicroPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMicroPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_micro_player for this cast to hold.
    return (ItemMicroPlayerBinding)bind(component, view, R.layout.item_micro_player);
  }
}
