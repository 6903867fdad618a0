/*
 * Abstract data-binding holder for the dialog_share_qr_code layout: it keeps the root LinearLayout
 * and three text views, plus a bindable QrCodeDialog variable whose setter a subclass must supply.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout
 * id, and the shorter ones fill in DataBindingUtil's default component.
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
import cn.vellavio.flim.dialog.QrCodeDialog;
import cn.vellavio.flim.widget.UITxt;

public abstract class DialogShareQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final UITxt txtFirst;

  @NonNull
  public final UITxt txtSecond;

  @NonNull
  public final UITxt txtThird;

  /**
   * Read through getQrCodeData and written by the subclass's setter; it stays null until a value
   * is set.
   */
  @Bindable
  public QrCodeDialog mQrCodeData;

  public DialogShareQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, UITxt txtFirst, UITxt txtSecond, UITxt txtThird) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
    this.txtThird = txtThird;
  }

  public abstract void setQrCodeData(@Nullable QrCodeDialog qrCodeData);

  @Nullable
  public QrCodeDialog getQrCodeData() {
    return mQrCodeData;
  }

  @NonNull
  public static DialogShareQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned binding's root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareQrCodeBinding>inflateInternal(inflater, R.layout.dialog_share_qr_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareQrCodeBinding>inflateInternal(inflater, R.layout.dialog_share_qr_code, null, false, component);
  }

  public static DialogShareQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_share_qr_code; the layout id lets the
    // framework pick the matching binding class.
    return (DialogShareQrCodeBinding)bind(component, view, R.layout.dialog_share_qr_code);
  }
}
