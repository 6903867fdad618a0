/*
 * Declares the abstract data binding for the activity_star_search layout. It holds twelve views as
 * final fields plus a bindable StarSearchActivity reference, and leaves setActivity to a subclass.
 * The static inflate and bind overloads without a component forward to the deprecated overloads
 * with DataBindingUtil's default component, and those create or look up the binding through
 * ViewDataBinding using R.layout.activity_star_search.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.StarSearchActivity;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.StateLyt;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiEdtTxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StarSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ShadowLinerLayout shadowLayout;

  @NonNull
  public final StateLyt stateLayout;

  @NonNull
  public final UiToolBarLyt toolBar;

  @NonNull
  public final UiEdtTxt searchInput;

  @NonNull
  public final UITxt titleBar;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public StarSearchActivity mActivity;

  /**
   * Views arrive in a different order from the field declarations, so callers must follow this
   * parameter order; _localFieldCount is passed unchanged to ViewDataBinding.
   */
  public StarSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, LinearLayout emptyLayout, LinearLayout footerLayout, UITxt titleBar,
      RecyclerView resultList, SmartRefreshLayout refreshLayout, UiEdtTxt searchInput,
      ImageView clearImage, ShadowLinerLayout shadowLayout, StateLyt stateLayout,
      LinearLayout searchLayout, UiToolBarLyt toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.emptyLayout = emptyLayout;
    this.clearImage = clearImage;
    this.footerLayout = footerLayout;
    this.searchLayout = searchLayout;
    this.shadowLayout = shadowLayout;
    this.stateLayout = stateLayout;
    this.toolBar = toolBar;
    this.searchInput = searchInput;
    this.titleBar = titleBar;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Left to the concrete binding; getActivity only returns mActivity, which stays null until
   * something assigns it.
   */
  public abstract void setActivity(@Nullable StarSearchActivity activity);

  @Nullable
  public StarSearchActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static StarSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is true the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StarSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StarSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together through ViewDataBinding with this layout id, so the
    // views held come from activity_star_search.
    return ViewDataBinding.<StarSearchActivityBinding>inflateInternal(inflater, R.layout.activity_star_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StarSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StarSearchActivityBinding>inflateInternal(inflater, R.layout.activity_star_search, null, false, component);
  }

  @Deprecated
  public static StarSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the result is cast to this
    // type.
    return (StarSearchActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_star_search);
  }
}
