/*
 * Declares the typed views and the single bindable variable item for the dialog_video_details
 * data-binding layout, leaving setItem abstract for a concrete subclass. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that fixed
 * layout id, using either DataBindingUtil's default component or one passed in. Views arrive only
 * through the constructor; this class does no id lookups itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.justifiedText.JustifiedTextView;
import cn.vellavio.flim.justifiedText.JustifiedTextViewZh;
import cn.vellavio.flim.widget.UITxt;

import com.hedgehog.ratingbar.RatingBar;

public abstract class DialogVideoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final UITxt countTv;

  @NonNull
  public final UITxt dateTv;

  @NonNull
  public final UITxt infoTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final JustifiedTextViewZh descriptionZhTv;

  @NonNull
  public final JustifiedTextView descriptionTv;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final UITxt subtitleTv;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final UITxt scoreTv;

  @NonNull
  public final View divider;

  @NonNull
  public final UITxt titleTv;

  @NonNull
  public final LinearLayout footerLayout;

  @Bindable
  public cn.vellavio.flim.dialog.VideoInfoDialog item;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field listener storage
   * from it; the views are stored as given, without null checks.
   */
  public DialogVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout, FrameLayout contentFrame, UITxt countTv, UITxt dateTv,
      UITxt infoTv, ImageView moreIv, JustifiedTextViewZh descriptionZhTv,
      JustifiedTextView descriptionTv, LinearLayout contentContainer, UITxt subtitleTv,
      RatingBar ratingBar, UITxt scoreTv, View divider, UITxt titleTv,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.contentFrame = contentFrame;
    this.countTv = countTv;
    this.dateTv = dateTv;
    this.infoTv = infoTv;
    this.moreIv = moreIv;
    this.descriptionZhTv = descriptionZhTv;
    this.descriptionTv = descriptionTv;
    this.contentContainer = contentContainer;
    this.subtitleTv = subtitleTv;
    this.ratingBar = ratingBar;
    this.scoreTv = scoreTv;
    this.divider = divider;
    this.titleTv = titleTv;
    this.footerLayout = footerLayout;
  }

  /**
   * The subclass decides how a new item reaches the views; this class only declares the field the
   * getter returns.
   */
  public abstract void setItem(@Nullable cn.vellavio.flim.dialog.VideoInfoDialog item);

  @Nullable
  public cn.vellavio.flim.dialog.VideoInfoDialog getItem() {
    return item;
  }

  @NonNull
  public static DialogVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent may return null when no default component was set; the overloads accept
    // that, as their component parameters are @Nullable.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every binding made by inflate comes from
    // dialog_video_details; root and attachToRoot keep LayoutInflater's usual meaning.
    return ViewDataBinding.<DialogVideoDetailsBinding>inflateInternal(inflater, R.layout.dialog_video_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVideoDetailsBinding>inflateInternal(inflater, R.layout.dialog_video_details, null, false, component);
  }

  public static DialogVideoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the view and layout id and its result is cast, so the view must
    // come from dialog_video_details for the cast to hold.
    return (DialogVideoDetailsBinding)bind(component, view, R.layout.dialog_video_details);
  }
}
