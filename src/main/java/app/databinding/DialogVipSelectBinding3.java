/*
 * Declares the typed data-binding handle for the dialog_vip_select_5 layout, with thirteen view
 * references and one bindable VipDialog3 variable. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id and fall back to DataBindingUtil's default
 * component when none is given. bind wraps a view that was already inflated. The object returned
 * is a concrete subclass that implements setSelectDialog; callers set the dialog after inflating
 * so layout expressions can read it on the next binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.VipDialog3;
import cn.vellavio.flim.widget.UITxt;

public abstract class DialogVipSelectBinding3 extends ViewDataBinding {

  @NonNull
  public final ImageView badgeIv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final UITxt discountTv;

  @NonNull
  public final LinearLayout firstLyt;

  @NonNull
  public final UITxt footerTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout secondLyt;

  @NonNull
  public final UITxt subtitleTv;

  @NonNull
  public final LinearLayout thirdLyt;

  @NonNull
  public final UITxt titleTv;

  /**
   * Read by getSelectDialog and written only through the subclass's setSelectDialog.
   */
  @Bindable
  public VipDialog3 mSelectDialog;

  /**
   * The parameter order differs from the field order, so callers must pass views in exactly the
   * order declared here; swapping two ImageViews or two UITxt views would still compile.
   */
  public DialogVipSelectBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView badgeIv, @NonNull UITxt discountTv, @NonNull UITxt footerTv,
      @NonNull LinearLayout firstLyt, @NonNull LinearLayout secondLyt, @NonNull LinearLayout thirdLyt,
      @NonNull TextView priceTv, @NonNull UITxt subtitleTv, @NonNull ImageView checkIv,
      @NonNull ImageView closeIv, @NonNull ImageView iconIv, @NonNull RecyclerView optionList,
      @NonNull UITxt titleTv) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeIv = badgeIv;
    this.checkIv = checkIv;
    this.closeIv = closeIv;
    this.discountTv = discountTv;
    this.firstLyt = firstLyt;
    this.footerTv = footerTv;
    this.iconIv = iconIv;
    this.optionList = optionList;
    this.priceTv = priceTv;
    this.secondLyt = secondLyt;
    this.subtitleTv = subtitleTv;
    this.thirdLyt = thirdLyt;
    this.titleTv = titleTv;
  }

  public abstract void setSelectDialog(@Nullable VipDialog3 selectDialog);

  @Nullable
  public VipDialog3 getSelectDialog() {
    return mSelectDialog;
  }

  @NonNull
  public static DialogVipSelectBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload with no parent, so the inflated root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipSelectBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipSelectBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, a non-null root
    // still supplies layout parameters.
    return ViewDataBinding.<DialogVipSelectBinding3>inflateInternal(inflater, R.layout.dialog_vip_select_5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVipSelectBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVipSelectBinding3>inflateInternal(inflater, R.layout.dialog_vip_select_5, null, false, component);
  }

  public static DialogVipSelectBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipSelectBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_vip_select_5.
    return (DialogVipSelectBinding3)bind(component, view, R.layout.dialog_vip_select_5);
  }
}
