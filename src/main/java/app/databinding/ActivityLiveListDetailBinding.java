/*
 * Abstract data-binding holder for the activity_live_list_detail layout. It keeps final references
 * to eleven views and a bindable LiveListDetailViewModel, and leaves setViewModel to a concrete
 * subclass. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout ID. When the caller gives no component, the overloads use
 * DataBindingUtil's default component. Callers obtain an instance through inflate or bind first,
 * then set the model, which getViewModel reads back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.view.LiveRoundImageView;
import cn.vellavio.flim.viewmodel.LiveListDetailViewModel;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class ActivityLiveListDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LiveRoundImageView coverImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final QMUILinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UITxt subtitleText;

  @NonNull
  public final UITxt tipText;

  @NonNull
  public final UiToolBarLyt toolBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final QMUILinearLayout bottomLayout;

  @NonNull
  public final UITxt titleText;

  /**
   * Holds what getViewModel returns. Nothing in this class assigns it, so it stays null until it
   * is set elsewhere.
   */
  @Bindable
  public LiveListDetailViewModel mViewModel;

  /**
   * The parameters are not in field order: rootLayout comes second, and bottomLayout and
   * recyclerView come before titleText. A subclass must pass the views in the order this signature
   * lists them. _localFieldCount is handed unchanged to ViewDataBinding.
   */
  public ActivityLiveListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LinearLayout rootLayout, RelativeLayout headerLayout,
      QMUILinearLayout listContainer, LiveRoundImageView coverImage, UITxt subtitleText,
      UITxt tipText, QMUILinearLayout bottomLayout, RecyclerView recyclerView, UITxt titleText,
      UiToolBarLyt toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.headerLayout = headerLayout;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.tipText = tipText;
    this.toolBar = toolBar;
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
  }

  /**
   * The concrete binding implements this, so how the model is stored and rebound is decided there
   * and not here.
   */
  public abstract void setViewModel(@Nullable LiveListDetailViewModel viewModel);

  @Nullable
  public LiveListDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLiveListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the inflated views come back detached from any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout ID and returns its binding. When attachToRoot is
    // true, the views are added under root.
    return ViewDataBinding.<ActivityLiveListDetailBinding>inflateInternal(inflater, R.layout.activity_live_list_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the result carries no layout params from a container.
    return ViewDataBinding.<ActivityLiveListDetailBinding>inflateInternal(inflater, R.layout.activity_live_list_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view tree of this layout instead of inflating a new one.
   */
  public static ActivityLiveListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveListDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the framework maps this layout ID to this binding type.
    return (ActivityLiveListDetailBinding)bind(component, view, R.layout.activity_live_list_detail);
  }
}
