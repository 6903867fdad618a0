/*
 * Gives typed, final references to the views of the activity_micro_video_show layout and a
 * bindable MicroVideoShowActivityViewModel, so activity code reaches views without findViewById.
 * Callers obtain instances from the static inflate and bind factories, which hand the layout id to
 * ViewDataBinding and get back the concrete subclass that implements setViewModel. The constructor
 * just stores the views it is given; choosing which inflated view fills which field happens in the
 * code that calls that constructor. Callers inflate or bind first, then call setViewModel so
 * expressions that read the view model have a value.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.vallatec.player.aliListPlayer.AliMicroPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.view.DownloadView;
import cn.vellavio.flim.viewmodel.MicroVideoShowActivityViewModel;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.like.LikeView;
import cn.vellavio.flim.widget.like.ShineButton;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.youth.banner.Banner;

/**
 * Abstract because setViewModel has no body here; code should hold this type and let inflate or
 * bind pick the implementation.
 */
public abstract class ActivityMicroVideoShowBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a reference read after
   * inflation stays the same for the life of the binding.
   */
  @NonNull
  public final QMUILinearLayout linearContainer;

  @NonNull
  public final UITxt titleTxt;

  @NonNull
  public final QMUIFrameLayout frameContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final UITxt nameTxt;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final LinearLayout infoLyt;

  @NonNull
  public final UITxt durationTxt;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final QMUIFrameLayout coverFrame;

  @NonNull
  public final UITxt tipTxt;

  @NonNull
  public final DownloadView downloadView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final UITxt countTxt;

  @NonNull
  public final LinearLayout commentLyt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ShineButton shineLikeButton;

  @NonNull
  public final LikeView likeView;

  @NonNull
  public final UITxt commentCountTxt;

  @NonNull
  public final UITxt shareCountTxt;

  @NonNull
  public final LinearLayout bottomLyt;

  @NonNull
  public final LinearLayout sideLyt;

  @NonNull
  public final UITxt hintTxt;

  @NonNull
  public final LinearLayout progressLyt;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout controlLyt;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final AliMicroPlayerView playerView;

  @NonNull
  public final UITxt speedTxt;

  @NonNull
  public final LinearLayout seekLyt;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout speedLyt;

  @NonNull
  public final QMUILinearLayout qmuiPanelLyt;

  @NonNull
  public final UITxt menuTxt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final UITxt noticeTxt;

  @NonNull
  public final QMUIFrameLayout frameLyt;

  @NonNull
  public final RelativeLayout pagerRelative;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout footerRelative;

  @NonNull
  public final QMUIFrameLayout overlayFrame;

  @NonNull
  public final ImageView adCloseView;

  @NonNull
  public final LinearLayout recommendLyt;

  @NonNull
  public final UITxt payButtonTxt;

  @Bindable
  public MicroVideoShowActivityViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Many parameters
   * share a type (UITxt, ImageView, LinearLayout, QMUIFrameLayout), so swapping two compiles yet
   * wires the wrong view; keep the argument order in step with the caller.
   */
  public ActivityMicroVideoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUILinearLayout linearContainer, UITxt titleTxt, QMUIFrameLayout frameContainer,
      ImageView backImage, UITxt nameTxt, ImageView avatarImage, Banner bannerView,
      RelativeLayout relativeContainer, LinearLayout infoLyt, UITxt durationTxt,
      ImageView closeImage, QMUIFrameLayout coverFrame, UITxt tipTxt, DownloadView downloadView,
      ImageView shareImage, ImageView favoriteImage, UITxt countTxt, LinearLayout commentLyt,
      RecyclerView recyclerView, ImageView moreImage, ShineButton shineLikeButton,
      LikeView likeView, UITxt commentCountTxt, UITxt shareCountTxt, LinearLayout bottomLyt,
      LinearLayout sideLyt, UITxt hintTxt, LinearLayout progressLyt, TextView timeTv,
      LinearLayout controlLyt, FrameLayout playerFrame, AliMicroPlayerView playerView,
      UITxt speedTxt, LinearLayout seekLyt, SeekBar seekBar, LinearLayout speedLyt,
      QMUILinearLayout qmuiPanelLyt, UITxt menuTxt, TextView titleTv, TextView subtitleTv,
      UITxt noticeTxt, QMUIFrameLayout frameLyt, RelativeLayout pagerRelative, ViewPager2 viewPager,
      RelativeLayout footerRelative, QMUIFrameLayout overlayFrame, ImageView adCloseView,
      LinearLayout recommendLyt, UITxt payButtonTxt) {
    // Java requires the base constructor first; it records the binding component and root before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearContainer = linearContainer;
    this.titleTxt = titleTxt;
    this.frameContainer = frameContainer;
    this.backImage = backImage;
    this.nameTxt = nameTxt;
    this.avatarImage = avatarImage;
    this.bannerView = bannerView;
    this.relativeContainer = relativeContainer;
    this.infoLyt = infoLyt;
    this.durationTxt = durationTxt;
    this.closeImage = closeImage;
    this.coverFrame = coverFrame;
    this.tipTxt = tipTxt;
    this.downloadView = downloadView;
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.countTxt = countTxt;
    this.commentLyt = commentLyt;
    this.recyclerView = recyclerView;
    this.moreImage = moreImage;
    this.shineLikeButton = shineLikeButton;
    this.likeView = likeView;
    this.commentCountTxt = commentCountTxt;
    this.shareCountTxt = shareCountTxt;
    this.bottomLyt = bottomLyt;
    this.sideLyt = sideLyt;
    this.hintTxt = hintTxt;
    this.progressLyt = progressLyt;
    this.timeTv = timeTv;
    this.controlLyt = controlLyt;
    this.playerFrame = playerFrame;
    this.playerView = playerView;
    this.speedTxt = speedTxt;
    this.seekLyt = seekLyt;
    this.seekBar = seekBar;
    this.speedLyt = speedLyt;
    this.qmuiPanelLyt = qmuiPanelLyt;
    this.menuTxt = menuTxt;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.noticeTxt = noticeTxt;
    this.frameLyt = frameLyt;
    this.pagerRelative = pagerRelative;
    this.viewPager = viewPager;
    this.footerRelative = footerRelative;
    this.overlayFrame = overlayFrame;
    this.adCloseView = adCloseView;
    this.recommendLyt = recommendLyt;
    this.payButtonTxt = payButtonTxt;
  }

  /**
   * Has no body here; the object returned by inflate or bind supplies it, and the annotation
   * allows null to clear the model.
   */
  public abstract void setViewModel(@Nullable MicroVideoShowActivityViewModel viewModel);

  @Nullable
  public MicroVideoShowActivityViewModel getViewModel() {
    // Returns the field directly, so it is null before any view model has been stored.
    return viewModel;
  }

  @NonNull
  public static ActivityMicroVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil and delegates to the overload
    // without a parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMicroVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflated root takes layout params from it; attachToParent true also adds
    // the root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMicroVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation paths end here or in the next overload: inflateInternal inflates
    // R.layout.activity_micro_video_show and returns its binding, typed by the explicit generic
    // argument.
    return ViewDataBinding.<ActivityMicroVideoShowBinding>inflateInternal(inflater, R.layout.activity_micro_video_show, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMicroVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, so the returned root is detached and has no layout params from
    // a parent.
    return ViewDataBinding.<ActivityMicroVideoShowBinding>inflateInternal(inflater, R.layout.activity_micro_video_show, null, false, component);
  }

  public static ActivityMicroVideoShowBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of creating one; the view should be the
    // root of activity_micro_video_show because the lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicroVideoShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; it holds as long as the
    // view came from this layout.
    return (ActivityMicroVideoShowBinding)bind(component, view, R.layout.activity_micro_video_show);
  }
}
